/*
 * Draws a horizontal track with preset dots and a draggable thumb. On each release it reports the
 * snapped thumb as a fraction and, if the release landed near a preset, that preset's index.
 * onSizeChanged converts value and presetValues into x positions within the padded track, and
 * onDraw paints from thumbX and presetPositions and creates the trackRect that ACTION_MOVE needs.
 * The setCurrentValue overloads move the thumb by fraction or by preset index. init never sets
 * alpha, so the view starts fully visible.
 */
package com.eltalix.tellarix.widget.video;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.eltalix.tellarix.R;

import java.util.ArrayList;
import java.util.List;

public class TrackAxisView2 extends View {

    /**
     * onValueChanged carries a fraction of the track length from 0 to 1, and onPresetSelected
     * carries an index into presetValues.
     */
    public interface OnRangeChangedListener {
        void onValueChanged(float value);

        void onPresetSelected(int index);
    }

    public ValueAnimator animator;

    //宽高
    public int viewWidth = 600;
    public int viewHeight = 100;
    //左右坐标
    public int leftX = 0;
    public int rightX = 1;

    //预设值及其坐标
    public List<Float> presetValues = new ArrayList<>();
    /**
     * Holds the x of each preset, index-aligned with presetValues.
     */
    public List<Float> presetPositions = new ArrayList<>();

    //初始位置
    public float value = 0;
    //当前位置
    public float thumbX;
    public float positionX = 0;
    //测量用区间
    public RectF trackRect;

    /**
     * Spans the whole view height between the padded ends, so a press above or below the bar still
     * counts.
     */
    public RectF hitRect;
    public Rect bitmapSrcRect;
    public RectF bitmapDestRect;

    public Paint trackPaint = new Paint();
    public Paint presetPaint = new Paint();
    public Paint thumbPaint = new Paint();

    public Bitmap thumbBitmap;

    /**
     * This is optional, and each call is guarded by a null check.
     */
    public OnRangeChangedListener rangeListener;


    public TrackAxisView2(Context context) {
        this(context, null);
    }

    public TrackAxisView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrackAxisView2(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public TrackAxisView2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        init();
    }

    /**
     * 测量坐标
     */
    public final int measureSize(int defaultSize, int measureSpec) {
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
        thumbBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.icon_track_2);

        trackPaint.setAntiAlias(true);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStyle(Paint.Style.FILL);
        trackPaint.setColor(ContextCompat.getColor(getContext(), R.color.home_bottom_bg));


        presetPaint.setAntiAlias(true);
        presetPaint.setStrokeCap(Paint.Cap.ROUND);
        presetPaint.setStyle(Paint.Style.FILL);
        presetPaint.setColor(ContextCompat.getColor(getContext(), R.color.blue_5E8DEB));


        thumbPaint.setAntiAlias(true);
        thumbPaint.setStrokeCap(Paint.Cap.ROUND);
        thumbPaint.setStyle(Paint.Style.FILL);
        thumbPaint.setColor(Color.BLACK);

        if(presetValues != null && presetValues.size() > 0){
            for(Float preset:presetValues){
                presetPositions.add((rightX - leftX)*preset + leftX);
            }
        }

        // Writes each animated value straight into alpha.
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

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // A 20 px tall bar rebuilt on each draw; ACTION_MOVE reads its left and right edges.
        trackRect = new RectF(leftX, viewHeight/2 - 10, rightX, viewHeight/2+10);
        canvas.drawRoundRect(trackRect, 10, 10, trackPaint);

        for (Float position:presetPositions){
            canvas.drawCircle(position, viewHeight/2, 10, presetPaint);
        }

