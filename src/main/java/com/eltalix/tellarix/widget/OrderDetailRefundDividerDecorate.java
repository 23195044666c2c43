package com.eltalix.tellarix.widget;

import android.content.Context;

import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

import h.e.a.c.a.e.b;
import h.h0.a.c;

import java.util.List;

public class OrderDetailRefundDividerDecorate extends Y_DividerItemDecoration {

    public List<b> items;

    public OrderDetailRefundDividerDecorate(Context context) {
        super(context);
        this.items = items;
    }

    @Override
    public h.h0.a.b getDivider(int itemPosition) {
        final c builder = new c();
        builder.b(true, 0x1AFFFFFF, 0.5f, 15f, 15f);
        return builder.a();
    }

}
