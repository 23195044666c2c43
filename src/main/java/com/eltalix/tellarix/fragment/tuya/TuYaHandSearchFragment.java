/*
 * Shows a two-column grid of hard-coded device categories and their models, lets the user filter
 * it by category, and starts a pairing screen for the tapped model. initParams builds the
 * catalogue, creates both adapters and requests the gateway list. initViewData attaches the grid
 * and fills it, and initEvents wires the clicks. A grid tap stores selectedModel and either opens
 * a Wi-Fi activity (connect type 1) or a bottom dialog of gateways (type 2); picking a gateway
 * sets the parent device id on that model and launches a reset activity. Any RESULT_OK coming back
 * closes the host activity with RESULT_OK.
 */
package com.eltalix.tellarix.fragment.tuya;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.tuya.SmartResetConditionSocketActivity;
import com.eltalix.tellarix.activity.tuya.SmartResetGateWayActivity;
import com.eltalix.tellarix.activity.tuya.TuyaWifiInitActivity;
import com.eltalix.tellarix.activity.tuya.TuyaWifiSettingActivity;
import com.eltalix.tellarix.fragment.BaseLazyFragment;
import com.eltalix.tellarix.model.hard.ProjectSubjectModel;
import com.eltalix.tellarix.model.hard.SmartHardHandAddModel;
import com.eltalix.tellarix.model.hard.SmartHardHandAddModel.ModelsBean;

import app.api.core.ApiClient;
import app.prefs.AppConstants;
import app.ui.adapter.SmartHardHandAddAdapter;
import app.ui.adapter.SubjectAdapter;
import app.ui.widget.BottomChoiceDialog;
import app.dialog.timepicker.CommonUtil;
import app.dialog.timepicker.OnIndexChangedListener;
import app.dialog.timepicker.PickerDialogs;
import app.dialog.timepicker.SpanSizeProvider;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.common.collect.Lists;

import lib.base.core.annotation.ContentView;
import lib.base.core.http.HttpSubscriber;
import lib.base.core.http.RequestHelper;
import lib.base.core.util.WifiConnectionUtils;

import java.util.ArrayList;
import java.util.List;

import net.talretra.framework.rx.request.CernoHttpCommonRequest;
import net.talretra.framework.rx.response.CernoHttpCommonResponse;
import net.talretra.framework.rx.view.FeedRootRecyclerView;

@ContentView(R.layout.fragment_tuya_hand_search)
public class TuYaHandSearchFragment extends BaseLazyFragment implements View.OnClickListener {

    @BindView(R.id.allEquipmentTxt)
    public TextView allEquipmentTxt;
    @BindView(R.id.feetRecyclerView)
    public FeedRootRecyclerView feetRecyclerView;
    @BindView(R.id.noDataTxt)
    public TextView noDataTxt;

    /**
     * Holds one flat list in which each category header is followed by its own models; the grid's
     * span lookup and click handler both index into it.
     */
    public SmartHardHandAddAdapter equipmentAdapter;
    public BottomChoiceDialog<ProjectSubjectModel> gatewayPicker;
    public SubjectAdapter gatewayAdapter;
    /**
     * Set by a grid tap on a model and read later by the gateway click; it is null until a model
     * has been tapped.
     */
    public SmartHardHandAddModel.ModelsBean selectedModel;
    /**
     * Starts as the same list given to gatewayAdapter; a successful response replaces it and the
     * adapter is refilled from it, so dialog positions index this list.
     */
    public List<ProjectSubjectModel> projectSubjects = new ArrayList<>();

    /**
     * Index 0 is the all-devices entry and index i maps to deviceTypes.get(i - 1); onClick depends
     * on this offset.
     */
    public List<String> typeNames;
    public List<SmartHardHandAddModel> deviceTypes;


