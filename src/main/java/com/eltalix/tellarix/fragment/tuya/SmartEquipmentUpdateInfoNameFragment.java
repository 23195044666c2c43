/*
 * Shows the devices passed in through the fragment arguments in a list and lets the user rename
 * each one through an edit dialog. The same deviceList instance is read from the arguments, handed
 * to the adapter, and changed in place by updateDeviceName, so a successful rename appears once
 * the adapter is notified. The submit button posts an EventBus MessageEvent. It carries the list
 * when the list has entries, and it is a bare event when the list is empty. initParams must run
 * before initViewData, because the adapter is built from the list that initParams reads.
 */
package com.eltalix.tellarix.fragment.tuya;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.fragment.BaseLazyFragment;
import com.eltalix.tellarix.fragment.CommonDialog;
import com.eltalix.tellarix.model.hard.MessageEvent;
import com.eltalix.tellarix.model.hard.SmartDeviceInfoModel;
import com.eltalix.tellarix.model.hard.UpdateSubjectNameModel;

import app.ui.adapter.SmartDeviceAdapter;
import app.contract.NameInputListener;
import app.inject.tuya.SmartEquipmentNameListener;
import app.api.core.ApiClient;
import app.prefs.AppConstants;

import java.util.ArrayList;

import lib.base.core.annotation.ContentView;
import lib.base.core.http.HttpSubscriber;
import lib.base.core.http.RequestHelper;

import net.talretra.framework.rx.request.CernoHttpCommonRequest;
import net.talretra.framework.rx.response.CernoHttpCommonResponse;
import net.talretra.framework.rx.view.FeedRootRecyclerView;

@ContentView(R.layout.fragment_smart_equipment_update_info_name)
public class SmartEquipmentUpdateInfoNameFragment extends BaseLazyFragment implements View.OnClickListener {

    @BindView(R.id.submitBtn)
    public Button submitBtn;
    @BindView(R.id.deviceNameValueTxt)
    public TextView deviceNameValueTxt;
    @BindView(R.id.recyclerView)
    public FeedRootRecyclerView recyclerView;

    /**
     * Shared with the adapter by reference, so any change here shows in the list after a notify
     * call.
     */
    public ArrayList<SmartDeviceInfoModel> deviceList;
    public SmartDeviceAdapter adapter;

    /**
     * Replaced each time showEditNameDialog runs, so it holds only the most recent dialog.
     */
    public CommonDialog dialog;

    @Override
    public void initParams() {
        super.initParams();
        // Precondition: the arguments must carry an ArrayList of SmartDeviceInfoModel under
        // "serial_key". The cast is unchecked, so a wrong type fails only when an element is used.
        deviceList = (ArrayList<SmartDeviceInfoModel>) getArguments().getSerializable("serial_key");
    }

    @Override
    public void initEvents() {
        super.initEvents();
        submitBtn.setOnClickListener(this);
    }

    @Override
    public void initViewData(Bundle savedInstanceState) {
        super.initViewData(savedInstanceState);
        // Passes the shared deviceList rather than a copy, which keeps the adapter in step with
        // updateDeviceName.
        adapter = new SmartDeviceAdapter(getHostActivity(), deviceList, R.layout.item_edit_device_name_layout);
        recyclerView.setAdapter(adapter);

        adapter.setItemClickListener((adapter, holder, view, position) -> {
            // Only a click on the iv_delete child of a row opens the rename dialog; clicks on any
            // other child view are ignored.
            if (view.getId() == R.id.iv_delete) {
                // The listener receives the row position, so the position must still index the
                // same device when the dialog is confirmed.
                showEditNameDialog(deviceList.get(position).getDeviceName(), new SmartEquipmentNameListener(this, position));
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submitBtn) {
            // A non-empty list posts code 6 with the devices attached; an empty list posts code 7
            // with no payload.
            if (deviceList.size() > 0) {
                MessageEvent event = new MessageEvent(6);
                event.setDeviceBeans(deviceList);
                org.greenrobot.eventbus.EventBus.getDefault().post(event);
            } else {
                MessageEvent event = new MessageEvent(7);
                org.greenrobot.eventbus.EventBus.getDefault().post(event);
            }
        }
    }

    /**
     * Cancel dismisses the dialog itself and then notifies the listener. Continue does not dismiss
     * here; it only passes the trimmed text to the listener.
     */
    public final void showEditNameDialog(String oldName, NameInputListener listener) {
        View customView = LayoutInflater.from(getHostActivity()).inflate(R.layout.dialog_edittext_layout, null);
        TextView tv_cancel = customView.findViewById(R.id.tvCancel);
        TextView tvContinue = customView.findViewById(R.id.tvContinue);
        EditText et_name = customView.findViewById(R.id.et_name);
        // Pre-fills the field with the current name, so editing starts from the existing value.
        et_name.setText(oldName);

        dialog = new CommonDialog(customView);
        dialog.setForceLayout(true);
        dialog.setCancelable(false);

        tv_cancel.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        });
        tvContinue.setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm(et_name.getText().toString().trim());
                // This check runs after onConfirm, so the listener still receives the empty
                // string. For example, input "   " trims to "", and the field is then reset to
                // oldName with the cursor at its end.
                if (TextUtils.isEmpty(et_name.getText().toString().trim())) {
                    et_name.setText(oldName);
                    et_name.setSelection(oldName.length());
                }
            }
        });
        // Shown through the child fragment manager with an empty tag.
        dialog.show(getChildFragmentManager(), "");
    }


    /**
     * 更新设备名称
     */
    public final void updateDeviceName(SmartDeviceInfoModel model, String newDeviceName, final int position) {
        // Sends devId, the new name and the projectNo constant. On success it writes the name into
        // deviceList at position and redraws the whole list. On any other response the local list
        // is left unchanged.
        CernoHttpCommonRequest request = new CernoHttpCommonRequest();
        request.put("devId", model.getDevId());
        request.put("deviceName", newDeviceName);
        request.put("projectNo", AppConstants.emptyText);
        RequestHelper.subscribe(ApiClient.getInstance().fetchUpdateSubjectName(request.toRequestBody()), new HttpSubscriber<CernoHttpCommonResponse<UpdateSubjectNameModel>>(this) {
            @Override
            public void onNext(CernoHttpCommonResponse<UpdateSubjectNameModel> response) {
                super.onNext(response);
                // Only a response that passes isResponseOK changes local state.
                if (response.isResponseOK()) {
                    deviceList.get(position).setDeviceName(newDeviceName);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
}
