package app.base;

import android.content.Context;

import app.api.core.ApiService;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import common.framework.core.mvp.CompositeSubscriptionHelper;
import common.framework.core.mvp.RxLifecycle;

import net.talretra.framework.app.BaseApp;

/**
 * Holds the view weakly, so the presenter does not keep a detached view alive. It tracks
 * subscriptions so detachView can clear them.
 */
public class BasePresenter<V extends ContextHost> implements MvpPresenter<V>, RxLifecycle {

    public Reference<V> view;
    public ApiService apiService = ApiService.getInstance();

    public CompositeSubscriptionHelper lifecycle = new CompositeSubscriptionHelper();


    @Override
    public void addDisposable(j.a.o.b disposable) {
        lifecycle.addDisposable(disposable);
    }

    @Override
    public void addSubscription(n.d.c subscription) {
        lifecycle.addSubscription(subscription);
    }

    @Override
    public void detachView() {
        // Subscriptions are cleared before the view reference, and getView returns null
        // afterwards.
        clearDisposables();
        if (view != null) view.clear();
    }

    @Override
    public void attachView(V view) {
        this.view = new WeakReference<>(view);
    }

    public void clearDisposables() {
        lifecycle.clear();
    }


    @Override
    public void removeDisposable(j.a.o.b disposable) {
        lifecycle.removeDisposable(disposable);
    }

    /**
     * Returns null before attachView, after detachView, or once the view has been collected.
     */
    public V getView() {
        return view != null ? view.get() : null;


    }

    @Override
    public Context getContext() {
        // Falls back to the application context when no view is attached.
        return getView() != null ? getView().getContext() : BaseApp.getAppContext();
    }

    @Override
    public void removeSubscription(n.d.c subscription) {
        lifecycle.removeSubscription(subscription);
    }
}
