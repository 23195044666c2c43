package com.eltalix.tellarix.widget;

import android.content.Context;

import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

import com.yanyusong.y_divideritemdecoration.Y_Divider;
import com.yanyusong.y_divideritemdecoration.Y_DividerBuilder;

public class SmartReplaceModelDividerDecorate extends Y_DividerItemDecoration {
    public SmartReplaceModelDividerDecorate(Context context) {
        super(context);
    }

    @Override
    public Y_Divider getDivider(int i) {
        // Parity of i picks the branch: even i calls setRightSideLine with 4f, odd i calls setLeftSideLine with 4f, and both
        // set setBottomSideLine to 8f.
        if (i % 2 == 0){
            Y_DividerBuilder builder = new Y_DividerBuilder();
            builder.setRightSideLine(true,0xffffff, 4f, 0f, 0f);
            builder.setBottomSideLine(true,0xffffff, 8f, 0f, 0f);
            return builder.create();
        }else {
            Y_DividerBuilder builder = new Y_DividerBuilder();
            builder.setLeftSideLine(true,0xffffff,4f, 0f, 0f);
            builder.setBottomSideLine(true,0xffffff,8f, 0f, 0f);
            return builder.create();
        }
    }
}
