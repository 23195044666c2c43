package h.p.a.state

import h.c.a.i_2
import h.c.a.j_2

open class StateProvider : j_2 {
    override fun a(): MutableList<i_2> {

        // A new list is built on every call, with the empty view before the error view.
        return mutableListOf<i_2>(
            EmptyStateView(),
            ErrorStateView()
        )
    }
}
