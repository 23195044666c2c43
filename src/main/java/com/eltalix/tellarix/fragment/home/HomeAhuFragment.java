/*
 * Lists the AHU and PAU devices of one floor of a building, with the project, building and floor
 * chosen through a dialog, swipe gestures and a row of floor tabs. loadHomeData chains up to three
 * requests: projects, then the floors of the chosen building, then the devices of the first floor.
 * Its subscriber fills the grid adapter and calls refreshProjectDetail, which rebuilds the floor
 * tabs and the three stacked floor labels. Swipes and tab taps both end in onFloorChanged, which
 * moves floorIndex, redraws labels and tabs, animates the floor pictures and reloads devices
 * through loadDevicesForFloor. projectIndex, buildingIndex, floorIndex and tabIndex are shared
 * fields, and the building choice is mirrored in MainActivity through setCommonRequest and
 * setExtraRequest so that each reload picks the same building.
 */
package com.eltalix.tellarix.fragment.home;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.adapter.HomeAhuAdapter;
import app.api.core.ApiClient;
import app.prefs.AppConstants;
import app.prefs.SpPreferences;
import app.dialog.timepicker.PickerDialogs;
import app.dialog.timepicker.ScreenUtils;
import app.dialog.timepicker.SpanSizeProvider;
import app.dialog.timepicker.UnitValueHelper;
import app.ui.widget.FadeGradientTextSpan;
import app.ui.widget.GradientTextSpan;

import biz.laenger.android.vpbs.ViewPagerBottomSheetBehavior;

import butterknife.BindView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.MainActivity;
import com.eltalix.tellarix.activity.smart.detail.AhhEquipmentDetailActivity;
import com.eltalix.tellarix.activity.smart.detail.PauEquipmentDetailActivity;
import com.eltalix.tellarix.fragment.BaseLazyFragment;
import com.eltalix.tellarix.model.CcbDeviceListModel;
import com.eltalix.tellarix.model.EventBusModel;
import com.eltalix.tellarix.model.home.CCBModel;
import com.eltalix.tellarix.model.project.AllProjectModel;
import com.eltalix.tellarix.model.project.BuildFloorModel;
import com.eltalix.tellarix.model.smart.SmartHardEquipmentModel;
import com.eltalix.tellarix.widget.CustomBottomFloorDialog4List;
import com.eltalix.tellarix.widget.CustomCenterTabLayout;
import com.eltalix.tellarix.widget.GestureFloorView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import lib.base.core.annotation.ContentView;
import lib.base.core.http.HttpSubscriber;
import lib.base.core.http.RequestHelper;
import lib.base.core.util.DensityUtils;
import lib.base.core.util.Logger;
import lib.base.core.util.StringUtils;
import lib.base.core.util.ToastUtils;

import net.talretra.framework.rx.request.CernoHttpCommonRequest;
import net.talretra.framework.rx.response.CernoHttpCommonResponse;
import net.talretra.framework.rx.view.FeedRootRecyclerView;

/**
 * The BindView fields refer to views of R.layout.fragment_home_ahu_layout. The fragment is itself
 * the listener for tab selection, floor gestures, clicks and the project-and-building dialog, so
 * all those callbacks act on the same shared index fields below.
 */
@ContentView(R.layout.fragment_home_ahu_layout)
public class HomeAhuFragment extends BaseLazyFragment implements CustomCenterTabLayout.TabSelectListener, GestureFloorView.FloorChangeListener, View.OnClickListener, CustomBottomFloorDialog4List.SelectionListener {

    /**
     * Holds one tab per floor of buildFloorList. highlightFloorTab and onTabSelected expect its
     * child 0 to be a LinearLayout whose children are the tab roots in floor order.
     */
    @BindView(R.id.ceterTabLayout)
    public CustomCenterTabLayout centerTabLayout;

    /**
     * 底部弹窗
     **/
    @BindView(R.id.bottomSheet)
    public ConstraintLayout bottomSheet;

    /**
     * 底部弹窗 （项目标题， 楼号）
     **/
    @BindView(R.id.projectNameTxt)
    public TextView projectNameTxt;
    @BindView(R.id.blockTxt)
    public TextView blockTxt;

    @BindView(R.id.warningImg)
    public ImageView warningImg;

    /**
     * Only its measured height is used: initViewData subtracts it from the screen height to size
     * bottomSheet.
     */
    @BindView(R.id.marginTxt)
    public TextView marginTxt;

    @BindView(R.id.floorTxt)
    public TextView floorTxt;

    /**
     * bottomFloorTxt, middleFloorTxt and topFloorTxt show up to three neighbouring floor names
     * around floorIndex. updateFloorLabels decides which of them are visible and which one carries
     * the highlighted span.
     */
    @BindView(R.id.bottomFloorTxt)
    public TextView bottomFloorTxt;

    @BindView(R.id.middleFloorTxt)
    public TextView middleFloorTxt;

    @BindView(R.id.topFloorTxt)
    public TextView topFloorTxt;

    /**
     * floorImg and floorBottomImg are the two stacked floor pictures. onFloorChanged swaps their
     * backgrounds and slides both by one floorImg height on every floor change.
     */
    @BindView(R.id.floorImg)
    public ImageView floorImg;

    @BindView(R.id.floorBottomImg)
    public ImageView floorBottomImg;

    @BindView(R.id.floorTopImg)
    public ImageView floorTopImg;

    @BindView(R.id.picLayout)
    public ConstraintLayout picLayout;

    /**
     * This fragment is set as its floor listener in refreshProjectDetail and onSelected.
     * onSelected removes it, passing null, when the chosen project has no buildings.
     */
    @BindView(R.id.gestureView)
    public GestureFloorView gestureView;

    /**
     * Made visible only when homeAhuItems is empty after a device response, and hidden otherwise.
     */
    @BindView(R.id.noDataTxt)
    public LinearLayout noDataTxt;

    /**
     * Total number of AHU and PAU devices counted into the grid, drawn with typeface.
     */
    @BindView(R.id.deviceNumTxt)
    public TextView deviceNumTxt;
    /**
     * Shows the name of the deviceList entry picked as a filter. It goes back to 全部 when
     * loadHomeData succeeds and whenever updateFloorLabels runs for a floor change.
     */
    @BindView(R.id.allEquipment_tv)
    public TextView allEquipment_tv;

    @BindView(R.id.editMsgWarnTxt)
    public TextView editMsgWarnTxt;

    /**
     * Two-column grid fed by homeAhuAdapter; the span of each row comes from its SpanSizeProvider.
     */
    @BindView(R.id.rv)
    public FeedRootRecyclerView recyclerView;
    //楼层切换 弹窗
    public CustomBottomFloorDialog4List floorDialog;
    /**
     * Created in initViewData and fetched again after the delayed runnable there has set the sheet
     * height.
     */
    public ViewPagerBottomSheetBehavior<View> bottomSheetBehavior;

    /**
     * Index into projectList of the project shown. loadHomeData and refreshProjectDetail read it
     * without a range check, so it has to stay below projectList.size().
     */
    public int projectIndex = 0;
    /**
     * Index into the building list of the current project. loadHomeData either clamps it to the
     * last building or replaces it with MainActivity.getCommonRequest(), so the two are kept
     * equal.
     */
    public int buildingIndex = 0;

    /**
     * Created with an empty list in initParams. Both device subscribers clear and refill its data
     * in place through getData(), then call notifyDataSetChanged.
     */
    public HomeAhuAdapter homeAhuAdapter;

