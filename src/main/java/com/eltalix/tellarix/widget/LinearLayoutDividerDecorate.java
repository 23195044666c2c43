package com.eltalix.tellarix.widget;

import android.content.Context;

import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

import h.h0.a.b;
import h.h0.a.c;

public class LinearLayoutDividerDecorate extends Y_DividerItemDecoration {

    public LinearLayoutDividerDecorate(Context context) {
        super(context);
    }

    @Override
    public b getDivider(int itemPosition) {
        // Every position, the last included, gets the same divider; itemPosition is not consulted.
        final c builder = new c();
        builder.b(true, 0x10FFFFFF , 1f, 14f, 0f);
        return builder.a();
    }

}
