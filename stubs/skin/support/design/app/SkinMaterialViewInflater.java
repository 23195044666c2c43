// Stand-in for skin-support (skin.support, not served here): only the members this app calls.
package skin.support.design.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import skin.support.app.SkinLayoutInflater;

/** The skin-aware material design widgets: this app's layouts skin none of them, so it makes none. */
public class SkinMaterialViewInflater implements SkinLayoutInflater {

    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        return null;
    }
}
