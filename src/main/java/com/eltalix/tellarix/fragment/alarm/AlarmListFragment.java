/*
 * Shows a pull-to-refresh, load-more list of alarm entries for one project, with the loading
 * driven by an injected AlarmListPresenter that calls back into the IAppListView methods here.
 * Fragment arguments give a type code and a project id, and getRequest turns them into parameters
 * for each load. Every path that starts a presenter load first sets isRequesting, and only
 * onDataUpdated from the adapter clears it, so other code can poll isRequesting(). The fragment
 * registers with AlarmStatusObservable in initParams and unregisters in onDestroy.
 */
package com.eltalix.tellarix.fragment.alarm;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.fragment.BaseMvpFragment;
import com.eltalix.tellarix.model.IKeyAppListProxy;
import com.eltalix.tellarix.model.alarm.AlarmListDetailModel;
import com.eltalix.tellarix.model.observer.AlarmStatusObservable;
import com.eltalix.tellarix.widget.AnimationRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.contract.Marker;
import app.contract.Refreshable;
import app.presenter.AlarmListPresenter;
import app.ui.adapter.AlarmListAdapter;
import app.ui.widget.ListDividerDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import lib.base.core.annotation.ContentView;
import module.base.common.rx.adapter.AppListAdapter;
import lib.base.core.util.DensityUtils;
import lib.base.core.util.Logger;

