/*
 * Activity base that tracks RxJava Disposables and reactive-streams Subscriptions in one
 * CompositeSubscriptionHelper, forwarding every RxLifecycle add and remove call to it. onDestroy
 * clears that helper before the superclass runs. Each overridden lifecycle callback calls its
 * superclass and then logs a trace line built from the activity's toString, so the log shows the
 * order in which the callbacks ran.
 */
package net.talretra.framework.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import io.reactivex.disposables.Disposable;

import common.base.framework.rx.CompositeSubscriptionHelper;
import common.base.framework.rx.RxLifecycle;
import lib.base.core.util.Logger;

import org.reactivestreams.Subscription;

public abstract class RxAppCompatActivity extends AppCompatActivity implements RxLifecycle {

    /**
     * Returns the activity itself, which is already a Context.
     */
    @Override public Context getContext() {
        return this;
    }

    /**
     * Shared by all four add and remove methods below; it is public, so subclasses and callers can
     * also reach the helper directly.
     */
    public CompositeSubscriptionHelper lifecycleDelegate = new CompositeSubscriptionHelper();

    /**
     * Delegates to the helper's clear; onDestroy calls this, and subclasses may call it earlier to
     * clear the helper sooner.
     */
    public void disposeAll(){
        lifecycleDelegate.clear();
    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        // Nulls the entry under this key before super.onCreate reads the bundle; moving this after
        // the super call would let the superclass see the original entry. Only this two-argument
        // onCreate does this.
        if (savedInstanceState != null) {
            savedInstanceState.putParcelable("android:support:fragments", null);
        }
        super.onCreate(savedInstanceState,persistentState);
        Logger.trace("-" + this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.trace("-" + this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.trace("-" + this);
    }

    @Override
    public void onDestroy() {
        // The helper is cleared before super.onDestroy, and this is the only lifecycle callback
        // here that touches the helper.
        disposeAll();
        super.onDestroy();
        Logger.trace("-" + this);
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.trace("-" + this);
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        Logger.trace("-" + this);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        Logger.trace("-" + this);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Logger.trace("-" + this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.trace("-" + this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState,
        PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        Logger.trace("-" + this);
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.trace("-" + this);
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.trace("-" + this);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState,
        PersistableBundle persistentState) {
        super.onRestoreInstanceState(savedInstanceState, persistentState);
        Logger.trace("-" + this);
    }

    @Override public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        Logger.trace("-" + this);
    }

    /**
     * Forwards straight to the shared helper, as do the other add and remove methods, with no
     * logging.
     */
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

}
