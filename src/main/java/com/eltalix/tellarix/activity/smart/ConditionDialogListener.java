/*
 * Fills the bottom condition dialog's list when the dialog binds its views. It adds a divider,
 * builds a ConditionOptionAdapter over the activity's conditionOptions, stores that adapter in the
 * activity's dialogAdapter, and attaches it. The adapter keeps a reference back to this listener,
 * and option clicks reach the activity's selectedCondition through that reference.
 */
package com.eltalix.tellarix.activity.smart;

import android.graphics.drawable.ColorDrawable;

import androidx.recyclerview.widget.RecyclerView;

import app.base.core.widget.dialog.DialogViewBinder;
import app.dialog.holder.DialogViewHolder;

import com.eltalix.tellarix.R;

import androidx.core.content.ContextCompat;

import androidx.recyclerview.widget.DividerItemDecoration;

public class ConditionDialogListener implements DialogViewBinder {
    /**
     * ConditionOptionAdapter and OptionClickListener read and write this activity's fields through
     * this reference.
     */
    final ConditionsAndTasksActivity activity;

    public ConditionDialogListener(ConditionsAndTasksActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBind(DialogViewHolder holder) {
        RecyclerView deviceType = holder.findView(R.id.rv);
        // 1: vertical divider
        final DividerItemDecoration itemDecoration = new DividerItemDecoration(activity.getContext(), 1);
        itemDecoration.setDrawable(new ColorDrawable(ContextCompat.getColor(activity.getContext(), R.color.white_20_percent)));
        deviceType.addItemDecoration(itemDecoration);
        ConditionOptionAdapter adapter = new ConditionOptionAdapter(this, activity.getContext(), activity.conditionOptions, R.layout.item_device_type_layout);
        activity.dialogAdapter = adapter;
        deviceType.setAdapter(adapter);
    }
}
