package common.base.framework.rx;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.reactivestreams.Subscription;

/**
 * Collects Disposables and Subscriptions so they can be cancelled together. remove* cancels the
 * one removed; clear() cancels everything and leaves the helper usable for new work.
 */
public class CompositeSubscriptionHelper {

    public final CompositeDisposable disposables = new CompositeDisposable();

    public final List<Subscription> subscriptions = new ArrayList<>();

    public CompositeSubscriptionHelper() {
    }

    public void addDisposable(Disposable disposable) {
        if (disposable != null) {
            disposables.add(disposable);
        }
    }

    /**
     * Removes and disposes it; a Disposable that was never added is left alone.
     */
    public void removeDisposable(Disposable disposable) {
        if (disposable != null) {
            disposables.remove(disposable);
        }
    }

    public synchronized void addSubscription(Subscription subscription) {
        if (subscription != null) {
            subscriptions.add(subscription);
        }
    }

    /**
     * Removes and cancels it, if it was added.
     */
    public synchronized void removeSubscription(Subscription subscription) {
        if (subscription != null && subscriptions.remove(subscription)) {
            subscription.cancel();
        }
    }

    public void clear() {
        disposables.clear();
        List<Subscription> copy;
        synchronized (this) {
            copy = new ArrayList<>(subscriptions);
            subscriptions.clear();
        }
        for (Subscription subscription : copy) {
            subscription.cancel();
        }
    }
}
