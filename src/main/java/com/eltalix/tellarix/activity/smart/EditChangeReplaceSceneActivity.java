/*
 * Edits a scene made of a header and a device list, lets the user change each device's state in a
 * separate detail screen, and posts the scene to the server. beforeSetContentView builds two
 * adapter entries from the equipment extra: the header at index 0 and the device list at index 1.
 * onItemUpdated remembers which device was tapped and opens the switch or air conditioner screen
 * for a result. onActivityResult merges the returned values into that device. saveScene checks the
 * name, builds a request with one task per device item, posts it and, on success, returns the
 * request JSON to the caller.
 */
package com.eltalix.tellarix.activity.smart;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.BaseActivity;
import com.eltalix.tellarix.activity.smart.detail.SmartMulSceneSwitchSetActivity;
import com.eltalix.tellarix.activity.smart.detail.SmartSceneAirConditionerSetDetailActivity;
import com.eltalix.tellarix.enums.SceneTypeEnum;
import com.eltalix.tellarix.model.hard.SwitchMulDetailModel;
import com.eltalix.tellarix.model.scene.edit.SceneEditHeadModel;
import com.eltalix.tellarix.model.scene.edit.SceneEditRequestModel;
import com.eltalix.tellarix.model.scene.edit.SceneReplaceEditHeadModel;
import com.eltalix.tellarix.model.scene.edit.SceneReplaceEditItemModel;
import com.eltalix.tellarix.model.smart.SmartHardEquipmentModel;
import com.eltalix.tellarix.model.smart.SmartHardProjectFloorShopModel;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import app.ui.adapter.SceneReplaceEditAdapter;
import app.contract.ListItemListener;
import app.api.core.ApiClient;
import app.prefs.AppConstants;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lib.base.core.annotation.ContentView;
import lib.base.core.http.HttpSubscriber;
import lib.base.core.http.RequestHelper;
import lib.base.core.util.Logger;
import lib.base.core.util.ToastUtils;

import net.talretra.framework.rx.view.FeedRootRecyclerView;

@ContentView(R.layout.activity_edit_replace_intelligent_scene_layout)
public class EditChangeReplaceSceneActivity extends BaseActivity implements View.OnClickListener, ListItemListener {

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

    public SceneReplaceEditAdapter adapter;

