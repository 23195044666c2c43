/*
 * Connects a paged list screen to HTTP loads through two kinds of HttpSubscriber: a refresh
 * observer that replaces the adapter's rows and a load-more observer that appends them. Both
 * observers read the screen and the lifecycle holder through weak references on every callback.
 * They share one RequestBuilder, which each of the four create/get methods builds lazily from the
 * screen's request map. A non-empty page advances that builder with nextPage, so refresh and
 * load-more move through the same page counter. During load-more the refresh layout is disabled,
 * and onError or onRelease enables it again.
 */
package com.eltalix.tellarix.model;

import android.content.Context;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.ref.WeakReference;
import java.util.Map;

import lib.base.core.http.HttpSubscriber;
import common.base.framework.rx.RxLifecycle;
import module.base.common.rx.adapter.AppListAdapter;
import module.base.common.rx.request.params.RequestBuilder;
import lib.base.core.util.Logger;
import app.base.ContextHost;

import net.talretra.framework.rx.model.BaseModel;

/**
 * T is the item type placed in the adapter and must extend BaseModel.
 */
public class IKeyAppListProxy<T extends BaseModel> {

    /**
     * Read only by getRequireBuild. When true, each call after the builder exists runs reinit with
     * the screen's current request map. When false, the builder is returned as it is. Defaults to
     * false.
     */
    public boolean isNeedReInitParams;
    public boolean isNeedRequestAttri = true;

    /**
     * Optional listener that receives totalRow from each successful response of either observer.
     */
    public static interface TotalIndicator {
        void updateTotal(int total);
    }


    /**
     * Screen contract the observers drive: the adapter holds the rows, the refresh layout shows
     * pull and load-more states, and the remaining calls toggle the progress, empty-data,
     * no-network and error views.
     */
    public static interface IAppListView<T> extends ContextHost {
        AppListAdapter<T> getAdapter();

        Map getRequest();

        SmartRefreshLayout getRefreshLayout();

        void onLoadDataEnd(boolean isEnd);

        void onErrorReload();

        void showDataFlag(boolean isShow);

        void hideProgress();

        boolean isAllowShowProgressUI();

        boolean isAllowDealErrorUI();

        void dealOnError(Throwable t);

        void hideNoNetWorkView();

        void showProgress();

        Context getContext();

        void showLoadingView();

        void hideLoadingView();

        void showErrorView(Throwable t);

        void hideErrorView();
    }

    /**
     * Stays null unless setTotalIndicator is called; both onNext methods skip it when it is null.
     */
    public TotalIndicator totalIndicator;

    /**
     * Weak, so the proxy does not keep the screen alive. get() can return null once the screen is
     * gone, and the callbacks check for that before touching it.
     */
    public WeakReference<IAppListView<T>> view;

    /**
     * Its get() is passed to each new HttpSubscriber when the subscriber is created, so a
     * collected holder hands the subscriber null.
     */
    public WeakReference<RxLifecycle> holder;

    /**
     * Shared page and parameter state for both observers. It is created on first use by whichever
     * of the four create/get methods runs first.
     */
    public RequestBuilder builder;

    public IKeyAppListProxy(IAppListView<T> view, RxLifecycle holder) {
        this.view = new WeakReference<>(view);
        this.holder = new WeakReference<>(holder);
    }


