// Stand-in for StateLayout (com.airsaid.statelayout, not served here): only the members this app calls.
package com.airsaid.statelayout;

import java.util.List;

/** Gives each new StateLayout its own states. */
public interface StateProvider {
    List<State> getStates();
}
