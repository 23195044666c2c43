// Stand-in for skin-support (skin.support, not served here): only the members this app calls.
package skin.support.flycotablayout.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.flyco.tablayout.SlidingTabLayout;

import skin.support.widget.SkinCompatBackgroundHelper;
import skin.support.widget.SkinCompatSupportable;
import skin.support.widget.SkinCompatWidgets;

/** FlycoTabLayout's SlidingTabLayout whose background follows the skin. */
public class SkinSlidingTabLayout extends SlidingTabLayout implements SkinCompatSupportable {

    private final SkinCompatBackgroundHelper backgroundHelper;

    public SkinSlidingTabLayout(Context context) {
        this(context, null);
    }

    public SkinSlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkinSlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        backgroundHelper = new SkinCompatBackgroundHelper(this);
        backgroundHelper.loadFromAttributes(attrs);
    }

    /**
     * Only the background is re-skinned in this stub; skin-support's version also re-skins the
     * indicator, underline, divider and tab text colours.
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
