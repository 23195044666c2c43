/*
 * Shows the switchable items of a smart device, each with a name and an on/off switch. Each switch
 * carries its row position. When the switch reports a change, the adapter writes the new state to
 * the matching item in getData() and then tells the optional switchListener which position
 * changed.
 */
package app.ui.adapter;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.model.smart.SmartHardEquipmentModel;
import com.eltalix.tellarix.widget.AutoVzSwitch;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import lib.base.core.util.ToastUtils;

import java.util.List;

public class SmartHardDeviceAdapter extends BaseQuickAdapter<SmartHardEquipmentModel.ListBean.DeviceItemsBean, BaseViewHolder> {

    public HardDeviceSwitchListener switchListener;

    public SmartHardDeviceAdapter(int layoutResId, List<SmartHardEquipmentModel.ListBean.DeviceItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, final SmartHardEquipmentModel.ListBean.DeviceItemsBean item) {
        helper.setText(R.id.tv_name, item.getItemName());
        final AutoVzSwitch vzSwitch = helper.getView(R.id.autoVzSwitch);
        // Any value other than the string "0", including null, shows the switch as on.
        vzSwitch.setChecked(!"0".equals(item.getValue()));
        // The index is the holder's adapter position at bind time. onStatusChanged uses it to find
        // the item, so it must still match the data when the switch is flipped.
        vzSwitch.setIndex(helper.getAdapterPosition());
        vzSwitch.setAutoVzSwitchStatus(new AutoVzSwitch.StatusListener() {
            @Override
            public boolean isOnline() {

                return true;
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

    public void setSwitchListener(HardDeviceSwitchListener listener) {
        this.switchListener = listener;
    }

    public interface HardDeviceSwitchListener {
        void onSwitchChanged(int position);
    }
}
