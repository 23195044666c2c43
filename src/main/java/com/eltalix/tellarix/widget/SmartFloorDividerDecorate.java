/*
 * Supplies per-position dividers through Y_DividerItemDecoration, keyed only on whether the
 * position is the first one, with no state of its own.
 */
package com.eltalix.tellarix.widget;

import android.content.Context;

import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

import com.yanyusong.y_divideritemdecoration.Y_Divider;
import com.yanyusong.y_divideritemdecoration.Y_DividerBuilder;

public class SmartFloorDividerDecorate extends Y_DividerItemDecoration {
    public SmartFloorDividerDecorate(Context context) {
        super(context);
    }

    @Override
    public Y_Divider getDivider(int i) {
        // Position 0 builds with no setters; every later position calls setLeftSideLine with 20f.
        if (i == 0){
            // Even with no setter calls, create() still returns a Y_Divider, so position 0 gets a
            // divider with no side line set.
            return new Y_DividerBuilder()
                    .create();
        }else {
            Y_DividerBuilder builder = new Y_DividerBuilder();
            builder.setLeftSideLine(true,0xffffff, 20f, 0f, 0f);
            return builder.create();
        }
    }
}
