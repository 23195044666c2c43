/*
 * Gives every list position the same divider, a bottom line only, 1 thick with a start margin of
 * 14 and no end margin, in one fixed colour. The position argument is ignored.
 */
package com.eltalix.tellarix.widget;

import android.content.Context;

import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

import com.yanyusong.y_divideritemdecoration.Y_Divider;
import com.yanyusong.y_divideritemdecoration.Y_DividerBuilder;

public class LinearLayoutDividerDecorate extends Y_DividerItemDecoration {

    public LinearLayoutDividerDecorate(Context context) {
        super(context);
    }

    @Override
    public Y_Divider getDivider(int itemPosition) {
        final Y_DividerBuilder builder = new Y_DividerBuilder();
        builder.setBottomSideLine(true, 0x10FFFFFF , 1f, 14f, 0f);
        return builder.create();
    }

}
