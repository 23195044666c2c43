/*
 * Lists floors as tabs and highlights the tab at selectedPosition with white text and a visible
 * dot, while the other tabs use a dimmer color and hide the dot.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltalix.tellarix.R;
import com.eltalix.tellarix.model.smart.SmartHardProjectFloorShopModel;

import java.util.List;

import lib.base.core.util.DensityUtils;

public class FloorTreeAdapter extends BaseQuickAdapter<SmartHardProjectFloorShopModel.TreeVosBean, BaseViewHolder> {
    public int selectedPosition=0;

    public FloorTreeAdapter(int layoutResId, List<SmartHardProjectFloorShopModel.TreeVosBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SmartHardProjectFloorShopModel.TreeVosBean item) {
        TextView nameTxt = helper.getView(R.id.nameTxt);
        // The first tab gets no left padding, so 10dp appears only between and after tabs.
        if (helper.getAdapterPosition() == 0) {
            nameTxt.setPadding(0,0, DensityUtils.dp2px(10.0F), 0);
        } else {
            nameTxt.setPadding(DensityUtils.dp2px(10.0F),0, DensityUtils.dp2px(10.0F), 0);
        }
        helper.setText(R.id.nameTxt, item.getName());
        // The highlight compares selectedPosition with the holder's adapter position, so callers
        // must set it in those same positions.
        helper.setTextColor(R.id.nameTxt, helper.getAdapterPosition() == selectedPosition ? mContext.getResources().getColor(R.color.white):mContext.getResources().getColor(R.color.white_a4d));
        helper.getView(R.id.circleTxt).setVisibility(helper.getAdapterPosition() == selectedPosition  ? View.VISIBLE:View.INVISIBLE);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Redraws every row so the old and new tabs both update; the position is not range-checked.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
