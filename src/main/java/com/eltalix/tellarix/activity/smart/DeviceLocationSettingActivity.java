/*
 * Lets the user move one smart device to another floor and space of the current building, and
 * saves that choice on the server. The device arrives as a serializable extra, and its current
 * floor and space names fill the two picker labels. Two requests then load the building's floors
 * and the spaces of the device's floor. Picking a floor reloads that floor's spaces, and picking a
 * space sets selectedSpaceId, which the submit button sends with the device's cim. On success the
 * activity posts an event bus message, returns the chosen floor and space names as its result and
 * closes.
 */
package com.eltalix.tellarix.activity.smart;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.BaseActivity;
import com.eltalix.tellarix.model.EventBusModel;
import com.eltalix.tellarix.model.home.FloorSpaceModel;
import com.eltalix.tellarix.model.project.BuildFloorModel;
import com.eltalix.tellarix.model.smart.SmartHardEquipmentDetailModel;

import app.api.core.ApiClient;
import app.dialog.timepicker.PickerDialogs;
import app.prefs.AppConstants;
import app.prefs.SpPreferences;

import java.util.ArrayList;
import java.util.List;

import lib.base.core.annotation.ContentView;
import lib.base.core.http.HttpSubscriber;
import lib.base.core.http.RequestHelper;
import lib.base.core.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import net.talretra.framework.rx.request.CernoHttpCommonRequest;
import net.talretra.framework.rx.response.CernoHttpCommonResponse;
import net.talretra.framework.rx.view.TitleManager;

import org.greenrobot.eventbus.ThreadMode;

