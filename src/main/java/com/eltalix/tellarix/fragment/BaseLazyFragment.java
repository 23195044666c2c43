/*
 * Tracks whether the view exists and whether the fragment is visible, so that loadLazyData runs
 * once per created view, and only when both are true. Visibility can come from setUserVisibleHint
 * (pager use) or from onHiddenChanged (show/hide). With lazyLoad set, the page content is inflated
 * into the error container only when the fragment first becomes user-visible. The lazyLoaded flag
 * guards that step and is reset in onDestroyView. onStartLazy, onStopLazy, onResumeLazy3 and
 * onPauseLazy3 are hooks around these moments.
 */
package com.eltalix.tellarix.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import lib.base.core.util.Logger;

public class BaseLazyFragment extends BaseFragment {
    public boolean viewCreated;
    public boolean visible;
    /**
     * Reset to true in onViewCreated, so each recreated view triggers loadLazyData again.
     */
    public boolean firstLoad = true;
    /**
     * Set true to make the next tryLazyLoad reload even after the first load; it is cleared once
     * used.
     */
    public boolean forceLazy = false;
    /**
     * True once content has been inflated for the current view.
     */
    public boolean lazyLoaded = false;

    public void onLazyPrepare() {
    }

    /**
     * 加载真正Fragment数据
     */
    public void loadLazyData() {
    }

    public void onLazyHide() {

    }

    public void onArgsReceived(Bundle args) {

    }

    public void onResumeLazy3(){
        Log.d("TAG", "onResumeLazy() called with: ");

    }

    public void onPauseLazy3() {
        Log.d("TAG", "onPauseLazy() called with: ");
    }

    public void onStopLazy() {
        Log.d("TAG", "onFragmentStopLazy() called with: ");
    }

    public void onStartLazy() {
        Log.d("TAG", "onFragmentStartLazy() called with: ");
    }

    public void onFragmentVisible() {
        visible = true;
        tryLazyLoad();
    }

    public void onFragmentInvisible() {
        visible = false;
        onLazyHide();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.debug("isVisibleToUser " + isViewCreated() + "," + isFragmentVisible() + "," + this);
        Bundle args = getArguments();
        if (args != null && args.size() > 0) {
            onArgsReceived(args);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.debug("isVisibleToUser " + isViewCreated() + "," + isFragmentVisible() + "," + this);
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (lazyLoad) {
            Logger.debug("isVisibleToUser " + isViewCreated() + "," + isFragmentVisible() + ","+ this+","+lazyLoaded+","+(getErrorContainer() != null));
            // Covers a fragment that is already user-visible when its view is built; otherwise
            // setUserVisibleHint does the inflation later.
            if (getUserVisibleHint() && !lazyLoaded && getErrorContainer() != null) {
                savedBundle = savedInstanceState;
                initLazyView(savedInstanceState);
                lazyLoaded = true;
            }
        }
        return view;
    }

    /**
     * Replaces any content already in errorContainer with a fresh inflation of layoutId, using the
     * inflater kept from onCreateView. The else branch, reached only when lazyLoad is false,
     * replaces errorContainer with the bare layout.
     */
    public void initLazyView(Bundle savedInstanceState) {
        if (lazyLoad && getErrorContainer() != null) {
            Logger.debug("onCreateViewLazy");
            lazyLoaded = true;
            if (contentView != null) {
                ((FrameLayout) errorContainer).removeView(contentView);
            }
            contentView = layoutInflater.inflate(layoutId, (ViewGroup) errorContainer, false);
            ((FrameLayout) errorContainer).addView(contentView);
        } else {
            errorContainer = layoutInflater.inflate(layoutId, container, false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
        lazyLoaded = false;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (!hidden) {
            onFragmentVisible();
        } else {
            onFragmentInvisible();
        }
        Logger.debug("isShow " + hidden + "," + this.getClass().getSimpleName() + "," + visible);
    }

    @Override
    public void onPause() {
        super.onPause();
        onPauseLazy3();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResumeLazy3 only runs while the fragment is marked visible.
        if (isFragmentVisible()) {
            onResumeLazy3();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Logger.debug("isVisibleToUser " + isViewCreated() + "," + isFragmentVisible() + "," + this);
        firstLoad = true;
        viewCreated = true;
        // Runs before super.onViewCreated, so loadLazyData can fire before the title and init
        // hooks.
        tryLazyLoad();
        super.onViewCreated(view, savedInstanceState);
    }

    public boolean isFirstLoad() {
        return firstLoad;
    }

    public boolean isFragmentVisible() {
        return visible;
    }

    /**
     * May run before the view exists; errorContainer is then null, no content is inflated, and
     * savedBundle may still be null.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logger.debug("isVisibleToUser " + isViewCreated() + "," + isFragmentVisible() + "," + this);
        if (isVisibleToUser && !lazyLoaded && getErrorContainer() != null) {
            initLazyView(savedBundle);
            lazyLoaded = true;
            onResumeLazy3();
        }

        if (lazyLoaded && getErrorContainer() != null) {
            if (isVisibleToUser) {
                onStartLazy();
            } else {
                onStopLazy();
            }
        }
        if (getUserVisibleHint()) {
            onFragmentVisible();
        } else {
            Logger.debug("isVisibleToUser " + isViewCreated() + "," + isFragmentVisible() + "," + this);
            onFragmentInvisible();
        }
    }

    public boolean isViewCreated() {
        return viewCreated;
    }

    /**
     * Example: with the view created, the fragment visible and firstLoad true, this calls
     * onLazyPrepare, clears firstLoad and calls loadLazyData. A later call runs only
     * onLazyPrepare, unless forceLazy was set.
     */
    public void tryLazyLoad() {
        if (isViewCreated() && isFragmentVisible()) {
            onLazyPrepare();
            if (forceLazy || isFirstLoad()) {
                forceLazy = false;
                firstLoad = false;
                loadLazyData();
            }
        }
    }
}
