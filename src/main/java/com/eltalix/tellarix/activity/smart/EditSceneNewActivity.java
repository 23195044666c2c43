/*
 * Lets the user edit one smart scene: what it switches, the devices and their states, and the
 * spaces it covers. beforeSetContentView reads the project, scene summary and type key from the
 * intent and creates the adapter. initView asks the presenter to load the scene. The presenter
 * answers through showSceneEdit, which fills the adapter with the head model at index 0 and the
 * item model at index 1. Device and space edits open other screens for a result, and
 * onActivityResult merges each result back into those two models. The edit button hands both
 * models to presenter.saveScene, and showSaved then returns RESULT_OK to the caller.
 */
package com.eltalix.tellarix.activity.smart;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.BaseMvpActivity;
import com.eltalix.tellarix.activity.smart.detail.SmartMulSceneSwitchSetActivity;
import com.eltalix.tellarix.activity.smart.detail.SmartSceneAirConditionerSetDetailActivity;
import com.eltalix.tellarix.enums.SceneTypeEnum;
import com.eltalix.tellarix.model.hard.SwitchMulDetailModel;
import com.eltalix.tellarix.model.scene.SceneSpacePanelNumModel;
import com.eltalix.tellarix.model.scene.SceneSummaryResponseModel;
import com.eltalix.tellarix.model.scene.edit.SceneAddItemModel;
import com.eltalix.tellarix.model.scene.edit.SceneEditHeadModel;
import com.eltalix.tellarix.model.scene.edit.SceneEditItemModel;
import com.eltalix.tellarix.model.scene.edit.SceneEnergizeSpaceModel;
import com.eltalix.tellarix.model.scene.edit.SceneTypeCommonOperatorModel;
import com.eltalix.tellarix.model.scene.edit.SceneTypeCustomOperatorModel;
import com.eltalix.tellarix.model.smart.SmartHardProjectFloorShopModel;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.presenter.SceneEditPresenter;
import app.ui.adapter.SceneEditAdapter;
import app.contract.SceneEditListener;
import app.view.SceneEditView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lib.base.core.annotation.ContentView;
import lib.base.core.util.Logger;

import net.talretra.framework.rx.view.FeedRootRecyclerView;

/**
 * The activity is its own click handler. It is also the adapter's listener, set in
 * beforeSetContentView, and the view the presenter reports back to.
 */
@ContentView(R.layout.activity_edit_intelligent_scene_layout)
@SuppressLint("NonConstantResourceId")
public class EditSceneNewActivity extends BaseMvpActivity<SceneEditPresenter> implements View.OnClickListener, SceneEditListener, SceneEditView {
    @BindView(R.id.ivBack)
    public ImageView ivBack;
    @BindView(R.id.recyclerView)
    public FeedRootRecyclerView recyclerView;
    @BindView(R.id.replaceTxt)
    public TextView replaceTxt;
    @BindView(R.id.editBtn)
    public Button editBtn;
    @BindView(R.id.noticeLayout)
    public ConstraintLayout noticeLayout;
    @BindView(R.id.closeImg)
    public ImageView closeImg;
    @BindView(R.id.noDataTxt)
    public TextView noDataTxt;
    public SmartHardProjectFloorShopModel projectFloorShop;
    public SceneEditAdapter sceneAdapter;
    public SceneSummaryResponseModel sceneSummary;
    /**
     * Derived from the summary's type. It decides whether the custom-scene flow (notice, replace,
     * device reload) or the common flow applies.
     */
    public SceneTypeEnum sceneType;
    /**
     * Read from the TypeModel extra and passed unchanged to presenter.loadSpacePanel.
     */
    public String typeModelKey="";
    /**
     * The index of the device entry the user last opened in the item model's default-equipment
     * list. It is written by onConfigChanged and read when result 10008 or 10009 arrives.
     */
    public int clickedItemPosition = 0;

