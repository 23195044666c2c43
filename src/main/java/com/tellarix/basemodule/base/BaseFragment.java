/*
 * Plain Fragment subclass with no added members, extended by BaseBindingFragment.
 */
package com.tellarix.basemodule.base;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
}
