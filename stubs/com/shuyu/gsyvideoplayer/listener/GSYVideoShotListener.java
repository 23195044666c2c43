// Stand-in for GSYVideoPlayer (com.shuyu:GSYVideoPlayer, not served here): only the members this app calls.
package com.shuyu.gsyvideoplayer.listener;

import android.graphics.Bitmap;

public interface GSYVideoShotListener {
    void getBitmap(Bitmap bitmap);
}
