/*
 * Drives a smart-building control page. It fetches the buildings (projects) with their floor and
 * space trees, shows floors and spaces in two horizontal lists, and shows the devices of the
 * current selection in a vertical list. Selection state is held in the adapters' selected
 * positions plus projectIndex and deviceType. loadEquipmentList reads all of these to build each
 * device request, and position 0 of floors or spaces sends no id. Device rows call back through
 * SmartHardEquipmentListener to open a scene picker in a bottom dialog or a per-type detail
 * screen, and a RESULT_OK from those screens reloads the devices. initParams has to run before
 * initEvents and initViewData, because both use the adapters it creates.
 */
package com.eltalix.tellarix.fragment.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.smart.EditChangeReplaceSceneActivity;
import com.eltalix.tellarix.activity.smart.IntelligentSceneActivity;
import com.eltalix.tellarix.activity.smart.detail.SmartAirConditionerDetailActivity;
import com.eltalix.tellarix.activity.smart.detail.SmartCurtainDetailActivity;
import com.eltalix.tellarix.activity.smart.detail.SmartSwitchDetailActivity;
import com.eltalix.tellarix.fragment.BaseLazyFragment;
import com.eltalix.tellarix.fragment.CommonDialog;
import com.eltalix.tellarix.model.hard.EquipmentTypeModel;
import com.eltalix.tellarix.model.smart.SmartHardEquipmentModel;
import com.eltalix.tellarix.model.smart.SmartHardProjectFloorShopModel;
import com.eltalix.tellarix.widget.BannerIndicator;
import com.eltalix.tellarix.widget.SmartHouseDividerDecorate;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import app.ui.adapter.FloorTreeAdapter;
import app.ui.adapter.HouseSpaceAdapter;
import app.ui.adapter.SmartHardEquipmentAdapter;
import app.contract.SmartHardEquipmentListener;
import app.api.core.ApiClient;
import app.dialog.timepicker.OnIndexChangedListener;
import app.dialog.timepicker.PickerDialogs;
import app.dialog.timepicker.WifiUtil;
import app.ui.widget.BottomChoiceDialog;
import app.ui.widget.ListDividerDecoration;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import lib.base.core.annotation.ContentView;
import lib.base.core.http.HttpSubscriber;
import lib.base.core.http.RequestHelper;
import lib.base.core.util.Logger;

import net.talretra.framework.rx.request.CernoHttpCommonRequest;
import net.talretra.framework.rx.view.FeedRootRecyclerView;

@ContentView(R.layout.fragment_smart)
public class SmartPageFragment extends BaseLazyFragment implements View.OnClickListener, SmartHardEquipmentListener {
    /**
     * Horizontal floor tabs for the selected building, backed by floorAdapter.
     */
    @BindView(R.id.floorRecyclerView)
    public FeedRootRecyclerView floorRecyclerView;
    /**
     * Horizontal space list for the selected floor; its visible child count sets the page size
     * that the indicator dots use.
     */
    @BindView(R.id.houseRecyclerView)
    public FeedRootRecyclerView houseRecyclerView;
    @BindView(R.id.equipmentRecyclerView)
    public FeedRootRecyclerView equipmentRecyclerView;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    /**
     * Page dots for the space list, one per page of houseSpanCount items, synced on scroll-idle.
     */
    @BindView(R.id.indicator)
    public BannerIndicator indicator;
    /**
     * Tapping it opens the one-tap close dialog; it is made visible once a building with floors is
     * selected or a device list comes back non-empty.
     */
    @BindView(R.id.operationLayout)
    public ConstraintLayout operationLayout;
    @BindView(R.id.intelligentTxt)
    public TextView intelligentTxt;
    /**
     * Opens the device-type picker and then shows the chosen type's name; hidden when no buildings
     * load.
     */
    @BindView(R.id.allEquipmentTxt)
    public TextView allEquipmentTxt;
    @BindView(R.id.noDataTxt)
    public TextView noDataTxt;
    @BindView(R.id.projectNameTxt)
    public TextView projectNameTxt;
    /**
     * Toggles the device list between its two layouts by flipping SmartHardEquipmentAdapter.count.
     */
    @BindView(R.id.allEquipmentImg)
    public ImageView allEquipmentImg;
    /**
     * Its selected position is the floor filter; position 0 sends no floorId, so devices of the
     * whole building are requested.
     */
    public FloorTreeAdapter floorAdapter;
    /**
     * Its selected position is the space filter; position 0 sends no spaceId.
     */
    public HouseSpaceAdapter houseAdapter;
    public SmartHardEquipmentAdapter equipmentAdapter;
    /**
     * Content of the bottom scene dialog, refilled for each device row in onPositionChanged.
     */
    public SceneAdapter sceneAdapter;
    /**
     * Set by loadProjects. It stays null until the first load finishes, which the click handlers
     * and loadEquipmentList check for.
     */
    public List<SmartHardProjectFloorShopModel> projectList;
    /**
     * Index into projectList of the building on screen; only the project picker changes it.
     */
    public int projectIndex = 0;
    /**
     * Number of space items visible at once, measured after layout in selectProject. It starts at
     * 1 so the page arithmetic never divides by zero before the first measurement.
     */
    public int houseSpanCount = 1;
    /**
     * Last device list stored by loadProjects or triggerOneClickScene; their subscribers copy it
     * into equipmentAdapter.
     */
    public List<SmartHardEquipmentModel> equipmentList;
    /**
     * Type code chosen in the allEquipmentTxt picker; an empty string means no "type" key is sent.
     */
    public String deviceType = "";
    /**
     * Sent by submitSceneStatus as "1" when true and "0" when false; it defaults to false.
     */
    public boolean statusOn;
    /**
     * Created lazily by initBottomDialog, so other code should go through that method while the
     * field may still be null.
     */
    public BottomChoiceDialog bottomDialog;

