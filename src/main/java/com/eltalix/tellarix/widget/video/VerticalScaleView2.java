/*
 * Draws a centered vertical ruler with a gradient spine, short ticks and longer labelled ticks,
 * and maps the scroll offset to a value at step pixels per unit. A value v sits at canvas y = v *
 * step, and getScrollY is the shared state. Drags move the offset and snap it, setCurrentValue
 * animates it through the Scroller and computeScroll, onMeasure resets it from currentValue, and
 * getCurrentValue reads it back. The view starts fully transparent, so fadeIn must run before it
 * shows; fadeIn and fadeOut replay one 60 ms animator.
 */
package com.eltalix.tellarix.widget.video;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.eltalix.tellarix.R;

import androidx.core.content.ContextCompat;

public class VerticalScaleView2 extends View {
    public int width = 240;
    public int height = 300;

    /**
     * With 5 pixels per unit, the default 300 px height shows 150 / 5 = 30 units either side of
     * the middle.
     */
    public int step = 5;
    public int tickLength = 20;
    public int textOffset = 30;
    public int minValue = -100;
    public int maxValue = 100;
    public float currentValue = 0f;
    /**
     * Ticks fall on multiples of this; every fifth one (multiples of 20 with the defaults) is long
     * and labelled.
     */
    public int majorInterval = 4;

    public Paint textPaint = new Paint();
    public int textColor = R.color.white;
    public int fadeColor = R.color.transparent_color;
    public int centerColor = R.color.white;

    public Paint linePaint = new Paint();
    public Paint gradientPaint = new Paint();
    /**
     * Rebuilt on each draw so the gradient spans exactly the visible window.
     */
    public LinearGradient gradient;
    public Scroller scroller;
    public float lastY;
    public int baseOffset = 0;

    // 透明度渐变动画
    public ValueAnimator alphaAnimator;

    public VerticalScaleView2(Context context) {
        this(context, null);
    }

    public VerticalScaleView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalScaleView2(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public VerticalScaleView2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Gives the shift that vertically centers text on a y coordinate: ascent -28 and descent 7
     * give 35 / 2 - 7 = 10.5.
     */
    public static float baselineOffset(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        float baseline = (fm.descent - fm.ascent) / 2F - fm.descent;
        return baseline;
    }

    /**
     * Reverses to alpha 0, but only from full opacity and only while idle.
     */
    public void fadeOut() {
        if (null != alphaAnimator && !alphaAnimator.isRunning() && this.getAlpha() == 1f) {
            alphaAnimator.reverse();
        }
    }

    /**
     * Fraction 0 yields startColor and 1 yields endColor, channel by channel.
     */
    public final int evaluateColor(float fraction, int startColor, int endColor) {
        ArgbEvaluator evaluator = new ArgbEvaluator();
        return (Integer) evaluator.evaluate(fraction, startColor, endColor);
    }

    @Override
    public void computeScroll() {
        // Advances a running setCurrentValue animation one frame at a time, requesting redraws
        // until it ends.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }
    }

    /**
     * 测量出View的尺寸
     */
    public final int measureDimension(int defaultSize, int measureSpec) {

        // AT_MOST adds top and bottom padding to the default, EXACTLY takes the given size, and
        // UNSPECIFIED keeps the default; width 240 with padding 8 and 8 under AT_MOST gives 256.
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

        gradientPaint.setAntiAlias(true);
        gradientPaint.setStrokeCap(Paint.Cap.ROUND);
        gradientPaint.setStrokeWidth(4);
        gradientPaint.setStyle(Paint.Style.FILL);

        scroller = new Scroller(getContext());
        // Starting at alpha 0 satisfies fadeIn's check on its first call.
        this.setAlpha(0f);
        alphaAnimator = ValueAnimator.ofFloat(0f, 1f);
        alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                VerticalScaleView2.this.setAlpha(value);
            }
        });
        alphaAnimator.setDuration(60);
    }

    public void fadeIn() {
        // Plays forward only from full transparency and only while idle.
        if (null != alphaAnimator && !alphaAnimator.isRunning() && this.getAlpha() == 0f) {
            alphaAnimator.start();
        }
    }

    public float getCurrentValue() {
        // Recomputes the value from the offset once no animation runs; a drag snapped to offset 35
        // gives 7.0 with step 5.
        if (scroller.isFinished() && getScrollY() != (int) (currentValue * step)) {
            currentValue = (float) getScrollY() / step;
        }
        return currentValue;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The origin moves to the view's center; canvas y = offset is the row shown at the
        // vertical middle.
        canvas.translate(width / 2, height / 2);
        int offset = baseOffset + getScrollY();

        // Runs from fadeColor at the top edge through centerColor at the middle to fadeColor at
        // the bottom edge, and is drawn as a spine at x = 0.
        gradient = new LinearGradient(0, offset - height / 2, 0, offset + height / 2,
                new int[]{ContextCompat.getColor(getContext(), fadeColor), ContextCompat.getColor(getContext(), centerColor), ContextCompat.getColor(getContext(), fadeColor)},
                new float[]{0, 0.5f, 1},
                Shader.TileMode.CLAMP);
        gradientPaint.setShader(gradient);
        canvas.drawLine(0, offset - height / 2, 0, offset + height / 2, gradientPaint);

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
                    if (i % (majorInterval * 5) == 0) {
                        //大刻度处理
                        stopX += 20;
                        canvas.drawLine(startX, startY, stopX, stopY, linePaint);
                        // Skips labels within four units (20 px) of the middle, where the value
                        // text sits.
                        if (Math.abs(realPos - offset) > step * 4) {
                            // Reset here because the value label leaves the paint at size 36 after
                            // each frame.
                            textPaint.setTextSize(30);
                            canvas.drawText(String.valueOf(i), -textOffset, startY + baselineOffset(textPaint), textPaint);
                        }
                    } else {
                        canvas.drawLine(startX, startY, stopX, stopY, linePaint);
                    }
                }
            }
        }
        textPaint.setColor(ContextCompat.getColor(getContext(), textColor));
        textPaint.setTextSize(36);
        // Shows the stored field at a larger size, shifted further left; a drag alone doesn't
        // change it.
        canvas.drawText(String.format("%.1f", this.currentValue), -textOffset - 24, offset + baselineOffset(textPaint), textPaint);
    }

    /**
     * 测量View的大小
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        width = measureDimension(240, widthMeasureSpec);
        height = measureDimension(300, heightMeasureSpec);
        setMeasuredDimension(width, height);
        // Keeps the offset matching the stored value: value 3 with step 5 scrolls to 15.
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
                int deltaY = (int) (moveY - lastY);
                // Dragging down lowers the offset, bringing smaller values to the middle.
                scrollTo(0, getScrollY() - deltaY);
                lastY = moveY;
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int dy = getScrollY();
                // The remainder keeps dy's sign, so snapping goes toward zero: 13 becomes 10 and
                // -13 becomes -10.
                if (dy % step != 0) {
                    dy = dy - (dy % step);
                }
                // The offset is then clamped to -500 through 500 with the defaults.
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
        // driven by computeScroll. Both values are scaled before casting. With step 5, going from
        // 2 to 5.5 starts at 10 and moves 17 px.
        scroller.startScroll(0, (int) (currentValue * step), 0, (int) (value * step) - (int) (currentValue * step), 1000);
        // Assigned after startScroll reads the old value; the label jumps to the new value while
        // the scale animates.
        currentValue = value;
        invalidate();
    }
}
