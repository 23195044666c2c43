/*
 * Draws a radar: a translucent disc, a smaller inner disc, cross and diagonal lines, a rotating
 * scan image while searching, and random points revealed one per advanceScan call. onMeasure
 * computes the geometry once (centre, radius, ring spacing) and decodes the scaled scan image, and
 * onDraw reads that geometry. While rotating is true, onDraw turns the scan image 3 degrees
 * further and invalidates itself, so the sweep keeps animating until setSearching(false).
 */
package com.eltalix.tellarix.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.eltalix.tellarix.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

@SuppressLint("DrawAllocation")
public class RadarView extends View {

    public int viewWidth, viewHeight;
    public int inset;
    public Paint paint;
    public Context context;
    public boolean rotating = false;
    public int rotationAngle = 0;
    public Bitmap scanBitmap;   //背景
    public Bitmap defaultPointBitmap;  // 普通点
    public Bitmap lightPointBitmap;  //是被选中的
    public int centerX, centerY, radius, ringStep;

    /**
     * The number of points that should be shown. resetScan only zeroes this counter and leaves
     * points as it is, so after a reset no new point appears until scanStep exceeds the stored
     * count again.
     */
    public int scanStep = 0;

    /**
     * Set to ringStep during onDraw, so it reads 0 until the first frame.
     */
    public int circleMarginX;

    /**
     * Each entry is "x/y", the top-left pixel position of a point bitmap, split and parsed back on
     * every frame.
     */
    public List<String> points = new ArrayList<>();

    public Random random = new Random();

    public void setSearching(boolean isSearching){
        rotating = isSearching;
        invalidate();
    }
    public void advanceScan(){
        scanStep ++;
        invalidate();
    }
    public void resetScan(){
        scanStep = 0;
        invalidate();
    }
    public RadarView(Context context) {
        super(context);
        init(context);
    }

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public final void init(Context context) {

        paint = new Paint();

        this.context = context;

        defaultPointBitmap = Bitmap.createBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.radar_default_point_ico));
        lightPointBitmap = Bitmap.createBitmap(BitmapFactory.decodeResource(this.context.getResources(),R.drawable.radar_light_point_ico));
    }

    /**
     * Uses the same rule as measureDimension in RadarScaleAndAlphaView: UNSPECIFIED gives the
     * default, AT_MOST the smaller value, EXACTLY the spec.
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

    public int getCircleMarginX(){
        return circleMarginX;
    }

    @Override
    public void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        /////////////RADAR START//////////
        //画雷达
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        //透明的扫描圆环
        paint.setColor(0x88444D72);
        // The radius is half the width, so the outer disc touches the left and right edges.
        canvas.drawCircle(centerX, centerY, radius, paint);

        //画内圈的圆环
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x88454E65);
        // For a 600 px width, inset is 60 and ringStep is (600-60)/4/3 = 45, so this disc has a
        // radius of 135 and the diagonals reach 180 from the centre.
        canvas.drawCircle(centerX, centerY, ringStep * 3, paint);

        //画中间的十字交叉线
        canvas.drawLine((inset / 2), centerY, viewWidth - (inset / 2), centerY, paint);
        canvas.drawLine(centerX, viewHeight - (inset / 2), centerX, (inset / 2), paint);

        //画X形的大叉
        double radian = Math.toRadians(45);
        int x1 = (int) (centerX + ringStep * 4 * Math.cos(radian));
        int y1 = (int) (centerY + ringStep * 4 * Math.sin(radian));

        radian = Math.toRadians(225);
        int x2 = (int) (centerX + ringStep * 4 * Math.cos(radian));
        int y2 = (int) (centerY + ringStep * 4 * Math.sin(radian));
        canvas.drawLine(x1, y1, x2, y2, paint);

        radian = Math.toRadians(135);
        x1 = (int) (centerX + ringStep * 4 * Math.cos(radian));
        y1 = (int) (centerY + ringStep * 4 * Math.sin(radian));

        radian = Math.toRadians(315);
        x2 = (int) (centerX + ringStep * 4 * Math.cos(radian));
        y2 = (int) (centerY + ringStep * 4 * Math.sin(radian));
        canvas.drawLine(x1, y1, x2, y2, paint);

        //画中间的扫描线

        canvas.save();

        // save/restore keep the rotation on the scan image alone. The angle is raised after
        // drawing, so the first rotating frame shows 0 degrees.
        if(rotating) {
            canvas.rotate(rotationAngle, centerX, centerY);
            canvas.drawBitmap(scanBitmap, centerX - (scanBitmap.getWidth() / 2), centerY - (scanBitmap.getHeight() / 2), null);
            rotationAngle = rotationAngle + 3;
        }

        canvas.restore();

        ///////////SCANNING START //////////////

        circleMarginX = ringStep;

        if(scanStep > 0)
        {
            // 存储
            if(scanStep>points.size()){
                int x = ringStep + random.nextInt(ringStep*6);
                int y = ringStep + random.nextInt(ringStep*6);
                points.add(x+"/"+y);
            }

            for(int i=0; i<points.size(); i++){
                String[] point = points.get(i).split("/");

                // Every earlier point uses the light bitmap, and only the newest uses the default
                // one.
                if(i<points.size()-1){
                    canvas.drawBitmap(lightPointBitmap, Integer.parseInt(point[0]), Integer.parseInt(point[1]), null);
                }else {
                    canvas.drawBitmap(defaultPointBitmap, Integer.parseInt(point[0]), Integer.parseInt(point[1]), null);
                }
            }

        }


        //////////SCANNING END///////////////

        if(rotating)
            invalidate();

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Runs only while a cached dimension is zero, so the centre, radius, inset and ringStep
        // are fixed by the first measure pass.
        if(viewWidth == 0 || viewHeight == 0) {
            int minWidth = getSuggestedMinimumWidth();
            int minHeight = getSuggestedMinimumHeight();
            viewWidth = measureDimension(widthMeasureSpec, minWidth);
            viewHeight = measureDimension(heightMeasureSpec, minHeight);

            Bitmap scanBitmapOriginal = BitmapFactory.decodeResource(context.getResources(), R.drawable.radar_scan_img);
            scanBitmap = Bitmap.createScaledBitmap(scanBitmapOriginal, viewWidth-inset, viewWidth-inset, false);

            centerX = viewWidth / 2;
            centerY = viewHeight / 2;
            inset = viewWidth / 10;
            radius = viewWidth / 2;

            ringStep = (viewWidth - inset) /4/3;

        }
    }
}