    /**
     * Syncs the builder with the screen's current request map, using init on first use and update
     * afterwards. It then returns an observer that replaces the list with each response.
     * view.get() is called here without a null check, so the screen must still be alive when this
     * runs.
     */
    public HttpSubscriber<AppList<T>> createRefreshListDataObserver() {
        if (builder == null) {
            builder = new RequestBuilder();
            builder.init(view.get().getRequest());
        } else {
            builder.update(view.get().getRequest());
        }
        // setShow(false) is applied to the new subscriber, and its result is what the method
        // returns.
        return new HttpSubscriber<AppList<T>>(holder.get()) {

            @Override
            public void onBegin() {
                super.onBegin();
                if (view == null) {
                    Logger.error("没有 View");
                    return;
                }
                if (view.get().getRefreshLayout() == null) {
                    Logger.error("没有 RefreshLayout");
                    return;
                }

                // Load-more is switched back on at the start of each refresh, because an earlier
                // last page may have turned it off.
                view.get().getRefreshLayout().setEnableLoadMore(true);

            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                if (view == null || view.get() == null) {
                    Logger.error("没有 View");
                    return;
                }
                if (view.get().getRefreshLayout() == null) {
                    Logger.error("没有 RefreshLayout");
                    return;
                }
                view.get().hideProgress();

                // A zero delay ends the refresh animation at once.
                view.get().getRefreshLayout().finishRefresh(0);
            }

            @Override
            public void onRelease() {
                super.onRelease();
                if (view == null || view.get() == null) {
                    Logger.error("没有 View");
                    return;
                }
                if (view.get().getRefreshLayout() == null) {
                    Logger.error("没有 RefreshLayout");
                    return;
                }

                view.get().getRefreshLayout().finishRefresh(0);
            }

            @Override
            public void onNext(AppList<T> appList) {
                super.onNext(appList);
                // The page moves forward before the screen checks, so a non-empty response
                // advances the builder even when the screen is gone. An empty page keeps the same
                // page number.
                if (!appList.getList().isEmpty()) {
                    builder.nextPage();
                }
                if (view == null || view.get() == null) {
                    Logger.error("没有 View");
                    return;
                }
                if (view.get().getAdapter() == null) {
                    Logger.error("没有 Adapter");
                    return;
                }

                if (totalIndicator != null) {
                    totalIndicator.updateTotal(appList.getTotalRow());
                }
                // Total, banner and rows all come from this one response, and setList discards
                // whatever the adapter held before.
                view.get().getAdapter().setTotalRow(appList.getTotalRow());
                view.get().hideNoNetWorkView();
                view.get().getAdapter().setBanner(appList.getBanner());
                view.get().getAdapter().setList(appList.getList());
                // Item count at or above totalRow means everything is loaded. For example, with
                // totalRow 20, 20 items after setList lead to onLoadDataEnd(true) and setEnableLoadMore(false),
                // while 10 items lead to setEnableLoadMore(true).
                if (view.get().getAdapter().getItemCount() >= appList.getTotalRow()) {
                    view.get().onLoadDataEnd(true);
                    if (view.get().getRefreshLayout() != null)
                        view.get().getRefreshLayout().setEnableLoadMore(false);
                    else
                        Logger.error("没有 RefreshLayout");

                } else {
                    if (view.get().getRefreshLayout() != null)
                        view.get().getRefreshLayout().setEnableLoadMore(true);
                }
                Logger.debug("data isEmpty " + appList.getList().isEmpty());
                // The empty-data flag is true exactly when this page is empty, whatever totalRow
                // says.
                view.get().showDataFlag(appList.getList().isEmpty());
                view.get().hideProgress();
            }
        }.setShow(false);
    }

