/*
 * Switches a StateLayout between content and the empty page from a RecyclerView adapter's item
 * count. While the layout is attached to the window, ItemCountObserver is registered on the
 * adapter; each data change it hears calls trigger with adapter.itemCount, and onTrigger hands
 * that count to applyState.
 */
package h.p.a.state

import androidx.recyclerview.widget.RecyclerView

import com.airsaid.statelayout.StateLayout

import com.airsaid.statelayout.StateTrigger

class StateAdapterBinder (private val adapter: RecyclerView.Adapter<*>) : StateTrigger<Int>(){

    /**
     * Lazy keeps one observer instance, so onDetachedFromWindow unregisters the same object onAttachedToWindow registered.
     */
    val adapterObserver by lazy { ItemCountObserver(this, adapter) }

    override fun onAttachedToWindow() {
        adapter.registerAdapterDataObserver(adapterObserver)
    }

    override fun onDetachedFromWindow() {
        adapter.unregisterAdapterDataObserver(adapterObserver)
    }

    override fun onTrigger(stateLayout: StateLayout, state: Int) {
        applyState(stateLayout, state)
    }

    fun applyState(stateLayout: StateLayout, state: Int) {
        // Any nonzero count shows content; zero shows EmptyStateView, so removing the last item
        // triggers 0 and the empty page.
        if (state != 0) {
            stateLayout.showContent()
        } else {
            stateLayout.showState(EmptyStateView::class.java)
        }
    }

    /**
     * Reacts to change, range change, insert and remove; onItemRangeMoved is not overridden, and a
     * move leaves the count unchanged.
     */
    class ItemCountObserver(private val stateTrigger: StateTrigger<Int>,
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
            // Reads the count when notified, so it reflects the adapter after the change.
            stateTrigger.trigger(adapter.itemCount)
        }
    }
}
