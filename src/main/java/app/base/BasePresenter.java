/*
 * A base presenter that holds its view only through a weak reference and puts every Rx Disposable
 * and Subscription into one CompositeSubscriptionHelper. attachView wraps the view, and detachView
 * clears all tracked work before dropping the reference, so later getView calls return null.
 */
package app.base;

import android.content.Context;

import app.api.core.ApiClient;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import common.base.framework.rx.CompositeSubscriptionHelper;
import common.base.framework.rx.RxLifecycle;

import net.talretra.framework.app.BaseApp;

import io.reactivex.disposables.Disposable;

import org.reactivestreams.Subscription;

public class BasePresenter<V extends ContextHost> implements MvpPresenter<V>, RxLifecycle {

    /**
     * This stays null until attachView is called; after detachView it is cleared but not set back
     * to null.
     */
    public Reference<V> view;
    public ApiClient apiService = ApiClient.getInstance();

    public CompositeSubscriptionHelper lifecycle = new CompositeSubscriptionHelper();


    @Override
    public void addDisposable(Disposable disposable) {
        lifecycle.addDisposable(disposable);
    }

    @Override
    public void addSubscription(Subscription subscription) {
        lifecycle.addSubscription(subscription);
    }

    @Override
    public void detachView() {
        clearDisposables();
        // Clearing the reference makes getView return null, even though the field still holds the
        // emptied reference.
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
    public void removeDisposable(Disposable disposable) {
        lifecycle.removeDisposable(disposable);
    }

    public V getView() {
        return view != null ? view.get() : null;


    }

    @Override
    public Context getContext() {
        // Falls back to the application context when the view was never attached, was detached or
        // was collected, so callers still get a Context after teardown.
        return getView() != null ? getView().getContext() : BaseApp.getAppContext();
    }

    @Override
    public void removeSubscription(Subscription subscription) {
        lifecycle.removeSubscription(subscription);
    }
}
