/*
 * Empty state page for the state layout; after inflating state_empty it copies any stored
 * description into tv_describe.
 */
package h.p.a.state

import android.view.View
import android.widget.TextView

import com.eltalix.tellarix.R

import com.airsaid.statelayout.State

class EmptyStateView : State {

    private var description: String? = null
    override fun getLayoutId(): Int {
        return R.layout.state_empty
    }

    override fun onFinishInflate(stateView: View) {
        if (description != null) {
            val textView = stateView.findViewById<TextView>(R.id.tv_describe)
            textView.text = description
        }
    }

    /**
     * Takes effect only if called before inflation.
     */
    fun setDescription(description: String) {
        this.description = description
    }
}
