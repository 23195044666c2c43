/*
 * Moves a knob with the finger inside a round pad and springs it back to the centre on release.
 * onTouchEvent feeds each touch point to moveKnob. moveKnob limits the knob to the pad, redraws
 * and asks directionOf for the sector. The listener hears a direction only when it differs from
 * the last one, held in currentDirection. Pad and knob sizes follow the view's current size, so a
 * 300 px square view has a 150 px pad and a 50 px knob.
 */
package com.eltalix.tellarix.widget.video;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Joystick: a knob dragged inside a round pad. While it is held the listener hears onStart, then
 * onDirectionChanged each time the knob enters another direction sector (the sectors depend on the
 * DirectionMode), then onFinish when it is released and springs back to the centre.
 */
public class RockerView extends View {
    private final Paint padPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint knobPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private DirectionMode directionMode = DirectionMode.DIRECTION_8;
    private OnRockerListener onRockerListener;
    /**
     * The last sector entered. Entering the centre is stored but not reported, so right, centre,
     * right reports right twice.
     */
    private Direction currentDirection = Direction.DIRECTION_CENTER;
    private boolean leftAndRightSides;
    /**
     * knobX and knobY are absolute view coordinates, not offsets from the centre.
     */
    private float knobX;
    private float knobY;

    public RockerView(Context context) {
        this(context, null);
    }

    public RockerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RockerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        padPaint.setColor(Color.parseColor("#33FFFFFF"));
        knobPaint.setColor(Color.parseColor("#CC6E8DF5"));
    }

    /**
     * Which sectors are reported: all eight, or only left and right.
     */
    public enum DirectionMode {
        DIRECTION_8,
        DIRECTION_2_HORIZONTAL
    }

    public enum Direction {
        DIRECTION_LEFT,
        DIRECTION_RIGHT,
        DIRECTION_UP,
        DIRECTION_DOWN,
        DIRECTION_UP_LEFT,
        DIRECTION_UP_RIGHT,
        DIRECTION_DOWN_LEFT,
        DIRECTION_DOWN_RIGHT,
        DIRECTION_CENTER
    }

    public interface OnRockerListener {
        void onStart();

        void onDirectionChanged(Direction direction);

        void onFinish();
    }

    /**
     * Mode and listener are replaced together; a null listener silences every callback.
     */
    public void setDirectionMode(DirectionMode directionMode, OnRockerListener listener) {
        this.directionMode = directionMode;
        this.onRockerListener = listener;
    }

    /**
     * With true the knob only moves along the horizontal axis.
     */
    public void setLeftAndRightSides(boolean leftAndRightSides) {
        this.leftAndRightSides = leftAndRightSides;
    }

    private float centerX() {
        return getWidth() / 2f;
    }

    private float centerY() {
        return getHeight() / 2f;
    }

    private float padRadius() {
        return Math.min(getWidth(), getHeight()) / 2f;
    }

    private float knobRadius() {
        // The knob is a third of the pad's radius, so moveKnob lets its centre travel two thirds
        // of that radius.
        return padRadius() / 3f;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Centres the knob for the new size; before this both are 0.
        knobX = centerX();
        knobY = centerY();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(centerX(), centerY(), padRadius(), padPaint);
        canvas.drawCircle(knobX, knobY, knobRadius(), knobPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps parent containers from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (onRockerListener != null) {
                    // Called before the first moveKnob, so the listener hears onStart before any
                    // direction.
                    onRockerListener.onStart();
                }
                moveKnob(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                moveKnob(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                knobX = centerX();
                knobY = centerY();
                // Reset without onDirectionChanged, so the next press starts from the centre and
                // reports its first sector.
                currentDirection = Direction.DIRECTION_CENTER;
                invalidate();
                if (onRockerListener != null) {
                    onRockerListener.onFinish();
                }
                performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void moveKnob(float x, float y) {
        float dx = x - centerX();
        // With leftAndRightSides, dy is 0: the knob rides the horizontal line, and directionOf
        // gives only left, right or centre, even in DIRECTION_8.
        float dy = leftAndRightSides ? 0 : y - centerY();
        float distance = (float) Math.hypot(dx, dy);
        float limit = padRadius() - knobRadius();
        // Scales the offset onto the limit circle: with limit 100, a touch 200 px right of centre
        // gives dx 100. distance > 0 keeps the division off zero.
        if (distance > limit && distance > 0) {
            dx = dx * limit / distance;
            dy = dy * limit / distance;
        }
        knobX = centerX() + dx;
        knobY = centerY() + dy;
        invalidate();
        Direction direction = directionOf(dx, dy);
        if (direction != currentDirection) {
            currentDirection = direction;
            if (onRockerListener != null && direction != Direction.DIRECTION_CENTER) {
                onRockerListener.onDirectionChanged(direction);
            }
        }
    }

    private Direction directionOf(float dx, float dy) {
        // Dead zone of half the knob radius, 25 px for a 300 px view.
        if (Math.hypot(dx, dy) < knobRadius() / 2) {
            return Direction.DIRECTION_CENTER;
        }
        if (directionMode == DirectionMode.DIRECTION_2_HORIZONTAL) {
            return dx < 0 ? Direction.DIRECTION_LEFT : Direction.DIRECTION_RIGHT;
        }
        // Angle in degrees, 0 to the right, growing clockwise (screen y points down).
        double angle = Math.toDegrees(Math.atan2(dy, dx));
        if (angle < 0) {
            angle += 360;
        }
        // Adding 22.5 centres each 45-degree sector on its direction. 350 becomes 12.5, sector 0,
        // right. 30 becomes 52.5, sector 1, down-right. A straight-up drag gives -90, then 270 and
        // 292.5, sector 6, up.
        int sector = (int) (((angle + 22.5) % 360) / 45);
        switch (sector) {
            case 0:
                return Direction.DIRECTION_RIGHT;
            case 1:
                return Direction.DIRECTION_DOWN_RIGHT;
            case 2:
                return Direction.DIRECTION_DOWN;
            case 3:
                return Direction.DIRECTION_DOWN_LEFT;
            case 4:
                return Direction.DIRECTION_LEFT;
            case 5:
                return Direction.DIRECTION_UP_LEFT;
            case 6:
                return Direction.DIRECTION_UP;
            // Sector 7, from 292.5 to 337.5 degrees.
            default:
                return Direction.DIRECTION_UP_RIGHT;
        }
    }
}
