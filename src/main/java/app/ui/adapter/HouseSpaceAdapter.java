/*
 * Shows space entries with a name and a device count. The row at selectedPosition gets full icon
 * opacity, white text and the selected background, and every other row is dimmed.
 */
package app.ui.adapter;

import android.widget.ImageView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.model.smart.SmartHardProjectFloorShopModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HouseSpaceAdapter extends BaseQuickAdapter<SmartHardProjectFloorShopModel.TreeVosBean.TreeVosSpaceBean, BaseViewHolder> {

    /**
     * Starts at 0, so the first row is highlighted before any selection is made.
     */
    public int selectedPosition = 0;

    public HouseSpaceAdapter(int layoutResId, List<SmartHardProjectFloorShopModel.TreeVosBean.TreeVosSpaceBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SmartHardProjectFloorShopModel.TreeVosBean.TreeVosSpaceBean item) {
        ImageView iconImg = helper.getView(R.id.iconImg);
        int position = helper.getAdapterPosition();
        if (position == selectedPosition) {
            // Opacity is reset to 1 on the selected row because a recycled view may still carry
            // the 0.36 dimming from an earlier bind.
            iconImg.setAlpha(1.0f);
            helper.setAlpha(R.id.iconImg, 255f);
            helper.setTextColor(R.id.nameTxt, mContext.getResources().getColor(R.color.white));
            helper.setBackgroundRes(R.id.card_view, R.drawable.shape_smart_house_select_bg);
        } else {
            helper.setTextColor(R.id.nameTxt, mContext.getResources().getColor(R.color.white_a4d));
            iconImg.setAlpha(0.36f);
            helper.setBackgroundRes(R.id.card_view, R.drawable.shape_smart_house_not_select_bg);
        }

        helper.setText(R.id.nameTxt, item.getName());
        // The device count is formatted into the equipment_name_num string resource.
        helper.setText(R.id.houseValueTxt, mContext.getResources().getString(R.string.equipment_name_num, item.getDeviceNum()));
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // All rows are rebound so that the old highlight is cleared and the new one is drawn.
        notifyDataSetChanged();
    }
}
