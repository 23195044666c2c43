/*
 * Draws two concentric rings, a thin outer one and a thick inner one. Each ring is split into four
 * coloured arcs whose sweeps come from the fractions in values, and a gradient disc and an icon
 * sit in the centre. initPaints runs from both constructors: it converts the dp sizes to pixels
 * and builds the paints, zeroed values and an 800 ms animator. onMeasure derives the ring
 * rectangles and the shader from the measured size. draw renders everything around the view
 * centre, scaled by progress, which the animator moves from 0 to 1 with a redraw on each frame.
 */
package com.eltalix.tellarix.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;

import com.eltalix.tellarix.R;

import java.util.ArrayList;
import java.util.List;

import lib.base.core.util.DensityUtils;

public class ProjectRealUseEnergyView extends View {

    // 能量环宽度属性
    public int outerMargin = 10; // 外环距离身位值
    public int innerMargin = 30; // 内环距离身位值
    public int thickStrokeWidth = 6; // 粗环线宽
    public int thinStrokeWidth = 1; // 细环线宽

    // 圆环视图属性
    public int viewWidth, viewHeight; // 组件高度和宽度
    public RectF outerRect; // 外环圆圈方形画布
    public RectF innerRect; // 内环圆圈方形画布
    /**
     * Four fractions of a full turn, matched by index with thinPaints and thickPaints (red, gray,
     * green, blue). At full progress, 0.25 sweeps 90 degrees.
     */
    public List<Double> values; // 圆环位置
    /**
     * Animation fraction from 0 to 1 that multiplies every sweep. It starts at 0, so no arc shows
     * until the animator has run.
     */
    public float progress;
    public List<Paint> thinPaints;
    public List<Paint> thickPaints;
    public Paint redThinPaint, grayThinPaint, greenThinPaint, blueThinPaint;
    public Paint redThickPaint, grayThickPaint, greenThickPaint, blueThickPaint;
    /**
     * -90 puts the start at twelve o'clock, because Canvas angles run clockwise from three
     * o'clock.
     */
    public float startAngle = -90; // 起始坐标角度
    public int redColor;
    public int grayColor;
    public int greenColor;
    public int blueColor;
    /**
     * Built in initPaints but not started there; starting it grows the arcs from nothing to their
     * full sweep.
     */
    public ValueAnimator animator;

    public Paint gradientPaint;
    public Paint labelPaint;
    public Paint valuePaint;
    public Shader gradientShader;

    public Bitmap energyIcon;

    public ProjectRealUseEnergyView(Context context) {
        super(context);
        initPaints();
    }

