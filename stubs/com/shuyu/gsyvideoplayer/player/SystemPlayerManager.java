// Stand-in for GSYVideoPlayer's SystemPlayerManager (com.shuyu:GSYVideoPlayer, not served here): decodes nothing.
package com.shuyu.gsyvideoplayer.player;

public class SystemPlayerManager extends BasePlayerManager {
}
