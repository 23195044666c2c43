package h.p.a.state

import androidx.recyclerview.widget.RecyclerView

import com.airsaid.statelayout.StateLayout

import h.c.a.k_2

class StateAdapterBinder (private val adapter: RecyclerView.Adapter<*>) : k_2<Int>(){

    /**
     * Lazy keeps one observer instance, so c unregisters the same object b registered.
     */
    val adapterObserver by lazy { ItemCountObserver(this, adapter) }

    override fun b() {
        adapter.registerAdapterDataObserver(adapterObserver)
    }

    override fun c() {
        adapter.unregisterAdapterDataObserver(adapterObserver)
    }

    override fun d(stateLayout: StateLayout, state: Int) {
        applyState(stateLayout, state)
    }

    fun applyState(stateLayout: StateLayout, state: Int) {
        // Only a count of exactly zero shows EmptyStateView.
        if (state != 0) {
            stateLayout.p()
        } else {
            stateLayout.r(EmptyStateView::class.java)
        }
    }

    /**
     * Each data change reports the adapter's current item count. Moves are not overridden, since
     * they leave the count unchanged.
     */
    class ItemCountObserver(private val stateTrigger: k_2<Int>,
                              private val adapter: RecyclerView.Adapter<*>) : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            super.onChanged()
            triggerState()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            super.onItemRangeChanged(positionStart, itemCount)
            triggerState()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            super.onItemRangeChanged(positionStart, itemCount, payload)
            triggerState()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            super.onItemRangeInserted(positionStart, itemCount)
            triggerState()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            super.onItemRangeRemoved(positionStart, itemCount)
            triggerState()
        }

        fun triggerState() {
            // The count is read after the change, so it reflects the new data.
            stateTrigger.e(adapter.itemCount)
        }
    }
}
