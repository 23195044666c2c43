package ui.kit.base.util;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Lets fragments take the back key before their activity does. A visible fragment whose child
 * fragment manager has a back stack pops one entry from it, searching from the top-most added
 * fragment down.
 */
public final class BackPressHelper {

    private BackPressHelper() {
    }

    /**
     * Returns true when a child back stack was popped, so the activity must not go back itself.
     */
    public static boolean handleBackPress(Activity activity) {
        if (!(activity instanceof FragmentActivity)) {
            return false;
        }
        FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
        return handleBackPress(manager);
    }

    private static boolean handleBackPress(FragmentManager manager) {
        if (manager.isStateSaved()) {
            return false;
        }
        List<Fragment> fragments = manager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment == null || !fragment.isAdded() || fragment.isHidden() || !fragment.getUserVisibleHint()) {
                continue;
            }
            FragmentManager child = fragment.getChildFragmentManager();
            if (handleBackPress(child)) {
                return true;
            }
            if (child.getBackStackEntryCount() > 0) {
                child.popBackStack();
                return true;
            }
        }
        return false;
    }
}
