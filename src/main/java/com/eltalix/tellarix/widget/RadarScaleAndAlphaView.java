/*
 * Draws a single stroked ring, inset 20 px from each edge, in arcColor. init decodes the two point
 * bitmaps when the view is built. onMeasure fixes the size once and decodes the scan image, and
 * onDraw strokes the ring with the shared paint. setArcPaintColor stores the colour without
 * redrawing, so it shows on the next invalidate, which setSearching triggers.
 */
package com.eltalix.tellarix.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.eltalix.tellarix.R;

import java.util.ArrayList;
import java.util.Random;

import lib.base.core.util.DensityUtils;

@SuppressLint("DrawAllocation")
public class RadarScaleAndAlphaView extends View {

    public int viewWidth, viewHeight;
    public int inset;
    public Paint paint;
    public Context context;
    public Bitmap scanBitmap;   //背景
    public Bitmap defaultPointBitmap;  // 普通点
    public Bitmap lightPointBitmap;  //是被选中的
    public int arcColor = 0x4dFFFFFF;
    public void setArcPaintColor(int color){
        arcColor = color;
    }

    /**
     * The flag is not stored; the call only asks for a redraw.
     */
    public void setSearching(boolean isSearching){
        invalidate();
    }
    public RadarScaleAndAlphaView(Context context) {
        super(context);
        new ArrayList<>();
        new Random();
        init(context);
    }

    public RadarScaleAndAlphaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        new ArrayList<>();
        new Random();
        init(context);
    }

    /**
     * Called by both constructors after super, so the bitmaps exist before any measure or draw.
     */
    public final void init(Context context) {

        paint = new Paint();

        this.context = context;

        defaultPointBitmap = Bitmap.createBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.radar_default_point_ico));
        lightPointBitmap = Bitmap.createBitmap(BitmapFactory.decodeResource(this.context.getResources(),R.drawable.radar_light_point_ico));
    }

    /**
     * UNSPECIFIED yields the default, AT_MOST the smaller of the spec and the default, and EXACTLY
     * the spec. For example, AT_MOST 500 with a default of 120 gives 120.
     */
    public final int measureDimension(int measureSpec, int defaultWidth) {
        int result = 0;
        // Decode the measurement specifications.
        int specSize = MeasureSpec.getSize(measureSpec);
        int specMode = MeasureSpec.getMode(measureSpec);
        switch (specMode) {
            case MeasureSpec.UNSPECIFIED:
                result = defaultWidth;
                break;
 
            case MeasureSpec.AT_MOST:
                result = Math.min(specSize, defaultWidth);
                break;
 
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
        }
        return result;
    }

    @Override
    public void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        //画圆弧背景
        RectF rf = new RectF(20, 20, viewWidth - 20, viewHeight - 20);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(10f);
        paint.setTextSize(DensityUtils.dpToPx(100f));
        paint.setColor(arcColor);
        canvas.drawArc(rf, 0, 360, false, paint);


    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Runs only while a cached dimension is still zero, so later measure passes keep the first
        // size; onDraw reads these cached values.
        if(viewWidth == 0 || viewHeight == 0) {
            int minWidth = getSuggestedMinimumWidth();
            int minHeight = getSuggestedMinimumHeight();
            viewWidth = measureDimension(widthMeasureSpec, minWidth);
            viewHeight = measureDimension(heightMeasureSpec, minHeight);

            Bitmap scanBitmapOriginal = BitmapFactory.decodeResource(context.getResources(), R.drawable.radar_scan_img);
            scanBitmap = Bitmap.createScaledBitmap(scanBitmapOriginal, viewWidth-inset, viewWidth-inset, false);

            int centerX = viewWidth / 2;
            int centerY = viewHeight / 2;
            inset = viewWidth / 10;
            int radius = viewWidth / 2;

            int ringStep = (viewWidth - inset) /4/2;

        }
    }
}
