/*
 * Edits one smart scene. The launching intent supplies a project and a scene summary; the scene
 * header and its energy spaces are then loaded in parallel and shown as two rows of a multi-type
 * adapter (row 0 is the header model, row 1 the device-config item). Space choosers and
 * device-value screens are started for result, and onActivityResult writes their data back into
 * those two rows, using selectedIndex to know which config entry was opened. For the custom scene
 * type it also loads devices per chosen space and can bind the scene to a button of a wall panel
 * in that space. Saving gathers checked space ids, config rules and, for custom scenes, per-device
 * tasks into one request and returns its JSON to the caller on success.
 */
package com.eltalix.tellarix.activity.smart;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.BaseActivity;
import com.eltalix.tellarix.activity.smart.detail.SmartMulSceneSwitchSetActivity;
import com.eltalix.tellarix.activity.smart.detail.SmartSceneAirConditionerSetDetailActivity;
import com.eltalix.tellarix.enums.SceneTypeEnum;
import com.eltalix.tellarix.fragment.CommonDialog;
import com.eltalix.tellarix.model.hard.SwitchMulDetailModel;
import com.eltalix.tellarix.model.scene.SceneSpacePanelNumModel;
import com.eltalix.tellarix.model.scene.SceneSummaryResponseModel;
import com.eltalix.tellarix.model.scene.edit.SceneAddItemModel;
import com.eltalix.tellarix.model.scene.edit.SceneEditHeadModel;
import com.eltalix.tellarix.model.scene.edit.SceneEditItemModel;
import com.eltalix.tellarix.model.scene.edit.SceneEditRequestModel;
import com.eltalix.tellarix.model.scene.edit.SceneEnergizeSpaceModel;
import com.eltalix.tellarix.model.smart.SmartHardProjectFloorShopModel;
import com.eltalix.tellarix.widget.DrawableCenterRadioButton;
import com.eltalix.tellarix.widget.SmartReplaceModelDividerDecorate;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import app.ui.adapter.SceneEditAdapter;
import app.ui.adapter.ScenePanelNumAdapter;
import app.contract.SceneEditListener;
import app.api.core.ApiClient;
import app.prefs.AppConstants;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import lib.base.core.annotation.ContentView;
import lib.base.core.http.HttpSubscriber;
import lib.base.core.http.RequestHelper;
import lib.base.core.util.Logger;
import lib.base.core.util.DensityUtils;
import lib.base.core.util.ToastUtils;

import net.talretra.framework.rx.request.CernoHttpCommonRequest;
import net.talretra.framework.rx.response.CernoHttpCommonResponse;
import net.talretra.framework.rx.view.FeedRootRecyclerView;

/**
 * description：编辑智能情景表
 */

@ContentView(R.layout.activity_edit_intelligent_scene_layout)
public class EditSceneActivity extends BaseActivity implements View.OnClickListener, SceneEditListener {

    /**
     * Multi-type list. After loading, its data holds the SceneEditHeadModel at index 0 and the
     * SceneEditItemModel at index 1; saveScene, onSave, onActivityResult and loadDeviceItems cast
     * get(0) and get(1) directly, so that order must be kept.
     */
    public SceneEditAdapter sceneAdapter;
    /**
     * Parsed from the summary's type string in beforeSetContentView; CUSTOMETYPE turns on the
     * panel lookup, device loading, task building and by-name value matching paths.
     */
    public SceneTypeEnum sceneType;
    /**
     * Read from the "default_project" extra; its id scopes the energy-space query and it is
     * forwarded to the space chooser in onSave.
     */
    public SmartHardProjectFloorShopModel floorShopModel;
    /**
     * Read from the "serial_key" extra; supplies the scene id for both load requests and the type
     * that sceneType is built from.
     */
    public SceneSummaryResponseModel sceneSummary;
    /**
     * The header from the last successful load, the same object placed at adapter row 0; its id is
     * sent as the one-click scene id when a panel button is replaced.
     */
    public SceneEditHeadModel sceneHeadModel;
    /**
     * Written inside the flatMap of loadSceneData so the following map step can hand the list on
     * after the stream item has become the panel response.
     */
    public List<SceneEnergizeSpaceModel> spaceModelList;
    /**
     * Either the panel data for the first space or a placeholder whose error flag is true; onNext
     * only checks panel items when the flag is false.
     */
    public SceneSpacePanelNumModel panelNumModel;
    @BindView(R.id.rView)
    public FeedRootRecyclerView recyclerView;

    @BindView(R.id.replaceTxt)
    public TextView replaceTxt;

    @BindView(R.id.noDataTxt)
    public TextView noDataTxt;

    @BindView(R.id.ivBack)
    public ImageView ivBack;

    @BindView(R.id.editBtn)
    public Button editBtn;

    /**
     * Shown at start only for custom scenes; hidden by the close icon, by a load that finds this
     * scene already on a panel, and by a successful panel replace.
     */
    @BindView(R.id.noticeLayout)
    public ConstraintLayout noticeLayout;

    @BindView(R.id.closeImg)
    public ImageView closeImg;

