// Stand-in for skin-support (skin.support, not served here): only the members this app calls.
package skin.support.widget;

import skin.support.SkinCompatManager;

/** Registers attached skin views with the manager, when it has been started. */
public final class SkinCompatWidgets {

    private SkinCompatWidgets() {
    }

    public static void observe(SkinCompatSupportable view) {
        try {
            SkinCompatManager.getInstance().addObserver(view);
        } catch (IllegalStateException notStarted) {
            // No manager: the default skin stays.
        }
    }

    public static void forget(SkinCompatSupportable view) {
        try {
            SkinCompatManager.getInstance().deleteObserver(view);
        } catch (IllegalStateException notStarted) {
            // Nothing was registered.
        }
    }
}
