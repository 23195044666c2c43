/*
 * Drives the screen that creates or edits an automation scene: it gathers a name, a set of
 * building spaces, an effective time window, condition groups and tasks into one
 * AutoSceneRequestModel and posts it. A non-empty sceneId extra switches to edit mode, where the
 * saved model is fetched and the space selection is rebuilt from it. Child screens report back
 * through onActivityResult: request codes 10006 and 10012 return spaces, 1 returns conditions and
 * tasks, and 2 returns the time window. Dropping a previously chosen space clears the tasks and
 * prunes condition groups, and narrowing the window removes TIMING rules outside it. The current
 * window is also kept as JSON in SpPreferences under auto_scene_time_info.
 */
package com.eltalix.tellarix.activity.smart;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.BaseActivity;
import com.eltalix.tellarix.enums.SceneTypeEnum;
import com.eltalix.tellarix.model.BundleData;
import com.eltalix.tellarix.model.scene.AutoSceneModel;
import com.eltalix.tellarix.model.scene.AutoSceneRequestModel;
import com.eltalix.tellarix.model.scene.AutoSubjectBean;
import com.eltalix.tellarix.model.scene.SpaceVosBean;
import com.eltalix.tellarix.model.scene.edit.SceneAddModel;
import com.eltalix.tellarix.model.scene.edit.SceneEnergizeSpaceModel;
import com.eltalix.tellarix.model.smart.SmartHardEquipmentModel;
import com.eltalix.tellarix.model.smart.SmartHardProjectFloorShopModel;
import com.eltalix.tellarix.widget.SmartEditSpaceDividerDecorate;

import app.module.common.adapter.SmartSceneSpaceAdapter;
import app.api.core.ApiClient;
import app.prefs.AppConstants;
import app.prefs.SpPreferences;
import app.module.common.util.CollectionUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import lib.base.core.annotation.ContentView;
import lib.base.core.http.RequestHelper;
import lib.base.core.http.HttpSubscriber;
import app.dialog.timepicker.DateUtil;
import lib.base.core.util.Logger;
import lib.base.core.util.StringUtils;
import lib.base.core.util.ToastUtils;

import net.talretra.framework.rx.response.CernoHttpCommonResponse;

/**
 * 新增智能-自动化场景
 */
