// Stand-in for wheelview 4.1.x (not served here): only the members this app calls.
package com.contrarywind.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * A vertical wheel of text items. The selected item sits in the middle between two divider
 * lines; dragging scrolls the wheel, and when it settles on an item the listener is told its
 * index.
 */
public class WheelView extends View {

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private int currentItem;
    /** How far the wheel is scrolled from currentItem, in px; positive moves to later items. */
    private float scrollOffset;
    private int itemsVisibleCount = 7;
    private float lineSpacingMultiplier = 1.6f;
    private boolean cyclic = true;
    private boolean centerLabel = true;
    private boolean alphaGradient;
    private String label;

    private int centerColor;
    private int outColor;
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();
    private final float density;

    private ValueAnimator settleAnimator;
    private VelocityTracker velocityTracker;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        centerPaint.setTextAlign(Paint.Align.CENTER);
        outPaint.setTextAlign(Paint.Align.CENTER);
        setTextColorCenter(0xFF2A2A2A);
        setTextColorOut(0xFFA8A8A8);
        dividerPaint.setColor(0xFFD5D5D5);
        dividerPaint.setStrokeWidth(Math.max(1, density));
        setTextSize(16);
    }

    // ---------------------------------------------------------------- settings

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        scrollOffset = 0;
        requestLayout();
        invalidate();
    }

    public void setCurrentItem(int currentItem) {
        cancelSettle();
        this.currentItem = Math.max(0, currentItem);
        scrollOffset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        int count = itemsCount();
        if (count == 0) return 0;
        return cyclic ? Math.floorMod(currentItem, count) : Math.min(currentItem, count - 1);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /** How many items show at once; made odd so one sits in the middle. */
    public void setItemsVisibleCount(int visibleCount) {
        int count = Math.max(3, visibleCount);
        itemsVisibleCount = count % 2 == 0 ? count + 1 : count;
        requestLayout();
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    /** True: the label is drawn once beside the middle item; false: after every item. */
    public void isCenterLabel(boolean isCenterLabel) {
        this.centerLabel = isCenterLabel;
        invalidate();
    }

    /** True: items fade the further they are from the middle. */
    public void setAlphaGradient(boolean alphaGradient) {
        this.alphaGradient = alphaGradient;
        invalidate();
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        if (lineSpacingMultiplier > 0) {
            this.lineSpacingMultiplier = lineSpacingMultiplier;
            requestLayout();
        }
    }

    /** Text size in dp. */
    public final void setTextSize(float size) {
        if (size > 0) {
            centerPaint.setTextSize(size * density);
            outPaint.setTextSize(size * density);
            requestLayout();
        }
    }

    public void setTextColorCenter(int textColorCenter) {
        centerColor = textColorCenter;
        centerPaint.setColor(textColorCenter);
        invalidate();
    }

    public void setTextColorOut(int textColorOut) {
        outColor = textColorOut;
        outPaint.setColor(textColorOut);
        invalidate();
    }

    public void setDividerColor(int dividerColor) {
        dividerPaint.setColor(dividerColor);
        invalidate();
    }

    /** Divider line width in px. */
    public void setDividerWidth(int dividerWidth) {
        dividerPaint.setStrokeWidth(dividerWidth);
        invalidate();
    }

    // ---------------------------------------------------------------- drawing

    private int itemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float itemHeight() {
        return centerPaint.getTextSize() * lineSpacingMultiplier;
    }

    private String textOf(int index) {
        Object item = adapter.getItem(index);
        if (item instanceof IPickerViewData) return ((IPickerViewData) item).getPickerViewText();
        if (item instanceof Integer) return String.format("%02d", (Integer) item);
        return item == null ? "" : item.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) Math.ceil(itemHeight() * itemsVisibleCount) + getPaddingTop() + getPaddingBottom();
        int width = getSuggestedMinimumWidth();
        for (int i = 0; i < itemsCount(); i++) {
            width = Math.max(width, (int) centerPaint.measureText(textOf(i) + (label == null ? "" : label)));
        }
        width += getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /**
     * Items are drawn flat, at full size and evenly spaced, unlike the library's wheel, which
     * draws them on a curved drum that shrinks toward its edges.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight();
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        int count = itemsCount();
        if (count > 0) {
            int steps = (int) Math.floor(scrollOffset / h);
            float rest = scrollOffset - steps * h;
            int half = itemsVisibleCount / 2 + 1;
            int current = getCurrentItem();
            for (int i = -half; i <= half; i++) {
                int index = current + steps + i;
                if (cyclic) {
                    index = Math.floorMod(index, count);
                } else if (index < 0 || index >= count) {
                    continue;
                }
                float y = centerY + i * h - rest;
                boolean middle = Math.abs(y - centerY) < h / 2;
                Paint paint = middle ? centerPaint : outPaint;
                int alpha = Color.alpha(middle ? centerColor : outColor);
                if (alphaGradient && !middle) {
                    float fade = 1f - Math.min(1f, Math.abs(y - centerY) / (h * (half + 1)));
                    alpha = (int) (alpha * fade);
                }
                paint.setAlpha(alpha);
                String text = textOf(index);
                if (label != null && !centerLabel) text = text + label;
                Paint.FontMetrics fm = paint.getFontMetrics();
                canvas.drawText(text, centerX, y - (fm.ascent + fm.descent) / 2, paint);
            }
            if (label != null && centerLabel) {
                Paint.FontMetrics fm = centerPaint.getFontMetrics();
                float textWidth = centerPaint.measureText(textOf(getCurrentItem()));
                centerPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(label, centerX + textWidth / 2 + 4 * density, centerY - (fm.ascent + fm.descent) / 2, centerPaint);
                centerPaint.setTextAlign(Paint.Align.CENTER);
            }
        }
        canvas.drawLine(0, centerY - h / 2, getWidth(), centerY - h / 2, dividerPaint);
        canvas.drawLine(0, centerY + h / 2, getWidth(), centerY + h / 2, dividerPaint);
    }

    // ---------------------------------------------------------------- scrolling

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (itemsCount() == 0) return false;
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                cancelSettle();
                lastY = event.getY();
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollOffset = clampOffset(scrollOffset + lastY - event.getY());
                lastY = event.getY();
                invalidate();
                return true;
            // Every release settles on the nearest item after a short fling. The library also
            // takes a quick tap on an item above or below the middle as a request to scroll to it,
            // which this stub does not.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                float fling = -velocityTracker.getYVelocity() * 0.15f;
                velocityTracker.recycle();
                velocityTracker = null;
                settle(Math.round(clampOffset(scrollOffset + fling) / itemHeight()));
                return true;
            default:
                return true;
        }
    }

    private float clampOffset(float offset) {
        if (cyclic) return offset;
        float h = itemHeight();
        int current = getCurrentItem();
        return Math.max(-current * h, Math.min((itemsCount() - 1 - current) * h, offset));
    }

    private void cancelSettle() {
        if (settleAnimator != null) {
            settleAnimator.removeAllListeners();
            settleAnimator.cancel();
            settleAnimator = null;
        }
    }

    /** Scrolls to `steps` items from the current one, then makes that item the current one. */
    private void settle(final int steps) {
        cancelSettle();
        ValueAnimator animator = ValueAnimator.ofFloat(scrollOffset, steps * itemHeight());
        animator.setDuration(200);
        animator.addUpdateListener(a -> {
            scrollOffset = (Float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                settleAnimator = null;
                currentItem = getCurrentItem() + steps;
                if (!cyclic) currentItem = Math.max(0, Math.min(itemsCount() - 1, currentItem));
                currentItem = getCurrentItem();
                scrollOffset = 0;
                invalidate();
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(currentItem);
                }
            }
        });
        settleAnimator = animator;
        animator.start();
    }
}
