package app.ui.adapter;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.model.water.WaterHouseModel;

import h.e.a.c.a.b;
import h.e.a.c.a.c;

import java.util.List;

import module.base.common.rx.adapter.AppListAdapter;
import lib.base.core.ui.list.ListAdapterHelper;

import q.a.i.a.d_2;

/**
 * House list adapter that also provides the AppListAdapter list operations.
 */
public class WaterHouseAdapter extends b<WaterHouseModel, c>
        implements AppListAdapter<WaterHouseModel> {
    @Override
    public void setData(List<WaterHouseModel> data) {
        // A null list is ignored and the current data stays. appendData passes its argument on
        // without this check.
        if (data != null)
            this.p(data);
    }

    @Override
    public void appendData(List<WaterHouseModel> data) {
        this.k0(data);
    }

    public WaterHouseAdapter(int layoutResId, List<WaterHouseModel> data) {
        super(layoutResId, data);
    }

    @Override
    public void y(c baseViewHolder, WaterHouseModel waterHouseModel) {
        // The default house (getDefaultChoice() == 1) gets the blue state colour. Other houses get
        // the translucent white.
        baseViewHolder.l(R.id.tv_houseState, waterHouseModel.getDefaultChoice() == 1 ? w.getResources().getColor(R.color.blue_6E8DF5) : d_2.f().b(R.color.white_a45));
        baseViewHolder.k(R.id.tv_houseName, waterHouseModel.getHouseCode());
        baseViewHolder.k(R.id.tv_houseOwner, waterHouseModel.getMemberName());
        baseViewHolder.k(R.id.tv_location_one, waterHouseModel.getAddress());
        // Building, floor and space are joined with single spaces. A null part appears as the text
        // "null".
        baseViewHolder.k(R.id.tv_location_two, waterHouseModel.getBuildingName() + " " + waterHouseModel.getFloorName() + " " + waterHouseModel.getSpaceName());
    }

    @Override
    public void addItem(WaterHouseModel item) {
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
