/*
 * Draws a vertical ruler whose labelled ticks scroll past a fixed pointer, and maps the view's
 * vertical scroll offset to a value at step pixels per unit. A value v sits at canvas y = v *
 * step, so scrolling to that y brings v to the view's middle. Dragging moves the offset and snaps
 * it on release. setCurrentValue animates the offset through the Scroller and computeScroll, and
 * getCurrentValue reads the value back from the offset. fadeIn and fadeOut play one 60 ms alpha
 * animator forwards or in reverse.
 */
package com.eltalix.tellarix.widget.video;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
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

public class VerticalScaleView extends View {
    public int width = 120;
    public int height = 300;

    /**
     * Pixels per value unit: with 10, value 3.5 lies at scroll offset 35.
     */
    public int step = 10;
    public int tickLength = 20;
    public int textOffset = 30;
    public int minValue = -100;
    public int maxValue = 100;
    public float currentValue = 0f;
    public int majorInterval = 10;

    public Paint textPaint = new Paint();
    /**
     * These hold resource ids, not color ints, and are resolved on each draw; fadeColor applies
     * far from the middle and centerColor at it.
     */
    public int textColor = R.color.white;
    public int fadeColor = R.color.transparent_color;
    public int centerColor = R.color.white;

    public Paint linePaint = new Paint();
    public Scroller scroller;
    public float lastY;
    public int baseOffset = 0;

    // 透明度渐变动画
    public ValueAnimator alphaAnimator;

    public VerticalScaleView(Context context) {
        this(context, null);
    }

    public VerticalScaleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalScaleView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public VerticalScaleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Returns what to add to a y coordinate so that text drawn there is vertically centered on it:
     * ascent -28 and descent 7 give 35 / 2 - 7 = 10.5.
     */
    public static float baselineOffset(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        float baseline = (fm.descent - fm.ascent) / 2F - fm.descent;
        return baseline;
    }

    /**
     * Acts only when fully opaque and idle, so repeated calls do nothing; reversing the 0-to-1
     * animator ends at alpha 0.
     */
    public void fadeOut() {
        if (null != alphaAnimator && !alphaAnimator.isRunning() && this.getAlpha() == 1f) {
            alphaAnimator.reverse();
        }
    }

    /**
     * Interpolates each ARGB channel: fraction 0 gives startColor and 1 gives endColor.
     */
    public final int evaluateColor(float fraction, int startColor, int endColor) {
        ArgbEvaluator evaluator = new ArgbEvaluator();
        return (Integer) evaluator.evaluate(fraction, startColor, endColor);
    }