@ContentView(R.layout.activity_add_auto_scene)
public class AddAutoSceneActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.et_scene_name)
    public EditText et_scene_name;
    @BindView(R.id.ll_select_scene)
    public LinearLayout ll_select_scene;
    @BindView(R.id.rv_space)
    public RecyclerView rv_space;
    @BindView(R.id.btn_add)
    public Button btn_add;
    @BindView(R.id.ll_add_task)//添加任务
    public LinearLayout ll_add_task;
    @BindView(R.id.ll_effective_time)
    public LinearLayout ll_effective_time;
    @BindView(R.id.tv_time)
    public TextView tv_time;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tv_space_num)
    public TextView tv_space_num;

    /**
     * Grid adapter that renders displaySpaces, so that list must be changed in place and followed
     * by notifyDataSetChanged.
     */
    public SmartSceneSpaceAdapter adapter;
    /**
     * Chosen spaces grouped by floor: each ChildrenBean is one floor, and its children are the
     * checked spaces on it. This list is the source for the grid, the id list and the child
     * screens.
     */
    public List<SceneEnergizeSpaceModel.ChildrenBean> selectedSpaces = new ArrayList<>();
    /**
     * Cells shown in the grid, at most six, where a type 1 cell stands for "view all" rather than
     * a real space.
     */
    public List<SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean> displaySpaces = new ArrayList<>();
    /**
     * Building the spaces are picked from. Space selection is refused while it is null; in edit
     * mode it is rebuilt from the first loaded space's building id.
     */
    public SmartHardProjectFloorShopModel floorShop;
    /**
     * Id of the scene being edited; empty or null means a new scene.
     */
    public String sceneId;
    /**
     * Scene passed in by the caller. After a successful edit its task list is rewritten and sent
     * back.
     */
    public AutoSceneModel.ResultBean result;
    /**
     * Time-window data exchanged with the effective-time screen. It is reused across openings so
     * earlier choices carry over.
     */
    public BundleData bundleData;
    public AutoSceneRequestModel.TimesBean timesBean;
    /**
     * Model that is edited on this screen and finally posted; each child screen result updates or
     * replaces it.
     */
    public AutoSceneRequestModel request;
    /**
     * Comma-joined ids from the latest space selection, as built by collectSpaceIds.
     */
    public String spaceIds = "";


    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();
        sceneId = getIntent().getExtras().getString("string_key");
        result = (AutoSceneModel.ResultBean) getIntent().getExtras().getSerializable("object_key");
        floorShop = (SmartHardProjectFloorShopModel) getIntent().getExtras().getSerializable("serial_key");
        if (getIntent().getExtras().containsKey("default_project")) {
            SmartHardEquipmentModel equipmentModel = (SmartHardEquipmentModel) getIntent().getExtras().getSerializable("default_project");
        }
        request = new AutoSceneRequestModel();
    }


    @Override
    public void initData() {
        // Routes the five clickable views to onClick, which dispatches on the view id.
        super.initData();
        iv_back.setOnClickListener(this);
        btn_add.setOnClickListener(this);
        ll_add_task.setOnClickListener(this);
        ll_select_scene.setOnClickListener(this);
        ll_effective_time.setOnClickListener(this);
    }

    @Override
    public void initView() {
        super.initView();

        // Lays out the chosen spaces in a three-column grid. The divider is added only when none
        // exists, so calling this again does not stack decorations.
        adapter = new SmartSceneSpaceAdapter(R.layout.item_smart_scene_space_item_layout, displaySpaces);
        GridLayoutManager gm = new GridLayoutManager(this, 3);
        if (rv_space.getItemDecorationCount() == 0) {
            rv_space.addItemDecoration(new SmartEditSpaceDividerDecorate(getContext()));
        }
        rv_space.setLayoutManager(gm);
        rv_space.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the "view all" cell (type 1, added by updateSpaceDisplay) opens the full
                // space picker; taps on real space cells do nothing.
                if (displaySpaces.get(position).getType() != 0) {
                    Intent intent = new Intent(getContext(), EnergizeSpaceActivity.class);
                    Bundle bundle = new Bundle();
                    SceneAddModel sceneAddModel = new SceneAddModel();
                    if (sceneAddModel.getSpaceModelList() != null && sceneAddModel.getSpaceModelList().size() > 0) {
                        sceneAddModel.getSpaceModelList().get(0)
                                .setChildren(selectedSpaces);
                    }
                    if (sceneAddModel.getSpaceModelList().size() > 0) {
                        bundle.putSerializable("serial_all_energize_space_list",
                                (Serializable) sceneAddModel.getSpaceModelList().get(0));
                    } else {
                        bundle.putSerializable("serial_all_energize_space_list", null);
                    }
                    bundle.putSerializable("SMART_SCENE_TYPE", SceneTypeEnum.AITYPE);
                    // Tells the picker whether the scene already has tasks or TIMING rules, as
                    // computed by isTimingRequired.
                    bundle.putBoolean("boolean_key", isTimingRequired());
                    bundle.putSerializable("serial_key", floorShop);
                    intent.putExtras(bundle);
                    // The result comes back under request code 10012 and is handled the same way
                    // as 10006 in onActivityResult.
                    startActivityForResult(intent, 10012);
                }
            }
        });


        // Resets the shared time-window entry each time the screen opens. loadSceneDetail, or a
        // result from the effective-time screen, writes it again.
        SpPreferences.getInstance()
                .putString("auto_scene_time_info", "");

        // A non-empty scene id puts the screen in edit mode. The title text set here is checked
        // again in submit to pick the result to return.
        if (!StringUtils.isEmpty(sceneId)) {
            tv_title.setText("编辑情景");
            loadSceneDetail();
        } else {
            tv_title.setText("添加情景");
        }
    }

    @Override
    public boolean isAllowDealErrorUI() {
        return true;
    }

    @Override
    public void onErrorReload() {
        super.onErrorReload();
        if (!StringUtils.isEmpty(sceneId)) {
            tv_title.setText("编辑情景");
            loadSceneDetail();
        }
    }

    /**
     * Fetches the saved scene and copies it into the screen state. An empty response body leaves
     * everything unchanged. The interceptor shows the error view and returns true, so the failure
     * counts as handled and onErrorReload can retry.
     */
    public final void loadSceneDetail() {
        RequestHelper.subscribe(ApiClient.getInstance().fetchAutoScene(sceneId), new HttpSubscriber<CernoHttpCommonResponse<AutoSceneRequestModel>>(this) {
            @Override
            public void onNext(CernoHttpCommonResponse<AutoSceneRequestModel> autoSceneModelCernoHttpCommonResponse) {
                super.onNext(autoSceneModelCernoHttpCommonResponse);
                if (autoSceneModelCernoHttpCommonResponse.getData() == null) {
                    return;
                }
                // The loaded model replaces the blank request wholesale, so later edits and the
                // submit use the server's configs and triggers.
                request = autoSceneModelCernoHttpCommonResponse.getData();
                // Copies each subject's cim into the trigger's subjectCimList. This adds to
                // whatever the list already holds.
                for (AutoSceneRequestModel.SmartRuleTriggerBean smartRuleTriggerBean : request.getSmartRuleTrigger()) {
                    for (AutoSubjectBean subjectBean : smartRuleTriggerBean.getSubjectList()) {
                        smartRuleTriggerBean.getSubjectCimList().add(subjectBean.getCim());
                    }
                }
                // Only the first time window is stored for other screens to read.
                if (request.getTimes().size() > 0) {
                    SpPreferences.getInstance()
                            .putString("auto_scene_time_info", new Gson().toJson(request.getTimes().get(0)));
                }

                et_scene_name.setText(request.getName());
                tv_space_num.setText(request.getSpaceVos().size() + "个");
                // A daily scene with no stored window reads "全天" (all day). Otherwise the date
                // text is followed by the first window, or by the full-day range when there is
                // none.
                if (StringUtils.isEqual(request.getDateDescribe(), "每天") && request.getTimes().size() == 0){
                    tv_time.setText("全天");
                }else {
                    tv_time.setText(request.getDateDescribe() + (request.getTimes().size() > 0 ? formatTimeText(request.getTimes().get(0)) : "(从00:00到24:00)"));
                }
                floorShop = new SmartHardProjectFloorShopModel();
                // The building is taken from the first returned space, so this step needs at least
                // one space.
                floorShop.setId(request.getSpaceVos().get(0).getBuildingId());
                SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean childrenItemBean = new SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean();
                List<SpaceVosBean> spaceVosBeans = new ArrayList<>();
                SpaceVosBean spaceVosBean = new SpaceVosBean();
                SceneEnergizeSpaceModel.ChildrenBean childrenBean = new SceneEnergizeSpaceModel.ChildrenBean();
                // Groups the spaces by floor. Keys are the floor id as a string, and get and put
                // produce the same text for the same id. For example, spaces A and B on floor 3
                // and C on floor 5 give two floor groups, [A, B] and [C], added to selectedSpaces
                // in the order each floor is first seen.
                Map<String, SceneEnergizeSpaceModel.ChildrenBean> childrenBeanMap = new HashMap<>();
                for (SpaceVosBean s : request.getSpaceVos()) {
                    childrenItemBean = new SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean();
                    childrenItemBean.setFloorId(s.getFloorId());
                    childrenItemBean.setCheck(true);
                    childrenItemBean.setId(s.getId());
                    childrenItemBean.setFloor(s.getFloorName());
                    childrenItemBean.setLabel(s.getName());
                    childrenBean = childrenBeanMap.get(s.getFloorId() + "");
                    if (childrenBean == null) {
                        childrenBean = new SceneEnergizeSpaceModel.ChildrenBean();
                        childrenBean.setId(s.getFloorId());
                        childrenBean.setLabel(s.getFloorName());
                        childrenBean.getChildren().add(childrenItemBean);
                        childrenBeanMap.put(String.valueOf(s.getFloorId()), childrenBean);
                        selectedSpaces.add(childrenBean);
                    } else {
                        childrenBean.getChildren().add(childrenItemBean);
                    }
                }
                updateSpaceDisplay();
                // Rebuilds spaceIds from the grouped selection, so the request lists the spaces in
                // floor-group order.
                request.setSpaceIds(collectSpaceIds());
            }
        }.setShow(true).setErrorUIReference(this).setInterceptor(new HttpSubscriber.ErrorInterceptor() {
            @Override
            public boolean intercept(Throwable throwable) {
                showErrorView(throwable);
                return true;
            }
        }));
    }

    /**
     * Builds the window suffix. When the start parses earlier than the end, it reads
     * "(从08:00到18:00)". Otherwise the end is read as the next day: 22:00–06:00 gives
     * "(从22:00到次日06:00)". Equal times also take the next-day form.
     */
    public final String formatTimeText(AutoSceneRequestModel.TimesBean timesBean) {
        boolean isAM = DateUtil.parseTime(timesBean.getStartDate(), new SimpleDateFormat("HH:mm")) < DateUtil.parseTime(timesBean.getEndDate(), new SimpleDateFormat("HH:mm"));
        String result = isAM ? "(从" + timesBean.getStartDate() + "到" + timesBean.getEndDate() + ")" :
                "(从" + timesBean.getStartDate() + "到次日" + timesBean.getEndDate() + ")";
        return result;
    }

    /**
     * Flattens every floor's spaces and shows their total count. When there are more than six, the
     * grid shows the first five plus a "查看全部" cell of type 1, six cells in all: for example, 8
     * spaces give 5 + 1, while exactly 6 are shown as they are. It only appends to displaySpaces,
     * so onActivityResult clears that list before calling here.
     */
    public final void updateSpaceDisplay() {
        List<SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean> allSpaces = new ArrayList<>();
        for (SceneEnergizeSpaceModel.ChildrenBean floor : selectedSpaces) {
            allSpaces.addAll(floor.getChildren());
        }
        tv_space_num.setText(allSpaces.size() + "个");
        if (allSpaces.size() > 6) {
            displaySpaces.addAll(allSpaces.subList(0, 5));
            SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean autoSpaceItem = new SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean();
            autoSpaceItem.setLabel("查看全部");
            autoSpaceItem.setType(1);
            displaySpaces.add(autoSpaceItem);
        } else {
            displaySpaces.addAll(allSpaces);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Joins the ids of all chosen spaces in floor-group order, with a comma before every id except
     * the first. Floors 1:[3,7] and 2:[9] give "3,7,9", and an empty selection gives "".
     */
    public final String collectSpaceIds() {
        String spaceById = "";
        for (SceneEnergizeSpaceModel.ChildrenBean childrenBean : selectedSpaces) {
            for (SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean energizeSpace : childrenBean.getChildren()) {
                spaceById += StringUtils.isEmpty(spaceById) ? "" : ",";
                spaceById += energizeSpace.getId();
            }
        }
        return spaceById;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK (-1) results are applied; a cancelled child screen changes nothing.
        if (resultCode != -1) {
            return;
        }
        switch (requestCode) {
            case 10006:
            case 10012:
                // Both space picker codes share this branch. The grid list is cleared because
                // updateSpaceDisplay only appends to it.
                selectedSpaces.clear();
                displaySpaces.clear();
                selectedSpaces = (List<SceneEnergizeSpaceModel.ChildrenBean>) data.getExtras().getSerializable("serial_key");
                if (selectedSpaces == null) {
                    return;
                }
                updateSpaceDisplay();
                spaceIds = collectSpaceIds();
                // With no earlier selection, the new ids are simply stored.
                if (StringUtils.isEmpty(request.getSpaceIds())) {
                    request.setSpaceIds(spaceIds);
                } else {
                    // The check is whether every previously saved id is still in the new
                    // selection. Going from "1,2,3" to "1,2,3,4" keeps tasks and conditions, while
                    // going to "1,2" drops the tasks and removes each condition group that has no
                    // TIMING rule.
                    if (!Arrays.asList(spaceIds.split(",")).containsAll(Arrays.asList(request.getSpaceIds().split(",")))) {
                        request.setSmartRuleTrigger(null);
                        for (Iterator<AutoSceneRequestModel.ConfigsBean> iterator = request.getConfigs().iterator(); iterator.hasNext(); ) {
                            AutoSceneRequestModel.ConfigsBean configsBean = iterator.next();
                            if (configsBean != null) {
                                // A group is removed when filtering its subject rules down to the
                                // TIMING data type leaves nothing. Groups that hold a timing
                                // survive, because they do not depend on particular spaces.
                                if (CollectionUtil.filter(configsBean.getSubjectRule(), new CollectionUtil.Filter<AutoSceneRequestModel.ConfigsBean.SubjectRuleBean>() {
                                    @Override
                                    public boolean filter(AutoSceneRequestModel.ConfigsBean.SubjectRuleBean subjectRuleBean) {
                                        if (StringUtils.isEqual(subjectRuleBean.getDataType(), "TIMING")) {
                                            return true;
                                        } else {
                                            return false;
                                        }
                                    }
                                }).size() == 0) {
                                    iterator.remove();
                                }
                            }
                        }
                    }
                    // Whether or not pruning ran, the request now points at the new space list.
                    request.setSpaceIds(spaceIds);
                }
                break;
            case 1:
                // The conditions-and-tasks screen returns a whole request, which replaces the
                // current one, including its spaces and time settings.
                request = (AutoSceneRequestModel) data.getExtras().getSerializable("serial_key");
                break;
            case 2:
                // In the effective-time result, param1 is the display label, param2 the date type,
                // param3 the custom days, and T the chosen window.
                bundleData = (BundleData) data.getExtras().getSerializable("object_key");
                timesBean = (AutoSceneRequestModel.TimesBean) bundleData.getT();
                SpPreferences.getInstance()
                        .putString("auto_scene_time_info", new Gson().toJson(timesBean));
                // Custom days are kept only for the CUSTOMIZE date type and cleared for every
                // other type.
                if (StringUtils.isEqual(bundleData.getParam2(), "CUSTOMIZE")) {
                    request.setCustomizeDays(bundleData.getParam3());
                } else {
                    request.setCustomizeDays("");
                }
                request.setDateType(bundleData.getParam2());
                List<AutoSceneRequestModel.TimesBean> times = new ArrayList<>();
                times.add(timesBean);
                // A 00:00–24:00 window is stored as no window at all (null times), though the
                // shared preference still receives it.
                if (StringUtils.isEqual(timesBean.getStartDate(), "00:00") && StringUtils.isEqual(timesBean.getEndDate(), "24:00")) {
                    request.setTimes(null);
                } else {
                    request.setTimes(times);
                }
                String timeInfo = DateUtil.parseTime(timesBean.getStartDate(), new SimpleDateFormat("HH:mm")) < DateUtil.parseTime(timesBean.getEndDate(), new SimpleDateFormat("HH:mm")) ?
                        "(从" + timesBean.getStartDate() + "到" + timesBean.getEndDate() + ")" : "(从" + timesBean.getStartDate() + "到次日" + timesBean.getEndDate() + ")";
                // Only an everyday full-day window shows "全天"; for example, a CUSTOMIZE
                // 00:00–24:00 window shows its label plus the range.
                if (StringUtils.isEqual(bundleData.getParam2(), "EVERYDAY")
                        && StringUtils.isEqual(timesBean.getStartDate(),"00:00")
                        && StringUtils.isEqual(timesBean.getEndDate(),"24:00")){
                    tv_time.setText("全天");
                }else {
                    tv_time.setText(bundleData.getParam1() + timeInfo);
                }
                // Drops TIMING rules that fall outside the new effective window, across all config
                // groups, and shows the toast once if any were dropped. For an 08:00–18:00 window,
                // a 07:30 or 19:00 timing is removed and 12:00 is kept. When the end is earlier
                // than the start, only timings after the end and earlier than the start are removed.
                if (request != null && request.getConfigs() != null) {
                    // Set once any TIMING rule is removed, so the toast below fires at most once
                    // for the whole pass.
                    boolean hasTiming = false;
                    for (AutoSceneRequestModel.ConfigsBean configsBean : request.getConfigs()) {
                        for (Iterator<AutoSceneRequestModel.ConfigsBean.SubjectRuleBean> iterator = configsBean.getSubjectRule().iterator(); iterator.hasNext(); ) {
                            AutoSceneRequestModel.ConfigsBean.SubjectRuleBean subjectRuleBean = iterator.next();
                            if (StringUtils.isEqual(subjectRuleBean.getDataType(), "TIMING")) {
                                // An end earlier than the start means the window runs past
                                // midnight, so the remove test uses AND instead of the OR used for
                                // a same-day window.
                                if (isTimeBefore(timesBean.getEndDate(), timesBean.getStartDate())) {
                                    if (isTimeBefore(subjectRuleBean.getTiming(), timesBean.getStartDate())
                                            && isTimeBefore(timesBean.getEndDate(), subjectRuleBean.getTiming())) {
                                        hasTiming = true;
                                        iterator.remove();
                                    }
                                } else {
                                    if (isTimeBefore(subjectRuleBean.getTiming(), timesBean.getStartDate())
                                            || isTimeBefore(timesBean.getEndDate(), subjectRuleBean.getTiming())) {
                                        hasTiming = true;
                                        iterator.remove();
                                    }
                                }
                            }
                        }
                    }
                    if (hasTiming) {
                        ToastUtils.show(getContext(), "设定时间不在调控时段内，请重新设置");
                    }
                }
                break;
        }

    }

    /**
     * Returns true when the first HH:mm value parses strictly earlier than the second; the
     * parameter names do not limit what it is called with. Equal times give false, so a timing
     * exactly on a window edge, such as 08:00 in 08:00–18:00, is kept.
     */
    public final boolean isTimeBefore(String endDate, String startDate) {
        return DateUtil.parseTime(endDate, new SimpleDateFormat("HH:mm")) < DateUtil.parseTime(startDate, new SimpleDateFormat("HH:mm"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_add:
                submit();
                break;
            case R.id.ll_add_task://条件与任务
                // Conditions and tasks depend on the chosen spaces, so this screen opens only
                // after at least one floor group exists.
                if (selectedSpaces.size() <= 0) {
                    ToastUtils.show(getContext(), "请选择楼宇空间");
                    return;
                }
                Intent intent = new Intent(this, ConditionsAndTasksActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("serial_key", (Serializable) selectedSpaces);
                bundle.putSerializable("object_key", request);
                intent.putExtras(bundle);
                // Hands over the spaces and the current request. Result code 1 replaces the
                // request with the edited one.
                startActivityForResult(intent, 1);
                break;
            case R.id.ll_effective_time:
                intent = new Intent(this, EffectiveTimeActivity.class);
                bundle = new Bundle();
                // bundleData is created once and then refilled from the request, so the time
                // screen opens on the current window, label, date type and custom days.
                if (bundleData == null) {
                    bundleData = new BundleData();
                }
                if (request.getTimes() != null && request.getTimes().size() > 0) {
                    bundleData.setT(request.getTimes().get(0));
                }
                bundleData.setParam1(request.getDateDescribe());
                bundleData.setParam2(request.getDateType());
                bundleData.setParam3(request.getCustomizeDays());
                bundle.putSerializable("serial_key", bundleData);
                intent.putExtras(bundle);
                startActivityForResult(intent, 2);
                break;
            case R.id.ll_select_scene:
                // Space selection needs a building. Without one, from the launch extras or a
                // loaded scene, the tap is ignored.
                if (floorShop == null) {
                    return;
                }
                intent = new Intent(this, ChangeEnergizeSpaceActivity.class);
                bundle = new Bundle();
                bundle.putSerializable("serial_key", floorShop);
                SceneAddModel sceneAddModel = new SceneAddModel();
                if (sceneAddModel.getSpaceModelList() != null && sceneAddModel.getSpaceModelList().size() > 0) {
                    sceneAddModel.getSpaceModelList().get(0).setChildren(selectedSpaces);
                }
                bundle.putSerializable("serial_all_energize_space_list", (Serializable) sceneAddModel.getSpaceModelList().get(0));
                bundle.putSerializable("SMART_SCENE_TYPE", SceneTypeEnum.AITYPE);
                bundle.putBoolean("boolean_key", isTimingRequired());
                intent.putExtras(bundle);
                // The chosen floor groups return under request code 10006.
                startActivityForResult(intent, 10006);
                break;
        }
    }

    /**
     * Checks, in this order, the name, the spaces, that at least one condition group exists, that
     * no group is empty, and that at least one task exists; the first failure shows its toast and
     * stops. Only then does it set the project code and trimmed name and post the request.
     */
    public final void submit() {
        if (StringUtils.isEmpty(et_scene_name.getText().toString().trim())) {
            ToastUtils.show(getContext(), "请输入情景名称");
            return;
        }
        if (request == null || StringUtils.isEmpty(request.getSpaceIds())) {
            ToastUtils.show(getContext(), "请选择楼宇空间");
            return;
        }
        if (!hasConfigs()) {
            ToastUtils.show(getContext(), "请添加执行条件");
            return;
        }
        if (hasEmptyConfig()) {
            ToastUtils.show(getContext(), "条件组不能为空");
            return;
        }
        if (request == null || request.getSmartRuleTrigger() == null || request.getSmartRuleTrigger().size() == 0) {
            ToastUtils.show(getContext(), "请添加任务控制");
            return;
        }
        request.setProjectCode(AppConstants.emptyText);
        request.setName(et_scene_name.getText().toString().trim());
        Logger.debug("commonRequest = " + new Gson().toJson(request));
        RequestHelper.subscribe(ApiClient.getInstance().fetchStringByBody17(request.toRequestBody()), new HttpSubscriber<CernoHttpCommonResponse<String>>(this) {
            @Override
            public void onNext(CernoHttpCommonResponse<String> response) {
                super.onNext(response);
                // On success in edit mode, the caller's scene gets its task list rebuilt from the
                // submitted triggers field by field and is returned under object_key. In add mode,
                // RESULT_OK is returned with no data.
                if (response.isResponseOK()) {
                    //编辑情景返回时需要重新设置数据
                    if (StringUtils.isEqual(tv_title.getText().toString().trim(), "编辑情景")) {
                        result.getSmartRuleTrigger().clear();
                        for (AutoSceneRequestModel.SmartRuleTriggerBean temp : request.getSmartRuleTrigger()) {
                            AutoSceneModel.ResultBean.SmartRuleTriggerBean smartRule = new AutoSceneModel.ResultBean.SmartRuleTriggerBean();
                            smartRule.setCategoryCode(temp.getCategoryCode());
                            smartRule.setItemState(temp.getItemState());
                            smartRule.setModelItemCode(temp.getModelItemCode());
                            smartRule.setModelItemName(temp.getModelItemName());
                            smartRule.setThingModelCode(temp.getThingModelCode());
                            smartRule.setThingModelName(temp.getThingModelName());
                            smartRule.setTriggerValue(temp.getTriggerValue());
                            smartRule.setUnit(temp.getUnit());
                            smartRule.setSubjectList(temp.getSubjectList());
                            result.getSmartRuleTrigger().add(smartRule);
                        }
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("object_key", result);
                        intent.putExtras(bundle);
                        setResult(RESULT_OK, intent);
                    } else {
                        setResult(RESULT_OK);
                    }
                    finish();
                }
            }
        }.setShow(true));
    }

    /**
     * True when the request holds at least one condition group.
     */
    public final boolean hasConfigs() {
        return request.getConfigs().size() > 0 ? true : false;
    }

    /**
     * True as soon as any condition group has no subject rules; an empty list of groups gives
     * false.
     */
    public final boolean hasEmptyConfig() {
        for (AutoSceneRequestModel.ConfigsBean configsBean : request.getConfigs()) {
            if (configsBean.getSubjectRule().size() == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when the request already has tasks, or when any condition group contains a TIMING rule.
     * The value is sent as boolean_key to both space pickers.
     */
    public final boolean isTimingRequired() {
        if (request.getSmartRuleTrigger() != null && request.getSmartRuleTrigger().size() > 0) {
            return true;
        }
        for (AutoSceneRequestModel.ConfigsBean configsBean : request.getConfigs()) {
            for (AutoSceneRequestModel.ConfigsBean.SubjectRuleBean subjectRuleBean : configsBean.getSubjectRule()) {
                if (StringUtils.isEqual(subjectRuleBean.getDataType(), "TIMING")) {
                    return true;
                }
            }
        }
        return false;
    }
}
