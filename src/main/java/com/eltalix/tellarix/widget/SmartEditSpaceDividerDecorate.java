package com.eltalix.tellarix.widget;

import android.content.Context;

import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

import h.h0.a.b;
import h.h0.a.c;

public class SmartEditSpaceDividerDecorate extends Y_DividerItemDecoration {
    public SmartEditSpaceDividerDecorate(Context context) {
        super(context);
    }

    @Override
    public b p(int i) {
        // Cycles on i % 3; e.g. i = 5 gives 2, the third branch. Only the second branch calls all
        // of c, d and b.
        if (i % 3 == 0){
            c builder = new c();
            builder.d(true,0xffffff, 4f, 0f, 0f);
            builder.b(true,0xffffff, 6f, 0f, 0f);
            return builder.a();
        }else if (i % 3 == 1){
            c builder = new c();
            builder.c(true,0xffffff,4f, 0f, 0f);
            builder.d(true,0xffffff,4f, 0f, 0f);
            builder.b(true,0xffffff,6f, 0f, 0f);
            return builder.a();
        }else if(i % 3 == 2){
            c builder = new c();
            builder.c(true,0xffffff,4f, 0f, 0f);
            builder.b(true,0xffffff,6f, 0f, 0f);
            return builder.a();
        }else {
            c builder = new c();
            builder.c(true,0xffffff,20f, 0f, 0f);
            return builder.a();
        }
    }
}
