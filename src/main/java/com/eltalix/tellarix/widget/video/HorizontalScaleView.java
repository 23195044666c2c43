/*
 * Draws a horizontal ruler for values from minValue to maxValue, labelled every tickInterval
 * units, where the view's horizontal scroll position encodes the selected value as value times
 * pixelsPerUnit and the screen centre marks it with a triangle and a one-decimal label. Dragging
 * changes the scroll directly, and lifting the finger snaps it to a whole unit inside the range.
 * setCurrentValue instead starts the Scroller, whose steps computeScroll applies on each redraw.
 * Tick colours are blended by distance from the centre, and the colour fields hold resource IDs
 * that are resolved only when painting.
 */
package com.eltalix.tellarix.widget.video;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.eltalix.tellarix.R;

import androidx.core.content.ContextCompat;

public class HorizontalScaleView extends View {
    public int viewWidth;
    public int viewHeight; // 显示的高度
    public int pixelsPerUnit;// 单位像素
    public int tickHeight; // 刻度线的高度
    public int labelY; // 刻度值的Y坐标
    public int minValue;
    public int maxValue;
    public float currentValue;
    public int tickInterval; // 刻度尺大刻度间隔

    public Paint textPaint;
    /**
     * Holds a color resource ID, not a color value; it is resolved through ContextCompat in init
     * and again after the tick loop in onDraw.
     */
    public int textColor;

    // 渐变色
    public int startColor;
    /**
     * Like startColor, a resource ID; ticks take on more of this color the closer they are to the
     * centre.
     */
    public int endColor;
    public Paint linePaint;
    // 滚动
    public int scrollOffset; // 滚动偏移
    public Scroller scroller;
    public float lastTouchX; // 最后一次触摸记录的位置

    public HorizontalScaleView(Context context) {
        this(context, null);
    }

    public HorizontalScaleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalScaleView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public HorizontalScaleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        viewWidth = 300;
        viewHeight = 120;
        pixelsPerUnit = 12; // 移动12像素距离，使得刻度值1改变

        tickHeight = 20;
        // Labels sit 30 px below the tick bottoms, at y = 50 with the defaults.
        labelY = tickHeight + 30;

        // With tickInterval 15 this range gives 25 labelled ticks (-180, -165, ... 180) and a
        // scroll range of -2160 to 2160 px.
        minValue = -180;
        maxValue = 180;
        currentValue = 0;
        tickInterval = 15;

        textPaint = new Paint();
        textColor = R.color.white;

        startColor = R.color.transparent_color;
        endColor = R.color.white;
        linePaint = new Paint();

        scrollOffset = 0;

