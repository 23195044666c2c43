// Stand-in for SmartRefreshHeader 1.1.x's MaterialHeader (not served here): only the members this app calls.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * A round disc with a progress arc. The arc grows with the pull and spins while refreshing.
 * The first primary colour is the disc colour.
 */
public class MaterialHeader extends View implements RefreshHeader {

    private final Paint discPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private final float density;
    private float percent;
    private boolean refreshing;
    private float rotation;

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        // attrs goes only to View here, so any styled attributes set on this header in XML have no
        // effect in this stub, unlike the library's MaterialHeader, which reads its own attributes
        // from them.
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        discPaint.setColor(0xFFFAFAFA);
        arcPaint.setColor(0xFF0099CC);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(3 * density);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (70 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (percent <= 0 && !refreshing) return;
        float radius = 20 * density;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        canvas.drawCircle(cx, cy, radius, discPaint);
        float r = radius * 0.55f;
        arcBounds.set(cx - r, cy - r, cx + r, cy + r);
        float sweep = refreshing ? 270 : 270 * Math.min(percent, 1f);
        canvas.drawArc(arcBounds, rotation - 90, sweep, false, arcPaint);
        if (refreshing) {
            rotation = (rotation + 8) % 360;
            postInvalidateOnAnimation();
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors != null && colors.length > 0) {
            discPaint.setColor(colors[0]);
            invalidate();
        }
    }

    @Override
    public void onMoving(float percent, int offset, int height) {
        this.percent = percent;
        if (!refreshing) rotation = 360 * Math.max(0, percent - 1);
        invalidate();
    }

    @Override
    public void onStartAnimator(RefreshLayout layout) {
        refreshing = true;
        invalidate();
    }

    @Override
    public void onFinish(RefreshLayout layout) {
        refreshing = false;
        invalidate();
    }
}
