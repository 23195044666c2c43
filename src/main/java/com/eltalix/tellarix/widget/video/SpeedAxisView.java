/*
 * Draws a vertical speed slider whose thumb maps to a fraction, 1 at the top padded edge and 0 at
 * the bottom, labelled in m/s. onSizeChanged turns padding into the track ends topY and bottomY
 * and places the anchor dot and thumb. onDraw paints from those values and recomputes value from
 * positionY. onTouchEvent moves positionY and reports the snapped fraction on release, and
 * ACTION_MOVE needs trackRect, which only onDraw creates. show and hide fade alpha through one
 * shared animator.
 */
package com.eltalix.tellarix.widget.video;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.eltalix.tellarix.R;

public class SpeedAxisView extends View {
    public interface OnValueChangedListener {
        void onValueChanged(float value);
    }

    /**
     * Runs from 0 to 1 and writes each step straight into alpha; show plays it forward and hide
     * plays it in reverse.
     */
    public ValueAnimator animator;

    //宽高
    public int viewWidth = 100;
    public int viewHeight = 400;
    //上下坐标
    public int topY = 0;
    public int bottomY = 1;
    //轴心占比
    public float anchorRatio = 0.4f;
    //轴心位置
    public float anchorY;
    //初始位置
    public float startY;
    //现在位置
    public float positionY;

    /**
     * Starts equal to anchorRatio, so after the first layout the thumb sits on the anchor dot.
     */
    public float value = anchorRatio;
    //测量用区间
    public RectF trackRect;

    /**
     * Lies in the canvas frame shifted by half the width: 30 px either side of the centre line,
     * spanning the track height.
     */
    public RectF hitRect;
    public Rect bitmapSrcRect;
    public RectF bitmapDestRect;

    public Paint textPaint = new Paint();
    public Paint trackPaint = new Paint();
    public Paint pointPaint = new Paint();

    /**
     * This is a color resource id that init resolves into textPaint once, so changing it later
     * does not recolor the text.
     */
    public int textColor = R.color.white;

    public Bitmap thumbBitmap;

    /**
     * It is called with no null check on touch release and in setCurrentValue, so it must be set
     * before either happens.
     */
    public OnValueChangedListener rangeListener;

    public SpeedAxisView(Context context) {
        this(context, null);
    }

