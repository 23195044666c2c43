package com.eltalix.tellarix.activity.smart;

import android.graphics.drawable.ColorDrawable;

import androidx.recyclerview.widget.RecyclerView;

import com.eltalix.tellarix.R;

import d.j.i.b;

import d.w.e.d_2;

import app.base.core.widget.dialog.DialogViewBinder;
import app.dialog.holder.DialogViewHolder;

/**
 * Fills the rule dialog's list from activity.ruleOptions and stores the adapter on the activity.
 */
public class RuleDialogBinder implements DialogViewBinder {

    public final SelectEquipmentActivity activity;

    public RuleDialogBinder(SelectEquipmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBind(DialogViewHolder holder) {
        RecyclerView rv = (RecyclerView) holder.findView(R.id.rv);

        d_2 decoration = new d_2(activity, 1);
        decoration.n(new ColorDrawable(b.b(activity, R.color.white_20_percent)));//线的颜色
        rv.h(decoration);

        // Each bind makes a new adapter, so its highlight starts again at row 0.
        activity.ruleOptionAdapter = new RuleOptionAdapter(this, activity.getContext(), activity.ruleOptions, R.layout.item_device_type_layout);
        rv.setAdapter(activity.ruleOptionAdapter);
    }
}
