/*
 * Shows a paged list of automatic scenes from the server, with pull-to-refresh and load-more
 * driving the page counter. loadAutoScenes fetches page `page` of size pageSize. It replaces
 * dataList when page is 1 and appends otherwise, updates hasMore and total, and reports the total
 * to the IndexListener under index 0. Tapping a row's arrow opens AddAutoSceneActivity with that
 * scene, and a RESULT_OK return writes the edited scene back at editPosition. Tapping the switch
 * asks the server to flip the scene's status. At startup the unit values are also fetched and the
 * "unit" group entry is stored in preferences.
 */
package com.eltalix.tellarix.fragment.scene;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.smart.AddAutoSceneActivity;
import com.eltalix.tellarix.enums.SceneTypeEnum;
import com.eltalix.tellarix.model.UnitValueModel;
import com.eltalix.tellarix.model.scene.AutoSceneModel;
import com.eltalix.tellarix.model.scene.SceneSummaryResponseModel;
import com.eltalix.tellarix.model.scene.edit.SceneEditHeadModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import app.ui.adapter.SmartSceneAdapter;
import app.prefs.AppConstants;
import app.prefs.SpPreferences;
import app.api.core.ApiClient;
import app.contract.SceneEditListener;
import app.ui.widget.ListDividerDecoration;
import app.adapter.ItemClickListener;
import app.adapter.BaseRecyclerAdapter;
import app.adapter.BaseViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lib.base.core.annotation.ContentView;
import lib.base.core.http.HttpSubscriber;
import lib.base.core.http.RequestHelper;
import lib.base.core.util.DensityUtils;
import lib.base.core.util.Logger;
import lib.base.core.util.StringUtils;

import net.talretra.framework.rx.request.CernoHttpCommonRequest;
import net.talretra.framework.rx.response.CernoHttpCommonResponse;
import net.talretra.framework.rx.view.FeedRootRecyclerView;

/**
 * 功能描述:自动情景
 */

@ContentView(R.layout.fragment_auto_scene)
public class AutoSceneFragment extends SceneFragment implements View.OnClickListener, SceneEditListener {

