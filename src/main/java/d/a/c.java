/*
 * Interface extending n_2 that returns an OnBackPressedDispatcher from J.
 */
package d.a;

import androidx.activity.OnBackPressedDispatcher;

import d.q.n_2;

public interface c extends n_2 {
    OnBackPressedDispatcher J();
}