@ContentView(R.layout.fragment_alarm_list_layout)
public class AlarmListFragment extends BaseMvpFragment<AlarmListPresenter> implements IKeyAppListProxy.IAppListView, AlarmListAdapter.DataUpdateListener, Refreshable {
    @BindView(R.id.feetRecyclerView)
    public AnimationRecyclerView feetRecyclerView;

    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.progressBar)
    public ProgressBar progressBar;

    @BindView(R.id.noDataTxt)
    public TextView noDataTxt;

    public AlarmListAdapter adapter;

    public List<MultiItemEntity> dataList;

    /**
     * Starts true so the first load from initViewData may show the progress bar; the swipe
     * handlers set it false, filterList sets it back to true, and the presenter reads it through
     * isAllowShowProgressUI.
     */
    public boolean allowShowProgress = true;
    /**
     * Set true before each load request and by showProgress; reset to false only in onDataUpdated.
     */
    public boolean isRequesting = false;
    /**
     * Selects the checkStatuses filter in getRequest: 0 adds none, 2 asks for "1,2,3", and any
     * other value is sent as its own number.
     */
    public int type;
    public String projectId;

    @Override
    public void setupPresenter() {
        buildComponent().inject(this);
    }

    public boolean isRequesting() {
        return isRequesting;
    }

    /**
     * Synchronized so that concurrent calls cannot interleave the clear and the reload. A null or
     * empty keyword string empties the adapter's data and shows the no-data text without any
     * request; any other value starts a refresh load with the progress bar allowed.
     */
    public synchronized void filterList(final String keywords) {
        // 关键字为空时清空列表并显示无数据提示
        if (TextUtils.isEmpty(keywords)) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            noDataTxt.setVisibility(View.VISIBLE);
        } else {
            if (keywords.contains(",")) {
                String[] arrayIds = keywords.split(",");
                for (MultiItemEntity item : adapter.getData()) {
                    if (item instanceof AlarmListDetailModel.ResultBean) {

                    }
                }

            }
            allowShowProgress = true;
            isRequesting = true;
            presenter.loadRefreshData();
        }
    }


    /**
     * getArguments() is used without a check, so the fragment must be created with a Bundle; a
     * missing "int_key" reads as 0, which selects the unfiltered request in getRequest.
     */
    @Override
    public void initParams() {
        super.initParams();
        AlarmStatusObservable.getInstance().addNotify(this);
        type = getArguments().getInt("int_key");
        projectId = getArguments().getString("string_key");
        dataList = new ArrayList<>();
        // The adapter is built here, before initViewData attaches it to the RecyclerView, so the
        // order initParams then initViewData is required.
        adapter = new AlarmListAdapter(dataList);
        adapter.setDataUpdateListener(this);
    }

    @Override
    public void initEvents() {
        super.initEvents();
        adapter.setOnItemClickListener((adapter, view, position) -> {
        });
        // Swipe-driven loads turn off the separate progress bar; pulling down reloads from the
        // start with loadRefreshData, while reaching the end asks for more with loadRequireData.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                allowShowProgress = false;
                isRequesting = true;
                presenter.loadRequireData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                allowShowProgress = false;
                isRequesting = true;
                presenter.loadRefreshData();
            }
        });


    }

    @Override
    public void initViewData(Bundle savedInstanceState) {
        super.initViewData(savedInstanceState);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        // With both "disable content" options false, the list stays scrollable and clickable while
        // a refresh or load-more is running.
        smartRefreshLayout.setDisableContentWhenLoading(false);
        smartRefreshLayout.setDisableContentWhenRefresh(false);
        smartRefreshLayout.setEnableAutoLoadMore(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getHostActivity());
        feetRecyclerView.setNestedScrollingEnabled(true);
        feetRecyclerView.setLayoutManager(linearLayoutManager);
        feetRecyclerView.setAdapter(adapter);
        // Divider sizes are given in dp and converted to pixels: a 5dp value and two 15dp values,
        // drawn in colour #2E3139.
        feetRecyclerView.addItemDecoration(new ListDividerDecoration(getHostActivity(), 0
                , DensityUtils.dp2px(5f), Color.parseColor("#2E3139"), DensityUtils.dp2px(15f), DensityUtils.dp2px(15f)));
        // The first load goes through loadRequireData with allowShowProgress still at its initial
        // true.
        isRequesting = true;
        presenter.loadRequireData();
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy keeps the observable from notifying a fragment that
        // is being torn down.
        AlarmStatusObservable.getInstance().removeNotify(this);
        super.onDestroy();
    }

    /**
     * After the base class handles the error-reload action, the list is reloaded from the start.
     */
    @Override
    public void onErrorReload() {
        super.onErrorReload();
        isRequesting = true;
        presenter.loadRefreshData();
    }

    public void onStatusEvent(Marker marker) {

    }

    @Override
    public void showDataFlag(boolean dataExist) {
        Logger.d("showDataFlag = " + dataExist);
        if (dataExist) {
            noDataTxt.setVisibility(View.VISIBLE);
        } else {
            noDataTxt.setVisibility(View.GONE);
        }
    }

    @Override
    public void showProgress() {
        // Marks a request in progress even if the presenter shows progress without going through
        // one of this fragment's load calls.
        isRequesting = true;
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public boolean isAllowShowProgressUI() {
        return allowShowProgress;
    }

    @Override
    public AppListAdapter<AlarmListDetailModel.ResultBean> getAdapter() {
        return adapter;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public void onLoadDataEnd(boolean pullToRefresh) {
    }

    /**
     * The adapter's callback after its data changes; this is the one place the in-progress flag is
     * cleared.
     */
    @Override
    public void onDataUpdated() {
        isRequesting = false;
    }

    @Override
    public boolean isAllowDealErrorUI() {
        return true;
    }


    /**
     * A TreeMap keeps the keys sorted. For example type 1 with projectId "p" gives
     * checkStatuses="1", deviceTypes="AHU1001", projectId="p"; type 0 leaves out checkStatuses
     * entirely.
     */
    @Override
    public Map getRequest() {
        Map<String, String> EMPTY_PARAMS = new TreeMap<>();
        EMPTY_PARAMS.put("deviceTypes", "AHU1001");
        EMPTY_PARAMS.put("projectId", this.projectId);
        if (type == 0) {

        } else if (type == 2) {
            EMPTY_PARAMS.put("checkStatuses", "1,2,3");
        } else {
            EMPTY_PARAMS.put("checkStatuses", "" + type);
        }
        return EMPTY_PARAMS;
    }

    /**
     * Unlike filterList, this leaves allowShowProgress at whatever the last load set it to.
     */
    @Override
    public void refresh() {
        isRequesting = true;
        presenter.loadRefreshData();
    }

    @Override
    public void hideNoNetWorkView() {

    }
}
