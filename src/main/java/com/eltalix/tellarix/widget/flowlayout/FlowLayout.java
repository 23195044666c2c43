/*
 * Arranges child views in left-to-right rows that wrap when the next child would not fit the width
 * inside the padding. onMeasure measures every child with its margins, groups the children into
 * rows and stores them with each row's height in the shared lists lines and lineHeights. onLayout
 * then reads those lists to place the children, so it relies on a measure pass having run first.
 * Children come from an adapter: setAdapter registers a DataSetObserver whose onChanged calls
 * rebuildViews, which replaces all children with the adapter's views.
 */
package com.eltalix.tellarix.widget.flowlayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.adapter.base.ViewAdapterBase;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends ViewGroup {

    /**
     * Parallel to lineHeights: entry i of lineHeights is the tallest margin-inclusive child height
     * in row i; both are cleared and refilled on every measure.
     */
    public final List<List<View>> lines = new ArrayList<>();
    public final List<Integer> lineHeights = new ArrayList<>();

    public ViewAdapterBase adapter;
    public DataSetObserver dataSetObserver;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Created here so that setAdapter always has an observer to register; any data change
        // rebuilds every child.
        dataSetObserver = new DataSetObserver() {
            @Override
            public void onChanged() {
                rebuildViews();
            }
        };
    }

    /**
     * Requires a non-null adapter and takes the first getCount views, so the list from getViews
     * must hold at least that many.
     */
    public final void rebuildViews() {
        removeAllViews();
        int itemCount = adapter.getCount();
        // Called before getViews, so the adapter can finish updating before its views are read.
        adapter.finishUpdate(this);
        List<View> views = adapter.getViews();

        for (int i = 0; i < itemCount; i++) {
            View cView = views.get(i);
            addView(cView);

        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Children inflated into this layout from XML get MarginLayoutParams, whose margins both
        // onMeasure and onLayout read.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int startLeft = getPaddingLeft();
        int startTop = getPaddingTop();
        int childLeft = startLeft;
        int childTop = startTop;
        for (int i = 0; i < lines.size(); i++) {
            List<View> line = lines.get(i);
            Integer lineHeight = lineHeights.get(i);
            for (int j = 0; j < line.size(); j++) {
                View cView = line.get(j);
                if (cView.getVisibility() == GONE) {
                    continue;
                }
                MarginLayoutParams ml;
                if (cView.getLayoutParams() instanceof MarginLayoutParams) {
                    ml = (MarginLayoutParams) cView.getLayoutParams();
                } else {
                    // Any other params type is treated as having zero margins.
                    ml = new MarginLayoutParams(0, 0);
                }
                int left = childLeft + ml.leftMargin;
                int top = childTop + ml.topMargin;
                cView.layout(left, top, left + cView.getMeasuredWidth(), top + cView.getMeasuredHeight());
                // Advances by the width plus both horizontal margins; for a width of 50 with
                // margins of 4 and 6, the next child starts 60 further right.
                childLeft += cView.getMeasuredWidth() + ml.rightMargin + ml.leftMargin;
            }
            childLeft = startLeft;
            // Moves down by the row's recorded height, which already includes the vertical margins
            // of its tallest child.
            childTop += lineHeight;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        int wMode = MeasureSpec.getMode(widthMeasureSpec);
        int hMode = MeasureSpec.getMode(heightMeasureSpec);
        int measureWidth = 0;
        int measureHeight = 0;
        measureWidth += getPaddingStart() + getPaddingEnd();
        measureHeight += getPaddingTop() + getPaddingBottom();
        int childCount = getChildCount();
        lines.clear();
        lineHeights.clear();
        //存放每一行的View
        List<View> line = new ArrayList<>();
        int lineWidth = 0;
        int lineHeight = 0;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams ml;
            if (child.getLayoutParams() instanceof MarginLayoutParams) {
                ml = (MarginLayoutParams) child.getLayoutParams();
            } else {
                ml = new MarginLayoutParams(0, 0);
            }
            int childW = child.getMeasuredWidth() + ml.leftMargin + ml.rightMargin;
            int childH = child.getMeasuredHeight() + ml.topMargin + ml.bottomMargin;
            // For w=300 and 10 padding on each side, the inner width is 280; a row at 250 plus a
            // 40-wide child gives 290, which exceeds 280, so the child opens a new row.
            if (lineWidth + childW > w - getPaddingRight() - getPaddingLeft()) {//换行
                measureWidth = Math.max(lineWidth + getPaddingStart() + getPaddingEnd(), measureWidth);
                measureHeight += lineHeight;
                lines.add(line);
                lineHeights.add(lineHeight);
                //new line
                line = new ArrayList<>();
                line.add(child);
                lineWidth = childW;
                lineHeight = childH;
            } else {//不用换行
                lineWidth += childW;
                lineHeight = Math.max(childH, lineHeight);
                line.add(child);
            }
            // The last child closes the row still being built; with no children, no rows are
            // recorded and the size is just the padding.
            if (i == childCount - 1) {
                measureWidth = Math.max(measureWidth, lineWidth + getPaddingStart() + getPaddingEnd());
                measureHeight += lineHeight;
                lineHeights.add(lineHeight);
                lines.add(line);
            }
        }
        // An EXACTLY spec replaces the computed size; in any other mode, the content size computed
        // above is used.
        if (wMode == MeasureSpec.EXACTLY) {
            measureWidth = w;
        }
        if (hMode == MeasureSpec.EXACTLY) {
            measureHeight = h;
        }
        setMeasuredDimension(measureWidth, measureHeight);
    }


    public void setAdapter(ViewAdapterBase adapter) {
        // Detaches the old adapter first, so its later changes no longer rebuild this layout.
        if (this.adapter != null && dataSetObserver != null) {
            this.adapter.unregisterDataSetObserver(dataSetObserver);
            this.adapter = null;
        }
        // Throws only after the previous adapter has already been detached.
        if (adapter == null) {
            throw new NullPointerException("adapter is null");
        }
        this.adapter = adapter;
        this.adapter.registerDataSetObserver(dataSetObserver);
        // Fills the layout at once instead of waiting for the first change notification.
        rebuildViews();
    }

}
