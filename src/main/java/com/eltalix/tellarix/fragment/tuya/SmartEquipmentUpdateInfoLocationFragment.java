/*
 * Lets the user bind one or more devices to a space of the current building. initParams reads the
 * building id from preferences and the device list from the arguments. initViewData loads the
 * building's floors and picks an icon from the first device's model code. The floor picker loads
 * that floor's spaces, the room picker sets selectedSpace, and submit sends one binding request
 * per device, shows a toast per response, and then posts two events on the default EventBus.
 * floors, spaces and selectedSpace are state shared between the click handlers and the network
 * callbacks.
 */
package com.eltalix.tellarix.fragment.tuya;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.fragment.BaseLazyFragment;
import com.eltalix.tellarix.model.EventBusModel;
import com.eltalix.tellarix.model.hard.MessageEvent;
import com.eltalix.tellarix.model.hard.SmartDeviceInfoModel;
import com.eltalix.tellarix.model.home.FloorSpaceModel;
import com.eltalix.tellarix.model.project.BuildFloorModel;

import app.api.core.ApiClient;
import app.dialog.timepicker.PickerDialogs;
import app.prefs.AppConstants;
import app.prefs.SpPreferences;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import lib.base.core.annotation.ContentView;
import lib.base.core.http.HttpSubscriber;
import lib.base.core.http.RequestHelper;
import lib.base.core.util.ToastUtils;

import net.talretra.framework.rx.request.CernoHttpCommonRequest;
import net.talretra.framework.rx.response.CernoHttpCommonResponse;

import org.greenrobot.eventbus.EventBus;

/**
 * 涂能设备更新信息--绑定位置
 *
 */
@ContentView(R.layout.fragment_smart_equipment_update_info_location)
public class SmartEquipmentUpdateInfoLocationFragment extends BaseLazyFragment implements View.OnClickListener {
    //模型类
    public ArrayList<SmartDeviceInfoModel> deviceList;

    //初始化view
    @BindView(R.id.submitBtn)
    public Button submitBtn;
    @BindView(R.id.iconImg)
    public ImageView iconImg;
    @BindView(R.id.deviceNameValueTxt)
    public TextView deviceNameValueTxt;
    /**
     * Plain TextViews used as picker triggers. Their text holds the chosen floor and room names,
     * and onClick reads floor_spinner's text to decide whether a floor has been picked.
     */
    @BindView(R.id.floor_spinner)
    public TextView floor_spinner;
    @BindView(R.id.room_spinner)
    public TextView room_spinner;
    /**
     * Empty until the floors response arrives, so a tap on the floor picker before then builds the
     * picker from an empty list.
     */
    public List<BuildFloorModel> floors = new ArrayList<>();
    /**
     * Spaces of the most recently requested floor. Reset to an empty list for each request and
     * replaced only by an OK response.
     */
    public List<FloorSpaceModel> spaces = new ArrayList<>();
    /**
     * Comes from preferences with default 0 when no id is stored, and is sent as buildingId in the
     * floors request.
     */
    public int buildingId;
    /**
     * Null until a room is picked, and again whenever a new floor's spaces are requested. Submit
     * refuses to run while it is null.
     */
    public FloorSpaceModel selectedSpace;

    /**
     * Sends buildingId in a request body and replaces floors with the returned list. The floor
     * picker reads floors when tapped, so taps after the response see the new list.
     */
    public final void loadBuildFloors() {
        CernoHttpCommonRequest request = new CernoHttpCommonRequest();
        request.put("buildingId", buildingId);
        RequestHelper.execute(ApiClient.getInstance().fetchBuildFloors(request.toRequestBody()), new HttpSubscriber<List<BuildFloorModel>>(this) {
            @Override
            public void onNext(List<BuildFloorModel> buildFloorModels) {
                super.onNext(buildFloorModels);
                floors = buildFloorModels;
            }
        });
    }

    /**
     * Loads the spaces of one floor. selectedSpace and spaces are cleared before the request, so a
     * space from the old floor is not submitted with the new floor.
     */
    public final void loadFloorSpaces(String floorId) {
        selectedSpace = null;
        spaces = new ArrayList<>();
        RequestHelper.execute(ApiClient.getInstance().fetchFloorSpaces(floorId), new HttpSubscriber<CernoHttpCommonResponse<List<FloorSpaceModel>>>(this) {
            @Override
            public void onNext(CernoHttpCommonResponse<List<FloorSpaceModel>> listCernoHttpCommonResponse) {
                super.onNext(listCernoHttpCommonResponse);
                // A response that is not OK leaves spaces as the empty list set above, and the
                // room picker then shows its no-spaces warning.
                if (listCernoHttpCommonResponse.isResponseOK()) {
                    spaces = listCernoHttpCommonResponse.getData();
                }
            }
        });
    }

