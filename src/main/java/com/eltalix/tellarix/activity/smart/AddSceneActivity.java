/*
 * Runs the screen for creating a scene, built as a list whose row 0 holds the name, type and
 * chosen spaces and whose optional row 1 holds the equipment settings. The adapter reports taps
 * back through the listener methods. Picking a type creates or resets row 1. Spaces chosen on
 * another screen come back through onActivityResult and, for the custom type, start a server fetch
 * that fills row 1 with device items. Each equipment settings screen returns its values to the
 * entry recorded in selectedPosition, and the add button checks both rows, builds one request body
 * and posts it, closing with RESULT_OK when the server answers.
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
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import app.ui.adapter.SceneAddAdapter;
import app.api.core.ApiClient;
import app.prefs.AppConstants;
import app.contract.SceneAddItemListener;
import app.dialog.timepicker.OnIndexChangedListener;
import app.dialog.timepicker.PickerDialogs;
import app.dialog.timepicker.ScreenUtils;
import app.dialog.timepicker.WifiUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.BaseActivity;
import com.eltalix.tellarix.activity.smart.detail.SmartMulSceneSwitchSetActivity;
import com.eltalix.tellarix.activity.smart.detail.SmartSceneAirConditionerSetDetailActivity;
import com.eltalix.tellarix.enums.SceneTypeEnum;
import com.eltalix.tellarix.fragment.CommonDialog;
import com.eltalix.tellarix.model.hard.SwitchMulDetailModel;
import com.eltalix.tellarix.model.scene.edit.SceneAddItemModel;
import com.eltalix.tellarix.model.scene.edit.SceneAddModel;
import com.eltalix.tellarix.model.scene.edit.SceneAddRequestModel;
import com.eltalix.tellarix.model.scene.edit.SceneEnergizeSpaceModel;
import com.eltalix.tellarix.model.smart.SmartHardEquipmentModel;
import com.eltalix.tellarix.model.smart.SmartHardProjectFloorShopModel;
import com.eltalix.tellarix.widget.DrawableCenterRadioButton;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import lib.base.core.annotation.ContentView;
import lib.base.core.http.HttpSubscriber;
import lib.base.core.http.RequestHelper;
import lib.base.core.util.DensityUtils;
import lib.base.core.util.Logger;
import lib.base.core.util.ToastUtils;

import net.talretra.framework.rx.view.FeedRootRecyclerView;

/**
 * 新建情景
 */
@ContentView(R.layout.activity_add_intelligent_scene_layout)
public class AddSceneActivity extends BaseActivity implements View.OnClickListener, SceneAddItemListener {

    @BindView(R.id.ivBack)
    public ImageView ivBack;


    @BindView(R.id.recyclerView)
    public FeedRootRecyclerView recyclerView;

    /**
     * Holds the row list. It is built in beforeSetContentView, before any view exists, so that
     * initView can attach it.
     */
    public SceneAddAdapter sceneAdapter;
    /**
     * Comes from the launching intent under serial_key and is passed on both to the adapter and to
     * the space selection screen.
     */
    public SmartHardProjectFloorShopModel floorShopModel;

    /**
     * Index of the equipment last opened by onEquipmentSelected. onActivityResult uses it to find
     * which entry a returned result belongs to, so it has to stay unchanged while a settings
     * screen is open.
     */
    public int selectedPosition = 0;

    @BindView(R.id.addBtn)
    public Button addBtn;

    /**
     * Null until the type picker sets it. It is kept in step with the type stored on row 0, and it
     * decides the custom and preset branches throughout.
     */
    public SceneTypeEnum sceneType;

    /**
     * Shown only when a device fetch returns an empty list, and hidden again on every type pick.
     */
    @BindView(R.id.noDataTxt)
    public TextView noDataTxt;

    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();
        // The launching intent must carry extras, because getExtras() returning null would throw
        // here.
        floorShopModel = (SmartHardProjectFloorShopModel) getIntent().getExtras().getSerializable("serial_key");
        SmartHardEquipmentModel lastMode;