    /**
     * 设备状态项点击回调
     */
    @Override
    public void onConfigChanged(int position, SceneEditHeadModel.ConfigBean item) {
        // The child screen replies later through onActivityResult, so the position is kept here to
        // find the entry to update.
        clickedItemPosition = position;
        Logger.log("changeSceneDeviceStatus == " + position + "," + new Gson().toJson(item));
        //跳转进入相应配置页面
        Intent intent = new Intent(this, SmartMulSceneSwitchSetActivity.class);
        Bundle bundle = new Bundle();
        // Only itemCode and value are copied from each item. This list goes out as
        // equipment_status_list to whichever setup screen is chosen below.
        List<SwitchMulDetailModel> switchMulDetailModelList = new ArrayList<>();
        for (SceneEditHeadModel.ConfigBean.ItemsBean itemsBean : item.getItems()) {
            SwitchMulDetailModel switchMulDetailModel = new SwitchMulDetailModel();
            switchMulDetailModel.setItemCode(itemsBean.getItemCode());
            switchMulDetailModel.setValue(itemsBean.getValue());
            switchMulDetailModelList.add(switchMulDetailModel);
        }
        //跳转到开关/投影幕/窗帘设置页面
        if (item.getItemType() != 10) {
            bundle.putSerializable("equipment_status_list", (Serializable) (switchMulDetailModelList));
            // Custom scenes pass the entry's equipment number as int_key. Other scene types always
            // pass 1. Both branches put the same enum_key.
            if (sceneType == SceneTypeEnum.CUSTOMETYPE) {//自定义逻辑
                bundle.putSerializable("enum_key", sceneType);
                bundle.putInt("int_key", item.getEquipmentNum());
            } else {//进入场景流程
                bundle.putSerializable("enum_key", sceneType);
                bundle.putInt("int_key", 1);
            }
            String equipmentTypeKey = "";
            // Types other than 4, 11 and 12 send an empty equipment_type_key. Type 12 retargets
            // the same intent to the curtain screen but keeps request 10008, so its result is
            // merged like a switch result.
            switch (item.getItemType()) {
                case 4://普通开关
                    equipmentTypeKey = "SWC";
                    break;
                case 11://投影幕
                    equipmentTypeKey = "PRO";
                    break;
                case 12://窗帘
                    equipmentTypeKey = "CUR";
                    intent.setClass(this, SmartCurtainSetActivity.class);
                    break;
                default:
                    break;
            }
            bundle.putString("equipment_type_key", equipmentTypeKey);
            intent.putExtras(bundle);
            startActivityForResult(intent, 10008);
        } else {//跳转到空调页面
            Intent intentZk = new Intent(this, SmartSceneAirConditionerSetDetailActivity.class);
            bundle.putSerializable("equipment_status_list", (Serializable) (switchMulDetailModelList));
            bundle.putString("equipment_type_key", "AC");
            bundle.putSerializable("enum_key", sceneType);
            intentZk.putExtras(bundle);
            startActivityForResult(intentZk, 10009);
        }
    }

