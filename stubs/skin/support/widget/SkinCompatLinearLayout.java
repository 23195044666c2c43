// Stand-in for skin-support (skin.support, not served here): only the members this app calls.
package skin.support.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A LinearLayout whose background follows the skin. */
public class SkinCompatLinearLayout extends LinearLayout implements SkinCompatSupportable {

    private final SkinCompatBackgroundHelper backgroundHelper;

    public SkinCompatLinearLayout(Context context) {
        this(context, null);
    }

    public SkinCompatLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkinCompatLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        backgroundHelper = new SkinCompatBackgroundHelper(this);
        backgroundHelper.loadFromAttributes(attrs);
    }

    /**
     * Only the XML android:background is skinned here; skin-support also tracks
     * setBackgroundResource calls, which this stub does not override.
     */
    @Override
    public void applySkin() {
        backgroundHelper.applySkin();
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