    /**
     * Hidden once refreshProjectDetail finds buildings, and again when retry is tapped.
     */
    @BindView(R.id.no_data_layout)
    public LinearLayout no_data_layout;

    /**
     * 服务器 返回 可以的楼层数据
     **/
    public List<BuildFloorModel> buildFloorList;

    /**
     * Cached project list. While it is non-empty, loadHomeData skips the project request and
     * reuses only the current project, so clearing it (as retry does) forces a fresh fetch.
     */
    public List<AllProjectModel> projectList;

    /**
     * 楼层 背景
     **/
    public int[] floorBgResIds = {
            R.mipmap.icon_home_scond_floor_bg, //2楼
            R.mipmap.icon_home_third_floor_bg,//3楼
            R.mipmap.icon_home_four_floor_bg//4楼
    };

    /**
     * Pad versions of floorBgResIds, picked when ScreenUtils.isPad is true. Both arrays are
     * indexed by floorIndex % 3, so each needs at least three entries.
     */
    public int[] padFloorBgResIds = {
            R.mipmap.icon_home_scond_floor_bg_pad, //2楼
            R.mipmap.icon_home_third_floor_bg_pad,//3楼
            R.mipmap.icon_home_four_floor_bg_pad//4楼
    };

    //楼层头部标识
    public int floorIndex;
    //tab 选择item
    public int tabIndex;

    /**
     * Loaded once from the asset black.ttf in initParams. It is set on the floor labels, tab
     * titles, device count, project name and floorTxt.
     */
    public Typeface typeface;

    /**
     * Stays 0 until the runnable posted in initViewData measures marginTxt.
     */
    public int marginTxtHeight;

    @BindView(R.id.no_data_tv)
    public TextView no_data_tv;

    /**
     * Tapping it clears the cached projects, resets both indexes to 0 and reloads from the first
     * project.
     */
    @BindView(R.id.tv_retry)
    public TextView tv_retry;

    /**
     * AHU/PAU 列表项
     **/
    public List<MultiItemEntity> homeAhuItems = new ArrayList<>();

    /**
     * Runs the base preparation, then applies the status bar style through setStatusBarColor.
     */
    @Override
    public void onLazyPrepare() {
        super.onLazyPrepare();

        setStatusBarColor();
    }

    /**
     * refresh
     **/
    public void requestProjectList() {
        // Always passes true, so the progress UI is shown and, on success, EventBusModel 200 is
        // posted.
        loadHomeData(true);
    }

