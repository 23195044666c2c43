// Stand-in for GSYVideoPlayer's IPlayerManager (com.shuyu:GSYVideoPlayer, not served here). The stand-in's managers decode
// nothing: they hold the url they were given and a playing state.
package com.shuyu.gsyvideoplayer.player;

import android.content.Context;

public interface IPlayerManager {
    void initVideoPlayer(Context context, String url);

    String getUrl();

    void start();

    void pause();

    void stop();

    void release();

    boolean isPlaying();
}
