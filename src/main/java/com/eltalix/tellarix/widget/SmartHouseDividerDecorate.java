package com.eltalix.tellarix.widget;

import android.content.Context;

import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

import h.h0.a.b;
import h.h0.a.c;

public class SmartHouseDividerDecorate extends Y_DividerItemDecoration {
    public SmartHouseDividerDecorate(Context context) {
        super(context);
    }

    @Override
    public b p(int i) {
        // Position 0 builds with no setters; every later position calls c with 10f.
        if (i == 0){
            return new c()
                    .a();
        }else {
            c builder = new c();
            builder.c(true,0xffffff, 10f, 0f, 0f);
            return builder.a();
        }
    }
}
