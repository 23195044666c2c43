/*
 * An item decoration for grid and staggered-grid RecyclerViews that gives cells room for dividers
 * and optional spacing, then paints divider bars in those gaps. getItemOffsets spreads
 * dividerWidth over the columns and adds a bottom gap on every row except the last, unless
 * skipLast is set; adjustSpacing then adds edge and inner spacing. onDraw paints a bar under each
 * child and one to the right of every column but the last. When hasHeader is set, the first
 * adapter item is taken off positions and counts in each calculation. All settings are read from
 * the Builder passed to the constructor; its setters cover colours, the header flag and divider
 * size, and its other fields are public.
 */
package com.eltalix.tellarix.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class GridItemDecoration extends RecyclerView.ItemDecoration {

    public Paint verticalPaint;
    public Paint horizontalPaint;

    public Builder builder;

    public GridItemDecoration(Builder builder) {
        init(builder);
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // getSpanCount returns -1 for any other layout manager, so this decoration expects a grid
        // or staggered-grid layout.
        int spanCount = getSpanCount(parent);
        int childCount = parent.getAdapter().getItemCount();

        int childPos = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();

        // the header is not counted as a grid item
        if (builder.hasHeader) {
            childPos -= 1;
            childCount -= 1;
        }

        // the header only gets a bottom divider when headers are drawn
        if (builder.drawHeaders && childPos == -1) {
            outRect.set(0, 0, 0, builder.dividerHeight);
        }

        // we don't need to return item decorations for header views
        if (childPos < 0) return;

        // Column index from the position; in a staggered grid this matches the real column only
        // when items fill spans in order.
        int itemColPos = (childPos) % spanCount;

        int left = itemColPos * builder.dividerWidth / spanCount;
        // Example: dividerWidth 12 over 3 columns gives left/right of 0/8, 4/4 and 8/0, so each
        // cell reserves 8 and every gap between neighbours sums to 12.
        int right = builder.dividerWidth - (itemColPos + 1) * builder.dividerWidth / spanCount;
        // The last row gets no bottom gap unless skipLast is true, in which case it keeps one.
        int bottom = !isLastSpanItem(parent, childPos, spanCount, childCount) || builder.skipLast ? builder.dividerHeight : 0;
        outRect.set(left, 0, right, bottom);

        adjustSpacing(outRect, spanCount, childPos);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        drawHorizontalDividers(c, parent);
        drawVerticalDividers(c, parent);
    }

    public final void drawHorizontalDividers(Canvas c, RecyclerView parent) {

        // Here isLastSpanItem gets the adapter position and adapter item count, less the header.
        int childCount = parent.getChildCount();
        // Like getItemOffsets, the header is taken off both the count and the positions so
        // isLastSpanItem sees grid positions.
        int itemCount = parent.getAdapter().getItemCount() - (builder.hasHeader ? 1 : 0);

        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            int type = parent.getChildViewHolder(child).getItemViewType();
            int pos = parent.getChildAdapterPosition(child) - (builder.hasHeader ? 1 : 0);
            // View type 1 is treated as the header and gets no bar unless drawHeaders is set.
            if (type == 1 && !builder.drawHeaders) continue;
            int spanCount = getSpanCount(parent);
            if (isLastSpanItem(parent, pos, spanCount, itemCount) && !builder.skipLast)
                continue; // don't need last row dividers

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getLeft() - params.leftMargin;
            final int right = child.getRight() + params.rightMargin;
            final int top = child.getBottom() + params.bottomMargin;
            // The bar fills the bottom gap from getItemOffsets, starting at the child's bottom
            // margin edge.
            c.drawRect(left, top, right, top + builder.dividerHeight, horizontalPaint);
        }
    }

    public final void drawVerticalDividers(Canvas c, RecyclerView parent) {

        int childCount = parent.getChildCount();
        int itemCount = parent.getAdapter().getItemCount() - (builder.hasHeader ? 1 : 0);

        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            int pos = parent.getChildViewHolder(child).getAdapterPosition() - (builder.hasHeader ? 1 : 0);
            // don't add a vertical divider after right-most column
            if ((pos + 1) % getSpanCount(parent) == 0)
                continue;

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getTop() - params.topMargin;
            // The bar reaches dividerHeight below the child so it meets the horizontal bar at the
            // crossing; the last-row branch below drops that extension.
            final int bottom = child.getBottom() + params.bottomMargin + builder.dividerHeight;
            final int left = child.getRight() + params.rightMargin;
            final int right = left + builder.dividerWidth;

            int spanCount = getSpanCount(parent);
            if (isLastSpanItem(parent, pos, spanCount, itemCount) && !builder.skipLast) {
                c.drawRect(left, top, right, bottom - builder.dividerHeight, verticalPaint);
            } else {
                c.drawRect(left, top, right, bottom, verticalPaint);
            }
        }
    }

    public final int getSpanCount(RecyclerView parent) {
        // Stays -1 when the layout manager is neither grid type.
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }

        return spanCount;
    }


    public void init(Builder builder) {
        this.builder = builder;
        verticalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        verticalPaint.setStyle(Paint.Style.FILL);
        verticalPaint.setColor(builder.verticalColor);

        horizontalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        horizontalPaint.setStyle(Paint.Style.FILL);
        horizontalPaint.setColor(builder.horizontalColor);
    }

    public final boolean isLastSpanItem(RecyclerView parent, int pos, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

        if (layoutManager instanceof GridLayoutManager) {
            // Example: 6 items in 3 columns makes positions 3 to 5 the last row; 7 items makes
            // only position 6 last, since 7 % 3 = 1.
            if (childCount % spanCount == 0) {
                if (pos >= childCount - spanCount) return true;
            } else {
                if (pos >= childCount - childCount % spanCount) return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            if (((StaggeredGridLayoutManager) layoutManager).getOrientation()
                    == StaggeredGridLayoutManager.VERTICAL) {
                if (pos >= childCount - childCount % spanCount) return true;
            } else {
                // In a horizontal staggered grid the bottom cell of each span group counts as
                // last, so it gets no bottom gap.
                if ((pos + 1) % spanCount == 0) return true;
            }
        }

        return false;
    }

    /**
     * Integer division: twice edgeSpacing minus spacing is spread over the columns, so outer
     * edges get edgeSpacing and inner gaps get spacing.
     */
    public final void adjustSpacing(Rect outRect, int spanCount, int childPos) {
        // With both spacings zero the offsets stay as the divider split alone.
        if (builder.spacing == 0 && builder.edgeSpacing == 0) return;

        // Example: edgeSpacing 16 and spacing 8 over 3 columns give total 24 and extra left/right
        // of 16/0, 8/8 and 0/16, so the outer edges get 16 and each inner gap gets 8.
        int total = 2 * builder.edgeSpacing - builder.spacing;

        outRect.left += builder.edgeSpacing - (childPos % spanCount) * total / spanCount;
        outRect.right += ((childPos % spanCount) + 1) * total / spanCount + builder.spacing - builder.edgeSpacing;
    }

    public static class Builder {

        public int horizontalColor;
        public int verticalColor;
        public int dividerHeight;
        public int dividerWidth;
        public int edgeSpacing;
        public int spacing;
        /**
         * When true the last row still gets its bottom gap and bars.
         */
        public boolean skipLast = false;
        public boolean hasHeader = false;
        /**
         * When true the header gets a bottom gap and its horizontal bar is painted.
         */
        public boolean drawHeaders = false;

        public Builder(Context context) {
        }

        public GridItemDecoration build() {
            return new GridItemDecoration(this);
        }


        public Builder setColor(int color) {
            this.horizontalColor = color;
            this.verticalColor = color;
            return this;
        }

        public Builder setHorizontalColor(int color) {
            this.horizontalColor = color;
            return this;
        }

        public Builder setHasHeader(boolean hasHeader) {
            this.hasHeader = hasHeader;
            return this;
        }

        public Builder setDividerSize(int size) {
            this.dividerHeight = size;
            this.dividerWidth = size;
            return this;
        }
    }
}
