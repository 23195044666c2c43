package app.ui.state

import android.view.View
import android.widget.TextView
import app.statepage.PageState
import app.stateview.R

class EmptyState : PageState {

    var description: String? = null

    override fun getLayoutId() = R.layout.state_empty

    override fun bindView(stateView: View) {
        // When description is null the layout's own text is left as it is.
        description?.let {
            stateView.findViewById<TextView>(R.id.tv_describe).text = it
        }
    }
}
