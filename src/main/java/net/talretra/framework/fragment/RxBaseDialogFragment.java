/*
 * DialogFragment base that keeps RxJava Disposables and reactive-streams Subscriptions in its own
 * CompositeSubscriptionHelper, forwards the RxLifecycle add and remove calls to it, and clears it
 * in onDestroy before the superclass runs. It expects to be attached to an RxAppCompatActivity,
 * and onCreateView binds ButterKnife against the container it is given.
 */
package net.talretra.framework.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import io.reactivex.disposables.Disposable;

import common.base.framework.rx.CompositeSubscriptionHelper;
import common.base.framework.rx.RxLifecycle;

import org.reactivestreams.Subscription;

import net.talretra.framework.activity.RxAppCompatActivity;

public abstract class RxBaseDialogFragment extends DialogFragment implements RxLifecycle {

    public CompositeSubscriptionHelper lifecycleDelegate = new CompositeSubscriptionHelper();

    @Override public void addDisposable(@NonNull Disposable paramDisposable) {
        lifecycleDelegate.addDisposable(paramDisposable);
    }

    @Override public void addSubscription(@NonNull Subscription paramSubscription) {
        lifecycleDelegate.addSubscription(paramSubscription);
    }

    @Override public void removeSubscription(@NonNull Subscription paramSubscription) {
        lifecycleDelegate.removeSubscription(paramSubscription);
    }

    @Override public void removeDisposable(Disposable paramDisposable) {
        lifecycleDelegate.removeDisposable(paramDisposable);
    }

    /**
     * Public so that subclasses can clear the helper before onDestroy does.
     */
    public void disposeAll(){
        lifecycleDelegate.clear();
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException when the host is any activity type other than
        // RxAppCompatActivity.
        RxAppCompatActivity activity1 = (RxAppCompatActivity) activity;
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
      // Binds against the container when present; the view itself comes from the base class.
      if (container != null) ButterKnife.bind(this, container);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override public void onDestroy() {
      // Clears the helper before super.onDestroy, in the same order RxAppCompatActivity uses.
      disposeAll();
        super.onDestroy();
    }
}
