/*
 * Shows a caller-supplied list of order statuses with one entry marked as selected, under a
 * caller-supplied title. All input is read from the intent extras in beforeSetContentView: the
 * selected index under "int_key", the title under "string_key" and the serializable list under
 * "serial_key". This class sets up no click handling, so the screen only displays data.
 */
package com.eltalix.tellarix.activity.pay;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.BaseActivity;
import com.eltalix.tellarix.model.pay.OrderStatusChangeModel;

import app.ui.adapter.BillStatusAdapter;

import com.jaeger.library.StatusBarUtil;

import java.util.List;

import lib.base.core.annotation.ContentView;
import lib.base.core.util.Logger;
import lib.base.core.util.StringUtils;

import net.talretra.framework.rx.view.FeedRootRecyclerView;
import net.talretra.framework.rx.view.TitleManager;

// 订单状态调整
@ContentView(R.layout.activity_bill_status_change_layout)
public class OrderStatusChangeActivity extends BaseActivity {

    @BindView(R.id.feetRecyclerView)
    FeedRootRecyclerView feetRecyclerView;


    BillStatusAdapter adapter;
    int status;
    String title;
    List<OrderStatusChangeModel> orderList;

    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();
        // Passed straight to setSelectedPosition, so it serves as a position in orderList.
        status = getIntent().getExtras().getInt("int_key");
        title = getIntent().getExtras().getString("string_key");
        // Unchecked cast: the extra must hold a List of OrderStatusChangeModel, or a
        // ClassCastException appears later when the elements are read.
        orderList = (List<OrderStatusChangeModel>) getIntent().getExtras().getSerializable("serial_key");

        adapter = new BillStatusAdapter(R.layout.item_bill_status_change_layout, orderList);
        adapter.setSelectedPosition(status);
    }

    @Override
    public TitleManager.Builder applyTitleStyle(TitleManager.Builder titleBuilder) {
        // A missing or empty title falls back to the fixed "order details" string.
        titleBuilder.setTitle(StringUtils.isEmpty(title) ? "订单详情" : title);
        return titleBuilder;
    }

    @Override
    public void initView() {
        super.initView();
        feetRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        feetRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initStatusBar() {
        Logger.log("setStatusBar === ");
        // Tints the status bar with a fixed gray resource, passing 0 as the status bar alpha
        // argument.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.gray_ff363a43), 0);
    }
}
