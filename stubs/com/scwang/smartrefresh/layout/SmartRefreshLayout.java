// Stand-in for SmartRefreshLayout 1.1.x (not served here): only the members this app calls.
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Lays out its content child to fill it, keeps a header above and a footer below the content,
 * and moves the content when it is pulled past its top or bottom edge. Released far enough, a
 * pull down calls the refresh listener and a pull up the load-more listener; the content stays
 * moved until finishRefresh / finishLoadMore.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int STATE_IDLE = 0;
    private static final int STATE_DRAGGING = 1;
    private static final int STATE_REFRESHING = 2;
    private static final int STATE_LOADING = 3;
    private static final int STATE_FINISHING = 4;
    private static final float DRAG_RATE = 0.5f;
    private static final int ANIMATION_MS = 250;

    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private View content;
    private RefreshHeader header;
    private RefreshFooter footer;
    private int[] primaryColors;

    private boolean enableRefresh = true;
    private boolean enableLoadMore = false;
    private boolean loadMoreSetManually = false;
    private boolean enableAutoLoadMore = true;
    private boolean enableLoadMoreWhenContentNotFull = true;
    private boolean noMoreData = false;
    private boolean disableContentWhenRefresh = false;
    private boolean disableContentWhenLoading = false;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    private int state = STATE_IDLE;
    private int spinner;
    private ValueAnimator animator;
    private final int touchSlop;
    private final int defaultExtentPx;
    private float downY;
    private boolean dragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        // attrs reaches only ViewGroup here, so the layout's styled XML attributes, such as those
        // enabling refresh or load more or setting primary colours, have no effect in this stub
        // and only the setters change them; the library reads them in its constructor.
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        defaultExtentPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                context.getResources().getDisplayMetrics());
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    // ---------------------------------------------------------------- children

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findChildren();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        findChildren();
        // With no creator set, this stub adds no header or footer. The library instead falls back
        // to a default header and footer of its own.
        if (header == null && sHeaderCreator != null) {
            header = sHeaderCreator.createRefreshHeader(getContext(), this);
            addView(header.getView(), new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (footer == null && sFooterCreator != null) {
            footer = sFooterCreator.createRefreshFooter(getContext(), this);
            addView(footer.getView(), new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            footer.setNoMoreData(noMoreData);
        }
        if (primaryColors != null) {
            applyPrimaryColors();
        }
    }

    private void findChildren() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader) {
                header = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter) {
                footer = (RefreshFooter) child;
            } else if (content == null) {
                content = child;
                if (child instanceof RecyclerView) {
                    ((RecyclerView) child).addOnScrollListener(new AutoLoadMoreWatcher());
                }
            }
        }
    }

    private View headerView() {
        return header == null ? null : header.getView();
    }

    private View footerView() {
        return footer == null ? null : footer.getView();
    }

    private int headerHeight() {
        View v = headerView();
        return v != null && v.getMeasuredHeight() > 0 ? v.getMeasuredHeight() : defaultExtentPx;
    }

    private int footerHeight() {
        View v = footerView();
        return v != null && v.getMeasuredHeight() > 0 ? v.getMeasuredHeight() : defaultExtentPx;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            if (child == content) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                width = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                height = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            }
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
        if (content != null && content.getVisibility() != GONE) {
            // The content fills the layout whatever it asked for.
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            int w = getMeasuredWidth() - getPaddingLeft() - getPaddingRight() - lp.leftMargin - lp.rightMargin;
            int h = getMeasuredHeight() - getPaddingTop() - getPaddingBottom() - lp.topMargin - lp.bottomMargin;
            content.measure(MeasureSpec.makeMeasureSpec(Math.max(w, 0), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(h, 0), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = getMeasuredHeight() - getPaddingBottom();
        if (content != null && content.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            int cl = left + lp.leftMargin;
            int ct = top + lp.topMargin;
            content.layout(cl, ct, cl + content.getMeasuredWidth(), ct + content.getMeasuredHeight());
        }
        View hv = headerView();
        if (hv != null && hv.getVisibility() != GONE) {
            // Just above the top edge; the spinner translation brings it into view.
            hv.layout(left, top - hv.getMeasuredHeight(), left + hv.getMeasuredWidth(), top);
        }
        View fv = footerView();
        if (fv != null && fv.getVisibility() != GONE) {
            fv.layout(left, bottom, left + fv.getMeasuredWidth(), bottom + fv.getMeasuredHeight());
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != content && child != hv && child != fv && child.getVisibility() != GONE) {
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            }
        }
        applySpinner(spinner);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    // ---------------------------------------------------------------- dragging

    private boolean contentCanScroll(int direction) {
        return content != null && content.canScrollVertically(direction);
    }

    private boolean canPullDown() {
        return isEnabled() && enableRefresh && state == STATE_IDLE && content != null && !contentCanScroll(-1);
    }

    private boolean canPullUp() {
        if (!isEnabled() || !enableLoadMore || state != STATE_IDLE || content == null || contentCanScroll(1)) {
            return false;
        }
        // A list shorter than the layout only loads more when the layout allows it.
        return enableLoadMoreWhenContentNotFull || contentCanScroll(-1);
    }

    private boolean startDragIfPulled(float y) {
        float dy = y - downY;
        if (Math.abs(dy) > touchSlop && ((dy > 0 && canPullDown()) || (dy < 0 && canPullUp()))) {
            downY = y + (dy > 0 ? -touchSlop : touchSlop);
            dragging = true;
            state = STATE_DRAGGING;
            cancelAnimator();
        }
        return dragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if ((state == STATE_REFRESHING && disableContentWhenRefresh)
                || (state == STATE_LOADING && disableContentWhenLoading)) {
            return true;
        }
        // A pull starts only from touches seen here. The library's layout also takes pulls that
        // nested-scrolling children hand on to it, which this stub does not.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) startDragIfPulled(ev.getY());
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                return isEnabled();
            case MotionEvent.ACTION_MOVE:
                if (!dragging && !startDragIfPulled(ev.getY())) return isEnabled();
                // The content moves by the finger's travel times DRAG_RATE, straight and with no
                // limit. The library damps the pull more the further it goes and stops it at a
                // maximum drag height.
                int offset = (int) ((ev.getY() - downY) * DRAG_RATE);
                // A drag keeps its direction: a pull down never turns into a pull up.
                if (spinner > 0 || (spinner == 0 && offset > 0)) {
                    offset = Math.max(0, offset);
                } else {
                    offset = Math.min(0, offset);
                }
                applySpinner(offset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                    return true;
                }
                return isEnabled();
            default:
                return dragging;
        }
    }

    private void release() {
        if (spinner >= headerHeight()) {
            startRefresh();
        } else if (spinner <= -footerHeight() && !noMoreData) {
            startLoadMore();
        } else {
            state = STATE_FINISHING;
            animateSpinner(0, () -> state = STATE_IDLE);
        }
    }

    private void startRefresh() {
        state = STATE_REFRESHING;
        // A refresh starts the list over, so there may be more to load again.
        if (noMoreData) setNoMoreData(false);
        animateSpinner(headerHeight(), null);
        if (header != null) header.onStartAnimator(this);
        if (refreshListener != null) refreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        state = STATE_LOADING;
        animateSpinner(-footerHeight(), null);
        if (footer != null) footer.onStartAnimator(this);
        if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
    }

    private void applySpinner(int value) {
        spinner = value;
        if (content != null) content.setTranslationY(value);
        View hv = headerView();
        if (hv != null) {
            hv.setTranslationY(Math.max(value, 0));
            int h = headerHeight();
            header.onMoving(Math.max(value, 0) / (float) h, Math.max(value, 0), h);
        }
        View fv = footerView();
        if (fv != null) {
            fv.setTranslationY(Math.min(value, 0));
            int h = footerHeight();
            footer.onMoving(-Math.min(value, 0) / (float) h, -Math.min(value, 0), h);
        }
    }

    private void cancelAnimator() {
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
    }

    private void animateSpinner(int target, Runnable end) {
        cancelAnimator();
        if (spinner == target) {
            if (end != null) end.run();
            return;
        }
        ValueAnimator a = ValueAnimator.ofInt(spinner, target);
        a.setDuration(ANIMATION_MS);
        a.addUpdateListener(animation -> applySpinner((Integer) animation.getAnimatedValue()));
        a.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                applySpinner(target);
                if (animator == animation) animator = null;
                if (end != null) end.run();
            }
        });
        animator = a;
        a.start();
    }

    /** Loads more by itself when a list content is scrolled to its end. */
    private class AutoLoadMoreWatcher extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && enableAutoLoadMore && enableLoadMore && !noMoreData && state == STATE_IDLE
                    && isEnabled() && !recyclerView.canScrollVertically(1)) {
                startLoadMore();
            }
        }
    }

    // ---------------------------------------------------------------- RefreshLayout

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        loadMoreSetManually = true;
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        enableLoadMoreWhenContentNotFull = enabled;
        return this;
    }

    private void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        if (footer != null) footer.setNoMoreData(noMoreData);
    }

    /** While refreshing, touches do not reach the content. */
    @Override
    public SmartRefreshLayout setDisableContentWhenRefresh(boolean disable) {
        disableContentWhenRefresh = disable;
        return this;
    }

    /** While loading more, touches do not reach the content. */
    @Override
    public SmartRefreshLayout setDisableContentWhenLoading(boolean disable) {
        disableContentWhenLoading = disable;
        return this;
    }

    @Override
    public SmartRefreshLayout setPrimaryColorsId(int... colorIds) {
        int[] colors = new int[colorIds.length];
        for (int i = 0; i < colorIds.length; i++) {
            colors[i] = getContext().getResources().getColor(colorIds[i], getContext().getTheme());
        }
        primaryColors = colors;
        applyPrimaryColors();
        return this;
    }

    private void applyPrimaryColors() {
        if (header != null) header.setPrimaryColors(primaryColors);
        if (footer != null) footer.setPrimaryColors(primaryColors);
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        // Giving a load-more listener turns loading more on, unless the app chose otherwise.
        if (!loadMoreSetManually && listener != null) enableLoadMore = true;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        setOnLoadMoreListener(listener);
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (state != STATE_IDLE || !enableRefresh) {
            return false;
        }
        startRefresh();
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        // The library's no-argument finishRefresh keeps the header open for a short minimum time
        // after the refresh began. Here the close is posted with no delay, so a quick reply shuts
        // the header at once.
        return finishRefresh(0);
    }

    @Override
    public SmartRefreshLayout finishRefresh(int delayed) {
        postDelayed(() -> {
            if (state == STATE_REFRESHING) {
                if (header != null) header.onFinish(this);
                state = STATE_FINISHING;
                animateSpinner(0, () -> state = STATE_IDLE);
            }
        }, Math.max(delayed, 0));
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        // As with finishRefresh, there is no minimum open time here: the footer starts closing on
        // the next message-loop pass.
        return finishLoadMore(0);
    }

    @Override
    public SmartRefreshLayout finishLoadMore(int delayed) {
        postDelayed(() -> {
            if (state == STATE_LOADING) {
                if (footer != null) footer.onFinish(this);
                state = STATE_FINISHING;
                animateSpinner(0, () -> state = STATE_IDLE);
            }
        }, Math.max(delayed, 0));
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore(0);
        setNoMoreData(true);
        return this;
    }
}