    @Override
    public void beforeSetContentView() {
        // Runs before the content view is set, so the adapter exists by the time initView attaches
        // it.
        super.beforeSetContentView();
        floorShopModel = (SmartHardProjectFloorShopModel) getIntent().getExtras().getSerializable("default_project");
        sceneSummary = (SceneSummaryResponseModel) getIntent().getExtras().getSerializable("serial_key");
        // parseInt throws NumberFormatException when the summary type is not a decimal integer,
        // which would stop the activity from being created.
        sceneType = SceneTypeEnum.fromInteger(Integer.parseInt(sceneSummary.getType()));
        Logger.debug("sceneListBean == " + new Gson().toJson(sceneSummary) + "," + sceneType);
        List<MultiItemEntity> data = new ArrayList<>();
        // The adapter starts with an empty list; loadSceneData fills it with the two rows.
        sceneAdapter = new SceneEditAdapter(data);
        sceneAdapter.setFloorShop(floorShopModel);
        // Registering this activity routes the adapter's onSave and onConfigChanged callbacks back
        // here.
        sceneAdapter.setListener(this);
        sceneAdapter.setSceneType(sceneType);
    }

    @Override
    public void initData() {
        super.initData();
        // All four views share this activity's onClick, which switches on the view id.
        ivBack.setOnClickListener(this);
        replaceTxt.setOnClickListener(this);
        editBtn.setOnClickListener(this);
        closeImg.setOnClickListener(this);
    }

