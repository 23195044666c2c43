/*
 * RecyclerView that forwards scroll movement, scaled by 0.65, to a single listener so it can drive
 * scroll-linked animations.
 */
package com.eltalix.tellarix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

public class AnimationRecyclerView extends RecyclerView {
    /**
     * Holds only one listener; setting a new one replaces the old.
     */
    public OnAnimationScrollListener scrollListener;

    public AnimationRecyclerView(Context context) {
        super(context);
    }

    public AnimationRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onScrolled(int i, int i1) {
        super.onScrolled(i, i1);
        if (scrollListener != null) {
            Log.i("onScrollChanged","==="+getScrollY()+","+i1);
            // Passes only the size of this step, not a total. A dy of -20 reports 13, so the
            // direction is lost.
            scrollListener.onScroll(Math.abs(i1*0.65f));
        }
    }

    /**
     *
     * @param l Current horizontal scroll origin.
     * @param t Current vertical scroll origin.
     * @param oldl Previous horizontal scroll origin.
     * @param oldt Previous vertical scroll origin.
     */
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            // Reports the view's own scroll offset scaled the same way, so the listener can
            // receive both per-step deltas and absolute offsets.
            scrollListener.onScroll(getScrollY()*0.65f);
        }
    }

    public void setOnAnimationScrollListener(OnAnimationScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public interface OnAnimationScrollListener {
        void onScroll(float scrollY);
    }
}
