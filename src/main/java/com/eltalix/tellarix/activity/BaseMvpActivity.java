/*
 * Adds a presenter to BaseActivity. Subclasses set presenter in initInjection, which runs before
 * BaseActivity.onCreate, so it is attached to this view before initView, initListener and initData
 * run, and it is detached before BaseActivity's teardown.
 */
package com.eltalix.tellarix.activity;

import android.os.Bundle;

import com.eltalix.tellarix.app.App;

import app.base.ActivityComponent;
import app.base.ActivityModule;
import app.base.ContextHost;
import app.base.DaggerActivityComponent;
import app.base.MvpPresenter;

public abstract class BaseMvpActivity<T extends MvpPresenter> extends BaseActivity implements ContextHost {
    public T presenter;

    public ActivityComponent createPresenterComponent() {
        // Builds a new component on each call from the app component and an ActivityModule for
        // this activity.
        return DaggerActivityComponent.builder()
                .setAppComponent(App.getInstance().getAppComponent())
                .setActivityModule(createPresenterModule())
                .build();
    }

    public final ActivityModule createPresenterModule() {
        return new ActivityModule(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        initInjection();
        // If a subclass leaves presenter null, attach and detach are both skipped.
        if (presenter != null) {
            presenter.attachView(this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    public abstract void initInjection();
}
