// Stand-in for skin-support (skin.support, not served here): only the members this app calls.
package skin.support.flycotablayout.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import skin.support.app.SkinLayoutInflater;
import skin.support.flycotablayout.widget.SkinSlidingTabLayout;

/** The skin-aware FlycoTabLayout widgets. */
public class SkinFlycoTabLayoutInflater implements SkinLayoutInflater {

    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        if ("com.flyco.tablayout.SlidingTabLayout".equals(name)) {
            return new SkinSlidingTabLayout(context, attrs);
        }
        return null;
    }
}
