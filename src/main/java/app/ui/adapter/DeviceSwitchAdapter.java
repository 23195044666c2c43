/*
 * Binds one AutoVzSwitch per DeviceItemsBean, checking it from the item's value and attaching a
 * status listener. On a toggle the listener writes the new state into the item at the recorded
 * index and notifies the optional SwitchListener. The same listener answers online checks by
 * asking the host activity and shows a toast for offline clicks.
 */
package app.ui.adapter;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.smart.detail.SmartKKDetailActivity;
import com.eltalix.tellarix.model.smart.SmartHardEquipmentDetailModel;
import com.eltalix.tellarix.widget.AutoVzSwitch;

import lib.base.core.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DeviceSwitchAdapter extends BaseQuickAdapter<SmartHardEquipmentDetailModel.DeviceItemsBean, BaseViewHolder> {

    public SwitchListener listener;

    public DeviceSwitchAdapter(int layoutResId, List<SmartHardEquipmentDetailModel.DeviceItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SmartHardEquipmentDetailModel.DeviceItemsBean item) {
        AutoVzSwitch autoVzSwitch = helper.getView(R.id.autoVzSwitch);
        // Any value other than the string "0", null included, shows as checked.
        autoVzSwitch.setChecked(!"0".equals(item.getValue()));
        // The index recorded here is the position at bind time, and onStatusChanged later uses it
        // to find the item in getData().
        autoVzSwitch.setIndex(helper.getAdapterPosition());

        autoVzSwitch.setAutoVzSwitchStatus(new AutoVzSwitch.StatusListener() {
            @Override
            public void onStatusChanged(int index, boolean isChecked) {

                getData().get(index).setSwitchState(isChecked);
                // The listener is optional; without one the change is only stored in the item.
                if (listener != null) {
                    listener.onSwitchChanged(index);
                }
            }

            @Override
            public void onOfflineClick() {
                ToastUtils.makeText(mContext, mContext.getResources().getString(R.string.equipment_status_offline)).show();
            }

            @Override
            public boolean isOnline() {
                // mContext must be a SmartKKDetailActivity, or this cast throws
                // ClassCastException.
                return ((SmartKKDetailActivity) mContext).isOnline2();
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
