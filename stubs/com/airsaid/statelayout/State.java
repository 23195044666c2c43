// Stand-in for StateLayout (com.airsaid.statelayout, not served here): only the members this app calls.
package com.airsaid.statelayout;

import android.view.View;

/** One state a StateLayout can show instead of its content, such as "empty" or "error". */
public interface State {

    int getLayoutId();

    /** Called once, when the state's layout has been inflated. */
    void onFinishInflate(View view);
}
