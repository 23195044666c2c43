package app.main.core.util;

import android.view.MotionEvent;
import android.widget.ImageView;

import app.dialog.timepicker.WifiUtil;

/**
 * Maps a touch on an ImageView into the image's own coordinates, in dp: {x, y}. Both names run
 * WifiUtil.mapTouchToImage.
 */
public final class TouchUtil {

    private TouchUtil() {
    }

    public static Float[] mapTouchToImage(ImageView imageView, MotionEvent event) {
        return WifiUtil.mapTouchToImage(imageView, event);
    }

    public static Float[] getTouchPoint(ImageView imageView, MotionEvent event) {
        return mapTouchToImage(imageView, event);
    }
}
