/*
 * Binds device records to one row layout, filling the project name, the device name, the device
 * code after a fixed "编码: " label, and the creation date. The provider also names a separate
 * layout for the empty state.
 */
package app.ui.adapter;

import android.content.Context;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.model.AllCcbInfoModel;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.ItemTypeProvider;
import app.adapter.BaseViewHolder;

import java.util.List;

public class DeviceManageAdapter extends BaseRecyclerAdapter<AllCcbInfoModel.ResultBean> {

    public DeviceManageAdapter(Context context, List<AllCcbInfoModel.ResultBean> data) {
        super(context, data,  new ItemTypeProvider<AllCcbInfoModel.ResultBean>() {

            @Override
            public int getItemType(AllCcbInfoModel.ResultBean item) {
                // Every item gets this layout, whatever its fields hold.
                return R.layout.layout_device_manage_list_item;
            }

            @Override
            public int getEmptyType() {
                return R.layout.layout_empty_list_item;
            }
        });
    }

    @Override
    public void convert(BaseViewHolder holder, AllCcbInfoModel.ResultBean item, int position) {
        holder.setText(R.id.item_title_tv, item.getProjectName());
        holder.setText(R.id.item_value_tv, item.getDeviceName());
        // The label is fixed text joined by concatenation, so a null code shows as "编码: null".
        holder.setText(R.id.item_code_tv, "编码: " + item.getDeviceCode());
        holder.setText(R.id.item_date_tv, item.getCreatedDate());
    }
}
