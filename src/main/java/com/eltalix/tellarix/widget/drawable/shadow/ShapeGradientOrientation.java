package com.eltalix.tellarix.widget.drawable.shadow;

public enum ShapeGradientOrientation {
    /**
     * Start points step clockwise from top-right, 45 degrees per constant.
     */
    TR_BL,    // draw gradient from top-right to bottom-left
    RIGHT_LEFT,    // draw gradient from right to left
    BR_TL,    // draw gradient from bottom-right to top-left
    BOTTOM_TOP,    // draw gradient from bottom to top
    BL_TR,    // draw gradient from bottom-left to top-right
    LEFT_RIGHT,    // draw gradient from left to right
    TL_BR,    // draw gradient from top-left to bottom-right
    TOP_BOTTOM    // draw gradient from top to bottom
}
