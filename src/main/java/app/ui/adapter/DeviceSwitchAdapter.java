package app.ui.adapter;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.smart.detail.SmartKKDetailActivity;
import com.eltalix.tellarix.model.smart.SmartHardEquipmentDetailModel;
import com.eltalix.tellarix.widget.AutoVzSwitch;

import lib.base.core.util.ToastUtils;
import h.e.a.c.a.b;
import h.e.a.c.a.c;

import java.util.List;

public class DeviceSwitchAdapter extends b<SmartHardEquipmentDetailModel.DeviceItemsBean, c> {

    public SwitchListener listener;

    public DeviceSwitchAdapter(int layoutResId, List<SmartHardEquipmentDetailModel.DeviceItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void y(c helper, SmartHardEquipmentDetailModel.DeviceItemsBean item) {
        // Checked unless the value is exactly "0", so a null or any other value shows as on.
        AutoVzSwitch autoVzSwitch = helper.e(R.id.autoVzSwitch);
        autoVzSwitch.setChecked(!"0".equals(item.getValue()));
        // The switch reports this index back, so the state lands on the right row of the list.
        autoVzSwitch.setIndex(helper.getAdapterPosition());

        autoVzSwitch.setAutoVzSwitchStatus(new AutoVzSwitch.StatusListener() {
            @Override
            public void onStatusChanged(int index, boolean isChecked) {

                ((SmartHardEquipmentDetailModel.DeviceItemsBean) C().get(index)).setSwitchState(isChecked);
                if (listener != null) {
                    listener.onSwitchChanged(index);
                }
            }

            @Override
            public void onOfflineClick() {
                ToastUtils.makeText(w, w.getResources().getString(R.string.equipment_status_offline)).show();
            }

            @Override
            public boolean isOnline() {
                // The cast means this adapter only works inside SmartKKDetailActivity.
                return ((SmartKKDetailActivity) w).isOnline2();
            }
        });
    }

    public interface SwitchListener {
        void onSwitchChanged(int position);
    }

    public void setOnSwitchChangeListener(SwitchListener listener) {
        this.listener = listener;
    }
}
