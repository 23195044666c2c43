// Stand-in for GSYVideoPlayer's OrientationUtils (com.shuyu:GSYVideoPlayer, not served here): only the members this app calls.
// Turns the activity to landscape or portrait, when asked (resolveByClick, backToProtVideo) and, while enabled and not paused,
// when the orientation sensor crosses the OrientationOption angles.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class OrientationUtils {

    private final Activity activity;
    private final GSYBaseVideoPlayer videoPlayer;
    private final OrientationOption option;
    private final OrientationEventListener orientationListener;
    private int screenType = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    /** 0 portrait, 1 landscape, 2 reverse landscape. */
    private int isLand;
    private boolean enable = true;
    private boolean pause;

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer videoPlayer, OrientationOption option) {
        this.activity = activity;
        this.videoPlayer = videoPlayer;
        this.option = option == null ? new OrientationOption() : option;
        this.orientationListener = new OrientationEventListener(activity.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int rotation) {
                onRotation(rotation);
            }
        };
        orientationListener.enable();
    }

    private void onRotation(int rotation) {
        if (!enable || pause || rotation == OrientationEventListener.ORIENTATION_UNKNOWN) {
            return;
        }
        if (rotation >= option.getNormalLandAngleStart() && rotation <= option.getNormalLandAngleEnd()) {
            setLand(1, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (rotation >= option.getReverseLandAngleStart() && rotation <= option.getReverseLandAngleEnd()) {
            setLand(2, ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
        } else if (rotation < option.getNormalPortraitAngleStart() || rotation > option.getNormalPortraitAngleEnd()) {
            setLand(0, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    private void setLand(int land, int type) {
        if (isLand == land && screenType == type) {
            return;
        }
        isLand = land;
        screenType = type;
        activity.setRequestedOrientation(type);
        if (videoPlayer != null && videoPlayer.getFullscreenButton() != null) {
            int res = land == 0 ? videoPlayer.getEnlargeImageRes() : videoPlayer.getShrinkImageRes();
            if (res != 0) {
                videoPlayer.getFullscreenButton().setImageResource(res);
            }
        }
    }

    /** Toggles between portrait and landscape, as a tap on the fullscreen button does. */
    public void resolveByClick() {
        if (isLand == 0) {
            setLand(1, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setLand(0, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /** Back to portrait; returns the delay (ms) to wait before leaving fullscreen, 0 if already portrait. */
    public int backToProtVideo() {
        if (isLand > 0) {
            setLand(0, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return 500;
        }
        return 0;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
        if (enable) {
            orientationListener.enable();
        } else {
            orientationListener.disable();
        }
    }

    public void setIsPause(boolean pause) {
        this.pause = pause;
    }

    public void releaseListener() {
        orientationListener.disable();
    }
}
