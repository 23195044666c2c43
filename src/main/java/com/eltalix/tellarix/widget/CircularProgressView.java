/*
 * Draws a full ring on the largest square that fits, centred in the padded area. It paints a
 * background circle, then a progress arc from the top whose sweep is the progress's share of 360
 * degrees, then the number with a percent sign at the centre. setProgress clamps the value and
 * requests the redraw; nothing here animates.
 */
package com.eltalix.tellarix.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Full ring showing a progress of 0..100 clockwise from the top, with the percentage in the
 * middle; used while a device is being paired.
 */
public class CircularProgressView extends View {
    private static final int MAX_PROGRESS = 100;

    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringRect = new RectF();
    private int progress;

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        backPaint.setStyle(Paint.Style.STROKE);
        // The background is a closed oval and needs no cap. Only the progress arc gets round ends.
        backPaint.setStrokeWidth(5 * density);
        backPaint.setColor(Color.parseColor("#33FFFFFF"));
        progPaint.setStyle(Paint.Style.STROKE);
        progPaint.setStrokeCap(Paint.Cap.ROUND);
        progPaint.setStrokeWidth(5 * density);
        progPaint.setColor(Color.parseColor("#6E8DF5"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(20 * density);
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Sets the progress, clamped to 0..100, and redraws.
     */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(MAX_PROGRESS, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting by half the stroke keeps the ring's line inside the square, because a stroke
        // is centred on its path.
        float inset = backPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        // cx and cy are the centre of the padded area. The ring is the smaller side's square
        // placed around that centre.
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        ringRect.set(cx - size / 2 + inset, cy - size / 2 + inset, cx + size / 2 - inset, cy + size / 2 - inset);
        canvas.drawOval(ringRect, backPaint);
        // -90 is the top in drawArc's clockwise-from-3-o'clock angles. For example, progress 25
        // sweeps 90 degrees and ends at the 3 o'clock point.
        canvas.drawArc(ringRect, -90f, 360f * progress / MAX_PROGRESS, false, progPaint);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Ascent is negative, so subtracting half of ascent plus descent moves the baseline down
        // until the text's vertical middle sits on cy.
        canvas.drawText(progress + "%", cx, cy - (metrics.ascent + metrics.descent) / 2, textPaint);
    }
}
