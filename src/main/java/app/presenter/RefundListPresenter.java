package app.presenter;

import com.eltalix.tellarix.app.App;
import com.eltalix.tellarix.model.IAppListProxy;
import com.eltalix.tellarix.model.pay.RefundStatusDetailModel;

import app.base.BasePresenter;
import app.base.MvpPresenter;

import framework.rx.RequestHelper;
import framework.rx.build.RequestBuild;

/**
 * Presenter for the paged refund status list. Refresh and load-more share one lazily created list
 * proxy, which builds the paging requests and observers.
 */
public class RefundListPresenter extends BasePresenter<Object> implements MvpPresenter {
    public IAppListProxy<RefundStatusDetailModel.ResultBean> listProxy;

    public RefundListPresenter(App app) {
    }

    /**
     * Created on first use and reused afterwards. The view must implement IAppListView, or the
     * cast fails; the view is captured only once.
     */
    public final IAppListProxy<RefundStatusDetailModel.ResultBean> getListProxy() {
        if (listProxy == null) {
            listProxy = new IAppListProxy<>((IAppListProxy.IAppListView) getView(), this);
        }
        return listProxy;
    }

    /**
     * Refresh and load-more call the same endpoint and differ only in which request build the
     * proxy supplies. apiService is inherited from the base presenter.
     */
    public void refreshList(){
        RequestBuild requestBuild = getListProxy().getRefreshBuild();
        RequestHelper.subscribe(
                apiService.fetchRefundStatusPage(requestBuild.getRequest().toRequestBody(),requestBuild.getPageParams()),
                getListProxy()
                        .createRefreshListDataObserver()
                        .setErrorUIReference(getView()));
    }
    public void loadRequireList(){
        RequestBuild requestBuild = getListProxy().getRequireBuild();
        RequestHelper.subscribe(
                apiService.fetchRefundStatusPage(requestBuild.getRequest().toRequestBody(),requestBuild.getPageParams()),
                getListProxy()
                        .createRequireListDataObserver()
                        .setErrorUIReference(getView()));
    }
}
