// Stand-in for GSYVideoPlayer's BasePlayerManager (com.shuyu:GSYVideoPlayer, not served here): the state every stand-in manager keeps.
package com.shuyu.gsyvideoplayer.player;

import android.content.Context;

public abstract class BasePlayerManager implements IPlayerManager {

    private String url;
    private boolean playing;
    private boolean released;

    @Override
    public void initVideoPlayer(Context context, String url) {
        this.url = url;
        this.playing = false;
        this.released = false;
    }

    @Override
    public String getUrl() {
        return url;
    }

    /**
     * Only sets a flag, and is ignored after release or without a url, where the library's manager
     * starts its media player.
     */
    @Override
    public void start() {
        if (!released && url != null) {
            playing = true;
        }
    }

    @Override
    public void pause() {
        playing = false;
    }

    @Override
    public void stop() {
        playing = false;
    }

    @Override
    public void release() {
        playing = false;
        released = true;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }
}
