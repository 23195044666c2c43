/*
 * Presenter for a paged alarm list. A lazily created list proxy supplies request parameters and
 * result observers. Both the refresh and the next-page load call fetchAlarmPage with the
 * parameters as a map and send results to the matching proxy observer, with errors shown on the
 * view.
 */
package app.presenter;

import com.eltalix.tellarix.app.App;
import com.eltalix.tellarix.model.IKeyAppListProxy;
import com.eltalix.tellarix.model.alarm.AlarmListDetailModel;

import app.base.BasePresenter;
import app.base.MvpPresenter;

import lib.base.core.http.RequestHelper;

import java.util.TreeMap;

public class AlarmListPresenter extends BasePresenter <IKeyAppListProxy.IAppListView> implements MvpPresenter<IKeyAppListProxy.IAppListView> {

    public IKeyAppListProxy<AlarmListDetailModel.ResultBean> proxy;

    /**
     * The App argument is not used.
     */
    public AlarmListPresenter(App app) {
    }

    public final IKeyAppListProxy<AlarmListDetailModel.ResultBean> getListProxy() {
        // The proxy is built once, with the view returned by getView() at that first call, and
        // later calls reuse it.
        if (this.proxy == null) {
            this.proxy = new IKeyAppListProxy<AlarmListDetailModel.ResultBean>(getView(), this);
        }
        return proxy;
    }

    public void loadRefreshData() {
        TreeMap map = getListProxy().getRefreshBuild().getParams().toRequestMap();
        RequestHelper.execute(apiService.fetchAlarmPage(map),
                this.getListProxy()
                        .createRefreshListDataObserver()
                        .setErrorUIReference(this.getView())
                        .setShow(false));
    }

    public void loadRequireData() {
        TreeMap map = getListProxy().getRequireBuild().getParams().toRequestMap();
        RequestHelper.execute(apiService.fetchAlarmPage(map),
                this.getListProxy()
                        .createRequireListDataObserver()
                        .setErrorUIReference(this.getView())
                        .setShow(false));
    }
}
