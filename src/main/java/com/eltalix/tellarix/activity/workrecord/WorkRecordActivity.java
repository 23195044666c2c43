/*
 * Shows a paged operation log for one building. The first page loads when the views are set up,
 * pull-to-refresh reloads from page one, and pull-up asks for the next page. Each request asks for
 * 50 rows of the current pageNumber. Each response is merged into logDetails, the list the adapter
 * shows, and logDetailsByTimeStamp folds rows that share a timestamp into one entry. buildingId
 * and cim come from the launching intent and are reused for every request.
 */
package com.eltalix.tellarix.activity.workrecord;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.BaseActivity;
import com.eltalix.tellarix.model.workrecord.WorkRecordRequestModel;
import com.eltalix.tellarix.model.workrecord.WorkRecordResultModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import app.api.core.ApiClient;
import app.inject.adapter.WorkRecordAdapter;
import app.prefs.AppConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib.base.core.annotation.ContentView;
import lib.base.core.http.HttpSubscriber;
import lib.base.core.http.RequestHelper;
import lib.base.core.util.Logger;
import lib.base.core.util.StringUtils;
import lib.base.core.util.ToastUtils;

import net.talretra.framework.rx.response.CernoHttpCommonResponse;
import net.talretra.framework.rx.view.TitleManager;

@ContentView(R.layout.activity_work_record)
public class WorkRecordActivity extends BaseActivity {

    @BindView(R.id.smart_refresh_layout)
    public SmartRefreshLayout smart_refresh_layout;

    public WorkRecordAdapter adapter;
    @BindView(R.id.recycler_view)
    public RecyclerView recycler_view;
    /**
     * Backing list handed to the adapter in initView. It is changed in place, so the adapter sees
     * new rows after notifyDataSetChanged.
     */
    public List<WorkRecordResultModel.LogDetailDTOListBean> logDetails = new ArrayList<>();
    /**
     * Indexes the same bean objects as logDetails by timestamp, so a later row with a timestamp
     * already seen is merged rather than added.
     */
    public Map<String, WorkRecordResultModel.LogDetailDTOListBean> logDetailsByTimeStamp = new HashMap<>();
    /**
     * One-based page last requested. Refresh resets it, load-more increments it, and a failed
     * load-more steps it back.
     */
    public int pageNumber = 1;

    public int buildingId;
    public String cim;

    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();
        // Without extras, buildingId stays 0 and cim stays null. With extras but missing keys,
        // they fall back to -1 and an empty string.
        if (this.getIntent().getExtras() != null) {
            this.buildingId = this.getIntent().getExtras().getInt("int_key", -1);
            this.cim = this.getIntent().getExtras().getString("string_key", "");
        }
    }

    @Override
    public TitleManager.Builder applyTitleStyle(TitleManager.Builder builder) {
        builder.setTitle("操作日志");
        builder.setBackgroundColorRes(R.color.color_toolbar_bg);
        return builder;
    }

    @Override
    public void initData() {
        super.initData();


        // 设置加载更多
        smart_refresh_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNumber = 1;
                loadWorkRecords(WorkRecordActivity.this.buildingId, WorkRecordActivity.this.cim);
                // The spinner is closed after a fixed 600 ms, whether or not the request has
                // returned.
                smart_refresh_layout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        smart_refresh_layout.finishRefresh();
                    }
                }, 600);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                pageNumber++;
                loadWorkRecords(WorkRecordActivity.this.buildingId, WorkRecordActivity.this.cim);
                smart_refresh_layout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        smart_refresh_layout.finishLoadMore();
                    }
                }, 600);
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        smart_refresh_layout.setEnableRefresh(true);
        smart_refresh_layout.setEnableLoadMore(true);
        // Load-more stays off while the list is shorter than the screen, so a short first page
        // doesn't trigger page two straight away.
        smart_refresh_layout.setEnableLoadMoreWhenContentNotFull(false);
        // The adapter must exist before the first request, since onNext calls notifyDataSetChanged
        // on it.
        recycler_view.setAdapter(adapter = new WorkRecordAdapter(this, logDetails));
        loadWorkRecords(buildingId, cim);
    }


    public final void loadWorkRecords(Integer buildingId, String cim) {
        WorkRecordRequestModel workRecordRequestModel = new WorkRecordRequestModel();
        WorkRecordRequestModel.PageRequestBean page = new WorkRecordRequestModel.PageRequestBean();
        page.setPageSize(50);
        page.setPageNumber(pageNumber);
        // Snapshot of the page this request asked for. onError compares it with the live counter,
        // which later callbacks may have changed.
        final int requestedPage = pageNumber;
        workRecordRequestModel.setPageRequest(page);
        workRecordRequestModel.setBuildingId(buildingId);
        // cim is sent only when non-empty, so a null or empty value leaves it unset in the
        // request.
        if (!StringUtils.isEmpty(cim)) {
            workRecordRequestModel.setCim(cim);
        }

        workRecordRequestModel.setProjectCode(AppConstants.emptyText);
        Logger.log("workRecordRequestModel  " + new Gson().toJson(workRecordRequestModel));
        RequestHelper.subscribe(ApiClient.getInstance().fetchWorkRecords(workRecordRequestModel.toRequestBody()), new HttpSubscriber<CernoHttpCommonResponse<WorkRecordResultModel>>(this) {
            @Override
            public void onError(Throwable e) {
                // Rolls back only a failed load-more whose page is still current. If page 3 fails,
                // the counter returns to 2 and the next pull-up asks for 3 again. A refresh that
                // has already reset the counter to 1 is left alone.
                if (requestedPage > 1 && pageNumber == requestedPage) {
                    pageNumber--;
                }
                super.onError(e);
            }

            @Override
            public void onNext(CernoHttpCommonResponse<WorkRecordResultModel> wokRecordResultModelCernoHttpCommonResponse) {
                super.onNext(wokRecordResultModelCernoHttpCommonResponse);
                if (wokRecordResultModelCernoHttpCommonResponse.isResponseOK()) {
                    // When the counter is 1, the old rows and index are dropped, so a refresh
                    // replaces the list instead of appending to it.
                    if (pageNumber == 1) {
                        logDetailsByTimeStamp.clear();
                        logDetails.clear();
                    }
                    // An empty page marks the end, so the footer shows no more data and further
                    // load-more stops.
                    if (wokRecordResultModelCernoHttpCommonResponse.getData().getLogDetailDTOList().isEmpty()) {
                        smart_refresh_layout.finishLoadMoreWithNoMoreData();
                    }
                    for (WorkRecordResultModel.LogDetailDTOListBean logDetailDTOListBean : wokRecordResultModelCernoHttpCommonResponse.getData().getLogDetailDTOList()) {
                        // Merges by timestamp. If page 1 ended with timestamp T and page 2 starts
                        // with T, page 2's logDTOs are appended to the existing row and no new row
                        // is added.
                        WorkRecordResultModel.LogDetailDTOListBean bean = logDetailsByTimeStamp.get(logDetailDTOListBean.getTimeStamp());
                        if (bean == null) {
                            logDetailsByTimeStamp.put(logDetailDTOListBean.getTimeStamp(), logDetailDTOListBean);
                            logDetails.add(logDetailDTOListBean);
                        } else {
                            bean.getLogDTOs().addAll(logDetailDTOListBean.getLogDTOs());
                        }
                    }
                    adapter.notifyDataSetChanged();
                }

            }
        }.setInterceptor((e) -> {
            // Errors are shown as a toast holding the throwable's message.
            ToastUtils.show(getContext(), e.getMessage());
            return true;
        }));
    }
}
