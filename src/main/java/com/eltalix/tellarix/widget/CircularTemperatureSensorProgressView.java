/*
 * Draws a circular gauge: a full background ring, a progress arc starting at startAngle, and a
 * small dot marking the arc's end. onMeasure must run before onDraw or touch handling, because it
 * computes the center, radius and both rectangles they use. Progress comes from code or from
 * touches. From code, setProgress clamps it to 0–100 and setProgressAnimated steps through
 * intermediate values. When moveable is set, onTouchEvent passes touches to updateProgressAt,
 * which turns the touch angle into a progress value, and then reports it to the
 * ProgressChangeListener. Most appearance setters write the shared paints or fields and invalidate
 * straight away.
 */
package com.eltalix.tellarix.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.eltalix.tellarix.R;

import lib.base.core.util.DensityUtils;
import lib.base.core.util.Logger;

public class CircularTemperatureSensorProgressView extends View {
    /**
     * backPaint strokes the full background ring, progPaint strokes the progress arc and may carry
     * a gradient shader, and thumbPaint fills the end dot.
     */
    public Paint backPaint;
    public Paint progPaint;
    public Paint thumbPaint;
    /**
     * Receives callbacks only from onTouchEvent; setProgress and setProgressAnimated never notify
     * it.
     */
    public ProgressChangeListener listener;

    /**
     * Degrees, measured clockwise from the 3 o'clock position as Canvas.drawArc expects, because
     * screen y grows downward.
     */
    public float startAngle = 0;
    /**
     * When true the arc is drawn counter-clockwise from startAngle; setReverse does not
     * invalidate, so the change shows on the next redraw.
     */
    public boolean reverse = false;
    /**
     * onDraw reads this as a percentage of sweepAngle whatever maxProgress is, while touch input
     * scales it by maxProgress.
     */
    public int progress;
    public int maxProgress = 100;
    /**
     * Angular length in degrees of an arc at progress 100.
     */
    public float sweepAngle = 360;

    /**
     * Center of the padded content box, set in onMeasure and used for the thumb position and touch
     * geometry.
     */
    public int centerX;
    public int centerY;

    /**
     * Half the smaller padded dimension; drives the touch hit area and the sweep gradient center.
     */
    public float radius;
    /**
     * Touch window: updateProgressAt ignores touch angles, measured from startAngle, outside
     * minAngle..maxAngle.
     */
    public float minAngle = 0;
    public float maxAngle = 360;

    public boolean moveable = false;
    /**
     * Distance from the center used for the thumb, reduced by a further 5dp in onDraw.
     */
    public float thumbOrbitRadius;



    /**
     * Null unless both gradient attributes hold non-white colors; then holds start, start, end.
     */
    public int[] gradientColors;

    /**
     * trackRect bounds the background ring; progressRect is the same square inset by 2dp so the
     * progress arc sits just inside it.
     */
    public RectF trackRect;
    public RectF progressRect;

    /**
     * Callbacks for a drag: started on touch down, changed on each move, stopped on up or cancel.
     */
    public interface ProgressChangeListener {
        void onProgressChanged(CircularTemperatureSensorProgressView arcSeekBar, int progress, boolean fromUser);

        void onTrackingStarted(CircularTemperatureSensorProgressView arcSeekBar);

        void onTrackingStopped(CircularTemperatureSensorProgressView arcSeekBar, int progress);
    }

    public CircularTemperatureSensorProgressView(Context context) {
        this(context, null);
    }

