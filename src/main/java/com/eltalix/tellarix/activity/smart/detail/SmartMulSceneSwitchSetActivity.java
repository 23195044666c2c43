/*
 * Lets the user set on/off values for a number of switch circuits and returns them to the caller
 * as JSON. beforeSetContentView reads the circuit count, optional earlier statuses, device type
 * and scene type from the intent. It then builds one model per circuit, with item codes chosen by
 * scene type, copies the earlier values in by position, and hands the list to the adapter.
 * initView sets the title from the device type. Save serializes the adapter's data under
 * "string_key" and finishes with RESULT_OK, while back finishes without result data.
 */
package com.eltalix.tellarix.activity.smart.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.BaseActivity;
import com.eltalix.tellarix.enums.SceneTypeEnum;
import com.eltalix.tellarix.model.hard.SwitchMulDetailModel;

import app.ui.adapter.SmartSwitchDeviceAdapter;
import app.ui.adapter.SwitchMulDetailAdapter;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import lib.base.core.annotation.ContentView;
import lib.base.core.util.Logger;

import net.talretra.framework.rx.view.FeedRootRecyclerView;

@ContentView(R.layout.activity_smart_switch_scene_mul_set_layout)
public class SmartMulSceneSwitchSetActivity extends BaseActivity implements View.OnClickListener,
        SmartSwitchDeviceAdapter.DeviceSwitchListener {

    @BindView(R.id.backImg)
    public ImageView backImg;
    @BindView(R.id.floorRecyclerView)
    public FeedRootRecyclerView floorRecyclerView;
    @BindView(R.id.titleNameTxt)
    public TextView titleNameTxt;
    @BindView(R.id.saveBtn)
    public Button saveBtn;


    /**
     * One entry per circuit, in circuit order. The same list is passed to the adapter, and save
     * serializes the adapter's data.
     */
    public List<SwitchMulDetailModel> switchModels;

    public SwitchMulDetailAdapter adapter;
    /**
     * Never below 1 after beforeSetContentView; a missing or non-positive "int_key" becomes 1.
     */
    public int switchCount = 1;  //switch 回路数
    public SceneTypeEnum sceneType = SceneTypeEnum.MEETINGTYPE;
    /**
     * Selects the title in initView. It stays "SWC" unless the intent supplies
     * "equipment_type_key".
     */
    public String equipmentType;
    /**
     * After filtering, holds only the entries whose item code contains "switch".
     */
    public List<SwitchMulDetailModel> initialStatusList; //初始化状态


    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();

        equipmentType = "SWC";

        // The intent must carry extras, because getInt is called on them unconditionally.
        Bundle bundle = getIntent().getExtras();
        switchCount = bundle.getInt("int_key");
        if (bundle.containsKey("equipment_status_list")) {
            initialStatusList = (List<SwitchMulDetailModel>) bundle.getSerializable("equipment_status_list");
            Iterator<SwitchMulDetailModel> iterator = initialStatusList.iterator();
            while (iterator.hasNext()) { //过滤数据，只保留switch内容
                SwitchMulDetailModel switchMulDetailModel = iterator.next();
                // The match is a case-sensitive substring test: "STswitch1" is kept, while
                // "Switch" is dropped. Iterator.remove allows dropping entries while the list is
                // being walked.
                if (!switchMulDetailModel.getItemCode().contains("switch")) {
                    iterator.remove();
                }
            }
            Logger.log("intent  === " + new Gson().toJson(initialStatusList));
        }
        if (bundle.containsKey("equipment_type_key")) {
            equipmentType = bundle.getString("equipment_type_key");
        }

        if (bundle.containsKey("enum_key")) {
            // A missing "enum_key" keeps MEETINGTYPE.
            sceneType = (SceneTypeEnum) bundle.getSerializable("enum_key");
        }


        // Example: an "int_key" of 0, or no key at all, gives 0 here, so exactly one circuit is
        // built.
        switchCount = switchCount <= 0 ? 1 : switchCount;
        Logger.log("intent ==  " + bundle);
        switchModels = new ArrayList<>();
        for (int i = 0; i < switchCount; i++) {
            SwitchMulDetailModel switchMulDetailModel = new SwitchMulDetailModel();
            // Custom scenes number the codes STswitch1, STswitch2 and so on; every other scene
            // type gives all circuits the same code, STswitch.
            if (sceneType == SceneTypeEnum.CUSTOMETYPE) {
                switchMulDetailModel.setItemCode("STswitch" + (i + 1));
            } else {
                switchMulDetailModel.setItemCode("STswitch");
            }
            switchModels.add(switchMulDetailModel);
        }

        // Values are copied by position: filtered entry i sets circuit i, so the filtered list
        // needs at least switchCount entries. Without an earlier list, the values stay unset.
        if (initialStatusList != null && initialStatusList.size() > 0) {
            for (int i = 0; i < switchCount; i++) {
                switchModels.get(i).setValue(initialStatusList.get(i).getValue());
            }
        }
        Logger.log("intent ==  " + new Gson().toJson(initialStatusList) + "," + new Gson().toJson(switchModels));

        adapter = new SwitchMulDetailAdapter(R.layout.item_smart_switch_mul_layout, switchModels);
    }

    @Override
    public void initData() {
        super.initData();
        backImg.setOnClickListener(this);
        saveBtn.setOnClickListener(this);
    }

    @Override
    public void initView() {
        super.initView();
        // Set provisionally; it is overwritten below once the type has been checked.
        titleNameTxt.setText(getResources().getString(R.string.smart_switch));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        floorRecyclerView.setLayoutManager(linearLayoutManager);
        floorRecyclerView.setAdapter(adapter);

        String title = getResources().getString(R.string.smart_switch);

        // A type other than the four listed keeps the generic switch title. equipmentType must be
        // non-null here, because a switch on a null String throws NullPointerException.
        switch (equipmentType) {
            case "PRO": //投影
                title = getResources().getString(R.string.smart_projecter_control);
                break;
            case "SWC": //开关
                title = getResources().getString(R.string.smart_switch);

                break;
            case "AC": //空调
                title = getResources().getString(R.string.air_conditioner);

                break;
            case "CUR": //窗帘
                title = getResources().getString(R.string.smart_curtain);

                break;
        }

        titleNameTxt.setText(title);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backImg:
                finish();
                break;
            case R.id.saveBtn:
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The caller receives a JSON array of the adapter's models under "string_key", in
                // circuit order.
                List<SwitchMulDetailModel> statuses = adapter.getData();
                String json = new Gson().toJson(statuses);
                Logger.log("result =-=-=-=-=-=-=-=- " + json);
                bundle.putString("string_key", json);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public void onSwitchChanged(int position) {

    }
}
