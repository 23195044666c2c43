/*
 * Draws a horizontal track with dots at preset fractions and a draggable thumb, and reports the
 * preset the thumb snaps to on release. onSizeChanged turns padding into the track ends leftX and
 * rightX and converts value and each preset into an x position, and setPresetValueList converts
 * new presets the same way. onDraw paints from thumbX and presetPositions and creates trackRect,
 * which ACTION_MOVE reads. show and hide fade alpha through one shared animator, starting from
 * invisible.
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

public class TrackAxisView extends View {

    /**
     * Runs from 0 to 1 straight into alpha; show plays it forward and hide reverses it.
     */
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
     * Holds the x of each preset, index-aligned with presetValues: leftX plus the preset times the
     * track length.
     */
    public List<Float> presetPositions = new ArrayList<>();

    //初始位置
    public float value = 0.5f;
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
    public OnPresetSelectedListener presetListener;


    public interface OnPresetSelectedListener {
        void onPresetSelected(int index);
    }


    public TrackAxisView(Context context) {
        this(context, null);
    }

    public TrackAxisView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrackAxisView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public TrackAxisView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        init();
    }

    public void hide(){
        // Fades out only from full opacity with no fade running; otherwise the call does nothing.
        if (animator != null && !animator.isRunning() && getAlpha() == 1) {
            animator.reverse();
        }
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
        thumbBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.icon_track);

        trackPaint.setAntiAlias(true);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStyle(Paint.Style.FILL);
        trackPaint.setColor(ContextCompat.getColor(getContext(), R.color.black_33331));


        presetPaint.setAntiAlias(true);
        presetPaint.setStrokeCap(Paint.Cap.ROUND);
        presetPaint.setStyle(Paint.Style.FILL);
        presetPaint.setColor(ContextCompat.getColor(getContext(), R.color.white));


        thumbPaint.setAntiAlias(true);
        thumbPaint.setStrokeCap(Paint.Cap.ROUND);
        thumbPaint.setStyle(Paint.Style.FILL);
        thumbPaint.setColor(Color.BLACK);

        if(presetValues != null && presetValues.size() > 0){
            for(Float preset:presetValues){
                presetPositions.add((rightX - leftX)*preset + leftX);
            }
        }

        // Starts invisible; show raises alpha to 1 over 60 ms.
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

    public void show(){
        // Fades in only from full transparency with no fade running.
        if (animator != null && !animator.isRunning() && getAlpha() == 0) {
            animator.start();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // A 20 px tall bar centred vertically, rebuilt on each draw; ACTION_MOVE reads its left
        // and right.
        trackRect = new RectF(leftX, viewHeight/2 - 10, rightX, viewHeight/2+10);
        canvas.drawRoundRect(trackRect, 10, 10, trackPaint);

        for (Float position:presetPositions){
            canvas.drawCircle(position, viewHeight/2, 10, presetPaint);
        }

        bitmapSrcRect = new Rect(0, 0, thumbBitmap.getWidth(), thumbBitmap.getHeight());
        bitmapDestRect = new RectF(thumbX - thumbBitmap.getWidth()/2, viewHeight/2 - thumbBitmap.getHeight()/2,thumbX +thumbBitmap.getWidth()/2,viewHeight/2+thumbBitmap.getHeight()/2);
        // A black rounded rect the size of the bitmap is painted behind it.
        canvas.drawRoundRect(bitmapDestRect, thumbBitmap.getWidth()/2, thumbBitmap.getWidth()/2, thumbPaint);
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
        rightX = viewWidth - getPaddingEnd();
        hitRect = new RectF(leftX, 0, rightX, viewHeight);
        presetPositions.clear();
        // Example: leftX 20, rightX 580 and preset 0.25 give 20 + 560 × 0.25 = 160.
        for(Float preset:presetValues){
            presetPositions.add((rightX - leftX)*preset + leftX);
        }
        // Places the thumb from value; for example, 0.5 on a 20 to 580 track gives x 300.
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
                // Presets are matched against this unrounded x, so the rounding below does not
                // move a preset hit.
                float releaseX = thumbX;
                if(thumbX%30 != 0){
                    // Floors thumbX to a multiple of 30; for example, a release at 347 becomes
                    // 330.
                    thumbX = thumbX - thumbX%30;
                }
                // The edge snaps run before the preset snap, which overrides them.
                if(Math.abs(thumbX - leftX) < 30){
                    thumbX = leftX;
                }
                if(Math.abs(thumbX - rightX) < 30){
                    thumbX = rightX;
                }
                // There is no break, so every preset within 30 px of releaseX fires the listener,
                // and the last match in list order sets thumbX and value.
                for(int i = 0;i<presetPositions.size();i++){
                    if(Math.abs(releaseX - presetPositions.get(i))<30){
                        thumbX = presetPositions.get(i);
                        this.value = presetValues.get(i);
                        if(presetListener != null){
                            presetListener.onPresetSelected(i);
                        }
                    }
                }
                invalidate();
                break;
        }
        return true;
    }

    /**
     * Registers the preset listener; null is accepted because each call is guarded.
     */
    public void setOnRangeChangedListener(OnPresetSelectedListener listener) {
        this.presetListener = listener;
    }

    public void setPresetValueList(List<Float> list){
        // A null or empty list is ignored and the old presets stay. Before layout leftX is 0 and
        // rightX is 1, and onSizeChanged recomputes the positions.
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
