package com.eltalix.tellarix.widget;

import android.content.Context;

import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

import h.h0.a.b;
import h.h0.a.c;

public class SmartReplaceModelDividerDecorate extends Y_DividerItemDecoration {
    public SmartReplaceModelDividerDecorate(Context context) {
        super(context);
    }

    @Override
    public b p(int i) {
        // Parity of i picks the branch: even i calls d with 4f, odd i calls c with 4f, and both
        // set b to 8f.
        if (i % 2 == 0){
            c builder = new c();
            builder.d(true,0xffffff, 4f, 0f, 0f);
            builder.b(true,0xffffff, 8f, 0f, 0f);
            return builder.a();
        }else {
            c builder = new c();
            builder.c(true,0xffffff,4f, 0f, 0f);
            builder.b(true,0xffffff,8f, 0f, 0f);
            return builder.a();
        }
    }
}
