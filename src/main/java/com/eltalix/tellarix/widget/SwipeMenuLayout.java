/*
 * Slides the row by scrolling this view's own content horizontally: scrollX 0 shows the content,
 * and scrollX equal to menuWidth shows every menu button. onMeasure sums the menu width.
 * onInterceptTouchEvent takes a gesture once it turns mostly horizontal past the touch slop.
 * onTouchEvent then follows the finger within 0..menuWidth and on release snaps through
 * smoothScrollTo. smoothScrollTo animates scrollX and reports its target state through setMenuOpen
 * when the animation starts, not when it ends.
 */
package com.eltalix.tellarix.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * List row that slides left to show its menu. The first child is the row content and fills the
 * width; the other children are the menu buttons, laid out in a row to the right of it. A drag to
 * the left of more than half the menu width opens the menu, anything less closes it again.
 */
public class SwipeMenuLayout extends ViewGroup {
    private static final long ANIMATION_DURATION = 200;

    /**
     * Pixels a finger must travel before a move counts as a horizontal drag.
     */
    private final int touchSlop;
    private boolean swipeEnable = true;
    /**
     * Set from the target of the latest smoothScrollTo, or to false by setSwipeEnable(false) and
     * on detach. A drag in progress does not change it.
     */
    private boolean menuOpen;
    /**
     * Sum of the measured widths of the visible children after the first. It is recomputed on
     * every measure pass and is the largest scroll offset.
     */
    private int menuWidth;
    private float downX;
    private float downY;
    /**
     * X of the previous event. Each move scrolls by the distance from it to the new x.
     */
    private float lastX;
    /**
     * True once the gesture has moved sideways. On release only a dragging gesture snaps, so a
     * plain tap falls through to super.onTouchEvent.
     */
    private boolean dragging;
    private ValueAnimator animator;
    private OnSwipeListener onSwipeListener;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Told each time the menu ends up open or closed.
     */
    public interface OnSwipeListener {
        void onSwipe(boolean isOpen);
    }

    public void setOnSwipeListener(OnSwipeListener onSwipeListener) {
        this.onSwipeListener = onSwipeListener;
    }

    /**
     * With false the row does not slide; an open menu is closed.
     */
    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
        // The animation is cancelled first; otherwise a running open animation could scroll the
        // row back after the jump to 0.
        if (!swipeEnable && animator != null) {
            animator.cancel();
        }
        // Only a row that is scrolled or marked open is reset, and the listener then hears false.
        if (!swipeEnable && (getScrollX() != 0 || menuOpen)) {
            scrollTo(0, 0);
            setMenuOpen(false);
        }
    }

    public boolean isSwipeEnable() {
        return swipeEnable;
    }

    public boolean isMenuOpen() {
        return menuOpen;
    }

    /**
     * Slides the menu shut.
     */
    public void closeMenu() {
        smoothScrollTo(0);
    }

    public void openMenu() {
        // menuWidth comes from the last measure pass. Before the first pass it is 0, so this call
        // scrolls nowhere and reports the menu as closed.
        smoothScrollTo(menuWidth);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        // Reset so widths do not pile up over repeated measure passes.
        menuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = child.getLayoutParams();
            if (i == 0) {
                // The content child is forced to the row's full width, so at scrollX 0 the menu
                // sits just past the right edge and is hidden.
                int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
                int childHeightSpec = getChildMeasureSpec(heightMeasureSpec, 0, lp.height);
                child.measure(childWidthSpec, childHeightSpec);
                height = Math.max(height, child.getMeasuredHeight());
            } else {
                int childWidthSpec = getChildMeasureSpec(widthMeasureSpec, 0, lp.width);
                int childHeightSpec = getChildMeasureSpec(heightMeasureSpec, 0, lp.height);
                child.measure(childWidthSpec, childHeightSpec);
                menuWidth += child.getMeasuredWidth();
            }
        }
        // With an exact height the row takes it. Otherwise the row is as tall as its content
        // child.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        }
        // Menu buttons take the row's height.
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The row's height is known only after the first loop, so MATCH_PARENT buttons are
            // measured again at that exact height while keeping their width.
            if (child.getVisibility() != GONE && child.getLayoutParams().height == LayoutParams.MATCH_PARENT) {
                child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Children are placed side by side from x 0 at the top. Scrolling then slides the
            // content left and pulls the menu into view.
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When swiping is off, every event goes to the children untouched.
        if (!swipeEnable) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                lastX = downX;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // A gesture is taken only when horizontal travel beats both the slop and the
                // vertical travel, so vertical scrolling stays with the parent. For example, with
                // slop 8 a move 12 px across and 5 px down is taken.
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);
                if (dx > touchSlop && dx > dy) {
                    dragging = true;
                    // Stops ancestors from intercepting the rest of this gesture.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeEnable) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                lastX = downX;
                // Consuming the down keeps the following moves coming to this view when no child
                // took the gesture.
                return true;
            case MotionEvent.ACTION_MOVE:
                // delta is positive when the finger moves left, which raises scrollX and reveals
                // the menu. For example, with scrollX 30, menuWidth 40 and a 20 px move left, the
                // sum 50 is clamped to 40.
                float delta = lastX - event.getX();
                lastX = event.getX();
                int target = (int) Math.max(0, Math.min(menuWidth, getScrollX() + delta));
                scrollTo(target, 0);
                dragging = true;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // The menu opens only when scrollX is past half the menu. For example, with
                    // menuWidth 160, a release at 81 opens it and a release at 80 closes it.
                    smoothScrollTo(getScrollX() > menuWidth / 2 ? menuWidth : 0);
                    dragging = false;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    private void smoothScrollTo(final int target) {
        // The running animation is cancelled so two animators never write scrollX at once.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(getScrollX(), target);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(animation -> scrollTo((Integer) animation.getAnimatedValue(), 0));
        animator.start();
        // The state and the listener are updated straight away from the target. A close is
        // reported even when the row was already closed.
        setMenuOpen(target > 0);
    }

    private void setMenuOpen(boolean open) {
        menuOpen = open;
        if (onSwipeListener != null) {
            onSwipeListener.onSwipe(open);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        // Scroll and state are reset without calling the listener, so the row shows closed when it
        // is attached again.
        scrollTo(0, 0);
        menuOpen = false;
        super.onDetachedFromWindow();
    }
}
