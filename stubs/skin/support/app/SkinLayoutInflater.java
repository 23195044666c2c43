// Stand-in for skin-support (skin.support, not served here): only the members this app calls.
package skin.support.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Makes the skin-aware view for a layout tag it knows, or returns null. */
public interface SkinLayoutInflater {
    View createView(Context context, String name, AttributeSet attrs);
}