    /**
     * Rebuilds both lists from scratch with four categories holding 1, 2, 2 and 5 models, so
     * typeNames ends with 5 entries and deviceTypes with 4.
     */
    public final void loadDeviceTypes() {
        typeNames = new ArrayList<>();
        typeNames.add("全部设备");
        deviceTypes = new ArrayList<>();

        // The same connection list instance is shared by every model of that kind.
        List<String> conns_wifi = Lists.newArrayList("wifi");
        List<String> conns_zig = Lists.newArrayList("zigbee");

        //插座
        SmartHardHandAddModel model = new SmartHardHandAddModel();
        model.setDeviceTypeCode("0001");
        model.setDeviceTypeName("智能插座");
        model.setType(0);
        model.setModels(Lists.newArrayList(
                new ModelsBean("智能单插Wifi", "SmartPlug", conns_wifi, false)
        ));
        deviceTypes.add(model);
        typeNames.add(model.getDeviceTypeName());

        //开关
        model = new SmartHardHandAddModel();
        model.setDeviceTypeCode("0002");
        model.setDeviceTypeName("开关");
        model.setType(0);
        List<ModelsBean> models = new ArrayList<>();
        models.add(new ModelsBean("智能开关(Zigbee)", "SWC", conns_zig, false));
        models.add(new ModelsBean("情景面板(Zigbee)", "SCP", conns_zig, false));
        model.setModels(models);
        deviceTypes.add(model);
        typeNames.add(model.getDeviceTypeName());

        //网关中控
        model = new SmartHardHandAddModel();
        model.setDeviceTypeCode("0003");
        model.setDeviceTypeName("网关中控");
        model.setType(0);
        models = new ArrayList<>();
        models.add(new ModelsBean("无线网关(Wifi)", "Gateway", conns_wifi, false));
        models.add(new ModelsBean("VRV\n空调网关(Zigbee)", "AC", conns_zig, false));
        model.setModels(models);
        deviceTypes.add(model);
        typeNames.add(model.getDeviceTypeName());

        //安防传感
        model = new SmartHardHandAddModel();
        model.setDeviceTypeCode("0004");
        model.setDeviceTypeName("安防传感");
        model.setType(0);
        models = new ArrayList<>();
        models.add(new ModelsBean("人体红外传感器-\n温湿度(Wifi)", "PIR", conns_wifi, true));
        models.add(new ModelsBean("人体存在传感器-\n微波雷达(Zigbee)", "hps", conns_zig, false));
        models.add(new ModelsBean("无线\n温湿度\n传感器\n(Zigbee)", "THS", conns_zig, true));
        models.add(new ModelsBean("水浸\n传感器\n(Zigbee)", "WSENS", conns_zig, true));
        models.add(new ModelsBean("亮度\n传感器\n(Zigbee)", "BRI", conns_zig, false));
        model.setModels(models);
        deviceTypes.add(model);
        typeNames.add(model.getDeviceTypeName());
    }


