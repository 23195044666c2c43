// Stand-in for GSYVideoPlayer's GSYVideoManager (com.shuyu:GSYVideoPlayer, not served here): only the members this app calls,
// plus what the stand-in players share. One manager for the process: it makes the player manager for a url and tells the player
// view that is showing (inline or full window) when it is "prepared", asynchronously on the main looper. Nothing is decoded.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class GSYVideoManager {

    /** Id of the full-window player view that startWindowFullscreen adds to the activity's content view. */
    public static final int FULLSCREEN_ID = View.generateViewId();

    private static GSYVideoManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private IPlayerManager player;
    private GSYBaseVideoPlayer listener;
    private int generation;

    public static synchronized GSYVideoManager instance() {
        if (instance == null) {
            instance = new GSYVideoManager();
        }
        return instance;
    }

    /** The player manager of the last prepared url (released ones included), or null before any. */
    public IPlayerManager getPlayer() {
        return player;
    }

    public GSYBaseVideoPlayer listener() {
        return listener;
    }

    public void setListener(GSYBaseVideoPlayer listener) {
        this.listener = listener;
    }

    /** Makes a player manager for url; the listener then showing is told it is prepared on the next main-looper turn. */
    public void prepare(Context context, String url) {
        releaseMediaPlayer();
        player = PlayerFactory.getPlayManager();
        player.initVideoPlayer(context, url);
        final int current = generation;
        handler.post(() -> {
            if (current == generation && listener != null) {
                listener.onPrepared();
            }
        });
    }

    public void releaseMediaPlayer() {
        generation++;
        if (player != null) {
            player.release();
        }
    }

    /** Leaves the full-window player of the context's activity, if one shows; true when it did. */
    public static boolean backFromWindowFull(Context context) {
        Activity activity = CommonUtil.scanForActivity(context);
        if (activity == null) {
            return false;
        }
        View full = activity.findViewById(android.R.id.content).findViewById(FULLSCREEN_ID);
        if (full instanceof GSYBaseVideoPlayer) {
            ((GSYBaseVideoPlayer) full).clearFullscreenLayout();
            return true;
        }
        return false;
    }
}
