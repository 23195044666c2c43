package app.ui.state

import app.statepage.PageStateProvider

open class StateProvider : PageStateProvider {

    /**
     * Each call builds a new list holding fresh state instances.
     */
    override fun getStates() = mutableListOf(EmptyState(), ErrorState())
}
