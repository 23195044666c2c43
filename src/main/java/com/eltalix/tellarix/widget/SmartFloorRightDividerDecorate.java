/*
 * Returns a fresh divider for each position from Y_DividerBuilder, setting only left and right
 * lines in colour 0xffffff. It branches solely on whether the position is 0 and holds no state
 * beyond what the base class keeps.
 */
package com.eltalix.tellarix.widget;

import android.content.Context;

import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

import com.yanyusong.y_divideritemdecoration.Y_Divider;
import com.yanyusong.y_divideritemdecoration.Y_DividerBuilder;

public class SmartFloorRightDividerDecorate extends Y_DividerItemDecoration {
    public SmartFloorRightDividerDecorate(Context context) {
        super(context);
    }

    @Override
    public Y_Divider getDivider(int i) {
        // Position 0 differs only in the first float of setLeftSideLine, 15f instead of 5f; setRightSideLine is 5f for every
        // position.
        if (i == 0){
            Y_DividerBuilder builder = new Y_DividerBuilder();
            builder.setLeftSideLine(true,0xffffff, 15f, 0f, 0f);
            builder.setRightSideLine(true,0xffffff, 5f, 0f, 0f);
            return builder.create();
        }else {
            Y_DividerBuilder builder = new Y_DividerBuilder();
            // For example, positions 1 and 2 both get a left line of 5f and a right line of 5f.
            builder.setLeftSideLine(true,0xffffff, 5f, 0f, 0f);
            builder.setRightSideLine(true,0xffffff,5f, 0f, 0f);
            return builder.create();
        }
    }
}
