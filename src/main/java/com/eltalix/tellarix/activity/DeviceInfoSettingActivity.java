/*
 * Shows the settings screen for one smart device and carries out its actions. beforeSetContentView
 * reads the device model from the "serial_key" extra, and initView fills the name and location
 * rows from it. onClick sends each row somewhere different. Renaming goes through showEditDialog
 * and then updateDeviceName. The location row opens DeviceLocationSettingActivity with request
 * code 10004, which onActivityResult later matches. The info row opens DeviceInfoShowActivity.
 * Delete asks for confirmation and then runs deleteDevice. The extra must be present, because
 * initView and every action dereference device.
 */
package com.eltalix.tellarix.activity;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.smart.DeviceLocationSettingActivity;
import com.eltalix.tellarix.fragment.CommonDialog;
import com.eltalix.tellarix.model.hard.UpdateSubjectNameModel;
import com.eltalix.tellarix.model.smart.SmartHardEquipmentDetailModel;
import com.eltalix.tellarix.widget.waterView.LinearViewDrawable;

import java.util.ArrayList;
import java.util.List;

import app.api.core.ApiClient;
import app.prefs.AppConstants;
import app.contract.NameInputListener;

import lib.base.core.annotation.ContentView;
import lib.base.core.http.HttpSubscriber;
import lib.base.core.http.RequestHelper;
import lib.base.core.view.dialog.ConfirmCallback;
import lib.base.core.util.ToastUtils;

import net.talretra.framework.rx.request.CernoHttpCommonRequest;
import net.talretra.framework.rx.response.CernoHttpCommonResponse;
import net.talretra.framework.rx.view.TitleManager;

import org.json.JSONArray;
import org.json.JSONException;

