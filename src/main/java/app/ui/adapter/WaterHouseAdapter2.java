/*
 * Shows water houses as a single-choice list that starts with an "all" row, keeping the selection
 * in each model's checked flag. checkItem and checkSelected clear every flag and then set the
 * chosen one, either by position or by matching the id of selectedModel. getCheckedItem reads the
 * first checked row back. Each change triggers a full refresh, so the colours and the round check
 * icon follow the flags.
 */
package app.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltalix.tellarix.R;
import com.eltalix.tellarix.model.water.WaterHouseModel;

import java.util.List;

import skin.support.content.res.SkinCompatResources;

public class WaterHouseAdapter2 extends BaseQuickAdapter<WaterHouseModel, BaseViewHolder> {

    /**
     * The remembered selection applied by checkSelected. It is matched by id, so it can be a
     * different object from the one in the list.
     */
    public WaterHouseModel selectedModel;

    public WaterHouseAdapter2(int layoutResId, List<WaterHouseModel> data) {
        super(layoutResId, data);
    }

    /**
     * Empties the adapter's data list in place and redraws; selectedModel is kept.
     */
    public void clearItems() {
        this.getData().clear();
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, WaterHouseModel item) {
        // Id 0 marks the "all" row, which hides the house details and shows only its label.
        if (item.getId() == 0) {
            helper.setVisible(R.id.tv_all, true);
            helper.setVisible(R.id.tv_houseid, false);
            helper.setVisible(R.id.ll_bottom, false);
            helper.setTextColor(R.id.tv_all, item.isChecked() ? SkinCompatResources.getInstance().getColor(R.color.white_a85) : SkinCompatResources.getInstance().getColor(R.color.white_40_percent));
        } else {
            helper.setVisible(R.id.tv_all, false);
            helper.setVisible(R.id.tv_houseid, true);
            helper.setVisible(R.id.ll_bottom, true);

            helper.setText(R.id.tv_houseid, item.getHouseCode());
            helper.setText(R.id.tv_name, item.getMemberName());
            helper.setText(R.id.tv_location, item.getBuildingName() + " " + item.getFloorName() + " " + item.getSpaceName());

            helper.setTextColor(R.id.tv_houseid, item.isChecked() ? SkinCompatResources.getInstance().getColor(R.color.white_a85) : SkinCompatResources.getInstance().getColor(R.color.white_40_percent));
            helper.setTextColor(R.id.tv_name, item.isChecked() ? SkinCompatResources.getInstance().getColor(R.color.white_a50) : SkinCompatResources.getInstance().getColor(R.color.white_20_percent));
            helper.setTextColor(R.id.tv_location, item.isChecked() ? SkinCompatResources.getInstance().getColor(R.color.white_a50) : SkinCompatResources.getInstance().getColor(R.color.white_20_percent));

        }
        // Set for both kinds of row, so the "all" row also shows a filled or empty circle.
        helper.setImageResource(R.id.iv_custom_bottom_item, item.isChecked() ? R.mipmap.icon_round_fill : R.mipmap.icon_round_empty);
    }

    public void checkSelected() {
        // Does nothing when no model has been set. Otherwise every row with the same id is
        // checked, so duplicate ids would all appear selected.
        if (this.selectedModel != null) {
            uncheckAll();
            List<WaterHouseModel> data = this.getData();
            for (WaterHouseModel model : data) {
                if (model.getId() == this.selectedModel.getId()) {
                    model.setChecked(true);
                }
            }
            this.notifyDataSetChanged();
        }
    }

    /**
     * Returns the first checked row in list order, or null when none is checked.
     */
    public WaterHouseModel getCheckedItem() {
        for (WaterHouseModel model : this.getData()) {
            if (model.isChecked()) return model;
        }
        return null;
    }

    public void uncheckAll() {
        List<WaterHouseModel> data = this.getData();
        for (WaterHouseModel model : data) {
            model.setChecked(false);
        }
        this.notifyDataSetChanged();
    }

    public void setSelectedModel(WaterHouseModel selectedModel) {
        this.selectedModel = selectedModel;
    }

    public void checkItem(int position) {
        uncheckAll();
        // A position outside the data list throws IndexOutOfBoundsException, and by then
        // uncheckAll has already cleared every flag.
        this.getData().get(position).setChecked(true);
        this.notifyDataSetChanged();
    }
}
