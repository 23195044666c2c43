/*
 * Returns a fresh divider for each position from a Y_DividerBuilder, chosen only by i % 3, with no
 * state of its own. The three cases all set a bottom line of 6f and use 4f for whichever side
 * lines they set.
 */
package com.eltalix.tellarix.widget;

import android.content.Context;

import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

import com.yanyusong.y_divideritemdecoration.Y_Divider;
import com.yanyusong.y_divideritemdecoration.Y_DividerBuilder;

public class SmartEditSpaceDividerDecorate extends Y_DividerItemDecoration {
    public SmartEditSpaceDividerDecorate(Context context) {
        super(context);
    }

    @Override
    public Y_Divider getDivider(int i) {
        // Cycles on i % 3; e.g. i = 5 gives 2, the third branch. Only the second branch calls all
        // of setLeftSideLine, setRightSideLine and setBottomSideLine.
        if (i % 3 == 0){
            Y_DividerBuilder builder = new Y_DividerBuilder();
            // Remainder 0, for example positions 0, 3 and 6, sets no left line, only right 4f and
            // bottom 6f.
            builder.setRightSideLine(true,0xffffff, 4f, 0f, 0f);
            builder.setBottomSideLine(true,0xffffff, 6f, 0f, 0f);
            return builder.create();
        }else if (i % 3 == 1){
            Y_DividerBuilder builder = new Y_DividerBuilder();
            builder.setLeftSideLine(true,0xffffff,4f, 0f, 0f);
            builder.setRightSideLine(true,0xffffff,4f, 0f, 0f);
            builder.setBottomSideLine(true,0xffffff,6f, 0f, 0f);
            return builder.create();
        }else if(i % 3 == 2){
            Y_DividerBuilder builder = new Y_DividerBuilder();
            // Remainder 2, for example positions 2 and 5, mirrors remainder 0: left 4f and bottom
            // 6f with no right line.
            builder.setLeftSideLine(true,0xffffff,4f, 0f, 0f);
            builder.setBottomSideLine(true,0xffffff,6f, 0f, 0f);
            return builder.create();
        }else {
            Y_DividerBuilder builder = new Y_DividerBuilder();
            builder.setLeftSideLine(true,0xffffff,20f, 0f, 0f);
            return builder.create();
        }
    }
}
