/*
 * Presents a filter screen with two single-choice grids, one of time ranges and one of statuses,
 * and returns the choice to its caller. The launching intent says whether order or refund statuses
 * are listed. It may also carry an earlier time and status choice, which are pre-checked by
 * matching id. Tapping an item clears its grid before checking it. Sure returns both checked
 * items, either of which may be null, with RESULT_OK, but refuses when neither grid has a check.
 */
package com.eltalix.tellarix.activity.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.BaseActivity;
import com.eltalix.tellarix.model.pay.OrderQueryCheckModel;
import com.eltalix.tellarix.widget.LinearLayoutCommonDividerDecorate;

import app.ui.adapter.OrderQueryCheckAdapter;
import com.jaeger.library.StatusBarUtil;

import java.util.List;

import lib.base.core.annotation.ContentView;
import lib.base.core.util.ToastUtils;

import net.talretra.framework.rx.view.FeedRootRecyclerView;

@ContentView(R.layout.activity_query_order_layout)
public class OrderQueryActivity extends BaseActivity implements View.OnClickListener {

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

    /**
     * 0 lists order statuses; any other value lists refund statuses.
     */
    public int queryType = 0;

    public OrderQueryCheckAdapter timeAdapter;

    public OrderQueryCheckAdapter statusAdapter;

    /**
     * Earlier choices passed in by the caller; when null, nothing in that grid is pre-checked.
     */
    public OrderQueryCheckModel selectedTime;

    public OrderQueryCheckModel selectedStatus;

    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();
        // Requires extras on the intent; int_key defaults to 0 when absent.
        queryType = getIntent().getExtras().getInt("int_key");
        selectedTime = (OrderQueryCheckModel) getIntent().getExtras().getSerializable("order_time");
        selectedStatus = (OrderQueryCheckModel) getIntent().getExtras().getSerializable("order_status");
        List<OrderQueryCheckModel> listForTime = OrderQueryCheckModel.getSearchDate();
        if(selectedTime != null){
            for (OrderQueryCheckModel value: listForTime) {
                // Matches by id and stops at the first entry with the same id.
                if (value.getId() == selectedTime.getId()) {
                    value.setChecked(true);
                    break;
                }
            }
        }
        timeAdapter = new OrderQueryCheckAdapter(R.layout.item_order_query_time_layout, listForTime);

        List<OrderQueryCheckModel> listForStatus;
        if(queryType == 0) {
            listForStatus = OrderQueryCheckModel.getOrderStatus();
        } else {
            listForStatus = OrderQueryCheckModel.getRefundStatus();
        }
        if(selectedStatus != null){
            for (OrderQueryCheckModel value: listForStatus) {
                if (value.getId() == selectedStatus.getId()) {
                    value.setChecked(true);
                    break;
                }
            }
        }
        statusAdapter = new OrderQueryCheckAdapter(R.layout.item_order_query_time_layout, listForStatus);

    }

    @Override
    public void initData() {
        super.initData();
        closeImg.setOnClickListener(this);
        sureBtn.setOnClickListener(this);
        resetBtn.setOnClickListener(this);

        timeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The grid is cleared before the tapped item is checked, so the choice stays
                // single.
                timeAdapter.clearChecked();
                OrderQueryCheckModel model = timeAdapter.getData().get(position);
                model.setChecked(true);
                timeAdapter.notifyDataSetChanged();
            }
        });

        statusAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The status grid follows the same single-choice rule.
                statusAdapter.clearChecked();
                OrderQueryCheckModel model = statusAdapter.getData().get(position);
                model.setChecked(true);
                statusAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initView() {
        super.initView();

        GridLayoutManager timeLayoutManager = new GridLayoutManager(this, 3);
        timeRecyclerView.setLayoutManager(timeLayoutManager);
        // Nested scrolling is off and the size is fixed, so the grid does not scroll on its own or
        // resize when items change.
        timeRecyclerView.setNestedScrollingEnabled(false);
        timeRecyclerView.setHasFixedSize(true);
        timeRecyclerView.addItemDecoration(new LinearLayoutCommonDividerDecorate(this, 10, 10, 10, 0xffffff, true, true));
        timeRecyclerView.setAdapter(timeAdapter);

        GridLayoutManager statusLayoutManager = new GridLayoutManager(this, 3);
        statusRecyclerView.setLayoutManager(statusLayoutManager);
        statusRecyclerView.setNestedScrollingEnabled(false);
        statusRecyclerView.setHasFixedSize(true);
        statusRecyclerView.addItemDecoration(new LinearLayoutCommonDividerDecorate(this, 10, 10, 10, 0xffffff, true, true));
        statusRecyclerView.setAdapter(statusAdapter);
    }

    @Override
    public void initStatusBar() {
        // Replaces the base status bar with a gray color resource.
        StatusBarUtil.setColor(this, this.getResources().getColor(R.color.gray_ff363a43), 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.closeImg:
                finish();
                break;
            case R.id.resetBtn:
                // Reset only clears the checks and leaves the screen open; nothing is returned.
                statusAdapter.clearChecked();
                timeAdapter.clearChecked();
                break;
            case R.id.sureBtn:
                // At least one grid must have a check; otherwise a dialog asks for a choice and
                // the screen stays open.
                if (!timeAdapter.hasChecked() && !statusAdapter.hasChecked()) {
                    ToastUtils.makeDialog(this, getResources().getString(R.string.please_check_filter)).show();
                } else {
                    Bundle bundle = new Bundle();
                    // A grid with no check puts null under its key, so the caller must handle
                    // either filter being absent.
                    bundle.putSerializable("order_time",timeAdapter.getCheckedItem() == null ? null : timeAdapter.getCheckedItem());
                    bundle.putSerializable("order_status",statusAdapter.getCheckedItem() == null ? null : statusAdapter.getCheckedItem());
                    Intent intent = new Intent();
                    intent.putExtras(bundle);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

}