        init();
    }

    /**
     * startColor到endColor的color值中间过渡
     *
     * @param fraction   0-1 0时为开始，1时为结束
     * @param startColor 开始颜色值
     * @param endColor   结束颜色值
     * @return 过渡色颜色值
     */
    public final int evaluateColor(float fraction, int startColor, int endColor) {
        // 渐变色，使用系统自带的颜色变换工具类，将startColor变化到endColor中fraction位置的值
        return (int) new ArgbEvaluator().evaluate(fraction, startColor, endColor);
    }

    /**
     * 测量View大小，本View支持在XML文件中设置宽和高，不设置时采用默认长度
     *
     * @param defaultSize 默认大小，单位 px
     * @param measureSpec xml文件设置的大小及模式，包含文件大小和模式信息
     * @return 控件的长度
     */
    public final int measureSize(int defaultSize, int measureSpec) {
        // 控件需要显示的长度
        int viewSize = defaultSize;

        // 从measure参数中取出模式和大小信息
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);

        // 只有MeasureSpec.EXACTLY模式时，以布局文件中的实际长度为准
        if (mode == MeasureSpec.EXACTLY) {
            // Only EXACTLY, a fixed size or match_parent resolved by the parent, takes the spec
            // size; AT_MOST and UNSPECIFIED, e.g. wrap_content, fall back to the default, giving
            // 300 by 120.
            viewSize = size;
        }
        return viewSize;
    }

    public final void init() {
        // 刻度值画笔
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(30);
        // textColor must be set before init runs, which the constructor's order of assignments
        // ensures.
        textPaint.setColor(ContextCompat.getColor(getContext(), textColor));

        // 刻度画笔
        linePaint.setAntiAlias(true); // 抗锯齿
        linePaint.setStrokeCap(Paint.Cap.ROUND); // 圆滑边线
        linePaint.setStrokeWidth(4);
        linePaint.setStyle(Paint.Style.FILL);

        // 初始化计算器
        scroller = new Scroller(getContext());
    }

    // scroller计算移动
    @Override
    public void computeScroll() {
        // Runs as part of drawing; while an animation from setCurrentValue is active it moves the
        // scroll to the Scroller's current position and asks for another frame, so the loop
        // repeats until the Scroller reports it is done.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate(); // 调用invalidate()在非UI线程中
        }
    }

    public float getCurrentValue() {
        // Integer division truncates toward zero, so a scroll of 30 px yields 2.0 and -30 px
        // yields -2.0.
        this.currentValue = getScrollX() / pixelsPerUnit;
        return currentValue;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The framework has already shifted the canvas by -getScrollX(), so after the translate
        // below the screen centre lies at canvas x = currentScrollX.
        super.onDraw(canvas);
        // 初始调用onDraw时 canvas位于0,0位置
        int currentScrollX = scrollOffset + getScrollX();

        // 将Canvas的原点坐标向右平移viewWidth/2，以便从中间开始画：负数，左移，反之右移
        canvas.translate(viewWidth / 2, 0.0f);

        // minValue-maxValue由x轴负方向向正方向绘制刻度线
        for (int i = minValue; i < maxValue + 1; i++) {
            // 仅仅绘制tickInterval整数倍的刻度
            if (i % tickInterval != 0) {
                continue;
            }

            // 刻度值对应的X坐标
            float x = (float) i * pixelsPerUnit;

            // 只画屏幕可见范围内的刻度线
            // 以滚动值为基础，如果刻度小于滚动值超过viewWidth/2不会绘制
            if (x <= currentScrollX - (viewWidth / 2) ||
                    x >= currentScrollX + (viewWidth / 2)) {
                // Only ticks strictly within half a width of the centre are kept; e.g. a width of
                // 1080 at scroll 0 keeps |i*12| < 540, so only -30, -15, 0, 15 and 30 are drawn.
                continue;
            }

            // x等于currentScrollX时diff为0，此时颜色为endColor
            int diff;
            // Visible ticks have |diff| below viewWidth/2, so r stays between 0.5 and 1 and
            // colours range from the midpoint blend up to endColor; e.g. diff 270 on a 1080 px
            // view gives r = 0.75.
            diff = (int) x - currentScrollX;

            // 比率， 0-1
            float r = (float) (1.0 - Math.abs((double) diff) / viewWidth);
            // 计算出来的刻度线渐变色
            int color = evaluateColor(
                    r,
                    getResources().getColor(startColor),
                    getResources().getColor(endColor));

            // 设置画笔和字体颜色
            linePaint.setColor(color);
            textPaint.setColor(color);

            // 绘制刻度：从0开始，向左右边延伸
            canvas.drawLine(x, 0, x, tickHeight, linePaint);

            // 绘制刻度值：离中间太近时不绘制
            if (Math.abs(diff) > pixelsPerUnit * 5) {
                // Labels within 60 px, five units, of the centre are hidden so they do not overlap
                // the centre value label drawn at the same height.
                canvas.drawText(String.valueOf(i), x, labelY, textPaint);
            }
        }

        // 中间的三角指示器
        Path arrowPath = new Path();
        // A downward triangle 20 px wide, from just above the top edge to y = 12 (tickHeight minus
        // 8), marks the centre.
        arrowPath.moveTo(currentScrollX - 10, -2);
        arrowPath.lineTo(currentScrollX + 10, -2);
        arrowPath.lineTo(currentScrollX, tickHeight - 8);
        arrowPath.close();

        // The loop left textPaint with the last tick's blended colour, so it is reset to the full
        // text colour for the pointer and the centre label.
        textPaint.setColor(ContextCompat.getColor(getContext(), textColor));
        canvas.drawPath(arrowPath, textPaint);

        // 绘制中间的刻度值
        canvas.drawText(String.format("%.1f", currentValue), currentScrollX, labelY, textPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 计算得到控件的大小
        viewWidth = measureSize(300, widthMeasureSpec);
        viewHeight = measureSize(120, heightMeasureSpec);

        // 设置计算得到的View尺寸
        setMeasuredDimension(viewWidth, viewHeight);

        // 位置移到初始值
        int scrollValue = (int) currentValue;
        // The truncated currentValue is applied as the scroll after every measure pass, e.g. 30.7
        // scrolls to 360 px.
        scrollTo(scrollValue * pixelsPerUnit, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                final float x = event.getX();
                // Moving the finger right by 24 px gives deltaX 24 and lowers the scroll by 24,
                // which is two units less.
                int deltaX = (int) (x - lastTouchX);
                // getScrollX返回View的当前X偏移量，增大时滚向左边
                scrollTo(getScrollX() - deltaX, 0);
                lastTouchX = x;
                return false;

            case MotionEvent.ACTION_DOWN:
                // 如果scroller未完成，就让其中断，以免适用上次仍然在滚动
                lastTouchX = event.getX();
                // Stopping a running setCurrentValue animation here keeps computeScroll from
                // overriding the drag.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                int currentScroll = getScrollX();

                // Java's remainder keeps the sign of the dividend, so this rounds toward zero: 30
                // becomes 24 and -30 becomes -24.
                if (currentScroll % pixelsPerUnit != 0) {
                    // 取余，即余出一部分， 5%2=1，去除最后余出的一部分，此时为整数倍
                    currentScroll = currentScroll - currentScroll % pixelsPerUnit;
                }

                // 防止位移出范围
                if (currentScroll < minValue * pixelsPerUnit) {
                    // With the default range and scale this clamps the scroll to -2160..2160 px.
                    currentScroll = minValue * pixelsPerUnit;
                } else if (currentScroll > maxValue * pixelsPerUnit) {
                    currentScroll = maxValue * pixelsPerUnit;
                }

                scrollTo(currentScroll, 0);
                invalidate();
                break;
            default:
                break;
        }
        // Returning true, notably for ACTION_DOWN, keeps the rest of the gesture coming to this
        // view.
        return true;
    }

    /**
     * The animation starts from the stored value rather than from the actual scroll, both
     * truncated to whole units; e.g. going from 10 to 25.5 it runs from 120 px by 180 px over one
     * second.
     */
    public void setCurrentValue(float currentValue) {
        // 参数: 起点x，起点y， x偏移，y偏移， 持续时间ms
        this.scroller.startScroll(
                (int) this.currentValue * pixelsPerUnit,
                0,
                (int) currentValue * pixelsPerUnit - (int) this.currentValue * pixelsPerUnit,
                0,
                1000);
        this.currentValue = currentValue;

        // The redraw triggers computeScroll, which then drives the animation frame by frame.
        invalidate();
    }
}
