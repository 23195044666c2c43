/*
 * Shows one tab of manual scenes for a building, fetching the whole list in one request by
 * building id and scene type code. initParams reads the type, tab index and building from the
 * arguments and creates the adapter; initViewData then wires the list and loads it, and
 * pull-to-refresh reloads it. Tapping a row toggles that scene's status between "0" and "1" on the
 * server. onSummaryLoaded opens the editor, and a RESULT_OK return reloads the list. Each
 * successful load reports the count to the IndexListener under tabIndex and shows card_view when
 * the list is empty.
 */
package com.eltalix.tellarix.fragment.scene;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.smart.EditSceneNewActivity;
import com.eltalix.tellarix.enums.SceneTypeEnum;
import com.eltalix.tellarix.fragment.BaseLazyFragment;
import com.eltalix.tellarix.model.scene.SceneResponseTypeModel;
import com.eltalix.tellarix.model.scene.SceneSummaryResponseModel;
import com.eltalix.tellarix.model.scene.edit.SceneEditHeadModel;
import com.eltalix.tellarix.model.smart.SmartHardProjectFloorShopModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import app.ui.adapter.SceneAdapter;
import app.prefs.AppConstants;
import app.api.core.ApiClient;
import app.contract.SceneEditListener;
import app.contract.IndexListener;
import app.ui.widget.ListDividerDecoration;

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
 * 功能描述:手动情景
 */

@ContentView(R.layout.fragment_scene_layout)
public class SceneFragment extends BaseLazyFragment implements View.OnClickListener, SceneEditListener {