    public SmartHardEquipmentModel equipment;
    public SceneTypeEnum sceneType;
    /**
     * Position of the device being edited, written in onItemUpdated and read in onActivityResult;
     * only one pending edit is tracked at a time.
     */
    public int clickedIndex = 0;

    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();
        // Within this activity sceneType is only ever set here, so saveScene's task-building
        // branch runs on every save.
        sceneType = SceneTypeEnum.CUSTOMETYPE;
        SmartHardProjectFloorShopModel projectFloorShopModel = (SmartHardProjectFloorShopModel) getIntent().getExtras().getSerializable("serial_key");
        equipment = (SmartHardEquipmentModel) getIntent().getExtras().getSerializable("default_project");
        List<MultiItemEntity> models = new ArrayList<>();
        // Order matters: saveScene and onActivityResult cast entry 0 to the header model and entry
        // 1 to the item model.
        models.add(SceneReplaceEditHeadModel.getInstance(equipment));
        models.add(SceneReplaceEditItemModel.getInstance(equipment));
        adapter = new SceneReplaceEditAdapter(models);
        // Registers this activity so the adapter can call onItemUpdated when a device is tapped.
        adapter.setCallback(this);
    }

    @Override
    public void initData() {
        super.initData();
        ivBack.setOnClickListener(this);
        replaceTxt.setOnClickListener(this);
        editBtn.setOnClickListener(this);
    }

    @Override
    public void initView() {
        super.initView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.editBtn:
                saveScene();
                break;
        }
    }

    @Override
    public void onItemUpdated(int position, SmartHardEquipmentModel.ListBean listBean) {
        clickedIndex = position;
        Logger.log("changeSceneDeviceStatus == " + position + "," + new Gson().toJson(listBean));
        Intent intent = new Intent(EditChangeReplaceSceneActivity.this, SmartMulSceneSwitchSetActivity.class);
        Bundle bundle = new Bundle();
        List<SwitchMulDetailModel> switchMulDetailModelList = new ArrayList<>();
        // Only itemCode and value of each device item are passed to the detail screen.
        for (SmartHardEquipmentModel.ListBean.DeviceItemsBean itemsBean : listBean.getItems()) {
            SwitchMulDetailModel switchMulDetailModel = new SwitchMulDetailModel();
            switchMulDetailModel.setItemCode(itemsBean.getItemCode());
            switchMulDetailModel.setValue(itemsBean.getValue());
            switchMulDetailModelList.add(switchMulDetailModel);
        }
        bundle.putSerializable("equipment_status_list", (Serializable) switchMulDetailModelList);
        // Category "AC" opens the air conditioner screen with request 10009; any other category
        // opens the switch screen with 10008.
        if (!"AC".equals(listBean.getCategoryCode())) {
            String equipmentType = "";
            // Item type 4 maps to "SWC", 11 to "PRO" and 12 to "CUR"; any other type sends an
            // empty string.
            switch (listBean.getItemType()) {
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
            bundle.putSerializable("enum_key", sceneType);
            bundle.putSerializable("equipment_status_list", (Serializable) switchMulDetailModelList);
            bundle.putInt("int_key", listBean.getEquipmentNum());
            intent.putExtras(bundle);
            startActivityForResult(intent, 10008);
        } else {
            Intent intent1 = new Intent(EditChangeReplaceSceneActivity.this, SmartSceneAirConditionerSetDetailActivity.class);
            bundle.putSerializable("equipment_status_list", (Serializable) switchMulDetailModelList);
            bundle.putString("equipment_type_key", "AC");
            bundle.putSerializable("enum_key", sceneType);
            intent1.putExtras(bundle);
            startActivityForResult(intent1, 10009);
        }
    }

    public final void saveScene() {
        // Positional casts rely on the two-entry data order set in beforeSetContentView.
        SceneReplaceEditHeadModel headModel = (SceneReplaceEditHeadModel) adapter.getData().get(0);
        SceneReplaceEditItemModel itemModel = (SceneReplaceEditItemModel) adapter.getData().get(1);
        // A null or empty scene name shows a toast and returns before any request is built or
        // sent.
        if (TextUtils.isEmpty(headModel.getSceneName())) {
            ToastUtils.makeText(this, "请输入情景名称").show();
            return;
        }
        SceneEditRequestModel commonRequest = new SceneEditRequestModel();
        commonRequest.setProjectCode(AppConstants.emptyText);
        commonRequest.setSource("1");
        commonRequest.setStatus("1");
        List<String> spaceIds = new ArrayList<>();
        commonRequest.setName(headModel.getSceneName());
        // The scene is tied to the single space id taken from the header.
        spaceIds.add(String.valueOf(headModel.getSpaceId()));
        commonRequest.setSpaceIds(spaceIds);
        // Sent as the config without ever being filled, so the request carries an empty rule list.
        ArrayList<SceneEditRequestModel.TaskRule> taskRules = new ArrayList<>();
        if (sceneType == SceneTypeEnum.CUSTOMETYPE) {
            List<SceneEditRequestModel.TaskModel> taskModels = new ArrayList<>();
            List<SmartHardEquipmentModel.ListBean> itemsBeanList = itemModel.getDeviceList();
            Logger.log("itemsBeanList ==  " + new Gson().toJson(itemsBeanList));
            //将list数据作为task的参数上传至服务端
            for (SmartHardEquipmentModel.ListBean listBean : itemsBeanList) {
                for (SmartHardEquipmentModel.ListBean.DeviceItemsBean itemsBean : listBean.getItems()) {
                    SceneEditRequestModel.TaskModel taskModel = new SceneEditRequestModel.TaskModel();
                    taskModel.setCim("" + listBean.getCim());
                    taskModel.setItemCode("" + itemsBean.getItemCode());
                    taskModel.setDelay("10");
                    taskModel.setValue("" + itemsBean.getValue());
                    taskModels.add(taskModel);
                }
            }
            commonRequest.setTasks(taskModels);
        }
        commonRequest.setApp(true);
        commonRequest.setType("4");
        commonRequest.setConfig(taskRules);
        Logger.log("commonRequest ==  " + new Gson().toJson(commonRequest));
        // The body comes from commonRequest.toRequestBody(); the result screen only closes in
        // onNext.
        RequestHelper.request(ApiClient.getInstance().fetchObjectFromBody(commonRequest.toRequestBody()), new HttpSubscriber<Object>(this) {
            @Override
            public void onNext(Object o) {
                super.onNext(o);
                //添加成功之后回调上一个界面
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The caller receives the request that was sent, as JSON, under "string_key".
                bundle.putString("string_key", new Gson().toJson(commonRequest));
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        }.setShow(true).setErrorUIReference(EditChangeReplaceSceneActivity.this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.log("onActivityResult = " + requestCode + "," + resultCode);
        // -1 is Activity.RESULT_OK; the request code is not checked, so results from both detail
        // screens are merged the same way.
        if (-1 == resultCode) {
            String equipmentDetailModel = data.getExtras().getString("string_key");
            Logger.log("equipmentDetailModel = " + equipmentDetailModel);
            // The detail screen's "string_key" result is parsed as a JSON list of item code and
            // value pairs.
            List<SceneEditHeadModel.ConfigBean.ItemsBean> models = new Gson().fromJson(equipmentDetailModel, new TypeToken<List<SceneEditHeadModel.ConfigBean.ItemsBean>>() {
            }.getType());
            SmartHardEquipmentModel.ListBean bean = ((SceneReplaceEditItemModel) adapter.getData().get(1)).getDeviceList().get(clickedIndex);
            // Each returned item overwrites the value of the device item with the same itemCode;
            // codes with no match are ignored. Example: returned A=1 against device items A and B
            // updates only A.
            for (SceneEditHeadModel.ConfigBean.ItemsBean item : models) {
                for (SmartHardEquipmentModel.ListBean.DeviceItemsBean itemsBean : bean.getItems()) {
                    if (itemsBean.getItemCode().equals(item.getItemCode())) {
                        itemsBean.setValue(item.getValue());
                    }
                }
            }
            // Redraws the list so the merged values show.
            adapter.notifyDataSetChanged();
        }
    }
}
