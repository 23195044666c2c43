/*
 * Supplies RecyclerView item spacing through the Y_DividerItemDecoration base. getDivider builds a
 * new Y_DividerBuilder on each call, sets the top, left, right and bottom lines in colour
 * 0xffffff, and returns the created divider. The choice depends only on the position's remainder
 * mod 4, so the class needs no setup beyond the Context handed to the base constructor.
 */
package com.eltalix.tellarix.widget;

import android.content.Context;

import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

import com.yanyusong.y_divideritemdecoration.Y_Divider;
import com.yanyusong.y_divideritemdecoration.Y_DividerBuilder;

public class SmartEquipmentSuccessDividerDecorate extends Y_DividerItemDecoration {
    public SmartEquipmentSuccessDividerDecorate(Context context) {
        super(context);
    }

    @Override
    public Y_Divider getDivider(int i) {
        // Cycles on i % 4: remainder 0 sets setLeftSideLine to 0f, remainder 3 sets setBottomSideLine to 0f, and remainders 1
        // and 2 are identical.
        if (i % 4 == 0){
            Y_DividerBuilder builder = new Y_DividerBuilder();
            // Positions 0, 4 and 8 still call setLeftSideLine, but with 0f as the first float,
            // while top, right and bottom stay at 4f.
            builder.setLeftSideLine(true,0xffffff,0f, 0f, 0f);
            builder.setTopSideLine(true,0xffffff, 4f, 0f, 0f);
            builder.setRightSideLine(true,0xffffff, 4f, 0f, 0f);
            builder.setBottomSideLine(true,0xffffff,4f, 0f, 0f);
            return builder.create();
        }else if (i % 4 == 1){
            Y_DividerBuilder builder = new Y_DividerBuilder();
            // Remainders 1 and 2, for example positions 5 and 6, set all four sides to 4f,
            // matching the final else.
            builder.setLeftSideLine(true,0xffffff,4f, 0f, 0f);
            builder.setTopSideLine(true,0xffffff,4f, 0f, 0f);
            builder.setRightSideLine(true,0xffffff,4f, 0f, 0f);
            builder.setBottomSideLine(true,0xffffff,4f, 0f, 0f);
            return builder.create();
        }else if(i % 4 == 2){
            Y_DividerBuilder builder = new Y_DividerBuilder();
            builder.setLeftSideLine(true,0xffffff,4f, 0f, 0f);
            builder.setTopSideLine(true,0xffffff,4f, 0f, 0f);
            builder.setRightSideLine(true,0xffffff,4f, 0f, 0f);
            builder.setBottomSideLine(true,0xffffff,4f, 0f, 0f);
            return builder.create();
        }else if(i % 4 == 3){
            Y_DividerBuilder builder = new Y_DividerBuilder();
            builder.setLeftSideLine(true,0xffffff,4f, 0f, 0f);
            builder.setTopSideLine(true,0xffffff,4f, 0f, 0f);
            builder.setRightSideLine(true,0xffffff,4f, 0f, 0f);
            // For example, i = 7 gives 3, so the bottom is 0f while left, top and right stay at
            // 4f.
            builder.setBottomSideLine(true,0xffffff,0f, 0f, 0f);
            return builder.create();
        }
        else {
            Y_DividerBuilder builder = new Y_DividerBuilder();
            builder.setLeftSideLine(true,0xffffff,4f, 0f, 0f);
            builder.setTopSideLine(true,0xffffff,4f, 0f, 0f);
            builder.setRightSideLine(true,0xffffff,4f, 0f, 0f);
            builder.setBottomSideLine(true,0xffffff,4f, 0f, 0f);
            return builder.create();
        }
    }
}
