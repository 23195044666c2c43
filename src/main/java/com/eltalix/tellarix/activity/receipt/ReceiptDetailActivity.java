/*
 * Shows the receipt detail screen; its layout comes from the ContentView annotation, and apart
 * from the toolbar style every hook just calls the base activity.
 */
package com.eltalix.tellarix.activity.receipt;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.BaseActivity;

import lib.base.core.annotation.ContentView;

import net.talretra.framework.rx.view.TitleManager;

/**
 * 收款详情
 */
@ContentView(R.layout.activity_receipt_detail)
public class ReceiptDetailActivity extends BaseActivity {

    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();
    }

    @Override
    public void initView() {
        super.initView();
    }

    /**
     * Paints the toolbar with the shared toolbar colour, takes the title from a string resource
     * and hands the same builder back.
     */
    @Override
    public TitleManager.Builder applyTitleStyle(TitleManager.Builder b) {
        b.setBackgroundColorRes(R.color.color_toolbar_bg);
        b.setTitle(getResources().getString(R.string.receipt_detail));
        return b;
    }

}