@ContentView(R.layout.activity_device_location_setting)
public class DeviceLocationSettingActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.submitBtn)
    public Button       submitBtn;
    @BindView(R.id.iconImg)
    public ImageView    iconImg;
    @BindView(R.id.deviceNameValueTxt)
    public TextView     deviceNameValueTxt;
    @BindView(R.id.floor_spinner)
    public TextView     floor_spinner;
    @BindView(R.id.room_spinner)
    public TextView     room_spinner;
    /**
     * Read from preferences before the layout is set; it is 0 when no building id has been stored.
     */
    public int buildingId;

    /**
     * Device being edited, taken from the launching intent's "serial_key" extra; it stays null
     * when the intent carries no extras.
     */
    public SmartHardEquipmentDetailModel selectedDevice;

    /**
     * Floors of the building in server order. onClick relies on this order, so a picker position
     * indexes the same floor here.
     */
    public List<BuildFloorModel> buildFloors                     = new ArrayList<BuildFloorModel>();

    /**
     * Spaces of the floor last loaded by loadFloorSpaces, in the same order as the room picker's
     * list.
     */
    public List<FloorSpaceModel>               floorSpaces                   = new ArrayList<FloorSpaceModel>();
    /**
     * Id of the space to submit, kept as text; an empty or null value blocks submission.
     */
    public String selectedSpaceId;

    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();
        // 注册事件总线
        EventBus.getDefault().register(this);
        buildingId = SpPreferences.getInstance().getInt(AppConstants.currentBuildingIdKey, 0);
        if (this.getIntent().getExtras() != null) {
            selectedDevice = (SmartHardEquipmentDetailModel) this.getIntent().getExtras().getSerializable("serial_key");
        }
    }

    @Override
    public TitleManager.Builder applyTitleStyle(TitleManager.Builder builder){
        super.applyTitleStyle(builder);
        return builder;
    }

    /**
     * 初始化点击监听
     */
    @Override
    public void initData() {
        super.initData();
        submitBtn.setOnClickListener(this);
        floor_spinner.setOnClickListener(this);
        room_spinner.setOnClickListener(this);
    }

    @Override
    public void initView() {
        super.initView();

        if (selectedDevice != null) {
            // Chooses the icon by category code; a code not listed here leaves whatever image the
            // layout set.
            switch (selectedDevice.getCategoryCode()) {
                        case "IRTHS":
                            iconImg.setImageResource(R.mipmap.ic_device_infrared);
                            break;
                        case "THS":
                            iconImg.setImageResource(R.mipmap.ic_device_wsd);
                            break;
                        case "BRI":
                            iconImg.setImageResource(R.mipmap.ic_device_bri);
                            break;
                        case "MicroWaveRadar":
                            iconImg.setImageResource(R.mipmap.ic_device_rd);
                            break;
                        case "SWC":
                            iconImg.setImageResource(R.mipmap.ic_device_kg);
                            break;
                        case "WSENS":
                            iconImg.setImageResource(R.mipmap.ic_device_sj);
                            break;
                        case "AC":
                            iconImg.setImageResource(R.mipmap.ic_device_kt);
                            break;
                        case "SmartPlug":
                            iconImg.setImageResource(R.mipmap.ic_device_cz);
                            break;
                        case "Gateway":
                            iconImg.setImageResource(R.mipmap.ic_device_wg);
                            break;
                        default:
                            break;
                    }

            floor_spinner.setText(selectedDevice.getFloorName());
            room_spinner.setText(selectedDevice.getSpaceName());
            String buildFloorId = selectedDevice.getFloorId() + "";
            // Starts as the device's current space, but loadFloorSpaces recomputes it from the
            // room label once the spaces arrive.
            selectedSpaceId = selectedDevice.getSpaceId()+"";
        }
        // Floors are fetched for the floor picker, and the spaces of the device's own floor for
        // the room picker.
        loadBuildings();
        loadFloorSpaces(selectedDevice.getFloorId()+"");
    }

    /**
     * Fetches all floors of buildingId and replaces buildFloors with the server list when it
     * arrives; the screen does not change until the floor picker is opened.
     */
    public final void loadBuildings() {
        CernoHttpCommonRequest request = new CernoHttpCommonRequest();
        request.put("buildingId", buildingId);
        RequestHelper.subscribe(ApiClient.getInstance().fetchBuildFloors(request.toRequestBody()), new HttpSubscriber<List<BuildFloorModel>>(this) {
            @Override
            public void onNext(List<BuildFloorModel> buildFloors) {
                super.onNext(buildFloors);
                DeviceLocationSettingActivity.this.buildFloors = buildFloors;
            }
        });
    }

    /**
     * Fetches the spaces of the floor with this id and replaces floorSpaces when the response
     * reports success. selectedSpaceId is cleared first, then set to the id of a space whose name
     * matches the room label. With duplicate names the last match wins, and with no match the id
     * stays empty.
     */
    public final void loadFloorSpaces(String id) {
        RequestHelper.subscribe(ApiClient.getInstance().fetchFloorSpaces(id), new HttpSubscriber<CernoHttpCommonResponse<List<FloorSpaceModel>>>(DeviceLocationSettingActivity.this) {
            @Override
            public void onNext(CernoHttpCommonResponse<List<FloorSpaceModel>> floorSpaceModel) {
                super.onNext(floorSpaceModel);
                // A failed response leaves both floorSpaces and selectedSpaceId as they were.
                if (floorSpaceModel.isResponseOK()) {
                    selectedSpaceId = "";
                    DeviceLocationSettingActivity.this.floorSpaces = floorSpaceModel.getData();
                    for (FloorSpaceModel floorSpaceModel1 : floorSpaces) {
                        if (floorSpaceModel1.getName().equals(room_spinner.getText())) {
                            selectedSpaceId = floorSpaceModel1.getId() + "";
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.floor_spinner:
                // Names are built in buildFloors order, so the picked position indexes both floors
                // and buildFloors; for example pos 2 shows the third name and loads spaces for
                // buildFloors.get(2).
                List<String> floors = new ArrayList<>();
                for (BuildFloorModel buildingFloor : buildFloors) {
                    floors.add(buildingFloor.getName() + "");
                }
                PickerDialogs.showProjectPicker(this, floors, floor_spinner, pos -> {
                    floor_spinner.setText(floors.get(pos));
                    // The room label keeps its old text, so loadFloorSpaces re-selects it only
                    // when the new floor has a space with that name. Otherwise selectedSpaceId
                    // becomes empty and submit asks for a space.
                    loadFloorSpaces(buildFloors.get(pos).getId() + "");
                });
                break;
            case R.id.room_spinner:
                // Picking a room needs a floor label first, then a non-empty space list; an empty
                // list means either a floor with no spaces or a space load that has not yet
                // succeeded.
                if (TextUtils.isEmpty(floor_spinner.getText())) {
                    ToastUtils.warning(this, "请选择楼层").show();
                    return;
                }
                if (floorSpaces.size() == 0) {
                    ToastUtils.warning(this, "暂无空间").show();
                    return;
                }
                // Same positional pairing as the floor list: pos indexes both list and
                // floorSpaces.
                List<String> list = new ArrayList<>();
                for (FloorSpaceModel floorSpaceModel : floorSpaces) {
                    list.add(floorSpaceModel.getName() + "");
                }
                PickerDialogs.showProjectPicker(this, list, room_spinner, pos -> {
                    room_spinner.setText(list.get(pos));
                    selectedSpaceId = floorSpaces.get(pos).getId() + "";
                });
                break;
            case R.id.submitBtn:
                // Submission is blocked while no space id is set, which happens after a floor
                // change whose spaces have no name matching the room label.
                if (TextUtils.isEmpty(selectedSpaceId)) {
                    ToastUtils.warning(this, "请选择空间").show();
                    return;
                }
                submitLocation(selectedSpaceId);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 注销事件总线
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventBusModel event) {
    }



    /**
     * Sends the device's cim and the chosen space id to the server. Only a successful response
     * posts event code 10036, puts the floor and space label texts into the launching intent as
     * "floor" and "space", sets RESULT_OK and finishes. A failed response keeps the screen open
     * with the selection intact.
     */
    public final void submitLocation(String spaceId) {
        CernoHttpCommonRequest request = new CernoHttpCommonRequest();
        request.put("cim", selectedDevice.getCim());
        request.put("spaceId", spaceId);
        RequestHelper.subscribe(ApiClient.getInstance().fetchStringByBody5(request.toRequestBody()), new HttpSubscriber<CernoHttpCommonResponse<String>>(DeviceLocationSettingActivity.this) {
            @Override
            public void onNext(CernoHttpCommonResponse<String> response) {
                super.onNext(response);
                if (response.isResponseOK()) {
                    ToastUtils.success(getContext(), "修改位置成功").show();
                    EventBus.getDefault().post(EventBusModel.getInstance(10036));
                    // Reuses the launching intent, so the result still carries the original
                    // "serial_key" extra as well.
                    Intent intent = getIntent();
                    intent.putExtra("floor", floor_spinner.getText().toString());
                    intent.putExtra("space", room_spinner.getText().toString());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });
    }
}
