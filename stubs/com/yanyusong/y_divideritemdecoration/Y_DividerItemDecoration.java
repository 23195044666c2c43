// Stand-in for Y_DividerItemDecoration (com.yanyusong.y_divideritemdecoration, not served here): only the members this app calls.
package com.yanyusong.y_divideritemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws, around each item of a list, the side lines its subclass gives for that position: each
 * line takes its width out of the item's offsets and is drawn in that space.
 */
public abstract class Y_DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final float density;

    public Y_DividerItemDecoration(Context context) {
        density = context.getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.FILL);
    }

    /** The lines of the item at this adapter position. */
    public abstract Y_Divider getDivider(int itemPosition);

    private int px(float dp) {
        return (int) (dp * density + 0.5f);
    }

    private int width(Y_SideLine line) {
        return line != null && line.isHave ? px(line.widthDp) : 0;
    }

    private Y_Divider dividerOf(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        return position == RecyclerView.NO_POSITION ? null : getDivider(position);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Y_Divider divider = dividerOf(view, parent);
        if (divider == null) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        outRect.set(width(divider.left), width(divider.top), width(divider.right), width(divider.bottom));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            Y_Divider divider = dividerOf(child, parent);
            if (divider == null) continue;
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getLeft() - lp.leftMargin;
            int top = child.getTop() - lp.topMargin;
            int right = child.getRight() + lp.rightMargin;
            int bottom = child.getBottom() + lp.bottomMargin;
            if (width(divider.left) > 0) {
                Y_SideLine l = divider.left;
                draw(c, l, left - width(l), top - width(divider.top) + px(l.startPaddingDp), left, bottom + width(divider.bottom) - px(l.endPaddingDp));
            }
            if (width(divider.right) > 0) {
                Y_SideLine l = divider.right;
                draw(c, l, right, top - width(divider.top) + px(l.startPaddingDp), right + width(l), bottom + width(divider.bottom) - px(l.endPaddingDp));
            }
            if (width(divider.top) > 0) {
                Y_SideLine l = divider.top;
                draw(c, l, left - width(divider.left) + px(l.startPaddingDp), top - width(l), right + width(divider.right) - px(l.endPaddingDp), top);
            }
            if (width(divider.bottom) > 0) {
                Y_SideLine l = divider.bottom;
                draw(c, l, left - width(divider.left) + px(l.startPaddingDp), bottom, right + width(divider.right) - px(l.endPaddingDp), bottom + width(l));
            }
        }
    }

    private void draw(Canvas c, Y_SideLine line, int left, int top, int right, int bottom) {
        paint.setColor(line.color);
        c.drawRect(left, top, right, bottom, paint);
    }
}
