/*
 * A filter screen with two grids: a time grid driven by a checked position, and a type grid where
 * each item toggles on its own. It opens with the earlier choice from the "invest_time" and
 * "invest_type" extras. On confirm it returns the checked time's id, or -1, and the checked names
 * under the same keys with RESULT_OK. Closing finishes without setting a result.
 */
package com.eltalix.tellarix.activity.water;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.BaseActivity;
import com.eltalix.tellarix.model.pay.OrderQueryCheckModel;
import com.eltalix.tellarix.widget.LinearLayoutCommonDividerDecorate;

import app.ui.adapter.OrderQueryCheckAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import lib.base.core.annotation.ContentView;

import net.talretra.framework.rx.view.FeedRootRecyclerView;

@ContentView(R.layout.activity_query_invest_layout)
public class PayQueryActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.closeImg)
    public ImageView closeImg;
    @BindView(R.id.timeRecyclerView)
    public FeedRootRecyclerView timeRecyclerView;
    @BindView(R.id.statusRecyclerView)
    public FeedRootRecyclerView statusRecyclerView;
    @BindView(R.id.resetBtn)
    public Button resetBtn;
    @BindView(R.id.sureBtn)
    public Button sureBtn;

    public OrderQueryCheckAdapter timeAdapter, statusAdapter;

    /**
     * Replaced by the "invest_type" extra, which Bundle.getStringArrayList returns as null when
     * the key is absent.
     */
    public ArrayList<String> investTypes = new ArrayList<>();

    /**
     * Used in initView as a position for timeAdapter.checkPosition. Bundle.getInt returns 0 when
     * the extra is missing, replacing the -1 default.
     */
    public int investTime = -1;

    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();
        investTypes = getIntent().getExtras().getStringArrayList("invest_type");
        investTime = getIntent().getExtras().getInt("invest_time");
        final List<OrderQueryCheckModel> times = OrderQueryCheckModel.getSearchDate();
        timeAdapter = new OrderQueryCheckAdapter(R.layout.item_order_query_time_layout, times);
        final List<OrderQueryCheckModel> types = OrderQueryCheckModel.getPayType();
        statusAdapter = new OrderQueryCheckAdapter(R.layout.item_order_query_time_layout, types);
    }

    @Override
    public void initData() {
        super.initData();
        closeImg.setOnClickListener(this);
        sureBtn.setOnClickListener(this);
        resetBtn.setOnClickListener(this);
        timeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                OrderQueryCheckModel model = timeAdapter.getData().get(position);
                // Tapping the already checked time toggles its own flag, so it can be unchecked.
                // Tapping any other time moves the check there through checkPosition. The whole
                // grid is redrawn either way.
                if (timeAdapter.getCheckedPosition() == position) {
                    model.setChecked(!model.isChecked());
                } else {
                    timeAdapter.checkPosition(position);
                }
                timeAdapter.notifyDataSetChanged();
            }
        });
        statusAdapter.setOnItemClickListener((quickAdapter, view, position) -> {
            OrderQueryCheckModel model = statusAdapter.getData().get(position);
            // Items with these three fixed names ignore taps, so their checked state comes only
            // from checkNames in initView.
            if (model.getName().equals("供冷费") || model.getName().equals("供热费") || model.getName().equals("蒸汽费")) {
                return;
            }

            // Every other type toggles independently of the rest.
            model.setChecked(!model.isChecked());
            statusAdapter.notifyDataSetChanged();
        });
    }


    @Override
    public void initView() {
        super.initView();
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(this, 3);
        timeRecyclerView.setLayoutManager(mGridLayoutManager);
        timeRecyclerView.setNestedScrollingEnabled(false);
        timeRecyclerView.setHasFixedSize(true);
        timeRecyclerView.addItemDecoration(new LinearLayoutCommonDividerDecorate(this,
                10, 10, 10, 16777215, true, true));
        timeRecyclerView.setAdapter(timeAdapter);

        GridLayoutManager mGridLayoutManager2 = new GridLayoutManager(this, 3);
        statusRecyclerView.setLayoutManager(mGridLayoutManager2);
        statusRecyclerView.setNestedScrollingEnabled(false);
        statusRecyclerView.setHasFixedSize(true);
        statusRecyclerView.addItemDecoration(new LinearLayoutCommonDividerDecorate(this,
                10, 10, 10, 16777215, true, true));
        statusRecyclerView.setAdapter(statusAdapter);

        // The earlier selection is restored only after both adapters are attached to their grids.
        timeAdapter.checkPosition(investTime);
        statusAdapter.checkNames(investTypes);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.closeImg) {
            finish();
        } else if (id == R.id.resetBtn) {
            statusAdapter.clearChecked();
            timeAdapter.clearChecked();
            // After reset, every type is unchecked and position 0 is the checked time.
            timeAdapter.checkPosition(0);
        } else if (id == R.id.sureBtn) {
            Bundle bundle = new Bundle();
            // -1 is returned when no time is checked, the same value the field uses as its
            // default.
            bundle.putInt("invest_time", timeAdapter.getCheckedItem() == null ? -1 : timeAdapter.getCheckedItem().getId());
            // The names are stored as a Serializable. This activity itself reads the incoming list
            // with getStringArrayList.
            bundle.putSerializable("invest_type", statusAdapter.getCheckedNames());
            Intent data = new Intent();
            data.putExtras(bundle);
            setResult(Activity.RESULT_OK, data);
            finish();
        }

    }
}