    /**
     * Builds one request chain: projects (or the cached current project), then the building choice
     * and its floor list, then the devices of floor 0. A single subscriber then fills
     * homeAhuItems, deviceList and the count, and calls refreshProjectDetail. isShowProgress
     * decides both whether progress is shown and whether event 200 is posted after success.
     */
    public void loadHomeData(boolean isShowProgress) {
        // By default fetches every project on an IO thread; it is replaced just below when a
        // project list is already cached.
        Observable<List<AllProjectModel>> makePage =
                ApiClient.getInstance().fetchProjectList().subscribeOn(io.reactivex.schedulers.Schedulers.io());

        // With a cached list, the chain starts from a one-element list holding only
        // projectList.get(projectIndex). The later stages read element 0 of what they receive, so
        // on this path element 0 is the current project. On a first load the full list arrives,
        // and element 0 matches projectList.get(projectIndex) while projectIndex is 0.
        List<AllProjectModel> tmpList = new ArrayList<>();
        if (projectList != null && projectList.size() > 0) {
            tmpList.add(projectList.get(projectIndex));
            makePage = Observable.just(tmpList);
        }

        RequestHelper.request(
                makePage.doOnNext(new Consumer<List<AllProjectModel>>() {
                    @Override
                    public void accept(List<AllProjectModel> projects) throws Exception {
                        // Stores the fetched list only while nothing is cached, so the one-element
                        // list built above never replaces the full list.
                        if (projectList == null || projectList.size() == 0) {
                            projectList = projects;
                        }
                    }
                })
                        .flatMap(new Function<List<AllProjectModel>, ObservableSource<List<AllProjectModel>>>() {
                            @Override
                            public ObservableSource<List<AllProjectModel>> apply(List<AllProjectModel> projectModelBeans) throws Exception {

                                // A null or empty project list becomes an empty list, so the next
                                // stage takes its empty path instead of receiving null.
                                if (projectModelBeans == null || projectModelBeans.size() == 0) {
                                    return Observable.just(new ArrayList<>());
                                }

                                return Observable.just(projectModelBeans);
                            }
                        }).
                        flatMap(new Function<List<AllProjectModel>, ObservableSource<List<BuildFloorModel>>>() {
                            @Override
                            public ObservableSource<List<BuildFloorModel>> apply(List<AllProjectModel> projectModelBeans) throws Exception {

                                if (projectList == null || projectList.size() == 0) {
                                    projectList = projectModelBeans;
                                }

                                // No projects: the floor stage returns an empty list,
                                // buildFloorList ends up empty and no device request is made.
                                if (projectModelBeans == null || projectModelBeans.size() == 0) {
                                    // 直接空对象返回
                                    return Observable.just(new ArrayList<>());
                                }
                                // Writes the current project's code (as a string) and its name
                                // into the shared AppConstants fields on every load that has
                                // projects.
                                AppConstants.emptyText = projectList.get(projectIndex).getProjectCode() + "";
                                AppConstants.versionCode = projectList.get(projectIndex).getProjectName();
                                CernoHttpCommonRequest commonRequest = new CernoHttpCommonRequest();
                                // A project without buildings yields an empty floor list, and the
                                // floor request is skipped.
                                if (projectModelBeans.get(0).getBuildingVoList() == null ||
                                        projectModelBeans.get(0).getBuildingVoList().size() == 0) {
                                    // 直接空对象返回
                                    return Observable.just(new ArrayList());
                                } else {

                                    //校正从 首页的楼栋列表 切了，然后切换楼栋操作时候的 id
                                    if (buildingIndex >= projectModelBeans.get(0).getBuildingVoList().size()) {
                                        // A stale buildingIndex past the end is clamped, and
                                        // MainActivity is not consulted. For example, 4 with 3
                                        // buildings becomes 2.
                                        buildingIndex = projectModelBeans.get(0).getBuildingVoList().size() - 1;
                                    } else {
                                        /**
                                         * 读取 首页 传递出来的index，同步 数据请求
                                         */
                                        buildingIndex = ((MainActivity) getActivity()).getCommonRequest();

                                        // When MainActivity holds a building id (getExtraRequest
                                        // above 0), that building's position in this project's
                                        // list takes precedence over getCommonRequest and is
                                        // written back with setCommonRequest. Without a matching
                                        // id, the getCommonRequest index stays. Example: buildings
                                        // with ids 7, 9 and 12 and an extra request of 12 give
                                        // buildingIndex 2.
                                        if (((MainActivity) getActivity()).getExtraRequest() > 0) {
                                            final int extraRequest = ((MainActivity) getActivity()).getExtraRequest();
                                            for (AllProjectModel.BuildingVoListBean vo : projectModelBeans.get(0).getBuildingVoList()) {
                                                if (vo.getId() == extraRequest) {
                                                    buildingIndex = projectModelBeans.get(0).getBuildingVoList().indexOf(vo);
                                                    ((MainActivity) getActivity()).setCommonRequest(buildingIndex);
                                                    break;
                                                }
                                            }
                                        }
                                    }

                                    // Second clamp, because the index taken from
                                    // MainActivity.getCommonRequest() may itself be past the end.
                                    if (buildingIndex >= projectModelBeans.get(0).getBuildingVoList().size()) {
                                        buildingIndex = projectModelBeans.get(0).getBuildingVoList().size() - 1;
                                    }
                                    // The floor request carries only the id of the chosen
                                    // building.
                                    commonRequest.put("buildingId",
                                            projectModelBeans.get(0).getBuildingVoList().get(buildingIndex).getId());
                                }
                                return ApiClient.getInstance().fetchBuildFloors(commonRequest.toRequestBody());
                            }
                        }).
                        flatMap(new Function<List<BuildFloorModel>, ObservableSource<List<BuildFloorModel>>>() {
                            @SuppressLint("CheckResult")
                            @Override
                            public ObservableSource<List<BuildFloorModel>> apply(List<BuildFloorModel> buildFloorModels) throws Exception {

                                if (buildFloorModels == null || buildFloorModels.size() == 0) {
                                    return Observable.just(buildFloorModels);
                                }

                                return Observable.just(buildFloorModels);

                            }
                        }).flatMap(new Function<List<BuildFloorModel>, ObservableSource<CernoHttpCommonResponse<CcbDeviceListModel>>>() {
                    @Override
                    public ObservableSource<CernoHttpCommonResponse<CcbDeviceListModel>> apply(List<BuildFloorModel> buildFloorModels) throws Exception {

                        // Stores the floor list before the device request. This way
                        // refreshProjectDetail and the floor handlers see this building's floors
                        // even when the device request fails.
                        buildFloorList = buildFloorModels;

                        // No floors: an empty response object goes to the subscriber instead of a
                        // device request.
                        if (buildFloorModels == null || buildFloorModels.size() == 0) {
                            return Observable.just(new CernoHttpCommonResponse<>());
                        }

                        CernoHttpCommonRequest commonRequest = new CernoHttpCommonRequest();
                        // Devices are loaded for the first floor here, which matches floorIndex
                        // being reset to 0 in refreshProjectDetail.
                        commonRequest.put("floorId", buildFloorModels.get(0).getId());
                        Gson gson = new Gson();
                        Logger.d("commonRequest = " + gson.toJson(commonRequest));
                        return ApiClient.getInstance().fetchCcbDevices(commonRequest.toRequestBody());
                    }
                }), new HttpSubscriber<CernoHttpCommonResponse<CcbDeviceListModel>>(this) {
                    @Override
                    public void onNext(CernoHttpCommonResponse<CcbDeviceListModel> smartHardEquipmentModel) {
                        super.onNext(smartHardEquipmentModel);
                        // homeAhuItems and deviceList are rebuilt from scratch on each response.
                        // deviceList begins with the 全部 entry, whose id "-1" later makes
                        // loadDevicesForFloor send no "id".
                        homeAhuItems.clear();
                        deviceList.clear();
                        int totalNum = 0;
                        deviceList.add(new CcbDeviceListModel.CcbDeviceModel("全部", "-1"));
                        allEquipment_tv.setText(deviceList.get(0).getCcbName());
                        // Each present list adds a header row carrying its size, followed by its
                        // devices; a null list still adds a header with "0". Example: 3 AHUs and a
                        // null PAU list give AHU header "3", the 3 devices and PAU header "0" (5
                        // rows), with a count of 3. A failed or data-less response adds nothing,
                        // so the grid is empty and noDataTxt shows.
                        if (smartHardEquipmentModel.isResponseOK() && smartHardEquipmentModel.getData() != null) {
                            if (smartHardEquipmentModel.getData().getAhuList() != null) {
                                homeAhuItems.add(new CcbDeviceListModel("AHU", "" + smartHardEquipmentModel.getData().getAhuList().size()));
                                homeAhuItems.addAll(smartHardEquipmentModel.getData().getAhuList());
                                deviceList.addAll(smartHardEquipmentModel.getData().getAhuList());
                                totalNum += smartHardEquipmentModel.getData().getAhuList().size();
                            } else {
                                homeAhuItems.add(new CcbDeviceListModel("AHU", "0"));
                            }
                            if (smartHardEquipmentModel.getData().getPauList() != null) {
                                homeAhuItems.add(new CcbDeviceListModel("PAU", "" + smartHardEquipmentModel.getData().getPauList().size()));
                                homeAhuItems.addAll(smartHardEquipmentModel.getData().getPauList());
                                deviceList.addAll(smartHardEquipmentModel.getData().getPauList());
                                totalNum += smartHardEquipmentModel.getData().getPauList().size();
                            } else {
                                homeAhuItems.add(new CcbDeviceListModel("PAU", "0"));
                            }
                        }


                        // The adapter's own list is cleared and refilled rather than replaced, so
                        // the adapter keeps the list object it already holds.
                        homeAhuAdapter.getData().clear();
                        homeAhuAdapter.getData().addAll(homeAhuItems);
                        homeAhuAdapter.notifyDataSetChanged();
                        deviceNumTxt.setText(totalNum + "");

                        noDataTxt.setVisibility(homeAhuItems.size() == 0 ? View.VISIBLE : View.GONE);

                        Logger.d(" homeAhuAdapter.getData() == , = " + homeAhuItems.size());
                        // refreshProjectDetail then rebuilds the labels and tabs for floor 0 from
                        // buildFloorList.
                        refreshProjectDetail(homeAhuItems.size());

                        // requestProjectList always passes true, so every load it starts posts
                        // event 200 on success.
                        if (isShowProgress) {
                            org.greenrobot.eventbus.EventBus.getDefault().post(EventBusModel.getInstance(200));
                        }

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);

                        // On failure the grid is emptied and the count shows 0.
                        // refreshProjectDetail still runs, so the labels follow whatever
                        // projectList and buildFloorList hold at that point.
                        homeAhuItems.clear();
                        homeAhuAdapter.getData().clear();
                        homeAhuAdapter.getData().addAll(homeAhuItems);
                        homeAhuAdapter.notifyDataSetChanged();
                        deviceNumTxt.setText(0 + "");
                        refreshProjectDetail(homeAhuItems.size());
                    }


                }.setShow(isShowProgress).setInterceptor(new HttpSubscriber.ErrorInterceptor() {
                    @Override
                    public boolean intercept(Throwable throwable) {
                        // Messages containing "The item is null" get no toast; any other error
                        // with a message shows it. Returning true applies to every error.
                        String msg = throwable.getMessage();
                        if (msg != null && !msg.contains("The item is null")) {
                            ToastUtils.show(getContext(), throwable.getMessage());
                        }

                        return true;
                    }
                })
        );
    }

    /**
     * @param type 设置 0 AHU == type  1 PAU == type
     */
    public final void loadDevicesForFloor(int type) {
        // Reloads devices for buildFloorList.get(floorIndex) and does nothing without floors, so
        // floorIndex must be in range. A value of -1 sends no "id"; any other value is sent as "id".
        if (buildFloorList == null || buildFloorList.size() == 0) {
            return;
        }
        CernoHttpCommonRequest commonRequest2 = new CernoHttpCommonRequest();
        commonRequest2.put("floorId", buildFloorList.get(floorIndex).getId());
        if (type == -1) {
        } else {
            commonRequest2.put("id", type);
        }
        RequestHelper.request(
                ApiClient.getInstance().fetchCcbDevices(commonRequest2.toRequestBody())
                , new HttpSubscriber<CernoHttpCommonResponse<CcbDeviceListModel>>(this) {
                    @Override
                    public void onNext(CernoHttpCommonResponse<CcbDeviceListModel> smartHardEquipmentModel) {
                        super.onNext(smartHardEquipmentModel);
                        // Builds rows the same way as loadHomeData, but type 1 leaves out the AHU
                        // section and type 0 leaves out the PAU section; any other value keeps
                        // both. Example: type 0 with 2 AHUs and 4 PAUs gives AHU header "2" and
                        // its 2 devices, with a count of 2. deviceList is rebuilt from this
                        // filtered result, so the picker afterwards lists only these devices.
                        homeAhuItems.clear();
                        deviceList.clear();
                        int totalNum = 0;
                        deviceList.add(new CcbDeviceListModel.CcbDeviceModel("全部", "-1"));
                        if (smartHardEquipmentModel.isResponseOK() && smartHardEquipmentModel.getData() != null) {
                            if (smartHardEquipmentModel.getData().getAhuList() != null) {
                                if (type != 1) {
                                    homeAhuItems.add(new CcbDeviceListModel("AHU", "" + smartHardEquipmentModel.getData().getAhuList().size()));
                                    homeAhuItems.addAll(smartHardEquipmentModel.getData().getAhuList());
                                    deviceList.addAll(smartHardEquipmentModel.getData().getAhuList());
                                    totalNum += smartHardEquipmentModel.getData().getAhuList().size();
                                }
                            } else {
                                if (type != 1) {
                                    homeAhuItems.add(new CcbDeviceListModel("AHU", "0"));
                                }
                            }
                            if (smartHardEquipmentModel.getData().getPauList() != null) {
                                if (type != 0) {
                                    homeAhuItems.add(new CcbDeviceListModel("PAU", "" + smartHardEquipmentModel.getData().getPauList().size()));
                                    homeAhuItems.addAll(smartHardEquipmentModel.getData().getPauList());
                                    deviceList.addAll(smartHardEquipmentModel.getData().getPauList());
                                    totalNum += smartHardEquipmentModel.getData().getPauList().size();
                                }
                            } else {
                                if (type != 0) {
                                    homeAhuItems.add(new CcbDeviceListModel("PAU", "0"));
                                }
                            }
                        }

                        // Unlike loadHomeData, this path does not call refreshProjectDetail, so
                        // floor labels and tabs stay as they are. It runs with setShow(false), so
                        // no progress UI.
                        homeAhuAdapter.getData().clear();
                        homeAhuAdapter.getData().addAll(homeAhuItems);
                        homeAhuAdapter.notifyDataSetChanged();

                        deviceNumTxt.setText(totalNum + "");
                        noDataTxt.setVisibility(homeAhuItems.size() == 0 ? View.VISIBLE : View.GONE);
                    }
                }.setErrorUIReference(this).setShow(false));
    }

    /**
     * Needs a non-empty buildFloorList and a floorIndex inside it. The current floor goes to
     * floorTxt. The stacked labels show the lower neighbour, the current floor and the upper
     * neighbour; the current one is styled by FadeGradientTextSpan and the others by
     * GradientTextSpan. isFirstCreate false also resets the device filter and reloads the devices
     * of the new floor.
     */
    public final void updateFloorLabels(boolean isFirstCreate) {
        if (buildFloorList == null || buildFloorList.size() == 0) {
            return;
        }
        // applyBoldSpan reads the text back from the view, so the span has to be applied after
        // setText, as here.
        floorTxt.setText(buildFloorList.get(floorIndex).getName());
        applyBoldSpan(floorTxt, true);

        int size = buildFloorList.size();
        // One floor: only bottomFloorTxt shows, and it is highlighted.
        if (size == 1) {
            bottomFloorTxt.setText(buildFloorList.get(0).getName());
            topFloorTxt.setVisibility(View.GONE);
            middleFloorTxt.setVisibility(View.GONE);
            bottomFloorTxt.setVisibility(View.VISIBLE);
            applyFloorTextStyle(bottomFloorTxt, true);
        } else if (size == 2) {
            // Two floors: at floor 0, the bottom label holds floor 0 and the top label holds floor
            // 1. At floor 1, the middle label holds floor 1, the bottom label holds floor 0 and
            // the top label is hidden.
            if (floorIndex == 0) {
                topFloorTxt.setVisibility(View.VISIBLE);
                middleFloorTxt.setVisibility(View.GONE);
                bottomFloorTxt.setVisibility(View.VISIBLE);
                bottomFloorTxt.setText(buildFloorList.get(floorIndex).getName());
                topFloorTxt.setText(buildFloorList.get(floorIndex + 1).getName());
                applyFloorTextStyle(bottomFloorTxt, true);
                applyFloorTextStyle(middleFloorTxt, false);
                applyFloorTextStyle(topFloorTxt, false);
            } else {
                topFloorTxt.setVisibility(View.GONE);
                middleFloorTxt.setVisibility(View.VISIBLE);
                bottomFloorTxt.setVisibility(View.VISIBLE);
                bottomFloorTxt.setText(buildFloorList.get(floorIndex - 1).getName());
                middleFloorTxt.setText(buildFloorList.get(floorIndex).getName());
                applyFloorTextStyle(middleFloorTxt, true);
                applyFloorTextStyle(bottomFloorTxt, false);
                applyFloorTextStyle(topFloorTxt, false);
            }
        } else {
            // Three or more floors, at the bottom: only the bottom and top labels show, holding
            // floors 0 and 1.
            if (floorIndex == 0) {
                topFloorTxt.setVisibility(View.VISIBLE);
                middleFloorTxt.setVisibility(View.GONE);
                bottomFloorTxt.setVisibility(View.VISIBLE);
                bottomFloorTxt.setText(buildFloorList.get(floorIndex).getName());
                topFloorTxt.setText(buildFloorList.get(floorIndex + 1).getName());
                applyFloorTextStyle(bottomFloorTxt, true);
                applyFloorTextStyle(topFloorTxt, false);
                applyFloorTextStyle(topFloorTxt, false);
            } else if (floorIndex == size - 1) {
                // Top floor: the top label hides, and the middle label holds the current floor
                // above its lower neighbour.
                bottomFloorTxt.setVisibility(View.VISIBLE);
                middleFloorTxt.setVisibility(View.VISIBLE);
                topFloorTxt.setVisibility(View.GONE);
                bottomFloorTxt.setText(buildFloorList.get(floorIndex - 1).getName());
                middleFloorTxt.setText(buildFloorList.get(floorIndex).getName());
                applyFloorTextStyle(middleFloorTxt, true);
                applyFloorTextStyle(bottomFloorTxt, false);
                applyFloorTextStyle(topFloorTxt, false);
            } else {
                // Middle floors show all three labels. With 5 floors and floorIndex 2, they read
                // floors 1, 2 and 3 from bottom to top.
                topFloorTxt.setVisibility(View.VISIBLE);
                middleFloorTxt.setVisibility(View.VISIBLE);
                bottomFloorTxt.setVisibility(View.VISIBLE);

                bottomFloorTxt.setText(buildFloorList.get(floorIndex - 1).getName());
                topFloorTxt.setText(buildFloorList.get(floorIndex + 1).getName());
                middleFloorTxt.setText(buildFloorList.get(floorIndex).getName());
                applyFloorTextStyle(middleFloorTxt, true);
                applyFloorTextStyle(bottomFloorTxt, false);
                applyFloorTextStyle(topFloorTxt, false);
            }
        }
        // On first creation, loadHomeData has just loaded devices for floor 0, so no second
        // request is made. On later calls the filter label resets to 全部 and -1 loads every device
        // of the new floor.
        if (!isFirstCreate) {
            allEquipment_tv.setText("全部");
            loadDevicesForFloor(-1);
        }
    }

    /**
     * Rebuilds the tab row from scratch; all old tab views are removed first, so a null or empty
     * list leaves an empty row. Each floor inflates item_daily_title_item and gets a 26 dp left
     * margin for the first tab and 12 dp for the rest. Each tab is added at its floor position.
     * With isNeedSelected, only floor 0 is marked selected and tabIndex becomes 0; without it,
     * every model in the passed list is marked unselected.
     */
    public final void buildFloorTabs(List<BuildFloorModel> buildFloorModelList, boolean isNeedSelected) {
        Gson gson = new Gson();

        Logger.d("dailyRoundModel " + gson.toJson(buildFloorModelList));
        centerTabLayout.getLinear().removeAllViews();

        if (buildFloorModelList == null || buildFloorModelList.size() == 0) {
            return;
        }

        BuildFloorModel commonItem;
        for (int floor = 0; floor < buildFloorModelList.size(); floor++) {
            commonItem = buildFloorModelList.get(floor);
            View tabItem = View.inflate(getHostActivity(), R.layout.item_daily_title_item, null);

            ConstraintLayout rootViewGroup = tabItem.findViewById(R.id.layout);
            LinearLayout.LayoutParams rootParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            if (floor == 0) {
                rootParams.leftMargin = DensityUtils.dp2px(26);
            } else {
                rootParams.leftMargin = DensityUtils.dp2px(12);
            }

            rootViewGroup.setLayoutParams(rootParams);

            centerTabLayout.addTab(tabItem, floor);
            final TextView titleTxt = tabItem.findViewById(R.id.titleTxt);
            ImageView bgImg = tabItem.findViewById(R.id.bgImg);
            ConstraintLayout layout = tabItem.findViewById(R.id.layout);

            titleTxt.setText(commonItem.getName());

            // Writes the selection flag into the models of the passed list, then styles the tab
            // from that flag. Selected tabs get the select background and a bold blue title; the
            // others get the unselected background and a plain faded title.
            if (isNeedSelected && floor == 0) {
                tabIndex = floor;
                commonItem.setSelect(true);
            } else {
                commonItem.setSelect(false);
            }
            if (commonItem.isSelect()) {
                bgImg.setBackgroundResource(R.mipmap.icon_ahu_floor_select);
                titleTxt.setTextColor(getResources().getColor(R.color.blue_1DD5E6));
                titleTxt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                titleTxt.getPaint().setFakeBoldText(true); // 加粗
            } else {
                bgImg.setBackgroundResource(R.mipmap.icon_ahu_floor_not_select);
                titleTxt.setTextColor(getResources().getColor(R.color.white_a35));
                titleTxt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                titleTxt.getPaint().setFakeBoldText(false); // 取消加粗
            }

            titleTxt.setTypeface(typeface);

            // A tap on any tab view is handed to centerTabLayout.selectTab with that view.
            tabItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    centerTabLayout.selectTab(v);
                }
            });
        }

        // Scrolls after a 50 ms delay, using tabIndex as it is when the runnable runs rather than
        // when it was posted.
        centerTabLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                Logger.d("list == " + floorIndex);
                centerTabLayout.scrollToTab(tabIndex);
                centerTabLayout.invalidate();
            }
        }, 50);
    }

    /**
     * Three entries are added in initParams: -1 全部, 0 AHU and 1 PAU.
     */
    public List<CCBModel> ccbModelList = new ArrayList<>();
    /**
     * Picker entries for allEquipment_tv. After each device onNext, index 0 is the 全部 entry with
     * id "-1", followed by the listed devices.
     */
    public List<CcbDeviceListModel.CcbDeviceModel> deviceList = new ArrayList<>();

    /**
     * Creates the adapter with an empty list and loads the typeface from assets. initEvents and
     * initViewData both use this adapter and typeface.
     */
    @Override
    public void initParams() {
        super.initParams();

        List<MultiItemEntity> items = new ArrayList<>();
        homeAhuAdapter = new HomeAhuAdapter(items);
        typeface = Typeface.createFromAsset(getHostActivity().getAssets(), "black.ttf");

        ccbModelList.add(new CCBModel(-1, "全部", "-1"));
        ccbModelList.add(new CCBModel(0, "AHU", "AHU"));
        ccbModelList.add(new CCBModel(1, "PAU", "PAU"));
    }

    /**
     * 每次刷新项目后， 都需要同步刷新基本信息UI(项目楼宇)
     */
    public final void refreshProjectDetail(int count) {

        // No projects: only event 10036 is posted, and the floor UI is left unchanged.
        if (projectList == null || projectList.size() == 0) {

            if (projectList != null && projectList.size() > 0) {
                no_data_tv.setText(projectList.get(0).getProjectName() + "暂无数据");
            }

            org.greenrobot.eventbus.EventBus.getDefault().post(EventBusModel.getInstance(10036));
            return;
        }

        // A project without buildings shows its name, posts 10036 and returns before any floor UI
        // or stored building id is touched.
        if (projectList.get(projectIndex).getBuildingVoList() == null || projectList.get(projectIndex).getBuildingVoList().size() == 0) {

            projectNameTxt.setText(projectList.get(projectIndex).getProjectName());
            org.greenrobot.eventbus.EventBus.getDefault().post(EventBusModel.getInstance(10036));

            return;
        }

        //同步请求 tab参数（楼栋 id值）
        no_data_layout.setVisibility(View.GONE);

        // Every refresh restarts at floor 0 and tab 0, matching the devices loadHomeData fetched
        // for the first floor.
        tabIndex = 0;
        floorIndex = 0;
        // These images are chosen from the building count. The block after updateFloorLabels sets
        // floorImg again from the floor count, and that second choice is the one that remains.
        if (projectList.get(projectIndex).getBuildingVoList().size() > 0) {

            if (projectList.get(projectIndex).getBuildingVoList().size() == 1) {
                middleFloorTxt.setText("");
                topFloorTxt.setText("");
                floorImg.setBackgroundResource(ScreenUtils.isPad(getHostActivity()) ? R.mipmap.icon_home_ahu_only_one_floor_pad : R.mipmap.icon_home_ahu_only_one_floor);
            } else if (projectList.get(projectIndex).getBuildingVoList().size() > 1) {
                floorImg.setBackgroundResource(ScreenUtils.isPad(getHostActivity()) ? R.mipmap.icon_home_first_floor_bg_pad : R.mipmap.icon_home_first_floor_bg);
                if (projectList.get(projectIndex).getBuildingVoList().size() <= 2) {
                    middleFloorTxt.setText("");
                } else {
                    middleFloorTxt.setText("");
                    topFloorTxt.setText("");
                }
            }

            floorBottomImg.setVisibility(View.VISIBLE);
            floorImg.setVisibility(View.VISIBLE);
        } else {
            middleFloorTxt.setVisibility(View.GONE);
            topFloorTxt.setVisibility(View.GONE);
            bottomFloorTxt.setVisibility(View.GONE);
            floorBottomImg.setVisibility(View.GONE);
            floorImg.setVisibility(View.GONE);
        }

        // Re-registers for floor gestures, which onSelected may have turned off.
        gestureView.setFloorIndexUpdate(this);

        projectNameTxt.setText(projectList.get(projectIndex).getProjectName());

        applyBoldSpan(projectNameTxt, true);
        applyBoldSpan(floorTxt, true);

        // Reads buildingIndex without a check; loadHomeData clamped it beforehand. The building's
        // id is then stored under AppConstants.currentBuildingIdKey.
        blockTxt.setText(projectList.get(projectIndex).getBuildingVoList().get(buildingIndex).getName());
        //存储 项目楼宇
        SpPreferences.getInstance().putInt2(AppConstants.currentBuildingIdKey, projectList.get(projectIndex).getBuildingVoList().get(buildingIndex).getId());

        deviceNumTxt.setTypeface(typeface);

        // The tab layout gets the floor list and this fragment as listener before the tab views
        // are built with floor 0 selected.
        centerTabLayout.setListData(buildFloorList);
        centerTabLayout.setUiNotify(this);
        buildFloorTabs(buildFloorList, true);

        // Passing true keeps updateFloorLabels from sending a second device request for floor 0.
        updateFloorLabels(true);

        Gson gson = new Gson();
        Logger.d("buildFloorModelList " + gson.toJson(buildFloorList));

        // A single floor gets the single-floor picture; several floors, or none, get the
        // first-floor picture, each in a pad or phone variant.
        if (buildFloorList != null && buildFloorList.size() == 1) {
            floorImg.setBackgroundResource(ScreenUtils.isPad(getHostActivity()) ? R.mipmap.icon_home_ahu_only_one_floor_pad : R.mipmap.icon_home_ahu_only_one_floor);
        } else {
            floorImg.setBackgroundResource(ScreenUtils.isPad(getHostActivity()) ? R.mipmap.icon_home_first_floor_bg_pad : R.mipmap.icon_home_first_floor_bg);
        }
        floorImg.setVisibility(View.VISIBLE);
    }

    /**
     * Restyles the existing tab views without rebuilding them. The tab at index gets the selected
     * background and a bold blue title, every other tab the unselected look, and then the row
     * scrolls to index. It returns early before the tabs exist. The loop walks buildFloorList, so
     * the number of tab views has to match it.
     */
    public final void highlightFloorTab(int index, boolean isNeedSelected) {
        Logger.d("dailyRoundModel ");

        if (centerTabLayout == null || centerTabLayout.getChildAt(0) == null) {
            return;
        }

        LinearLayout layout = (LinearLayout) centerTabLayout.getChildAt(0);

        for (int floor = 0; floor < buildFloorList.size(); floor++) {

            // Each tab root is a ConstraintLayout with the background ImageView as child 0 and the
            // title TextView as child 1, as inflated from item_daily_title_item. Any other child
            // order breaks these casts.
            ConstraintLayout rootViewGroup = (ConstraintLayout) layout.getChildAt(floor);

            ImageView bgImg = (ImageView) rootViewGroup.getChildAt(0);
            final TextView titleTxt = (TextView) rootViewGroup.getChildAt(1);

            if (index == floor) {
                bgImg.setBackgroundResource(R.mipmap.icon_ahu_floor_select);
                titleTxt.setTextColor(getResources().getColor(R.color.blue_1DD5E6));
                titleTxt.setTextSize(2, 13);
                titleTxt.getPaint().setFakeBoldText(true); // 加粗
            } else {
                bgImg.setBackgroundResource(R.mipmap.icon_ahu_floor_not_select);
                titleTxt.setTextColor(getResources().getColor(R.color.white_a35));
                titleTxt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                titleTxt.getPaint().setFakeBoldText(false); // 取消加粗
            }

            titleTxt.setTypeface(typeface);

        }

        centerTabLayout.scrollToTab(index);
    }

    /**
     * Replaces the text with a plain copy carrying one span over its whole length, which drops any
     * earlier span, so it has to run after every setText. isBold true uses FadeGradientTextSpan
     * for the highlighted label; false uses GradientTextSpan.
     */
    public final void applyFloorTextStyle(TextView textView, boolean isBold) {
        SpannableString text = new SpannableString(textView.getText().toString());
        int length = text.length();

        FadeGradientTextSpan degradeSpan = new FadeGradientTextSpan(0);
        GradientTextSpan gradientTextSpan = new GradientTextSpan(0);
        text.setSpan(isBold ? degradeSpan : gradientTextSpan, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(text);

        textView.setTypeface(typeface);
    }

    /**
     * Same rebuild as applyFloorTextStyle, but the span is always FadeGradientTextSpan. It is used
     * for floorTxt and projectNameTxt.
     */
    public final void applyBoldSpan(TextView textView, boolean isBold) {
        SpannableString text = new SpannableString(textView.getText().toString());
        int length = text.length();

        text.setSpan(new FadeGradientTextSpan(0), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(text);

        textView.setTypeface(typeface);
    }

    /**
     * onClick has cases for projectNameTxt, allEquipment_tv and tv_retry. Grid taps go to the item
     * listener below, which opens a detail screen.
     */
    @Override
    public void initEvents() {
        super.initEvents();

        warningImg.setOnClickListener(this);
        projectNameTxt.setOnClickListener(this);
        allEquipment_tv.setOnClickListener(this);

        tv_retry.setOnClickListener(this);
        homeAhuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                try {
                    // Only device rows are CcbDeviceModel. Tapping a header row makes this cast
                    // throw, and the catch ends the tap with nothing opened. A device id that is
                    // not a number also ends here, through parseInt.
                    CcbDeviceListModel.CcbDeviceModel data = (CcbDeviceListModel.CcbDeviceModel) homeAhuAdapter.getData().get(position);

                    SmartHardEquipmentModel.ListBean listBean = new SmartHardEquipmentModel.ListBean();
                    listBean.setId(Integer.parseInt(data.getId()));
                    listBean.setCim(data.getCim());
                    listBean.setCcbName(data.getCcbName());
                    listBean.setCategoryCode(data.getModelCode());
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("serial_key", listBean);
                    intent.putExtras(bundle);

                    // The model code picks the screen: CCBAHUN opens AhhEquipmentDetailActivity
                    // and CCBPAUN opens PauEquipmentDetailActivity. Both use request code 10020
                    // with the ListBean under serial_key. Any other code opens nothing, and a null
                    // code throws into the catch.
                    String flag = data.getModelCode();
                    int code = -1;
                    switch (flag) {
                        case "CCBAHUN":
                            code = 0;
                            break;
                        case "CCBPAUN":
                            code = 1;
                            break;
                    }
                    switch (code) {
                        case 0:
                            //AHU空调机组
                            intent.setClass(getHostActivity(), AhhEquipmentDetailActivity.class);
                            startActivityForResult(intent, 10020);
                            break;
                        case 1:
                            //PAU机组
                            intent.setClass(getHostActivity(), PauEquipmentDetailActivity.class);
                            startActivityForResult(intent, 10020);
                            break;
                        default:
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Sets up the bottom sheet and the grid, then sizes the sheet once marginTxt is measured. It
     * also creates the project dialog, starts the first load and calls UnitValueHelper.
     */
    @Override
    public void initViewData(Bundle bundle) {
        super.initViewData(bundle);

        bottomSheetBehavior = ViewPagerBottomSheetBehavior.from(bottomSheet);
        // The sheet starts in state 5 and is moved to state 4 only after its height has been set
        // in the delayed runnable.
        bottomSheetBehavior.setState(5);

        bottomSheetBehavior.setBottomSheetCallback(new ViewPagerBottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {

            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {

            }
        });

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getHostActivity(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(homeAhuAdapter);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Every adapter item must implement SpanSizeProvider, or the cast throws. The value is
                // how many of the 2 grid columns the item takes.
                SpanSizeProvider item = (SpanSizeProvider) homeAhuAdapter.getData().get(position);
                return item.getSpanSize();
            }
        });

        floorImg.setBackgroundResource(ScreenUtils.isPad(getHostActivity()) ? R.mipmap.icon_home_ahu_only_one_floor_pad : R.mipmap.icon_home_ahu_only_one_floor);

        //弹窗 上滑偏移量 设置
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // getHeight returns 0 before layout, so the value is read in a runnable posted 10
                // ms after setup. The sheet height is the screen height minus this height minus 40
                // dp; for example, 2000 − 300 − 120 = 1580 px at density 3.
                marginTxtHeight = marginTxt.getHeight();
                Logger.d("marginTxt  == " + marginTxtHeight);

                final int windowHeight = DensityUtils.getScreenHeight();
                int height2 = windowHeight - marginTxtHeight - DensityUtils.dp2px(40);
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
                params.height = height2;
                bottomSheet.setLayoutParams(params);

                bottomSheetBehavior = ViewPagerBottomSheetBehavior.from(bottomSheet);

                Logger.d("marginTxt  == " + height2 + "," + (height2 - floorImg.getHeight()));
                bottomSheetBehavior.setState(4);
            }
        }, 10);

        // Created up front with the title 项目&楼宇切换; onClick creates a new one only if this field is
        // null.
        floorDialog = new CustomBottomFloorDialog4List(getHostActivity(), "项目&楼宇切换", true);
        floorDialog.setListener(this);

        // First load, with progress. The adapter, tabs and dialog already exist when its results
        // arrive.
        requestProjectList();

        UnitValueHelper.loadUnitValues(this);

    }

    /**
     * Handles both swipes (isFromClickTab false) and tab taps (true). A swipe with isUp false adds
     * 1 to floorIndex and isUp true subtracts 1, stopping at floor 0 and at the last floor. A tap
     * takes tabIndex as set by onTabSelected. Afterwards tabIndex equals floorIndex, the labels,
     * tabs and devices follow the new floor, and the two floor pictures swap and slide.
     */
    @Override
    public void onFloorChanged(boolean isUp, boolean isFromClickTab) {
        Logger.d("resultIndex == " + isUp + "," + floorIndex);

        int resultIndex = floorIndex;
        if (!isFromClickTab) {
            if (buildFloorList == null) {
                return;
            }
            //判断到达 几楼的边缘，就不能再 上下滑动了
            if (isUp == false && floorIndex == buildFloorList.size() - 1) {
                //到达楼顶， 无法再 上滑 楼层切换了
                return;
            } else if (isUp == true && floorIndex == 0) {
                //到达楼底， 无法再 下滑 楼层切换了
                return;
            }

            if (isUp == false) {
                if (floorIndex < buildFloorList.size() - 1) {
                    floorIndex += 1;
                }
            } else {
                if (floorIndex > 0) {
                    floorIndex -= 1;
                }
            }
        } else {
            // A tap relies on onTabSelected having set tabIndex before this call.
            floorIndex = tabIndex;
        }

        resultIndex = floorIndex;
        tabIndex = floorIndex;

        // false also resets the device filter and requests the devices of the new floor.
        updateFloorLabels(false);

        highlightFloorTab(resultIndex, false);

        Logger.d("resultIndex == " + isUp + "," + floorIndex + "," + (buildFloorList.size() - 1));
        // Three picture cases: the last floor, floor 0, and the floors between. A single-floor
        // building never gets here from a swipe, because both boundary checks above return.
        if (floorIndex == buildFloorList.size() - 1) {
            //顶层
            floorImg.setBackgroundResource(ScreenUtils.isPad(getHostActivity()) ? R.mipmap.icon_home_fifth_floor_bg_pad : R.mipmap.icon_home_fifth_floor_bg);
            // The lower picture cycles through the three backgrounds by index. On a 6-floor
            // building, the top index 5 gives 5 % 3 = 2, the third entry.
            floorBottomImg.setBackgroundResource(ScreenUtils.isPad(getHostActivity()) ? padFloorBgResIds[resultIndex % 3] : floorBgResIds[resultIndex % 3]);

            // Both run together: floorImg slides from one picture height above into place, while
            // floorBottomImg slides down by the same height.
            ObjectAnimator translationY = ObjectAnimator.ofFloat(floorImg, "translationY",
                    -floorImg.getHeight(), 0);
            ObjectAnimator translationY2 = ObjectAnimator.ofFloat(floorBottomImg, "translationY",
                    0, +floorImg.getHeight());
            AnimatorSet set = new AnimatorSet();
            set.play(translationY2).with(translationY);
            set.start();

        } else if (floorIndex == 0) {
            floorImg.setBackgroundResource(ScreenUtils.isPad(getHostActivity()) ? R.mipmap.icon_home_first_floor_bg_pad : R.mipmap.icon_home_first_floor_bg);
            floorBottomImg.setBackgroundResource(ScreenUtils.isPad(getHostActivity()) ? padFloorBgResIds[resultIndex % 3] : floorBgResIds[resultIndex % 3]);

            // Mirror of the top case: floorImg rises from one height below into place, while
            // floorBottomImg moves up by one height.
            ObjectAnimator translationY = ObjectAnimator.ofFloat(floorImg, "translationY",
                    floorImg.getHeight(), 0);
            ObjectAnimator translationY2 = ObjectAnimator.ofFloat(floorBottomImg, "translationY",
                    0, -floorImg.getHeight());
            AnimatorSet set = new AnimatorSet();
            set.play(translationY2).with(translationY);
            set.start();
        } else {
            Logger.d("resultIndex == " + isUp + "," + floorIndex + "," + (resultIndex % 3));
            floorImg.setBackgroundResource(ScreenUtils.isPad(getHostActivity()) ? padFloorBgResIds[resultIndex % 3] : floorBgResIds[resultIndex % 3]);
            // The lower picture uses 3 − index % 3, falling back to entry 0 when that reaches the
            // array length. Index 1 gives entries 1 and 2; index 2 gives 2 and 1; index 4 gives 1
            // and 2. Index 3 gives 0 and, since 3 − 0 = 3 is out of range, 0 again.
            floorBottomImg.setBackgroundResource(ScreenUtils.isPad(getHostActivity()) ? padFloorBgResIds[(3 - resultIndex % 3) >= padFloorBgResIds.length ? 0 : 3 - resultIndex % 3] : floorBgResIds[(3 - resultIndex % 3) >= floorBgResIds.length ? 0 : 3 - resultIndex % 3]);

            ObjectAnimator translationY, translationY2;
            // isUp plays the same slide as the floor 0 case. Otherwise floorImg moves down one
            // height out of place while floorBottomImg drops in from one height above.
            if (isUp) {
                translationY = ObjectAnimator.ofFloat(floorImg, "translationY",
                        floorImg.getHeight(), 0);
                translationY2 = ObjectAnimator.ofFloat(floorBottomImg, "translationY",
                        0, -floorImg.getHeight());
            } else {
                translationY = ObjectAnimator.ofFloat(floorImg, "translationY",
                        0, floorImg.getHeight());
                translationY2 = ObjectAnimator.ofFloat(floorBottomImg, "translationY",
                        -floorImg.getHeight(), 0);
            }
            AnimatorSet set = new AnimatorSet();
            set.play(translationY2).with(translationY);
            set.start();
        }
    }

    /**
     * Called with the chosen tab. A tab other than the current floor goes through onFloorChanged,
     * with isUp true when that tab is below the current floor. The tab row is then restyled the
     * same way highlightFloorTab does it and scrolled to i.
     */
    @Override
    public void onTabSelected(int i, boolean isFirstCreate) {
        Logger.d("dailyRoundModel " + i + "," + isFirstCreate);

        // Set before onFloorChanged, which copies tabIndex into floorIndex on the tap path.
        tabIndex = i;
        if (i != floorIndex) {
            onFloorChanged(i < floorIndex, true);
        }

        // Assumes the tabs are already built. The same child layout rules as in highlightFloorTab
        // apply to these casts.
        LinearLayout layout = (LinearLayout) centerTabLayout.getChildAt(0);
        for (int floor = 0; floor < buildFloorList.size(); floor++) {

            ConstraintLayout rootViewGroup = (ConstraintLayout) layout.getChildAt(floor);

            ImageView bgImg = (ImageView) rootViewGroup.getChildAt(0);
            final TextView titleTxt = (TextView) rootViewGroup.getChildAt(1);

            if (i == floor) {
                bgImg.setBackgroundResource(R.mipmap.icon_ahu_floor_select);
                titleTxt.setTextColor(getResources().getColor(R.color.blue_1DD5E6));
                titleTxt.setTextSize(2, 13);
                titleTxt.getPaint().setFakeBoldText(true); // 加粗
            } else {
                bgImg.setBackgroundResource(R.mipmap.icon_ahu_floor_not_select);
                titleTxt.setTextColor(getResources().getColor(R.color.white_a35));
                titleTxt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                titleTxt.getPaint().setFakeBoldText(false); // 取消加粗
            }

            titleTxt.setTypeface(typeface);

        }

        centerTabLayout.scrollToTab(i);
    }

    /**
     * Applies StatusBarUtil.setTranslucentForImageView to the host activity, with 180 and no view.
     */
    @Override
    public void setStatusBarColor() {
        com.jaeger.library.StatusBarUtil.setTranslucentForImageView(getHostActivity(), 180, null);
    }

    /**
     * Called by the project-and-building dialog with the chosen indexes. The project name updates
     * at once. A project without buildings also clears the labels, turns off floor gestures and
     * hides the tabs. A negative building index stops there, leaving the indexes and MainActivity
     * untouched. Otherwise the indexes and MainActivity's building index and id are updated, and
     * the data reloads.
     */
    @Override
    public void onSelected(final int resultProjectIndex, final int resultBlockIndex) {
        projectNameTxt.setText(projectList.get(resultProjectIndex).getProjectName());

        if (projectList.get(resultProjectIndex).getBuildingVoList() == null || projectList.get(resultProjectIndex).getBuildingVoList().size() == 0) {

            blockTxt.setText("");
            floorTxt.setText("");

            bottomFloorTxt.setText("");
            middleFloorTxt.setText("");
            topFloorTxt.setText("");
            gestureView.setFloorIndexUpdate(null);
            floorImg.setBackgroundResource(ScreenUtils.isPad(getHostActivity()) ? R.mipmap.icon_home_ahu_only_one_floor_pad : R.mipmap.icon_home_ahu_only_one_floor);

            centerTabLayout.setVisibility(View.GONE);
        } else {
            gestureView.setFloorIndexUpdate(this);
            centerTabLayout.setVisibility(View.VISIBLE);
        }
        Logger.d("resultIndex == " + resultProjectIndex + "," + resultBlockIndex);
        if (resultBlockIndex < 0) {
            return;
        }

        // The same AppConstants fields that loadHomeData writes, set at once for the chosen
        // project.
        AppConstants.emptyText = projectList.get(resultProjectIndex).getProjectCode() + "";
        AppConstants.versionCode = projectList.get(resultProjectIndex).getProjectName();

        // Both indexes are written before requestProjectList, whose cached path reads
        // projectList.get(projectIndex).
        projectIndex = resultProjectIndex;
        buildingIndex = resultBlockIndex;
        ((MainActivity) getActivity()).setCommonRequest(buildingIndex);
        // The building id goes to MainActivity through setExtraRequest; loadHomeData looks it up
        // and rebuilds buildingIndex from it. -1 marks "no building", and the lookup in
        // loadHomeData only runs for values above 0.
        if (projectList.get(resultProjectIndex).getBuildingVoList() != null &&
                projectList.get(resultProjectIndex).getBuildingVoList().size() > 0) {
            ((MainActivity) getActivity()).setExtraRequest(projectList.get(resultProjectIndex).getBuildingVoList().get(buildingIndex).getId());
        } else {
            //没有楼栋
            ((MainActivity) getActivity()).setExtraRequest(-1);
        }

        // A project without buildings also clears the selected floor shop in MainActivity.
        if (projectList.get(resultProjectIndex).getBuildingVoList() == null || projectList.get(resultProjectIndex).getBuildingVoList().size() == 0) {
            ((MainActivity) getActivity()).setSelectedFloorShop(null);
        }

        requestProjectList();
    }

    /**
     * Three click targets: the device filter picker, the project-and-building dialog, and retry.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.allEquipment_tv:
                // The picker lists deviceList names in order, so the chosen index maps straight
                // back into deviceList. The entry's id, parsed with default -1, goes to
                // loadDevicesForFloor as its type. Choosing 全部 (id "-1") reloads every device of
                // the floor.
                List<String> deviceStrings = new ArrayList<>();
                for (CcbDeviceListModel.CcbDeviceModel deviceModel : deviceList) {
                    deviceStrings.add(deviceModel.getCcbName());
                }
                PickerDialogs.showProjectPicker(getHostActivity(),
                        deviceStrings, allEquipment_tv, new app.dialog.timepicker.OnIndexChangedListener() {
                            @Override
                            public void onIndexChanged(int value) {
                                allEquipment_tv.setText(deviceList.get(value).getCcbName());
                                int id = StringUtils.toInt(deviceList.get(value).getId(), -1);
                                loadDevicesForFloor(id);
                            }
                        });
                break;
            case R.id.projectNameTxt:
                // Without projects, a 暂无数据 toast shows and no dialog opens.
                if (projectList == null || projectList.size() == 0) {
                    ToastUtils.create(getHostActivity(), "暂无数据").show();
                    return;
                }

                if (floorDialog == null) {
                    floorDialog = new CustomBottomFloorDialog4List(getHostActivity(), "项目&楼宇切换", true);
                    floorDialog.setListener(this);
                }

                floorDialog.setProjects(projectList);
                // Takes the building index from MainActivity, so the dialog opens on the building
                // that loadHomeData last used.
                buildingIndex = ((MainActivity) getActivity()).getCommonRequest();
                floorDialog.setCurrentSelection(projectIndex, buildingIndex);
                floorDialog.show();
                break;
            case R.id.tv_retry:
                no_data_layout.setVisibility(View.GONE);
                // Clearing the cache makes the next load fetch the full project list again instead
                // of reusing only the current project.
                if (projectList != null) {
                    projectList.clear();
                }
                projectIndex = 0;
                buildingIndex = 0;
                requestProjectList();
                break;
        }
    }

    /**
     * An error-UI reload runs the full load again, with progress.
     */
    @Override
    public void onErrorReload() {
        super.onErrorReload();
        requestProjectList();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean isAllowDealErrorUI() {
        return true;
    }

    @Override
    public boolean isAllowShowProgressUI() {
        return false;
    }
}