@ContentView(R.layout.activity_device_info_setting)
public class DeviceInfoSettingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Obtained before the layout is set; it is used only when a delete is confirmed.
     */
    public Vibrator vibrator;
    /**
     * The device being edited, shared by every action here and passed on unchanged to both child
     * screens. It stays null if the intent has no extras.
     */
    public SmartHardEquipmentDetailModel device;

    @BindView(R.id.ll_device_name)
    public LinearViewDrawable ll_device_name;

    @BindView(R.id.ll_device_info)
    public LinearViewDrawable ll_device_info;

    @BindView(R.id.ll_device_address)
    public LinearViewDrawable ll_device_address;

    @BindView(R.id.ll_device_qna)
    public LinearViewDrawable ll_device_qna;

    @BindView(R.id.rl_delete)
    public ShapeRelativeLayout rl_delete;
    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();
        vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        if (getIntent().getExtras() != null) {
            device = (SmartHardEquipmentDetailModel) getIntent().getExtras().getSerializable("serial_key");
        }
    }

    @Override
    public TitleManager.Builder applyTitleStyle(TitleManager.Builder builder) {
        builder.setTitle("设置");
        return builder;
    }

    @Override
    public void initData() {
        super.initData();

        ll_device_name.setOnClickListener(this);
        ll_device_address.setOnClickListener(this);
        ll_device_qna.setOnClickListener(this);
        ll_device_info.setOnClickListener(this);
        rl_delete.setOnClickListener(this);
    }

    @Override
    public void initView() {
        super.initView();
        ll_device_name.setTv_right(device.getCimName());
        // Floor and space names are joined with one space. For example, "3F" and "Room A" show "3F
        // Room A". Because this is string concatenation, a null name appears as the text "null".
        ll_device_address.setTv_right(device.getFloorName() + " " + device.getSpaceName());
    }


    /**
     * Sends the new name together with the device's cim. Only an OK response updates the visible
     * row. The device model is not changed, so a later rename dialog is prefilled with the name
     * from when the screen opened.
     */
    public final void updateDeviceName(final String cimName) {
        CernoHttpCommonRequest request = new CernoHttpCommonRequest();
        request.put("devId", device.getCim());
        request.put("deviceName", cimName);
        request.put("projectNo", AppConstants.emptyText);

        RequestHelper.subscribe(ApiClient.getInstance().fetchUpdateSubjectName(request.toRequestBody()), new HttpSubscriber<CernoHttpCommonResponse<UpdateSubjectNameModel>>(this) {
            @Override
            public void onNext(CernoHttpCommonResponse<UpdateSubjectNameModel> response) {
                super.onNext(response);
                if (response.isResponseOK()) {
                    // Uses the captured argument rather than anything in the response, so the row
                    // shows exactly what was sent.
                    ll_device_name.setTv_right(cimName);
                }
            }
        });
    }

    /**
     * Builds a body with two single-element arrays: the device's category code under "deviceType"
     * and its cim under "subjectCimList". The request is then posted. A failed response leaves the
     * screen open.
     */
    public final void deleteDevice() {

        CernoHttpCommonRequest request = new CernoHttpCommonRequest();
        request.put("projectNo", AppConstants.emptyText);
        List<String> productIds = new ArrayList<>();
        productIds.add(device.getCategoryCode());
        try {
            // The list's elements are copied into a JSONArray as strings. If that throws, this
            // key is skipped and the request still goes out without it.
            request.put("deviceType", new JSONArray(productIds.toArray()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        List<String> deviceIds = new ArrayList<>();
        deviceIds.add(device.getCim());
        try {
            request.put("subjectCimList", new JSONArray(deviceIds.toArray()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestHelper.subscribe(ApiClient.getInstance().fetchObjectByBody3(request.toRequestBody()), new HttpSubscriber<CernoHttpCommonResponse<Object>>(this) {
            @Override
            public void onNext(CernoHttpCommonResponse<Object> response) {
                super.onNext(response);
                if (response.isResponseOK()) {
                    ToastUtils.makeText(DeviceInfoSettingActivity.this, "删除成功").show();
                    // Broadcasts true on "delete_device" before finishing, so observers elsewhere
                    // learn of the removal after this screen is gone.
                    LiveEventBus.get("delete_device").post(true);
                    finish();
                }
            }
        });

    }

    /*
     * 编辑弹窗
     * @param title
     * @param editListener
     */
    public final void showEditDialog(final String title, final String cimName, final NameInputListener editListener) {

        final View textEntryView = LayoutInflater.from(this).inflate(R.layout.dialog_edittext_layout, null);
        final TextView tv_title = (TextView) textEntryView.findViewById(R.id.title);
        final TextView btn_cancel = (TextView) textEntryView.findViewById(R.id.tvCancel);
        final TextView btn_continue = (TextView) textEntryView.findViewById(R.id.tvContinue);
        final EditText editText = (EditText) textEntryView.findViewById(R.id.et_name);
        tv_title.setText(title);
        // The 15-character limit also applies to the setText call below. A current name of 20
        // characters therefore appears cut to its first 15.
        InputFilter[] filters = {new InputFilter.LengthFilter(15)};
        editText.setFilters(filters);
        editText.setText(cimName);
        final CommonDialog commonDialog = new CommonDialog(textEntryView);
        commonDialog.setForceLayout(true);
        // With cancel disabled, only the two buttons close the dialog, so exactly one listener
        // callback runs per dialog.
        commonDialog.setCancelable(false);
        btn_cancel.setOnClickListener(v -> {
            commonDialog.dismiss();
            // The listener may be null; then the buttons only run dismiss().
            if (editListener != null)
                editListener.onCancel();
        });
        btn_continue.setOnClickListener(v -> {
            commonDialog.dismiss();
            if (editListener != null)
                editListener.onConfirm(editText.getText().toString().trim());
        });
        commonDialog.show(getSupportFragmentManager(), "");
    }


    @Override
    public void onClick(View v) {
        Intent intent;
        Bundle bundle;
        switch (v.getId()) {
            case R.id.ll_device_name:
                showEditDialog("修改设备名称", device.getCimName(), new NameInputListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm(String name) {
                        // Catches empty input, including all-space input emptied by the trim in
                        // showEditDialog. No request is sent in that case.
                        if (TextUtils.isEmpty(name)) {
                            ToastUtils.makeText(getContext(), "名称不能为空").show();
                        } else {
                            updateDeviceName(name);

                        }
                    }
                });
                break;
            case R.id.ll_device_address:
                intent = new Intent(this, DeviceLocationSettingActivity.class);
                bundle = new Bundle();
                bundle.putSerializable("serial_key", device);
                intent.putExtras(bundle);
                // 10004 is the code onActivityResult checks to tell that the location screen has
                // returned.
                startActivityForResult(intent, 10004);
                break;
            case R.id.ll_device_qna:
                break;
            case R.id.ll_device_info:
                intent = new Intent(this, DeviceInfoShowActivity.class);
                bundle = new Bundle();
                bundle.putSerializable("serial_key", device);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.rl_delete:
                // Deletion runs only from the confirm callback; cancelling does nothing.
                showShakeDialog("确定删除该设备", "取消", "确定", new ConfirmCallback() {
                    @Override
                    @SuppressLint("MissingPermission")
                    public void onConfirm() {
                        // Vibrates for 1000 ms as feedback before the delete request is sent. The
                        // lint suppression covers the vibrate permission check.
                        vibrator.vibrate(1000);
                        deleteDevice();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 位置设置完成后返回结果并关闭
        if (requestCode == 10004 && resultCode == -1) {
            setResult(-1, getIntent());
            finish();
        }

    }
}
