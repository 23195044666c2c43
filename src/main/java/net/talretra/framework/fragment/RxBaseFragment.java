/*
 * Fragment base that tracks RxJava Disposables and Subscriptions in its own
 * CompositeSubscriptionHelper and clears it in onDestroy before the superclass runs. onAttach
 * stores the host as an RxAppCompatActivity, which getHostActivity returns. findView, bindViews
 * and replaceChildFragment are helpers over the fragment's view and its child fragment manager.
 */
package net.talretra.framework.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import androidx.fragment.app.FragmentTransaction;

import io.reactivex.disposables.Disposable;

import common.base.framework.rx.CompositeSubscriptionHelper;
import common.base.framework.rx.RxLifecycle;

import org.reactivestreams.Subscription;

import net.talretra.framework.activity.RxAppCompatActivity;

public abstract class RxBaseFragment extends Fragment implements RxLifecycle {

  /**
   * Null until onAttach runs; after that it holds the host cast to RxAppCompatActivity.
   */
  public RxAppCompatActivity activity;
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

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // The cast throws ClassCastException when the host activity is not an RxAppCompatActivity.
    this.activity = (RxAppCompatActivity) activity;
  }

  public void disposeAll(){
    lifecycleDelegate.clear();
  }

  public void replaceChildFragment(int containerViewId, Fragment f){
    FragmentTransaction t = getChildFragmentManager().beginTransaction();
    t.replace(containerViewId,f);
    // commitAllowingStateLoss commits even after the host has saved its state, and in that case
    // the replacement may be missing after a restore.
    t.commitAllowingStateLoss();
  }

  @Override public void onDestroy() {
    disposeAll();
    super.onDestroy();
  }

  public final View findView(int id) {
    // Returns null while the fragment has no view, such as before onCreateView or after the view
    // is destroyed.
    if (this.getView() == null) return null;
    else return getView().findViewById(id);
  }

  public RxAppCompatActivity getHostActivity() {
    return this.activity;
  }

  /**
   * Overrides must call super, which binds ButterKnife fields to rootView when it is non-null and
   * returns rootView unchanged.
   */
  @CallSuper public View bindViews(LayoutInflater inflater, View rootView, Bundle savedView) {
    if (rootView != null) ButterKnife.bind(this, rootView);
    return rootView;
  }
}
