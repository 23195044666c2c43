/*
 * Presenter for a paged bill list. A lazily created list proxy holds the refresh and next-page
 * request builders. Each load sends its builder's parameters as a request body, plus the builder's
 * extra value, to fetchBillPage, and results go to the proxy's matching observer.
 */
package app.presenter;

import com.eltalix.tellarix.app.App;
import com.eltalix.tellarix.model.BillQueryListModel;
import com.eltalix.tellarix.model.IKeyAppListProxy;

import app.base.BasePresenter;
import app.base.MvpPresenter;

import lib.base.core.http.RequestHelper;
import module.base.common.rx.request.params.RequestBuilder;

public class BillQueryListPresenter extends BasePresenter<IKeyAppListProxy.IAppListView> implements MvpPresenter<IKeyAppListProxy.IAppListView> {

    public IKeyAppListProxy<BillQueryListModel.ResultBean> proxy;

    public BillQueryListPresenter(App app) {
    }

    public final IKeyAppListProxy<BillQueryListModel.ResultBean> getListProxy() {
        // Created once and bound to the view present at that first call.
        if (this.proxy == null) {
            this.proxy = new IKeyAppListProxy<BillQueryListModel.ResultBean>(getView(), this);
        }
        return proxy;
    }

    public void loadRefreshData() {
        RequestBuilder refreshBuild = this.getListProxy().getRefreshBuild();
        // No setShow call is made here, so the observer keeps its default display setting.
        RequestHelper.execute(apiService.fetchBillPage(refreshBuild.getParams().toRequestBody(), refreshBuild.getExtra()),
            this.getListProxy()
                .createRefreshListDataObserver()
                .setErrorUIReference(this.getView())
        );

    }

    public void loadRequireData() {
        RequestBuilder requireBuild = this.getListProxy().getRequireBuild();
        RequestHelper.execute(apiService.fetchBillPage(requireBuild.getParams().toRequestBody(), requireBuild.getExtra()),
            this.getListProxy()
                .createRequireListDataObserver()
                .setErrorUIReference(this.getView())
        );
    }
}
