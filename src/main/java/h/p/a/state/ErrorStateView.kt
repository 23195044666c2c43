/*
 * Error state page for the state layout: on inflation it writes any stored description to
 * tv_describe, shows the fixed network-error icon in iv_error and attaches the retry listener to
 * tv_retry.
 */
package h.p.a.state

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import app.binding.bindImageResource

import com.eltalix.tellarix.R

import com.airsaid.statelayout.State

class ErrorStateView : State {

    private var description: String? = null
    private val errorIcon = R.mipmap.icon_error_network
    /**
     * setRetryListener must be called before onFinishInflate runs, or the lateinit read throws.
     */
    private lateinit var listener: View.OnClickListener


    override fun getLayoutId(): Int {
        return R.layout.state_error
    }

    override fun onFinishInflate(stateView: View) {
        if (description != null) {
            val textView = stateView.findViewById<View>(R.id.tv_describe) as TextView
            textView.text = description
        }

        val imageView = stateView.findViewById<View>(R.id.iv_error) as ImageView
        bindImageResource(imageView,errorIcon)

        val view = stateView.findViewById<TextView>(R.id.tv_retry)
        view.setOnClickListener(listener)
    }

    /**
     * Read only in onFinishInflate, so a listener set after inflation does not reach the
     * already-bound retry view.
     */
    fun setRetryListener(listener: View.OnClickListener) {
        this.listener = listener
    }
}
