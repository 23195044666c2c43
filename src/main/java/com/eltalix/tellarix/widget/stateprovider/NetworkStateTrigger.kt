/*
 * Switches a StateLayout between its content and an error view as the device's default network
 * comes and goes. While the layout is attached to a window on API 26 and above, a
 * StateNetworkCallback is registered on the main-thread Handler. Its onAvailable and onLost call
 * trigger with true or false, and onTrigger hands that Boolean to showState. The callback is
 * unregistered on detach.
 */
package com.eltalix.tellarix.widget.stateprovider

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler
import android.os.Looper
import com.airsaid.statelayout.StateLayout
import com.airsaid.statelayout.StateTrigger
import h.p.a.state.ErrorStateView

class NetworkStateTrigger(private val context: Context): StateTrigger<Boolean>() {

    /**
     * Network callbacks are delivered on the main looper, so trigger runs on the UI thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * The callback is held lazily and reused, so the instance that was registered is the same one
     * passed to unregisterNetworkCallback.
     */
    private val networkCallbackLazy = lazy { StateNetworkCallback(this) }

    override fun onAttachedToWindow() {
        //监听网络状态
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            context.getSystemService(ConnectivityManager::class.java).
            registerDefaultNetworkCallback(networkCallback, mainHandler)
        }
    }

    override fun onDetachedFromWindow() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            context.getSystemService(ConnectivityManager::class.java).
            unregisterNetworkCallback(networkCallback)
        }
    }

    override fun onTrigger(stateLayout: StateLayout, stateInfo: Boolean) {
        showState(stateLayout, stateInfo)
    }

    val networkCallback: StateNetworkCallback
        get() = networkCallbackLazy.value

    protected open fun showState(stateLayout: StateLayout, isNetworkAvailable: Boolean) {
        if (isNetworkAvailable) {
            stateLayout.showContent()
        } else {
            stateLayout.showState(ErrorStateView::class.java)
        }
    }

    class StateNetworkCallback(private val trigger: StateTrigger<Boolean>): ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            trigger.trigger(true)
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            trigger.trigger(false)
        }
    }
}
