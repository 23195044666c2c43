/*
 * Loads refund-status pages for a list view and keeps the paging state in one list proxy that is
 * created when first needed. Both load methods take a request builder from the proxy and send its
 * body and page parameters to the refund-status endpoint. Each subscribes an observer that the
 * proxy produces, with errors reported against the current view.
 */
package app.presenter;

import com.eltalix.tellarix.app.App;
import com.eltalix.tellarix.model.IKeyAppListProxy;
import com.eltalix.tellarix.model.pay.RefundStatusDetailModel;

import app.base.BasePresenter;
import app.base.MvpPresenter;

import lib.base.core.http.RequestHelper;
import module.base.common.rx.request.params.RequestBuilder;

public class RefundListPresenter extends BasePresenter<IKeyAppListProxy.IAppListView> implements MvpPresenter<IKeyAppListProxy.IAppListView> {
    public IKeyAppListProxy<RefundStatusDetailModel.ResultBean> listProxy;

    public RefundListPresenter(App app) {
    }

    /**
     * Creates the proxy once, bound to the view present at that first call, and hands back that
     * same instance afterwards.
     */
    public final IKeyAppListProxy<RefundStatusDetailModel.ResultBean> getListProxy() {
        if (listProxy == null) {
            listProxy = new IKeyAppListProxy<>(getView(), this);
        }
        return listProxy;
    }

    public void refreshList(){
        RequestBuilder requestBuild = getListProxy().getRefreshBuild();
        RequestHelper.subscribe(
                apiService.fetchRefundStatusPage(requestBuild.getRequest().toRequestBody(),requestBuild.getPageParams()),
                getListProxy()
                        .createRefreshListDataObserver()
                        .setErrorUIReference(getView()));
    }
    /**
     * Sends the same refund request as refreshList, but uses the proxy's require builder and
     * require observer instead of its refresh pair.
     */
    public void loadRequireList(){
        RequestBuilder requestBuild = getListProxy().getRequireBuild();
        RequestHelper.subscribe(
                apiService.fetchRefundStatusPage(requestBuild.getRequest().toRequestBody(),requestBuild.getPageParams()),
                getListProxy()
                        .createRequireListDataObserver()
                        .setErrorUIReference(getView()));
    }
}