    /**
     * Unlike the refresh observer, this does not update an existing builder from the request map,
     * so load-more keeps the parameters it already has.
     */
    public HttpSubscriber<AppList<T>> createRequireListDataObserver() {
        if (builder == null) {
            builder = new RequestBuilder();
            builder.init(view.get().getRequest());
        }
        // The page this load asked for: the request was built from the builder just before.
        final int requestedPage = builder.requestedPage;
        return new HttpSubscriber<AppList<T>>(holder.get()) {

            @Override
            public void onBegin() {
                super.onBegin();
                if (view == null || view.get() == null) {
                    return;
                }
                if (view.get().getRefreshLayout() != null) {
                    // Pull-to-refresh is blocked while more rows load; onError and onRelease
                    // enable it again.
                    view.get().getRefreshLayout().setEnabled(false);
                }
                // Progress shows only when the list looks empty: there is no adapter, zero items,
                // or a single item for which isEmptyItem returns true.
                if (view.get().getAdapter() == null || view.get().getAdapter().getItemCount() == 0
                        || (view.get().getAdapter().getItemCount() == 1 && view.get().getAdapter().isEmptyItem())) {
                    view.get().showProgress();
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                if (view == null || view.get() == null) {
                    return;
                }
                if (view.get().getRefreshLayout() == null) {
                    return;
                }
                view.get().getRefreshLayout().setEnabled(true);
                view.get().hideProgress();
                // finishLoadMore(0) stops the load-more footer with no delay.
                view.get().getRefreshLayout().finishLoadMore(0);
            }

            @Override
            public void onRelease() {
                super.onRelease();
                if (view == null || view.get() == null) {
                    return;
                }
                if (view.get().getRefreshLayout() == null) {
                    return;
                }
                view.get().getRefreshLayout().setEnabled(true);
                view.get().hideProgress();
                view.get().getRefreshLayout().finishLoadMore(0);

            }

            @Override
            public void onNext(AppList<T> appList) {
                super.onNext(appList);
                if (view == null || view.get() == null) {
                    Logger.error("没有 View");
                    return;
                }

                if (view.get().getRefreshLayout() == null) {
                    Logger.error("没有 refreshLayout");
                    return;
                }
                // Any pending pull-refresh animation is closed before rows are written.
                view.get().getRefreshLayout().finishRefresh();

                if (view.get().getAdapter() == null) {
                    Logger.error("没有 Adapter");
                    return;
                }

                view.get().getAdapter().setTotalRow(appList.getTotalRow());
                // A first page replaces the rows: a refresh of the same page may have answered first.
                if (requestedPage <= 1) view.get().getAdapter().setList(appList.getList()); else
                view.get().getAdapter().addList(appList.getList());
                view.get().getAdapter().setBanner(appList.getBanner());
                // Example: with totalRow 30 and 20 rows already shown, 10 more rows make 30 items.
                // onLoadDataEnd then receives the negation of hasMore, and load-more is turned
                // off. Below the total, nothing is re-enabled here.
                if (view.get().getAdapter().getItemCount() >= appList.getTotalRow()) {
                    Logger.error("没有 getRefreshLayout" + appList.getTotalRow() + "," + view.get().getAdapter().getItemCount());
                    view.get().onLoadDataEnd(!builder.hasMore());
                    if (view.get().getRefreshLayout() != null)
                        view.get().getRefreshLayout().setEnableLoadMore(false);
                    else
                        Logger.error("没有 getRefreshLayout");

                }
                if (totalIndicator != null) {
                    totalIndicator.updateTotal(appList.getTotalRow());
                }
                // The empty-data flag shows only when the builder still reports more pages and
                // this page came back empty.
                view.get().showDataFlag(builder.hasMore() && appList.getList().isEmpty());
                // Unlike the refresh path, the page advances after the screen checks. A response
                // that arrives after the screen is gone therefore leaves the page number
                // unchanged.
                if (!appList.getList().isEmpty()) {
                    builder.nextPage();
                }
            }
        }.setShow(false);
    }


    /**
     * Returns the shared builder after syncing it with the request map. It returns null only when
     * no builder exists yet and the screen is gone.
     */
    public RequestBuilder getRefreshBuild() {
        if (builder == null) {
            if (view == null || view.get() == null) {
                return null;
            }
            builder = new RequestBuilder();
            builder.init(view.get().getRequest());
        } else {
            builder.update(view.get().getRequest());
        }

        return builder;
    }

    /**
     * Creates the builder lazily in the same way as getRefreshBuild, but reinits an existing
     * builder only when isNeedReInitParams is set.
     */
    public RequestBuilder getRequireBuild() {
        if (builder == null) {
            if (view == null || view.get() == null) {
                return null;
            }
            builder = new RequestBuilder();
            builder.init(view.get().getRequest());
        } else {
            if (isNeedReInitParams)
                builder.reinit(view.get().getRequest());
        }
        return builder;
    }


    public void setTotalIndicator(TotalIndicator totalIndicator) {
        this.totalIndicator = totalIndicator;
    }


    /**
     * Returns this so calls can be chained.
     */
    public IKeyAppListProxy setNeedRequestAttri(boolean needRequestAttri) {
        isNeedRequestAttri = needRequestAttri;
        return this;
    }


    /**
     * Returns this for chaining; the new value applies from the next getRequireBuild call.
     */
    public IKeyAppListProxy setNeedReInitParams(boolean needReInitParams) {
        isNeedReInitParams = needReInitParams;
        return this;
    }


}
