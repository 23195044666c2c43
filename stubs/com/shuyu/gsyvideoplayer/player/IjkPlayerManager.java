// Stand-in for GSYVideoPlayer's IjkPlayerManager (com.shuyu:GSYVideoPlayer, not served here): decodes nothing.
package com.shuyu.gsyvideoplayer.player;

public class IjkPlayerManager extends BasePlayerManager {
}
