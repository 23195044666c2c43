package com.eltalix.tellarix.widget;

import android.content.Context;

import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

import com.yanyusong.y_divideritemdecoration.Y_Divider;
import com.yanyusong.y_divideritemdecoration.Y_DividerBuilder;

public class SmartHouseEquipmentDividerDecorate extends Y_DividerItemDecoration {

    /**
     * Must not be 0, since getDivider computes i % spanCount, which would then throw ArithmeticException.
     */
    public int spanCount = 2;

    public SmartHouseEquipmentDividerDecorate(Context context) {
        super(context);
    }

    public SmartHouseEquipmentDividerDecorate(Context context, int spanCount) {
        super(context);
        this.spanCount = spanCount;
    }

    @Override
    public Y_Divider getDivider(int i) {
        // e.g. with spanCount 3, i = 6 takes this branch (setLeftSideLine at 0f) and i = 7 the else (setLeftSideLine at 10f);
        // setTopSideLine, setRightSideLine and setBottomSideLine match.
        if (i % spanCount == 0) {
            Y_DividerBuilder builder = new Y_DividerBuilder();
            builder.setLeftSideLine(true, 0xffffff, 0f, 0f, 0f);
            builder.setTopSideLine(true, 0xffffff, 5f, 0f, 0f);
            builder.setRightSideLine(true, 0xffffff, 0f, 0f, 0f);
            builder.setBottomSideLine(true, 0xffffff, 5f, 0f, 0f);
            return builder.create();
        } else {
            Y_DividerBuilder builder = new Y_DividerBuilder();
            builder.setLeftSideLine(true, 0xffffff, 10f, 0f, 0f);
            builder.setTopSideLine(true, 0xffffff, 5f, 0f, 0f);
            builder.setRightSideLine(true, 0xffffff, 0f, 0f, 0f);
            builder.setBottomSideLine(true, 0xffffff, 5f, 0f, 0f);
            return builder.create();
        }
    }
}