    @BindView(R.id.recyclerView)
    public FeedRootRecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.noDataTxt)
    public TextView noDataTxt;

    /**
     * Empty-state panel: shown while a refresh runs and after any load that returns no scenes.
     */
    @BindView(R.id.card_view)
    public LinearLayout card_view;

    public SceneAdapter adapter;
    public SceneTypeEnum sceneTypeEnum = SceneTypeEnum.CUSTOMETYPE;


    /**
     * The scene type, building and tab position all come from the fragment arguments in
     * initParams.
     */
    public SceneResponseTypeModel sceneTypeModel;
    public SmartHardProjectFloorShopModel floorShop;
    /**
     * Passed to the adapter and used as the index when counts are reported to the listener.
     */
    public int tabIndex;

    /**
     * Counts the rows currently held by the adapter.
     */
    public int getItemCount() {
        return adapter.getData().size();
    }

    public SceneTypeEnum getSceneType() {
        return sceneTypeEnum;
    }

    /**
     * Set by the host through setListener and may be null; loads then skip reporting.
     */
    public IndexListener listener;

    public IndexListener getListener() {
        return this.listener;
    }

    @Override
    public View getCustomLoadingView() {
        View loadingView = LayoutInflater.from(getHostActivity()).inflate(R.layout.default_scene_loading_layout, null);
        ImageView imageView = loadingView.findViewById(R.id.loadImg);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        // Centres the image in the screen height less the status bar and 110 dp, then lifts it by
        // 184 dp. E.g. a 1920 px screen with a 60 px status bar at density 3 gives
        // (1920-60-330)/2-552 = 213 px. Short screens can make this negative.
        int top = (DensityUtils.getScreenHeight() - DensityUtils.getStatusBarHeight(getHostActivity()) - DensityUtils.dpToPx(110)) / 2 - DensityUtils.dpToPx(184);
        layoutParams.topMargin = top;
        imageView.setLayoutParams(layoutParams);
        return loadingView;
    }

    public void setListener(IndexListener listener) {
        this.listener = listener;
    }

    /**
     * Must run before initViewData, which uses the adapter, building and type set here.
     */
    @Override
    public void initParams() {
        super.initParams();
        sceneTypeModel = (SceneResponseTypeModel) getArguments().getSerializable("serial_scene_type_space");
        tabIndex = getArguments().getInt("int_key");
        floorShop = (SmartHardProjectFloorShopModel) getArguments().getSerializable("serial_key");
        List<SceneSummaryResponseModel> serials = new ArrayList<>();
        // The adapter starts on an empty list, which loadScenes clears and refills in place.
        adapter = new SceneAdapter(R.layout.item_smart_scene_layout, serials);
        adapter.setClickListener(this);
        adapter.setResponseType(sceneTypeModel);
    }

    @Override
    public void initEvents() {
        super.initEvents();
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The empty panel stays visible until a successful load decides its state.
                card_view.setVisibility(View.VISIBLE);
                loadScenes();
            }
        });
    }

    @Override
    public void initViewData(Bundle savedInstanceState) {
        super.initViewData(savedInstanceState);
        // Replaces the CUSTOMETYPE default with the "enum_key" argument.
        sceneTypeEnum = (SceneTypeEnum) getArguments().getSerializable("enum_key");
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableAutoLoadMore(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        recyclerView.addItemDecoration(new ListDividerDecoration(getHostActivity(), 0, DensityUtils.dpToPx(0.5f), getContext().getResources().getColor(R.color.all_line_color), 0, 0));

        recyclerView.setAdapter(adapter);
        adapter.setPosition(tabIndex);
        // Any tap on a row toggles that scene's status instead of opening it.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                toggleSceneStatus(adapter.getData().get(position), position);
            }
        });
        loadScenes();
    }

    /**
     * Sends "1" when the status is "0" and "0" for any other value, e.g. "1" becomes "0".
     */
    public final void toggleSceneStatus(final SceneSummaryResponseModel summary, final int position) {
        CernoHttpCommonRequest commonRequest = new CernoHttpCommonRequest();
        commonRequest.put("id", summary.getSceneId());
        commonRequest.put("status", StringUtils.isEqual(summary.getStatus(), "0") ? "1" : "0");
        RequestHelper.subscribe(ApiClient.getInstance().fetchStringByBody10(commonRequest.toRequestBody()), new HttpSubscriber<CernoHttpCommonResponse<String>>(this) {
            @Override
            public void onNext(CernoHttpCommonResponse<String> response) {
                super.onNext(response);
                if (response.isResponseOK()) {
                    // The local status is flipped by the same rule only on an OK answer; the row
                    // is redrawn either way.
                    summary.setStatus(StringUtils.isEqual(summary.getStatus(), "0") ? "1" : "0");
                }
                adapter.notifyItemChanged(position);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                adapter.notifyItemChanged(position);
            }
        }.setShow(true));
    }

    /**
     * Opens the editor with the building, the scene and the marker "APP" under "TypeModel", using
     * request code 10002.
     */
    @Override
    public void onSummaryLoaded(SceneSummaryResponseModel summary) {
        Logger.debug("intentEditStatus = ");
        Intent intent = new Intent(getHostActivity(), EditSceneNewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("default_project", floorShop);
        bundle.putSerializable("serial_key", summary);
        bundle.putSerializable("TypeModel", "APP");
        intent.putExtras(bundle);
        startActivityForResult(intent, 10002);
    }


    /**
     * Calls the base handler first, then reloads the whole list on RESULT_OK for any request code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.debug("intentEditStatus = " + resultCode + "," + requestCode);
        if (resultCode == Activity.RESULT_OK) {
            loadScenes();

            return;
        }
    }


    @Override
    public void onConfigChanged(int position, SceneEditHeadModel.ConfigBean configBean) {

    }

    @Override
    public void onSave() {

    }

    @Override
    public void onClick(View v) {

        // Reads the clicked view's id and does nothing with it.
        v.getId();

    }

    /**
     * Fetches every scene for the building and type code in one request; the refresh spinner is
     * closed here on both success and failure.
     */
    public final void loadScenes() {
        CernoHttpCommonRequest commonRequest = new CernoHttpCommonRequest();
        commonRequest.put("buildingId", floorShop.getId());
        commonRequest.put("projectCode", AppConstants.emptyText);
        commonRequest.put("type", sceneTypeModel.getCode());
        RequestHelper.subscribe(ApiClient.getInstance().fetchSceneSummaries(commonRequest.toRequestBody()), new HttpSubscriber<List<SceneSummaryResponseModel>>(this) {
            @Override
            public void onNext(List<SceneSummaryResponseModel> response) {
                super.onNext(response);

                if (SceneFragment.this.listener != null)
                    SceneFragment.this.listener.onIndexChanged(tabIndex, response.size());
                smartRefreshLayout.finishRefresh();
                // Clears and refills the adapter's own list, so the adapter keeps the same list
                // instance.
                adapter.getData().clear();
                adapter.getData().addAll(response);
                adapter.notifyDataSetChanged();
                card_view.setVisibility(response.size() == 0 ? View.VISIBLE : View.GONE);

            }

            @Override
            public void onError(Throwable e) {
                // On failure, the rows and card_view stay as they were.
                super.onError(e);
                smartRefreshLayout.finishRefresh();

            }
        }.setShow(false).setErrorUIReference(this));
    }

    /**
     * Opts in to the base fragment's error handling, which setErrorUIReference(this) in loadScenes
     * ties to this fragment.
     */
    @Override
    public boolean isAllowDealErrorUI() {
        return true;
    }

    @Override
    public boolean isAllowShowProgressUI() {
        return true;
    }

    /**
     * A retry from the error view runs loadScenes again after the base handler.
     */
    @Override
    public void onErrorReload() {
        super.onErrorReload();
        loadScenes();
    }

}
