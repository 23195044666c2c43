/*
 * Lists the rule options as centred rows. The row at selectedPosition is drawn in white and the
 * rest in half-transparent white. RuleOptionClickListener moves that index, rebinds the list and
 * copies the chosen text into the activity's rule.
 */
package com.eltalix.tellarix.activity.smart;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.eltalix.tellarix.R;

import androidx.core.content.ContextCompat;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.BaseViewHolder;

import java.util.List;

import lib.base.core.util.DensityUtils;

public class RuleOptionAdapter extends BaseRecyclerAdapter<String> {

    public final RuleDialogBinder dialogBinder;
    /**
     * Starts at 0, so the first option is highlighted until a row is clicked. Only
     * RuleOptionClickListener writes it.
     */
    public int selectedPosition = 0;

    public RuleOptionAdapter(RuleDialogBinder dialogBinder, Context context, List<String> list, int layoutId) {
        super(context, list, layoutId);
        this.dialogBinder = dialogBinder;
    }

    @Override
    public void bindItemClickListeners(BaseViewHolder holder, final int position) {
        // The listener keeps the holder rather than the position argument, so it reads the row's
        // current adapter position when the click happens.
        holder.setItemClickListener(new RuleOptionClickListener(this, holder));
    }

    @Override
    public void convert(final BaseViewHolder holder, String item, final int position) {
        holder.itemView.setPadding(DensityUtils.dp2px(16.0f), 0, DensityUtils.dp2px(16.0f), 0);

        TextView tv_title = holder.findView(R.id.tv_title);
        tv_title.setText(item);
        tv_title.setGravity(Gravity.CENTER);
        // Colour is worked out again on every bind, which is why a change of selectedPosition
        // needs a rebind to show.
        tv_title.setTextColor(selectedPosition == position ?
                ContextCompat.getColor(getContext(), R.color.white) :
                ContextCompat.getColor(getContext(), R.color.white_a50));

    }
}
