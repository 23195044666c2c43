/*
 * Shows the receipt filter screen; the lifecycle hooks only call the base activity, so the toolbar
 * is the only thing this class sets up.
 */
package com.eltalix.tellarix.activity.receipt;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.BaseActivity;

import lib.base.core.annotation.ContentView;

import net.talretra.framework.rx.view.TitleManager;

/**
 * 收款筛选
 */
@ContentView(R.layout.activity_receipt_filter)
public class ReceiptFilterActivity extends BaseActivity {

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

    @Override
    public TitleManager.Builder applyTitleStyle(TitleManager.Builder b) {
        b.setBackgroundColorRes(R.color.color_toolbar_bg);
        // The right-hand icon only calls finish(), so it closes the screen and does nothing else.
        b.setRightIcon(R.mipmap.icon_clear_text, v -> finish());
        b.setTitle("筛选");
        return b;
    }
}
