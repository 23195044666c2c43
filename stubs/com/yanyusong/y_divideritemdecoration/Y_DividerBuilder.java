// Stand-in for Y_DividerItemDecoration (com.yanyusong.y_divideritemdecoration, not served here): only the members this app calls.
package com.yanyusong.y_divideritemdecoration;

/**
 * Sets which sides of an item get a line: each setter takes whether the line is drawn, its
 * colour, its width and the insets at its two ends, all in dp. Sides not set get no line.
 */
public class Y_DividerBuilder {

    private Y_SideLine left = Y_SideLine.none();
    private Y_SideLine top = Y_SideLine.none();
    private Y_SideLine right = Y_SideLine.none();
    private Y_SideLine bottom = Y_SideLine.none();

    public Y_DividerBuilder setLeftSideLine(boolean isHave, int color, float widthDp, float startPaddingDp, float endPaddingDp) {
        left = new Y_SideLine(isHave, color, widthDp, startPaddingDp, endPaddingDp);
        return this;
    }

    public Y_DividerBuilder setTopSideLine(boolean isHave, int color, float widthDp, float startPaddingDp, float endPaddingDp) {
        top = new Y_SideLine(isHave, color, widthDp, startPaddingDp, endPaddingDp);
        return this;
    }

    public Y_DividerBuilder setRightSideLine(boolean isHave, int color, float widthDp, float startPaddingDp, float endPaddingDp) {
        right = new Y_SideLine(isHave, color, widthDp, startPaddingDp, endPaddingDp);
        return this;
    }

    public Y_DividerBuilder setBottomSideLine(boolean isHave, int color, float widthDp, float startPaddingDp, float endPaddingDp) {
        bottom = new Y_SideLine(isHave, color, widthDp, startPaddingDp, endPaddingDp);
        return this;
    }

    public Y_Divider create() {
        return new Y_Divider(left, top, right, bottom);
    }
}