    /**
     * Creates the three list adapters around empty lists. Later code fills these lists in place
     * through getData().
     */
    @Override
    public void initParams() {
        super.initParams();
        List<SmartHardProjectFloorShopModel.TreeVosBean> floorList = new ArrayList<>();

        floorAdapter = new FloorTreeAdapter(R.layout.item_smart_hard_floor_layout, floorList);
        List<SmartHardProjectFloorShopModel.TreeVosBean.TreeVosSpaceBean> spaceList = new ArrayList<>();
        houseAdapter = new HouseSpaceAdapter(R.layout.item_smart_hard_house_floor_layout, spaceList);
        List<SmartHardEquipmentModel> equipmentList = new ArrayList<>();
        equipmentAdapter = new SmartHardEquipmentAdapter(equipmentList);
        // Routes device-row events (onPositionChanged, onItemSwitched and the rest) back to this
        // fragment.
        equipmentAdapter.setListener(this);
        List<String> sceneList = Arrays.asList(getResources().getStringArray(R.array.alarm_source));
        List<SmartHardEquipmentModel.SceneListBean> smartHardEquipmentModels = new ArrayList<>();
        // Starts empty; onPositionChanged fills it with the scenes of the tapped device.
        sceneAdapter = new SceneAdapter(R.layout.custom_bottom_item, smartHardEquipmentModels);
    }

    /**
     * Chains two requests: the floor/space tree of project "1" with device counts, then the
     * devices of the first building. The chain ends by emitting the building list, so the
     * subscriber can select building 0 and fill the device list in one step.
     */
    public final void loadProjects() {
        CernoHttpCommonRequest request = new CernoHttpCommonRequest();
        request.put("projectId", "1");
        request.put("needDeviceNum", true);
        RequestHelper.subscribe(ApiClient.getInstance().fetchSmartHardFloorShops(request.toRequestBody())
                .flatMap(new Function<List<SmartHardProjectFloorShopModel>, ObservableSource<List<SmartHardEquipmentModel>>>() {
                    @Override
                    public ObservableSource<List<SmartHardEquipmentModel>> apply(List<SmartHardProjectFloorShopModel> projectModels) throws Exception {
                        // Stored here so the next flatMap can re-emit the same list after the
                        // device list arrives.
                        projectList = projectModels;
                        // With no buildings the device request is skipped and an empty list flows
                        // on.
                        if (projectModels.size() > 0) {

                            CernoHttpCommonRequest request = new CernoHttpCommonRequest();
                            // Devices load for building 0 only, which matches the selectProject(0)
                            // call in onNext.
                            request.put("buildingId", projectList.get(0).getId());
                            // A failed device request becomes an empty list, so the buildings
                            // still display and the page shows the no-data text instead of failing
                            // the whole chain.
                            Observable<List<SmartHardEquipmentModel>> observable = ApiClient.getInstance().fetchSmartHardEquipments(request.toRequestBody()).onErrorResumeNext(new Function<Throwable, ObservableSource<List<SmartHardEquipmentModel>>>() {
                                @Override
                                public ObservableSource<List<SmartHardEquipmentModel>> apply(Throwable throwable) throws Exception {
                                    SmartHardEquipmentModel equipmentModel = new SmartHardEquipmentModel();
                                    equipmentModel.setError(true);
                                    return Observable.just(new ArrayList<SmartHardEquipmentModel>());
                                }
                            });
                            return observable;
                        }
                        return Observable.just(new ArrayList<SmartHardEquipmentModel>());
                    }
                }).flatMap(new Function<List<SmartHardEquipmentModel>, ObservableSource<List<SmartHardProjectFloorShopModel>>>() {
                    @Override
                    public ObservableSource<List<SmartHardProjectFloorShopModel>> apply(List<SmartHardEquipmentModel> smartHardEquipmentModels) throws Exception {
                        equipmentList = smartHardEquipmentModels;
                        return Observable.just(projectList);
                    }
                }), new HttpSubscriber<List<SmartHardProjectFloorShopModel>>(this) {
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onNext(List<SmartHardProjectFloorShopModel> projectModels) {
                super.onNext(projectModels);
                smartRefreshLayout.finishRefresh();
                projectList = projectModels;
                // The no-data text follows the device list, not the building list. For example,
                // two buildings with zero devices still show it.
                noDataTxt.setVisibility(equipmentList == null || equipmentList.size() == 0 ? View.VISIBLE : View.GONE);
                if (projectModels.size() > 0) {
                    // Fills the floor and space lists for the first building and shows the filter
                    // controls.
                    selectProject(0);
                } else {
                    allEquipmentTxt.setVisibility(View.GONE);
                    allEquipmentImg.setVisibility(View.GONE);
                }
                // The adapter's own list is cleared and refilled rather than replaced. Both
                // branches above produce a list, so equipmentList is non-null here.
                equipmentAdapter.getData().clear();
                equipmentAdapter.getData().addAll(equipmentList);
                equipmentAdapter.notifyDataSetChanged();
            }
        }.setShow(false).setErrorUIReference(this));
    }

