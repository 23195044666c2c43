/*
 * Empty-content state view. A description set before inflation replaces the tv_describe text;
 * otherwise the layout's own text stays.
 */
package app.ui.state

import android.view.View
import android.widget.TextView
import com.airsaid.statelayout.State
import com.eltalix.tellarix.R

class EmptyState : State {

    var description: String? = null

    override fun getLayoutId() = R.layout.state_empty

    override fun onFinishInflate(stateView: View) {
        description?.let {
            stateView.findViewById<TextView>(R.id.tv_describe).text = it
        }
    }
}
