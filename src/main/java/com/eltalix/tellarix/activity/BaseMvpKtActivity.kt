/*
 * Gives an activity an injected presenter: subclasses fill presenter in injectComponent, for
 * example through the Dagger component from buildPresenterComponent. onCreate then attaches the
 * activity as the presenter's view, and onDestroy detaches it.
 */
package com.eltalix.tellarix.activity

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import app.base.ActivityComponent
import app.base.ActivityModule
import app.base.ContextHost
import app.base.DaggerActivityComponent
import app.base.MvpPresenter
import app.dialog.timepicker.BindingFactory
import com.eltalix.tellarix.app.App

abstract class BaseMvpKtActivity<V : ContextHost, T : MvpPresenter<V>,
    BD : ViewBinding?> : BaseKtActivity<BD>(), ContextHost {

    abstract fun injectComponent()

    @JvmField
    var presenter : T? = null

    public override fun createBinding(): BD? {
        return BindingFactory.createBinding(javaClass, layoutInflater, 2)
    }

    open fun buildPresenterComponent(): ActivityComponent? {
        return DaggerActivityComponent.builder().setAppComponent(App.getInstance().appComponent)
            .setActivityModule(createActivityModule()).build()
    }

    fun createActivityModule(): ActivityModule {
        return ActivityModule(this)
    }

    /**
     * Order matters here: injection must fill presenter before attachView, and both run before
     * super.onCreate. A null presenter just skips attaching. The cast to V is unchecked, so the
     * subclass must really implement its view type.
     */
    public override fun onCreate(savedInstanceBundle: Bundle?) {
        injectComponent()
        presenter?.attachView(this as V)
        super.onCreate(savedInstanceBundle)
    }

    public override fun onDestroy() {
        presenter?.detachView()
        super.onDestroy()
    }

}
