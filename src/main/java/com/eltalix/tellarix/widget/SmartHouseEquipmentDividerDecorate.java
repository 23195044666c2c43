package com.eltalix.tellarix.widget;

import android.content.Context;

import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

import h.h0.a.b;
import h.h0.a.c;

public class SmartHouseEquipmentDividerDecorate extends Y_DividerItemDecoration {

    /**
     * Must not be 0, since p computes i % spanCount, which would then throw ArithmeticException.
     */
    public int spanCount = 2;

    public SmartHouseEquipmentDividerDecorate(Context context) {
        super(context);
    }

    public SmartHouseEquipmentDividerDecorate(Context context, int spanCount) {
        super(context);
        this.spanCount = spanCount;
    }

    @Override
    public b p(int i) {
        // e.g. with spanCount 3, i = 6 takes this branch (c at 0f) and i = 7 the else (c at 10f);
        // e, d and b match.
        if (i % spanCount == 0) {
            c builder = new c();
            builder.c(true, 0xffffff, 0f, 0f, 0f);
            builder.e(true, 0xffffff, 5f, 0f, 0f);
            builder.d(true, 0xffffff, 0f, 0f, 0f);
            builder.b(true, 0xffffff, 5f, 0f, 0f);
            return builder.a();
        } else {
            c builder = new c();
            builder.c(true, 0xffffff, 10f, 0f, 0f);
            builder.e(true, 0xffffff, 5f, 0f, 0f);
            builder.d(true, 0xffffff, 0f, 0f, 0f);
            builder.b(true, 0xffffff, 5f, 0f, 0f);
            return builder.a();
        }
    }
}
