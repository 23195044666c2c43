/*
 * Gives every position the same divider and ignores i. Only a bottom line is set, with colour
 * 0x10FFFFFF and the integer arguments 1, 20 and 20, so there is no branching and no per-position
 * state.
 */
package com.eltalix.tellarix.widget;

import android.content.Context;

import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

import com.yanyusong.y_divideritemdecoration.Y_Divider;
import com.yanyusong.y_divideritemdecoration.Y_DividerBuilder;

public class SmartHouseEquipmentListDividerDecorate extends Y_DividerItemDecoration {

    public SmartHouseEquipmentListDividerDecorate(Context context) {
        super(context);
    }

    @Override
    public Y_Divider getDivider(int i) {
        Y_DividerBuilder builder = new Y_DividerBuilder();
        builder.setBottomSideLine(true, 0x10FFFFFF,1,20,20);
        return builder.create();
    }
}
