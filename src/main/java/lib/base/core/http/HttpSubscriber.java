package lib.base.core.http;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

import common.base.framework.rx.RxLifecycle;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import lib.base.core.util.Logger;
import net.talretra.framework.exception.Ignorable;
import ui.kit.base.mvp.view.BaseContract;

/**
 * Observer of one request, tied to the screen or presenter that started it.
 *
 * <p>The host given to the constructor is usually {@code this}. When it is an {@link RxLifecycle},
 * the Disposable is registered with it on subscribe, so the request is cancelled when the host
 * clears its work, and it is removed again when the request ends. When it is a
 * {@link BaseContract}, it is also the UI for loading and errors; setErrorUIReference names another
 * one (a presenter passes its view). Only weak references to the host and the UI are kept.
 *
 * <p>Order of calls: onSubscribe shows the loading view when setShow(true) and then calls onBegin;
 * each item goes to onNext; onComplete hides the loading view (and, for a shown request, the
 * error view) and calls onRelease. onError hides the loading view, offers the failure to the
 * ErrorInterceptor, passes it to BaseContract.showErrorView unless the interceptor returned true or
 * the failure is {@link Ignorable} (handled elsewhere, like an expired login), and calls
 * onRelease. An override of onError that skips super therefore also skips the hiding, the error
 * view and onRelease.
 */
public class HttpSubscriber<T> implements Observer<T> {

    /**
     * Takes a failure before the default error handling. Returning true means it has been dealt
     * with, and the error view is not shown.
     */
    public interface ErrorInterceptor {
        boolean intercept(Throwable throwable);
    }

    public final WeakReference<RxLifecycle> lifecycleRef;

    public WeakReference<BaseContract> errorUIRef;

    public ErrorInterceptor interceptor;

    /**
     * Whether the loading view is shown while the request runs. Off by default.
     */
    public boolean show;

    /**
     * Whether the user may cancel the request from the loading UI. The BaseContract loading view
     * has no cancel gesture, so the flag is only kept for callers that read it.
     */
    public boolean cancelable = true;

    public Disposable disposable;

    public boolean loadingShown;

    public HttpSubscriber(Object host) {
        this.lifecycleRef = new WeakReference<>(host instanceof RxLifecycle ? (RxLifecycle) host : null);
        this.errorUIRef = new WeakReference<>(host instanceof BaseContract ? (BaseContract) host : null);
    }

    // ---- fluent setters ---------------------------------------------------------------------

    public HttpSubscriber<T> setShow(boolean show) {
        this.show = show;
        return this;
    }

    public HttpSubscriber<T> setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /**
     * The UI for loading and errors, used when it is a BaseContract (a presenter passes its view);
     * anything else, null included, leaves the request without one.
     */
    public HttpSubscriber<T> setErrorUIReference(Object errorUI) {
        this.errorUIRef = new WeakReference<>(errorUI instanceof BaseContract ? (BaseContract) errorUI : null);
        return this;
    }

    public HttpSubscriber<T> setInterceptor(ErrorInterceptor interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    public BaseContract getErrorUI() {
        return errorUIRef != null ? errorUIRef.get() : null;
    }

    // ---- Observer ---------------------------------------------------------------------------

    @Override
    public void onSubscribe(Disposable d) {
        this.disposable = d;
        RxLifecycle lifecycle = lifecycleRef.get();
        if (lifecycle != null) {
            lifecycle.addDisposable(d);
        }
        if (show) {
            BaseContract ui = getErrorUI();
            if (ui != null) {
                ui.showLoadingView();
                loadingShown = true;
            }
        }
        onBegin();
    }

    /**
     * Each item; nothing by default. The parameter is marked nullable so that Kotlin subclasses
     * may take it as nullable or not.
     */
    @Override
    public void onNext(@Nullable T t) {
    }

    @Override
    public void onError(@Nullable Throwable e) {
        Logger.error("request failed: " + e);
        hideLoading();
        boolean handled = false;
        if (interceptor != null) {
            handled = interceptor.intercept(e);
        }
        if (!handled && !(e instanceof Ignorable)) {
            BaseContract ui = getErrorUI();
            if (ui != null) {
                ui.showErrorView(e);
            }
        }
        release();
    }

    @Override
    public void onComplete() {
        boolean wasShown = loadingShown;
        hideLoading();
        if (wasShown) {
            BaseContract ui = getErrorUI();
            if (ui != null) {
                ui.hideErrorView();
            }
        }
        release();
    }

    // ---- hooks ------------------------------------------------------------------------------

    /**
     * Called once when the request starts, after the loading view is shown.
     */
    public void onBegin() {
    }

    /**
     * Called once when the request has ended, after onComplete's or onError's own work.
     */
    public void onRelease() {
    }

    public void hideLoading() {
        if (loadingShown) {
            loadingShown = false;
            BaseContract ui = getErrorUI();
            if (ui != null) {
                ui.hideLoadingView();
            }
        }
    }

    public void release() {
        RxLifecycle lifecycle = lifecycleRef.get();
        if (lifecycle != null && disposable != null) {
            lifecycle.removeDisposable(disposable);
        }
        onRelease();
    }
}
