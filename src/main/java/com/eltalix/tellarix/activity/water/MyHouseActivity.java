/*
 * Lists the houses bound to the stored user in a pull-to-refresh list and opens a bottom dialog
 * for one house, from which the user can select it or unbind it. All list loading goes through
 * loadHouses: on success it replaces the adapter data, and on a non-OK or empty response or an
 * error it switches the state layout to its error view. The retry view, onErrorReload and
 * pull-to-refresh all call loadHouses. Selecting a house, unbinding one, or getting RESULT_OK back
 * from the binding screen each call autoRefresh, which reloads the list through the refresh
 * listener. Selecting and unbinding also post "true" on the "orders_refresh" bus channel.
 */
package com.eltalix.tellarix.activity.water;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.airsaid.statelayout.StateLayout;
import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.BaseActivity;
import com.eltalix.tellarix.model.config.AuthUserInfoModel;
import com.eltalix.tellarix.model.water.WaterHouseDetailModel;
import com.eltalix.tellarix.model.water.WaterHouseModel;
import com.eltalix.tellarix.widget.AnimationRecyclerView;
import com.eltalix.tellarix.widget.waterView.CustomBottomDialog4House;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.ui.adapter.WaterHouseAdapter;
import app.api.core.ApiClient;
import app.prefs.SpPreferences;
import h.p.a.state.ErrorStateView;
import h.p.a.state.StateAdapterBinder;

import java.util.ArrayList;
import java.util.List;

import lib.base.core.annotation.ContentView;
import lib.base.core.http.HttpSubscriber;
import lib.base.core.http.RequestHelper;
import lib.base.core.util.ToastUtils;

import net.talretra.framework.rx.request.CernoHttpCommonRequest;
import net.talretra.framework.rx.response.CernoHttpCommonResponse;
import net.talretra.framework.rx.view.TitleManager;

