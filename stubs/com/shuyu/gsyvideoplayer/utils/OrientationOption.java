// Stand-in for GSYVideoPlayer's OrientationOption (com.shuyu:GSYVideoPlayer, not served here): the sensor angles that count as
// landscape or portrait for OrientationUtils.
package com.shuyu.gsyvideoplayer.utils;

public class OrientationOption {
    private int normalLandAngleStart = 230;
    private int normalLandAngleEnd = 310;
    private int normalPortraitAngleStart = 30;
    private int normalPortraitAngleEnd = 330;
    private int reverseLandAngleStart = 30;
    private int reverseLandAngleEnd = 95;

    public int getNormalLandAngleStart() { return normalLandAngleStart; }
    public int getNormalLandAngleEnd() { return normalLandAngleEnd; }
    public int getNormalPortraitAngleStart() { return normalPortraitAngleStart; }
    public int getNormalPortraitAngleEnd() { return normalPortraitAngleEnd; }
    public int getReverseLandAngleStart() { return reverseLandAngleStart; }
    public int getReverseLandAngleEnd() { return reverseLandAngleEnd; }
}
