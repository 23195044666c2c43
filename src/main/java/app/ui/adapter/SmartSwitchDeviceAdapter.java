/*
 * Binds the switch for each item of a device-detail list, in the same way as the hard-device list.
 * Here the on state comes from the item's value-state code, and online status is asked of the host
 * screen. A change is written into the item at the switch's index and then reported to the
 * optional switchListener.
 */
package app.ui.adapter;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.smart.detail.SmartSwitchDetailActivity;
import com.eltalix.tellarix.model.smart.SmartHardEquipmentDetailModel;
import com.eltalix.tellarix.widget.AutoVzSwitch;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import lib.base.core.util.ToastUtils;

import java.util.List;

public class SmartSwitchDeviceAdapter extends BaseQuickAdapter<SmartHardEquipmentDetailModel.DeviceItemsBean, BaseViewHolder> {

    public DeviceSwitchListener switchListener;

    public SmartSwitchDeviceAdapter(int layoutResId, List<SmartHardEquipmentDetailModel.DeviceItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, final SmartHardEquipmentDetailModel.DeviceItemsBean item) {
        final AutoVzSwitch vzSwitch = helper.getView(R.id.autoVzSwitch);
        // The switch shows off only when the code equals this fixed label exactly, and any other
        // code shows on. A null value-state bean or null code throws.
        vzSwitch.setChecked(!item.getValueStateBean().getCode().equals("关"));
        vzSwitch.setIndex(helper.getAdapterPosition());
        vzSwitch.setAutoVzSwitchStatus(new AutoVzSwitch.StatusListener() {
            @Override
            public boolean isOnline() {

                // Casts the adapter's context, so this check works only when the adapter was
                // created with a SmartSwitchDetailActivity context; any other context throws
                // ClassCastException.
                return ((SmartSwitchDetailActivity) mContext).isDeviceOnline();
            }

            @Override
            public void onStatusChanged(int index, boolean change) {
                // The new state is written to the item before the listener runs, so the listener
                // reads the updated item at that position.
                getData().get(index).setSwitchState(change);
                if (switchListener != null) {
                    switchListener.onSwitchChanged(index);
                }
            }

            @Override
            public void onOfflineClick() {
                ToastUtils.makeText(mContext, mContext.getResources().getString(R.string.equipment_status_offline)).show();
            }
        });
    }

    public void setSwitchListener(DeviceSwitchListener listener) {
        this.switchListener = listener;
    }

    public interface DeviceSwitchListener {
        void onSwitchChanged(int position);
    }
}
