package com.eltalix.tellarix.widget;

import android.content.Context;

import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

import h.h0.a.b;
import h.h0.a.c;

public class SmartHouseEquipmentListDividerDecorate extends Y_DividerItemDecoration {

    public SmartHouseEquipmentListDividerDecorate(Context context) {
        super(context);
    }

    @Override
    public b p(int i) {
        // Same configuration for every position; i is never read.
        c builder = new c();
        builder.b(true, 0x10FFFFFF,1,20,20);
        return builder.a();
    }
}
