/*
 * Error state view with an optional description, a network-error icon by default, and a retry
 * button wired to listener. The icon and the retry listener are applied on every inflate, and the
 * description only when it is non-null.
 */
package app.ui.state

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.airsaid.statelayout.State
import com.eltalix.tellarix.R
import app.binding.bindImageResource

class ErrorState : State {

    var description: String? = null

    @DrawableRes
    var iconRes = R.drawable.icon_error_network

    /**
     * Must be assigned before onFinishInflate runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: View.OnClickListener

    override fun getLayoutId(): Int {
        return R.layout.state_error
    }

    override fun onFinishInflate(stateView: View) {
        description?.let {
            stateView.findViewById<TextView>(R.id.tv_describe).text=it
        }
        val icon = stateView.findViewById<ImageView>(R.id.iv_error)
        bindImageResource(icon, iconRes)
        val retry=stateView.findViewById<TextView>(R.id.tv_retry)
        retry.setOnClickListener(listener)
    }
}
