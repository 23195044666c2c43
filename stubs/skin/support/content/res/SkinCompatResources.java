// Stand-in for skin-support (skin.support, not served here): only the members this app calls.
package skin.support.content.res;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import skin.support.SkinCompatManager;

/**
 * Resolves a resource through the current skin: with a skin named S loaded, a resource R that
 * has a twin "R_S" of the same type in the app resolves to the twin.
 */
public class SkinCompatResources {

    private static final SkinCompatResources INSTANCE = new SkinCompatResources();

    private SkinCompatResources() {
    }

    public static SkinCompatResources getInstance() {
        return INSTANCE;
    }

    public int getColor(int resId) {
        return getColor(SkinCompatManager.getInstance().getContext(), resId);
    }

    public static int getColor(Context context, int resId) {
        return context.getResources().getColor(skinned(context, resId), context.getTheme());
    }

    public static Drawable getDrawable(Context context, int resId) {
        return context.getResources().getDrawable(skinned(context, resId), context.getTheme());
    }

    /** The skin's twin of resId, or resId itself. */
    private static int skinned(Context context, int resId) {
        String skin = skinName();
        if (skin.isEmpty() || resId == 0) return resId;
        Resources res = context.getResources();
        try {
            int twin = res.getIdentifier(res.getResourceEntryName(resId) + "_" + skin,
                    res.getResourceTypeName(resId), res.getResourcePackageName(resId));
            return twin != 0 ? twin : resId;
        } catch (Resources.NotFoundException e) {
            return resId;
        }
    }

    private static String skinName() {
        try {
            SkinCompatManager manager = SkinCompatManager.getInstance();
            return manager.getCurStrategy() == SkinCompatManager.SKIN_LOADER_STRATEGY_BUILD_IN ? manager.getCurSkinName() : "";
        } catch (IllegalStateException notStarted) {
            return "";
        }
    }
}