    /**
     * These fields hide SceneFragment's fields of the same names; AutoSceneFragment_ViewBinding
     * fills these and SceneFragment_ViewBinding fills the parent's.
     */
    @BindView(R.id.recyclerView)
    public FeedRootRecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.noDataTxt)
    public TextView noDataTxt;

    /**
     * Created in initViewData over dataList, so loads change dataList and then notify this
     * adapter.
     */
    public SmartSceneAdapter adapter2;
    public List<AutoSceneModel.ResultBean> dataList = new ArrayList<>();

    public SceneTypeEnum sceneType = SceneTypeEnum.AITYPE;

    /**
     * Page of the next or last request, starting at 1: refresh resets it to 1, load-more raises
     * it, and a failed later page lowers it again.
     */
    public int page = 1;
    public int pageSize = 10;
    public int total = 0;

    /**
     * True while the server reports more pages than the current one; once it is false, load-more
     * makes no request.
     */
    public boolean hasMore = true;

    /**
     * Row opened through its arrow; onActivityResult writes the returned scene back at this index.
     * It is -1 until a row's arrow is tapped.
     */
    public int editPosition = -1;

    /**
     * Optional filter read from the "string_key_1" argument; while it is empty, the list request
     * carries no "cim" field.
     */
    public String cimCode = "";

    /**
     * Returns the server's total element count, not the rows loaded so far; e.g. with 25 scenes
     * and one page of 10 loaded, this returns 25.
     */
    @Override
    public int getItemCount() {
        return total;
    }

    @Override
    public SceneTypeEnum getSceneType() {
        return sceneType;
    }

    /**
     * Overrides the parent without calling it, so the parent's argument reading and adapter setup
     * do not run here. Any exception, such as absent arguments, is printed and cimCode stays
     * empty.
     */
    @Override
    public void initParams() {
        try {
            this.cimCode = getArguments().getString("string_key_1");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initEvents() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced and requested only while hasMore holds; e.g. once page 3 of
                // 3 has loaded, load-more sends nothing.
                if (hasMore) {
                    page++;
                    loadAutoScenes();
                }
                // The spinner is closed after a fixed 1000 ms whether or not the request has
                // returned; the response updates the list whenever it arrives.
                smartRefreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        smartRefreshLayout.finishLoadMore();
                    }
                }, 1000);

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes loadAutoScenes clear dataList before adding, so a
                // refresh replaces the rows instead of appending to them.
                page = 1;

                loadAutoScenes();
                smartRefreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        smartRefreshLayout.finishRefresh();
                    }
                }, 1000);
            }
        });

        adapter2.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, BaseViewHolder holder, View view, final int position) {
                int id = view.getId();
                if (id == R.id.arrowNextImg) {
                    // Remembered so that the scene returned under request code 10002 can replace
                    // this row.
                    editPosition = position;
                    Intent intent = new Intent(getContext(), AddAutoSceneActivity.class);
                    Bundle bundle = new Bundle();
                    // The scene id goes as a string under "string_key" and the whole scene under
                    // "object_key".
                    bundle.putString("string_key", String.valueOf(dataList.get(position).getId()));
                    bundle.putSerializable("object_key", (Serializable) dataList.get(position));
                    intent.putExtras(bundle);
                    AutoSceneFragment.this.startActivityForResult(intent, 10002);
                } else if (id == R.id.btn_switch) {
                    toggleStatus(adapter2.getData().get(position), position);
                }
            }
        });
    }

    /**
     * Also overrides without calling the parent, so only the adapter and divider set up here are
     * used.
     */
    @Override
    public void initViewData(Bundle savedInstanceState) {
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableAutoLoadMore(true);

        adapter2 = new SmartSceneAdapter(getContext(), dataList);
        // Draws a 0.5 dp divider in all_line_color between rows.
        recyclerView.addItemDecoration(new ListDividerDecoration(getHostActivity(), 0, DensityUtils.dpToPx(0.5f), getContext().getResources().getColor(R.color.all_line_color), 0, 0));
        recyclerView.setAdapter(adapter2);

        // Without an IndexListener, the refresh layout is disabled and neither scenes nor unit
        // values are requested.
        if (getListener() == null) {
            smartRefreshLayout.setEnabled(false);
            return;
        }

        loadAutoScenes();
        loadUnitValues();

    }

    @Override
    public void onSummaryLoaded(SceneSummaryResponseModel summary) {

    }

    /**
     * Sends the scene id and the negated status, e.g. a scene with status true sends false; the
     * local flag is flipped only when the server answers OK.
     */
    public final void toggleStatus(final AutoSceneModel.ResultBean resultBean, final int position) {
        CernoHttpCommonRequest commonRequest = new CernoHttpCommonRequest();
        commonRequest.put("id", resultBean.getId());
        commonRequest.put("status", !resultBean.isStatus());
        Logger.debug("commonRequest = " + new Gson().toJson(commonRequest));
        RequestHelper.subscribe(ApiClient.getInstance().fetchStringByBody(commonRequest.toRequestBody()), new HttpSubscriber<CernoHttpCommonResponse<String>>(this) {
            @Override
            public void onNext(CernoHttpCommonResponse<String> response) {
                super.onNext(response);

                if (response.isResponseOK()) {


                    resultBean.setStatus(!resultBean.isStatus());

                }
                // The row is rebound in every outcome, so it reflects the model's status whether
                // or not that status changed.
                adapter2.notifyItemChanged(position);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                adapter2.notifyItemChanged(position);
            }
        }.setShow(true));
    }

    // 按项目分页获取自动情景列表
    public final void loadAutoScenes() {
        // Requests the current page with pageSize rows; only page 1 clears dataList, so later
        // pages append to it.
        CernoHttpCommonRequest commonRequest = new CernoHttpCommonRequest();
        commonRequest.put("projectCode", AppConstants.emptyText);
        // The "cim" field is added only when cimCode is non-empty.
        if (!TextUtils.isEmpty(this.cimCode))
            commonRequest.put("cim", this.cimCode);
        Logger.debug("commonRequest = " + new Gson().toJson(commonRequest));
        RequestHelper.subscribe(ApiClient.getInstance().fetchAutoScenePage(commonRequest.toRequestBody(), page, pageSize), new HttpSubscriber<CernoHttpCommonResponse<AutoSceneModel>>(this) {
            @Override
            public void onNext(CernoHttpCommonResponse<AutoSceneModel> response) {
                super.onNext(response);

                if (!response.isResponseOK())
                    return;
                if (page == 1)
                    dataList.clear();
                // e.g. with totalPages 3, page 2 leaves hasMore true and page 3 sets it false.
                if (response.getData().getTotalPages() > page)
                    hasMore = true;
                else hasMore = false;
                total = response.getData().getTotalElements();
                dataList.addAll(response.getData().getResult());
                adapter2.notifyDataSetChanged();
                // Reports the count under index 0, using the server total rather than the rows
                // shown.
                if (getListener() != null)
                    getListener().onIndexChanged(0, total);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed load-more is asked for again by the next one.
                if (page > 1)
                    page--;
                // After a failure, the listener gets the number of rows already held instead of
                // the server total.
                if (getListener() != null)
                    getListener().onIndexChanged(0, adapter2.getData().size());
            }
        }.setShow(true));
    }

    // 获取单位数值
    public final void loadUnitValues() {
        // Called once from initViewData; its result is only written to preferences and is not used
        // elsewhere in this fragment.
        RequestHelper.subscribe(ApiClient.getInstance().fetchUnitValues(), new HttpSubscriber<CernoHttpCommonResponse<List<UnitValueModel>>>(AutoSceneFragment.this) {
            @Override
            public void onNext(CernoHttpCommonResponse<List<UnitValueModel>> response) {
                super.onNext(response);
                if (response.isResponseOK()) {
                    // unit   = 单位    dictionaryCodeGroup 字典分组
                    for (UnitValueModel u :
                            response.getData()
                    ) {
                        // Stores the entry whose group is "unit" as JSON under "unit_value".
                        // Several matches overwrite it, leaving the last match.
                        if (StringUtils.isEqual(u.getDictionaryCodeGroup(), "unit")) {
                            SpPreferences.getInstance().putString2("unit_value", new Gson().toJson(u));
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }.setShow(true));
    }

    @Override
    public void onConfigChanged(int position, SceneEditHeadModel.ConfigBean configBean) {

    }

    @Override
    public void onSave() {

    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Handles any RESULT_OK return whatever the request code: the scene in "object_key" replaces
     * the row at editPosition. Other results are ignored, and the parent's handler, which would
     * reload the list, is not called.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.debug("intentEditStatus = " + resultCode + "," + requestCode);
        if (resultCode == Activity.RESULT_OK) {
            AutoSceneModel.ResultBean resultBean = (AutoSceneModel.ResultBean) data.getExtras().getSerializable("object_key");
            adapter2.getData().set(editPosition, resultBean);
            adapter2.notifyItemChanged(editPosition);
            return;
        }

    }
}
