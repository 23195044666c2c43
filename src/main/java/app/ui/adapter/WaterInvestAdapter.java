/*
 * Binds top-up records and implements the app list interface by passing add, empty-check and
 * remove to ListAdapterHelper.
 */
package app.ui.adapter;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.model.water.WaterInvestModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import module.base.common.rx.adapter.AppListAdapter;
import lib.base.core.ui.list.ListAdapterHelper;

public class WaterInvestAdapter extends BaseQuickAdapter<WaterInvestModel, BaseViewHolder>
        implements AppListAdapter<WaterInvestModel> {

    @Override
    public void appendData(List<WaterInvestModel> data) {
        // A null list is ignored and the current data stays. setData passes its argument on
        // unchecked.
        if (data != null)
            this.addData(data);
    }

    @Override
    public void setData(List<WaterInvestModel> data) {
        // Replaces the whole list instead of adding to it.
        this.setNewData(data);
    }

    public WaterInvestAdapter(int layoutResId, List<WaterInvestModel> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, WaterInvestModel item) {
        helper.setText(R.id.tv_invest_time, item.getDate());
        helper.setText(R.id.tv_invest_person, item.getUserName());
        helper.setText(R.id.tv_house_owner, item.getMemberName());
        // The amount must be non-null, since toString is called on it directly.
        helper.setText(R.id.tv_invest_money, item.getAmount().toString());
        // Long locations are masked in the middle
        String houseLocation = item.getBuildingName() + item.getFloorName() + item.getSpaceName();
        // For example, a 15-character location shows its first 4 characters, then ****, then its
        // last 4. Locations of 12 characters or fewer are shown in full.
        helper.setText(R.id.tv_location_one, houseLocation.length() > 12 ?
                houseLocation.substring(0, 4) + "****" + houseLocation.substring(houseLocation.length() - 4, houseLocation.length()) : houseLocation);
    }

    @Override
    public void addItem(WaterInvestModel item) {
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
