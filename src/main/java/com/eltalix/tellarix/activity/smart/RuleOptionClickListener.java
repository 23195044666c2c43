/*
 * Handles a tap on a rule option row. It moves the adapter's highlight to that row, rebinds the
 * list and copies the option text into the activity's rule, which the dialog's submit button later
 * maps to "OR" or "AND".
 */
package com.eltalix.tellarix.activity.smart;

import android.view.View;

import app.adapter.BaseViewHolder;

public class RuleOptionClickListener implements View.OnClickListener {

    public final RuleOptionAdapter optionAdapter;
    public final BaseViewHolder holder;

    public RuleOptionClickListener(RuleOptionAdapter optionAdapter, BaseViewHolder holder) {
        this.optionAdapter = optionAdapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        // -1 is RecyclerView.NO_POSITION, returned while the holder has no adapter position;
        // indexing ruleOptions with it would throw.
        if (position == -1) {return;}

        //选中状态
        optionAdapter.selectedPosition = position;
        // Rebinding every row clears the old highlight as well as drawing the new one.
        optionAdapter.notifyDataSetChanged();

        optionAdapter.dialogBinder.activity.rule = optionAdapter.dialogBinder.activity.ruleOptions.get(position);
    }
}