@ContentView(R.layout.activity_my_house)
public class MyHouseActivity extends BaseActivity {


    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.feetRecyclerView)
    public AnimationRecyclerView feetRecyclerView;

    @BindView(R.id.HouseBindingBtn)
    public Button HouseBindingBtn;
    @BindView(R.id.stateLayout)
    public StateLayout stateLayout;
    public WaterHouseAdapter houseAdapter;
    public CustomBottomDialog4House bottomDialog;
    /**
     * Backs the adapter. loadHouses replaces this reference with the response list and hands that
     * list to the adapter, so the initial empty list is used only until the first successful load.
     */
    public List<WaterHouseModel> houses = new ArrayList<>();

    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();



        // The adapter must be built here because initView attaches this instance to the state
        // layout and the recycler view.
        houseAdapter = new WaterHouseAdapter(R.layout.item_water_house_binding, houses);
        houseAdapter.setOnItemClickListener((quickAdapter, view, position) -> {
            // Calling getBottomDialog() here builds a dialog if none exists yet, only to test
            // isShowing. An open dialog is dismissed before the new detail request, so it is not
            // left on screen behind the rebuilt one.
            if (getBottomDialog().isShowing()) {
                getBottomDialog().dismiss();
            }
            WaterHouseModel model = houseAdapter.getItem(position);
            showHouseDetail(model);
        });
    }

    @Override
    public TitleManager.Builder applyTitleStyle(TitleManager.Builder builder) {
        builder.setBackgroundColor(R.color.color_toolbar_bg);
        builder.setTitle(getResources().getString(R.string.my_house));
        return builder;
    }

    @Override
    public void initData() {
        super.initData();
        // loadHouses ends the refresh indicator itself, so this listener only starts the reload.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            loadHouses();
        });

        HouseBindingBtn.setOnClickListener(view ->{
            Intent intent = new Intent(this, HouseBindingActivity.class);
            // The request code 10024 is matched in onActivityResult to reload the list after a
            // successful binding.
            startActivityForResult(intent, 10024);
        });
    }


    @Override
    public void initView() {
        super.initView();
        stateLayout.addStateTrigger(new StateAdapterBinder(houseAdapter));
        ErrorStateView errorView = stateLayout.getState(ErrorStateView.class);
        // Retry reuses loadHouses, the same path as pull-to-refresh and onErrorReload.
        errorView.setRetryListener(view -> loadHouses());
        smartRefreshLayout.setEnableAutoLoadMore(true);
        feetRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        feetRecyclerView.setAdapter(houseAdapter);
        // The first load runs only after the adapter is attached, so the response has a list to
        // fill.
        loadHouses();
    }

    /**
     * Returns without sending anything when no user info is stored. Otherwise it sends the house
     * id with the user's mobile and id. Only an OK response shows the toast, posts the orders
     * refresh event and reloads the list; nothing in this method runs for a non-OK response.
     */
    public final void selectHouse(String id) {
        final AuthUserInfoModel userInfo = SpPreferences.getInstance().getUserInfo();
        if (userInfo == null) {
            return;
        }
        CernoHttpCommonRequest request = new CernoHttpCommonRequest();
        request.put("id", id);
        request.put("phone", userInfo.getMobile());
        request.put("userId", userInfo.getId());
        RequestHelper.subscribe(ApiClient.getInstance().fetchStringByBody8(request.toRequestBody()), new HttpSubscriber<CernoHttpCommonResponse<String>>(this) {
            @Override
            public void onNext(CernoHttpCommonResponse<String> httpResponse) {
                super.onNext(httpResponse);
                if (httpResponse.isResponseOK()) {
                    ToastUtils.makeText(MyHouseActivity.this, "选择成功").show();
                    LiveEventBus.get("orders_refresh").post("true");
                    smartRefreshLayout.autoRefresh();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request 10024 reloads the list. A cancelled binding leaves it
        // unchanged.
        if(Activity.RESULT_OK == resultCode){
            if(requestCode == 10024){
                smartRefreshLayout.autoRefresh();
            }
        }
    }

    @Override
    public void onErrorReload() {
        super.onErrorReload();
        loadHouses();
    }

    /**
     * Builds the dialog lazily and caches it in bottomDialog; setting the field to null forces the
     * next call to build a new one. Both listeners receive a house id from the dialog. Cancel asks
     * for confirmation before unbindHouse runs, while confirm calls selectHouse straight away.
     */
    public final CustomBottomDialog4House getBottomDialog() {
        if (bottomDialog == null) {
            CustomBottomDialog4House.Builder builder = new CustomBottomDialog4House.Builder();
            builder.setContext(MyHouseActivity.this);
            builder.setCancelListener(id -> showSureDialogWithText("确定解除绑定", () -> unbindHouse(id), "确定"));
            builder.setConfirmListener(id -> {
                selectHouse(id);
            });
            bottomDialog = builder.build();
        }
        return bottomDialog;
    }

    /**
     * Fetches the detail by the tapped model's id. The dialog appears only when the response is OK
     * and carries data; otherwise nothing is shown.
     */
    public final void showHouseDetail(WaterHouseModel model) {
        CernoHttpCommonRequest request = new CernoHttpCommonRequest();
        request.put("id", model.getId());
        RequestHelper.subscribe(ApiClient.getInstance().fetchWaterHouseDetail(request.toRequestBody()), new HttpSubscriber<CernoHttpCommonResponse<WaterHouseDetailModel>>(this) {
            @Override
            public void onNext(CernoHttpCommonResponse<WaterHouseDetailModel> httpResponse) {
                super.onNext(httpResponse);
                if (httpResponse.isResponseOK() && httpResponse.getData() != null) {
                    // rebuild the dialog so it shows the freshly loaded house
                    bottomDialog = null;
                    // The first getBottomDialog() call stores the new instance, so this line and
                    // the next one use the same dialog.
                    getBottomDialog().setHouseDetail(httpResponse.getData());
                    getBottomDialog().show();
                }
            }
        });
    }

    /**
     * Ends any running refresh animation as soon as the request starts, not when the response
     * arrives.
     */
    public final void loadHouses() {
        smartRefreshLayout.finishRefresh();
        RequestHelper.subscribe(ApiClient.getInstance().fetchWaterHouseList(), new HttpSubscriber<CernoHttpCommonResponse<List<WaterHouseModel>>>(this) {
            @Override
            public void onNext(CernoHttpCommonResponse<List<WaterHouseModel>> httpResponse) {
                super.onNext(httpResponse);
                // An OK response with null data is treated the same as a failed one and shows the
                // error state.
                if (httpResponse.isResponseOK() && httpResponse.getData() != null) {
                    houses = httpResponse.getData();
                    houseAdapter.setNewData(houses);
                    houseAdapter.notifyDataSetChanged();
                }else {
                    stateLayout.showState(ErrorStateView.class);
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                stateLayout.showState(ErrorStateView.class);
            }
        }.setShow(true));
    }

    /**
     * Uses the same missing-user early return and request fields as selectHouse, but calls
     * apiService directly and shows no toast. On OK it posts the orders refresh event and reloads
     * the list.
     */
    public final void unbindHouse(String id) {
        final AuthUserInfoModel userInfo = SpPreferences.getInstance().getUserInfo();
        if (userInfo == null) {
            return;
        }
        CernoHttpCommonRequest request = new CernoHttpCommonRequest();
        request.put("id", id);
        request.put("phone", userInfo.getMobile());
        request.put("userId", userInfo.getId());
        RequestHelper.subscribe(ApiClient.getInstance().apiService.unbindWaterHouse(request.toRequestBody()), new HttpSubscriber<CernoHttpCommonResponse<String>>(this) {
            @Override
            public void onNext(CernoHttpCommonResponse<String> httpResponse) {
                super.onNext(httpResponse);
                if (httpResponse.isResponseOK()) {
                    LiveEventBus.get("orders_refresh").post("true");
                    smartRefreshLayout.autoRefresh();
                }
            }
        });
    }
}
