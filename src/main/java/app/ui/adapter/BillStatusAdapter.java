/*
 * Draws a vertical status timeline in which each row is one order step with a dot, a line down to
 * the next row, a name and a time. The single selectedPosition splits the rows. Steps at or before
 * it are drawn as reached, with a blue dot and a white name, and later steps as pending, with a
 * white dot and a faded name. The selected step itself gets a layered dot and a blue name unless
 * it is the last row. setSelectedPosition stores the index and rebinds every row.
 */
package app.ui.adapter;

import androidx.core.content.ContextCompat;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.model.pay.OrderStatusChangeModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import lib.base.core.util.DensityUtils;

import java.util.List;

/**
 * 流水
 */
public class BillStatusAdapter extends BaseQuickAdapter<OrderStatusChangeModel, BaseViewHolder> {

    // 选择的所在位置
    public int selectedPosition = 0;

    public BillStatusAdapter(int layoutResId, List<OrderStatusChangeModel> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, OrderStatusChangeModel item) {
        // The title shows only on the first row, and the connecting line is hidden on the last row
        // so the timeline stops at the final step.
        helper.setVisible(R.id.titleTxt, helper.getAdapterPosition() == 0);
        helper.setVisible(R.id.line0Txt, (getData().size() - 1) != helper.getAdapterPosition());

        Drawable circleDrawable = mContext.getResources().getDrawable(R.drawable.shape_bill_status_white_point_bg);
        Drawable selectCircleDrawable = mContext.getResources().getDrawable(R.drawable.shape_bill_status_blue_point_bg);

        TextView circleTxt = helper.getView(R.id.circleTxt);
        TextView nameTxt = helper.getView(R.id.nameTxt);
        TextView line0Txt = helper.getView(R.id.line0Txt);

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) line0Txt.getLayoutParams();

        //如果当前Item选中后的画，已经选中的都设置蓝色；没有被选中的都设置白色
        Drawable currentCircleDrawable = selectedPosition >= helper.getAdapterPosition() ? selectCircleDrawable : circleDrawable;
        // Strictly greater, so the line under the selected row stays faded because it leads to a
        // step not yet reached; e.g. selected 1 gives a blue line on row 0 and faded lines on rows
        // 1 and 2.
        int lineColor = selectedPosition > helper.getAdapterPosition() ?
                ContextCompat.getColor(mContext, R.color.blue_6E8DF5) : ContextCompat.getColor(mContext, R.color.white_40_percent);
        line0Txt.setBackgroundColor(lineColor);

        // The last row never shows a time.
        if(helper.getAdapterPosition()==getData().size()-1){
            helper.getView(R.id.timeTxt).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.timeTxt).setVisibility(View.VISIBLE);
        }
        // The selected row is blue unless it is the last row, which then shows white like other
        // reached rows; e.g. 4 rows with selection 3 give white names on rows 0 to 3.
        int titleTxtColor = selectedPosition == helper.getAdapterPosition() &&selectedPosition!=getData().size()-1?
                mContext.getResources().getColor(R.color.blue_6E8DF5) : selectedPosition >= helper.getAdapterPosition() ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.white_40_percent);
        nameTxt.setTextColor(titleTxtColor);
        // Same test as the colour above: a selected row that is not last gets the layered dot and
        // its line starts flush at the top, while other rows keep a 1dp gap.
        if (selectedPosition == helper.getAdapterPosition()&&selectedPosition!=getData().size()-1) {
            currentCircleDrawable = mContext.getResources().getDrawable(R.drawable.layer_bill_order_status_bg);
            layoutParams.topMargin = 0;
        } else {
            layoutParams.topMargin = DensityUtils.dp2px(1f);
        }
        line0Txt.setLayoutParams(layoutParams);

        // setCompoundDrawables draws nothing without bounds, so each drawable is sized to its
        // minimum width and height first.
        currentCircleDrawable.setBounds(0, 0, currentCircleDrawable.getMinimumWidth(), currentCircleDrawable.getMinimumHeight());
        circleTxt.setCompoundDrawables(currentCircleDrawable, null, null, null);

        nameTxt.setText(item.getName());
        helper.setText(R.id.timeTxt, item.getTime());
    }

    /**
     * Rebinds every row, because moving the selection changes the colours of all rows between the
     * old and new positions.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