    public ProjectRealUseEnergyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public final void initPaints() {
        // dpToPx overwrites each field in place, so from here on these four hold pixels. For
        // example, outerMargin 10 becomes 30 at 3x density.
        outerMargin = DensityUtils.dpToPx(outerMargin);
        innerMargin = DensityUtils.dpToPx(innerMargin);
        thickStrokeWidth = DensityUtils.dpToPx(thickStrokeWidth);
        thinStrokeWidth = DensityUtils.dpToPx(thinStrokeWidth);

        redColor = Color.parseColor("#ED817F");
        grayColor = Color.parseColor("#8A95AC");
        greenColor = Color.parseColor("#1FCC8C");
        blueColor = Color.parseColor("#6067F0");
        redThinPaint = new Paint();
        redThinPaint.setStyle(Paint.Style.STROKE);
        redThinPaint.setAntiAlias(true);
        redThinPaint.setStrokeWidth(thinStrokeWidth);
        redThinPaint.setColor(redColor);
        grayThinPaint = new Paint();
        grayThinPaint.setStyle(Paint.Style.STROKE);
        grayThinPaint.setAntiAlias(true);
        grayThinPaint.setStrokeWidth(thinStrokeWidth);
        grayThinPaint.setColor(grayColor);
        greenThinPaint = new Paint();
        greenThinPaint.setStyle(Paint.Style.STROKE);
        greenThinPaint.setAntiAlias(true);
        greenThinPaint.setStrokeWidth(thinStrokeWidth);
        greenThinPaint.setColor(greenColor);
        blueThinPaint = new Paint();
        blueThinPaint.setStyle(Paint.Style.STROKE);
        blueThinPaint.setAntiAlias(true);
        blueThinPaint.setStrokeWidth(thinStrokeWidth);
        blueThinPaint.setColor(blueColor);
        // The order here is the colour order that draw pairs with values.get(i), so index 0 is red
        // and index 3 is blue; thickPaints below follows the same order.
        thinPaints = new ArrayList<>();
        thinPaints.add(redThinPaint);
        thinPaints.add(grayThinPaint);
        thinPaints.add(greenThinPaint);
        thinPaints.add(blueThinPaint);

        redThickPaint = new Paint();
        redThickPaint.setStyle(Paint.Style.STROKE);
        redThickPaint.setAntiAlias(true);
        redThickPaint.setStrokeWidth(thickStrokeWidth);
        redThickPaint.setColor(redColor);
        grayThickPaint = new Paint();
        grayThickPaint.setStyle(Paint.Style.STROKE);
        grayThickPaint.setAntiAlias(true);
        grayThickPaint.setStrokeWidth(thickStrokeWidth);
        grayThickPaint.setColor(grayColor);
        greenThickPaint = new Paint();
        greenThickPaint.setStyle(Paint.Style.STROKE);
        greenThickPaint.setAntiAlias(true);
        greenThickPaint.setStrokeWidth(thickStrokeWidth);
        greenThickPaint.setColor(greenColor);
        blueThickPaint = new Paint();
        blueThickPaint.setStyle(Paint.Style.STROKE);
        blueThickPaint.setAntiAlias(true);
        blueThickPaint.setStrokeWidth(thickStrokeWidth);
        blueThickPaint.setColor(blueColor);
        thickPaints = new ArrayList<>();
        thickPaints.add(redThickPaint);
        thickPaints.add(grayThickPaint);
        thickPaints.add(greenThickPaint);
        thickPaints.add(blueThickPaint);

        values = new ArrayList<>();
        values.add(0.00);
        values.add(0.00);
        values.add(0.00);
        values.add(0.00);

        gradientPaint = new Paint();
        gradientPaint.setAntiAlias(true);
        valuePaint = new Paint();
        valuePaint.setAntiAlias(true);
        valuePaint.setTextSize(DensityUtils.dpToPx(18f));
        valuePaint.setColor(Color.parseColor("#FFFFFF"));
        Paint.FontMetrics valueMetrics = valuePaint.getFontMetrics();
        float valueDescent = valueMetrics.descent;
        float valueAscent = valueMetrics.ascent;
        labelPaint = new Paint();
        labelPaint.setAntiAlias(true);
        labelPaint.setTextSize(DensityUtils.dpToPx(12f));
        labelPaint.setColor(Color.parseColor("#88FFFFFF"));
        Paint.FontMetrics labelMetrics = labelPaint.getFontMetrics();
        float labelDescent = labelMetrics.descent;
        float labelAscent = labelMetrics.ascent;

        // An inSampleSize of 1 decodes the icon at full resolution.
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = 1;
        energyIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_energy, opts);

