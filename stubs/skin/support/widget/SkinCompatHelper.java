// Stand-in for skin-support (skin.support, not served here): only the members this app calls.
package skin.support.widget;

/** Shared checks of the skin views. */
public abstract class SkinCompatHelper {

    public static final int INVALID_ID = 0;

    /** The id itself when a skin can swap it: 0 for none and for the platform's own (0x01...) ids. */
    public static int checkResourceId(int resId) {
        return resId == 0 || (resId >>> 24) == 0x01 ? INVALID_ID : resId;
    }
}
