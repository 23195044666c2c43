/*
 * Supplies the divider for each position of a list through the Y_DividerItemDecoration library:
 * the library calls getDivider with an item position and draws whichever sides the returned
 * Y_Divider enables. The colour, thickness, margins and side flags live in public fields, set
 * directly, through the setters or through the constructors. getDivider reads them on every call,
 * so a change applies the next time dividers are requested. The last item can be left with no
 * divider, and the first item can be forced to show top and bottom lines.
 */
package com.eltalix.tellarix.widget;

import android.content.Context;

import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

import com.yanyusong.y_divideritemdecoration.Y_Divider;
import com.yanyusong.y_divideritemdecoration.Y_DividerBuilder;

public class LinearLayoutCommonDividerDecorate extends Y_DividerItemDecoration {

    public float dividerWidth = 1f;
    public float marginStart = 0f;
    public float marginEnd = 0f;
    public int dividerColor = 0x10FFFFFF;
    public boolean drawEndEdge = false;
    public boolean drawStartEdge = false;
    public boolean drawCorners = false;
    public boolean drawInnerEdges = false;

    public boolean firstItemStyle = false;

    public boolean drawLastItem = true;

    /**
     * Starts at -1, so the last-item check compares against position -2, which no position
     * matches. It must be set to the adapter size before drawLastItem = false has any effect.
     */
    public int itemCount = -1;

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public void setFirstItemStyle(boolean firstItemStyle) {
        this.firstItemStyle = firstItemStyle;
    }

    public void setDrawLastItem(boolean drawLastItem) {
        this.drawLastItem = drawLastItem;
    }

    public LinearLayoutCommonDividerDecorate(Context context) {
        super(context);
    }

    /**
     * Sets five fields; drawEndEdge, drawCorners and drawInnerEdges keep their false defaults.
     */
    public LinearLayoutCommonDividerDecorate(Context context, float dividerWidth, float marginStart, float marginEnd, int dividerColor, boolean drawStartEdge) {
        super(context);
        this.dividerWidth = dividerWidth;
        this.marginStart = marginStart;
        this.marginEnd = marginEnd;
        this.dividerColor = dividerColor;
        this.drawStartEdge = drawStartEdge;
    }

    /**
     * Same as the previous constructor, and also sets drawCorners.
     */
    public LinearLayoutCommonDividerDecorate(Context context, float dividerWidth, float marginStart, float marginEnd, int dividerColor, boolean drawStartEdge, boolean drawCorners) {
        super(context);
        this.dividerWidth = dividerWidth;
        this.marginStart = marginStart;
        this.marginEnd = marginEnd;
        this.dividerColor = dividerColor;
        this.drawStartEdge = drawStartEdge;
        this.drawCorners = drawCorners;
    }

    /**
     * Maps the flags to sides as coded: drawStartEdge turns on the bottom line, drawEndEdge the
     * top, drawCorners the left and drawInnerEdges the right. Every side shares one colour, width
     * and pair of start/end margins.
     */
    @Override
    public Y_Divider getDivider(int itemPosition) {
        // With drawLastItem false and itemCount 5, position 4 gets a divider built with no side
        // enabled, while positions 0 to 3 go through the normal branches.
        if(!drawLastItem && itemPosition == itemCount-1){
            return new Y_DividerBuilder().create();
        }

        // The first item forces the setBottomSideLine and setTopSideLine flags to true whatever drawStartEdge and drawEndEdge
        // say; the setLeftSideLine and setRightSideLine flags stay as configured.
        if (firstItemStyle && itemPosition == 0) {
            final Y_DividerBuilder builder = new Y_DividerBuilder();
            builder.setBottomSideLine(true, dividerColor, dividerWidth, marginStart, marginEnd);
            builder.setTopSideLine(true, dividerColor, dividerWidth, marginStart, marginEnd);
            builder.setLeftSideLine(drawCorners, dividerColor, dividerWidth, marginStart, marginEnd);
            builder.setRightSideLine(drawInnerEdges, dividerColor, dividerWidth, marginStart, marginEnd);
            return builder.create();
        }else {
            final Y_DividerBuilder builder = new Y_DividerBuilder();
            builder.setBottomSideLine(drawStartEdge, dividerColor, dividerWidth, marginStart, marginEnd);
            builder.setTopSideLine(drawEndEdge, dividerColor, dividerWidth, marginStart, marginEnd);
            builder.setLeftSideLine(drawCorners, dividerColor, dividerWidth, marginStart, marginEnd);
            builder.setRightSideLine(drawInnerEdges, dividerColor, dividerWidth, marginStart, marginEnd);
            return builder.create();
        }
    }

}
