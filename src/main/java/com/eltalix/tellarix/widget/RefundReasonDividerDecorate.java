package com.eltalix.tellarix.widget;

import android.content.Context;

import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

import h.h0.a.b;
import h.h0.a.c;

/**
 * Alternates between two builder configurations by the parity of i alone.
 */
public class RefundReasonDividerDecorate extends Y_DividerItemDecoration {
    public RefundReasonDividerDecorate(Context context) {
        super(context);
    }

    @Override
    public b p(int i) {
        // Odd i adds a c call with 4f; both even and odd branches set b to 8f.
        if (i % 2 == 0){
            c builder = new c();
            builder.d(true,0xffffff, 4f, 0f, 0f);
            builder.b(true,0xffffff, 8f, 0f, 0f);
            return builder.a();
        }else if (i % 2 == 1){
            c builder = new c();
            builder.c(true,0xffffff,4f, 0f, 0f);
            builder.d(true,0xffffff,0f, 0f, 0f);
            builder.b(true,0xffffff,8f, 0f, 0f);
            return builder.a();
        }else {
            c builder = new c();
            builder.c(true,0xffffff,20f, 0f, 0f);
            return builder.a();
        }
    }
}
