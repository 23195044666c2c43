package module.base.core.util;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment switcher (the name is historical; it intercepts nothing). It shows one fragment at a
 * time in one container: the fragment asked for is added the first time and shown afterwards, and
 * every other fragment in the container is hidden, so each keeps its state.
 */
public class HeaderInterceptor {

    public final FragmentManager fragmentManager;

    @IdRes
    public final int containerId;

    public Fragment currentFragment;

    /**
     * Every fragment this switcher has added, in order. A fragment whose add is still pending is
     * already in here, so two switches in a row hide the first one.
     */
    public final List<Fragment> fragments = new ArrayList<>();

    public HeaderInterceptor(FragmentManager fragmentManager, @IdRes int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    public void showFragment(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment added : fragments) {
            if (added != fragment) {
                transaction.hide(added);
            }
        }
        boolean known = fragments.contains(fragment);
        if (!known) {
            fragments.add(fragment);
        }
        if (!known && !fragment.isAdded()) {
            transaction.add(containerId, fragment, fragment.getClass().getName() + "@" + System.identityHashCode(fragment));
        } else {
            transaction.show(fragment);
        }
        transaction.commitAllowingStateLoss();
        currentFragment = fragment;
    }

    public void switchFragment(Fragment fragment) {
        showFragment(fragment);
    }
}
