/*
 * Handles taps on the rows of the repeat-time list. It reads and writes the picker's state through
 * RepeatTimeActivity's static accessors and its selectedIndex field. A tap on the custom row also
 * opens WeekActivity to choose weeks.
 */
package com.eltalix.tellarix.activity.smart;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.adapter.BaseViewHolder;

import com.eltalix.tellarix.model.BundleData;

import java.io.Serializable;

public class ItemClickListener implements View.OnClickListener {

    public final RepeatTimeAdapter adapter;
    public final BaseViewHolder holder;

    public ItemClickListener(RepeatTimeAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        // -1 is RecyclerView.NO_POSITION, which a holder reports while it is being removed or
        // rebound, so the tap is ignored.
        if (position == -1) {
            return;
        }
        if (RepeatTimeActivity.getItems(adapter.activity).get(position).getParam1().equals("自定义")) {
            Intent intent = new Intent(adapter.getContext(), WeekActivity.class);
            // Keeps weeks already chosen in this session; only when none exist yet does it seed
            // them from BundleData.getWeeks of the row's param2.
            RepeatTimeActivity.setSelectedWeeks(adapter.activity, RepeatTimeActivity.getSelectedWeeks(adapter.activity) == null ? BundleData.getWeeks(RepeatTimeActivity.getItems(adapter.activity).get(position).getParam2()) : RepeatTimeActivity.getSelectedWeeks(adapter.activity));
            Bundle bundle = new Bundle();
            bundle.putSerializable("serial_key", (Serializable) RepeatTimeActivity.getSelectedWeeks(adapter.activity));
            intent.putExtras(bundle);
            // Request code 1 is the only case RepeatTimeActivity.onActivityResult handles, and
            // that case stores the returned weeks.
            adapter.activity.startActivityForResult(intent, 1);
        } else {
            RepeatTimeActivity.setSelectedWeeks(adapter.activity, null);
            // Index 4 is the custom row, the last of the five rows added in beforeSetContentView,
            // so picking a fixed row clears its week description.
            RepeatTimeActivity.getItems(adapter.activity).get(4).setParam2("");
        }
        // Rebinding every row makes RepeatTimeAdapter.convert hide the old checkmark and show the
        // new one.
        adapter.activity.selectedIndex = position;
        adapter.notifyDataSetChanged();
    }
}
