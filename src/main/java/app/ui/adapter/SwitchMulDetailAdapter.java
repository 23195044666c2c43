/*
 * Binds one AutoVzSwitch per SwitchMulDetailModel and keeps the model's value string in step with
 * the switch.
 */
package app.ui.adapter;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.model.hard.SwitchMulDetailModel;
import com.eltalix.tellarix.widget.AutoVzSwitch;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SwitchMulDetailAdapter extends BaseQuickAdapter<SwitchMulDetailModel, BaseViewHolder> {


    public SwitchMulDetailAdapter(int layoutResId, List<SwitchMulDetailModel> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SwitchMulDetailModel item) {
        AutoVzSwitch autoVzSwitch = helper.getView(R.id.autoVzSwitch);

        // Only "0" shows unchecked; null or any other value shows as checked.
        autoVzSwitch.setChecked(!"0".equals(item.getValue()));
        autoVzSwitch.setIndex(helper.getAdapterPosition());
        autoVzSwitch.setAutoVzSwitchStatus(new AutoVzSwitch.StatusListener() {
            @Override
            public void onStatusChanged(int index, boolean isChecked) {
                // Toggling stores "1" or "0", so the next bind restores the state the user left.
                // The index argument is not needed because the listener writes to the bound item
                // directly.
                item.setValue(isChecked ? "1" : "0");
            }
        });
    }
}
