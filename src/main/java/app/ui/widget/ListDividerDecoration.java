/*
 * Draws divider lines between RecyclerView items, using the theme's listDivider drawable, a solid
 * colored paint, or both. getItemOffsets reserves dividerHeight px below every item whatever the
 * orientation. onDraw chooses horizontal lines under each child or vertical lines to the right of
 * each child. The horizontal pass also handles the last child and the optional drawLimit, and the
 * vertical pass draws after every child.
 */
package app.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ListDividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * Theme attribute read by the constructor to fetch the platform list divider drawable.
     */
    public static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    /**
     * Null when the theme defines no listDivider; drawing then uses only dividerPaint.
     */
    public Drawable divider;
    /**
     * Set only by the constructors that take a color; the two-argument constructor leaves it null.
     */
    public Paint dividerPaint;
    /**
     * Thickness in px; also the bottom offset reserved for every item.
     */
    public int dividerHeight = 2;
    /**
     * Holds LinearLayoutManager.VERTICAL or HORIZONTAL; the constructor rejects any other value.
     */
    public int orientation = 0;
    /**
     * -1 means no limit. Any value of 0 or more makes drawHorizontal stop after drawing dividers
     * under the first drawLimit children.
     */
    public int drawLimit = -1;
    /**
     * Insets along the divider's length: left and right for horizontal lines, top and bottom for
     * vertical ones.
     */
    public int paddingStart;
    public int paddingEnd;
    /**
     * When true, the last child gets a divider, drawn with dividerPaint only and only when that
     * paint exists.
     */
    public boolean drawLastItem;

    /**
     * Throws IllegalArgumentException for any orientation other than the two LinearLayoutManager
     * constants.
     */
    public ListDividerDecoration(Context context, int orientation) {
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("请输入正确的参数！");
        }
        this.orientation = orientation;
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        a.recycle();
    }

    /**
     * The theme drawable from the chained constructor is kept, so each divider can be drawn twice,
     * first by the drawable and then by the paint.
     */
    public ListDividerDecoration(Context context, int orientation, int dividerHeight, int color) {
        this(context, orientation);
        this.paddingStart = 0;
        this.paddingEnd = 0;
        this.dividerHeight = dividerHeight;
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(color);
        dividerPaint.setStyle(Paint.Style.FILL);
    }

    public ListDividerDecoration(Context context, int orientation, int dividerHeight, int color, int paddingStart, int paddingEnd) {
        this(context, orientation);
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
        this.dividerHeight = dividerHeight;
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(color);
        dividerPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Every item, including the last, gets dividerHeight of bottom space, even in vertical
        // mode and even when no line is drawn there.
        outRect.set(0, 0, 0, dividerHeight);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);

        if (orientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    /**
     * Lines run from the parent's left padding plus paddingStart to its width minus right padding
     * and paddingEnd.
     */
    public final void drawHorizontal(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft() + paddingStart;
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight() - paddingEnd;
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts below the child's bottom margin and is dividerHeight tall.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + dividerHeight;

            // The last child is checked before drawLimit. Example: with 3 children and drawLimit
            // 2, children 0 and 1 get dividers, and the last still follows drawLastItem.
            if(i == childCount -1) {
                if(dividerPaint != null && drawLastItem) {
                    c.drawRect(left, top, right, bottom, dividerPaint);
                }
                continue;
            }

            if (drawLimit >= 0 && i >= drawLimit) {
                // Return ends the whole pass. Example: with 5 children and drawLimit 2, only
                // children 0 and 1 get dividers, and the last child is never reached.
                return;
            }

            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }

            if (dividerPaint != null) {
                c.drawRect(left, top, right, bottom, dividerPaint);
            }

        }
    }

    /**
     * Draws a line after every child, including the last, spanning the parent's height minus
     * padding and the two insets; drawLimit and drawLastItem are ignored here.
     */
    public final void drawVertical(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop() + paddingStart;
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom() - paddingEnd;
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts at the child's right margin and is dividerHeight wide.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + dividerHeight;

            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }

            if (dividerPaint != null) {
                c.drawRect(left, top, right, bottom, dividerPaint);
            }
        }
    }

    public void setDrawLastItem(boolean drawLastItem) {
        this.drawLastItem = drawLastItem;
    }
}
