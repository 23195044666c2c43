/*
 * Picks a divider for each RecyclerView position from its parity through the
 * Y_DividerItemDecoration base, building a new Y_DividerBuilder on every call and keeping no state
 * of its own. Side lines use colour 0xffffff, and position 0's right line and position 1's left
 * line both use 4f.
 */
package com.eltalix.tellarix.widget;

import android.content.Context;

import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

import com.yanyusong.y_divideritemdecoration.Y_Divider;
import com.yanyusong.y_divideritemdecoration.Y_DividerBuilder;

public class RefundReasonDividerDecorate extends Y_DividerItemDecoration {
    public RefundReasonDividerDecorate(Context context) {
        super(context);
    }

    @Override
    public Y_Divider getDivider(int i) {
        // Odd i adds a setLeftSideLine call with 4f; both even and odd branches set setBottomSideLine to 8f.
        if (i % 2 == 0){
            Y_DividerBuilder builder = new Y_DividerBuilder();
            builder.setRightSideLine(true,0xffffff, 4f, 0f, 0f);
            builder.setBottomSideLine(true,0xffffff, 8f, 0f, 0f);
            return builder.create();
        }else if (i % 2 == 1){
            Y_DividerBuilder builder = new Y_DividerBuilder();
            builder.setLeftSideLine(true,0xffffff,4f, 0f, 0f);
            // Odd positions also set a right line, but with 0f as its first float where even
            // positions use 4f. For example, i = 3 gets left 4f, right 0f and bottom 8f.
            builder.setRightSideLine(true,0xffffff,0f, 0f, 0f);
            builder.setBottomSideLine(true,0xffffff,8f, 0f, 0f);
            return builder.create();
        }else {
            Y_DividerBuilder builder = new Y_DividerBuilder();
            builder.setLeftSideLine(true,0xffffff,20f, 0f, 0f);
            return builder.create();
        }
    }
}
