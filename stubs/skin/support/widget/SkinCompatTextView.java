// Stand-in for skin-support (skin.support, not served here): only the members this app calls.
package skin.support.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import skin.support.content.res.SkinCompatResources;

/** A TextView whose android:textColor and background follow the skin. */
public class SkinCompatTextView extends AppCompatTextView implements SkinCompatSupportable {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    private final SkinCompatBackgroundHelper backgroundHelper;
    private int textColorResId = SkinCompatHelper.INVALID_ID;

    public SkinCompatTextView(Context context) {
        this(context, null);
    }

    public SkinCompatTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public SkinCompatTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        backgroundHelper = new SkinCompatBackgroundHelper(this);
        backgroundHelper.loadFromAttributes(attrs);
        if (attrs != null) {
            textColorResId = SkinCompatHelper.checkResourceId(attrs.getAttributeResourceValue(ANDROID_NS, "textColor", 0));
        }
    }

    /**
     * This stub skins only background and android:textColor; skin-support's SkinCompatTextView
     * also skins the hint colour, compound drawables and text appearance, and tracks
     * setBackgroundResource calls.
     */
    @Override
    public void applySkin() {
        backgroundHelper.applySkin();
        if (textColorResId != SkinCompatHelper.INVALID_ID) {
            setTextColor(SkinCompatResources.getColor(getContext(), textColorResId));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        SkinCompatWidgets.observe(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        SkinCompatWidgets.forget(this);
        super.onDetachedFromWindow();
    }
}