    public CircularTemperatureSensorProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularTemperatureSensorProgressView(Context context, AttributeSet attrs,
                                                 int defStyle) {
        super(context, attrs, defStyle);
        // Attributes are read by index, so their order in R.styleable.CircularProgressView decides
        // which value each index returns.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircularProgressView);

        backPaint = new Paint();
        backPaint.setStyle(Paint.Style.STROKE);
        backPaint.setStrokeCap(Paint.Cap.ROUND);
        backPaint.setAntiAlias(true);
        backPaint.setDither(true);
        // Fallback stroke widths are raw pixels (5 for the track, 10 for the progress), not dp.
        backPaint.setStrokeWidth(typedArray.getDimension(1, 5f));
        backPaint.setColor(typedArray.getColor(0,
                0xFFCCCCCC));

        progPaint = new Paint();
        progPaint.setStyle(Paint.Style.STROKE);
        progPaint.setStrokeCap(Paint.Cap.ROUND);
        progPaint.setAntiAlias(true);
        progPaint.setDither(true);
        progPaint.setStrokeWidth(typedArray.getDimension(7, 10f));
        progPaint.setColor(typedArray.getColor(4,
                0xFF0000FF));

        thumbPaint = new Paint();
        thumbPaint.setAntiAlias(true);
        thumbPaint.setDither(true);
        thumbPaint.setStyle(Paint.Style.FILL);
        thumbPaint.setColor(Color.parseColor("#3D414C"));
        int startColor = typedArray.getColor(6, Color.WHITE);
        int endColor = typedArray.getColor(5, Color.WHITE);
        // White doubles as the not-set marker, so if either end color is white, explicitly or by
        // default, no gradient is built. With null positions the three stops are spread evenly, so
        // the first half of the gradient's turn is plain start color and the second half blends
        // into the end color.
        if (startColor != Color.WHITE && endColor != Color.WHITE) {
            gradientColors = new int[]{startColor, startColor, endColor};
        } else {
            gradientColors = null;
        }
        startAngle = typedArray.getFloat(9, 0f);
        sweepAngle = typedArray.getFloat(2, 360f);
        // Until setMoveRange narrows it, touches anywhere along the sweep are accepted.
        maxAngle = sweepAngle;

        progress = typedArray.getInteger(8, 0);

        // The TypedArray goes back to the system pool and must not be read after this.
        typedArray.recycle();

    }

    /**
     * 判断是不是在环里。
     */
    public final boolean isInsideRing(float x, float y) {
        // Accepts any point within three radii of the center. For a 200×200 view the radius is 100
        // and the hit radius 300, which covers every point of the view, since the corners are
        // about 141 away.
        double distanceFromCenter = Math.sqrt(Math.pow(x - centerX, 2) + Math.pow(y - centerY, 2));
        return (distanceFromCenter <= radius * 3 && distanceFromCenter >= 0);
    }

    /**
     * 点更新。
     */
    public final void updateProgressAt(float x, float y) {
        if (!isInsideRing(x, y))
            return;

        // atan2 on screen coordinates gives -π..π clockwise from 3 o'clock; adding 2π to negatives
        // maps it to 0..2π before rounding to whole degrees.
        double angleFromRightCenter = Math.atan2(y - centerY, x - centerX);
        if (angleFromRightCenter < 0)
            angleFromRightCenter += Math.PI * 2;

        float from0To360Angle =
                (float) Math.round(Math.toDegrees(angleFromRightCenter));
        float angle;
        // Re-expresses the angle relative to startAngle, wrapping past 360. Example: with
        // startAngle 135, a touch at 90° gives 90 + 360 − 135 = 315, and a touch at 200° gives 65.
        if (from0To360Angle < startAngle) {
            angle = from0To360Angle + 360 - startAngle;
        } else {
            angle = from0To360Angle - startAngle;
        }

        // Out-of-window touches leave progress unchanged and skip the redraw.
        if (angle > maxAngle || angle < minAngle) {
            return;
        }
        //最大值*角度/总角度
        progress = (int) (maxProgress * angle / sweepAngle);
        invalidate(); // 更新
    }

    /**
     * 设置可滑动的角度范围
     */
    public void setMoveRange(int min, int max) {

        // The maximum touch angle is max/30 of the sweep and the minimum is min/max of the sweep.
        // Example: sweepAngle 270, min 5, max 30 give maxAngle 270 and minAngle 45. With max 0 the
        // float division gives infinity, or NaN when min is also 0, rather than throwing.
        float maxRatio = (float) max / 30.0F;
        maxAngle = maxRatio * sweepAngle;
        minAngle = min * sweepAngle / (max * 1.0f);

        Log.e("moveMaxAngle", maxAngle + "..." + sweepAngle + "..." + maxRatio);
    }