    @Override
    public void initView() {
        super.initView();
        // Only custom scenes may show the notice; the load result can hide it again once the scene
        // is found on a panel.
        noticeLayout.setVisibility(sceneType != SceneTypeEnum.CUSTOMETYPE ? View.GONE : View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(sceneAdapter);

        // Starts loading only after the adapter is attached, so notifyDataSetChanged in onNext
        // reaches the list.
        loadSceneData();
    }

    //同时加载情景详情和能耗空间，自定义情景再查询第一个空间的面板
    public final void loadSceneData() {
        // zip waits for one header and one space list and combines them in the BiFunction below.
        // The space chain swallows its own errors, so only a header failure reaches the
        // subscriber's error handling, where onErrorReload can retry.
        RequestHelper.request(Observable.zip(ApiClient.getInstance().fetchSceneEditHead(sceneSummary.getSceneId() + "", "APP"), ApiClient.getInstance().fetchEnergizeSpaces(sceneSummary.getSceneId() + "", floorShopModel.getId() + "").onErrorResumeNext(new Function<Throwable, ObservableSource<? extends List<SceneEnergizeSpaceModel>>>() {
            @Override
            public ObservableSource<? extends List<SceneEnergizeSpaceModel>> apply(Throwable throwable) throws Exception {
                // A failed space query becomes an empty list, which sends the flatMap into its
                // placeholder branch because size is 0.
                return Observable.just(new ArrayList<>());
            }
        }).flatMap(new Function<List<SceneEnergizeSpaceModel>, ObservableSource<CernoHttpCommonResponse<SceneSpacePanelNumModel>>>() {
            @Override
            public ObservableSource<CernoHttpCommonResponse<SceneSpacePanelNumModel>> apply(List<SceneEnergizeSpaceModel> spaceModels) throws Exception {
                // Kept in the field because the map step further down receives the panel response,
                // not this list.
                spaceModelList = spaceModels;
                // The panel lookup uses the id of the first child of the first space model, and
                // runs only for custom scenes with at least one space model.
                if (sceneType == SceneTypeEnum.CUSTOMETYPE && spaceModels != null && spaceModels.size() > 0) {
                    return ApiClient.getInstance().fetchSceneSpacePanelNum(spaceModels.get(0).getChildren().get(0).getId() + "");
                } else {
                    // Non-custom scenes and empty space lists still emit one response here; zip
                    // needs an item from this side to produce its single result.
                    CernoHttpCommonResponse<SceneSpacePanelNumModel> numResponse = new CernoHttpCommonResponse<>();
                    SceneSpacePanelNumModel numModel = new SceneSpacePanelNumModel();
                    // The error flag is how onNext tells this placeholder apart from a real panel
                    // answer.
                    numModel.setError(true);
                    numResponse.setData(numModel);
                    return Observable.just(numResponse);
                }
            }
        }).map(new Function<CernoHttpCommonResponse<SceneSpacePanelNumModel>, List<SceneEnergizeSpaceModel>>() {
            @Override
            public List<SceneEnergizeSpaceModel> apply(CernoHttpCommonResponse<SceneSpacePanelNumModel> panelNumModelCernoHttpCommonResponse) throws Exception {
                // Records the panel data, then swaps the stream item back to the stored space list
                // so zip's second argument is that list.
                panelNumModel = panelNumModelCernoHttpCommonResponse.getData();
                return spaceModelList;
            }
        }), new BiFunction() {
            @Override
            public Object apply(Object o, Object o2) throws Exception {
                // The BiFunction is raw, so both inputs arrive as Object and are cast to the
                // header and the space list.
                SceneEditHeadModel sceneEditHeadModel = (SceneEditHeadModel) o;
                List<SceneEnergizeSpaceModel> spaceModelList = (List<SceneEnergizeSpaceModel>) o2;
                // Marks every grandchild space as checked, so all loaded spaces start selected and
                // saveScene would send all of them unless the user changes the selection.
                for (SceneEnergizeSpaceModel spaceModel : spaceModelList) {
                    for (SceneEnergizeSpaceModel.ChildrenBean childrenBean : spaceModel.getChildren()) {
                        for (SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean child : childrenBean.getChildren()) {
                            child.setCheck(true);
                        }
                    }
                }
                // The header now carries the space list, and the adapter reads spaces from row 0.
                sceneEditHeadModel.setSpaceModelList(spaceModelList);
                return sceneEditHeadModel;
            }
        }), new HttpSubscriber<SceneEditHeadModel>(this) {

            @Override
            public void onNext(SceneEditHeadModel submitContentModel) {
                super.onNext(submitContentModel);
                sceneHeadModel = submitContentModel;
                // For a custom scene with real panel data, the notice is hidden when any panel
                // item's sceneId equals this scene's id as text. For example, a header id of 42
                // matches a panel item sceneId of "42".
                if (sceneType == SceneTypeEnum.CUSTOMETYPE && !panelNumModel.isError()) {
                    if (panelNumModel.getPanelItemList() != null) {
                        for (SceneSpacePanelNumModel.PanelItemListBean panelItemListBean : panelNumModel.getPanelItemList()) {
                            if (String.valueOf(submitContentModel.getId()).equals(panelItemListBean.getSceneId())) {
                                noticeLayout.setVisibility(View.GONE);
                            }
                        }
                    }
                }
                // Rebuilds the rows from scratch, so a reload from onErrorReload does not
                // duplicate them.
                sceneAdapter.getData().clear();
                sceneAdapter.getData().add(submitContentModel);
                SceneEditItemModel sceneEditItemModel = new SceneEditItemModel();
                List<SceneEditHeadModel.ConfigBean> configBeans = submitContentModel.getConfig();
                // Custom scenes edit the header's customConfig list; other types edit its config
                // list.
                if (sceneType == SceneTypeEnum.CUSTOMETYPE) {
                    sceneEditItemModel.setSceneDefaultEquipment(submitContentModel.getCustomConfig());
                } else {
                    sceneEditItemModel.setSceneDefaultEquipment(configBeans);
                }
                // The row's type comes from the header's own type string, not from the sceneType
                // field.
                sceneEditItemModel.setSceneTypeEnum(SceneTypeEnum.fromInteger(Integer.parseInt(submitContentModel.getType())));
                sceneAdapter.getData().add(sceneEditItemModel);
                sceneAdapter.notifyDataSetChanged();
            }
        }.setShow(false).setErrorUIReference(this));
    }

    @Override
    public void onErrorReload() {
        super.onErrorReload();
        // Repeats the whole zipped load, which clears and rebuilds both adapter rows.
        loadSceneData();
    }

    @Override
    public boolean isAllowShowProgressUI() {
        return true;
    }

    @Override
    public boolean isAllowDealErrorUI() {
        return true;
    }

    //根据扩展面板获取面板数量
    public final void requestReplacePanel() {
        // Panel replacement applies only to custom scenes; the click does nothing for other types.
        if (sceneType != SceneTypeEnum.CUSTOMETYPE) {
            return;
        }

        // The header row holds the current space selection as edited in the list.
        SceneEditHeadModel sceneEditHeadModel = (SceneEditHeadModel) sceneAdapter.getData().get(0);
        int id = -1;
        // Later matches overwrite earlier ones, so id ends as the last checked space across all
        // space models. If nothing is checked it stays -1, and "-1" is sent as the space id.
        for (SceneEnergizeSpaceModel enegizeModel : sceneEditHeadModel.getSpaceModelList()) {
            for (SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean allSpaceBean : enegizeModel.getAllSpaceList()) {
                if (allSpaceBean.isCheck()) {
                    id = allSpaceBean.getId();
                }
            }
        }

        // id is reassigned in the loop, so this effectively final copy is what the anonymous
        // subscriber can capture.
        int checkedId = id;

        RequestHelper.request(ApiClient.getInstance().fetchSceneSpacePanelNum(id + ""), new HttpSubscriber<CernoHttpCommonResponse<SceneSpacePanelNumModel>>(this) {
            @Override
            public void onNext(CernoHttpCommonResponse<SceneSpacePanelNumModel> sceneSpacePanelNumModelCernoHttpCommonResponse) {
                super.onNext(sceneSpacePanelNumModelCernoHttpCommonResponse);
                // A null response or a missing panel list shows a toast saying the space has no
                // panel.
                if (sceneSpacePanelNumModelCernoHttpCommonResponse != null
                        && sceneSpacePanelNumModelCernoHttpCommonResponse.getData().getPanelItemList() != null) {
                    // Exactly three panel items open the radio-button dialog. Any other count,
                    // including zero or more than four, opens the grid dialog. Both receive the
                    // space id and this scene's id as strings.
                    if (sceneSpacePanelNumModelCernoHttpCommonResponse.getData().getPanelItemList().size() == 3) {
                        showThreeButtonDialog(sceneSpacePanelNumModelCernoHttpCommonResponse.getData(), checkedId + "", sceneHeadModel.getId() + "");
                    } else {
                        showFourButtonDialog(sceneSpacePanelNumModelCernoHttpCommonResponse.getData(), checkedId + "", sceneHeadModel.getId() + "");
                    }
                } else {
                    ToastUtils.makeText(EditSceneActivity.this, "该空间没有面板").show();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // One handler serves all four views registered in initData.
        switch (view.getId()) {
            case R.id.replaceTxt:
                // For non-custom scenes requestReplacePanel returns at once.
                requestReplacePanel();
                break;
            case R.id.ivBack:
                finish();
                break;
            case R.id.editBtn:
                saveScene();
                break;
            case R.id.closeImg:
                // Hides the notice for this screen only; nothing is sent.
                noticeLayout.setVisibility(View.GONE);
                break;
        }
    }

    public final void saveScene() {
        // Row 0 holds the name as edited in the header row.
        SceneEditHeadModel sceneEditHeadModel = (SceneEditHeadModel) sceneAdapter.getData().get(0);
        // A null or empty name stops the save with a toast asking for a scene name.
        if (TextUtils.isEmpty(sceneEditHeadModel.getName())) {
            ToastUtils.makeText(this, "请输入情景名称").show();
            return;
        }

        SceneEditRequestModel request = new SceneEditRequestModel();
        // The project code is set from a shared constant rather than from floorShopModel.
        request.setProjectCode(AppConstants.emptyText);

        List<String> spaceIds = new ArrayList<>();
        request.setName(sceneEditHeadModel.getName());
        // Collects ids from each space model's all-space list. For example, checked spaces 5 and 9
        // give ["5", "9"].
        for (SceneEnergizeSpaceModel enegizeModel : sceneEditHeadModel.getSpaceModelList()) {
            for (SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean allSpaceBean : enegizeModel.getAllSpaceList()) {
                if (allSpaceBean.isCheck()) {
                    spaceIds.add(allSpaceBean.getId() + "");
                }
            }
        }

        Logger.debug("commonRequest ==  " + new Gson().toJson(sceneEditHeadModel.getSpaceModelList()));

        request.setSpaceIds(spaceIds);
        // An empty selection blocks the save only for custom scenes; other types may be saved with
        // no spaces.
        if (sceneType == SceneTypeEnum.CUSTOMETYPE && spaceIds.size() == 0) {
            ToastUtils.makeText(this, "没有选择空间").show();
            return;
        }

        List<SceneEditRequestModel.TaskRule> ruleList = new ArrayList<>();
        // Row 1 is the config item and row 0 the header; sceneEditHeadModel1 is the same object as
        // sceneEditHeadModel.
        SceneEditItemModel sceneEditItemModel = (SceneEditItemModel) sceneAdapter.getData().get(1);
        SceneEditHeadModel sceneEditHeadModel1 = (SceneEditHeadModel) sceneAdapter.getData().get(0);
        // One TaskRule per config entry, copying its type and items list. Values edited through
        // onActivityResult are already in these items.
        for (SceneEditHeadModel.ConfigBean configBean : sceneEditItemModel.getSceneDefaultEquipment()) {
            SceneEditRequestModel.TaskRule taskRule = new SceneEditRequestModel.TaskRule();
            taskRule.setType(configBean.getType());
            taskRule.setItems(configBean.getItems());
            ruleList.add(taskRule);
        }

        // Custom scenes also send one task per device sub-item, taken from the header's device
        // list. For example, two devices with 3 and 2 sub-items give 5 tasks.
        if (sceneType == SceneTypeEnum.CUSTOMETYPE) {
            List<SceneEditRequestModel.TaskModel> taskList = new ArrayList<>();
            List<SceneEditHeadModel.DeviceDetailItemModel> deviceDetailItemModels = sceneEditHeadModel1.getCims();
            Logger.debug("commonRequest ==  " + new Gson().toJson(deviceDetailItemModels));
            for (SceneEditHeadModel.DeviceDetailItemModel deviceDetailItemModel : deviceDetailItemModels) {
                for (SceneEditHeadModel.DeviceDetailItemModel.DeviceSubItemsBean item : deviceDetailItemModel.getItems()) {
                    SceneEditRequestModel.TaskModel taskModel = new SceneEditRequestModel.TaskModel();
                    // The + "" concatenation turns a null field into the text "null" rather than
                    // throwing.
                    taskModel.setCim(item.getCim() + "");
                    taskModel.setItemCode(item.getItemCode() + "");
                    taskModel.setId(item.getId() + "");
                    // Every task gets the fixed delay "10".
                    taskModel.setDelay("10");
                    taskModel.setValue(item.getValue() + "");
                    taskList.add(taskModel);
                }
            }
            request.setTasks(taskList);
        }

        request.setType(sceneEditHeadModel.getType() + "");
        request.setConfig(ruleList);
        // The scene id from the header makes this an update of the loaded scene.
        request.setId(sceneEditHeadModel.getId() + "");
        request.setApp(true);

        Logger.debug("commonRequest ==  " + new Gson().toJson(request));
        // On success the request JSON goes back to the caller under "string_key" with RESULT_OK,
        // and the activity finishes.
        RequestHelper.request(ApiClient.getInstance().fetchObjectFromBody(request.toRequestBody()), new HttpSubscriber<Object>(this) {
            @Override
            public void onNext(Object response) {
                super.onNext(response);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("string_key", new Gson().toJson(request));
                intent.putExtras(bundle);
                EditSceneActivity.this.setResult(RESULT_OK, intent);
                EditSceneActivity.this.finish();
            }
        }.setShow(true).setErrorUIReference(this));

    }

    //重新选择能耗空间
    @Override
    public void onSave() {
        // Opens the space chooser with request code 10007, which onActivityResult handles by
        // replacing the spaces in row 0.
        Intent intent = new Intent(this, ChangeEnergizeSpaceActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("serial_key", floorShopModel);
        List<SceneEnergizeSpaceModel> energizeAllSpacesList = ((SceneEditHeadModel) sceneAdapter.getData().get(0)).getSpaceModelList();
        // Only the first space model is passed on; with none, a null extra is sent under the same
        // key.
        if (energizeAllSpacesList.size() > 0) {
            bundle.putSerializable("serial_all_energize_space_list", energizeAllSpacesList.get(0));
        } else {
            bundle.putSerializable("serial_all_energize_space_list", null);
        }
        bundle.putSerializable("SMART_SCENE_TYPE", sceneType);
        intent.putExtras(bundle);
        startActivityForResult(intent, 10007);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK are ignored, so a cancelled sub-screen leaves both rows
        // unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 10007) {
                //空间回调
                List<SceneEnergizeSpaceModel.ChildrenBean> allLastSpaceList = (List<SceneEnergizeSpaceModel.ChildrenBean>) data.getExtras().getSerializable("serial_key");
                Logger.debug("allLastSpaceList == " + new Gson().toJson(allLastSpaceList));
                SceneEditHeadModel sceneEditHeadModel = (SceneEditHeadModel) sceneAdapter.getData().get(0);
                if (sceneEditHeadModel != null) {
                    List<SceneEnergizeSpaceModel> spaceModelList = sceneEditHeadModel.getSpaceModelList();
                    // With no existing space model, a new one wrapping the returned children is
                    // appended; otherwise the first model's children are replaced.
                    if (spaceModelList == null || spaceModelList.size() <= 0) {
                        SceneEnergizeSpaceModel sceneEnergizeSpaceModel = new SceneEnergizeSpaceModel();
                        sceneEnergizeSpaceModel.setChildren(allLastSpaceList);
                        spaceModelList.add(sceneEnergizeSpaceModel);
                    } else {
                        spaceModelList.get(0).setChildren(allLastSpaceList);
                    }
                    Logger.debug("allLastSpaceList == " + new Gson().toJson(sceneEditHeadModel.getSpaceModelList().get(0).getAllSpaceList()));
                }


                // For custom scenes, choosing spaces reloads devices for the first child of the
                // first returned child, which rebuilds row 1.
                if (sceneType == SceneTypeEnum.CUSTOMETYPE) {
                    Logger.debug("allLastSpaceList == " + new Gson().toJson(sceneEditHeadModel.getSpaceModelList().get(0).getAllSpaceList()));
                    // The reload is skipped when the returned list, or its first entry's children,
                    // is empty.
                    if (allLastSpaceList.size() > 0 && allLastSpaceList.get(0).getChildren().size() > 0) {
                        //选择空间后加载该空间的设备
                        loadDeviceItems(allLastSpaceList.get(0).getChildren().get(0));
                    }
                }
                sceneAdapter.notifyDataSetChanged();
            }
            // Result code 10012 also replaces the first space model's children, but does not
            // reload devices.
            if (requestCode == 10012) {
                List<SceneEnergizeSpaceModel.ChildrenBean> allLastSpaceList = (List<SceneEnergizeSpaceModel.ChildrenBean>) data.getExtras().getSerializable("serial_key");
                SceneEditHeadModel sceneEditHeadModel = (SceneEditHeadModel) sceneAdapter.getData().get(0);
                Logger.debug("allLastSpaceList == " + new Gson().toJson(allLastSpaceList));
                sceneEditHeadModel.getSpaceModelList().get(0).setChildren(allLastSpaceList);
                sceneAdapter.notifyDataSetChanged();
            }
            if (requestCode == 10008) {
                // The value screen returns a JSON list of items under "string_key".
                String ruleList = data.getExtras().getString("string_key");
                List<SceneEditHeadModel.ConfigBean.ItemsBean> ruleModelList = new Gson().fromJson(ruleList, new TypeToken<List<SceneEditHeadModel.ConfigBean.ItemsBean>>() {
                }.getType());
                Logger.debug("ruleList = " + ruleList + ",");

                // Non-custom scenes copy value, name and item code by position up to the shorter
                // list. For example, 3 returned items and 2 existing items update only the first
                // 2.
                if (sceneType != SceneTypeEnum.CUSTOMETYPE) {
                    SceneEditHeadModel.ConfigBean configBean = ((SceneEditItemModel) sceneAdapter.getData().get(1)).getSceneDefaultEquipment().get(selectedIndex);
                    List<SceneEditHeadModel.ConfigBean.ItemsBean> configItems = configBean.getItems();
                    for (int i = 0; i < ruleModelList.size() && i < configItems.size(); i++) {
                        SceneEditHeadModel.ConfigBean.ItemsBean ruleModel = ruleModelList.get(i);
                        SceneEditHeadModel.ConfigBean.ItemsBean itemsBean = configItems.get(i);
                        itemsBean.setValue(ruleModel.getValue());
                        itemsBean.setName(ruleModel.getName());
                        itemsBean.setItemCode(ruleModel.getItemCode());
                    }
                } else {
                    // Custom scenes match returned items to config items by name and copy only the
                    // value.
                    SceneEditHeadModel.ConfigBean configBean = ((SceneEditItemModel) sceneAdapter.getData().get(1)).getSceneDefaultEquipment().get(selectedIndex);
                    for (SceneEditHeadModel.ConfigBean.ItemsBean ruleModel : ruleModelList) {
                        for (SceneEditHeadModel.ConfigBean.ItemsBean itemsBean : configBean.getItems()) {
                            if (itemsBean.getName().equals(ruleModel.getName())) {
                                itemsBean.setValue(ruleModel.getValue());
                            }
                        }
                    }

                    Logger.debug("ruleList == " + new Gson().toJson(configBean));

                    //修改底层数据
                    SceneEditHeadModel sceneEditHeadModel = (SceneEditHeadModel) sceneAdapter.getData().get(0);
                    // The header's device list at the same selectedIndex is updated too, because
                    // saveScene builds tasks from that list and not from the config row.
                    List<SceneEditHeadModel.DeviceDetailItemModel> deviceDetailItemList = sceneEditHeadModel.getCims();
                    SceneEditHeadModel.DeviceDetailItemModel deviceDetailItemModel = deviceDetailItemList.get(selectedIndex);
                    for (SceneEditHeadModel.ConfigBean.ItemsBean ruleModel : ruleModelList) {
                        for (SceneEditHeadModel.DeviceDetailItemModel.DeviceSubItemsBean deviceSubItemsBean : deviceDetailItemModel.getItems()) {
                            // A device sub-item matches when its code equals the returned item's
                            // name.
                            if (deviceSubItemsBean.getTuyaCode().equals(ruleModel.getName())) {
                                deviceSubItemsBean.setValue(ruleModel.getValue());
                            }
                        }
                    }

                    Logger.debug("ruleList == " + new Gson().toJson(deviceDetailItemList));
                }

                sceneAdapter.notifyDataSetChanged();
            }

            if (requestCode == 10009) {
                // The device screen for item type 10 returns its full item list under
                // "string_key".
                String ruleList = data.getExtras().getString("string_key");
                Logger.debug("ruleList = " + ruleList + "," + new Gson().toJson(sceneType));
                List<SceneEditHeadModel.ConfigBean.ItemsBean> ruleModelList = new Gson().fromJson(ruleList, new TypeToken<List<SceneEditHeadModel.ConfigBean.ItemsBean>>() {
                }.getType());
                if (sceneType != SceneTypeEnum.CUSTOMETYPE) {
                    Logger.debug("ruleList = " + ruleList + ",");
                    List<SceneEditHeadModel.ConfigBean.ItemsBean> sceneDefaultItems = ((SceneEditItemModel) sceneAdapter.getData().get(1)).getSceneDefaultEquipment().get(selectedIndex).getItems();
                    // Unlike result 10008, the config entry's items are replaced wholesale by the
                    // returned list.
                    sceneDefaultItems.clear();
                    sceneDefaultItems.addAll(ruleModelList);
                } else {
                    List<SceneEditHeadModel.ConfigBean.ItemsBean> sceneDefaultItems = ((SceneEditItemModel) sceneAdapter.getData().get(1)).getSceneDefaultEquipment().get(selectedIndex).getItems();
                    sceneDefaultItems.clear();
                    sceneDefaultItems.addAll(ruleModelList);
                    // For custom scenes the matching device entry in row 0 gets the returned
                    // values, so the tasks built in saveScene use them.
                    SceneEditHeadModel.DeviceDetailItemModel deviceDetailItemModel = ((SceneEditHeadModel) sceneAdapter.getData().get(0)).getCims().get(selectedIndex);
                    for (SceneEditHeadModel.ConfigBean.ItemsBean ruleModel : ruleModelList) {
                        for (SceneEditHeadModel.DeviceDetailItemModel.DeviceSubItemsBean deviceSubItemsBean : deviceDetailItemModel.getItems()) {
                            if (deviceSubItemsBean.getTuyaCode().equals(ruleModel.getName())) {
                                deviceSubItemsBean.setValue(ruleModel.getValue());
                            }
                        }
                    }

                    Logger.debug("ruleList = " + ruleList + ",");
                }


                sceneAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Index of the config entry last opened by onConfigChanged. Results 10008 and 10009 apply to
     * this entry and, for custom scenes, to the device at the same index in the header, so the two
     * lists are matched by position.
     */
    public int selectedIndex = 0;

    @Override
    public void onConfigChanged(int i, SceneEditHeadModel.ConfigBean configBean) {
        // Stored before the sub-screen starts, so the result handler knows which entry to update.
        selectedIndex = i;
        Logger.debug("changeSceneDeviceStatus == " + i + "," + new Gson().toJson(configBean));
        Intent intent = new Intent(this, SmartMulSceneSwitchSetActivity.class);
        Bundle bundle = new Bundle();

        // Item type 10 goes to SmartSceneAirConditionerSetDetailActivity with request code 10009;
        // every other type goes to SmartMulSceneSwitchSetActivity with 10008.
        if (configBean.getItemType() != 10) {
            ArrayList<SwitchMulDetailModel> list = new ArrayList<>();
            // Each item's name becomes the item code and its value is copied, so the sub-screen
            // receives the current state.
            for (SceneEditHeadModel.ConfigBean.ItemsBean itemsBean : configBean.getItems()) {
                SwitchMulDetailModel switchMulDetailModel = new SwitchMulDetailModel();
                switchMulDetailModel.setItemCode(itemsBean.getName());
                switchMulDetailModel.setValue(itemsBean.getValue());
                list.add(switchMulDetailModel);
            }

            bundle.putSerializable("equipment_status_list", list);
            // Custom scenes pass the entry's equipment count; other types always pass 1. Both
            // branches put the same scene type.
            if (sceneType == SceneTypeEnum.CUSTOMETYPE) {
                bundle.putSerializable("enum_key", sceneType);
                bundle.putInt("int_key", configBean.getEquipmentNum());
            } else {
                bundle.putSerializable("enum_key", sceneType);
                bundle.putInt("int_key", 1);
            }

            String equipmentType = "";
            // Item types 4, 11 and 12 map to the codes shown; any other type sends an empty
            // string.
            switch (configBean.getItemType()) {
                case 4:
                    equipmentType = "SWC";
                    break;
                case 11:
                    equipmentType = "PRO";
                    break;
                case 12:
                    equipmentType = "CUR";
                    break;
            }

            bundle.putString("equipment_type_key", equipmentType);
            intent.putExtras(bundle);
            startActivityForResult(intent, 10008);
        } else {
            ArrayList<SwitchMulDetailModel> list = new ArrayList<>();
            for (SceneEditHeadModel.ConfigBean.ItemsBean itemsBean : configBean.getItems()) {
                SwitchMulDetailModel switchMulDetailModel = new SwitchMulDetailModel();
                switchMulDetailModel.setItemCode(itemsBean.getName());
                switchMulDetailModel.setValue(itemsBean.getValue());
                list.add(switchMulDetailModel);
            }

            // This branch sends neither the scene type nor a count, only the status list and the
            // "AC" code.
            Intent intent1 = new Intent(this, SmartSceneAirConditionerSetDetailActivity.class);
            bundle.putSerializable("equipment_status_list", list);
            bundle.putString("equipment_type_key", "AC");
            intent1.putExtras(bundle);
            startActivityForResult(intent1, 10009);
        }

    }

    //加载设备列表
    public final void loadDeviceItems(SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean childrenItemBean) {
        // fetchDeviceItems results pass through the map step unchanged.
        RequestHelper.request(ApiClient.getInstance().fetchDeviceItems(childrenItemBean.getId() + "").map(new Function<List<SceneAddItemModel.DeviceItemsBean>, List<SceneAddItemModel.DeviceItemsBean>>() {

            @Override
            public List<SceneAddItemModel.DeviceItemsBean> apply(List<SceneAddItemModel.DeviceItemsBean> result) throws Exception {
                return result;
            }
        }), new HttpSubscriber<List<SceneAddItemModel.DeviceItemsBean>>(this) {
            @Override
            public void onNext(List<SceneAddItemModel.DeviceItemsBean> deviceItemsBeans) {
                super.onNext(deviceItemsBeans);

                // Drops the old config row when present, so the new one added below becomes index
                // 1 again.
                if (sceneAdapter.getData().size() > 1) {
                    sceneAdapter.getData().remove(1);
                }
                // The no-data text shows only when the space has no devices.
                noDataTxt.setVisibility(deviceItemsBeans.size() == 0 ? View.VISIBLE : View.GONE);
                SceneEditHeadModel sceneEditHeadModel = (SceneEditHeadModel) sceneAdapter.getData().get(0);
                // The header receives the fresh device list; its custom config is then read back
                // to build the new config row.
                sceneEditHeadModel.setRefreshDeviceItems(deviceItemsBeans);

                Logger.debug("editHeadModel == " + new Gson().toJson(sceneEditHeadModel.getCims()));

                SceneEditItemModel sceneEditItemModel = new SceneEditItemModel();
                sceneEditItemModel.setSceneDefaultEquipment(sceneEditHeadModel.getCustomConfig());
                sceneEditItemModel.setSceneTypeEnum(sceneType);
                // Appended after the header, so any later save and value edit read the devices of
                // the new space.
                sceneAdapter.getData().add(sceneEditItemModel);
                sceneAdapter.notifyDataSetChanged();
            }
        });
    }

    public final void showThreeButtonDialog(SceneSpacePanelNumModel contextualModel, String s, String s1) {
        // Shows a three-choice radio dialog labelled from the first three panel items, with "未知"
        // when a name is empty. Continue binds the chosen item to the scene; s is the space id and
        // s1 the scene id.
        Logger.debug("contextualModel == ");

        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.custom_three_button_dialog, null);
        TextView titleTxt = view.findViewById(R.id.titleTxt);
        CommonDialog commonDialog = new CommonDialog(view);

        DrawableCenterRadioButton workRadio = view.findViewById(R.id.workRadio);
        workRadio.setText(!TextUtils.isEmpty(contextualModel.getPanelItemList().get(0).getSceneName()) ? contextualModel.getPanelItemList().get(0).getSceneName() : "未知");
        workRadio.setLeftRight(false);
        DrawableCenterRadioButton breakRadio = view.findViewById(R.id.breakRadio);
        breakRadio.setText(!TextUtils.isEmpty(contextualModel.getPanelItemList().get(1).getSceneName()) ? contextualModel.getPanelItemList().get(1).getSceneName() : "未知");
        breakRadio.setLeftRight(false);
        DrawableCenterRadioButton workOffRadio = view.findViewById(R.id.workOffRadio);
        workOffRadio.setText(!TextUtils.isEmpty(contextualModel.getPanelItemList().get(2).getSceneName()) ? contextualModel.getPanelItemList().get(2).getSceneName() : "未知");
        workOffRadio.setLeftRight(false);

        commonDialog.setForceLayout(true);
        ImageView imageView = (ImageView) view.findViewById(R.id.selectImg);
        RadioGroup radioGroup = view.findViewById(R.id.radioGroup);

        // A one-element array lets the listener change the selected index that the continue
        // handler reads.
        final int[] index = {0};
        // One params object is changed in place by every selection and then reapplied to the
        // indicator image.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.workRadio:
                        index[0] = 0;
                        // The left margin lines up the indicator with the chosen button. For
                        // example, with a button width of 100 px, an image width of 20 px and
                        // dp2px(10) at 30 px, the middle choice gives 100*2+30-20 = 210.
                        params.leftMargin = breakRadio.getMeasuredWidth() - imageView.getMeasuredWidth();
                        break;
                    case R.id.breakRadio:
                        index[0] = 1;
                        params.leftMargin = breakRadio.getMeasuredWidth() * 2 + DensityUtils.dp2px(10.0F) - imageView.getMeasuredWidth();
                        break;
                    case R.id.workOffRadio:
                        index[0] = 2;
                        params.leftMargin = breakRadio.getMeasuredWidth() * 3 + DensityUtils.dp2px(20.0F) - imageView.getMeasuredWidth();
                        break;
                }
                imageView.setLayoutParams(params);
            }
        });

        // Posted so it runs after layout, when measured widths are no longer zero; checking the
        // first button fires the listener, which sets index 0 and places the indicator.
        radioGroup.post(new Runnable() {
            @Override
            public void run() {
                workRadio.setChecked(true);
                workRadio.invalidate();
            }
        });

        TextView continueTxt = view.findViewById(R.id.tvContinue);
        TextView cancelTxt = view.findViewById(R.id.tvCancel);
        continueTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the selected panel item's code, then closes the dialog without waiting for
                // the reply.
                sendOneClickSceneRequest(contextualModel, s, s1, contextualModel.getPanelItemList().get(index[0]).getItemCode());
                commonDialog.dismiss();
            }
        });
        cancelTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commonDialog.dismiss();
            }
        });
        titleTxt.setText("请选择你要替换的模式");
        commonDialog.setCancelText(getResources().getString(R.string.cancel));
        commonDialog.setConfirmText(getResources().getString(R.string.exit_sure));
        // The dialog's own confirm and cancel buttons only dismiss it; binding happens only
        // through the continue text.
        commonDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                commonDialog.dismiss();
            }
        });
        commonDialog.setCancelListener(new CommonDialog.CancelListener() {
            @Override
            public void onCancel() {
                commonDialog.dismiss();
            }
        });
        commonDialog.show(getSupportFragmentManager(), "");
    }

    public final void showFourButtonDialog(SceneSpacePanelNumModel contextualModel, String s, String s1) {
        // Shows the panel items in a two-column grid. Continue binds the item at the adapter's
        // selected position to the scene.
        Logger.debug("contextualModel == ");

        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.custom_four_button_dialog, null);

        CommonDialog commonDialog = new CommonDialog(view);
        TextView titleTxt = view.findViewById(R.id.titleTxt);

        FeedRootRecyclerView floorRecyclerView = view.findViewById(R.id.floorRecyclerView);
        floorRecyclerView.addItemDecoration(new SmartReplaceModelDividerDecorate(this));
        floorRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        List<SceneSpacePanelNumModel.PanelItemListBean> panels = contextualModel.getPanelItemList();
        int[] selectImgs = new int[]{R.drawable.ic_icon_svg_replace_projection_select_style, R.drawable.ic_icon_svg_tea_break_select, R.drawable.ic_icon_svg_meet_time_select, R.drawable.ic_icon_svg_break_up_select};
        int[] defaultImgs = new int[]{R.drawable.ic_icon_svg_replace_projection_style, R.drawable.ic_icon_svg_tea_break, R.drawable.ic_icon_svg_meet_time, R.drawable.ic_icon_svg_break_up};
        // Only the first four items get icons, one pair per index; any items after the fourth keep
        // their existing backgrounds.
        for (int i = 0; i < panels.size(); i++) {
            if (i < 4) {
                panels.get(i).setNotSelectBg(defaultImgs[i]);
                panels.get(i).setSelectBg(selectImgs[i]);
            }
        }

        ScenePanelNumAdapter replaceModelAdapter = new ScenePanelNumAdapter(R.layout.item_replace_scene_model_home, panels);
        replaceModelAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Tapping the already selected item changes nothing and skips the redraw.
                if (i == replaceModelAdapter.getSelectedPosition()) {
                    return;
                }

                replaceModelAdapter.setSelectedPosition(i);
                replaceModelAdapter.notifyDataSetChanged();
            }
        });

        floorRecyclerView.setAdapter(replaceModelAdapter);

        TextView continueTxt = view.findViewById(R.id.tvContinue);
        TextView cancelTxt = view.findViewById(R.id.tvCancel);
        continueTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selected position indexes the same panel list the grid shows.
                sendOneClickSceneRequest(contextualModel, s, s1, contextualModel.getPanelItemList().get(replaceModelAdapter.getSelectedPosition()).getItemCode());
                commonDialog.dismiss();
                commonDialog.dismiss();
            }
        });
        cancelTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commonDialog.dismiss();
            }
        });
        titleTxt.setText("请选择你要替换的模式");
        commonDialog.setForceLayout(true);
        commonDialog.setCancelText(getResources().getString(R.string.cancel));
        commonDialog.setConfirmText(getResources().getString(R.string.exit_sure));
        commonDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                commonDialog.dismiss();
            }
        });
        commonDialog.setCancelListener(new CommonDialog.CancelListener() {
            @Override
            public void onCancel() {
                commonDialog.dismiss();
            }
        });
        commonDialog.show(getSupportFragmentManager(), "");
    }

    public final void sendOneClickSceneRequest(SceneSpacePanelNumModel contextualModel, String spaceId, String oneClickSceneId, String itemId) {
        // Binds the chosen panel button (itemId) on the panel device (deviceId) in the given space
        // to this scene.
        CernoHttpCommonRequest cernoHttpCommonRequest = new CernoHttpCommonRequest();
        cernoHttpCommonRequest.put("spaceId", spaceId);
        cernoHttpCommonRequest.put("deviceId", contextualModel.getPanelCim());
        cernoHttpCommonRequest.put("itemId", itemId);
        cernoHttpCommonRequest.put("oneClickSceneId", oneClickSceneId);

        RequestHelper.request(ApiClient.getInstance().fetchRawResponse5(cernoHttpCommonRequest.toRequestBody()), new HttpSubscriber<Object>(this) {
            @Override
            public void onNext(Object o) {
                super.onNext(o);
                // After a successful bind the notice is no longer needed, so it is hidden.
                noticeLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Left empty; this screen does not react to a summary callback.
     */
    @Override
    public void onSummaryLoaded(SceneSummaryResponseModel model) {
    }
}