        if (getIntent().getExtras().containsKey("default_project")) {
            lastMode = (SmartHardEquipmentModel) getIntent().getExtras().getSerializable("default_project");
        }
        // Row 0 is always this SceneAddModel. Every later cast of sceneAdapter.getData().get(0) to
        // SceneAddModel depends on it staying first and never being removed.
        List<MultiItemEntity> sceneAddModelList = new ArrayList<>();
        SceneAddModel sceneAddModel = new SceneAddModel();
        sceneAddModelList.add(sceneAddModel);
        sceneAdapter = new SceneAddAdapter(sceneAddModelList);
        // The adapter calls back into onItemTextBound, onEquipmentSelected and onAddCancel, which
        // are the entry points that change the rows.
        sceneAdapter.setCallback(this);
        sceneAdapter.setFloorShopModel(floorShopModel);
    }


    @Override
    public void initData() {
        super.initData();
        ivBack.setOnClickListener(this);
        addBtn.setOnClickListener(this);
    }

    @Override
    public void initView() {
        super.initView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(sceneAdapter);
    }

    /**
     * Opens the space selection screen for row 0's first space model. Its result comes back as
     * request 10006 and is handled by the final else branch of onActivityResult. A type is
     * required first because that screen receives it.
     */
    @Override
    public void onAddCancel() {
        if (sceneType == null) {
            ToastUtils.makeText(this, "请选择情景类型").show();
            return;
        }
        Intent intent = new Intent(AddSceneActivity.this, ChangeEnergizeSpaceActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("serial_key", floorShopModel);
        // Needs row 0 to already hold at least one space model, since an empty or null list throws
        // here.
        bundle.putSerializable("serial_all_energize_space_list", ((SceneAddModel) sceneAdapter.getData().get(0)).getSpaceModelList().get(0));
        bundle.putSerializable("SMART_SCENE_TYPE", sceneType);
        intent.putExtras(bundle);
        startActivityForResult(intent, 10006);
    }

    @Override
    public void onEquipmentSelected(int position, SceneAddItemModel.EquipmentDetailModel status) {
        // Stored before launching, so that the result can later be written back to this same
        // entry.
        selectedPosition = position;
        Logger.log("changeSceneDeviceStatus == " + position + "," + new Gson().toJson(status));

        Intent changToSceneStatus = new Intent(this, SmartMulSceneSwitchSetActivity.class);
        Bundle bundle = new Bundle();

        // Item type 10 goes to the air-conditioner screen under request 10009. Every other type
        // goes to the switch screen, or the curtain screen, under request 10008.
        if (status.getItemType() != 10) {
            ArrayList<SwitchMulDetailModel> list = new ArrayList<>();
            // Copies each rule's item code and value into the form the settings screen reads.
            for (SceneAddRequestModel.TaskRule.ItemsBean itemsModel : status.getEquipmentItemRule()) {
                SwitchMulDetailModel switchMulDetailModel = new SwitchMulDetailModel();
                switchMulDetailModel.setItemCode(itemsModel.getItemCode());
                switchMulDetailModel.setValue(itemsModel.getValue());
                list.add(switchMulDetailModel);
            }
            bundle.putSerializable("equipment_status_list", list);
            // Custom scenes pass the equipment's own count as int_key, while preset scenes always
            // pass 1. Both branches pass the same enum_key.
            if (sceneType == SceneTypeEnum.CUSTOMETYPE) {
                bundle.putSerializable("enum_key", sceneType);
                bundle.putInt("int_key", status.getEquipmentNum());
            } else {
                bundle.putSerializable("enum_key", sceneType);
                bundle.putInt("int_key", 1);
            }
            String equipmentType = "";
            // For example, type 12 sends "CUR" and also retargets the intent to
            // SmartCurtainSetActivity. It keeps request 10008, so its result is parsed like a
            // switch result. Any type not listed sends an empty string.
            switch (status.getItemType()) {
                // 开关
                case 4:
                    equipmentType = "SWC";
                    break;
                case 11:
                    equipmentType = "PRO";
                    break;
                case 12:
                    equipmentType = "CUR";
                    changToSceneStatus.setClass(AddSceneActivity.this, SmartCurtainSetActivity.class);
                    break;
                default:
                    equipmentType = "";
                    break;
            }
            bundle.putString("equipment_type_key", equipmentType);
            changToSceneStatus.putExtras(bundle);
            Logger.log("changeSceneDeviceStatus == " + position + "," + bundle);
            startActivityForResult(changToSceneStatus, 10008);


        } else {
            // 表示空调设置
            // 1.将数据归属
            ArrayList<SwitchMulDetailModel> list = new ArrayList<>();
            // The air-conditioner path reads getRuleList rather than getEquipmentItemRule, and it
            // passes no int_key.
            for (SceneAddRequestModel.TaskRule.ItemsBean itemsBean : status.getRuleList()) {
                SwitchMulDetailModel switchMulDetailModel = new SwitchMulDetailModel();
                switchMulDetailModel.setItemCode(itemsBean.getItemCode());
                switchMulDetailModel.setValue(itemsBean.getValue());
                list.add(switchMulDetailModel);
            }
            Intent intent = new Intent(this, SmartSceneAirConditionerSetDetailActivity.class);
            bundle.putSerializable("equipment_status_list", list);
            bundle.putString("equipment_type_key", "AC");
            bundle.putSerializable("enum_key", sceneType);
            intent.putExtras(bundle);
            Logger.log("intent  === " + bundle);
            startActivityForResult(intent, 10009);
        }

    }

    /**
     * Shows a picker of the four scene types. The chosen one is applied to the tapped row, and row
     * 1 is rebuilt to match.
     */
    @Override
    public void onItemTextBound(int position, TextView view) {
        WifiUtil.hideKeyboard(this);
        List<String> list = new ArrayList<>();
        // The picker returns an index into the names list, and that index is looked up in
        // typeList. The two lists must therefore keep the same order.
        final List<SceneTypeEnum> typeList = new ArrayList<>();
        typeList.add(SceneTypeEnum.OFFICETYPE);
        typeList.add(SceneTypeEnum.MEETINGTYPE);
        typeList.add(SceneTypeEnum.EXHIBITIONHALLTYPE);
        typeList.add(SceneTypeEnum.CUSTOMETYPE);
        for (SceneTypeEnum sceneTypeEnum : typeList) {
            list.add(sceneTypeEnum.getName());
        }
        PickerDialogs.showProjectPicker(AddSceneActivity.this, list, view, new OnIndexChangedListener() {
            @Override
            public void onIndexChanged(int index) {
                // Setting both the field and the row's own type keeps saveScene's type check and
                // the field-based branches in step.
                noDataTxt.setVisibility(View.GONE);
                // 选择了那种情景? 然后进行调用
                sceneType = typeList.get(index);
                ((SceneAddModel) sceneAdapter.getData().get(position)).setSceneTypeEnum(sceneType);
                // 情景类型
                sceneAdapter.setSceneType(sceneType);
                // With only row 0 present, a preset type adds an empty equipment row, while the
                // custom type adds none because its row comes from loadDeviceItems once spaces are
                // chosen. With row 1 present, custom drops it and clears the chosen space
                // children, and a preset replaces it with a fresh row. For example, Meeting takes
                // 1 row to 2, Custom then takes it back to 1 and clears the spaces, and Office
                // makes 2 again.
                if (sceneAdapter.getData().size() <= 1) {
                    if (sceneType != SceneTypeEnum.CUSTOMETYPE) {
                        // 传统情景
                        SceneAddItemModel sceneEquipModel1 = new SceneAddItemModel();
                        sceneEquipModel1.setSceneTypeEnum(sceneType);
                        sceneAdapter.addData(sceneEquipModel1);
                    }
                } else {
                    if (sceneType == SceneTypeEnum.CUSTOMETYPE) {
                        // 自定义
                        ((SceneAddModel) sceneAdapter.getData().get(0)).getSpaceModelList().get(0).getChildren().clear();
                        sceneAdapter.getData().remove(1);
                    } else {
                        // 传统情景
                        sceneAdapter.getData().remove(1);
                        SceneAddItemModel sceneEquipModel1 = new SceneAddItemModel();
                        sceneEquipModel1.setSceneTypeEnum(sceneType);
                        sceneAdapter.addData(sceneEquipModel1);
                    }
                }
                // Rows were removed straight from getData(), and that alone does not refresh the
                // RecyclerView. A full refresh is needed so the view matches the list.
                sceneAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * Fetches the device items for one space by its id. On success the items go into a new row 1
     * that replaces any existing one, so repeated calls still leave exactly two rows.
     */
    public final void loadDeviceItems(final SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean daListBean) {
        HttpSubscriber<List<SceneAddItemModel.DeviceItemsBean>> nursingTypeSubscriber = new HttpSubscriber<List<SceneAddItemModel.DeviceItemsBean>>(AddSceneActivity.this) {

            @Override
            public void onNext(List<SceneAddItemModel.DeviceItemsBean> data) {
                super.onNext(data);

                // Only the row at index 1 is dropped, so row 0 with the name and spaces survives.
                if (sceneAdapter.getData().size() > 1) {
                    sceneAdapter.getData().remove(1);
                }
                // An empty response still creates row 1, with no devices in it, and shows the
                // no-data text.
                noDataTxt.setVisibility(data.size() == 0 ? View.VISIBLE : View.GONE);
                SceneAddItemModel sceneEquipModel1 = new SceneAddItemModel();
                sceneEquipModel1.setDeviceItems(data);
                sceneEquipModel1.setSceneTypeEnum(sceneType);
                sceneAdapter.getData().add(sceneEquipModel1);
                sceneAdapter.notifyDataSetChanged();
            }
        };
        // The mapping function returns the list unchanged.
        RequestHelper.request(ApiClient.getInstance().fetchDeviceItems("" + daListBean.getId()).map(new Function<List<SceneAddItemModel.DeviceItemsBean>, List<SceneAddItemModel.DeviceItemsBean>>() {
            @Override
            public List<SceneAddItemModel.DeviceItemsBean> apply(List<SceneAddItemModel.DeviceItemsBean> json) throws Exception {
                return json;
            }
        }), nursingTypeSubscriber);
    }


    /**
     * Checks, in order, the name, the type, spaces for the custom type, and that row 1 exists. The
     * first failure shows a toast and stops with nothing sent.
     */
    public final void saveScene() {
        SceneAddModel modelItem = (SceneAddModel) sceneAdapter.getData().get(0);
        if (TextUtils.isEmpty(modelItem.getName())) {
            ToastUtils.makeText(this, "请输入情景名称").show();
            return;
        }
        if (modelItem.getSceneTypeEnum() == null) {
            ToastUtils.makeText(this, "请选择情景类型").show();
            return;
        }

        if (sceneType == SceneTypeEnum.CUSTOMETYPE) {
            // 自定义
            if (modelItem.getSpaceModelList().get(0).getAllSpaceList().size() <= 0) {
                ToastUtils.makeText(this, "自定义类型必须选择空间").show();
                return;
            }
        }
        // 数据请求模型
        SceneAddRequestModel commonRequest = new SceneAddRequestModel();
        commonRequest.setProjectCode(AppConstants.emptyText);
        commonRequest.setSource("1");
        commonRequest.setStatus("1");
        List<String> spaceIds = new ArrayList<>();


        commonRequest.setName(modelItem.getName());
        // Every chosen space id is sent as a string.
        for (SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean bean : modelItem.getSpaceModelList().get(0).getAllSpaceList()) {
            spaceIds.add(bean.getId() + "");
        }
        commonRequest.setSpaceIds(spaceIds);
        List<SceneAddRequestModel.TaskRule> configList = new ArrayList<>();
        // Saving needs an equipment row at index 1; without it the save stops here.
        if (sceneAdapter.getData().size() <= 1) {
            ToastUtils.makeText(this, "暂无设备数据").show();
            return;
        }
        SceneAddItemModel sceneEquipModel = (SceneAddItemModel) sceneAdapter.getData().get(1);
        // The config gets one TaskRule per equipment entry in row 1, carrying its type and the
        // item rules that onActivityResult may have edited.
        for (SceneAddItemModel.EquipmentDetailModel content : sceneEquipModel.getSceneEquipmentList()) {
            SceneAddRequestModel.TaskRule sceneModel = new SceneAddRequestModel.TaskRule();
            sceneModel.setType(content.getEquipmentType());
            sceneModel.setItems(content.getEquipmentItemRule());
            configList.add(sceneModel);
        }

        // 设置设备最后数据
        List<SceneAddItemModel.DeviceItemsBean> devicesBeanList = sceneEquipModel.getDeviceItems();
        // Device items are set only by loadDeviceItems in this code. When they are null, no tasks
        // are added to the request.
        if (devicesBeanList != null) {
            List<SceneAddRequestModel.TaskModel> taskModelList = new ArrayList<>();
            // Flattens devices into tasks. For example, two devices with 3 and 2 sub-items give 5
            // task entries, each with the same fixed delay string.
            for (SceneAddItemModel.DeviceItemsBean deviceItemsBean : devicesBeanList) {
                List<SceneAddItemModel.DeviceItemsBean.DeviceItemsSubBean> subBeanList = deviceItemsBean.getItems();
                for (SceneAddItemModel.DeviceItemsBean.DeviceItemsSubBean model : subBeanList) {
                    SceneAddRequestModel.TaskModel taskModel = new SceneAddRequestModel.TaskModel();
                    taskModel.setCim("" + model.getCim());
                    taskModel.setDevId("" + model.getDevId());
                    taskModel.setItemCode("" + model.getItemCode());
                    taskModel.setId(model.getId());
                    taskModel.setDelay("10");
                    taskModel.setValue(model.getValue());
                    taskModelList.add(taskModel);
                }
            }
            commonRequest.setTasks(taskModelList);
        }
        // The type code is taken from row 0's own type, not from the field.
        commonRequest.setType(modelItem.getSceneTypeEnum().getCode() + "");
        commonRequest.setConfig(configList);
        Logger.log("commonRequest = " + new Gson().toJson(commonRequest));


        // On success the screen closes with RESULT_OK. Errors are left to HttpSubscriber's default
        // handling.
        HttpSubscriber<Object> userBindingSubscriberhttp = new HttpSubscriber<Object>(this) {
            @Override
            public void onNext(Object model) {
                super.onNext(model);
                setResult(RESULT_OK);
                finish();
            }
        };
        RequestHelper.request(ApiClient.getInstance().fetchObjectFromBody(commonRequest.toRequestBody()), userBindingSubscriberhttp);
    }

    /**
     * Shows a three-choice dialog with a marker image that slides under the checked radio button.
     * All of its buttons and listeners only dismiss it, so no choice is returned to the caller.
     */
    public final void showReplaceModeDialog(int mode) {
        Logger.log("contextualModel == ");
        View view = LayoutInflater.from(this).inflate(R.layout.custom_three_button_dialog, null);
        TextView titleTxt = view.findViewById(R.id.titleTxt);
        CommonDialog dialog = new CommonDialog(view, ScreenUtils.isTablet(this) ? 0.5 : 0.9);
        DrawableCenterRadioButton workRadio = view.findViewById(R.id.workRadio);
        workRadio.setLeftRight(false);
        DrawableCenterRadioButton breakRadio = view.findViewById(R.id.breakRadio);
        breakRadio.setLeftRight(false);
        DrawableCenterRadioButton workOffRadio = view.findViewById(R.id.workOffRadio);
        workOffRadio.setLeftRight(false);
        dialog.setCancelable(true);
        ImageView selectImg = view.findViewById(R.id.selectImg);
        RadioGroup radioGroup = view.findViewById(R.id.radioGroup);
        final ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) selectImg.getLayoutParams();

        // Moves the marker by changing its left margin, based on the middle button's measured
        // width.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.workRadio:
                        // For example, with buttons 100px wide, a marker 20px wide and 10dp equal
                        // to 30px, the margins are 80, 210 and, taking 20dp as 60px, 340.
                        int ivWorkLeft = breakRadio.getMeasuredWidth() - selectImg.getMeasuredWidth();
                        params.leftMargin = ivWorkLeft;
                        break;

                    case R.id.breakRadio:
                        params.leftMargin = breakRadio.getMeasuredWidth() * 2 + DensityUtils.dp2px(10.0F) - selectImg.getMeasuredWidth();
                        break;

                    case R.id.workOffRadio:
                        params.leftMargin = breakRadio.getMeasuredWidth() * 3 + DensityUtils.dp2px(20.0F) - selectImg.getMeasuredWidth();
                        break;

                    default:
                        break;
                }
                selectImg.setLayoutParams(params);

            }
        });
        // Posted to the radio group so the first check runs once the views are laid out. Before
        // that, the measured widths the listener uses would still be zero.
        radioGroup.post(new Runnable() {
            @Override
            public void run() {
                workRadio.setChecked(true);
                workRadio.invalidate();
            }
        });
        TextView tvContinue = (TextView) view.findViewById(R.id.tvContinue);
        TextView tvCancel = (TextView) view.findViewById(R.id.tvCancel);
        tvContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        titleTxt.setText("请选择你要替换的模式");
        dialog.setCancelText(getResources().getString(R.string.cancel));
        dialog.setConfirmText(getResources().getString(R.string.exit_sure));

        dialog.setConfirmListener(new CommonDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
            }
        });
        //添加监听事件
        dialog.setCancelListener(new CommonDialog.CancelListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        dialog.show(getSupportFragmentManager(), "");
    }

    /**
     * Only RESULT_OK results change anything; a cancelled screen leaves the rows untouched.
     * Request 10008 comes from the switch or curtain screen, 10009 from the air-conditioner
     * screen, and 10006 from the space screen, which falls to the final branch.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 10008) {
                // The settings screen returns its values as JSON text under string_key.
                String ruleList = data.getExtras().getString("string_key");
                List<SwitchMulDetailModel> list = new Gson().fromJson(ruleList, new TypeToken<List<SwitchMulDetailModel>>() {
                }.getType());
                Logger.log("ruleList = " + ruleList + ",");
                if (sceneType != SceneTypeEnum.CUSTOMETYPE) {
                    // Preset scenes pair the returned items with the equipment's rules by index,
                    // up to the shorter list. For example, 3 returned items and 2 rules update
                    // both rules and ignore the third item.
                    List<SceneAddRequestModel.TaskRule.ItemsBean> itemsBeans = ((SceneAddItemModel) sceneAdapter.getData().get(1)).getSceneEquipmentList().get(selectedPosition).getEquipmentItemRule();
                    for (int i = 0; i < list.size() && i < itemsBeans.size(); i++) {
                        SwitchMulDetailModel model = list.get(i);
                        SceneAddRequestModel.TaskRule.ItemsBean bean = itemsBeans.get(i);
                        bean.setItemCode(model.getItemCode());
                        bean.setValue(model.getValue());
                        bean.setCode(model.getItemCode());
                    }
                    Logger.log("ruleList = " + ruleList + "," + new Gson().toJson(itemsBeans));
                } else {
                    // 自定义
                    SceneAddItemModel.DeviceItemsBean bean = ((SceneAddItemModel) sceneAdapter.getData().get(1)).getDeviceItems().get(selectedPosition);
                    // 循环下
                    for (SceneAddItemModel.DeviceItemsBean.DeviceItemsSubBean subBean : bean.getItems()) {
                        for (SwitchMulDetailModel model : list) {
                            if (subBean.getItemCode().equals(model.getItemCode())) {
                                subBean.setValue(model.getValue());
                            }
                        }
                    }
                }
                sceneAdapter.notifyDataSetChanged();
            } else if (requestCode == 10009) {
                String ruleList = data.getExtras().getString("string_key");
                Logger.log("ruleList = " + ruleList + ",");
                List<SceneAddRequestModel.TaskRule.ItemsBean> list = new Gson().fromJson(ruleList, new TypeToken<List<SceneAddRequestModel.TaskRule.ItemsBean>>() {
                }.getType());
                if (sceneType != SceneTypeEnum.CUSTOMETYPE) {
                    // The rule list is refilled in place, so the equipment entry still holds the
                    // same list object and saveScene sends the new rules.
                    List<SceneAddRequestModel.TaskRule.ItemsBean> itemsBeans = ((SceneAddItemModel) sceneAdapter.getData().get(1)).getSceneEquipmentList().get(selectedPosition).getEquipmentItemRule();
                    itemsBeans.clear();
                    itemsBeans.addAll(list);
                } else {
                    // 自定义
                    SceneAddItemModel.DeviceItemsBean bean = ((SceneAddItemModel) sceneAdapter.getData().get(1)).getDeviceItems().get(selectedPosition);
                    // 循环下
                    for (SceneAddRequestModel.TaskRule.ItemsBean itemsBean : list) {
                        for (SceneAddItemModel.DeviceItemsBean.DeviceItemsSubBean subBean : bean.getItems()) {
                            if (itemsBean.getItemCode().equals(subBean.getItemCode())) {
                                subBean.setValue(itemsBean.getValue());
                            }
                        }
                    }
                }
                sceneAdapter.notifyDataSetChanged();
            } else if (requestCode == 10012) {
                // Replaces the first space model's children with the returned spaces, without
                // reloading any devices.
                List<SceneEnergizeSpaceModel.ChildrenBean> allLastSpaceList = (List<SceneEnergizeSpaceModel.ChildrenBean>) data.getExtras().getSerializable("serial_key");
                SceneAddModel modelItem = (SceneAddModel) sceneAdapter.getData().get(0);
                Logger.log("allLastSpaceList == " + new Gson().toJson(allLastSpaceList));
                modelItem.getSpaceModelList().get(0).setChildren(allLastSpaceList);
                sceneAdapter.notifyDataSetChanged();
            } else {
                // Handles the space screen's request 10006 from onAddCancel, as well as any other
                // request code.
                SceneAddModel modelItem = (SceneAddModel) sceneAdapter.getData().get(0);
                if (modelItem.getSpaceModelList() == null) {
                    modelItem.setSpaceModelList(new ArrayList<SceneEnergizeSpaceModel>());
                }
                List<SceneEnergizeSpaceModel.ChildrenBean> allLastSpaceList = (List<SceneEnergizeSpaceModel.ChildrenBean>) data.getExtras().getSerializable("serial_key");
                SceneAddModel sceneAddModel = (SceneAddModel) sceneAdapter.getData().get(0);
                if (sceneAddModel != null && sceneAddModel.getSpaceModelList() != null && sceneAddModel.getSpaceModelList().size() > 0) {
                    sceneAddModel.getSpaceModelList().get(0).setChildren(allLastSpaceList);
                }
                Logger.log("allLastSpaceList == " + new Gson().toJson(sceneAddModel.getSpaceModelList().get(0).getAllSpaceList()));
                sceneAdapter.notifyDataSetChanged();
                // For a custom scene, devices are looked up only for the first child of the first
                // returned space.
                if (sceneType == SceneTypeEnum.CUSTOMETYPE && allLastSpaceList.size() > 0) {
                    SceneEnergizeSpaceModel.ChildrenBean childrenBean = allLastSpaceList.get(0);
                    if (childrenBean.getChildren().size() > 0) {
                        // 查询设备
                        loadDeviceItems(childrenBean.getChildren().get(0));
                    }
                }
            }
        }

    }


    /**
     * Dispatches taps by view id: back closes the screen without saving, and the add button saves.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.addBtn:
                saveScene();
                break;
            case R.id.replaceTxt:
                showReplaceModeDialog(0);
                break;
        }
    }
}
