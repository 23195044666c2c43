/*
 * Fragment base in which a subclass creates its presenter in setupPresenter. The presenter is
 * attached before the lazy and init hooks run and detached when the view is destroyed.
 * buildComponent assembles the Dagger fragment component from the app component and a module bound
 * to this fragment.
 */
package com.eltalix.tellarix.fragment;

import android.os.Bundle;
import android.view.View;

import com.eltalix.tellarix.app.App;

import app.base.ContextHost;
import app.base.DaggerFragmentComponent;
import app.base.FragmentComponent;
import app.base.FragmentModule;
import app.base.MvpPresenter;

import lib.base.core.util.Logger;

public abstract class BaseMvpFragment<T extends MvpPresenter> extends BaseLazyFragment implements ContextHost {

    public T presenter;

    public abstract void setupPresenter();

    @Override
    public void onDestroyView() {

        // Detached before super, so the presenter is already released when the view goes.
        if (null != presenter) {
            presenter.detachView();
        }
        super.onDestroyView();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Called for every new view, so a recreated view sets up and attaches its presenter again.
        setupPresenter();
        if (null != presenter)
            presenter.attachView(this);
        super.onViewCreated(view, savedInstanceState);
    }

    public FragmentComponent buildComponent() {
        Logger.debug(("App.getInstance().getAppComponent() ") + (App.getInstance().getAppComponent() == null));
        return DaggerFragmentComponent.builder()
                .setAppComponent(App.getInstance().getAppComponent())
                .setFragmentModule(providePresenterModule())
                .build();
    }

    /**
     * 获取presenterModule
     */
    public FragmentModule providePresenterModule() {
        return new FragmentModule(this);
    }

}