    public void setProgressAnimated(int toProgress, long duration) {
        // A non-positive duration jumps straight to the clamped value. The animated path neither
        // clamps nor notifies the listener, and it starts from the current progress value.
        if (duration <= 0) {
            setProgress(toProgress);
        } else {
            Logger.debug("setProgress = " + progress + "," +toProgress);
            ValueAnimator va = ValueAnimator.ofInt(progress, toProgress);
            va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    // Each frame overwrites progress and redraws.
                    progress = (int)valueAnimator.getAnimatedValue();
                    invalidate();
                }
            });
            va.setInterpolator(new AccelerateDecelerateInterpolator());
            va.setDuration(duration);
            va.start();
        }
    }

    public int getProgress() {
        return progress;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The track is always a complete circle, whatever startAngle and sweepAngle are.
        canvas.drawArc(trackRect, 0, 360, false, backPaint);

        if (reverse) {
            // A negative sweep draws counter-clockwise. Example: sweepAngle 270 and progress 40
            // give a 108° arc.
            canvas.drawArc(progressRect, startAngle, -sweepAngle * progress / 100, false, progPaint);

            // The signed arc length, used below to choose which side of the center the thumb's x
            // lands on.
            float mCircleXY0 = -sweepAngle * progress / 100;
            // Thumb offsets below are measured from the ring's center.
            canvas.translate(centerX, centerY);
            double angleXY = (sweepAngle * progress / 100 + startAngle) * (Math.PI / 180);
            // The thumb angle is computed as in the forward case. Absolute values keep y below the
            // center, and x is moved left of the center only while the drawn arc spans under 90°.
            double mCircleOffsetX0 = (Math.abs((thumbOrbitRadius - DensityUtils.dp2px(5f)) * Math.cos(angleXY)));
            double mCircleOffsetY0 = (Math.abs((thumbOrbitRadius - DensityUtils.dp2px(5f)) * Math.sin(angleXY)));
            if (Math.abs(mCircleXY0) < 90) {
                mCircleOffsetX0 = -mCircleOffsetX0;
            }
            canvas.drawCircle((float) mCircleOffsetX0, (float) mCircleOffsetY0, DensityUtils.dp2px(2), thumbPaint);

        } else {
            // Forward arc: clockwise from startAngle over progress percent of sweepAngle.
            canvas.drawArc(progressRect, startAngle, sweepAngle * progress / 100, false, progPaint);


            float mCircleXY0 = +sweepAngle * progress / 100;
            canvas.translate(centerX, centerY);

            // The arc's end angle in radians. Because the canvas was translated, the offsets below
            // are relative to the center. Example: startAngle 0, sweep 360 and progress 25 give
            // 90°, putting the thumb straight below the center.
            double angleXY = (sweepAngle * progress / 100 + startAngle) * (Math.PI / 180);
            double mCircleOffsetX0 = ((thumbOrbitRadius - DensityUtils.dp2px(5f)) * Math.cos(angleXY));
            double mCircleOffsetY0 = ((thumbOrbitRadius - DensityUtils.dp2px(5f)) * Math.sin(angleXY));

            canvas.drawCircle((float) mCircleOffsetX0, (float) mCircleOffsetY0, DensityUtils.dp2px(2), thumbPaint);

        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measured size from the specs is taken first, and the square ring is fitted inside it
        // afterwards.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        // size becomes the smaller padded side minus the wider stroke, so the stroke's outer half
        // stays inside the box. Example: 300×200 content with strokes 5 and 10 gives size 190,
        // pLeft = paddingLeft + 55 and pTop = paddingTop + 5.
        int size = width > height ? height : width;
        Paint paint = (backPaint.getStrokeWidth() > progPaint.getStrokeWidth()) ? backPaint
                : progPaint;
        // The compound assignment truncates the float stroke width back into the int size.
        size -= paint.getStrokeWidth();

        int pLeft = getPaddingLeft() + (width - size) / 2;
        int pTop = getPaddingTop() + (height - size) / 2;
        centerX = getPaddingLeft() + width / 2;
        centerY = getPaddingTop() + height / 2;
        int pRight = pLeft + size;
        int pBottom = pTop + size;
        trackRect = new RectF(pLeft, pTop, pRight, pBottom);
        progressRect = new RectF(pLeft + DensityUtils.dp2px(2), pTop + DensityUtils.dp2px(2),
                pRight - DensityUtils.dp2px(2), pBottom - DensityUtils.dp2px(2));
        // Integer division happens before the float conversion, so an odd side loses half a pixel
        // (201 gives 100). This uses the full side, not the stroke-reduced size.
        radius = Math.min(width, height) / 2;// 获取半径
        thumbOrbitRadius = Math.min(width, height) / 2 - DensityUtils.dp2px(2);//获取半径

        // Runs on every measure pass, so while gradientColors holds two or more colors this sweep
        // gradient replaces any shader set earlier. setProgColor(int) only clears the shader, so a
        // later measure brings the gradient back.
        if (gradientColors != null && gradientColors.length > 1) {
            // The gradient center is (radius, radius + 5dp) in view coordinates, not (centerX,
            // centerY).
            progPaint.setShader(new SweepGradient(radius, DensityUtils.dp2px(5) + radius, gradientColors, null));
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final float x = event.getX();
        final float y = event.getY();
        // Events are consumed only while moveable. Ups and cancels are taken even off the ring, so
        // a drag can always end.
        if (moveable && (isInsideRing(x, y) || event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL)) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // The progress stroke widens to 15dp while dragging and settles at 9dp on
                    // release, replacing the width read from the attributes.
                    setProgWidth(DensityUtils.dp2px(15f));
                    updateProgressAt(x, y);
                    if (listener != null)
                        listener.onTrackingStarted(this);
                    break;
                case MotionEvent.ACTION_MOVE:

                    setProgWidth(DensityUtils.dp2px(15));

                    updateProgressAt(x, y);
                    if (listener != null)
                        listener.onProgressChanged(this, progress, true);
                    break;
                case MotionEvent.ACTION_UP:
                    updateProgressAt(x, y);
                    setProgWidth(DensityUtils.dp2px(9));
                    if (listener != null)
                        listener.onTrackingStopped(this, progress);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    // Cancel also reports a final change with fromUser false before the stop
                    // callback.
                    Log.e("sdsddsds", "ACTION_CANCEL");

                    updateProgressAt(x, y);
                    setProgWidth(DensityUtils.dp2px(9));

                    if (listener != null) {
                        listener.onProgressChanged(this, progress, false);
                        listener.onTrackingStopped(this, progress);
                    }
                    break;
            }

            return true;
        } else {
            // Declining the event leaves it for the parent view.
            setFocusable(false);
            return false;
        }
    }

    /**
     * color is a color resource id resolved through ContextCompat, not a color value.
     */
    public void setBackColor(int color) {
        backPaint.setColor(androidx.core.content.ContextCompat.getColor(getContext(), color));
        this.invalidate();
    }

    /**
     * Width in pixels.
     */
    public void setBackWidth(int width) {
        backPaint.setStrokeWidth(width);
        this.invalidate();
    }

    public void setMoveable(boolean b) {
        moveable = b;
    }

    public void setOnSeekBarChangeListener(ProgressChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Clears any gradient shader so the solid color shows.
     */
    public void setProgColor(int color) {
        progPaint.setColor(androidx.core.content.ContextCompat.getColor(getContext(), color));
        progPaint.setShader(null);
        this.invalidate();
    }

    public void setProgWidth(int width) {
        progPaint.setStrokeWidth(width);
        this.invalidate();
    }

    /**
     * Clamps to 0..100 regardless of maxProgress, since onDraw treats progress as a percent.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        if (this.progress < 0) {
            this.progress = 0;

        }
        if (this.progress > 100) {
            this.progress = 100;
        }
        this.invalidate();
    }

    public void setReverse(boolean reverse) {
        this.reverse = reverse;
    }

    public void setStartAngle(int start) {
        this.startAngle = start;
        this.invalidate();
    }

    /**
     * Takes color resource ids, and fewer than two leaves the paint unchanged. The linear gradient
     * runs vertically from y 0 to the measured width and mirrors beyond it. The next onMeasure
     * swaps it for a sweep gradient of the same colors.
     */
    public void setProgColor(int[] gradientColors) {
        if (gradientColors == null || gradientColors.length < 2) {
            return;
        }
        this.gradientColors = new int[gradientColors.length];
        for (int i = 0; i < gradientColors.length; i++) {
            this.gradientColors[i] = androidx.core.content.ContextCompat.getColor(getContext(), gradientColors[i]);
        }
        progPaint.setShader(new LinearGradient(0f, 0f, 0f, getMeasuredWidth(), this.gradientColors, null, Shader.TileMode.MIRROR));
        this.invalidate();
    }
}