        bitmapSrcRect = new Rect(0, 0, thumbBitmap.getWidth(), thumbBitmap.getHeight());
        bitmapDestRect = new RectF(thumbX - thumbBitmap.getWidth()/2, viewHeight/2 - thumbBitmap.getHeight()/2,thumbX +thumbBitmap.getWidth()/2,viewHeight/2+thumbBitmap.getHeight()/2);
        canvas.drawBitmap(thumbBitmap, bitmapSrcRect, bitmapDestRect, thumbPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        viewWidth = measureSize(600, widthMeasureSpec);
        viewHeight = measureSize(100, heightMeasureSpec);

        setMeasuredDimension(viewWidth, viewHeight);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        leftX = getPaddingStart();
        // rightX comes from the viewWidth stored by onMeasure, not from w.
        rightX = viewWidth - getPaddingEnd();
        hitRect = new RectF(leftX, 0, rightX, viewHeight);
        presetPositions.clear();
        for(Float preset:presetValues){
            // Example: leftX 20, rightX 580 and preset 0.25 give 20 + 560 × 0.25 = 160.
            presetPositions.add((rightX - leftX)*preset + leftX);
        }
        thumbX = positionX = (rightX - leftX)*value + leftX;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A press outside hitRect returns false and declines the gesture, so no MOVE or UP
                // follows for it.
                if(hitRect.contains(event.getX(), event.getY())) {
                    thumbX = event.getX();
                }else {
                    return false;
                }

                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                // Outside the bar the thumb keeps its last in-range x rather than being clamped.
                if(event.getX() >= trackRect.left && event.getX() <= trackRect.right) {
                    thumbX = event.getX();
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Presets are matched against this unrounded x, not the rounded one below.
                float releaseX = thumbX;
                if(thumbX%30 != 0){
                    // Floors thumbX to a multiple of 30; for example, a release at 347 becomes 330
                    // before the edge snaps.
                    thumbX = thumbX - thumbX%30;
                }
                // The edge snaps run before the preset snap, which overrides them.
                if(Math.abs(thumbX - leftX) < 30){
                    thumbX = leftX;
                }
                if(Math.abs(thumbX - rightX) < 30){
                    thumbX = rightX;
                }
                // The loop stops at the first preset within 30 px of the release in list order,
                // so onPresetSelected fires at most once per release.
                for(int i = 0;i<presetPositions.size();i++){
                    if(Math.abs(releaseX - presetPositions.get(i))<30){
                        thumbX = presetPositions.get(i);
                        this.value = presetValues.get(i);
                        if(rangeListener != null){
                            rangeListener.onPresetSelected(i);
                        }
                        break;
                    }
                }
                // This overwrites any preset value from the loop with the fraction of the final
                // thumbX, which for a preset hit is that preset again up to float rounding.
                // Example: leftX 20, rightX 580 and thumbX 330 give 310 / 560 ≈ 0.554.
                this.value = (thumbX - leftX) *1f /(rightX-leftX);

                if(rangeListener != null){
                    // value, the fraction of the final, snapped thumbX, is sent on every release,
                    // whether or not a preset was hit. Example: leftX 20, rightX 580 and thumbX 300
                    // give 0.5.
                    rangeListener.onValueChanged(value);
                }
                invalidate();
                break;
        }
        return true;
    }

    public void setCurrentValue(float value){
        // Moves the thumb without notifying the listener. An int argument selects the preset-index
        // overload below, so pass a float such as 1f.
        this.value = value;
        thumbX = positionX = (rightX - leftX)*value + leftX;
        invalidate();
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.rangeListener = listener;
    }

    public void setCurrentValue(int presetIndex){
        // An index at or past the end returns silently, and a negative one throws from List.get.
        if(presetIndex >= presetValues.size()){
            return;
        }
        this.value = presetValues.get(presetIndex);
        thumbX = positionX = (rightX - leftX)*value + leftX;
        // Only onPresetSelected fires here, not onValueChanged.
        if(rangeListener != null){
            rangeListener.onPresetSelected(presetIndex);
        }
        invalidate();
    }

    public void setPresetValueList(List<Float> list){
        // A null or empty list is ignored and the old presets stay; onSizeChanged recomputes the
        // positions once the view is laid out.
        if(list != null && list.size() > 0) {
            presetValues.clear();
            presetPositions.clear();
            presetValues.addAll(list);
            for (Float preset : presetValues) {
                presetPositions.add((rightX - leftX) * preset + leftX);
            }

            invalidate();
        }
    }
}
