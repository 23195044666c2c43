/*
 * Drives the "me" tab of the home screen: it shows the signed-in account, opens feature screens
 * from one click handler, and keeps the current project and building in step with MainActivity.
 * initViewData reads the saved login, fetches the account info, builds the project/building picker
 * and starts loadProjectsData. That Rx chain fetches the projects, works out projectIndex and
 * buildingIndex, writes the choice into MainActivity and AppConstants, requests the floors of the
 * chosen building, and then updates the title text and HomePageFragment. A choice made in the
 * picker comes back through onSelected, which stores the new indices and reloads. projectList,
 * projectIndex and buildingIndex are shared by all these paths, and EventBusModel codes 200, 2022
 * and 10036 are posted to report the outcome.
 */
package com.eltalix.tellarix.fragment.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hedan.textdrawablelibrary.TextViewDrawable;
import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.DeviceAccessActivity;
import com.eltalix.tellarix.activity.MainActivity;
import com.eltalix.tellarix.activity.alarm.AlarmAhuListActivity;
import com.eltalix.tellarix.activity.config.AboutMeActivity;
import com.eltalix.tellarix.activity.config.LoginActivity;
import com.eltalix.tellarix.activity.pay.BillQueryActivity;
import com.eltalix.tellarix.activity.receipt.ReceiptListActivity;
import com.eltalix.tellarix.activity.smart.AccountManageActivity;
import com.eltalix.tellarix.activity.smart.DeviceManageActivity;
import com.eltalix.tellarix.activity.smart.IntelligentSceneActivity;
import com.eltalix.tellarix.app.App;
import com.eltalix.tellarix.fragment.BaseLazyFragment;
import com.eltalix.tellarix.fragment.CommonDialog;
import com.eltalix.tellarix.model.EventBusModel;
import com.eltalix.tellarix.model.config.AuthUserInfoModel;
import com.eltalix.tellarix.model.config.LoginModel;
import com.eltalix.tellarix.model.project.AllProjectModel;
import com.eltalix.tellarix.model.project.BuildFloorModel;
import com.eltalix.tellarix.widget.CustomBottomFloorDialog4List;

import app.api.core.ApiClient;
import app.prefs.AppConstants;
import app.prefs.SpPreferences;
import app.dialog.timepicker.CacheManager;
import app.dialog.timepicker.ScanLauncher;
import app.dialog.timepicker.UnitValueHelper;

import lib.base.core.annotation.ContentView;
import lib.base.core.http.HttpSubscriber;
import lib.base.core.http.RequestHelper;
import lib.framework.base.util.ClickUtils;
import lib.base.core.util.Logger;
import lib.base.core.util.ToastUtils;

import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import net.talretra.framework.rx.request.CernoHttpCommonRequest;
import net.talretra.framework.rx.response.CernoHttpCommonResponse;

/**
 * Fragment inflated from fragment_me; it is the click listener for every bound row and the
 * selection listener of the project/building picker.
 */
@ContentView(R.layout.fragment_me)
public class MePageFragment extends BaseLazyFragment implements View.OnClickListener, CustomBottomFloorDialog4List.SelectionListener {

    @BindView(R.id.headerPortraitImg)
    public ImageView headerPortraitImg;// 用户头像
    @BindView(R.id.nameTxt)
    public TextView nameTxt;// 用户账号
    @BindView(R.id.dutyTxt)
    public TextView dutyTxt;// 手机号
    @BindView(R.id.unReadTxt)
    public TextView unReadTxt;// 消息数量提示
    @BindView(R.id.receiptTxt)
    public TextViewDrawable receiptTxt;// 小票
    @BindView(R.id.device_access_tv)
    public TextView device_access_tv;// 设备接入
    @BindView(R.id.device_manage_tv)
    public TextView device_manage_tv;// 设备管理
    @BindView(R.id.tv_auto_scene)
    public TextView tv_auto_scene;// 智能联动
    @BindView(R.id.account_manage_tv)
    public TextView account_manage_tv;// 账号管理
    @BindView(R.id.change_project_tv)
    public LinearLayout change_project_tv;// 切换项目
    @BindView(R.id.changePwdTxt)
    public TextView changePwdTxt;// 修改密码
    @BindView(R.id.clearDishTxt)
    public TextView clearDishTxt;// 清空缓存
    @BindView(R.id.payFeesTxt)
    public TextViewDrawable payFeesTxt;// 缴费
    @BindView(R.id.alarmBtn)
    public ImageButton alarmBtn;// 警报信息按钮
    @BindView(R.id.aboutMeTxt)
    public TextView aboutMeTxt;// 关于智我
    @BindView(R.id.exitBtn)
    public Button exitBtn;// 退出
    @BindView(R.id.tv_project)
    public TextView tv_project;// 当前项目
    /**
     * Row that opens the account-cancellation confirm dialog handled in onClick.
     */
    @BindView(R.id.zhuxiao)
    public LinearLayout zhuxiao;

