/*
 * Draws the five repeat rows from BundleData, with param1 as the title and param2 as the
 * description. It shows the check icon only on the row equal to the activity's selectedIndex.
 * Click handling goes to ItemClickListener.
 */
package com.eltalix.tellarix.activity.smart;

import android.content.Context;
import android.view.View;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.BaseViewHolder;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.model.BundleData;

import java.util.List;

public class RepeatTimeAdapter extends BaseRecyclerAdapter<BundleData> {

    public final RepeatTimeActivity activity;

    public RepeatTimeAdapter(RepeatTimeActivity activity, Context context, List<BundleData> data, int resId) {
        super(context, data, resId);
        this.activity = activity;
    }

    @Override
    public void bindItemClickListeners(BaseViewHolder holder, int position) {
        // The listener holds the holder rather than a position and reads the adapter position when
        // tapped, so it stays correct after rebinding.
        holder.setItemClickListener(new ItemClickListener(this, holder));
    }

    @Override
    public void convert(BaseViewHolder holder, BundleData data, int position) {
        if (activity.selectedIndex == position) {
            // INVISIBLE rather than GONE keeps the icon's space, so titles stay aligned whether or
            // not a row is selected.
            holder.findView(R.id.iv).setVisibility(View.VISIBLE);
        } else {
            holder.findView(R.id.iv).setVisibility(View.INVISIBLE);
        }
        holder.setImageResource(R.id.iv, R.mipmap.icon_selected);
        holder.setText(R.id.tv_title, data.getParam1());
        holder.setText(R.id.tv_describe, data.getParam2());
    }
}
