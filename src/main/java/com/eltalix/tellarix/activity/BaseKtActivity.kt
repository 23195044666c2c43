package com.eltalix.tellarix.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.dialog.timepicker.BindingFactory
import com.eltalix.tellarix.R
import com.eltalix.tellarix.app.App
import lib.base.core.util.Logger
import net.talretra.framework.activity.RxAppCompatActivity
import net.talretra.framework.rx.view.TitleManager
import ui.kit.base.mvp.view.BaseContract

/**
 * Base of the Kotlin screens that use a ViewBinding. onCreate inflates the binding from the first
 * type argument of the subclass (createBinding), sets its root as the content, lets the subclass
 * configure the title, then calls loadData, initViews, initListeners and initData in that order.
 */
abstract class BaseKtActivity<BD : ViewBinding?> : RxAppCompatActivity(), BaseContract {

    private var bindingHolder: BD? = null

    /**
     * The binding made in onCreate; reading it before onCreate throws.
     */
    @Suppress("UNCHECKED_CAST")
    val binding: BD
        get() = bindingHolder as BD

    /**
     * Inflates the binding class given as this screen's first type argument.
     */
    open fun createBinding(): BD? {
        return BindingFactory.createBinding(javaClass, layoutInflater, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindingHolder = createBinding()
        bindingHolder?.let { setContentView(it.root) }
        val builder = TitleManager.Builder()
        builder.setActivity(this)
        try {
            val result = configTitle(builder)
            if (result != null) {
                TitleManager().init(result)
            }
        } catch (e: Exception) {
            Logger.error(e.message)
        }
        App.getInstance().addActivity(this)
        loadData()
        initViews()
        initListeners()
        initData()
    }

    override fun onDestroy() {
        App.getInstance().removeActivity(this)
        super.onDestroy()
    }

    /**
     * Lets the screen set its title; the builder returned is applied. Returning null leaves the
     * title bar alone.
     */
    open fun configTitle(builder: TitleManager.Builder?): TitleManager.Builder? {
        return builder
    }

    /**
     * Prepares data the views need (runs first).
     */
    open fun loadData() {
    }

    open fun initViews() {
    }

    open fun initListeners() {
    }

    open fun initData() {
    }

    /**
     * Replaces the fragment in containId, with the app's fragment animations.
     */
    fun replaceFragment(containId: Int, fragment: Fragment, addToBackStack: Boolean) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.anim_fragment_enter, R.anim.anim_fragment_out,
            R.anim.anim_fragment_enter, R.anim.anim_fragment_out
        )
        transaction.replace(containId, fragment)
        if (addToBackStack) {
            transaction.addToBackStack(null)
        }
        transaction.commit()
    }

    override fun showErrorView(throwable: Throwable?) {
    }

    override fun showLoadingView() {
    }

    override fun hideErrorView() {
    }

    override fun hideLoadingView() {
    }
}
