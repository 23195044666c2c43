/*
 * A list divider that reserves one pixel under each item and stretches a bitmap over that gap. The
 * bitmap is decoded once in the constructor at reduced size. onDraw scales the whole bitmap into a
 * strip under each visible child, from x 0 to the child's right edge plus its right decoration
 * width, as tall as its bottom decoration height.
 */
package com.eltalix.tellarix.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.eltalix.tellarix.R;

public class LinearItemDecoration extends RecyclerView.ItemDecoration {
    public Paint linePaint;
    public Bitmap decorationBitmap;

    public LinearItemDecoration(Context context) {
        linePaint = new Paint();
        linePaint.setColor(Color.GREEN);
        BitmapFactory.Options op = new BitmapFactory.Options();
        // A sample size of 2 halves width and height, so for example a 200 by 40 image decodes to
        // 100 by 20.
        op.inSampleSize = 2;
        decorationBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_item_decoration, op);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // getBottomDecorationHeight in onDraw sums the bottom offsets of all decorations, so it
        // gives 1 when this is the only one.
        outRect.bottom = 1;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int count = parent.getChildCount();
        // The source rectangle covers the whole bitmap and is reused for every child.
        Rect parentBitmapRect = new Rect(0, 0, decorationBitmap.getWidth(), decorationBitmap.getHeight());
        for (int i = 0; i < count; i++) {
            View v = parent.getChildAt(i);
            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            int width = layoutManager.getRightDecorationWidth(v);
            int height = layoutManager.getBottomDecorationHeight(v);
            // drawBitmap scales the source into this rectangle, so a 100 by 20 bitmap is squeezed
            // into a strip such as 1080 by 1.
            RectF rectF = new RectF(0, v.getBottom(), v.getRight() + width, v.getBottom() + height);
            c.drawBitmap(decorationBitmap, parentBitmapRect,rectF, linePaint);
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
    }

}
