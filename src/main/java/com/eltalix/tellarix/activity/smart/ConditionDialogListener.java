package com.eltalix.tellarix.activity.smart;

import android.graphics.drawable.ColorDrawable;

import androidx.recyclerview.widget.RecyclerView;

import app.common.core.widget.dialog.DialogViewBinder;
import app.dialog.holder.DialogViewHolder;

import com.eltalix.tellarix.R;

import d.j.i.b;

import d.w.e.d_2;

public class ConditionDialogListener implements DialogViewBinder {
    final ConditionsAndTasksActivity activity;

    public ConditionDialogListener(ConditionsAndTasksActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBindView(DialogViewHolder holder) {
        RecyclerView deviceType = (RecyclerView) holder.findView(R.id.rv);
        // 1: vertical divider
        final d_2 itemDecoration = new d_2(activity.getContext(), 1);
        itemDecoration.n(new ColorDrawable(b.b(activity.getContext(), R.color.white_20_percent)));
        deviceType.h(itemDecoration);
        // Backed directly by activity.conditionOptions, so positions map one-to-one onto option
        // texts.
        ConditionOptionAdapter adapter = new ConditionOptionAdapter(this, activity.getContext(), activity.conditionOptions, R.layout.item_device_type_layout);
        // Stored on the activity; this replaces any adapter from an earlier dialog.
        activity.dialogAdapter = adapter;
        deviceType.setAdapter(adapter);
    }
}
