package app.ui.state


/**
 * Offers the empty and error states, built as new instances on each getStates call.
 */
open class StateProvider : com.airsaid.statelayout.StateProvider {

    override fun getStates() = mutableListOf(EmptyState(), ErrorState())
}