    @Override
    public void showDeviceItems(List<SceneAddItemModel.DeviceItemsBean> deviceGroupItemsBeans) {
        // Drops the old item model so the one appended below lands at index 1 again. When only the
        // head is present, nothing is removed.
        if (sceneAdapter.getData().size() > 1) {
            sceneAdapter.getData().remove(1);
        }
        // An empty device list only shows the no-data text. An item model is still rebuilt and
        // appended.
        noDataTxt.setVisibility(deviceGroupItemsBeans.size() == 0 ? View.VISIBLE : View.GONE);
        // Index 0 of getData() must already hold the head model, so this runs only after
        // showSceneEdit.
        SceneEditHeadModel editHeadModel = (SceneEditHeadModel) sceneAdapter.getData().get(0);
        editHeadModel.setRefreshDeviceItems(deviceGroupItemsBeans);
        Logger.log("editHeadModel == " + new Gson().toJson(editHeadModel.getCims()));
        // The item model's equipment is read from the head's custom config only after the new
        // devices have been handed to the head model.
        SceneEditItemModel editItemModel = new SceneEditItemModel();
        editItemModel.setSceneDefaultEquipment(editHeadModel.getCustomConfig());
        editItemModel.setSceneTypeEnum(sceneType);
        sceneAdapter.getData().add(editItemModel);
        sceneAdapter.notifyDataSetChanged();
    }

    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();
        // Needs the launching intent to carry extras: default_project, serial_key and TypeModel.
        projectFloorShop = (SmartHardProjectFloorShopModel) getIntent().getExtras().getSerializable("default_project");
        sceneSummary = (SceneSummaryResponseModel) getIntent().getExtras().getSerializable("serial_key");
        typeModelKey = (String) getIntent().getExtras().getSerializable("TypeModel");
        // The summary type must be a numeric string, or Integer.parseInt throws
        // NumberFormatException before the layout is set.
        sceneType = SceneTypeEnum.fromInteger(Integer.parseInt(sceneSummary.getType()));
        if (sceneType == SceneTypeEnum.CUSTOMETYPE) {
            new SceneTypeCustomOperatorModel(sceneType);
        } else {
            new SceneTypeCommonOperatorModel(sceneType);
        }
        Logger.log("sceneListBean == " + new Gson().toJson(sceneSummary) + "," + sceneType);
        // The adapter starts with an empty list so that initView can attach it. Its rows arrive
        // later through showSceneEdit and showDeviceItems.
        ArrayList<MultiItemEntity> rootChildBeanPS = new ArrayList<>();
        sceneAdapter = new SceneEditAdapter(rootChildBeanPS);
        sceneAdapter.setFloorShop(projectFloorShop);
        sceneAdapter.setListener(this);
        sceneAdapter.setSceneType(sceneType);
    }

    @Override
    public void initData() {
        super.initData();
        ivBack.setOnClickListener(this);
        replaceTxt.setOnClickListener(this);
        editBtn.setOnClickListener(this);
        closeImg.setOnClickListener(this);
    }

    @Override
    public boolean isAllowDealErrorUI() {
        return true;
    }

    @Override
    public boolean isAllowShowProgressUI() {
        return true;
    }

    @Override
    public void showSceneEdit(SceneEditHeadModel editHeadModel, List<SceneEnergizeSpaceModel> energizeSpaceModels, SceneSpacePanelNumModel panelNumModel) {
        // For custom scenes, the notice is hidden once the panel list has an entry whose sceneId
        // equals the head's id in text form (id 42 matches "42"). A panel result flagged as an
        // error leaves the notice as it is.
        if (sceneType == SceneTypeEnum.CUSTOMETYPE) {//只有自定义类型才展示提示信息
            if (!panelNumModel.isError()) {
                for (SceneSpacePanelNumModel.PanelItemListBean panelItemListBean : panelNumModel.getPanelItemList()) {
                    if (String.valueOf(editHeadModel.getId()).equals(panelItemListBean.getSceneId())) {
                        noticeLayout.setVisibility(View.GONE);
                        break;
                    }
                }
            }
        }
        // getData() is rebuilt in a fixed order: head model at index 0, item model at index 1; the
        // other methods cast by these positions.
        sceneAdapter.getData().clear();
        sceneAdapter.getData().add(editHeadModel);
        SceneEditItemModel editItemModel = new SceneEditItemModel();
        List<SceneEditHeadModel.ConfigBean> itemBeans = editHeadModel.getConfig();
        // Custom scenes take their equipment from the head's custom config, while others use its
        // plain config list.
        if (sceneType == SceneTypeEnum.CUSTOMETYPE) {
            editItemModel.setSceneDefaultEquipment(editHeadModel.getCustomConfig());
        } else {
            editItemModel.setSceneDefaultEquipment(itemBeans);
        }
        // The item model's type is parsed from the head model's own type string here, whereas
        // showDeviceItems uses the activity's sceneType.
        editItemModel.setSceneTypeEnum(SceneTypeEnum.fromInteger(Integer.parseInt(editHeadModel.getType())));
        sceneAdapter.getData().add(editItemModel);
        sceneAdapter.notifyDataSetChanged();
    }

    @Override
    public void initView() {
        super.initView();
        // The notice starts visible only for custom scenes. showSceneEdit and the close button can
        // hide it later.
        noticeLayout.setVisibility(sceneType == SceneTypeEnum.CUSTOMETYPE ? View.VISIBLE : View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(sceneAdapter);
        // Loading starts only after the adapter is attached, so the presenter's callbacks have a
        // list to fill. onErrorReload repeats this same call.
        presenter.loadSpacePanel(sceneType, String.valueOf(sceneSummary.getSceneId()),typeModelKey, String.valueOf(projectFloorShop.getId()));
    }

    /**
     * Opens the space chooser with request 10007. Only the first space model of the head is sent,
     * or null when the head has none.
     */
    @Override
    public void onSave() {
        Intent intent = new Intent(this, ChangeEnergizeSpaceActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("serial_key", projectFloorShop);
        SceneEditHeadModel sceneEditHeadModel = (SceneEditHeadModel) sceneAdapter.getData().get(0);
        List<SceneEnergizeSpaceModel> firstSpace = sceneEditHeadModel.getSpaceModelList();
        if (firstSpace.size() > 0){
            bundle.putSerializable("serial_all_energize_space_list", firstSpace.get(0));
        }else {
            bundle.putSerializable("serial_all_energize_space_list", null);
        }
        bundle.putSerializable("SMART_SCENE_TYPE", sceneType);
        intent.putExtras(bundle);
        startActivityForResult(intent, 10007);

    }

    @Override
    public void showEmpty() {
        noticeLayout.setVisibility(View.GONE);
        // An empty load result closes the screen without setting a result.
        finish();
    }

    @Override
    public void showSaved() {
        // An empty bundle is still attached so the caller receives non-null data along with
        // RESULT_OK.
        Intent intent=new Intent();
        intent.putExtras(new Bundle());
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void initInjection() {
        createPresenterComponent().inject(this);
    }

    /**
     * Hands the current head model to the presenter's panel choice. The only caller is the
     * replaceTxt click, and only for custom scenes.
     */
    public final void replaceCustomSceneHead() {

        SceneEditHeadModel sceneEditHeadModel = (SceneEditHeadModel) sceneAdapter.getData().get(0);
        presenter.choosePanel(sceneEditHeadModel);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK, or that carry no extras, are ignored for every request
        // code.
        if (resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            if (requestCode == 10007) {//区域选择
                // The chosen spaces replace the children of the first space model. When the head
                // has no space model yet, a new one holding them is appended to the list returned
                // by getSpaceModelList.
                List<SceneEnergizeSpaceModel.ChildrenBean> goodsSub = (List<SceneEnergizeSpaceModel.ChildrenBean>)data.getExtras().getSerializable("serial_key");
                SceneEditHeadModel sceneEditHeadModel = (SceneEditHeadModel) sceneAdapter.getData().get(0);
                if (sceneEditHeadModel != null) {
                    List<SceneEnergizeSpaceModel> firstSpace = sceneEditHeadModel.getSpaceModelList();
                    if (firstSpace.size() > 0){
                        sceneEditHeadModel.getSpaceModelList().get(0).setChildren(goodsSub);
                    }else {
                        SceneEnergizeSpaceModel sceneEnergizeSpaceModel = new SceneEnergizeSpaceModel();
                        sceneEnergizeSpaceModel.setChildren(goodsSub);
                        firstSpace.add(sceneEnergizeSpaceModel);
                    }

                }
                // For custom scenes, devices are reloaded for the first child of the first chosen
                // space. Nothing is loaded if either level is empty.
                if (sceneType == SceneTypeEnum.CUSTOMETYPE){
                    if (goodsSub.size() > 0){
                        if (goodsSub.get(0).getChildren().size()> 0 ){
                            SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean itemBean = goodsSub.get(0).getChildren().get(0);
                            presenter.loadDevices(itemBean);
                        }
                    }
                }
                sceneAdapter.notifyDataSetChanged();
            } else if (requestCode == 10012) {
                    List<SceneEnergizeSpaceModel.ChildrenBean> goodsSub = (List<SceneEnergizeSpaceModel.ChildrenBean>)data.getExtras().getSerializable("serial_key");
                    SceneEditHeadModel sceneEditHeadModel = (SceneEditHeadModel) sceneAdapter.getData().get(0);
                    // Expects the head to hold at least one space model already, since this reads
                    // index 0 without a size check.
                    SceneEnergizeSpaceModel sceneEnergizeSpaceModel = sceneEditHeadModel.getSpaceModelList().get(0);
                    sceneEnergizeSpaceModel.setChildren(goodsSub);
                    sceneAdapter.notifyDataSetChanged();
            }else if (requestCode == 10008 || requestCode == 10009) {//更新设备状态
                // string_key carries a JSON array of items, which Gson parses into a typed list
                // via TypeToken.
                String goodsSub = data.getExtras().getString("string_key");
                List<SceneEditHeadModel.ConfigBean.ItemsBean> ruleList = new Gson().fromJson(goodsSub, new TypeToken<List<SceneEditHeadModel.ConfigBean.ItemsBean>>() {
                }.getType());
                Logger.log("ruleList = " + goodsSub + ",");
                SceneEditItemModel editItemModel = (SceneEditItemModel) sceneAdapter.getData().get(1);
                SceneEditHeadModel.ConfigBean itemBean = editItemModel.getSceneDefaultEquipment().get(clickedItemPosition);
                //遍历选择的设备
                for (SceneEditHeadModel.ConfigBean.ItemsBean childrenBean : ruleList) {
                    for (SceneEditHeadModel.ConfigBean.ItemsBean item : itemBean.getItems()) {
                        if (item.getItemCode().equals(childrenBean.getItemCode())) {
                            item.setValue(childrenBean.getValue());
                        }
                    }
                }
                // Custom scenes also pass the same position and returned list to the head model's
                // original data.
                if (sceneType == SceneTypeEnum.CUSTOMETYPE) {
                    SceneEditHeadModel sceneEditHeadModel = (SceneEditHeadModel) sceneAdapter.getData().get(0);
                    sceneEditHeadModel.modifyCustomSceneOriginalData(clickedItemPosition, ruleList);
                }
                sceneAdapter.notifyDataSetChanged();
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                this.finish();
                break;
            case R.id.replaceTxt:
                // Replacing the head applies only to custom scenes. For any other type the click
                // does nothing.
                if (sceneType != SceneTypeEnum.CUSTOMETYPE) return;
                //点击替换
                replaceCustomSceneHead();
                break;
            case R.id.editBtn:
                saveSceneEdit();
                break;
            case R.id.closeImg:
                noticeLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onErrorReload() {
        super.onErrorReload();
        presenter.loadSpacePanel(sceneType, String.valueOf(sceneSummary.getSceneId()),typeModelKey, String.valueOf(projectFloorShop.getId()));
    }

    public final void saveSceneEdit() {
        // Saving needs both the head (index 0) and item (index 1) models. Before showSceneEdit has
        // run, the click does nothing.
        if (sceneAdapter.getData().size() >= 2) {
            SceneEditHeadModel editHeadModel = (SceneEditHeadModel) sceneAdapter.getData().get(0);
            SceneEditItemModel editItemModel = (SceneEditItemModel) sceneAdapter.getData().get(1);
            presenter.saveScene(sceneType, editHeadModel, editItemModel);
        }
    }

    @Override
    public void onSummaryLoaded(SceneSummaryResponseModel sceneSummaryResponseModel) {

    }
}
