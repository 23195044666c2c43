// Stand-in for PhotoViewer (com.wanglu.photoviewerlibrary, not served here): only the members this app calls.
package com.wanglu.photoviewerlibrary;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

/**
 * Shows one image full screen over the activity; a tap closes it. The app loads the image into
 * the viewer's ImageView through its ShowImageViewInterface.
 */
public final class PhotoViewer {

    public static final PhotoViewer INSTANCE = new PhotoViewer();

    private String imageUrl;
    private ShowImageViewInterface showImageViewInterface;

    private PhotoViewer() {
    }

    /** The image to show; view is the one tapped to show it. */
    public PhotoViewer setClickSingleImg(String url, View view) {
        imageUrl = url;
        return this;
    }

    public PhotoViewer setShowImageViewInterface(ShowImageViewInterface i) {
        showImageViewInterface = i;
        return this;
    }

    public void start(Activity activity) {
        if (imageUrl == null) {
            throw new IllegalStateException("call setClickSingleImg before start");
        }
        if (showImageViewInterface == null) {
            throw new IllegalStateException("call setShowImageViewInterface before start");
        }
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
        showImageViewInterface.show(imageView, imageUrl);
        dialog.show();
    }

    /** Loads an image url into the viewer's ImageView. */
    public interface ShowImageViewInterface {
        void show(ImageView iv, String url);
    }
}
