/*
 * Single indicator pill: draws a rounded rectangle as tall as the view, with a width of the view
 * height plus rectWidth, so rectWidth 0 draws a circle. location picks the anchor the pill grows
 * from. setRectWidth redraws the view so an animator can drive it.
 */
package com.eltalix.tellarix.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

public class BannerItemView extends View {
    public int location = 0;
    public int color = Color.parseColor("#ff646c7d");
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public RectF rect = new RectF();
    public float rectWidth;

    public BannerItemView(Context context) {
        super(context);
        paint.setColor(color);
    }

    public BannerItemView(Context context, int location) {
        this(context);
        this.location = location;
    }

    public int getLocation() {
        return location;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    public float getRectWidth() {
        return rectWidth;
    }

    public void setRectWidth(float width) {
        rectWidth = width;
        this.invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        switch (location) {
            case 0:
                // Centered pills grow equally both ways; with width 36, height 12 and rectWidth 12
                // the rect spans 0 to 36.
                rect.left = getWidth() / 2 - getHeight() / 2-rectWidth;
                rect.right = getHeight() / 2 + getWidth() / 2 +rectWidth;
                rect.top = 0;
                rect.bottom = getHeight();
                break;
            case 1:
                // Right-aligned pills extend leftward from the right edge; rectWidth 24 on a
                // 36px-wide, 12px-tall view fills it.
                rect.left = getWidth() - getHeight()-rectWidth;
                rect.right = getWidth();
                rect.top = 0;
                rect.bottom = getHeight();
                break;
            case 2:
                rect.left = 0;
                rect.right = getHeight() +rectWidth;
                rect.top = 0;
                rect.bottom = getHeight();
                break;
        }
        // A corner radius of half the height gives fully round ends.
        canvas.drawRoundRect(rect, getHeight() / 2, getHeight() / 2, paint);
    }
}
