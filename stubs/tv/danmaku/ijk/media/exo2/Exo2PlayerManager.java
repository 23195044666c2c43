// Stand-in for GSYVideoPlayer's Exo2PlayerManager (com.shuyu:gsyVideoPlayer-exo2, not served here): only the members this app
// calls. Decodes nothing; keeps the seek parameters it is given.
package tv.danmaku.ijk.media.exo2;

import com.google.android.exoplayer2.SeekParameters;
import com.shuyu.gsyvideoplayer.player.BasePlayerManager;

public class Exo2PlayerManager extends BasePlayerManager {

    private SeekParameters seekParameter;

    public void setSeekParameter(SeekParameters seekParameter) {
        this.seekParameter = seekParameter;
    }
}
