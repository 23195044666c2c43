/*
 * Supplies the same bottom-only divider for every list position: 0.5 thick, with a margin of 15 at
 * both start and end, in a fixed colour.
 */
package com.eltalix.tellarix.widget;

import android.content.Context;

import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.yanyusong.y_divideritemdecoration.Y_DividerBuilder;

import java.util.List;

public class OrderDetailRefundDividerDecorate extends Y_DividerItemDecoration {

    public List<MultiItemEntity> items;

    public OrderDetailRefundDividerDecorate(Context context) {
        super(context);
        this.items = items;
    }

    /**
     * The position is never consulted, so the last item gets a line too.
     */
    @Override
    public com.yanyusong.y_divideritemdecoration.Y_Divider getDivider(int itemPosition) {
        final Y_DividerBuilder builder = new Y_DividerBuilder();
        builder.setBottomSideLine(true, 0x1AFFFFFF, 0.5f, 15f, 15f);
        return builder.create();
    }

}
