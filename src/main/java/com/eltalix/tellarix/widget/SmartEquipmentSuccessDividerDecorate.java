package com.eltalix.tellarix.widget;

import android.content.Context;

import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

import h.h0.a.b;
import h.h0.a.c;

public class SmartEquipmentSuccessDividerDecorate extends Y_DividerItemDecoration {
    public SmartEquipmentSuccessDividerDecorate(Context context) {
        super(context);
    }

    @Override
    public b p(int i) {
        // Cycles on i % 4: remainder 0 sets c to 0f, remainder 3 sets b to 0f, and remainders 1
        // and 2 are identical.
        if (i % 4 == 0){
            c builder = new c();
            builder.c(true,0xffffff,0f, 0f, 0f);
            builder.e(true,0xffffff, 4f, 0f, 0f);
            builder.d(true,0xffffff, 4f, 0f, 0f);
            builder.b(true,0xffffff,4f, 0f, 0f);
            return builder.a();
        }else if (i % 4 == 1){
            c builder = new c();
            builder.c(true,0xffffff,4f, 0f, 0f);
            builder.e(true,0xffffff,4f, 0f, 0f);
            builder.d(true,0xffffff,4f, 0f, 0f);
            builder.b(true,0xffffff,4f, 0f, 0f);
            return builder.a();
        }else if(i % 4 == 2){
            c builder = new c();
            builder.c(true,0xffffff,4f, 0f, 0f);
            builder.e(true,0xffffff,4f, 0f, 0f);
            builder.d(true,0xffffff,4f, 0f, 0f);
            builder.b(true,0xffffff,4f, 0f, 0f);
            return builder.a();
        }else if(i % 4 == 3){
            c builder = new c();
            builder.c(true,0xffffff,4f, 0f, 0f);
            builder.e(true,0xffffff,4f, 0f, 0f);
            builder.d(true,0xffffff,4f, 0f, 0f);
            builder.b(true,0xffffff,0f, 0f, 0f);
            return builder.a();
        }
        else {
            c builder = new c();
            builder.c(true,0xffffff,4f, 0f, 0f);
            builder.e(true,0xffffff,4f, 0f, 0f);
            builder.d(true,0xffffff,4f, 0f, 0f);
            builder.b(true,0xffffff,4f, 0f, 0f);
            return builder.a();
        }
    }
}