    public SpeedAxisView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpeedAxisView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public SpeedAxisView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        init();
    }

    public void hide(){
        // Only a fully opaque view with no fade running fades out; at any other alpha the call
        // does nothing.
        if (animator != null && !animator.isRunning() && getAlpha() == 1) {
            animator.reverse();
        }
    }

    /**
     * 测量坐标
     */
    public final int measureSize(int defaultSize, int measureSpec) {
        // Only an EXACTLY spec is used; AT_MOST and UNSPECIFIED give the default.
        int result = defaultSize;

        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        }
        return result;
    }

    /**
     * 初始化画笔
     */
    public final void init() {
        thumbBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.icon_speed_point);

        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(30);
        textPaint.setColor(ContextCompat.getColor(getContext(), textColor));

        trackPaint.setAntiAlias(true);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStyle(Paint.Style.FILL);
        trackPaint.setColor(ContextCompat.getColor(getContext(), R.color.black_33331));

        pointPaint.setAntiAlias(true);
        pointPaint.setStrokeCap(Paint.Cap.ROUND);
        pointPaint.setStyle(Paint.Style.FILL);
        pointPaint.setColor(ContextCompat.getColor(getContext(), R.color.white));

        setAlpha(0.0f);
        animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                setAlpha(value);
            }
        });
        animator.setDuration(60);
    }

    /**
     * 计算文字垂直居中的偏移
     */
    public static float getTextCenterOffset(Paint paint) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // ascent is negative, so this is half the text height minus the descent, and adding it to
        // a y centres the glyphs on that y. Example: ascent -28 and descent 8 give 18 - 8 = 10.
        float offsetY = (fontMetrics.descent - fontMetrics.ascent) / 2f - fontMetrics.descent;

        return offsetY;
    }

    public void show(){
        if (animator != null && !animator.isRunning() && getAlpha() == 0) {
            animator.start();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //移动到中心位置
        canvas.translate(viewWidth / 2, 0);

        trackRect = new RectF(-8, topY, 8, bottomY);
        canvas.drawRoundRect(trackRect, 8, 8, trackPaint);
        canvas.drawCircle(0, anchorY, 6, pointPaint);

        bitmapSrcRect = new Rect(0, 0, thumbBitmap.getWidth(), thumbBitmap.getHeight());
        bitmapDestRect = new RectF(0 - thumbBitmap.getWidth()/2, positionY - thumbBitmap.getHeight()/2,0 +thumbBitmap.getWidth()/2,positionY+thumbBitmap.getHeight()/2);
        canvas.drawBitmap(thumbBitmap, bitmapSrcRect, bitmapDestRect, null);

        // value is the fraction of the track below the thumb. Example: height 400, no padding and
        // positionY 240 give (400 - 240) / 400 = 0.4.
        value = (viewHeight-getPaddingBottom() - positionY) * 1.f /(viewHeight - getPaddingBottom() - getPaddingTop());
        String maxText = String.format("%.2f", value);

        float maxTextWidth = textPaint.measureText(maxText+" m/s");
        // The text is centre-aligned, so each label is centred one label-width left of the centre
        // line.
        canvas.drawText(maxText+" m/s", -maxTextWidth, positionY+getTextCenterOffset(textPaint), textPaint);

        // The end labels are skipped while the thumb is within 30 px of them, so they do not
        // overlap the moving label.
        if(Math.abs(positionY - topY) > 30) {
            canvas.drawText("1.00 m/s", -maxTextWidth, topY+getTextCenterOffset(textPaint), textPaint);
        }

        if(Math.abs(positionY - bottomY) > 30) {
            canvas.drawText("0.00 m/s", -maxTextWidth, bottomY+getTextCenterOffset(textPaint), textPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        viewWidth = measureSize(100, widthMeasureSpec);
        viewHeight = measureSize(400, heightMeasureSpec);

        setMeasuredDimension(viewWidth, viewHeight);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        topY = getPaddingTop();
        bottomY = viewHeight - getPaddingBottom();
        hitRect = new RectF(-30, topY, 30, bottomY);
        // anchorRatio counts from the bottom, like value: on a 0 to 400 track, 0.4 puts the anchor
        // at y 240.
        anchorY = topY + (bottomY-topY)*(1-anchorRatio);
        startY = positionY = topY + (bottomY-topY)*(1-value);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // x is shifted into hitRect's centred frame. Returning false for a press outside
                // it declines the gesture, so no MOVE or UP follows.
                if(hitRect.contains(event.getX()-viewWidth/2, event.getY())) {
                    positionY = event.getY();
                }else {
                    return false;
                }

                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                // A drag past either end leaves the thumb at its last in-range y instead of
                // clamping it to the end.
                if(event.getY() >= trackRect.top && event.getY() <= trackRect.bottom) {
                    positionY = event.getY();
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Unless positionY is already a multiple of 30, it is cut down to a multiple of
                // 10. Example: 247.5 becomes 240, and 70 stays 70.
                if(positionY%30 != 0){
                    positionY = positionY - positionY%10;
                }
                // The snaps run in the order anchor, top, bottom, so a later match overrides an
                // earlier one.
                if(Math.abs(positionY - anchorY) < 30){
                    positionY = anchorY;
                }
                if(Math.abs(positionY - topY) < 30){
                    positionY = topY;
                }
                if(Math.abs(positionY - bottomY) < 30){
                    positionY = bottomY;
                }
                // value itself is not set here; onDraw recomputes it after the invalidate below.
                rangeListener.onValueChanged((viewHeight-getPaddingBottom() - positionY) * 1.f /(viewHeight - getPaddingBottom() - getPaddingTop()));

                invalidate();
                break;
        }
        return true;
    }

    public void setCurrentValue(float value){
        startY = positionY = topY + (bottomY-topY)*(1-value);
        // This fires only when the new value differs from the last drawn one; once laid out, the
        // recomputed fraction equals value.
        if(Math.abs(this.value - value) > 0) {
            rangeListener.onValueChanged((viewHeight - getPaddingBottom() - positionY) * 1.f / (viewHeight - getPaddingBottom() - getPaddingTop()));
        }
        this.value = value;
        invalidate();
    }

    public void setOnRangeChangedListener(OnValueChangedListener listener) {
        this.rangeListener = listener;
    }
}