    /**
     * Rebuilds the dots with the first one selected. With 0 or 1 pages there is nothing to page
     * through, so the dots are hidden.
     */
    public final void updateIndicator(int pages) {
        indicator.createItems(pages, 0);
        if (pages <= 1) {
            indicator.setVisibility(View.GONE);
        } else {
            indicator.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 选择楼盘
     */
    public final void selectProject(int position) {
        // Leaves early when position is past the end of projectList.
        if (projectList.size() < position) return;
        // Shows the building's name, fills the floor tabs from getAllTreeVos and selects floor 0,
        // which loadEquipmentList treats as "no floor filter".
        projectNameTxt.setText(projectList.get(position).getName());
        floorAdapter.getData().clear();
        floorAdapter.getData().addAll(projectList.get(position).getAllTreeVos());
        floorAdapter.notifyDataSetChanged();
        floorAdapter.setSelectedPosition(0);

        houseAdapter.getData().clear();
        // A building with floors shows the spaces of floor 0 and the filter controls. A building
        // without floors leaves the space list empty and hides operationLayout while keeping its
        // place in the layout.
        if (projectList.get(position).getAllTreeVos().size() > 0) {
            if (projectList.get(position).getAllTreeVos().size() > 0) {
                houseAdapter.setSelectedPosition(0);
                houseAdapter.getData().addAll(projectList.get(position).getAllTreeVos().get(0).getAllTreeVosSpace());
                houseAdapter.notifyDataSetChanged();
                // Posting waits until the list has laid out its children, so getChildCount gives
                // how many spaces fit on screen. For example, 7 spaces with 3 visible gives
                // (7+3-1)/3 = 3 pages. An empty list counts as 1, which keeps the division valid.
                houseRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        houseSpanCount = Math.max(1, houseRecyclerView.getChildCount());
                        updateIndicator((houseAdapter.getData().size() + houseSpanCount - 1) / houseSpanCount);
                    }
                });
                allEquipmentTxt.setVisibility(View.VISIBLE);
                allEquipmentImg.setVisibility(View.VISIBLE);
                operationLayout.setVisibility(View.VISIBLE);
            } else {
                operationLayout.setVisibility(View.INVISIBLE);
            }
        } else {
            operationLayout.setVisibility(View.INVISIBLE);
            operationLayout.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public void initEvents() {
        // Wires taps, pull-to-refresh, list selection and the space-list paging sync.
        super.initEvents();
        operationLayout.setOnClickListener(this);
        allEquipmentTxt.setOnClickListener(this);
        projectNameTxt.setOnClickListener(this);
        allEquipmentImg.setOnClickListener(this);
        intelligentTxt.setOnClickListener(this);
        smartRefreshLayout.setEnableAutoLoadMore(true);
        // Load-more is switched off, so only a pull-down reaches the listener below.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            // onRefresh reloads the equipment list with the current project and type, and onLoadMore does nothing.
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadEquipmentList(projectIndex, deviceType);
            }
        });
        // Only reacts to a different floor. It resets the space selection to 0, refills the spaces
        // and recomputes the page count with the previously measured houseSpanCount, then reloads
        // devices.
        floorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (floorAdapter.getSelectedPosition() != position) {
                    floorAdapter.setSelectedPosition(position);

                    Logger.log("smartHouseAdapter == " + floorAdapter.getData().get(position).getTreeVos().size());

                    houseAdapter.getData().clear();
                    // With space 0 selected, the following device request carries floorId but no
                    // spaceId.
                    houseAdapter.setSelectedPosition(0);
                    houseAdapter.getData().addAll(floorAdapter.getData().get(position).getAllTreeVosSpace());
                    houseAdapter.notifyDataSetChanged();
                    updateIndicator((houseAdapter.getData().size() + houseSpanCount - 1) / houseSpanCount);
                    //在这里获取设备列表
                    loadEquipmentList(projectIndex, deviceType);
                }
            }
        });
        // Tapping the already selected space does nothing; a new space reloads devices with its
        // spaceId unless it is position 0.
        houseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (houseAdapter.getSelectedPosition() != position) {
                    houseAdapter.setSelectedPosition(position);
                    //在这里获取设备列表
                    loadEquipmentList(projectIndex, deviceType);
                }
            }
        });
        houseRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops, the adapter position of the child at index houseSpanCount
                // - 1 divided by the page size gives the page. For example, with 3 per page and
                // that child at adapter position 5, page 1 is highlighted.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastChildPosition = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(houseSpanCount - 1));
                    int currentSpanSize = lastChildPosition / houseSpanCount;
                    indicator.selectIndex(currentSpanSize);
                    Logger.log("removeUserFul === " + lastChildPosition + "," + recyclerView.getChildCount() + "," + currentSpanSize);
                }
            }
        });
        // Tapping a scene closes the dialog and applies the scene to the device row that opened
        // it, which is held as the adapter's selected model.
        sceneAdapter.setOnItemClickListener((adapter, view, position) -> {
            bottomDialog.dismiss();
            triggerOneClickScene(sceneAdapter.getSelectedModel(), sceneAdapter.getData().get(position));
        });
    }

    /**
     * 一键关闭当前楼层/空间下的设备
     */
    public final void submitSceneStatus() {
        // Sends the building id and on/off status. floorId and spaceId are added only for
        // selections above 0, so the command covers the whole building, a floor, or a single
        // space. The response gets no handling beyond the base subscriber.
        CernoHttpCommonRequest request = new CernoHttpCommonRequest();
        request.put("buildingId", projectList.get(projectIndex).getId());
        request.put("status", statusOn ? "1" : "0");
        if (floorAdapter.getSelectedPosition() > 0) {
            request.put("floorId", floorAdapter.getData().get(floorAdapter.getSelectedPosition()).getId());
        }
        if (houseAdapter.getSelectedPosition() > 0) {
            request.put("spaceId", houseAdapter.getData().get(houseAdapter.getSelectedPosition()).getId());
        }
        RequestHelper.subscribe(ApiClient.getInstance().fetchObjectByBody12(request.toRequestBody()), new HttpSubscriber<Object>(this) {
            @Override
            public void onNext(Object o) {
                super.onNext(o);
            }
        });
    }

    @Override
    public void onLazyPrepare() {
        // Applies the status bar color when the lazy fragment becomes ready.
        super.onLazyPrepare();
        setStatusBarColor();
    }

    @Override
    public void initViewData(Bundle savedInstanceState) {
        // Starts the building load, then gives floors and spaces horizontal layouts and devices a
        // vertical layout spaced by dimen_10 with a transparent divider.
        super.initViewData(savedInstanceState);
        loadProjects();
        LinearLayoutManager floorLayoutManager = new LinearLayoutManager(getHostActivity());
        floorLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        floorRecyclerView.setLayoutManager(floorLayoutManager);
        floorRecyclerView.setAdapter(floorAdapter);

        LinearLayoutManager houseLayoutManager = new LinearLayoutManager(getHostActivity());
        houseLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        houseRecyclerView.setLayoutManager(houseLayoutManager);
        houseRecyclerView.setAdapter(houseAdapter);
        houseRecyclerView.addItemDecoration(new SmartHouseDividerDecorate(getHostActivity()));
        LinearLayoutManager equipmentLayoutManager = new LinearLayoutManager(getHostActivity());
        equipmentRecyclerView.setLayoutManager(equipmentLayoutManager);
        equipmentRecyclerView.addItemDecoration(new ListDividerDecoration(getHostActivity(), DividerItemDecoration.VERTICAL, (int) getResources().getDimension(R.dimen.dimen_10), getResources().getColor(R.color.transparent_color)));
        equipmentRecyclerView.setAdapter(equipmentAdapter);
        equipmentAdapter.bindToRecyclerView(equipmentRecyclerView);

    }

    /**
     * Opts into the base fragment's error view; onErrorReload below is its retry path.
     */
    @Override
    public boolean isAllowDealErrorUI() {
        return true;
    }

    /**
     * Opts into the base fragment's progress view.
     */
    @Override
    public boolean isAllowShowProgressUI() {
        return true;
    }

    /**
     * Required by SmartHardEquipmentListener; page changes, loaded events, check marks, plain taps
     * and state changes get empty handlers here.
     */
    @Override
    public void onPageChanged(int size) {

    }

    @Override
    public void onEquipmentLoaded(SmartHardEquipmentModel smartHardEquipmentModel) {

    }

    /**
     * Opens the scene picker for the device row at position. It loads that row's handle scene list
     * into sceneAdapter and highlights the row's current scene index. It also remembers the row,
     * so a tapped scene can be applied to it.
     */
    @Override
    public void onPositionChanged(int position) {
        SmartHardEquipmentModel contextualModel = equipmentAdapter.getData().get(position);
        List<SmartHardEquipmentModel.SceneListBean> handleSceneList = contextualModel.getHandleSceneList();
        int index = contextualModel.getSelectSceneListBeanIndex();
        Logger.log("getHandleSceneList == " + index + "," + new Gson().toJson(handleSceneList));

        // Set before notifyDataSetChanged so that rows bind with the right highlight and
        // selectedModel is non-null when convert reads it.
        sceneAdapter.selectedPosition = index;
        sceneAdapter.setSelectedModel(contextualModel);
        sceneAdapter.getData().clear();
        sceneAdapter.getData().addAll(handleSceneList);
        sceneAdapter.notifyDataSetChanged();
        contextualModel.getCurOneClickSceneId();
        // A dialog that is already open is closed first, so show() always presents it with the
        // freshly loaded scenes.
        if (initBottomDialog().isShowing()) {
            initBottomDialog().dismiss();
        }
        initBottomDialog().show();
    }

    /**
     * Builds the dialog on the first call around sceneAdapter and returns that same instance
     * afterwards.
     */
    public final BottomChoiceDialog<String> initBottomDialog() {
        if (bottomDialog == null) {
            BottomChoiceDialog.Builder builder = new BottomChoiceDialog.Builder();
            builder.setContext(getHostActivity());
            builder.setAdapter(sceneAdapter);
            bottomDialog = builder.build();
        }
        return bottomDialog;
    }

    @Override
    public void onItemChecked(SmartHardEquipmentModel.ListBean listBean, boolean isSelected) {

    }

    @Override
    public void onItemSwitched(SmartHardEquipmentModel.ListBean listBean, boolean isOn) {
        // Puts the on/off flag, the row, the building id and the space id into the bundle, then
        // picks the detail screen by itemType. Types 4 and 11 open the switch screen, 12 opens the
        // curtain screen, and 10 or any other type keeps the air-conditioner screen. A RESULT_OK
        // from request 10004 reloads devices in onActivityResult.
        Intent intent = new Intent(getHostActivity(), SmartAirConditionerDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("boolean_key", isOn);
        bundle.putSerializable("serial_key", listBean);
        bundle.putLong("build_id_key", projectList.get(projectIndex).getId());
        bundle.putLong("space_id_key", listBean.getSpaceId());
        Logger.log("intentEditStatus = " + new Gson().toJson(bundle) + "," + isOn);
        if (listBean.getItemType() == 4
                || listBean.getItemType() == 11) {
            intent = new Intent(getHostActivity(), SmartSwitchDetailActivity.class);
        } else if (listBean.getItemType() == 10) {
            intent = new Intent(getHostActivity(), SmartAirConditionerDetailActivity.class);
        } else if (listBean.getItemType() == 12) {
            intent = new Intent(getHostActivity(), SmartCurtainDetailActivity.class);
        }
        intent.putExtras(bundle);
        startActivityForResult(intent, 10004);
    }

    @Override
    public void onItemClick(SmartHardEquipmentModel.ListBean listBean) {

    }

    @Override
    public void onItemStateChanged(SmartHardEquipmentModel.ListBean modelOutside, boolean isOpen) {

    }

    /**
     * Builds the device request from the current selection; the projectIndex parameter shadows the
     * field. For example, with floor 2 of 5 selected, space 0 selected and an empty type, it sends
     * only buildingId and floorId.
     */
    public final void loadEquipmentList(int projectIndex, String type) {
        // Nothing is requested before buildings have loaded or when there are none.
        if (projectList == null || projectList.size() <= 0) {
            return;
        }
        CernoHttpCommonRequest request = new CernoHttpCommonRequest();
        request.put("buildingId", projectList.get(projectIndex).getId());
        // An id is added only for a selection above 0 that still lies inside the adapter's data.
        if (floorAdapter.getSelectedPosition() > 0 && floorAdapter.getData().size() > floorAdapter.getSelectedPosition()) {
            request.put("floorId", floorAdapter.getData().get(floorAdapter.getSelectedPosition()).getId());
        }
        if (houseAdapter.getSelectedPosition() > 0 && houseAdapter.getData().size() > houseAdapter.getSelectedPosition()) {
            request.put("spaceId", houseAdapter.getData().get(houseAdapter.getSelectedPosition()).getId());
        }
        if (!TextUtils.isEmpty(type)) {
            request.put("type", type);
        }
        RequestHelper.subscribe(ApiClient.getInstance().fetchSmartHardEquipments(request.toRequestBody()), new HttpSubscriber<List<SmartHardEquipmentModel>>(SmartPageFragment.this) {
            @Override
            public void onNext(List<SmartHardEquipmentModel> modelList) {
                // Replaces the device rows directly from modelList; the equipmentList field is
                // left as it was.
                super.onNext(modelList);
                smartRefreshLayout.finishRefresh();
                equipmentAdapter.getData().clear();
                equipmentAdapter.getData().addAll(modelList);
                equipmentAdapter.notifyDataSetChanged();
                noDataTxt.setVisibility(equipmentList == null || modelList.size() == 0 ? View.VISIBLE : View.GONE);
                // An empty result hides the layout toggle; a non-empty one shows the toggle and
                // operationLayout.
                if (modelList.size() == 0) {
                    allEquipmentImg.setVisibility(View.GONE);
                } else {
                    allEquipmentImg.setVisibility(View.VISIBLE);
                    operationLayout.setVisibility(View.VISIBLE);
                    operationLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // Stops the spinner on failure so that pull-to-refresh does not stay stuck.
                super.onError(throwable);
                smartRefreshLayout.finishRefresh();
            }
        }.setErrorUIReference(this).setShow(false));
    }

    @Override
    public void onErrorReload() {
        // A retry from the base error view reloads devices for the current selection, not the
        // building list.
        super.onErrorReload();
        loadEquipmentList(projectIndex, deviceType);
    }

    /**
     * 切换场景，500 毫秒后重新拉取设备列表
     */
    public final void triggerOneClickScene(SmartHardEquipmentModel contextualModel, SmartHardEquipmentModel.SceneListBean sceneListBean) {
        // Builds the scene command for the device row's space, plus a second request with the same
        // filters loadEquipmentList uses. After the command succeeds and 500 ms pass, the devices
        // are fetched again.
        CernoHttpCommonRequest request = new CernoHttpCommonRequest();
        request.put("buildingId", projectList.get(projectIndex).getId());
        // A manual (handle) entry sends an empty sceneId instead of its own id.
        request.put("sceneId", sceneListBean.isHandle() ? "" : sceneListBean.getId());
        request.put("spaceId", contextualModel.getSpaceId());

        CernoHttpCommonRequest request2 = new CernoHttpCommonRequest();
        request2.put("buildingId", projectList.get(projectIndex).getId());
        if (floorAdapter.getSelectedPosition() > 0 && floorAdapter.getData().size() > floorAdapter.getSelectedPosition()) {
            request2.put("floorId", floorAdapter.getData().get(floorAdapter.getSelectedPosition()).getId());
        }
        if (houseAdapter.getSelectedPosition() > 0 && houseAdapter.getData().size() > houseAdapter.getSelectedPosition()) {
            request2.put("spaceId", houseAdapter.getData().get(houseAdapter.getSelectedPosition()).getId());
        }
        if (!TextUtils.isEmpty(deviceType)) {
            request2.put("type", deviceType);
        }
        // The device request is subscribed only when the flatMap below returns it, which happens
        // after the scene call completes and the delay elapses.
        Observable observable = ApiClient.getInstance().fetchSmartHardEquipments(request2.toRequestBody());
        RequestHelper.subscribe(ApiClient.getInstance().fetchObjectByBody5(request.toRequestBody()).delay(500, TimeUnit.MILLISECONDS).flatMap(new Function<Object, ObservableSource<List<SmartHardEquipmentModel>>>() {
                    @Override
                    public ObservableSource<List<SmartHardEquipmentModel>> apply(Object o) throws Exception {
                        return observable;
                    }
                }).map(new Function<List<SmartHardEquipmentModel>, Object>() {
                    @Override
                    public Object apply(List<SmartHardEquipmentModel> smartHardEquipmentModels) throws Exception {
                        equipmentList = smartHardEquipmentModels;
                        return new Object();
                    }
                }),
                new HttpSubscriber<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        // Refills the rows from equipmentList and sets the visibility the same way
                        // loadEquipmentList does. It then writes the chosen scene's name and id
                        // into the model that opened the dialog and redraws once more.
                        super.onNext(o);
                        equipmentAdapter.getData().clear();
                        equipmentAdapter.getData().addAll(equipmentList);
                        equipmentAdapter.notifyDataSetChanged();
                        noDataTxt.setVisibility(equipmentList == null || equipmentList.size() == 0 ? View.VISIBLE : View.GONE);
                        if (equipmentList.size() == 0) {
                            allEquipmentImg.setVisibility(View.GONE);
                        } else {
                            allEquipmentImg.setVisibility(View.VISIBLE);
                            operationLayout.setVisibility(View.VISIBLE);
                            operationLayout.setVisibility(View.VISIBLE);
                        }

                        contextualModel.setCurOneClickSceneName(sceneListBean.getName());
                        contextualModel.setCurOneClickSceneId(sceneListBean.getId());
                        equipmentAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Asks whether to turn the manual settings into a fixed scene for this space. The button
     * filled by setCancelText shows the "sure" string, and its listener opens
     * EditChangeReplaceSceneActivity with the building and device model under request 10002.
     */
    public final void showUpgradeDialog(SmartHardEquipmentModel contextualModel, int position) {
        Logger.log("contextualModel == ");
        CommonDialog dialog = new CommonDialog();
        dialog.setTitleText("将该设置升级为情景模式");
        dialog.setResultText("是否将当前手动模式下的设定，转化为本空间的固定情景模式？");
        dialog.setCancelText(getHostActivity().getResources().getString(R.string.sure));
        dialog.setConfirmText(getHostActivity().getResources().getString(R.string.cancel));
        dialog.setCancelListener(new CommonDialog.CancelListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
                Intent intent = new Intent(getHostActivity(), EditChangeReplaceSceneActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("serial_key", projectList.get(projectIndex));
                bundle.putSerializable("default_project", contextualModel);
                intent.putExtras(bundle);
                startActivityForResult(intent, 10002);
            }
        });
        dialog.show(getChildFragmentManager(), "");
    }

    /**
     * Confirm-style dialog: confirming sends submitSceneStatus for the current selection and then
     * closes the dialog.
     */
    public final void showOneOperationCloseDialog() {
        Logger.log("contextualModel == ");
        CommonDialog dialog = new CommonDialog();
        dialog.setTitleText("");
        dialog.setResultText(getHostActivity().getResources().getString(R.string.one_operation_close));
        dialog.setCancelText(getHostActivity().getResources().getString(R.string.cancel));
        dialog.setConfirmText(getHostActivity().getResources().getString(R.string.sure));
        dialog.setForceLayout(true);
        dialog.setConfirmListener(new CommonDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                submitSceneStatus();
                dialog.dismiss();
            }
        });
        dialog.show(getChildFragmentManager(), "");
    }

    /**
     * 底部弹窗中的场景列表
     */
    public class SceneAdapter extends BaseQuickAdapter<SmartHardEquipmentModel.SceneListBean, BaseViewHolder> {
        /**
         * Adapter position of the highlighted scene, copied by onPositionChanged from the device's
         * selected index.
         */
        public int selectedPosition = 0;
        /**
         * Device row whose scenes are listed. convert dereferences it, so it must be set before
         * any bind, as onPositionChanged does.
         */
        public SmartHardEquipmentModel selectedModel;

        public SmartHardEquipmentModel getSelectedModel() {
            return selectedModel;
        }

        public void setSelectedModel(SmartHardEquipmentModel selectedModel) {
            this.selectedModel = selectedModel;
        }

        public SceneAdapter(int layoutResId, List<SmartHardEquipmentModel.SceneListBean> beanList) {
            super(layoutResId, beanList);
        }

        @Override
        public void convert(BaseViewHolder helper, SmartHardEquipmentModel.SceneListBean item) {
            // The selected row gets the select background icon and #6E8DF5 text, and the others
            // get the not-selected icon and white text. The tick shows only on a selected
            // non-handle scene. settModelTxt shows only on a selected handle entry of a device
            // that has no current one-click scene id.
            Drawable drawable;
            Drawable drawable1;
            boolean isSelected = selectedPosition == helper.getAdapterPosition();
            if (isSelected) {
                drawable1 = mContext.getResources().getDrawable(item.getSelectBg());
            } else {
                drawable1 = mContext.getResources().getDrawable(item.getSelectNotBg());
            }
            drawable = drawable1;
            TextView textView = helper.getView(R.id.tv_custom_bottom_item);
            textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

            Logger.log("item.getName() == " + selectedModel.getCurOneClickSceneId() + "," + selectedPosition + "," + item.isHandle());
            helper.setText(R.id.tv_custom_bottom_item, item.getName());
            helper.setTextColor(R.id.tv_custom_bottom_item, Color.parseColor(selectedPosition != helper.getAdapterPosition() ? "#FFFFFF" : "#6E8DF5"));
            helper.setVisible(R.id.iv_custom_bottom_item, selectedPosition == helper.getAdapterPosition() && !item.isHandle());
            helper.setVisible(R.id.settModelTxt, selectedModel.getCurOneClickSceneId() == null && selectedPosition == helper.getAdapterPosition() && item.isHandle());
            // The listener is reset on each bind, so it opens the upgrade dialog for the current
            // selected model and then closes the bottom sheet.
            helper.getView(R.id.settModelTxt).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showUpgradeDialog(getSelectedModel(), helper.getAdapterPosition());
                    initBottomDialog().dismiss();
                }
            });
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.allEquipmentImg:
                // count is a static field on SmartHardEquipmentAdapter, flipped between 0 and 1. 0
                // shows the grid icon, and the list replays its fall-down animation to show the
                // switch.
                SmartHardEquipmentAdapter.count = SmartHardEquipmentAdapter.count == 0 ? 1 : 0;
                allEquipmentImg.setImageResource(SmartHardEquipmentAdapter.count == 0 ? R.mipmap.icon_smart_grid : R.mipmap.icon_all_dev);
                WifiUtil.runLayoutAnimation(equipmentRecyclerView, R.anim.layout_animation_fall_down);
                break;
            case R.id.operationLayout:
                showOneOperationCloseDialog();
                break;
            case R.id.allEquipmentTxt:
                // The picker shows names from the equipment_name array, but the chosen index is
                // looked up in getAllEquipmentTypeList, so both have to list the same types in the
                // same order.
                List<String> equipmentTypeList = Arrays.asList(getResources().getStringArray(R.array.equipment_name));
                List<EquipmentTypeModel> typeList = EquipmentTypeModel.getAllEquipmentTypeList();
                PickerDialogs.showProjectPicker(getHostActivity(), equipmentTypeList, allEquipmentTxt, new OnIndexChangedListener() {
                    @Override
                    public void onIndexChanged(int index) {
                        deviceType = typeList.get(index).getType();
                        allEquipmentTxt.setText(typeList.get(index).getName());
                        loadEquipmentList(projectIndex, deviceType);
                    }
                });
                break;
            case R.id.intelligentTxt:
                // Needs loaded buildings; opens the scene screen for the current building under
                // request 10001.
                if (projectList == null || projectList.size() == 0) return;
                Intent intent = new Intent(getHostActivity(), IntelligentSceneActivity.class);
                Bundle bundle = new Bundle();

                bundle.putSerializable("serial_key", projectList.get(projectIndex));
                bundle.putBoolean("boolean_key", false);
                intent.putExtras(bundle);
                startActivityForResult(intent, 10001);
                break;
            case R.id.projectNameTxt:
                Logger.log("intelligentTxt");
                if (projectList == null) return;
                Logger.log("intelligentTxt");
                List<String> titleList = new ArrayList<>();
                for (SmartHardProjectFloorShopModel model : projectList) {
                    titleList.add(model.getName());
                }
                Logger.log("intelligentTxt =");

                // Picking a building resets both selections to 0, moves projectIndex, refills
                // floors and spaces, then reloads devices.
                PickerDialogs.showProjectPicker(getHostActivity(), titleList, projectNameTxt, new OnIndexChangedListener() {
                    @Override
                    public void onIndexChanged(int index) {
                        houseAdapter.setSelectedPosition(0);
                        floorAdapter.setSelectedPosition(0);
                        projectIndex = index;
                        projectNameTxt.setText(titleList.get(index));
                        selectProject(index);
                        loadEquipmentList(projectIndex, deviceType);
                    }
                });
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK reloads devices, whatever the request code (10001, 10002 or 10004).
        if (resultCode == Activity.RESULT_OK) {
            loadEquipmentList(projectIndex, deviceType);
        }
    }
}
