/*
 * Shows the receipt list screen. Its refresh container, feed list and state layout are filled in
 * by ReceiptListActivity_ViewBinding. The hooks only call the base activity, so nothing here loads
 * or shows records.
 */
package com.eltalix.tellarix.activity.receipt;

import butterknife.BindView;

import com.airsaid.statelayout.StateLayout;
import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import lib.base.core.annotation.ContentView;

import net.talretra.framework.rx.view.FeedRootRecyclerView;
import net.talretra.framework.rx.view.TitleManager;

/**
 * 收款列表
 */
@ContentView(R.layout.activity_receipt_list)
public class ReceiptListActivity extends BaseActivity {
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;           //SmartRefreshLayout 记录列表刷新控件
    @BindView(R.id.feetRecyclerView)
    public FeedRootRecyclerView feetRecyclerView;           //RecyclerView   记录列表 流列表
    @BindView(R.id.stateLayout)
    public StateLayout stateLayout;                         //页面状态空布局   记录列表异常

    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initView() {
        super.initView();
    }

    /**
     * Uses the shared toolbar colour and the receipt title string resource, and returns the same
     * builder.
     */
    @Override
    public TitleManager.Builder applyTitleStyle(TitleManager.Builder b) {
        b.setBackgroundColorRes(R.color.color_toolbar_bg);
        b.setTitle(getResources().getString(R.string.receipt));
        return b;
    }

}
