/*
 * Handles confirmation of a new device name for the entry at a fixed list position. Empty input
 * shows a toast; otherwise the fragment renames the deviceList entry at that position and its
 * dialog is closed. Cancelling does nothing.
 */
package app.inject.tuya;

import android.text.TextUtils;

import com.eltalix.tellarix.fragment.CommonDialog;
import com.eltalix.tellarix.fragment.tuya.SmartEquipmentUpdateInfoNameFragment;

import app.contract.NameInputListener;

import lib.base.core.util.ToastUtils;

public class SmartEquipmentNameListener implements NameInputListener {
    public final SmartEquipmentUpdateInfoNameFragment fragment;
    public final int position;

    public SmartEquipmentNameListener(SmartEquipmentUpdateInfoNameFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onConfirm(String text) {
        // TextUtils.isEmpty is true for both null and zero-length text, and the dialog is not
        // dismissed in that branch.
        if (TextUtils.isEmpty(text)) {
            ToastUtils.makeText(fragment.getContext(), "名称不能为空").show();
        } else {
            fragment.updateDeviceName(
                fragment.deviceList.get(position),
                text,
                position
            );
            // The dialog field may be null. dismiss is called only after the update call.
            CommonDialog dialog = fragment.dialog;
            if (dialog != null) dialog.dismiss();
        }
    }

    @Override
    public void onCancel() {
    }
}
