/*
 * Shows a list of weekdays the user can tick and returns the ticked ones to the calling screen.
 * The list comes from the intent when one is passed under "serial_key", which restores earlier
 * ticks; otherwise the default list from BundleData.getWeeks() is used. Row taps flip each item's
 * selected flag in place. On confirm, the selected items' second parameters are joined into a
 * comma-separated string and sent back in the result together with the whole list.
 */
package com.eltalix.tellarix.activity.smart;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.BaseActivity;
import com.eltalix.tellarix.model.BundleData;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.BaseViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lib.base.core.annotation.ContentView;
import lib.base.core.util.StringUtils;
import lib.base.core.util.ToastUtils;

@ContentView(R.layout.activity_week)
public class WeekActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.tv_add)
    public TextView tv_add;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * Holds both the rows shown and their selection state; the adapter and onClick read the same
     * list.
     */
    public List<BundleData> weeks = new ArrayList<>();

    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();

        List<BundleData> bundleDataList = null;
        if (getIntent().getExtras() != null) {
            bundleDataList = (List<BundleData>) getIntent().getExtras().getSerializable("serial_key");
        }
        if (bundleDataList == null) {
            weeks = BundleData.getWeeks();
        } else {
            weeks = bundleDataList;
        }
    }

    @Override
    public void initData() {
        super.initData();
        iv_back.setOnClickListener(this);
        tv_add.setOnClickListener(this);
    }

    @Override
    public void initView() {
        super.initView();
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        int color = ContextCompat.getColor(this, R.color.white_20_percent);
        ColorDrawable drawable = new ColorDrawable(color);
        itemDecoration.setDrawable(drawable);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(new BaseRecyclerAdapter<BundleData>(getContext(), weeks, R.layout.item_effective_time_layout) {
            @Override
            public void bindItemClickListeners(final BaseViewHolder holder, int viewType) {
                holder.setItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // NO_POSITION means the holder is no longer tied to a row, so the tap is
                        // ignored rather than indexing the list with -1.
                        int currentPosition = holder.getAdapterPosition();
                        if (currentPosition == RecyclerView.NO_POSITION) {
                            return;
                        }
                        boolean isChecked = weeks.get(currentPosition).isSelected();
                        weeks.get(currentPosition).setSelected(!isChecked);
                        // Redraws every row so the tapped row's check icon follows its new flag.
                        notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void convert(BaseViewHolder holder, BundleData resultModel, int position) {
                if (resultModel.isSelected()) {
                    holder.findView(R.id.iv).setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the icon's space, so rows keep the same
                    // layout whether or not they are ticked.
                    holder.findView(R.id.iv).setVisibility(View.INVISIBLE);
                }
                holder.setImageResource(R.id.iv, R.mipmap.icon_succeed);
                holder.setText(R.id.tv_title, "每" + resultModel.getParam1());
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add:
                String dateStr = "";
                for (BundleData bundleData : weeks) {
                    if (bundleData.isSelected()) {
                        // Only later items get a leading comma, so picking items whose second
                        // parameters are "1" and "3" gives "1,3".
                        dateStr = (StringUtils.isEmpty(dateStr) ? "" : dateStr + ",") + bundleData.getParam2();
                    }
                }
                if (StringUtils.isEmpty(dateStr)) {
                    ToastUtils.show(getContext(), "请选择日期");
                    return;
                }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("string_key", dateStr);
                // Uses the same key that beforeSetContentView reads, so a caller that passes the
                // list back restores the ticks.
                bundle.putSerializable("serial_key", (Serializable) weeks);
                intent.putExtras(bundle);
                // -1 is the value of Activity.RESULT_OK, so the caller sees a successful result
                // carrying the date string and the list.
                setResult(-1, intent);
                finish();
                break;
        }
    }

}
