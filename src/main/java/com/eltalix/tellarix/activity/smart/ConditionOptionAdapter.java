/*
 * Lists the condition options as centred text rows and marks one row as selected. Only the row at
 * selectedIndex is drawn in full white, and the others are drawn in a dimmer colour. Each row gets
 * an OptionClickListener that changes selectedIndex and updates the activity's selectedCondition.
 */
package com.eltalix.tellarix.activity.smart;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.BaseViewHolder;

import com.eltalix.tellarix.R;

import androidx.core.content.ContextCompat;

import java.util.List;

import lib.base.core.util.DensityUtils;

public class ConditionOptionAdapter extends BaseRecyclerAdapter<String> {
    final ConditionDialogListener dialogListener;
    /**
     * Starts at 0 for each new adapter, and a new adapter is built every time the dialog binds.
     * OptionClickListener changes it.
     */
    public int selectedIndex = 0;

    public ConditionOptionAdapter(ConditionDialogListener dialogListener, Context context, List<String> dataList, int layoutId) {
        super(context, dataList, layoutId);
        this.dialogListener = dialogListener;
    }


    @Override
    public void bindItemClickListeners(BaseViewHolder holder, int viewType) {

        // The holder is kept rather than a position, so the click reads the row's current position
        // when it happens.
        holder.setItemClickListener(new OptionClickListener(this, holder));

    }


    @Override
    public void convert(BaseViewHolder holder, String item, int position) {
        holder.itemView.setPadding(DensityUtils.dp2px(16), 0, DensityUtils.dp2px(16), 0);
        TextView titleView = holder.findView(R.id.tv_title);
        titleView.setText(item);
        titleView.setGravity(Gravity.CENTER);
        // This is rerun for every row on notifyDataSetChanged, so after a click only the newly
        // selected row stays in full white.
        titleView.setTextColor(selectedIndex == position ? ContextCompat.getColor(getContext(), R.color.white) : ContextCompat.getColor(getContext(), R.color.white_a50));


    }


}
