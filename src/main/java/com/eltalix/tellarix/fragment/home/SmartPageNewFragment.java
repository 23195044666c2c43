/*
 * Drives the smart-device home page. It shows buildings (projects) with a horizontal floor strip,
 * a horizontal space strip and a vertical list of device groups, each group tied to a space id.
 * The presenter's view callbacks (showFloorsAndEquipments, showFloors, showEquipments,
 * showEquipmentStatus) rebuild the three adapters and the sticky group header. User taps on
 * floors, spaces, filters and devices read the shared selection state (projectIndex, the floor
 * position, selectedSpaceId, categoryCode) into requests for the presenter or the API client.
 * While the page is resumed, a timer re-requests the device list every three seconds once floors
 * and groups are loaded, and scroll listeners keep the space strip and the list in step.
 */
package com.eltalix.tellarix.fragment.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hedan.textdrawablelibrary.TextViewDrawable;
import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.MainActivity;
import com.eltalix.tellarix.activity.calendar.CalendarControlActivity;
import com.eltalix.tellarix.activity.config.ScanLoginSuccessActivity;
import com.eltalix.tellarix.activity.smart.EditChangeReplaceSceneActivity;
import com.eltalix.tellarix.activity.smart.LightSensorActivity;
import com.eltalix.tellarix.activity.smart.MovementSensorActivity;
import com.eltalix.tellarix.activity.smart.SmartGatewayActivity;
import com.eltalix.tellarix.activity.smart.TemAndHumSensorActivity;
import com.eltalix.tellarix.activity.smart.detail.AhuValueDetailActivity;
import com.eltalix.tellarix.activity.smart.detail.AirSupplyValueDetailActivity;
import com.eltalix.tellarix.activity.smart.detail.AreaLightingValueDetailActivity;
import com.eltalix.tellarix.activity.smart.detail.CollectingWellValueDetailActivity;
import com.eltalix.tellarix.activity.smart.detail.PatrolRobotDetailActivity;
import com.eltalix.tellarix.activity.smart.detail.PauValueDetailActivity;
import com.eltalix.tellarix.activity.smart.detail.SmartAirConditionerDetailActivity;
import com.eltalix.tellarix.activity.smart.detail.SmartCurtainDetailActivity;
import com.eltalix.tellarix.activity.smart.detail.SmartKKDetailActivity;
import com.eltalix.tellarix.activity.smart.detail.SmartRadarDetailActivity;
import com.eltalix.tellarix.activity.smart.detail.SmartSocketActivity;
import com.eltalix.tellarix.activity.smart.detail.SmartSwitchDetailActivity;
import com.eltalix.tellarix.activity.smart.detail.SmartWsensDetailActivity;
import com.eltalix.tellarix.activity.tuya.TuyaEquipmentSearchActivity;
import com.eltalix.tellarix.activity.workrecord.WorkRecordActivity;
import com.eltalix.tellarix.app.App;
import com.eltalix.tellarix.fragment.BaseMvpFragment;
import com.eltalix.tellarix.fragment.CommonDialog;
import com.eltalix.tellarix.model.EventBusModel;
import com.eltalix.tellarix.model.hard.EquipmentTypeModel;
import com.eltalix.tellarix.model.hard.SmartCommandRequestModel;
import com.eltalix.tellarix.model.smart.SmartHardEquipmentDetailModel;
import com.eltalix.tellarix.model.smart.SmartHardEquipmentModel;
import com.eltalix.tellarix.model.smart.SmartHardProjectFloorShopModel;
import com.eltalix.tellarix.widget.CustomBottomSwitchDialog;
import com.eltalix.tellarix.widget.SmartHouseDividerDecorate;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.recyclerview.widget.ItemTouchHelper;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.ui.adapter.FloorTreeAdapter;
import app.ui.adapter.SmartHardEquipmentAdapter;
import app.ui.adapter.HouseSpaceAdapter;
import app.ui.adapter.SpaceAdapter;
import app.contract.FloorShopView;
import app.contract.SmartHardEquipmentListener;
import app.dialog.timepicker.ListUtils;
import app.dialog.timepicker.PickerDialogs;
import app.dialog.timepicker.WifiUtil;
import app.presenter.HardwareControlPresenter;
import app.api.core.ApiClient;
import app.prefs.AppConstants;
import app.prefs.SpPreferences;
import app.ui.widget.BottomChoiceDialog;
import app.ui.widget.ListDividerDecoration;
import app.ui.widget.SpaceDragCallback;
import app.view.SmartHardView;
import app.inject.home.SmartPageNewConsumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import lib.base.core.annotation.ContentView;
import lib.base.core.http.HttpSubscriber;
import lib.base.core.http.RequestHelper;
import lib.base.core.util.Logger;
import lib.base.core.util.StringUtils;
import lib.base.core.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import net.talretra.framework.rx.request.CernoHttpCommonRequest;
import net.talretra.framework.rx.response.CernoHttpCommonResponse;
import net.talretra.framework.rx.view.FeedRootRecyclerView;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * Serves as view for HardwareControlPresenter and as device-list listener, so most public
 * overrides are callbacks. The presenter hands data to the show* methods, and user input on
 * devices arrives through onItemChecked, onItemClick, onItemSwitched and onItemStateChanged.
 * onPositionChanged and onEquipmentLoaded are also called from the sticky head that bindDeviceHead
 * wires up.
 */
