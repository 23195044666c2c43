/*
 * Carries no state; the constructor ignores the fragment, and the builder only checks that it is
 * non-null.
 */
package app.base;

import androidx.fragment.app.Fragment;

public class FragmentModule {

    public FragmentModule(Fragment fragment) {
    }

}
