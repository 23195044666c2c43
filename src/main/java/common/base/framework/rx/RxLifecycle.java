package common.base.framework.rx;

import android.content.Context;

import io.reactivex.disposables.Disposable;

import org.reactivestreams.Subscription;

/**
 * Something with a lifetime that collects the Rx work started for it, so that the work can be
 * cancelled when it ends. RxAppCompatActivity, RxBaseFragment, RxBaseDialogFragment and
 * BasePresenter implement it over a CompositeSubscriptionHelper; HttpSubscriber registers its
 * Disposable here when its host is one.
 */
public interface RxLifecycle {

    void addDisposable(Disposable disposable);

    void removeDisposable(Disposable disposable);

    void addSubscription(Subscription subscription);

    void removeSubscription(Subscription subscription);

    /**
     * The Context of the host, for UI shown on its behalf; may be null once it is gone.
     */
    Context getContext();
}
