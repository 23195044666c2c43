/*
 * Binds house rows and implements the app list interface by passing add, empty-check and remove to
 * ListAdapterHelper.
 */
package app.ui.adapter;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.model.water.WaterHouseModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import module.base.common.rx.adapter.AppListAdapter;
import lib.base.core.ui.list.ListAdapterHelper;

import skin.support.content.res.SkinCompatResources;

/**
 * House list adapter that also provides the AppListAdapter list operations.
 */
public class WaterHouseAdapter extends BaseQuickAdapter<WaterHouseModel, BaseViewHolder>
        implements AppListAdapter<WaterHouseModel> {
    @Override
    public void appendData(List<WaterHouseModel> data) {
        // A null list is ignored and the current data stays. setData passes its argument on
        // without this check.
        if (data != null)
            this.addData(data);
    }

    @Override
    public void setData(List<WaterHouseModel> data) {
        // setNewData replaces the whole list instead of adding to it.
        this.setNewData(data);
    }

    public WaterHouseAdapter(int layoutResId, List<WaterHouseModel> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, WaterHouseModel waterHouseModel) {
        // The default house (defaultChoice 1) uses a fixed blue from resources. Any other value
        // uses the white resolved through the skin library, so it follows the active skin.
        baseViewHolder.setTextColor(R.id.tv_houseState, waterHouseModel.getDefaultChoice() == 1 ? mContext.getResources().getColor(R.color.blue_6E8DF5) : SkinCompatResources.getInstance().getColor(R.color.white_a45));
        baseViewHolder.setText(R.id.tv_houseName, waterHouseModel.getHouseCode());
        baseViewHolder.setText(R.id.tv_houseOwner, waterHouseModel.getMemberName());
        baseViewHolder.setText(R.id.tv_location_one, waterHouseModel.getAddress());
        // Building, floor and space are joined with single spaces. A null part is written as the
        // text "null" by string concatenation.
        baseViewHolder.setText(R.id.tv_location_two, waterHouseModel.getBuildingName() + " " + waterHouseModel.getFloorName() + " " + waterHouseModel.getSpaceName());
    }

    @Override
    public void addItem(WaterHouseModel item) {
        // The helper receives this adapter, so its list operations act on this adapter's own data.
        ListAdapterHelper.addItem(this, item);
    }

    @Override
    public boolean isDataEmpty() {
        return ListAdapterHelper.isDataEmpty(this);
    }

    @Override
    public void removeAt(int position) {
        ListAdapterHelper.removeAt(this, position);
    }
}