    /**
     * Project/building picker, created in initViewData and recreated in onClick if it is null; its
     * listener is this fragment, so picks arrive in onSelected.
     */
    public CustomBottomFloorDialog4List floorDialog;
    /**
     * Position in projectList of the current project, read by onClick (alarm list, picker
     * preselection) and by the loading chain.
     */
    public int projectIndex =0;
    /**
     * Position of the current building inside the current project's building list; kept in step
     * with MainActivity's common request value.
     */
    public int buildingIndex =0;

    /**
     * Asks for confirmation before logging out; confirming dismisses the dialog and then runs
     * logout, while cancelling only dismisses it.
     */
    public final void showExitDialog() {
        CommonDialog dialog = new CommonDialog();
        dialog.setResultText("您真的要退出吗?");
        dialog.setCancelText(getHostActivity().getResources().getString(R.string.cancel));
        dialog.setConfirmText(getHostActivity().getResources().getString(R.string.sure));
        dialog.setCancelableFlag(true);//外部点击开关
        dialog.setConfirmListener(new CommonDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
                logout();//确定操作
            }
        });
        dialog.setCancelListener(new CommonDialog.CancelListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();//取消操作
            }
        });
        // Shown through the child fragment manager so the dialog is tied to this fragment's
        // lifecycle.
        dialog.show(getChildFragmentManager(), "");
    }



    @Override
    public void onLazyPrepare() {
        super.onLazyPrepare();
        Logger.log("showUiVisible ");
        setStatusBarColor();
    }

    @Override
    public void initParams() {
        super.initParams();
    }

    @Override
    public void initEvents() {
        super.initEvents();

        exitBtn.setOnClickListener(this);
        headerPortraitImg.setOnClickListener(this);
        changePwdTxt.setOnClickListener(this);
        device_access_tv.setOnClickListener(this);
        device_manage_tv.setOnClickListener(this);
        account_manage_tv.setOnClickListener(this);
        aboutMeTxt.setOnClickListener(this);
        alarmBtn.setOnClickListener(this);
        clearDishTxt.setOnClickListener(this);
        payFeesTxt.setOnClickListener(this);
        tv_auto_scene.setOnClickListener(this);
        receiptTxt.setOnClickListener(this);
        change_project_tv.setOnClickListener(this);
        zhuxiao.setOnClickListener(this);
    }

    @Override
    public void initViewData(Bundle savedInstanceState) {
        super.initViewData(savedInstanceState);
        // The login is stored as JSON under "login_info" and parsed back into LoginModel to get
        // the user id for the request.
        String login_info = SpPreferences.getInstance().getString("login_info", "");
        LoginModel mLoginModel = new Gson().fromJson(login_info, LoginModel.class);
        // Puts the default portrait drawable into the header image as Glide's placeholder.
        Glide.with(getHostActivity()).load("").apply(RequestOptions.placeholderOf(com.eltalix.tellarix.R.mipmap.icon_me_head_default_bg)).into(headerPortraitImg);
        RequestHelper.execute(
                ApiClient.getInstance().fetchAuthUserInfo(mLoginModel.getUser_id()),
                new HttpSubscriber<CernoHttpCommonResponse<AuthUserInfoModel>>(this) {
                    @Override
                    public void onNext(CernoHttpCommonResponse<AuthUserInfoModel> authUserInfoCernoHttpCommonResponse) {
                        super.onNext(authUserInfoCernoHttpCommonResponse);
                        AuthUserInfoModel authUserInfoModel = authUserInfoCernoHttpCommonResponse.getData();
                        // A response without data leaves the account and phone texts unchanged.
                        if (authUserInfoModel != null) {
                            nameTxt.setText(authUserInfoModel.getUserAccount());
                            dutyTxt.setText(authUserInfoModel.getMobile());
                            // The whole account model is saved as JSON under "role_code" for later
                            // reads.
                            SpPreferences.getInstance().putString2("role_code", new Gson().toJson(authUserInfoModel));
                        }
                    }
                }.setShow(false));
        // The picker is created before any project data exists; loadProjects fills projectList
        // afterwards, and onClick passes the list to the picker again each time it is opened.
        floorDialog = new CustomBottomFloorDialog4List<>(getHostActivity(),"切换项目",true);
        floorDialog.setProjects(projectList);
        floorDialog.setListener(this);
        loadProjects();
        // Called last, after the project load has been started.
        UnitValueHelper.loadUnitValues(this);
    }

    @Override
    public void tryLazyLoad() {
        super.tryLazyLoad();
        if (isFragmentVisible()) {
            setStatusBarColor();
        }
    }

    @Override
    public void setStatusBarColor() {
        // Skipped when the fragment has no host activity, since StatusBarUtil needs one.
        if (getHostActivity()!=null) {
            StatusBarUtil.setColor(getHostActivity(), Color.parseColor("#3E434E"), 0);
        }
    }

    @Override
    public void onSelected(int resultIndex, int resultIndexSon) {
        Logger.log("resultIndex == "+resultIndex+","+resultIndexSon);
        if (resultIndexSon <0){
            return;
        }
        AppConstants.emptyText = "" + projectList.get(resultIndex).getProjectCode();
        AppConstants.versionCode = projectList.get(resultIndex).getProjectName();
        projectIndex = resultIndex;
        buildingIndex = resultIndexSon;
        ((MainActivity)getActivity()).setCommonRequest(buildingIndex);
        if (projectList.get(resultIndex).getBuildingVoList()!=null && projectList.get(resultIndex).getBuildingVoList().size() >0){
            ((MainActivity)getActivity()).setExtraRequest(projectList.get(resultIndex).getBuildingVoList().get(buildingIndex).getId());
        }else{
            ((MainActivity)getActivity()).setExtraRequest( -1);
        }
        if (projectList.get(resultIndex).getBuildingVoList() == null || projectList.get(resultIndex).getBuildingVoList().size() == 0){
            ((MainActivity)getActivity()).setSelectedFloorShop(null);
        }
        // Reloading lets loadProjectsData match the building by the id just stored in
        // MainActivity.
        loadProjects();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.exitBtn :
                showExitDialog();
                break;
            case R.id.receiptTxt:
                startActivity(new Intent(getHostActivity(), ReceiptListActivity.class));
                break;
            case R.id.change_project_tv:// 切换项目
                // The picker gets the latest projectList and is preselected with projectIndex and
                // the building index read back from MainActivity, so it opens on the current
                // choice.
                if (projectList!= null && projectList.size()!=0){
                    if (floorDialog == null) {
                        floorDialog = new CustomBottomFloorDialog4List<>(getHostActivity(),"切换项目",true);
                        floorDialog.setListener(this);
                    }
                    floorDialog.setProjects(projectList);
                    buildingIndex = ((MainActivity)getActivity()).getCommonRequest();
                    floorDialog.setCurrentSelection(projectIndex,buildingIndex);
                    floorDialog.show();
                }else{
                    ToastUtils.makeInfoToast(getHostActivity(),"暂无项目").show();
                }
                break;
            case R.id.clearDishTxt:// 清空缓存
                clearDish();
                break;
            case R.id.aboutMeTxt:// 关于我们
                startActivity(new Intent(getHostActivity(), AboutMeActivity.class));
                break;
            case R.id.device_access_tv:// 设备接入
                if (projectList!= null && projectList.size()!=0){
                    // The scanner only starts once the camera permission is granted; if it is
                    // denied, nothing happens.
                    new com.tbruyelle.rxpermissions2.RxPermissions(getActivity()).request("android.permission.CAMERA").subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            if (aBoolean){
                                ScanLauncher.startScan(getHostActivity(), new ScanLauncher.ScanCallback() {
                                            @Override
                                            public void onResult(int resultCode, Intent data) {
                                                // The first string of the scanner's success list is
                                                // passed to DeviceAccessActivity under the "URL"
                                                // key.
                                                ArrayList<String> stringArrayListExtra = data.getStringArrayListExtra("INTENT_KEY_RESULT_SUCCESS");
                                                Intent intent = new Intent(getContext(), DeviceAccessActivity.class);
                                                Bundle bundle = new Bundle();
                                                bundle.putString("URL",stringArrayListExtra.get(0));
                                                intent.putExtras(bundle);
                                                startActivity(intent);
                                            }
                                        });
                                    }
                        }
                    });
                }else{
                    ToastUtils.makeInfoToast(getHostActivity(),"暂无项目").show();
                }
                break;
            case R.id.device_manage_tv://设备管理
                if (projectList!= null && projectList.size()!=0){
                    startActivity(new Intent(getHostActivity(), DeviceManageActivity.class));
                }else{
                    ToastUtils.makeInfoToast(getHostActivity(),"暂无项目").show();
                }
                break;
            case R.id.tv_auto_scene://智能联动
                // The scene screen needs the floor shop selected in MainActivity; without one the
                // user gets a toast and the screen does not open.
                if (((MainActivity) getContext()).getSelectedFloorShop() == null){
                    ToastUtils.showToast(getContext(), "项目下暂无空间可进行情景操作");
                    return;
                }
                Intent intent = new Intent(getHostActivity(), IntelligentSceneActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("serial_key", ((MainActivity) getContext()).getSelectedFloorShop());
                // Passes false under "boolean_key" for the linkage mode, together with the
                // serialized floor shop under "serial_key".
                bundle.putBoolean("boolean_key", false);//智能联动传false
                intent.putExtras(bundle);
                // Started for a result with request code 10001.
                startActivityForResult(intent,10001);
                break;
            case R.id.account_manage_tv://账号管理
                if (projectList!= null && projectList.size()!=0){
                    startActivity(new Intent(getHostActivity(), AccountManageActivity.class));
                }else{
                    ToastUtils.makeInfoToast(getHostActivity(),"暂无项目").show();
                }
                break;
            case R.id.payFeesTxt:
                startActivity(new Intent(getHostActivity(), BillQueryActivity.class));
                break;
            case R.id.alarmBtn:// 警报信息: the current project's alarm list
                if (projectList!= null && projectList.size()!=0){
                    Intent alarms = new Intent(getHostActivity(), AlarmAhuListActivity.class);
                    // Passes the id of the project at projectIndex under "int_key", so the alarm
                    // list follows the project currently chosen.
                    alarms.putExtra("int_key", projectList.get(projectIndex).getId());
                    startActivity(alarms);
                }else{
                    ToastUtils.makeInfoToast(getHostActivity(),"暂无项目").show();
                }
                break;
            case R.id.zhuxiao:
                // Same confirm pattern as showExitDialog, but confirming runs cancelAccount
                // instead of logout.
                CommonDialog dialog = new CommonDialog();
                dialog.setResultText("您确定要注销吗?");
                dialog.setCancelText(getHostActivity().getResources().getString(R.string.cancel));
                dialog.setConfirmText(getHostActivity().getResources().getString(R.string.sure));
                dialog.setCancelableFlag(true);//外部点击开关
                dialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        dialog.dismiss();
                        cancelAccount();//确定操作
                    }
                });
                dialog.setCancelListener(new CommonDialog.CancelListener() {
                    @Override
                    public void onCancel() {
                        dialog.dismiss();//取消操作
                    }
                });
                dialog.show(getChildFragmentManager(), "");
                break;
            default:
                break;
        }
    }

    /**
     * Ends the session: it clears the login model and stored token, drops the host activity from
     * App's tracking, clears App's cache and finishes the tracked activities. It then resets
     * AppConstants.emptyText, opens LoginActivity from the host activity and finally finishes the
     * host activity itself.
     */
    public final void logout() {
        App.getInstance().setLoginModel(null);
        // The token is overwritten with an empty string rather than removed.
        SpPreferences.getInstance().putString2("login_token","");
        App.getInstance().removeActivity(getHostActivity());
        App.getInstance().clearCache();
        App.getInstance().finishAll();
        AppConstants.emptyText = "";
        Intent intent = new Intent(getHostActivity(), LoginActivity.class);
        startActivity(intent);
        AppConstants.emptyText = "";
        getHostActivity().finish();
    }

    /**
     * Sends the account-cancellation request and logs out only when the response reports success;
     * any other response leaves the user signed in.
     */
    public final void cancelAccount() {
        RequestHelper.execute(
                ApiClient.getInstance().fetchEmptyResult(),
                new HttpSubscriber<CernoHttpCommonResponse<Object>>(this){
                    @Override
                    public void onNext(CernoHttpCommonResponse<Object> objectCernoHttpCommonResponse) {
                        super.onNext(objectCernoHttpCommonResponse);
                        if (objectCernoHttpCommonResponse.isResponseOK()) {
                            logout();
                        }
                    }
                }
        );
    }

    /**
     * Clears the app cache after confirming through the stream; a click that ClickUtils counts as
     * too fast is ignored.
     */
    public final void clearDish() {
        if (ClickUtils.isFastClick())return;
        RequestHelper.execute(
                Observable.just(true).map(bean -> {
                    CacheManager.getInstance().clearAllCache(getHostActivity());
                    return true;
                }),
                new HttpSubscriber<Boolean>(getHostActivity()) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        super.onNext(aBoolean);
                        // Uses the App instance as the toast context rather than the fragment's
                        // activity.
                        ToastUtils.makeSuccessToast(App.getInstance(),getResources().getString(R.string.clear_success)).show();
                    }
                });
    }

    /**
     * Default reload: refresh is true, so a loading indicator is shown and event 200 is posted on
     * success.
     */
    public void loadProjects() {
        loadProjectsData(true);
    }

    /**
     * Loads projects, picks the current project and building, and requests that building's floors
     * in one Rx chain. The refresh flag controls both the loading indicator and whether event 200
     * is posted. The chain writes projectList, projectIndex and buildingIndex and stores the
     * choice in MainActivity before the subscriber updates the UI with them.
     */
    public void loadProjectsData(boolean refresh) {
        RequestHelper.execute(
                ApiClient.getInstance().fetchProjectList().subscribeOn(io.reactivex.schedulers.Schedulers.io()).doOnNext(new Consumer<List<AllProjectModel>>() {
                    @Override
                    public void accept(List<AllProjectModel> allProjectModels) throws Exception {
                        // Only seeds projectList when it is still null or empty; the next step
                        // overwrites it in every case.
                        if (projectList ==null || projectList.size()==0){
                            projectList = allProjectModels;
                        }

                    }
                }).flatMap(new io.reactivex.functions.Function<List<AllProjectModel>, io.reactivex.ObservableSource<List<AllProjectModel>>>() {
                            @Override
                            public io.reactivex.ObservableSource<List<AllProjectModel>> apply(List<AllProjectModel> m_all_projects) throws Exception {
                                // No projects sends EventBusModel 2022 and passes an empty list
                                // down the chain.
                                if (m_all_projects ==null || m_all_projects.size()==0){
                                    // Event 2022 is posted as soon as an empty or null project
                                    // list arrives.
                                    org.greenrobot.eventbus.EventBus.getDefault().post(EventBusModel.getInstance(2022));
                                    return Observable.<List<AllProjectModel>>just(new ArrayList<>());
                                }
                                return Observable.just(m_all_projects);
                            }
                        }
                ).flatMap(new io.reactivex.functions.Function<List<AllProjectModel>, io.reactivex.ObservableSource<List<BuildFloorModel>>>() {
                            @Override
                            public io.reactivex.ObservableSource<List<BuildFloorModel>> apply(List<AllProjectModel> m_all_projects) throws Exception {
                                // projectList always takes the latest result here, including an
                                // empty list when there are no projects.
                                projectList = m_all_projects;
                                // With no projects, an empty floor list is passed on so the
                                // subscriber still runs and shows the empty state.
                                if (m_all_projects ==null || m_all_projects.size()==0){
                                    return Observable.just(new ArrayList<>());
                                }
                                // On the first load only, the first project that has at least one
                                // building becomes current. For example, with [A with no
                                // buildings, B with 2 buildings] projectIndex becomes 1. If no
                                // project has a building, projectIndex keeps its earlier value,
                                // which starts at 0.
                                if (firstLoad2){
                                    firstLoad2 = false;
                                    for (int i = 0; i <m_all_projects.size() ; i++) {
                                        if (m_all_projects.get(i).getBuildingVoList() != null && m_all_projects.get(i).getBuildingVoList().size()>0){
                                            projectIndex = i;
                                            break;
                                        }
                                    }
                                }
                                // The current project's code and name are published through
                                // AppConstants for the rest of the app.
                                AppConstants.emptyText = "" + projectList.get(projectIndex).getProjectCode();
                                AppConstants.versionCode = projectList.get(projectIndex).getProjectName();
                                CernoHttpCommonRequest request = new CernoHttpCommonRequest();
                                if (m_all_projects.get(projectIndex).getBuildingVoList() != null && m_all_projects.get(projectIndex).getBuildingVoList().size()!=0){
                                    // A stale building index is clamped to the last building. For
                                    // example, index 3 with 2 buildings becomes 1. This branch
                                    // does not write the result back to MainActivity.
                                    if (buildingIndex >= m_all_projects.get(projectIndex).getBuildingVoList().size()){
                                        buildingIndex = m_all_projects.get(projectIndex).getBuildingVoList().size()-1;
                                    }else{
                                        // Otherwise the index stored in MainActivity wins. When
                                        // MainActivity also holds a positive building id, the
                                        // building with that id is searched for, and its position
                                        // becomes the index so that a reordered list still keeps
                                        // the same building.
                                        buildingIndex = ((MainActivity)getActivity()).getCommonRequest();
                                        if (((MainActivity)getActivity()).getExtraRequest() > 0){
                                            for (AllProjectModel.BuildingVoListBean bean:m_all_projects.get(projectIndex).getBuildingVoList()) {
                                                if (bean.getId() == ((MainActivity)getActivity()).getExtraRequest()){
                                                    // indexOf finds the matching element, so the
                                                    // position is that of the building whose id matched.
                                                    buildingIndex = m_all_projects.get(projectIndex).getBuildingVoList().indexOf(bean);

                                                    // 存储当前楼栋的下标
                                                    ((MainActivity)getActivity()).setCommonRequest(buildingIndex);
                                                    // 存储当前楼栋的ID
                                                    if (projectList.get(projectIndex).getBuildingVoList()!=null && projectList.get(projectIndex).getBuildingVoList().size() >0) {
                                                        ((MainActivity) getActivity()).setExtraRequest(projectList.get(projectIndex).getBuildingVoList().get(buildingIndex).getId());
                                                    }else{
                                                        ((MainActivity) getActivity()).setExtraRequest( -1);
                                                    }
                                                    // The search stops at the first building with a
                                                    // matching id; if none matches, buildingIndex keeps
                                                    // the value from MainActivity.
                                                    break;
                                                }
                                            }
                                        } else {
                                            // 存储当前楼栋的下标
                                            ((MainActivity)getActivity()).setCommonRequest(buildingIndex);
                                            // 存储当前楼栋的ID
                                            if (projectList.get(projectIndex).getBuildingVoList()!=null && projectList.get(projectIndex).getBuildingVoList().size() >0) {
                                                ((MainActivity) getActivity()).setExtraRequest(projectList.get(projectIndex).getBuildingVoList().get(buildingIndex).getId());
                                            }else{
                                                ((MainActivity) getActivity()).setExtraRequest( -1);
                                            }
                                        }
                                    }
                                    // The floors are requested for the id of the resolved
                                    // building, sent as "buildingId" in a request body.
                                    request.put("buildingId", m_all_projects.get(projectIndex).getBuildingVoList().get(buildingIndex).getId());
                                    return ApiClient.getInstance().fetchBuildFloors(request.toRequestBody());
                                }else{
                                    // A project without buildings gets an empty floor list without
                                    // a request being made.
                                    return Observable.just(new ArrayList<>());
                                }
                            }
                        }
                ),
                new HttpSubscriber<List<BuildFloorModel>>(this){
                    @Override
                    public void onNext(List<BuildFloorModel> list) {
                        // The floor list itself is not used here; this step updates the shared UI
                        // state from projectList and the indices.
                        super.onNext(list);
                        if (refresh){
                            // Event 200 is posted only for refreshing loads.
                            org.greenrobot.eventbus.EventBus.getDefault().post(EventBusModel.getInstance(200));
                        }
                        // No projects: the title is cleared and event 2022 is posted again, now
                        // from the subscriber.
                        if (projectList == null || projectList.size()==0){
                            tv_project.setText("");
                            org.greenrobot.eventbus.EventBus.getDefault().post(EventBusModel.getInstance(2022));
                        }else{
                            ((HomePageFragment) ((MainActivity) getActivity()).pagerAdapter.instantiateItem(((MainActivity) getActivity()).viewPager, 2)).setProjects(projectList, projectList.get(projectIndex));
                            // A project without buildings shows only its name and posts event
                            // 10036.
                            if (projectList.get(projectIndex).getBuildingVoList() == null || projectList.get(projectIndex).getBuildingVoList().size()==0){
                                tv_project.setText(projectList.get(projectIndex).getProjectName());
                                org.greenrobot.eventbus.EventBus.getDefault().post(EventBusModel.getInstance(10036));
                            }else{
                                // The title joins the project and building names, for example "P"
                                // and "B1" give "P-B1".
                                tv_project.setText("" + projectList.get(projectIndex).getProjectName() + "-" + projectList.get(projectIndex).getBuildingVoList().get(buildingIndex).getName());
                                // 存储当前楼栋的上下文状态
                                SpPreferences.getInstance().putInt2(AppConstants.currentBuildingIdKey,
                                        projectList.get(projectIndex).getBuildingVoList().get(buildingIndex).getId());
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // Any error in the chain also posts event 2022, the same event as the
                        // empty state.
                        org.greenrobot.eventbus.EventBus.getDefault().post(EventBusModel.getInstance(2022));
                    }
                }
                .setShow(refresh).setInterceptor(new HttpSubscriber.ErrorInterceptor() {
                    @Override
                    public boolean intercept(Throwable throwable) {
                        // 项目列表为空时不提示
                        if (throwable.getMessage() != null && !throwable.getMessage().contains("The item is null")){
                            ToastUtils.showToast(getContext(), throwable.getMessage());
                        }
                        return true;
                    }
                })
        );
    }

    /**
     * Current project list, replaced by loadProjectsData and filled in place by updateProject.
     */
    public List<AllProjectModel> projectList;
    /**
     * Replaces the contents of projectList with the given projects, keeping the same list object.
     * It records projectModel as currentProject and, when the picker exists, runs its listener's
     * onSelected with that project's position, found by indexOf, and the current buildingIndex.
     * That listener is this fragment, so the change goes through onSelected and triggers a reload.
     */
    public void updateProject(List<AllProjectModel> m_all_projects,AllProjectModel projectModel){
        projectList.clear();
        projectList.addAll(m_all_projects);
        currentProject = projectModel;
        if (floorDialog != null){
            floorDialog.getListener().onSelected(projectList.indexOf(currentProject),buildingIndex);
        }
    }
    /**
     * Set only by updateProject.
     */
    public AllProjectModel currentProject;
    /**
     * True until the chain's first successful run, where it chooses the first project that has
     * buildings.
     */
    public boolean firstLoad2 = true;
}
