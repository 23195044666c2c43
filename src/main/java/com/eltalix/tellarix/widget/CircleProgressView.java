/*
 * Draws a gauge as two arcs on one square: a full-length track and a progress arc whose sweep is
 * the progress's share of 270 degrees. setProgress clamps the value and redraws at once.
 * animateProgress runs a ValueAnimator that feeds each intermediate value back through
 * setProgress. Only one animator runs at a time, and detaching from the window cancels it.
 */
package com.eltalix.tellarix.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Open arc gauge (270°, gap at the bottom) showing a progress of 0..100, used on the unit panels.
 */
public class CircleProgressView extends View {
    /**
     * Angles follow Canvas.drawArc, clockwise from the 3 o'clock direction: 135 starts at the
     * lower left, and a 270 sweep ends at 405, the lower right, leaving the bottom quarter open.
     */
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;
    private static final int MAX_PROGRESS = 100;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private int progress;
    private ValueAnimator animator;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 6 dp in pixels. Both paints share this width, so the progress arc lies exactly over the
        // track.
        float stroke = 6 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.parseColor("#33FFFFFF"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setColor(Color.parseColor("#6E8DF5"));
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Sets the progress at once, clamped to 0..100.
     */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(MAX_PROGRESS, progress));
        invalidate();
    }

    /**
     * Moves the gauge from its current progress to the given one over duration milliseconds.
     */
    public void animateProgress(int progress, long duration) {
        if (animator != null) {
            animator.cancel();
        }
        // The animation starts from the shown progress, so a second call made mid-animation
        // carries on from where the gauge is instead of jumping. The target is clamped as well, so
        // the values passed to setProgress stay within 0..100.
        animator = ValueAnimator.ofInt(this.progress, Math.max(0, Math.min(MAX_PROGRESS, progress)));
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> setProgress((Integer) animation.getAnimatedValue()));
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centred on the path, so insetting the rectangle by half the stroke keeps
        // the drawn line inside the square.
        float inset = trackPaint.getStrokeWidth() / 2;
        // This is the largest square that fits the padded area, centred in it. For example, a
        // 200x120 view with no padding gives size 120, left 40 and top 0.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        arcRect.set(left + inset, top + inset, left + size - inset, top + size - inset);
        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE, false, trackPaint);
        // SWEEP_ANGLE is a float, so the division keeps fractions. For example, progress 50 sweeps
        // 270 * 50 / 100 = 135 degrees.
        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE * progress / MAX_PROGRESS, false, progressPaint);
    }
}
