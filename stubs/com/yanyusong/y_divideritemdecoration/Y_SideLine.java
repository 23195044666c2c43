// Stand-in for Y_DividerItemDecoration (com.yanyusong.y_divideritemdecoration, not served here): only the members this app calls.
package com.yanyusong.y_divideritemdecoration;

/** One side's line of an item: whether it is drawn, its colour, width and the insets at its ends (dp). */
final class Y_SideLine {

    final boolean isHave;
    final int color;
    final float widthDp;
    final float startPaddingDp;
    final float endPaddingDp;

    Y_SideLine(boolean isHave, int color, float widthDp, float startPaddingDp, float endPaddingDp) {
        this.isHave = isHave;
        this.color = color;
        this.widthDp = widthDp;
        this.startPaddingDp = startPaddingDp;
        this.endPaddingDp = endPaddingDp;
    }

    static Y_SideLine none() {
        return new Y_SideLine(false, 0, 0, 0, 0);
    }
}