    public final void bindDevicesToSpace(String spaceId) {
        // Builds one request per device, pairing the device's getDevId value under cim with the
        // same spaceId. For example, two devices give two requests.
        ArrayList<CernoHttpCommonRequest> reqs = new ArrayList<>();
        for (SmartDeviceInfoModel d : deviceList) {
            CernoHttpCommonRequest request1 = new CernoHttpCommonRequest();
            request1.put("cim", d.getDevId());
            request1.put("spaceId", spaceId);
            reqs.add(request1);
        }
        // flatMap subscribes to every request at once on the io scheduler, so responses and their
        // toasts can arrive in any order.
        Observable.fromIterable(reqs).flatMap(new Function<CernoHttpCommonRequest, ObservableSource<CernoHttpCommonResponse<String>>>() {
            @Override
            public ObservableSource<CernoHttpCommonResponse<String>> apply(CernoHttpCommonRequest request) throws Exception {
                return ApiClient.getInstance().fetchStringByBody5(request.toRequestBody());
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CernoHttpCommonResponse<String>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CernoHttpCommonResponse<String> listCernoHttpCommonResponse) {
                // Each response shows its own toast, so binding three devices shows three toasts.
                if (listCernoHttpCommonResponse.isResponseOK()) {
                    ToastUtils.success(getContext(), "绑定位置成功").show();
                } else {
                    ToastUtils.warning(getContext(), "绑定位置失败").show();
                }
            }

            @Override
            public void onError(Throwable e) {
                // An error from any request ends the whole stream: later responses are dropped and
                // onComplete never runs, so neither event is posted.
                ToastUtils.warning(getContext(), "绑定位置失败").show();
            }

            @Override
            public void onComplete() {
                // Runs only after every request has returned without an error, even if some
                // responses were not OK. It then posts MessageEvent code 7 and the EventBusModel
                // for 10035.
                MessageEvent event = new MessageEvent(7);
                EventBus.getDefault().post(event);
                EventBus.getDefault().post(EventBusModel.getInstance(10035));
            }
        });
    }

    @Override
    public void initParams() {
        super.initParams();
        buildingId = SpPreferences.getInstance().getInt(AppConstants.currentBuildingIdKey, 0);
        // Because of erasure, this cast checks only that the argument is an ArrayList. A wrong
        // element type surfaces later, where elements are used as SmartDeviceInfoModel.
        deviceList = (ArrayList<SmartDeviceInfoModel>) getArguments().getSerializable("serial_key");
    }


    @Override
    public void initEvents() {
        super.initEvents();
        submitBtn.setOnClickListener(this);
        floor_spinner.setOnClickListener(this);
        room_spinner.setOnClickListener(this);
    }

    @Override
    public void initViewData(Bundle savedInstanceState) {
        super.initViewData(savedInstanceState);
        // Floors are requested here, and the icon choice below runs without waiting for that
        // response.
        loadBuildFloors();
        if (deviceList != null && deviceList.size() > 0) {
            // Only the first device's model code picks the icon. An unrecognized code leaves
            // iconImg unchanged, and a null code makes this string switch throw
            // NullPointerException.
            switch (deviceList.get(0).getModelCode()) {
                case "TuyaAC":
                    iconImg.setImageResource(R.mipmap.ic_device_kt);
                    break;
                case "TuyaSMPS":
                    iconImg.setImageResource(R.mipmap.ic_device_kg);
                    break;
                case "TuyaBRI":
                    iconImg.setImageResource(R.mipmap.ic_device_bri);
                    break;
                case "TuyaTHS":
                    iconImg.setImageResource(R.mipmap.ic_device_wsd);
                    break;
                case "TuyaGateway":
                    iconImg.setImageResource(R.mipmap.ic_device_wg);
                    break;
                case "TuyaIRTHS":
                    iconImg.setImageResource(R.mipmap.ic_device_infrared);
                    break;
                case "TuyaSmartPlug":
                    iconImg.setImageResource(R.mipmap.ic_device_cz);
                    break;
                case "TuyaWSENS":
                    iconImg.setImageResource(R.mipmap.ic_device_sj);
                    break;
                case "TuyaMWRadar":
                    iconImg.setImageResource(R.mipmap.ic_device_rd);
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submitBtn:
                if (selectedSpace == null) {
                    ToastUtils.warning(getContext(), "请选择空间").show();
                    return;
                }
                // The id becomes a string by concatenation; an id of 42 is sent as "42".
                bindDevicesToSpace(selectedSpace.getId() + "");
                break;
            case R.id.floor_spinner:
                // Names are built from floors at tap time, in the same order, so the picker's
                // index selects the matching entry of floors. A null name shows as the text null.
                List<String> projectNames = new ArrayList<>();
                for (BuildFloorModel model : floors) {
                    projectNames.add(model.getName() + "");
                }
                PickerDialogs.showProjectPicker(getHostActivity(), projectNames, floor_spinner, (index) -> {
                    floor_spinner.setText(projectNames.get(index));
                    // The room text is cleared as soon as a floor is picked. selectedSpace and
                    // spaces are cleared when the new spaces are requested.
                    room_spinner.setText("");
                    loadFloorSpaces(floors.get(index).getId() + "");
                });
                break;
            case R.id.room_spinner:
                // An empty floor text means no floor is picked yet. This check comes first so the
                // user is asked for a floor before being told there are no spaces.
                if (TextUtils.isEmpty(floor_spinner.getText())) {
                    ToastUtils.warning(getContext(), "请选择楼层").show();
                    return;
                }
                // spaces is also empty while a floor's request is still in flight, because
                // loadFloorSpaces resets the list before sending.
                if (spaces.size() == 0) {
                    ToastUtils.warning(getContext(), "暂无空间").show();
                    return;
                }
                List<String> floorspaceNames = new ArrayList<>();
                for (FloorSpaceModel model : spaces) {
                    floorspaceNames.add(model.getName() + "");
                }
                // floorspaceNames was built from spaces in the same order just before the picker
                // opened, so index maps back to the matching space.
                PickerDialogs.showProjectPicker(getHostActivity(), floorspaceNames, room_spinner, (index) -> {
                    room_spinner.setText(floorspaceNames.get(index));
                    selectedSpace = spaces.get(index);
                });
                break;
        }
    }

}
