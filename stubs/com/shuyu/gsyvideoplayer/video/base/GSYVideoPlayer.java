// Stand-in for GSYVideoPlayer's GSYVideoPlayer (com.shuyu:GSYVideoPlayer, not served here): only the members this app calls.
// Snapshots are drawn from the view itself (nothing is decoded); release frees the shared player manager.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoShotListener;

public abstract class GSYVideoPlayer extends GSYBaseVideoPlayer {

    public GSYVideoPlayer(Context context) {
        super(context);
    }

    public GSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Hands the listener a bitmap of what the player view shows, on the next main-looper turn. */
    public void taskShotPic(GSYVideoShotListener gsyVideoShotListener, boolean high) {
        mHandler.post(() -> {
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()),
                    high ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
            draw(new Canvas(bitmap));
            gsyVideoShotListener.getBitmap(bitmap);
        });
    }

    public void release() {
        GSYVideoManager manager = GSYVideoManager.instance();
        manager.releaseMediaPlayer();
        if (manager.listener() == this) {
            manager.setListener(null);
        }
        setStateAndUi(CURRENT_STATE_NORMAL);
    }
}