@ContentView(R.layout.fragment_air_port_smart)
public class SmartPageNewFragment extends BaseMvpFragment<HardwareControlPresenter> implements
        View.OnClickListener, SmartHardEquipmentListener, SmartHardView, FloorShopView {

    /**
     * Floor strip. Position 0 means no floor filter throughout: loadDevices sends -1 for it, and
     * the request builders leave floorId out.
     */
    @BindView(R.id.floorRecyclerView)
    public FeedRootRecyclerView floorRecyclerView;
    /**
     * List of device groups. Its scroll listener drives both the sticky head and the space strip.
     */
    @BindView(R.id.equipmentRecyclerView)
    public FeedRootRecyclerView equipmentRecyclerView;
    /**
     * Scene label in the sticky head. Tapping it opens the scene chooser for the group currently
     * bound to the head.
     */
    @BindView(R.id.operationTxt)
    public TextViewDrawable operationTxt;
    /**
     * One-click on/off icon in the head. Its image follows the bound group's open state.
     */
    @BindView(R.id.iv_operation)
    public ImageView iv_operation;
    @BindView(R.id.iv_plus)
    public ImageView iv_plus;
    @BindView(R.id.iv_more)
    public ImageView iv_more;
    @BindView(R.id.allEquipmentTxt)
    public TextView allEquipmentTxt;
    @BindView(R.id.allEquipmentImg)
    public ImageView allEquipmentImg;
    @BindView(R.id.projectNameTxt)
    public TextView projectNameTxt;
    @BindView(R.id.equipmentNumTxt)
    public TextView equipmentNumTxt;
    /**
     * Space strip for the selected floor. Tab position 0 pairs with selectedSpaceId "0".
     */
    @BindView(R.id.houseRecyclerView)
    public FeedRootRecyclerView houseRecyclerView;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    /**
     * Shown when a device-list response holds no groups.
     */
    @BindView(R.id.no_data_layout)
    public LinearLayout no_data_layout;
    /**
     * Project-level empty state. Its text switches between a no-records message and the no-project
     * message from event code 2022.
     */
    @BindView(R.id.nodata_linear)
    public LinearLayout nodata_linear;
    @BindView(R.id.notPermission_linear)
    public LinearLayout notPermission_linear;

    @BindView(R.id.nodata_tv)
    public TextView nodata_tv;
    @BindView(R.id.notPermission_tv)
    public TextView notPermission_tv;

    @BindView(R.id.shopNameTxt)
    public TextView shopNameTxt;
    /**
     * Sticky header overlaying the top of the device list. bindDeviceHead fills it, and onScrolled
     * moves it with setY.
     */
    @BindView(R.id.head)
    public ConstraintLayout head;

    /**
     * Backs the space popup. The same instance is cleared and refilled each time the popup opens.
     */
    public SpaceAdapter spaceAdapter;
    public SmartHardEquipmentAdapter equipmentAdapter;
    /**
     * Holds whichever popup opened last, either the plus menu or the space list. Their click
     * handlers dismiss it through this field.
     */
    public PopupWindow popupWindow;
    public HouseSpaceAdapter houseAdapter;
    public FloorTreeAdapter floorAdapter;
    /**
     * Index into projectList of the building in use. Every request builder calls
     * projectList.get(projectIndex), so projectList must be set by showFloorsAndEquipments before
     * any of them run.
     */
    public int projectIndex = 0;
    /**
     * Device category filter. Empty means all categories, in which case list requests send the
     * equipmentType_1 array instead.
     */
    public String categoryCode = "";
    public BottomChoiceDialog sceneSelectDialog;
    public SceneAdapter sceneAdapter;
    /**
     * Last dialog built by createSwitchDialog. Its button handlers and sendCommand read the key
     * list back through this field.
     */
    public CustomBottomSwitchDialog switchDialog;
    public List<SmartHardProjectFloorShopModel> projectList;
    /**
     * Polling timer. At most one is live because startPolling cancels the previous timer before
     * making a new one.
     */
    public Timer refreshTimer;
    /**
     * Built on first open of the building picker, then reused with a refreshed name list.
     */
    public com.bigkoo.pickerview.view.OptionsPickerView projectPicker;
    /**
     * Created only when the space popup opens on a floor other than position 0. showViewHolder
     * starts drags through it.
     */
    public ItemTouchHelper itemTouchHelper;
    /**
     * Set true when the user picks a space tab directly, so showEquipmentStatus then recounts only
     * the selected tab. Floor, category and project changes clear it.
     */
    public boolean houseSelected;
    /**
     * Height of the sticky head, captured on each scroll-state change. onScrolled compares the
     * next group's top against it.
     */
    public int headHeight;
    public Vibrator vibrator;
    public LinearLayoutManager equipmentLayoutManager;
    /**
     * When true, the next non-empty status response or combined load recounts space device numbers
     * through refreshSpaceCounts, then drops back to false. Project changes and event code 200 set
     * it again.
     */
    public boolean needsReload = true;

    /**
     * Id of the space in focus, as a string. "0" goes with the first tab, and "-1" comes from the
     * synthetic unassigned entry in the space popup.
     */
    public String selectedSpaceId = "0";
    /**
     * dragging is true only while the user drags the list. allOpen mirrors setRefreshing and picks
     * the one-click label and status. scrollReady is cleared before a popup-driven scroll and set
     * again by the next onScrolled.
     */
    public boolean dragging = false, allOpen, scrollReady;
    /**
     * Adapter position of the group bound to the sticky head. Status responses and scroll events
     * rebind the head from it.
     */
    public int topPosition = 0;

    /**
     * Receives the timer's message 1 and calls loadDevices on this handler's looper. TimerTask.run
     * itself executes on the timer's background thread.
     */
    @SuppressLint("HandlerLeak")
    public Handler pollHandler = new Handler() {
        @Override
        public void dispatchMessage(@NonNull Message msg) {
            super.dispatchMessage(msg);
            if (msg.what == 1) {
                // Polls only once both floors and device groups exist, so a page that never loaded
                // does not keep sending list requests.
                if (floorAdapter.getData().size() > 0 && equipmentAdapter.getData().size() > 0) {
                    // false marks a background refresh rather than a pull-to-refresh. The flag is
                    // passed through to the presenter.
                    loadDevices(false);
                }
            }
        }
    };

    @Override
    public void onLazyPrepare() {
        super.onLazyPrepare();
        setStatusBarColor();
    }

    @Override
    public boolean isAllowDealErrorUI() {
        return true;
    }

    @Override
    public boolean isAllowShowProgressUI() {
        return true;
    }


    /**
     * Restarts polling: cancels any running timer, then posts message 1 at once and again every
     * 3000 ms. Called from onResume and after each showEquipments response, so a response
     * immediately queues the next tick.
     */
    public final void startPolling() {
        if (refreshTimer != null)
            refreshTimer.cancel();
        refreshTimer = new Timer();
        refreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                pollHandler.sendEmptyMessage(1);
            }
        }, 0, 3000);
    }

    /**
     * Cancels the timer and drops the reference. Messages already posted to pollHandler are still
     * delivered, which is why onDestroy also clears the handler's queue.
     */
    public final void stopPolling() {
        if (refreshTimer != null)
            refreshTimer.cancel();
        refreshTimer = null;
    }

    @Override
    public void setupPresenter() {
         buildComponent().inject(this);
    }

    /**
     * Ends the pull-to-refresh animation; no other loading indicator is shown here.
     */
    @Override
    public void showLoading() {
        smartRefreshLayout.finishRefresh();
    }

    /**
     * Creates every adapter with an empty list before initViewData attaches them, and registers
     * for EventBus events, which onDestroy undoes. It resets the static
     * SmartHardEquipmentAdapter.count to 0 so the allEquipmentImg toggle in onClick starts from 0.
     */
    @Override
    public void initParams() {
        super.initParams();
        EventBus.getDefault().register(this);
        vibrator = (Vibrator) getHostActivity().getSystemService(Context.VIBRATOR_SERVICE);

        ArrayList<SmartHardProjectFloorShopModel.TreeVosBean> floorTrees = new ArrayList<>();
        floorAdapter = new FloorTreeAdapter(R.layout.item_smart_hard_floor_layout, floorTrees);

        ArrayList<SmartHardProjectFloorShopModel.TreeVosBean.TreeVosSpaceBean> spaceTrees = new ArrayList<>();
        SmartHardEquipmentAdapter.count = 0;
        houseAdapter = new HouseSpaceAdapter(R.layout.item_smart_hard_house_floor_layout, spaceTrees);

        spaceAdapter = new SpaceAdapter(R.layout.item_space_popup_layout, new ArrayList<>(),false, this);

        ArrayList<SmartHardEquipmentModel> models = new ArrayList<>();
        equipmentAdapter = new SmartHardEquipmentAdapter(models, getHostActivity());
        equipmentAdapter.setListener(this);

        sceneAdapter = new SceneAdapter(R.layout.custom_bottom_item, new ArrayList<>());
    }

    /**
     * Guards against a call before setupPresenter has injected the presenter.
     */
    public void reloadPresenterData() {
        if (presenter != null)
            presenter.loadFloorsAndEquipment();
    }

    /**
     * Applies a scene to one group's space with two requests. commonRequest carries the building,
     * space and scene. devicesRequest describes the list to reload afterwards, using the same
     * floor and category filters as the list.
     */
    public final void sendSceneCommand(SmartHardEquipmentModel model, SmartHardEquipmentModel.SceneListBean sceneListBean) {
        CernoHttpCommonRequest commonRequest = new CernoHttpCommonRequest();
        commonRequest.put("projectCode", AppConstants.emptyText);
        commonRequest.put("buildingId", projectList.get(projectIndex).getId());
        // The handle entry, which is the manual mode, sends an empty sceneId, the same value
        // requestManualMode sends.
        commonRequest.put("sceneId", sceneListBean.isHandle() ? "" : sceneListBean.getId());
        commonRequest.put("spaceId", model.getSpaceId());

        CernoHttpCommonRequest devicesRequest = new CernoHttpCommonRequest();
        devicesRequest.put("buildingId", projectList.get(projectIndex).getId());
        devicesRequest.put("projectCode", AppConstants.emptyText);
        // Floor position 0 means all floors, so floorId is sent only for a later position that is
        // still inside the floor list.
        if (floorAdapter.getSelectedPosition() > 0 && floorAdapter.getData().size() > floorAdapter.getSelectedPosition())
            devicesRequest.put("floorId", floorAdapter.getData().get(floorAdapter.getSelectedPosition()).getId());
        // A chosen category goes as a one-element array; otherwise the whole equipmentType_1
        // resource array is sent. JSONArray's array constructor throws JSONException only for a
        // non-array argument, and a String[] never triggers it.
        if (!TextUtils.isEmpty(categoryCode))
            devicesRequest.put("categoryCodeList", new JSONArray().put(categoryCode));
        else
            try {
                devicesRequest.put("categoryCodeList", new JSONArray(getResources().getStringArray(R.array.equipmentType_1)));
            } catch (JSONException e) {
                e.printStackTrace();
            }

        // Both requests go to the presenter together; the reload uses the second one after the
        // first has been applied.
        presenter.refreshEquipments(commonRequest, devicesRequest);
    }

    /**
     * Wires clicks, list selection and scroll handling. It relies on initParams having created the
     * adapters first.
     */
    @Override
    public void initEvents() {
        super.initEvents();
        allEquipmentTxt.setOnClickListener(this);
        projectNameTxt.setOnClickListener(this);
        allEquipmentImg.setOnClickListener(this);
        iv_plus.setOnClickListener(this);
        iv_more.setOnClickListener(this);
        notPermission_tv.setOnClickListener(this);
        // Load-more is enabled, but onLoadMore immediately reports no more data, so only
        // pull-to-refresh triggers a request.
        smartRefreshLayout.setEnableAutoLoadMore(true);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadDevices(true);
            }
        });
        // Switching floors fills the space strip with the new floor's spaces, selects the first
        // tab, scrolls both lists to the top and reloads. Tapping the floor that is already
        // selected only clears houseSelected.
        floorAdapter.setOnItemClickListener((adapter, view, position) -> {
            houseSelected = false;
            if (floorAdapter.getSelectedPosition() != position) {
                floorAdapter.setSelectedPosition(position);
                houseAdapter.getData().clear();
                List<SmartHardProjectFloorShopModel.TreeVosBean.TreeVosSpaceBean> treeVosSpaceBeans = floorAdapter.getData().get(position).getAllTreeVosSpace();
                // An empty floor still gets one zero-count placeholder tab, so the strip keeps a
                // position 0 to select.
                if (treeVosSpaceBeans != null && treeVosSpaceBeans.size() == 0) {//空楼层
                    SmartHardProjectFloorShopModel.TreeVosBean.TreeVosSpaceBean allSpace = new SmartHardProjectFloorShopModel.TreeVosBean.TreeVosSpaceBean();
                    allSpace.setDeviceNum(0);
                    allSpace.setName("全部");
                    treeVosSpaceBeans.add(allSpace);
                }
                houseAdapter.getData().addAll(treeVosSpaceBeans);
                houseAdapter.setSelectedPosition(0);
                selectedSpaceId = "0";
                houseAdapter.notifyDataSetChanged();
                ((LinearLayoutManager) equipmentRecyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                ((LinearLayoutManager) houseRecyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                loadDevices(true);
            }
        });
        // Selecting a space tab centres it and scrolls the device list to a group of that space.
        // Tab 0 scrolls back to the top.
        houseAdapter.setOnItemClickListener((adapter, view, position) -> {
            houseSelected = true;
            if (houseAdapter.getSelectedPosition() != position) {
                houseAdapter.setSelectedPosition(position);
                selectedSpaceId = houseAdapter.getData().get(position).getId() + "";
                ListUtils.centerOnPosition(houseRecyclerView, position);
                if (position == 0)
                    ListUtils.scrollToPosition(equipmentRecyclerView, 0);
                else {
                    // The start value is the layout manager's findFirstVisibleItemPosition() result, which is kept when no
                    // group matches. The loop does not break, so the last group with this spaceId
                    // wins.
                    int selectPosition = ((LinearLayoutManager) equipmentRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    for (SmartHardEquipmentModel devicesBean : equipmentAdapter.getData())
                        if (devicesBean.getSpaceId().equals(selectedSpaceId))
                            selectPosition = equipmentAdapter.getData().indexOf(devicesBean);

                    ListUtils.scrollToPosition(equipmentRecyclerView, selectPosition);
                }
            }
        });

        // Keeps the sticky head and the selected space tab in step with the device list.
        equipmentRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Read on each state change because a view's height is 0 until it has been laid
                // out. onScrolled uses the latest value.
                headHeight = head.getHeight();
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    dragging = true;
                }
                // When scrolling stops, the head is rebound to the first visible group. If a
                // specific space is selected but the top group belongs to another space, the list
                // then moves on to that space's first group.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    dragging = false;
                    topPosition = equipmentLayoutManager.findFirstVisibleItemPosition();
                    if (topPosition >= 0 && equipmentAdapter.getData().size() > topPosition) {
                        bindDeviceHead(equipmentAdapter.getData().get(topPosition), topPosition);
                    }

                    int firstVisibleItemPosition = equipmentLayoutManager.findFirstVisibleItemPosition();
                    if (!selectedSpaceId.equals("0") && !equipmentAdapter.getData().get(firstVisibleItemPosition).getSpaceId().equals(selectedSpaceId)) {
                        int selectPosition = 0;
                        for (SmartHardEquipmentModel devicesBean : equipmentAdapter.getData())
                            if (devicesBean.getSpaceId().equals(selectedSpaceId)) {
                                selectPosition = equipmentAdapter.getData().indexOf(devicesBean);
                                break;
                            }
                        //滑动设备列表到选中空间
                        if (selectPosition > equipmentRecyclerView.getChildAdapterPosition(equipmentRecyclerView.getChildAt(0)) && equipmentRecyclerView.canScrollVertically(1))
                            ListUtils.scrollToPosition(equipmentRecyclerView, selectPosition);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e("onScrolled", "。。。。。。。。。。。。。。.......");

                //悬浮标签绑定数据
                View secondView = equipmentLayoutManager.findViewByPosition(topPosition + 1);
                // Push effect for the sticky head. When the next group's top reaches the head's
                // bottom and the current group is flagged isTop, the head shifts up by the
                // overlap. Example: headHeight 120 and next top 80 give setY(-40). Otherwise the
                // first visible group is rebound at Y 0.
                if (secondView != null) {
                    if (secondView.getTop() <= headHeight && topPosition >= 0 && equipmentAdapter.getData().get(topPosition).isTop()) {
                        bindDeviceHead(equipmentAdapter.getData().get(topPosition), topPosition);

                        head.setY(-(headHeight - secondView.getTop()));
                    } else {
                        topPosition = equipmentLayoutManager.findFirstVisibleItemPosition();
                        head.setY(0);
                        bindDeviceHead(equipmentAdapter.getData().get(topPosition), topPosition);
                    }

                    // Rebinds when the first visible position has moved past topPosition without
                    // the branch above catching it, for example after a fast fling.
                    if (topPosition != equipmentLayoutManager.findFirstVisibleItemPosition()) {
                        topPosition = equipmentLayoutManager.findFirstVisibleItemPosition();
                        head.setY(0);
                        bindDeviceHead(equipmentAdapter.getData().get(topPosition), topPosition);
                    }
                }

                // Only user drags move the space strip, so the scroll started by a tab tap does
                // not reselect tabs on the way.
                if (dragging) {
                    int firstVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    if (firstVisibleItemPosition >= 0) {
                        selectedSpaceId = equipmentAdapter.getData().get(firstVisibleItemPosition).getSpaceId();//获取当前可见item的spaceID，然后再滑动到指定的item上
                        // For group space id "0" the strip is left unchanged. Otherwise the last
                        // tab whose id matches is selected and centred, and the current tab stays
                        // when none matches.
                        if (!selectedSpaceId.equals("0")) {
                            int selectPosition = houseAdapter.getSelectedPosition();
                            for (SmartHardProjectFloorShopModel.TreeVosBean.TreeVosSpaceBean devicesBean : houseAdapter.getData())
                                if (String.valueOf(devicesBean.getId()).equals(selectedSpaceId))
                                    selectPosition = houseAdapter.getData().indexOf(devicesBean);

                            houseAdapter.setSelectedPosition(selectPosition);
                            ListUtils.centerOnPosition(houseRecyclerView, selectPosition);
                        }
                    }
                }
                scrollReady = true;
            }
        });

        // Picking a scene closes the chooser first, then applies the scene to the group that
        // onPositionChanged stored on the adapter.
        sceneAdapter.setOnItemClickListener((adapter, view, position) -> {
            sceneSelectDialog.dismiss();
            sendSceneCommand(sceneAdapter.getModel(), sceneAdapter.getData().get(position));
        });
    }

    /**
     * Switches one device's space to manual mode. It uses the same two-request shape as
     * sendSceneCommand with an empty sceneId and is reached from the switchDevice prompt.
     */
    public final void requestManualMode(SmartHardEquipmentModel.ListBean itemModel) {
        CernoHttpCommonRequest commonRequest = new CernoHttpCommonRequest();
        commonRequest.put("projectCode", AppConstants.emptyText);
        commonRequest.put("buildingId", projectList.get(projectIndex).getId());
        commonRequest.put("sceneId", "");
        commonRequest.put("spaceId", itemModel.getSpaceId());

        CernoHttpCommonRequest devicesRequest = new CernoHttpCommonRequest();
        devicesRequest.put("buildingId", projectList.get(projectIndex).getId());
        devicesRequest.put("projectCode", AppConstants.emptyText);
        if (floorAdapter.getSelectedPosition() > 0 && floorAdapter.getData().size() > floorAdapter.getSelectedPosition())
            devicesRequest.put("floorId", floorAdapter.getData().get(floorAdapter.getSelectedPosition()).getId());
        if (!TextUtils.isEmpty(categoryCode))
            devicesRequest.put("categoryCodeList", new JSONArray().put(categoryCode));
        else
            try {
                devicesRequest.put("categoryCodeList", new JSONArray(getResources().getStringArray(R.array.equipmentType_1)));
            } catch (JSONException e) {
                e.printStackTrace();
            }

        // The reload request again follows the current floor and category filters.
        presenter.refreshEquipments(commonRequest, devicesRequest);
    }

    /**
     * Shows the project empty state with the no-records text, posted to the UI thread. If the
     * state is already visible its text is left alone, so the no-project message from event 2022
     * is not overwritten.
     */
    @Override
    public void hideLoading() {
        getActivity().runOnUiThread(() -> {
            if (nodata_linear.getVisibility() == View.GONE) {
                nodata_linear.setVisibility(View.VISIBLE);
                nodata_tv.setText("此项目暂无数据记录");
            }
        });
    }

    /**
     * Builds a fresh per-device switch dialog and stores it in switchDialog before returning it.
     * All-on and all-off send one command per key listed in the dialog, each with the value that
     * getSwitchValueByCode returns for on or off. Tapping a single key sends its opposite value,
     * and every send vibrates for one second.
     */
    @SuppressLint("MissingPermission")
    public final CustomBottomSwitchDialog createSwitchDialog(SmartHardEquipmentModel.ListBean itemModel) {
        CustomBottomSwitchDialog.Builder builder = new CustomBottomSwitchDialog.Builder();
        builder.setContext(getHostActivity());
        builder.setDevice(itemModel);
        builder.setAllOnClickListener(view -> {
            SmartCommandRequestModel requestModel = new SmartCommandRequestModel();
            // The key list is read at click time from switchDialog, which already holds this
            // dialog because build's result is assigned before show is called.
            List<SmartHardEquipmentModel.ListBean.DeviceItemsBean> deviceItems = switchDialog.getAdapter().getData();
            List<SmartCommandRequestModel.SmartEquipmentModel> equipments = new ArrayList<>();
            for (SmartHardEquipmentModel.ListBean.DeviceItemsBean deviceItem : deviceItems) {
                equipments.add(new SmartCommandRequestModel.SmartEquipmentModel(itemModel.getCim(), deviceItem.getItemCode(), 10,
                        deviceItem.getSwitchValueByCode(true)));
            }
            requestModel.setList(equipments);
            presenter.sendCommand(requestModel);
            vibrator.vibrate(1000);
        });
        builder.setAllOffClickListener(view -> {
            SmartCommandRequestModel requestModel = new SmartCommandRequestModel();
            List<SmartHardEquipmentModel.ListBean.DeviceItemsBean> deviceItems = switchDialog.getAdapter().getData();
            List<SmartCommandRequestModel.SmartEquipmentModel> equipments = new ArrayList<>();
            for (SmartHardEquipmentModel.ListBean.DeviceItemsBean deviceItem : deviceItems) {
                equipments.add(new SmartCommandRequestModel.SmartEquipmentModel(itemModel.getCim(), deviceItem.getItemCode(), 10,
                        deviceItem.getSwitchValueByCode(false)));
            }
            requestModel.setList(equipments);
            presenter.sendCommand(requestModel);
            vibrator.vibrate(1000);
        });
        // A single-key tap builds a one-entry command, so only that key changes.
        builder.setListener(deviceItem -> {
            SmartCommandRequestModel requestModel = new SmartCommandRequestModel();
            List<SmartCommandRequestModel.SmartEquipmentModel> equipments = new ArrayList<>();
            equipments.add(new SmartCommandRequestModel.SmartEquipmentModel(itemModel.getCim(), deviceItem.getItemCode(),
                    deviceItem.getOppositeValue()));
            requestModel.setList(equipments);
            presenter.sendCommand(requestModel);
            vibrator.vibrate(1000);
        });
        return switchDialog = builder.build();
    }

    /**
     * Builds the scene chooser once around sceneAdapter. Later calls return the same dialog, whose
     * rows onPositionChanged refills through the adapter.
     */
    public final BottomChoiceDialog<String> buildSceneSelectDialog() {
        if (sceneSelectDialog == null) {
            BottomChoiceDialog.Builder<SmartHardEquipmentModel.SceneListBean> builder = new BottomChoiceDialog.Builder<>();
            builder.setContext(getHostActivity());
            builder.setTitle("模式选择");
            builder.setTitleColor(Color.WHITE);
            builder.setAdapter(sceneAdapter);
            sceneSelectDialog = builder.build();
        }
        return sceneSelectDialog;
    }

    /**
     * Maps the floor strip to a floor id: -1 for position 0 or a position beyond the list, else
     * the id at the selected position. Example: three floors with position 2 selected send the
     * third floor's id, and position 0 sends -1.
     */
    public final void loadDevices(boolean isRefresh) {
        int floorId = floorAdapter.getData().size() > floorAdapter.getSelectedPosition() && floorAdapter.getSelectedPosition() != 0
                ? floorAdapter.getData().get(floorAdapter.getSelectedPosition()).getId() : -1;
        presenter.loadEquipmentList(projectIndex, categoryCode, floorId, isRefresh);
    }

    /**
     * One-click operation over a building or one space. commonRequest sends status "0" when
     * allOpen is true and "1" when false, scoped by category, floor and optional space;
     * devicesRequest describes the reload. Example: allOpen true, spaceId "12" and no category
     * give status "0", categoryCodeList [AC, SWC, SmartPlug] and spaceId 12.
     */
    public final void sendOperationRequest(boolean allOpen, String spaceId) {
        CernoHttpCommonRequest commonRequest = new CernoHttpCommonRequest();
        commonRequest.put("buildingId", projectList.get(projectIndex).getId());
        commonRequest.put("status", allOpen ? "0" : "1");
        commonRequest.put("projectCode", AppConstants.emptyText);
        if (!TextUtils.isEmpty(categoryCode))
            commonRequest.put("categoryCodeList", new JSONArray().put(categoryCode));
        else
            commonRequest.put("categoryCodeList", new JSONArray().put("AC").put("SWC").put("SmartPlug"));
        if (floorAdapter.getSelectedPosition() > 0)
            commonRequest.put("floorId", floorAdapter.getData().get(floorAdapter.getSelectedPosition()).getId());
        if (!TextUtils.isEmpty(spaceId))
            commonRequest.put("spaceId", spaceId);

        // floorId stays 0 for an out-of-range selection. The floorId > 0 check below also leaves
        // it out when the selected entry's id is not positive.
        int floorId = 0;
        if (floorAdapter.getData().size() > floorAdapter.getSelectedPosition())
            floorId = floorAdapter.getData().get(floorAdapter.getSelectedPosition()).getId();
        CernoHttpCommonRequest devicesRequest = new CernoHttpCommonRequest();
        devicesRequest.put("projectCode", AppConstants.emptyText);
        devicesRequest.put("buildingId", projectList.get(projectIndex).getId());
        if (floorId > 0)
            devicesRequest.put("floorId", floorId);
        if (!TextUtils.isEmpty(categoryCode))
            devicesRequest.put("categoryCodeList", new JSONArray().put(categoryCode));
        else
            try {
                devicesRequest.put("categoryCodeList", new JSONArray(getResources().getStringArray(R.array.equipmentType_1)));
            } catch (JSONException e) {
                e.printStackTrace();
            }

        Logger.log("commonRequest = " + new com.google.gson.Gson().toJson(commonRequest));
        // The presenter receives the operation and the matching reload request together.
        presenter.oneKeyOperate(commonRequest, devicesRequest);
    }

    /**
     * Starts a drag of the given row through the helper that showSpacePopup attaches.
     */
    @Override
    public void showViewHolder(RecyclerView.ViewHolder viewHolder) {
        itemTouchHelper.startDrag(viewHolder);
    }

    /**
     * Fills the sticky head from one group. It sets the scene name, with a hand icon for the
     * manual scene and a generic icon otherwise, and the space name, or an unassigned label for
     * space "0". It also sets the floor name with the online/offline count and the open or closed
     * icon, then rebinds the head's two click targets to this group.
     */
    public final void bindDeviceHead(SmartHardEquipmentModel model, int topPosition) {
        operationTxt.setText(model.getCurOneClickSceneName());
        if (!TextUtils.isEmpty(model.getCurOneClickSceneName()) && model.getCurOneClickSceneName().equals("手动模式")) {
            operationTxt.setCompoundDrawablesWithIntrinsicBounds(getHostActivity().getResources().getDrawable(R.drawable.ic_icon_scene_hand_style), null,
                    getHostActivity().getResources().getDrawable(R.drawable.ic_icon_svg_arrow_down), null);
        } else {
            operationTxt.setCompoundDrawablesWithIntrinsicBounds(getHostActivity().getResources().getDrawable(R.drawable.ic_icon_svg_custom_scene_not_select), null,
                    getHostActivity().getResources().getDrawable(R.drawable.ic_icon_svg_arrow_down), null);
        }
        shopNameTxt.setText(model.getSpaceId().equals("0") ? "未分配设备" : model.getSpaceName());
        // Visibility is set twice, and the floor-name check below runs last, so it decides whether
        // the scene label shows.
        operationTxt.setVisibility(model.getSpaceId().equals("0") ? View.INVISIBLE : View.VISIBLE);
        if (TextUtils.isEmpty(model.getFloorName())) {
            equipmentNumTxt.setText(getHostActivity().getResources().getString(R.string.smart_equipment_num, model.getOnOfflineNum()));
            operationTxt.setVisibility(View.INVISIBLE);
        } else {
            equipmentNumTxt.setText(model.getFloorName() + " | " + getHostActivity().getResources().getString(R.string.smart_equipment_num, model.getOnOfflineNum()));
            operationTxt.setVisibility(View.VISIBLE);
        }
        if (model.isOpenState()) {
            iv_operation.setImageResource(R.mipmap.icon_open_all);
        } else {
            iv_operation.setImageResource(R.mipmap.icon_close_all);
        }
        // The listeners capture this position and model, so they act on the group shown in the
        // head until the next bind.
        operationTxt.setOnClickListener(view -> onPositionChanged(topPosition));
        iv_operation.setOnClickListener(view -> onEquipmentLoaded(model));
    }

    /**
     * Subscribes to the delete_device live event with this fragment as lifecycle owner, so a
     * deletion reloads everything. It then starts the first load and attaches layout managers,
     * decorations and adapters to the three lists.
     */
    @Override
    public void initViewData(Bundle state) {
        super.initViewData(state);
        com.jeremyliao.liveeventbus.LiveEventBus.get("delete_device", Boolean.class).observe(this, deleted -> presenter.loadFloorsAndEquipment());
        presenter.loadFloorsAndEquipment();

        LinearLayoutManager floorManager = new LinearLayoutManager(getHostActivity());
        floorManager.setOrientation(RecyclerView.HORIZONTAL);
        floorRecyclerView.setLayoutManager(floorManager);
        floorRecyclerView.setAdapter(floorAdapter);

        LinearLayoutManager houseManager = new LinearLayoutManager(getHostActivity());
        houseManager.setOrientation(RecyclerView.HORIZONTAL);
        houseRecyclerView.setLayoutManager(houseManager);
        houseRecyclerView.setAdapter(houseAdapter);
        houseRecyclerView.addItemDecoration(new SmartHouseDividerDecorate(getHostActivity()));

        equipmentLayoutManager = new LinearLayoutManager(getHostActivity());
        equipmentRecyclerView.setLayoutManager(equipmentLayoutManager);
        equipmentRecyclerView.setAdapter(equipmentAdapter);
        equipmentRecyclerView.addItemDecoration(new ListDividerDecoration(getHostActivity(), 1,
                (int) getResources().getDimension(R.dimen.dimen_10), getResources().getColor(R.color.transparent_color)));

        equipmentAdapter.bindToRecyclerView(equipmentRecyclerView);
    }

    /**
     * Shows one building. It records the building on MainActivity, fills the floors and selects
     * position 0, fills the space strip from the first floor and reloads devices. An index at or
     * beyond projectList's size returns before changing anything.
     */
    public void selectProject(int index) {
        if (projectList.size() <= index) return;

        ((MainActivity) getActivity()).setSelectedFloorShop(projectList.get(index));
        projectNameTxt.setText(projectList.get(index).getName());
        floorAdapter.getData().clear();
        floorAdapter.getData().addAll(projectList.get(index).getAllTreeVos());
        floorAdapter.notifyDataSetChanged();
        floorAdapter.setSelectedPosition(0);
        houseAdapter.getData().clear();
        // Only a building with floors gets space tabs and has the category controls shown;
        // otherwise the strip stays empty.
        if (projectList.get(index).getAllTreeVos().size() > 0 && projectList.get(index).getAllTreeVos().size() > 0) {
            houseAdapter.getData().addAll(projectList.get(index).getAllTreeVos().get(0).getAllTreeVosSpace());
            houseAdapter.setSelectedPosition(0);
            selectedSpaceId = "0";
            houseAdapter.notifyDataSetChanged();
            allEquipmentTxt.setVisibility(View.VISIBLE);
            allEquipmentImg.setVisibility(View.VISIBLE);
        }
        loadDevices(true);
    }

    /**
     * Refreshes the space strip for the current building and floor while keeping the user's space.
     * The last tab whose id equals selectedSpaceId is reselected; otherwise tab 0 is selected. An
     * empty project list changes nothing, and a building without floors leaves the strip cleared.
     */
    @Override
    public void showFloors(List<SmartHardProjectFloorShopModel> projectFloorShops) {
        if (projectFloorShops.size() > 0) {
            houseAdapter.getData().clear();
            if (projectFloorShops.get(projectIndex).getAllTreeVos().size() > 0) {
                houseAdapter.getData().addAll(projectFloorShops.get(projectIndex).getAllTreeVos().get(floorAdapter.getSelectedPosition()).getAllTreeVosSpace());
                int selectPosition = 0;
                for (SmartHardProjectFloorShopModel.TreeVosBean.TreeVosSpaceBean devicesBean : houseAdapter.getData())
                    if (String.valueOf(devicesBean.getId()).equals(selectedSpaceId))
                        selectPosition = houseAdapter.getData().indexOf(devicesBean);

                ((LinearLayoutManager) houseRecyclerView.getLayoutManager()).scrollToPositionWithOffset(selectPosition, 0);
                houseAdapter.setSelectedPosition(selectPosition);

                // Example: tabs with ids [x, 5, 9] and selectedSpaceId "9" select position 2. If 9
                // is no longer present, position 0 is selected and selectedSpaceId becomes "0".
                if (selectPosition == 0)
                    selectedSpaceId = "0";
                houseAdapter.notifyDataSetChanged();
                loadDevices(true);
            }
        }
    }

    /**
     * Opens the scene chooser for the group at an adapter position. It loads the group's handle
     * scene list, marks the group's current scene index as selected and stores the group so a pick
     * knows which space to target. Dismissing first makes a repeated tap show the refreshed list.
     */
    @Override
    public void onPositionChanged(int position) {
        SmartHardEquipmentModel devices = equipmentAdapter.getData().get(position);
        List<SmartHardEquipmentModel.SceneListBean> sceneList = devices.getHandleSceneList();
        sceneAdapter.selectedPosition = devices.getSelectSceneListBeanIndex();
        sceneAdapter.setModel(devices);
        sceneAdapter.getData().clear();
        sceneAdapter.getData().addAll(sceneList);
        sceneAdapter.notifyDataSetChanged();

        if (buildSceneSelectDialog().isShowing()) {
            buildSceneSelectDialog().dismiss();
        }
        buildSceneSelectDialog().show();
    }

    @Override
    public void onPageChanged(int position) {
    }

    /**
     * Full reset after a combined load: selections and topPosition go back to 0, and the empty
     * state and pull-to-refresh follow whether any building exists. Then the building whose id
     * equals MainActivity's getExtraRequest is selected, the last match if several, building 0 if
     * none.
     */
    @Override
    public void showFloorsAndEquipments(List<SmartHardProjectFloorShopModel> projectFloorShops, List<SmartHardEquipmentModel> rooms) {
        houseAdapter.setSelectedPosition(0);
        floorAdapter.setSelectedPosition(0);
        projectIndex = 0;
        topPosition = 0;
        if (projectFloorShops.size() > projectIndex)
            ((MainActivity) getActivity()).setSelectedFloorShop(projectFloorShops.get(projectIndex));
        if (projectFloorShops.size() > 0) {
            projectNameTxt.setText(projectFloorShops.get(0).getName());

            // The stored id is the first building's, written before the matching loop below may
            // move projectIndex.
            SpPreferences.getInstance().putInt2(AppConstants.currentProjectIdKey, projectFloorShops.get(0).getId());
        }
        projectList = projectFloorShops;
        if (projectList == null || projectList.size() == 0) {
            smartRefreshLayout.setEnableRefresh(false);
            nodata_linear.setVisibility(View.VISIBLE);
            nodata_tv.setText("此项目暂无数据记录");
        } else {
            smartRefreshLayout.setEnableRefresh(true);
            nodata_linear.setVisibility(View.GONE);
        }

        // The refresh animation is closed even when no building exists.
        smartRefreshLayout.finishRefresh();
        if (projectFloorShops.size() > 0) {
            for (SmartHardProjectFloorShopModel floorShop : projectFloorShops)
                if (floorShop.getId() == ((MainActivity) getActivity()).getExtraRequest())
                    projectIndex = projectFloorShops.indexOf(floorShop);
            selectProject(projectIndex);
            // Space counts are recounted from this response only on the first load or after
            // needsReload was set again.
            if (needsReload) {
                needsReload = false;
                refreshSpaceCounts(projectList, rooms);
            }
        } else {
            allEquipmentTxt.setVisibility(View.GONE);
            allEquipmentImg.setVisibility(View.GONE);
        }
    }

    /**
     * Asks to confirm a one-click operation for one group's space. The prompt offers close when
     * the group is open and open otherwise, and confirm passes the group's open state to
     * sendOperationRequest.
     */
    @Override
    public void onEquipmentLoaded(SmartHardEquipmentModel devices) {
        boolean allSwitchStatus = devices.isOpenState();
        CommonDialog commonDialog = new CommonDialog();
        commonDialog.setTitleText("");
        commonDialog.setResultText(allSwitchStatus ? getHostActivity().getResources().getString(R.string.one_operation_close) : getHostActivity().getResources().getString(R.string.one_operation_open));
        commonDialog.setCancelText(getHostActivity().getResources().getString(R.string.cancel));
        commonDialog.setConfirmText("确定");
        commonDialog.setForceLayout(true);
        commonDialog.setConfirmListener(() -> {
            sendOperationRequest(devices.isOpenState(), devices.getSpaceId());
            commonDialog.dismiss();
        });
        commonDialog.show(getChildFragmentManager(), "");
    }

    /**
     * Replaces the list with a new response, toggles the empty layout and restarts polling, whose
     * first tick fires at once.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void showEquipments(List<SmartHardEquipmentModel> rooms) {
        equipmentAdapter.getData().clear();
        equipmentAdapter.getData().addAll(rooms);
        equipmentAdapter.notifyDataSetChanged();
        no_data_layout.setVisibility(rooms.size() == 0 ? View.VISIBLE : View.GONE);
        startPolling();
    }

    /**
     * Toggles a device's own switch key. Devices without a switch item or item code are ignored.
     * Polling pauses and resumes only on the next showEquipments or onResume. The presenter gets
     * the inverse of checked plus a reload request scoped like the list.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void onItemChecked(SmartHardEquipmentModel.ListBean itemModel, boolean checked) {
        SmartHardEquipmentModel.ListBean.DeviceItemsBean deviceItemsBean = itemModel.getSwitchItem();
        if(deviceItemsBean == null || TextUtils.isEmpty(deviceItemsBean.getItemCode()))return;

        stopPolling();
        CernoHttpCommonRequest commonRequest = new CernoHttpCommonRequest();
        commonRequest.put("buildingId", projectList.get(projectIndex).getId());
        commonRequest.put("projectCode", AppConstants.emptyText);
        if (floorAdapter.getSelectedPosition() > 0 && floorAdapter.getData().size() > floorAdapter.getSelectedPosition())
            commonRequest.put("floorId", floorAdapter.getData().get(floorAdapter.getSelectedPosition()).getId());
        if (!TextUtils.isEmpty(categoryCode))
            commonRequest.put("categoryCodeList", new JSONArray().put(categoryCode));
        else
            try {
                commonRequest.put("categoryCodeList", new JSONArray(getResources().getStringArray(R.array.equipmentType_1)));
            } catch (JSONException e) {
                e.printStackTrace();
            }

        presenter.switchDevice(itemModel, commonRequest, projectList.get(projectIndex).getId() + "", !checked);
        vibrator.vibrate(1000);
    }

    /**
     * Fetches the device's detail by cim and space, trims its items per category and opens
     * CalendarControlActivity with the cim and the trimmed model. A detail without any item code
     * containing "switch" stops with a configuration toast.
     */
    @Override
    public void onItemClick(SmartHardEquipmentModel.ListBean itemModel) {
        if (itemModel == null) return;

        CernoHttpCommonRequest smartRequest = new CernoHttpCommonRequest();
        smartRequest.put("cim", itemModel.getCim());
        smartRequest.put("spaceId", itemModel.getSpaceId());

        RequestHelper.request(ApiClient.getInstance().fetchSmartHardDetail(smartRequest.toRequestBody()), new HttpSubscriber<SmartHardEquipmentDetailModel>(this) {
            @Override
            public void onNext(SmartHardEquipmentDetailModel model) {
                super.onNext(model);
                if (model == null)
                    return;

                List<SmartHardEquipmentDetailModel.DeviceItemsBean> switchDeviceItemsBeans = ListUtils.filterItems(model.getItems(), new ListUtils.Matcher2<SmartHardEquipmentDetailModel.DeviceItemsBean>() {
                    @Override
                    public boolean filter(SmartHardEquipmentDetailModel.DeviceItemsBean item) {
                        return StringUtils.contains(item.getItemCode(), "switch");
                    }
                });
                if (switchDeviceItemsBeans.isEmpty()) {
                    ToastUtils.showToast(getContext(), "配置错误，请检查配置");
                    return;
                }

                // For AC the items are cut to four codes. Three of them get display names, and the
                // temperature item gets a range of 16 to 30.
                if (model.getCategoryCode().equals("AC")) {
                    model.setItems(ListUtils.filterItems(model.getItems(), new ListUtils.Matcher2<SmartHardEquipmentDetailModel.DeviceItemsBean>() {
                        @Override
                        public boolean filter(SmartHardEquipmentDetailModel.DeviceItemsBean item) {
                            return StringUtils.isEqual(item.getItemCode(), "STswitch")
                                    || StringUtils.isEqual(item.getItemCode(), "ORDtemp")
                                    || StringUtils.isEqual(item.getItemCode(), "MDctrl")
                                    || StringUtils.isEqual(item.getItemCode(), "MDWSpeed");
                        }
                    }));

                    SmartHardEquipmentDetailModel.DeviceItemsBean functionItem = model.getDetailModelByFunction("MDctrl");
                    functionItem.setItemName("模式");

                    functionItem = model.getDetailModelByFunction("ORDtemp");
                    functionItem.setItemName("温度");
                    functionItem.setItemStateList(Arrays.asList(new SmartHardEquipmentDetailModel.DeviceItemsBean.ItemStateListBean("min", 16),
                            new SmartHardEquipmentDetailModel.DeviceItemsBean.ItemStateListBean("max", 30)));

                    functionItem = model.getDetailModelByFunction("MDWSpeed");
                    functionItem.setItemName("风速");

                    // Each move puts its match at index 0, so running them from last to first
                    // yields the order STswitch, MDctrl, ORDtemp, MDWSpeed.
                    ListUtils.moveMatchingTo(model.getItems(), new ListUtils.Matcher2<SmartHardEquipmentDetailModel.DeviceItemsBean>() {
                        @Override
                        public boolean filter(SmartHardEquipmentDetailModel.DeviceItemsBean item) {
                            return StringUtils.isEqual(item.getItemCode(), "MDWSpeed");
                        }
                    }, 0);

                    ListUtils.moveMatchingTo(model.getItems(), new ListUtils.Matcher2<SmartHardEquipmentDetailModel.DeviceItemsBean>() {
                        @Override
                        public boolean filter(SmartHardEquipmentDetailModel.DeviceItemsBean item) {
                            return StringUtils.isEqual(item.getItemCode(), "ORDtemp");
                        }
                    }, 0);

                    ListUtils.moveMatchingTo(model.getItems(), new ListUtils.Matcher2<SmartHardEquipmentDetailModel.DeviceItemsBean>() {
                        @Override
                        public boolean filter(SmartHardEquipmentDetailModel.DeviceItemsBean item) {
                            return StringUtils.isEqual(item.getItemCode(), "MDctrl");
                        }
                    }, 0);

                    ListUtils.moveMatchingTo(model.getItems(), new ListUtils.Matcher2<SmartHardEquipmentDetailModel.DeviceItemsBean>() {
                        @Override
                        public boolean filter(SmartHardEquipmentDetailModel.DeviceItemsBean item) {
                            return StringUtils.isEqual(item.getItemCode(), "STswitch");
                        }
                    }, 0);

                    // functionItem still points at the MDWSpeed item from above, so its states
                    // become three speed levels valued 1, 2 and 3.
                    functionItem.setItemStateList(Arrays.asList(new SmartHardEquipmentDetailModel.DeviceItemsBean.ItemStateListBean("低速", 1),
                            new SmartHardEquipmentDetailModel.DeviceItemsBean.ItemStateListBean("中速", 2),
                            new SmartHardEquipmentDetailModel.DeviceItemsBean.ItemStateListBean("高速", 3)));
                } else if (model.getCategoryCode().equals("SWC")) {
                    model.setItems(ListUtils.filterItems(model.getItems(), new ListUtils.Matcher2<SmartHardEquipmentDetailModel.DeviceItemsBean>() {
                        @Override
                        public boolean filter(SmartHardEquipmentDetailModel.DeviceItemsBean item) {
                            return StringUtils.contains(item.getItemCode(), "switch");
                        }
                    }));
                } else if (model.getCategoryCode().equals("SmartPlug")) {
                    model.setItems(ListUtils.filterItems(model.getItems(), new ListUtils.Matcher2<SmartHardEquipmentDetailModel.DeviceItemsBean>() {
                        @Override
                        public boolean filter(SmartHardEquipmentDetailModel.DeviceItemsBean item) {
                            return StringUtils.isEqual(item.getItemCode(), "STswitch");
                        }
                    }));
                }

                Intent intent = new Intent(getContext(), CalendarControlActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("string_key", model.getCim());
                bundle.putSerializable("serial_key", model);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }.setShow(true).setErrorUIReference(this));
    }

    /**
     * Opens a detail screen chosen by item type, passing the switch status, the device, the
     * building id and the space id. Request code 10004 is answered by onActivityResult's reload.
     * Unlisted types and a missing building list open nothing.
     */
    @Override
    public void onItemSwitched(SmartHardEquipmentModel.ListBean itemModel, boolean switchStatus) {
        if (projectList == null || projectList.size() <= 0)
            return;

        Bundle bundle = new Bundle();
        bundle.putBoolean("boolean_key", switchStatus);
        bundle.putSerializable("serial_key", itemModel);
        bundle.putLong("build_id_key", projectList.get(projectIndex).getId());
        bundle.putLong("space_id_key", itemModel.getSpaceId());

        Intent intent;
        // Types 4 and 11 open the switch detail only for at most three keys whose codes contain
        // STswitch. Example: four such keys count to 4, so nothing opens.
        if (itemModel.getItemType() == 4 || itemModel.getItemType() == 11) {
            List<SmartHardEquipmentModel.ListBean.DeviceItemsBean> deviceItems = itemModel.getItems();
            int switchNum = 0;
            for (int i = 0; i < deviceItems.size(); i++) {
                SmartHardEquipmentModel.ListBean.DeviceItemsBean deviceItemsBean = deviceItems.get(i);
                if (deviceItemsBean != null && deviceItemsBean.getItemCode().contains("STswitch")) {
                    switchNum++;
                }
            }
            if (switchNum > 3) return;
            intent = new Intent(getHostActivity(), SmartSwitchDetailActivity.class);
        } else if (itemModel.getItemType() == 10) {
            intent = new Intent(getHostActivity(), SmartAirConditionerDetailActivity.class);
        } else if (itemModel.getItemType() == 12) {
            intent = new Intent(getHostActivity(), SmartCurtainDetailActivity.class);
        } else if (itemModel.getItemType() == 14) {
            intent = new Intent(getHostActivity(), SmartKKDetailActivity.class);
        } else if (itemModel.getItemType() == 13) {
            intent = new Intent(getHostActivity(), AhuValueDetailActivity.class);
        } else if (itemModel.getItemType() == 22) {
            intent = new Intent(getHostActivity(), PauValueDetailActivity.class);
        } else if (itemModel.getItemType() == 15) {
            intent = new Intent(getHostActivity(), CollectingWellValueDetailActivity.class);
        } else if (itemModel.getItemType() == 16) {
            intent = new Intent(getHostActivity(), AirSupplyValueDetailActivity.class);
        } else if (itemModel.getItemType() == 17) {
            intent = new Intent(getHostActivity(), AreaLightingValueDetailActivity.class);
        } else if (itemModel.getItemType() == 18) {
            intent = new Intent(getHostActivity(), PatrolRobotDetailActivity.class);
        } else if (itemModel.getItemType() == 0) {//移动传感器
            intent = new Intent(getHostActivity(), MovementSensorActivity.class);
        } else if (itemModel.getItemType() == 1) {//温湿度传感器
            intent = new Intent(getHostActivity(), TemAndHumSensorActivity.class);
        } else if (itemModel.getItemType() == 3) {//智能插座
            intent = new Intent(getHostActivity(), SmartSocketActivity.class);
        } else if (itemModel.getItemType() == 7) {//光照传感器
            intent = new Intent(getHostActivity(), LightSensorActivity.class);
        } else if (itemModel.getItemType() == 6) {//网关传感器
            intent = new Intent(getHostActivity(), SmartGatewayActivity.class);
        } else if (itemModel.getItemType() == 20) {//雷达传感器
            intent = new Intent(getHostActivity(), SmartRadarDetailActivity.class);
        } else if (itemModel.getItemType() == 21) {
            intent = new Intent(getHostActivity(), SmartWsensDetailActivity.class);
        } else
            return;


        intent.putExtras(bundle);
        // Any RESULT_OK from the detail screen reloads the list in the background.
        startActivityForResult(intent, 10004);
    }

    /**
     * Applies a status response. It replaces the list, rebinds the head at topPosition, recomputes
     * the device count on each space tab, hides the empty states and derives allOpen.
     */
    @Override
    public void showEquipmentStatus(List<SmartHardEquipmentModel> rooms) {
        smartRefreshLayout.finishRefresh();
        equipmentAdapter.getData().clear();
        equipmentAdapter.getData().addAll(rooms);
        equipmentAdapter.notifyDataSetChanged();

        if (topPosition >= 0 && rooms.size() > topPosition) {
            bindDeviceHead(rooms.get(topPosition), topPosition);
        }

        // Tab 0 gets the sum of getCimNum over all groups, but only while it is selected. Other
        // tabs are reset and given their matching group's count, either all of them or, after a
        // direct tab pick, only the selected one. Example: groups counting 3, 2 and 4 with tab 0
        // selected give 9.
        for (int i = 0; i < houseAdapter.getData().size(); i++) {
            if (i == 0) {
                if (houseAdapter.getSelectedPosition() == 0) {
                    int allNums = 0;
                    for (SmartHardEquipmentModel devicesBean : equipmentAdapter.getData()) {
                        allNums += devicesBean.getCimNum();
                    }
                    houseAdapter.getData().get(i).setDeviceNum(allNums);
                }
            } else {
                if (!houseSelected || houseAdapter.getSelectedPosition() == i) {
                    houseAdapter.getData().get(i).setDeviceNum(0);
                    for (SmartHardEquipmentModel devicesBean : equipmentAdapter.getData()) {
                        // If several groups share a space id, the last group's count is the one
                        // kept.
                        if (StringUtils.isEqual(houseAdapter.getData().get(i).getId() + "", "" + devicesBean.getSpaceId())) {
                            houseAdapter.getData().get(i).setDeviceNum(devicesBean.getCimNum());
                        }
                    }
                }
            }
        }
        houseAdapter.notifyDataSetChanged();
        no_data_layout.setVisibility(rooms.size() == 0 ? View.VISIBLE : View.GONE);

        // refreshSpaceCounts then rebuilds the strip from the space tree, replacing the tab data
        // set above.
        if (rooms.size() != 0 && needsReload) {
            needsReload = false;
            Logger.log("smartFloorAdapter == " + rooms.size());
            refreshSpaceCounts(projectList, rooms);
        }

        // allOpen becomes true when any group outside space "0" is open. It picks the plus-menu
        // label and the one-click status.
        boolean allOpen = false;
        for (SmartHardEquipmentModel switchOneBean : rooms) {
            if (!switchOneBean.getSpaceId().equals("0") && switchOneBean.isOpenState()) {
                allOpen = true;
                break;
            }
        }
        setRefreshing(allOpen);
        if (nodata_linear.getVisibility() == View.VISIBLE) {
            nodata_linear.setVisibility(View.GONE);
        }
    }

    /**
     * Only stores the all-open flag read by the plus menu and showOneClickDialog.
     */
    @Override
    public void setRefreshing(boolean allSwitchStatus) {
        allOpen = allSwitchStatus;
    }

    /**
     * Any screen returning RESULT_OK, whatever its request code, triggers a background reload.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            loadDevices(false);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Category filter. The picker shows the equipmentName labels and maps the chosen index
            // into getAllEquipmentTypeList, so both must list types in the same order. A choice
            // clears houseSelected and reloads.
            case R.id.allEquipmentTxt:
                List<String> equipmentType_name = Arrays.asList(getResources().getStringArray(R.array.equipmentName));
                List<EquipmentTypeModel> allEquipmentTypeList = EquipmentTypeModel.getAllEquipmentTypeList();
                PickerDialogs.showProjectPicker(getHostActivity(), equipmentType_name, allEquipmentTxt, (i) -> {
                    houseSelected = false;
                    categoryCode = allEquipmentTypeList.get(i).getType();
                    allEquipmentTxt.setText(allEquipmentTypeList.get(i).getName());
                    loadDevices(true);
                });
                break;
            case R.id.allEquipmentImg:
                // Flips the static SmartHardEquipmentAdapter.count between 0 and 1, swaps the icon
                // to match and replays the fall-down layout animation on the list.
                SmartHardEquipmentAdapter.count = SmartHardEquipmentAdapter.count == 0 ? 1 : 0;
                allEquipmentImg.setImageResource(SmartHardEquipmentAdapter.count == 0 ? R.mipmap.icon_smart_grid : R.mipmap.icon_all_dev);
                WifiUtil.runLayoutAnimation(equipmentRecyclerView, R.anim.layout_animation_fall_down);
                break;
            case R.id.notPermission_tv://点击设置权限按钮
                ToastUtils.makeToast(App.getInstance(), "请先获取权限！").show();
                break;
            // Plus menu in a 170 by 233 dp popup. Its switch entry reads close-all or open-all
            // depending on allOpen.
            case R.id.iv_plus:
                @SuppressLint("InflateParams") View contentView = getLayoutInflater().inflate(R.layout.layout_popupwindow, null);

                TextView tv_scan = (TextView) contentView.findViewById(R.id.tv_scan);
                TextView tv_add_device = (TextView) contentView.findViewById(R.id.tv_add_device);
                TextView tv_operation_log = (TextView) contentView.findViewById(R.id.tv_operation_log);
                TextView tv_switch = (TextView) contentView.findViewById(R.id.tv_switch);
                tv_switch.setText(allOpen ? "一键关闭" : "一键开启");
                popupWindow = new PopupWindow(contentView, (int) WifiUtil.dpToPx(getContext(), 170), (int) WifiUtil.dpToPx(getContext(), 233), true);
                popupWindow.setTouchable(true);
                popupWindow.setOutsideTouchable(true);

                tv_scan.setOnClickListener(v1 -> {
                    tv_scan.setBackgroundColor(Color.parseColor("#1A000000"));
                    popupWindow.dismiss();
                    com.tbruyelle.rxpermissions2.RxPermissions builder = new com.tbruyelle.rxpermissions2.RxPermissions(getActivity());
                    // The camera permission result is handed to SmartPageNewConsumer, which
                    // receives this fragment.
                    builder.request(Manifest.permission.CAMERA).subscribe(new SmartPageNewConsumer(this));
                });
                tv_add_device.setOnClickListener(v1 -> {
                    tv_add_device.setBackgroundColor(Color.parseColor("#1A000000"));
                    Intent intent = new Intent(getHostActivity(), TuyaEquipmentSearchActivity.class);
                    // Request code 10025 has no branch of its own; onActivityResult reloads on any
                    // RESULT_OK.
                    startActivityForResult(intent, 10025);//跳转到添加设备页面
                    popupWindow.dismiss();
                });
                tv_operation_log.setOnClickListener(v1 -> {
                    tv_operation_log.setBackgroundColor(Color.parseColor("#1A000000"));
                    popupWindow.dismiss();
                    Intent intent = new Intent(getContext(), WorkRecordActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("int_key", projectList.get(projectIndex).getId());
                    intent.putExtras(bundle);
                    startActivity(intent);
                });
                tv_switch.setOnClickListener(v1 -> {
                    tv_switch.setBackgroundColor(Color.parseColor("#1A000000"));
                    popupWindow.dismiss();
                    // The popup is dismissed before the confirm dialog opens, so both are never
                    // shown together.
                    showOneClickDialog();
                });
                popupWindow.showAsDropDown(v);
                break;
            case R.id.iv_more:
                // Builds the popup list from every tab except the first. When the last group is
                // labelled as unassigned, it appends a synthetic entry with id -1, which the popup
                // turns into a scroll to the end.
                if (houseAdapter.getData().size() == 0) {
                    return;
                }
                List<SmartHardProjectFloorShopModel.TreeVosBean.TreeVosSpaceBean> treeVosSpaceBeans = new ArrayList<>(houseAdapter.getData().subList(1, houseAdapter.getData().size()));
                if (equipmentAdapter.getData().size() > 0 && equipmentAdapter.getData().get(equipmentAdapter.getData().size() - 1).getSpaceName().equals("未分配设备"))
                    treeVosSpaceBeans.add(new SmartHardProjectFloorShopModel.TreeVosBean.TreeVosSpaceBean(-1, "未分配设备"));
                showSpacePopup(v, treeVosSpaceBeans);
                break;
            case R.id.projectNameTxt:
                // Lists building names and preselects the building whose id matches MainActivity's
                // extra request, the last match if several, else 0.
                if (projectList == null) {
                    return;
                }
                List<String> projectName = new ArrayList<>();
                int defaultSelectProject = 0;
                for (SmartHardProjectFloorShopModel projectModel : projectList) {
                    projectName.add(projectModel.getName());
                    if (projectModel.getId() == ((MainActivity) getActivity()).getExtraRequest())
                        defaultSelectProject = projectList.indexOf(projectModel);

                }
                // The picker is built once; later opens only swap in the current names and default
                // selection.
                if (projectPicker == null)
                    projectPicker = PickerDialogs.buildProjectPickerAt(getHostActivity(), projectName, projectNameTxt, (i) -> {
                        onProjectSelected(i);
                    }, defaultSelectProject);
                projectPicker.setPicker(projectName);
                projectPicker.setSelectOptions(defaultSelectProject);
                projectPicker.show();
                break;
            default:
                break;
        }
    }

    /**
     * Resets the floor, space and head state and tells MainActivity about the new building. It
     * sets needsReload so the next status response recounts spaces, then loads the building
     * through selectProject.
     */
    public void onProjectSelected(int i) {
        houseAdapter.setSelectedPosition(0);
        ((LinearLayoutManager) houseRecyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
        selectedSpaceId = "0";
        topPosition = 0;
        floorAdapter.setSelectedPosition(0);
        projectIndex = i;
        needsReload = true;
        projectNameTxt.setText(projectList.get(i).getName());
        ((MainActivity) getActivity()).setCommonRequest(i);
        ((MainActivity) getActivity()).setExtraRequest(projectList.get(i).getId());
        ((MainActivity) getActivity()).updateMePage(false);
        this.houseSelected = false;
        selectProject(i);
    }

    /**
     * Undoes the EventBus registration from initParams, drops queued poll messages and stops the
     * timer before the base teardown.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        pollHandler.removeCallbacksAndMessages(null);
        stopPolling();
        super.onDestroy();
    }

    @Override
    public void onErrorReload() {
        super.onErrorReload();
        presenter.loadFloorsAndEquipment();
    }

    /**
     * Handles EventBus codes on the main thread. 200 sets needsReload and reloads everything, 2022
     * shows the no-project message and 10035 reloads. 10036 clears the category filter and its
     * label, then reloads; other codes are only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventBusModel eventBusModel) {
        Logger.log("homeAhuAdapter == " + eventBusModel.getCode());
        if (eventBusModel.getCode() == 200) {
            needsReload = true;
            presenter.loadFloorsAndEquipment();
        } else if (eventBusModel.getCode() == 2022) {
            nodata_linear.setVisibility(View.VISIBLE);

            nodata_tv.setText("该用户暂无项目");
        } else if (eventBusModel.getCode() == 10035) {
            presenter.loadFloorsAndEquipment();
        } else if (eventBusModel.getCode() == 10036) {
            categoryCode = "";
            allEquipmentTxt.setText("全部设备");
            presenter.loadFloorsAndEquipment();
        }
    }

    /**
     * Building-wide counterpart of onEquipmentLoaded. The prompt follows allOpen, and confirm
     * sends it with an empty space id, so sendOperationRequest leaves spaceId out.
     */
    public final void showOneClickDialog() {
        CommonDialog commonDialog = new CommonDialog();
        commonDialog.setTitleText("");
        commonDialog.setResultText(allOpen ? getHostActivity().getResources().getString(R.string.one_operation_close) : getHostActivity().getResources().getString(R.string.one_operation_open));
        commonDialog.setCancelText(getHostActivity().getResources().getString(R.string.cancel));
        commonDialog.setConfirmText("确定");
        commonDialog.setForceLayout(true);
        commonDialog.setConfirmListener(() -> {
            sendOperationRequest(allOpen, "");
            commonDialog.dismiss();
        });
        commonDialog.show(getChildFragmentManager(), "");
    }


    /**
     * Polling runs only between onResume and onPause.
     */
    @Override
    public void onPause() {
        stopPolling();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        startPolling();
    }

    /**
     * false leads to the manual-mode prompt; true opens the per-key switch dialog.
     */
    @Override
    public void onItemStateChanged(SmartHardEquipmentModel.ListBean itemModel, boolean switchStatus) {
        if (!switchStatus)
            switchDevice(itemModel);
        else
            createSwitchDialog(itemModel).show();
    }

    /**
     * Mirrors a sent command into the open switch dialog by copying each command's value onto keys
     * with the same item code, then redraws it. With no open dialog, nothing happens.
     */
    @Override
    public void sendCommand(SmartCommandRequestModel requestModel) {
        if (switchDialog != null && switchDialog.isShowing()) {
            for (SmartCommandRequestModel.SmartEquipmentModel equipment : requestModel.getList())
                for (SmartHardEquipmentModel.ListBean.DeviceItemsBean item : switchDialog.getAdapter().getData())
                    if (item.getItemCode().equals(equipment.getItemCode()))//更新指定item值
                        item.setValue(equipment.getValue());
            switchDialog.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Writes device counts into the building's space tree, then rebuilds the space strip from the
     * selected floor. Each group's count is the size of its device list, copied to every space
     * node whose id equals the group's space id. Example: a group for space 12 holding 5 devices
     * sets deviceNum 5 on node 12. Null or empty inputs return without touching the strip.
     */
    public final void refreshSpaceCounts(List<SmartHardProjectFloorShopModel> projects, List<SmartHardEquipmentModel> rooms) {
        if (projects == null || projects.size() == 0) {
            return;
        }
        if (rooms == null || rooms.size() == 0) {
            return;
        }
        // Falls back to building 0 when projectIndex is out of range.
        final SmartHardProjectFloorShopModel selectedNode = (projectIndex >= projects.size()) ? projects.get(0) : projects.get(projectIndex);
        final List<SmartHardProjectFloorShopModel.TreeVosBean> levels = selectedNode.getTreeVos();
        Logger.log("refreshBuildDeviceList == " + rooms.size() + "," + levels.size());
        for (int counter = 0; counter < rooms.size(); ++counter) {
            final SmartHardEquipmentModel bucket = rooms.get(counter);
            final int newTotal = bucket.getList().size();
            for (SmartHardProjectFloorShopModel.TreeVosBean tier : levels)
                for (SmartHardProjectFloorShopModel.TreeVosBean.TreeVosSpaceBean partition : tier.getTreeVos()) {
                    Logger.log("treeVosSpaceBean " + partition.getId() + "," + bucket.getSpaceId());
                    if (String.valueOf(partition.getId()).equals(bucket.getSpaceId()))
                        partition.setDeviceNum(newTotal);
                }
        }

        // The selected tab position is not reset here, only the data behind it.
        houseAdapter.getData().clear();
        houseAdapter.getData().addAll(floorAdapter.getData().get(floorAdapter.getSelectedPosition()).getAllTreeVosSpace());
        houseAdapter.notifyDataSetChanged();
    }


    /**
     * Saves a new space order for the current floor and reloads the floors when the response is
     * OK. Ids are joined with a leading comma, which is then removed. Example: ids 5, 9, 3 give
     * ",5,9,3" and then "5,9,3"; an empty list yields an empty string because delete clamps its
     * end to the length.
     */
    @Override
    public void showSpaces(List<SmartHardProjectFloorShopModel.TreeVosBean.TreeVosSpaceBean> spaces) {
        StringBuilder spaceIds = new StringBuilder();
        for (SmartHardProjectFloorShopModel.TreeVosBean.TreeVosSpaceBean treeVosSpaceBean : spaces) {
            spaceIds.append(",").append(treeVosSpaceBean.getId());
        }
        spaceIds.delete(0, 1);

        CernoHttpCommonRequest commonRequest = new CernoHttpCommonRequest();
        commonRequest.put("buildingId", projectList.get(projectIndex).getId());
        // The floor comes from the current strip selection.
        commonRequest.put("floorId", floorAdapter.getData().get(floorAdapter.getSelectedPosition()).getId());
        commonRequest.put("spaceIds", spaceIds.toString());

        RequestHelper.request(ApiClient.getInstance().apiService.setUserSpaceOrder(commonRequest.toRequestBody()), new HttpSubscriber<CernoHttpCommonResponse<Object>>(this) {
            @Override
            public void onNext(CernoHttpCommonResponse<Object> smartSpaceModel) {
                super.onNext(smartSpaceModel);
                if (smartSpaceModel.isResponseOK())
                    presenter.loadProjectFloors();
            }
        }.setShow(true));
    }

    /**
     * Searchable, optionally reorderable list of spaces in a popup anchored to v. localList is the
     * source for filtering, and spaceAdapter holds the rows currently shown.
     */
    public final void showSpacePopup(View v, List<SmartHardProjectFloorShopModel.TreeVosBean.TreeVosSpaceBean> treeVosSpaceBeans) {
        List<SmartHardProjectFloorShopModel.TreeVosBean.TreeVosSpaceBean> localList = new ArrayList<>(treeVosSpaceBeans);
        View contentView = getLayoutInflater().inflate(R.layout.layout_space_popupwindow, null);
        EditText et_search = (EditText) contentView.findViewById(R.id.et_search);
        ImageView iv_delete = (ImageView) contentView.findViewById(R.id.iv_delete);
        FeedRootRecyclerView space_list = (FeedRootRecyclerView) contentView.findViewById(R.id.space_list);
        TextView tv_nospace = (TextView) contentView.findViewById(R.id.tv_nospace);
        space_list.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        spaceAdapter.getData().clear();
        spaceAdapter.getData().addAll(treeVosSpaceBeans);

        // Reordering is offered only on a floor other than position 0, and the search box turns it
        // off while it holds text.
        if (floorAdapter.getSelectedPosition() > 0) {
            spaceAdapter.setDraggable(true);
            SpaceDragCallback spaceDragCallback = new SpaceDragCallback(((MainActivity) getHostActivity()), spaceAdapter.getData(), spaceAdapter);
            itemTouchHelper = new ItemTouchHelper(spaceDragCallback);
            itemTouchHelper.attachToRecyclerView(space_list);
        } else
            spaceAdapter.setDraggable(false);

        space_list.setAdapter(spaceAdapter);
        // Height is 48 dp per row, capped at 193 dp. Example: 3 rows give 144 dp, while 5 rows
        // would give 240 and are capped at 193.
        int listHeight = 48 * spaceAdapter.getData().size();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) WifiUtil.dpToPx(getContext(), 220), (int) WifiUtil.dpToPx(getContext(), listHeight > 193 ? 193 : listHeight));
        space_list.setLayoutParams(params);

        iv_delete.setOnClickListener(v1 -> et_search.setText(""));

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                iv_delete.setVisibility(editable.length() > 0 ? View.VISIBLE : View.INVISIBLE);

                if (floorAdapter.getSelectedPosition() > 0 && TextUtils.isEmpty(editable.toString())) {
                    spaceAdapter.setDraggable(true);
                } else {
                    spaceAdapter.setDraggable(false);
                }

                // While the adapter still shows every row, localList is resynced from it, so a
                // drag reorder survives later filtering. Once filtered, the previous snapshot is
                // used.
                if (spaceAdapter.getData().size() == treeVosSpaceBeans.size()) {
                    localList.clear();
                    localList.addAll(spaceAdapter.getData());
                }
                List<SmartHardProjectFloorShopModel.TreeVosBean.TreeVosSpaceBean> currentSpaceBeans = new ArrayList<>();
                for (SmartHardProjectFloorShopModel.TreeVosBean.TreeVosSpaceBean treeVosSpaceBean : localList) {
                    // Case-sensitive substring match on the trimmed query; an empty query matches
                    // every name.
                    if (treeVosSpaceBean.getName().contains(editable.toString().trim()))
                        currentSpaceBeans.add(treeVosSpaceBean);
                }
                spaceAdapter.getData().clear();
                spaceAdapter.getData().addAll(currentSpaceBeans);
                spaceAdapter.notifyDataSetChanged();
            }
        });

        spaceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, final View view, final int position) {
                InputMethodManager manager = ((InputMethodManager) getHostActivity().getSystemService(Context.INPUT_METHOD_SERVICE));
                manager.hideSoftInputFromWindow(view.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                popupWindow.dismiss();

                // The selection work runs 100 ms after hiding the keyboard and dismissing the
                // popup.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        selectedSpaceId = spaceAdapter.getData().get(position).getId() + "";
                        // -1 is the synthetic unassigned entry from onClick and jumps to the last
                        // group. A space with devices jumps to the last group carrying its id,
                        // defaulting to 0. A space without devices only updates the tab.
                        if (selectedSpaceId.equals("-1")) {
                            scrollReady = false;
                            ListUtils.scrollToPosition(equipmentRecyclerView, equipmentAdapter.getData().size() - 1);
                        } else if (spaceAdapter.getData().get(position).getDeviceNum() > 0) {
                            int deleteNum = 0;
                            for (SmartHardEquipmentModel deviceRoom : equipmentAdapter.getData()) {
                                if (deviceRoom.getSpaceId().equals(selectedSpaceId))
                                    deleteNum = equipmentAdapter.getData().indexOf(deviceRoom);
                            }
                            scrollReady = false;
                            ListUtils.scrollToPosition(equipmentRecyclerView, deleteNum);
                        }

                        // The tab strip follows the choice; if no tab has this id, the current tab
                        // stays selected.
                        int selectPosition = houseAdapter.getSelectedPosition();
                        for (SmartHardProjectFloorShopModel.TreeVosBean.TreeVosSpaceBean devicesBean : houseAdapter.getData())
                            if (String.valueOf(devicesBean.getId()).equals(selectedSpaceId))
                                selectPosition = houseAdapter.getData().indexOf(devicesBean);

                        houseAdapter.setSelectedPosition(selectPosition);
                        ListUtils.centerOnPosition(houseRecyclerView, selectPosition);
                    }
                }, 100);
            }
        });

        // The popup is 220 dp wide with wrapped height, focusable, and dismissed by an outside
        // touch.
        popupWindow = new PopupWindow(contentView, (int) WifiUtil.dpToPx(getContext(), 220), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(v);
    }

    /**
     * Sends the scanned text with qrCodeStatus 2 and opens ScanLoginSuccessActivity with that text
     * on an OK response. The interceptor shows any error message as a toast and returns true.
     */
    public final void requestScanLogin(String resultText) {
        CernoHttpCommonRequest commonRequest = new CernoHttpCommonRequest();
        commonRequest.put("qrCodeKey", resultText);
        commonRequest.put("qrCodeStatus", 2);
        RequestHelper.request(ApiClient.getInstance().fetchStringObject(commonRequest.toRequestBody()), new HttpSubscriber<CernoHttpCommonResponse<Object>>(this) {
            @Override
            public void onNext(CernoHttpCommonResponse<Object> stringCernoHttpCommonResponse) {
                super.onNext(stringCernoHttpCommonResponse);
                if (stringCernoHttpCommonResponse.isResponseOK()) {
                    Intent intent = new Intent(getContext(), ScanLoginSuccessActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("string_key", resultText);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        }.setInterceptor((e) -> {
            ToastUtils.showError(getContext(), e.getMessage());
            return true;
        }));
    }

    /**
     * Prompts before switching the device's space to manual mode. The cancel slot carries the sure
     * label and runs requestManualMode; the confirm slot carries the cancel label and only
     * dismisses.
     */
    public final void switchDevice(SmartHardEquipmentModel.ListBean itemModel) {
        CommonDialog commonDialog = new CommonDialog();
        commonDialog.setTitleText("提示");
        commonDialog.setResultText("只有手动模式才能修改硬件状态，是否将切换当前默认手动模式？");
        commonDialog.setCancelText(getResources().getString(R.string.sure));
        commonDialog.setConfirmText(getResources().getString(R.string.cancel));
        commonDialog.setCancelListener(() -> {
            requestManualMode(itemModel);
            commonDialog.dismiss();
        });
        commonDialog.setConfirmListener(() -> commonDialog.dismiss());
        commonDialog.show(getChildFragmentManager(), "");
    }

    /**
     * Rows of the scene chooser. selectedPosition highlights one row, and model is the group the
     * chooser was opened for; onPositionChanged sets both before refilling the data.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public class SceneAdapter extends BaseQuickAdapter<SmartHardEquipmentModel.SceneListBean, BaseViewHolder> {

        public int selectedPosition = 0;
        public SmartHardEquipmentModel model;

        public SceneAdapter(int layoutResId, @Nullable List<SmartHardEquipmentModel.SceneListBean> data) {
            super(layoutResId, data);
        }

        public SmartHardEquipmentModel getModel() {
            return model;
        }

        public void setModel(SmartHardEquipmentModel model) {
            this.model = model;
        }

        @Override
        public void convert(BaseViewHolder helper, SmartHardEquipmentModel.SceneListBean item) {

            int dataPosition = helper.getAdapterPosition();

            Drawable drawable = mContext.getResources().getDrawable(
                    selectedPosition == dataPosition ? item.getSelectBg() : item.getSelectNotBg());
            TextView tv = helper.getView(R.id.tv_custom_bottom_item);
            tv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            helper.setText(R.id.tv_custom_bottom_item, item.getName());
            helper.setTextColor(R.id.tv_custom_bottom_item, selectedPosition == dataPosition ? Color.parseColor("#6E8DF5") : Color.parseColor("#FFFFFF"));
            // The check icon marks the selected non-handle scene. The upgrade link appears only on
            // the selected handle row when the group has no current one-click scene id.
            helper.setVisible(R.id.iv_custom_bottom_item, selectedPosition == dataPosition && !item.isHandle());
            helper.setVisible(R.id.settModelTxt, model.getCurOneClickSceneId() == null && selectedPosition == dataPosition && item.isHandle());
            // The position is read at click time, since the holder may have been rebound after
            // convert ran.
            helper.getView(R.id.settModelTxt).setOnClickListener(view -> {
                showUpgradeSceneDialog(model, helper.getAdapterPosition());
                buildSceneSelectDialog().dismiss();
            });
        }

    }

    /**
     * Confirms turning the manual settings into a fixed scene, then opens
     * EditChangeReplaceSceneActivity with the current building and the group under request code
     * 10002. A RESULT_OK from that screen reloads the list through onActivityResult.
     */
    public final void showUpgradeSceneDialog(SmartHardEquipmentModel model, int selectPosition) {
        CommonDialog commonDialog = new CommonDialog();
        commonDialog.setTitleText("将该设置升级为情景模式");
        commonDialog.setResultText("是否将当前手动模式下的设定，转化为本空间的固定情景模式？");
        commonDialog.setCancelText(getHostActivity().getResources().getString(R.string.cancel));
        commonDialog.setConfirmText(getHostActivity().getResources().getString(R.string.sure));
        commonDialog.setConfirmListener(() -> {
            commonDialog.dismiss();
            Intent intent = new Intent(getHostActivity(), EditChangeReplaceSceneActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("serial_key", projectList.get(projectIndex));
            bundle.putSerializable("default_project", model);
            intent.putExtras(bundle);
            startActivityForResult(intent, 10002);
        });
        commonDialog.show(getChildFragmentManager(), "");
    }
}
