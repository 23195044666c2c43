package com.eltalix.tellarix.widget;

import android.content.Context;

import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

import h.h0.a.b;
import h.h0.a.c;

public class SmartFloorRightDividerDecorate extends Y_DividerItemDecoration {
    public SmartFloorRightDividerDecorate(Context context) {
        super(context);
    }

    @Override
    public b p(int i) {
        // Position 0 differs only in the first float of c, 15f instead of 5f; d is 5f for every
        // position.
        if (i == 0){
            c builder = new c();
            builder.c(true,0xffffff, 15f, 0f, 0f);
            builder.d(true,0xffffff, 5f, 0f, 0f);
            return builder.a();
        }else {
            c builder = new c();
            builder.c(true,0xffffff, 5f, 0f, 0f);
            builder.d(true,0xffffff,5f, 0f, 0f);
            return builder.a();
        }
    }
}
