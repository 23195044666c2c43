/*
 * Fills the bottom list dialog opened by SelectEquipmentActivity.showRuleDialog. Its RecyclerView
 * gets a row divider and a new RuleOptionAdapter over the activity's ruleOptions. That adapter is
 * stored back on the activity, so later clicks in the dialog reach the same list.
 */
package com.eltalix.tellarix.activity.smart;

import android.graphics.drawable.ColorDrawable;

import androidx.recyclerview.widget.RecyclerView;

import com.eltalix.tellarix.R;

import androidx.core.content.ContextCompat;

import androidx.recyclerview.widget.DividerItemDecoration;

import app.base.core.widget.dialog.DialogViewBinder;
import app.dialog.holder.DialogViewHolder;

public class RuleDialogBinder implements DialogViewBinder {

    public final SelectEquipmentActivity activity;

    public RuleDialogBinder(SelectEquipmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBind(DialogViewHolder holder) {
        RecyclerView rv = holder.findView(R.id.rv);

        // Orientation 1 is DividerItemDecoration.VERTICAL, so lines are drawn between stacked
        // rows.
        DividerItemDecoration decoration = new DividerItemDecoration(activity, 1);
        decoration.setDrawable(new ColorDrawable(ContextCompat.getColor(activity, R.color.white_20_percent)));//线的颜色
        rv.addItemDecoration(decoration);

        // Each bind builds a new adapter, whose highlight starts again at row 0.
        activity.ruleOptionAdapter = new RuleOptionAdapter(this, activity.getContext(), activity.ruleOptions, R.layout.item_device_type_layout);
        rv.setAdapter(activity.ruleOptionAdapter);
    }
}