    /**
     * Asks the server for gateway subjects of model code TuyaGateway, including item info, in the
     * current project. When AppConstants.emptyText is empty it returns before sending, leaving the
     * dialog list unchanged.
     */
    public final void requestGateways() {
        CernoHttpCommonRequest request = new CernoHttpCommonRequest();
        request.put("modelCode", "TuyaGateway");
        request.put("needItemInfo", true);
        if (TextUtils.isEmpty(AppConstants.emptyText)) return;
        request.put("projectNo", AppConstants.emptyText);
        RequestHelper.subscribe(ApiClient.getInstance().fetchProjectSubjects(request.toRequestBody()), new HttpSubscriber<CernoHttpCommonResponse<List<ProjectSubjectModel>>>(this) {
            @Override
            public void onNext(CernoHttpCommonResponse<List<ProjectSubjectModel>> cernoHttpCommonResponse) {
                super.onNext(cernoHttpCommonResponse);
                // Only a successful response replaces the list; on failure the previous entries
                // stay.
                if (cernoHttpCommonResponse.isResponseOK()) {
                    projectSubjects = cernoHttpCommonResponse.getData();
                    // Cleared and refilled in place so the adapter keeps its own list object.
                    gatewayAdapter.getData().clear();
                    gatewayAdapter.getData().addAll(projectSubjects);
                    gatewayAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Built on first use and reused afterwards; it wraps gatewayAdapter, so it must not be called
     * before initParams has created that adapter.
     */
    public final BottomChoiceDialog<ProjectSubjectModel> getGatewayPicker() {
        if (gatewayPicker == null) {
            BottomChoiceDialog.Builder<ProjectSubjectModel> builder = new BottomChoiceDialog.Builder<>();
            builder.setContext(getHostActivity());
            builder.setTitle("请选择要加入的网关");
            builder.setTitleColor(getResources().getColor(R.color.white));
            builder.setHeight(220);
            builder.setAdapter(gatewayAdapter);
            gatewayPicker = builder.build();
        }
        return gatewayPicker;
    }

    @Override
    public void initParams() {
        super.initParams();
        loadDeviceTypes();
        List<MultiItemEntity> dataList = new ArrayList<>();
        equipmentAdapter = new SmartHardHandAddAdapter(dataList);
        gatewayAdapter = new SubjectAdapter(R.layout.custom_gateway_item, projectSubjects);
        // Marks the tapped gateway, closes the dialog, links selectedModel to that gateway and
        // starts pairing with request code 10028. A model whose device type code is AC opens the
        // gateway reset activity; all others open the socket reset activity.
        gatewayAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (gatewayAdapter.getSelectedPosition() != position) {
                gatewayAdapter.setSelectedPosition(position);
            }
            if (getGatewayPicker().isShowing()) {
                getGatewayPicker().dismiss();
            }
            // Drops the first character of the gateway's cim, e.g. "G0042" gives "0042"; an empty
            // or null cim makes this throw.
            selectedModel.setParentDeviceId(projectSubjects.get(position).getCim().substring(1));
            //进入入网模式
            Intent intent = new Intent(getHostActivity(), SmartResetConditionSocketActivity.class);
            if (selectedModel.getDeviceTypeCode().equals("AC")) {
                intent = new Intent(getHostActivity(), SmartResetGateWayActivity.class);
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("serial_smart_device_info", selectedModel);
            intent.putExtras(bundle);
            startActivityForResult(intent, 10028);
        });
        // Runs after gatewayAdapter exists, since the response handler writes into it.
        requestGateways();
    }


    @Override
    public void initEvents() {
        super.initEvents();
        allEquipmentTxt.setOnClickListener(this);
        // Taps on category headers do nothing, because only ModelsBean items pass the check below.
        // If location services are off, the location settings page is opened and the tap ends.
        equipmentAdapter.setOnItemClickListener((adapter, view, position) -> {
            //判断定位权限是否开启
            if (!CommonUtil.isLocationEnabled(getHostActivity())) {
                WifiConnectionUtils.openLocationSettings(getContext());
                return;
            }
            MultiItemEntity provider = equipmentAdapter.getItem(position);
            if (provider instanceof SmartHardHandAddModel.ModelsBean) {
                selectedModel = (SmartHardHandAddModel.ModelsBean) provider;

                //判断如果是WiFi设备的话，上来就去判断是否有授权回路，否则，不管有没有权限开启,授权权限通道就不要了，直接就加入
                if (!CommonUtil.hasLocationPermission(getHostActivity()) || !WifiConnectionUtils.isWifiConnected(getHostActivity()) || !CommonUtil.isLocationEnabled(getHostActivity())) {
                    if (selectedModel.getDeviceConnectType()==1) {
                        //去请求权限
                        Intent intent = new Intent(getHostActivity(), TuyaWifiSettingActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("serial_smart_device_info", selectedModel);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        return;
                    }
                }
                // Connect type 1 starts Wi-Fi init with request code 10027, type 2 opens the
                // gateway picker, and any other value does nothing.
                if (selectedModel.getDeviceConnectType() == 1) {
                    //wifi模式
                    Intent intent = new Intent(getHostActivity(), TuyaWifiInitActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("serial_smart_device_info", selectedModel);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 10027);
                } else if (selectedModel.getDeviceConnectType() == 2) {
                    //子设备
                    if (getGatewayPicker().isShowing()) {
                        getGatewayPicker().dismiss();
                    }
                    // Clears the previous highlight so no gateway appears chosen when the dialog
                    // opens.
                    gatewayAdapter.setSelectedPosition(-1);
                    getGatewayPicker().show();
                }
            }
        });
    }

    @Override
    public void initViewData(Bundle savedInstanceState) {
        super.initViewData(savedInstanceState);
        GridLayoutManager layoutManager = new GridLayoutManager(getHostActivity(), 2);
        feetRecyclerView.setLayoutManager(layoutManager);
        feetRecyclerView.setAdapter(equipmentAdapter);
        // Each item's span comes from itself, so every entry in the list must implement
        // SpanSizeProvider or this cast throws.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                return ((SpanSizeProvider) equipmentAdapter.getData().get(i)).getSpanSize();
            }
        });
        // Fills the list once here; it relies on deviceTypes already being built by initParams.
        populateAdapter();
    }

    /**
     * Appends every header followed by its models, 4 headers plus 10 models giving 14 items,
     * without clearing first; callers must clear the list before calling, or entries repeat.
     */
    public final void populateAdapter() {
        for (SmartHardHandAddModel item : deviceTypes) {
            equipmentAdapter.getData().add(item);
            equipmentAdapter.getData().addAll(item.getModels());
        }
        equipmentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK, whether from request 10027 or 10028, finishes the host with RESULT_OK.
        if (resultCode == Activity.RESULT_OK) {
            getHostActivity().setResult(Activity.RESULT_OK);
            getHostActivity().finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.allEquipmentTxt:
                // The chosen index follows typeNames: index 0 restores the full list, and for
                // example index 2 shows deviceTypes.get(1), its header and its 2 models.
                PickerDialogs.showProjectPicker(getHostActivity(), typeNames, allEquipmentTxt, new OnIndexChangedListener() {
                    @Override
                    public void onIndexChanged(int index) {
                        // Cleared before both branches so the list is never appended to twice.
                        equipmentAdapter.getData().clear();
                        if (index == 0) {
                            refreshEquipmentList(TuYaHandSearchFragment.this);
                        } else {
                            equipmentAdapter.getData().add(deviceTypes.get(index - 1));
                            equipmentAdapter.getData().addAll(deviceTypes.get(index - 1).getModels());
                            equipmentAdapter.notifyDataSetChanged();
                        }
                    }
                });
                break;
        }
    }


    /**
     * Refills the cleared list with all categories; it is static, so the fragment is passed in
     * explicitly.
     */
    public static void refreshEquipmentList(TuYaHandSearchFragment context) {
        context.populateAdapter();
    }

}