    /**
     * Each frame of a running Scroller animation scrolls the view and requests another frame,
     * until the animation ends.
     */
    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }
    }

    /**
     * 测量出View的尺寸
     */
    public final int measureDimension(int defaultSize, int measureSpec) {

        // AT_MOST gives the default plus top and bottom padding for either dimension, EXACTLY
        // gives the given size, and UNSPECIFIED gives the bare default; a height of 300 under
        // AT_MOST with padding 8 and 8 gives 316.
        int result = defaultSize;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.AT_MOST) {
            result = defaultSize + getPaddingTop() + getPaddingBottom();
        } else if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        }
        return result;
    }

    public final void initView() {
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(30);
        textPaint.setColor(ContextCompat.getColor(getContext(), textColor));

        linePaint.setAntiAlias(true);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeWidth(4);
        linePaint.setStyle(Paint.Style.FILL);

        scroller = new Scroller(getContext());

        alphaAnimator = ValueAnimator.ofFloat(0f, 1f);
        alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                VerticalScaleView.this.setAlpha(value);
            }
        });
        // Alpha starts at the View default of 1, so fadeOut must run before fadeIn has any effect.
        alphaAnimator.setDuration(60);
    }

    public void fadeIn() {
        if (null != alphaAnimator && !alphaAnimator.isRunning() && this.getAlpha() == 0f) {
            alphaAnimator.start();
        }
    }

    /**
     * Once no animation runs and the offset has left the stored value, as after a drag, the value
     * is recomputed from the offset: scroll 20 with step 10 gives 2.0.
     */
    public float getCurrentValue() {
        if (scroller.isFinished() && getScrollY() != (int) (currentValue * step)) {
            currentValue = (float) getScrollY() / step;
        }
        return currentValue;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Since the view is scrolled, canvas y = offset is the row shown at the vertical middle.
        canvas.translate(width * 2 / 3, height / 2);
        int offset = baseOffset + getScrollY();

        for (int i = minValue; i < maxValue + 1; i++) {
            if (i % majorInterval == 0) {
                int realPos = i * step;
                // 只绘制屏幕内的坐标
                if (realPos > (-height / 2 + offset)
                        && realPos < (height / 2 + offset)) {
                    int startX = 0;
                    int startY = realPos;
                    int stopX = tickLength;
                    int stopY = realPos;
                    // 字体颜色渐变,根据与刻度和中位线实际值的比例计算字体颜色的透明度
                    float ratio = (float) (1 - Math.abs(Double.valueOf(realPos - offset)) / (float) height);
                    int color = evaluateColor(ratio, getResources().getColor(fadeColor), getResources().getColor(centerColor));
                    linePaint.setColor(color);
                    textPaint.setColor(color);
                    canvas.drawLine(startX, startY, stopX, stopY, linePaint);
                    // Labels within four units of the middle are skipped so they don't overlap the
                    // value text drawn there.
                    if (Math.abs(realPos - offset) > step * 4) {
                        canvas.drawText(String.valueOf(i), -textOffset, startY + baselineOffset(textPaint), textPaint);
                    }
                }
            }
        }
        // A triangle pointing left from just past the tick ends marks y = offset.
        Path path = new Path();
        path.moveTo(tickLength + 2, offset - 10);
        path.lineTo(tickLength + 2, offset + 10);
        path.lineTo(8, offset);
        path.close();
        textPaint.setColor(ContextCompat.getColor(getContext(), textColor));
        canvas.drawPath(path, textPaint);
        // Shows the stored field with one decimal; a drag alone leaves it unchanged until
        // getCurrentValue or setCurrentValue updates it.
        canvas.drawText(String.format("%.1f", this.currentValue), -textOffset - 12, offset + baselineOffset(textPaint), textPaint);
    }

    /**
     * 测量View的大小
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        width = measureDimension(120, widthMeasureSpec);
        height = measureDimension(300, heightMeasureSpec);
        setMeasuredDimension(width, height);
        // Re-aligns the scroll offset with the stored value after each measure: value 2.5 with
        // step 10 scrolls to 25.
        scrollTo(0, (int) (currentValue * step));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                float moveY = event.getY();
                // The offset moves opposite to the finger, so dragging down brings smaller values
                // to the middle.
                int deltaY = (int) (moveY - lastY);
                scrollTo(0, getScrollY() - deltaY);
                lastY = moveY;
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int dy = getScrollY();
                // Java's remainder keeps the sign of dy, so this snaps toward zero: 27 becomes 20
                // and -23 becomes -20.
                if (dy % step != 0) {
                    dy = dy - (dy % step);
                }
                // The offset is then clamped to minValue * step through maxValue * step, which is
                // -1000 to 1000 with the defaults.
                if (dy >= (minValue * step)) {
                    if (dy > (maxValue * step)) {
                        dy = maxValue * step;
                    }
                } else {
                    dy = minValue * step;
                }
                scrollTo(0, dy);
                // 重绘
                invalidate();
        }
        return false;
    }

    /**
     * 设置当前值
     */
    public void setCurrentValue(float value) {
        // Animates from the old value's scroll position to the new one over 1000 ms, with frames
        // driven by computeScroll. Both values are scaled before casting. With step 10,
        // going from 2 to 5.5 starts at 20 and moves 35 px.
        scroller.startScroll(0, (int) (currentValue * step), 0, (int) (value * step) - (int) (currentValue * step), 1000);
        // Set only after startScroll has read the old value; the label shows the new value at once
        // while the scale animates toward it.
        currentValue = value;
        invalidate();
    }
}
