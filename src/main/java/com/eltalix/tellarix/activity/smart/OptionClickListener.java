/*
 * Handles a tap on a condition option. It reads the holder's current position and ignores rows
 * that are no longer bound. It then records the position as selectedIndex, copies the matching
 * option into the activity's selectedCondition, and redraws all rows.
 */
package com.eltalix.tellarix.activity.smart;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseViewHolder;

class OptionClickListener implements View.OnClickListener {

    /**
     * 适配器实例
     */
    private final ConditionOptionAdapter adapter;

    /**
     * 布局holder
     */
    private final BaseViewHolder holder;

    OptionClickListener(ConditionOptionAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        adapter.selectedIndex = position;
        // The position indexes conditionOptions directly, because the adapter was built over that
        // list.
        adapter.dialogListener.activity.selectedCondition = adapter.dialogListener.activity.conditionOptions.get(position);
        // A full refresh is needed so that the row highlighted before the tap is redrawn dim.
        adapter.notifyDataSetChanged();

    }
}