        // ofInt emits 0 to 100, and dividing by 100f turns that into progress in steps of 0.01.
        // invalidate then schedules draw for each step. DecelerateInterpolator makes the arcs grow
        // quickly at first and slow down near the end.
        animator = ValueAnimator.ofInt(0, 100);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int curValue = (int) animation.getAnimatedValue();
                ProjectRealUseEnergyView.this.progress = curValue / 100f;
                invalidate();
            }
        });
        animator.setDuration(800);
        animator.setInterpolator(new DecelerateInterpolator());
    }

    public void setValueNum(String num) {
    }

    /**
     * EXACTLY and AT_MOST both return the spec size, so wrap_content fills the space offered;
     * UNSPECIFIED gives 300 px.
     */
    public final int measureWidth(int widthMeasureSpec) {
        int defVal = 300;
        int specModel = MeasureSpec.getMode(widthMeasureSpec);
        int specSize = MeasureSpec.getSize(widthMeasureSpec);
        return specModel==MeasureSpec.EXACTLY||specModel==MeasureSpec.AT_MOST?specSize:defVal;
    }

    public final int measureHeight(int heightMeasureSpec) {
        int defVal = 300;
        int specModel = MeasureSpec.getMode(heightMeasureSpec);
        int specSize = MeasureSpec.getSize(heightMeasureSpec);
        return specModel==MeasureSpec.EXACTLY||specModel==MeasureSpec.AT_MOST?specSize:defVal;
    }

    /**
     * The rectangles are centred on the origin because draw first translates the canvas to the
     * view centre. For a 300 px view with outerMargin 30 px, the outer rectangle spans -120 to
     * 120; with innerMargin 90 px, the inner one spans -60 to 60.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = measureHeight(widthMeasureSpec);
        viewHeight = measureHeight(heightMeasureSpec);
        setMeasuredDimension(measureHeight(widthMeasureSpec),measureWidth(heightMeasureSpec));
        outerRect = new RectF(); // 外环圆圈方形画布
        outerRect.left = -viewWidth/2+outerMargin;
        outerRect.top = -viewHeight/2+outerMargin;
        outerRect.right = viewWidth/2-outerMargin;
        outerRect.bottom = viewHeight/2-outerMargin;
        innerRect = new RectF(); // 内环圆圈方形画布
        innerRect.left = -viewWidth/2+innerMargin;
        innerRect.top = -viewHeight/2+innerMargin;
        innerRect.right = viewWidth/2-innerMargin;
        innerRect.bottom = viewHeight/2-innerMargin;
        // The gradient runs from the bottom of the centre disc towards its upper right. The disc
        // radius is half the width minus 40 dp, and MIRROR repeats the two colours back and forth
        // beyond that segment.
        gradientShader = new LinearGradient(0, viewHeight/2 - DensityUtils.dpToPx(40f), viewWidth/2 - DensityUtils.dpToPx(40f), -(viewHeight/2 - DensityUtils.dpToPx(40f)), new int[]{Color.parseColor("#ff64667c"), Color.parseColor("#ff383947")}, null, Shader.TileMode.MIRROR);
        gradientPaint.setShader(gradientShader);
    }

    /**
     * Calls super first so the rings are painted over the view's own content. The translation
     * makes (0,0) the view centre for every call that follows.
     */
    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        canvas.translate(viewWidth/2, viewHeight/2);

        // Each arc starts at startAngle, but the canvas is then rotated by that arc's sweep, so
        // the next arc begins where the last one ended. With values 0.25 and 0.5 at progress 1,
        // red covers -90 to 0 and gray covers 0 to 180. restore undoes the accumulated rotation
        // before the inner ring is drawn.
        canvas.save();
        for(int i=0;i<thinPaints.size();i++) {
            canvas.drawArc(outerRect, startAngle, (float)(360*values.get(i)*progress), false, thinPaints.get(i));
            canvas.rotate((float)(360*values.get(i)* progress));
        }
        canvas.restore();

        canvas.save();
        // The inner ring chains its arcs the same way on innerRect, so both rings show the same
        // proportions.
        for(int i=0;i<thickPaints.size();i++){
            canvas.drawArc(innerRect, startAngle, (float)(360*values.get(i)* progress), false, thickPaints.get(i));
            canvas.rotate((float)(360*values.get(i)* progress));
        }
        canvas.restore();

        // The disc and icon are drawn last so they sit on top of the rings; the icon is centred by
        // offsetting it by half its size from the origin.
        canvas.drawCircle(0,0, viewWidth/2 - DensityUtils.dpToPx(40f),gradientPaint);
        canvas.drawBitmap(energyIcon, -energyIcon.getWidth()/2, -energyIcon.getHeight()/2, null);
    }

    /**
     * Only passes the view Animation to super; it does not start the progress animator.
     */
    @Override
    public void startAnimation(Animation animation) {
        super.startAnimation(animation);
    }
}
