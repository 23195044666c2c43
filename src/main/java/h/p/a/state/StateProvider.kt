/*
 * Gives the state layout a new EmptyStateView and ErrorStateView on each getStates call.
 */
package h.p.a.state

import com.airsaid.statelayout.State

open class StateProvider : com.airsaid.statelayout.StateProvider {
    override fun getStates(): MutableList<State> {

        return mutableListOf<State>(
            EmptyStateView(),
            ErrorStateView()
        )
    }
}
