/*
 * Lists refund reason strings and highlights the row whose adapter position equals
 * selectedPosition. That row gets a check image, a selected background and blue text; all other
 * rows use the unselected background and faded text. The setter does not notify the adapter, so
 * callers must refresh the affected rows after changing the selection.
 */
package app.ui.adapter;

import com.eltalix.tellarix.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RefundReasonAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * -1 matches no adapter position, so every row draws unselected until a position is set.
     */
    public int selectedPosition = -1;

    public RefundReasonAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.titleTxt, item);
        helper.setVisible(R.id.selectImg, selectedPosition == helper.getAdapterPosition());
        helper.setBackgroundRes(R.id.layout, selectedPosition == helper.getAdapterPosition() ? R.drawable.shape_refund_select_bg : R.drawable.shape_refund_reason_not_select_bg);
        helper.setTextColor(R.id.titleTxt, selectedPosition == helper.getAdapterPosition() ? mContext.getResources().getColor(R.color.blue_6E8DF5) : mContext.getResources().getColor(R.color.white_a80));
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
