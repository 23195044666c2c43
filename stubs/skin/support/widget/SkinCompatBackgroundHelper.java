// Stand-in for skin-support (skin.support, not served here): only the members this app calls.
package skin.support.widget;

import android.util.AttributeSet;
import android.view.View;

import skin.support.content.res.SkinCompatResources;

/** Re-applies a view's android:background resource through the current skin. */
public class SkinCompatBackgroundHelper {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    private final View view;
    private int backgroundResId = SkinCompatHelper.INVALID_ID;

    public SkinCompatBackgroundHelper(View view) {
        this.view = view;
    }

    public void loadFromAttributes(AttributeSet attrs) {
        if (attrs != null) {
            backgroundResId = SkinCompatHelper.checkResourceId(attrs.getAttributeResourceValue(ANDROID_NS, "background", 0));
        }
    }

    public void applySkin() {
        if (backgroundResId != SkinCompatHelper.INVALID_ID) {
            view.setBackground(SkinCompatResources.getDrawable(view.getContext(), backgroundResId));
        }
    }
}
