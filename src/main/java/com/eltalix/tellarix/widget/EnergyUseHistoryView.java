/*
 * Draws a horizontally scrollable chart of two numeric series, one point per label slot, with
 * horizontal grid lines, a date-style label under each slot, straight or curved lines,
 * gradient-filled areas and a marker on one selected point. setData shifts negative data, rounds
 * both axis ends to multiples of yDividerNum - 1, reruns init and converts both series into pixel
 * points; onDraw then lays out content width, grid, labels, lines and areas, rebuilds the tap
 * columns and draws the selection. Touch handling drags with overScrollBy, flings or springs back
 * through one OverScroller that computeScroll advances each frame, and a tap selects the column
 * under the finger and notifies the listener. Many methods share the scratch rectangle tempRect
 * and the slot geometry from fillBarRect, so points and hit columns exist only after setData has
 * run.
 */
package com.eltalix.tellarix.widget;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;
import android.widget.OverScroller;

import androidx.core.content.ContextCompat;
import com.eltalix.tellarix.R;

import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lib.base.core.util.DensityUtils;
import lib.base.core.util.Logger;

/**
 * 用能历史折线图
 */
public class EnergyUseHistoryView extends View {

    /**
     * Set by onMeasure and used for nearly all chart geometry; point, grid and label positions
     * read these fields rather than getWidth/getHeight.
     */
    public int viewWidth = 0;
    public int viewHeight = 0;

    /**
     * 画图所需
     */
    public List<String> labels = new ArrayList<>();
    /**
     * First label index drawn; onDraw draws labels startIndex..lastIndex inclusive into slots 0,
     * 1, 2 and so on.
     */
    public int startIndex = 0;
    /**
     * Set by setData to labels.size() - 1; bounds the label loop in onDraw, the scroll range and
     * scrollToIndex.
     */
    public int lastIndex;
    /**
     * Shared scratch rectangle, overwritten by fillBarRect and by getTextBounds in drawLabel, so
     * its contents are valid only right after the call that filled it.
     */
    public Rect tempRect;
    public OverScroller scroller;
    /**
     * Computed in init as (lastIndex - startIndex) slot widths; getMaximumScroll adds it to the
     * negative minimum scroll.
     */
    public int scrollRange;
    /**
     * Platform gesture thresholds read once in init: the drag start distance and the fling
     * velocity floor and ceiling in pixels per second.
     */
    public int touchSlop, minFlingVelocity, maxFlingVelocity;
    /**
     * Obtained lazily for each gesture and recycled and nulled on ACTION_UP or ACTION_CANCEL.
     */
    public VelocityTracker velocityTracker;
    public int lastTouchX;
    public boolean isDragging;

    /**
     * Number of horizontal grid lines; setData uses yDividerNum - 1 as the step both axis ends are
     * rounded to, so the default 5 rounds to multiples of 4.
     */
    public int yDividerNum = 5;
    public ChartOutlineListener outlineListener;
    /**
     * Index into primaryPoints, resourcePoints and values for the marked point.
     */
    public int selectedPosition = 0;
    /**
     * One full-height tap column per primary point, rebuilt on every draw by buildHitRects and
     * searched in order by selectPointAt.
     */
    public List<RectF> hitRects = new ArrayList<>();
    /**
     * Width of all label slots, never less than viewWidth; drawGrid draws to it and onTouchEvent
     * skips dragging when it does not exceed viewWidth.
     */
    public int contentWidth;
    /**
     * Null means no selection yet; setData and clearData reset it so the next buildHitRects
     * selects the last point.
     */
    public RectF selectedRect;

    /**
     * 样式相关的
     */
    public Paint fillPaint;
    public Paint gridPaint;
    public Paint linePaint;
    public Paint resourceLinePaint;
    public Paint secondaryLinePaint;
    public Paint selectedBarPaint; //选中点阴影
    public Paint whiteStrokePaint; //白色空心圆
    public Paint transparentPaint;
    public Paint basicInnerPaint; //基本用能内部圆
    public Paint basicPaint;//基本用能外部圆
    public Paint realInnerPaint;//实际用能内部圆
    public Paint realPaint;//实际用能外部圆
    public Paint markerCenterPaint; //中心圆
    public Paint defaultTextPaint;


    /**
     * Label text style and spacing; init fills these from resources and dp values after the paints
     * that read them have been created.
     */
    public int labelOffset;
    public int pointGap;
    public int labelColor;
    public float labelTextSize;
    public float selectedLabelTextSize;
    // indicate
    public Paint labelPaint;
    public Paint valuePaint;
    public Paint subLabelPaint;
    public int selectedLabelColor;
    /**
     * Axis bounds in shifted data units: yMax and resourceMax end up equal after setData, yMin is
     * the shared bottom, and dataMin is the rounded minimum of values alone.
     */
    public double yMax;
    public double yMin;
    public double resourceMax;
    public double dataMin;
    /**
     * Half of a slot width (less the gap); also widens the tap columns and sizes the selection bar
     * and the bubble rectangles.
     */
    public int indicatorRadius;
    /**
     * Empty band kept both below and above the plot; labels are drawn inside the lower band.
     */
    public int bottomMargin;
    public Drawable bubbleDrawable;
    public Bitmap bubbleBitmap;
    public GradientDrawable bubbleBackground;
    /**
     * Slot index whose label uses the selected text size and color; -1 matches no slot.
     */
    public int highlightIndex = -1;
    /**
     * Selected value as text, with valueOffset added back through addDecimals and the unit
     * appended.
     */
    public String selectedLabel;
    public ValueAnimator animator;
    /**
     * Amount setData subtracted from every value when the minimum was negative; zero otherwise,
     * and added back when building labels.
     */
    public double valueOffset = 0;

    /**
     * Fraction from 0 to 1 updated by the animator on each frame before it requests a redraw.
     */
    public float animationProgress;

    public String unit = "\u00b0C";
    public boolean scrollEnabled = true;

    /**
     * Diagonal gradient colors for the bubble background built in init.
     */
    public int[] gradientColors = {Color.parseColor("#AA595E69"), Color.parseColor("#AA595E69")};

    // 弧线/线状
    public enum LineType {
        LINE, ARC,
    }

    /**
     * Chooses straight segments (LINE) or cubic curves (ARC) for both lines and both filled areas.
     */
    public LineType lineType = LineType.LINE;
    public Paint primaryAreaPaint;
    public Paint resourceAreaPaint;
    public Paint spareAreaPaint;
    public int resourceLineStartColor;
    public int resourceLineEndColor;
    public int networkLineStartColor;
    public int networkLineEndColor;
    public int resourceShadowStartColor;
    public int resourceShadowEndColor;
    public int networkShadowStartColor;
    public int networkShadowEndColor;
    /**
     * Distance from the view's bottom edge to the baseline that the filled areas close on.
     */
    public int areaBottomOffset;
    public int strokeWidth;
    public int gridColor;
    public int gridStrokeWidth;
    public Paint dashedLinePaint;
    /**
     * Data in shifted units after setData; values may be a new shifted list or the caller's list
     * itself.
     */
    public List<Double> values = new ArrayList<>();
    public List<Double> resourceValues = new ArrayList<>();

    /**
     * Pixel position of one data point in content coordinates, before horizontal scroll is
     * applied.
     */
    public static class DataPoint {
        public float x;
        public float y;
    }

    /**
     * Pixel points for values and resourceValues, filled by getPointList and getResourcePointList
     * in setData.
     */
    public List<EnergyUseHistoryView.DataPoint> primaryPoints = new ArrayList<>();
    public List<EnergyUseHistoryView.DataPoint> resourcePoints = new ArrayList<>();

    /**
     * Maps each value to its slot center and a height inside the plot. With indicatorRadius 75,
     * pointGap 3 and viewHeight 600, bottomMargin 90: slot width is 153, index 2 gets x = 306 + 75
     * + 1 = 382; with yMin 0, yMax 8, value 2 the percent is 0.25 of 420, so y = 510 - 105 = 405.
     */
    private void getPointList() {
        primaryPoints.clear();
        // Plot height excludes bottomMargin at both top and bottom, matching the band drawGrid
        // fills.
        int drawableHeight = viewHeight - bottomMargin - bottomMargin;
        for (int i = 0; i < values.size(); i++) {
            fillBarRect(tempRect, i);
            int x = tempRect.left + indicatorRadius + pointGap / 2;
            double value = values.get(i);
            double percent = (value - yMin) / (yMax - yMin);
            int y = viewHeight - bottomMargin - (int)(drawableHeight * percent);
            DataPoint point = new DataPoint();
            point.x = x;
            point.y = y;
            primaryPoints.add(point);
        }
    }

    /**
     * Same mapping as getPointList for resourceValues, dividing by resourceMax - yMin; setData
     * makes yMax equal resourceMax, so both series share one vertical scale.
     */
    private void getResourcePointList() {
        resourcePoints.clear();
        int drawableHeight = viewHeight - bottomMargin - bottomMargin;
        for (int i = 0; i < resourceValues.size(); i++) {
            fillBarRect(tempRect, i);
            int x = tempRect.left + indicatorRadius + pointGap / 2;
            double value = resourceValues.get(i);
            double percent = (value - yMin) / (resourceMax - yMin);
            int y = viewHeight - bottomMargin - (int)(drawableHeight * percent);
            DataPoint point = new DataPoint();
            point.x = x;
            point.y = y;
            resourcePoints.add(point);
        }
    }

    /**
     * Builds one column per primary point spanning the whole view height and the point's x plus or
     * minus (3dp + indicatorRadius), then selects the last point if nothing is selected. Returns
     * without change when there are no points.
     */
    public final void buildHitRects() {
        if (primaryPoints.size() == 0) {
            return;
        }
        hitRects.clear();
        // Half-width of the base box around each point before the horizontal widening below.
        int radio = DensityUtils.dp2px(3);

        for (int i = 0; i < primaryPoints.size(); i++) {
            int x = (int) primaryPoints.get(i).x;
            int y = (int)primaryPoints.get(i).y; // 用主网络的y做识别点
            RectF rect = new RectF();
            rect.left = x - radio;
            rect.right = x + radio;
            rect.top = y - radio;
            rect.bottom = y + radio;
            // 横向加宽响应区，纵向覆盖整个高度
            rect.left = rect.left - indicatorRadius;
            rect.right = rect.right + indicatorRadius;
            rect.top = 0; // 从顶部开始
            rect.bottom = viewHeight; // 到底部
            hitRects.add(rect);
        }

        // After new data the first draw lands here and marks the last point, without calling the
        // listener.
        if (selectedRect == null) {
            // 默认选中最后一个点
            selectedPosition = primaryPoints.size() - 1;

            selectedRect = hitRects.get(hitRects.size() - 1);
            selectedLabel = (values.get(hitRects.size() - 1)) + valueOffset + unit;
            // Adds valueOffset back with BigDecimal so the label shows the unshifted value:
            // shifted 7.0 with offset -8.0 gives -1.0 and, with the default unit, "-1.0°C".
            selectedLabel = addDecimals("" + String.valueOf(values.get(hitRects.size() - 1)), ""+valueOffset) + unit;
        }
    }

    /**
     * Slot index spans x from index * w to (index + 1) * w, where w = pointGap + 2 *
     * indicatorRadius, and y from the top padding to viewHeight - bottomMargin minus the bottom
     * padding. A null rectangle is ignored.
     */
    public final void fillBarRect(Rect outRect, int index) {
        if (outRect == null) {
            return;
        }
        int barHeight = viewHeight - bottomMargin;
        int spacing = getIndicateWidth();
        int groupStart = index * spacing;
        outRect.set(groupStart, getPaddingTop(), groupStart + spacing, barHeight - getPaddingBottom());
    }

    /**
     * Reports the maximum scroll so the platform scroll bar matches the range used by fling and
     * springBack.
     */
    @Override
    public int computeHorizontalScrollRange() {
        return getMaximumScroll();
    }

    @Override
    public void computeScroll() {

        if (scroller.computeScrollOffset()) {
            int oldX = getScrollX();
            int oldY = getScrollY();
            int dx = scroller.getCurrX();
            int dy = scroller.getCurrY();

            overScrollBy(dx - oldX, dy - oldY, oldX, oldY, getMaximumScroll(), 0, 0, 0, false);
            postInvalidateCompat();

        } else if (isDragging) {
        }
    }

    /**
     * Upper scroll bound; with width 1080, slot 153 and 7 labels it is -927 + 6 * 153 = -9.
     */
    private int getMaximumScroll() {
        return getMinimumScroll() + scrollRange;
    }

    /**
     * Negative lower bound that lets slot 0 be scrolled as far as the right edge: -(1080 - 153) =
     * -927 for the numbers above.
     */
    private int getMinimumScroll() {
        return -(getWidth() - getIndicateWidth());
    }

    /**
     * Fills tempRect for every label so it ends on the last slot, whose right edge equals
     * labels.size() slot widths; 7 labels at 153 give 1071, raised to a viewWidth of 1080.
     */
    public final void updateContentWidth() {
        for (int i = 0; i < labels.size(); i++) {
            fillBarRect(tempRect, i);
        }
        int w = tempRect.right;
        if (w <= viewWidth) {
            w = viewWidth;
        }
        contentWidth = w;
    }

    /**
     * Straight polyline through the primary points in list order.
     */
    public final void drawPrimaryLine(Canvas canvas) {
        if (primaryPoints.size() == 0) {
            return;
        }

        Path path = new Path();
        path.moveTo(primaryPoints.get(0).x, primaryPoints.get(0).y);
        for (int i = 1; i < primaryPoints.size(); i++) {
            path.lineTo(primaryPoints.get(i).x, primaryPoints.get(i).y);
        }
        canvas.drawPath(path, linePaint);
    }

    public final void drawResourceLine(Canvas canvas) {
        if (resourcePoints.size() == 0) {
            return;
        }
        Path path = new Path();
        path.moveTo(resourcePoints.get(0).x, resourcePoints.get(0).y);
        for (int i = 1; i < resourcePoints.size(); i++) {
            path.lineTo(resourcePoints.get(i).x, resourcePoints.get(i).y);
        }
        canvas.drawPath(path, resourceLinePaint);
    }

    /**
     * Each segment is a cubic with both control points at the horizontal midpoint, the first at
     * the start height and the second at the end height, which gives a flat-ended S between
     * neighbours. One point gives no segment and draws nothing.
     */
    public final void drawPrimarySmoothLine(Canvas canvas) {
        if (primaryPoints.size() == 0) {
            return;
        }
        Path path = new Path();
        for (int i = 0; i < primaryPoints.size() - 1; i++) {
            DataPoint point1 = primaryPoints.get(i);
            DataPoint point2 = primaryPoints.get(i + 1);
            DataPoint ctx1 = new DataPoint();
            DataPoint ctx2 = new DataPoint();
            ctx1.x = (point1.x + point2.x) / 2;
            ctx1.y = point1.y;
            ctx2.x = (point1.x + point2.x) / 2;
            ctx2.y = point2.y;
            path.moveTo(point1.x, point1.y);
            path.cubicTo(ctx1.x, ctx1.y, ctx2.x, ctx2.y, point2.x, point2.y);
            canvas.drawPath(path, linePaint);
        }
    }

    // 平滑线次要网络
    public final void drawResourceSmoothLine(Canvas canvas) {
        if (resourcePoints.size() == 0) {
            return;
        }
        Path path = new Path();
        for (int i = 0; i < resourcePoints.size() - 1; i++) {
            DataPoint point1 = resourcePoints.get(i);
            DataPoint point2 = resourcePoints.get(i + 1);
            DataPoint ctx1 = new DataPoint();
            DataPoint ctx2 = new DataPoint();
            ctx1.x = (point1.x + point2.x) / 2;
            ctx1.y = point1.y;
            ctx2.x = (point1.x + point2.x) / 2;
            ctx2.y = point2.y;
            if (i == 0) {
                path.moveTo(point1.x, point1.y);
            }
            path.cubicTo(ctx1.x, ctx1.y, ctx2.x, ctx2.y, point2.x, point2.y);
            canvas.drawPath(path, resourceLinePaint);
        }
    }

    /**
     * Fills under the primary line down to getHeight() - areaBottomOffset. ARC builds one region
     * per segment from its curve and two vertical edges; LINE follows the polyline, drops under
     * the last point, runs back under the first and closes.
     */
    public final void drawPrimaryArea(Canvas canvas) {
        if (primaryPoints.size() == 0) {
            return;
        }

        if (lineType == LineType.ARC) {
            Path path = new Path();
            for (int i = 0; i < primaryPoints.size() - 1; i++) {
                DataPoint point1 = primaryPoints.get(i);
                DataPoint point2 = primaryPoints.get(i + 1);
                DataPoint ctx1 = new DataPoint();
                DataPoint ctx2 = new DataPoint();
                ctx1.x = (point1.x + point2.x) / 2;
                ctx1.y = point1.y;
                ctx2.x = (point1.x + point2.x) / 2;
                ctx2.y = point2.y;
                path.moveTo(point1.x, point1.y);
                path.cubicTo(ctx1.x, ctx1.y, ctx2.x, ctx2.y, point2.x, point2.y);
                // Drops to the baseline and returns under the segment start; with height 600 and
                // areaBottomOffset 90 the baseline is 510, the same y as the lowest grid line when
                // bottomMargin is also 30dp.
                path.lineTo(point2.x, getHeight() - areaBottomOffset);
                path.lineTo(point1.x, getHeight() - areaBottomOffset);
            }
            path.close();
            canvas.drawPath(path, primaryAreaPaint);
        } else {
            Path path = new Path();
            path.moveTo(primaryPoints.get(0).x, primaryPoints.get(0).y);
            for (int i = 1; i < primaryPoints.size(); i++) {
                path.lineTo(primaryPoints.get(i).x, primaryPoints.get(i).y);
            }
            path.lineTo(primaryPoints.get(primaryPoints.size() - 1).x, getHeight() - areaBottomOffset);
            path.lineTo(primaryPoints.get(0).x, getHeight() - areaBottomOffset);
            path.close();
            canvas.drawPath(path, primaryAreaPaint);
        }
    }

    /**
     * Same area construction as drawPrimaryArea for the resource points, filled with
     * resourceAreaPaint.
     */
    public final void drawResourceArea(Canvas canvas) {
        if (resourcePoints.size() == 0) {
            return;
        }

        if (lineType == LineType.ARC) {
            Path path = new Path();
            for (int i = 0; i < resourcePoints.size() - 1; i++) {
                DataPoint point1 = resourcePoints.get(i);
                DataPoint point2 = resourcePoints.get(i + 1);
                DataPoint ctx1 = new DataPoint();
                DataPoint ctx2 = new DataPoint();
                ctx1.x = (point1.x + point2.x) / 2;
                ctx1.y = point1.y;
                ctx2.x = (point1.x + point2.x) / 2;
                ctx2.y = point2.y;
                path.moveTo(point1.x, point1.y);
                path.cubicTo(ctx1.x, ctx1.y, ctx2.x, ctx2.y, point2.x, point2.y);
                path.lineTo(point2.x, getHeight() - areaBottomOffset);
                path.lineTo(point1.x, getHeight() - areaBottomOffset);
            }
            path.close();
            canvas.drawPath(path, resourceAreaPaint);
        } else {
            Path path = new Path();
            path.moveTo(resourcePoints.get(0).x, resourcePoints.get(0).y);
            for (int i = 1; i < resourcePoints.size(); i++) {
                path.lineTo(resourcePoints.get(i).x, resourcePoints.get(i).y);
            }
            path.lineTo(resourcePoints.get(resourcePoints.size() - 1).x, getHeight() - areaBottomOffset);
            path.lineTo(resourcePoints.get(0).x, getHeight() - areaBottomOffset);
            path.close();
            canvas.drawPath(path, resourceAreaPaint);
        }
    }

    /**
     * Centers the label under its slot. Baseline is slot bottom + bottomMargin - labelOffset minus
     * the text height: slot bottom 510, margin 90, offset 3 and text height 24 give 573.
     */
    public final void drawLabel(Canvas canvas, int absoluteIndex, String label) {
        fillBarRect(tempRect, absoluteIndex);
        if(highlightIndex == absoluteIndex) {
            labelPaint.setTextSize(selectedLabelTextSize);
            labelPaint.setColor(selectedLabelColor);
        } else {
            labelPaint.setTextSize(labelTextSize);
            labelPaint.setColor(labelColor);
        }
        // Read before getTextBounds below, because that call overwrites tempRect with the text
        // bounds.
        int centerX = (tempRect.left + tempRect.right) / 2;
        int baseline = tempRect.bottom + bottomMargin - labelOffset;
        labelPaint.getTextBounds(label, 0, label.length(), tempRect);
        baseline -= tempRect.bottom - tempRect.top;
        canvas.drawText(label, centerX, baseline, labelPaint);
    }

    /**
     * Scroll position that puts the slot's left edge at the view's left edge: index 3 gives 459 -
     * 927 = -468 with the numbers above.
     */
    public final int getScrollXForIndex(int index) {
        fillBarRect(tempRect, index);
        return  tempRect.left + getMinimumScroll();
    }

    /**
     * Width of one label slot: gap plus two radii, 3 + 150 = 153 in the example.
     */
    private int getIndicateWidth() {
        return pointGap + indicatorRadius + indicatorRadius;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public final void init() {
        bubbleDrawable = getResources().getDrawable(R.drawable.bubble_details);
        bubbleBitmap = drawableToBitmap(bubbleDrawable, DensityUtils.dp2px(80), DensityUtils.dp2px(80));
        scroller = new OverScroller(getContext());
        setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();

        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);

        linePaint = new Paint();
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(strokeWidth);
        Shader mShader2 = new LinearGradient(0, 0, getWidth(), getHeight(),
                networkLineEndColor, networkLineStartColor,
                Shader.TileMode.CLAMP);
        linePaint.setShader(mShader2);

        resourceLinePaint = new Paint();
        resourceLinePaint.setStyle(Paint.Style.STROKE);
        resourceLinePaint.setAntiAlias(true);
        resourceLinePaint.setStrokeWidth(strokeWidth);
        Shader resourceShader2 = new LinearGradient(0, 0, getWidth(), getHeight(),
                resourceLineStartColor, resourceLineEndColor,
                Shader.TileMode.CLAMP);
        resourceLinePaint.setShader(resourceShader2);

        secondaryLinePaint = new Paint();
        secondaryLinePaint.setStyle(Paint.Style.STROKE);
        secondaryLinePaint.setAntiAlias(true);
        secondaryLinePaint.setStrokeWidth(strokeWidth);
        Shader mShader = new LinearGradient(0, 0, getWidth(), getHeight(),
                networkLineStartColor, networkLineEndColor,
                Shader.TileMode.CLAMP);
        secondaryLinePaint.setShader(mShader);

        selectedBarPaint = new Paint();
        selectedBarPaint.setStyle(Paint.Style.FILL);
        selectedBarPaint.setAntiAlias(true);
        selectedBarPaint.setStrokeWidth(strokeWidth);
        // Vertical gradient from the plot bottom to bottomMargin, from the resource line color to
        // transparent white, mirrored outside that span; it uses viewHeight as known at the time
        // of the call.
        Shader mShader1 = new LinearGradient(0, viewHeight - bottomMargin, 0, bottomMargin,
                this.getResources().getColor(R.color.all_line_color), Color.parseColor("#00FFFFFF"),
                Shader.TileMode.MIRROR);

        selectedBarPaint.setShader(mShader1);
        whiteStrokePaint = new Paint();
        whiteStrokePaint.setStyle(Paint.Style.STROKE);
        whiteStrokePaint.setAntiAlias(true);
        whiteStrokePaint.setStrokeWidth(strokeWidth);
        whiteStrokePaint.setColor(this.getResources().getColor(R.color.white));

        transparentPaint = new Paint();
        transparentPaint.setStyle(Paint.Style.FILL);
        transparentPaint.setAntiAlias(true);
        transparentPaint.setColor(this.getResources().getColor(R.color.transparent_color));

        basicInnerPaint = new Paint();
        basicInnerPaint.setStyle(Paint.Style.FILL);
        basicInnerPaint.setAntiAlias(true);
        basicInnerPaint.setColor(this.getResources().getColor(R.color.basic_use_inner));

        basicPaint = new Paint();
        basicPaint.setStyle(Paint.Style.FILL);
        basicPaint.setAntiAlias(true);
        basicPaint.setColor(this.getResources().getColor(R.color.basic_use));

        realInnerPaint = new Paint();
        realInnerPaint.setStyle(Paint.Style.FILL);
        realInnerPaint.setAntiAlias(true);
        realInnerPaint.setColor(this.getResources().getColor(R.color.real_use_inner));

        realPaint = new Paint();
        realPaint.setStyle(Paint.Style.FILL);
        realPaint.setAntiAlias(true);
        realPaint.setColor(this.getResources().getColor(R.color.real_use));

        markerCenterPaint = new Paint();
        markerCenterPaint.setStyle(Paint.Style.FILL);
        markerCenterPaint.setAntiAlias(true);
        markerCenterPaint.setColor(Color.parseColor("#363A43"));

        defaultTextPaint = new Paint();
        defaultTextPaint.setColor(Color.parseColor("#FFFFFF"));
        defaultTextPaint.setAntiAlias(true);
        defaultTextPaint.setTextSize(DensityUtils.dp2px(10));
        defaultTextPaint.setTypeface(Typeface.DEFAULT_BOLD);

        labelPaint = new Paint();
        labelPaint.setStyle(Paint.Style.FILL);
        labelPaint.setTextSize(DensityUtils.dp2px(14));
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setAntiAlias(true);
        // Depends on lastIndex, so it is current only when init runs after setData has set
        // lastIndex; with 7 labels and slot 153 it is 918.
        scrollRange = (lastIndex - startIndex) * getIndicateWidth();

        valuePaint = new Paint();
        valuePaint.setStyle(Paint.Style.FILL);
        valuePaint.setColor(Color.parseColor("#FFFFFF"));
        valuePaint.setTextSize(DensityUtils.dp2px(10));
        valuePaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setAntiAlias(true);

        subLabelPaint = new Paint();
        subLabelPaint.setStyle(Paint.Style.FILL);
        subLabelPaint.setColor(Color.parseColor("#88FFFFFF"));
        subLabelPaint.setTextSize(DensityUtils.dp2px(10));
        subLabelPaint.setTextAlign(Paint.Align.CENTER);
        subLabelPaint.setAntiAlias(true);

        primaryAreaPaint = new Paint();
        primaryAreaPaint.setStyle(Paint.Style.FILL);
        primaryAreaPaint.setAntiAlias(true);
        primaryAreaPaint.setShader(new LinearGradient(0, 0, 0, getHeight(),
                networkShadowStartColor, networkShadowEndColor,
                Shader.TileMode.MIRROR));

        resourceAreaPaint = new Paint();
        resourceAreaPaint.setStyle(Paint.Style.FILL);
        resourceAreaPaint.setAntiAlias(true);
        resourceAreaPaint.setShader(new LinearGradient(0, 0, 0, getHeight(),
                resourceShadowStartColor, resourceShadowEndColor,
                Shader.TileMode.MIRROR));

        spareAreaPaint = new Paint();
        spareAreaPaint.setStyle(Paint.Style.FILL);
        spareAreaPaint.setAntiAlias(true);
        spareAreaPaint.setShader(new LinearGradient(0, 0, 0, getHeight(),
                networkShadowStartColor, networkShadowEndColor,
                Shader.TileMode.MIRROR));

        gridPaint = new Paint();
        gridPaint.setStyle(Paint.Style.FILL);
        gridPaint.setAntiAlias(true);
        gridPaint.setColor(gridColor);
        gridPaint.setStrokeWidth(gridStrokeWidth);


        // Created here, so fillBarRect calls made before init return without effect.
        tempRect = new Rect();

        selectedLabelColor = ContextCompat.getColor(getContext(), R.color.colorSelected);
        ContextCompat.getColor(getContext(), R.color.colorLineStart);
        ContextCompat.getColor(getContext(), R.color.colorLineEnd);
        resourceLineStartColor = ContextCompat.getColor(getContext(), R.color.colorResourceLineStart);
        resourceLineEndColor = ContextCompat.getColor(getContext(), R.color.colorResourceLineEnd);
        networkLineStartColor = ContextCompat.getColor(getContext(), R.color.colorNetworkLineStart);
        networkLineEndColor = ContextCompat.getColor(getContext(), R.color.colorNetworkLineEnd);
        strokeWidth = DensityUtils.dp2px(2);
        labelColor = ContextCompat.getColor(getContext(), R.color.white_a4d);
        labelTextSize = DensityUtils.dp2px(8);
        selectedLabelTextSize = DensityUtils.dp2px(12);
        labelOffset = DensityUtils.dp2px(1);
        DensityUtils.dp2px(5);
        pointGap = DensityUtils.dp2px(1);
        indicatorRadius = DensityUtils.dp2px(25);
        bottomMargin = DensityUtils.dp2px(30);
        ContextCompat.getColor(getContext(), R.color.basic_use_inner);
        ContextCompat.getColor(getContext(), R.color.colorShadowEnd);
        resourceShadowStartColor = ContextCompat.getColor(getContext(), R.color.colorResourceShadowStart);
        resourceShadowEndColor = ContextCompat.getColor(getContext(), R.color.colorResourceShadowEnd);
        networkShadowStartColor = ContextCompat.getColor(getContext(), R.color.colorNetworkShadowStart);
        networkShadowEndColor = ContextCompat.getColor(getContext(), R.color.colorNetworkShadowEnd);
        areaBottomOffset = DensityUtils.dp2px(30);
        gridColor = ContextCompat.getColor(getContext(), R.color.all_line_color);
        gridStrokeWidth = DensityUtils.dp2px(1);
        gridPaint.setColor(gridColor);
        // 选中位置的竖直虚线
        dashedLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dashedLinePaint.setColor(getResources().getColor(R.color.white_a35));
        dashedLinePaint.setStrokeWidth(3);
        // Dash pattern of 5 px drawn and 5 px skipped, starting at phase 0.
        dashedLinePaint.setPathEffect(new DashPathEffect(new float[]{5, 5}, 0));

        // 对话框背景
        bubbleBackground = new GradientDrawable(GradientDrawable.Orientation.TR_BL, gradientColors);
        bubbleBackground.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        float[] r = {15, 15, 15, 15, 15, 15, 15, 15};
        bubbleBackground.setCornerRadii(r);
        bubbleBackground.setShape(GradientDrawable.RECTANGLE);

        // Animates 0..100 over 8 seconds with deceleration, maps it to animationProgress 0..1 and
        // redraws each frame; setData starts it.
        animator = ValueAnimator.ofInt(0, 100);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                animationProgress = value / 100.0f;
                invalidate(); // 重新绘制View
            }
        });
        animator.setDuration(8000);
        animator.setInterpolator(new DecelerateInterpolator());
    }

    /**
     * Runs init before any data exists, so lastIndex is 0 and scrollRange starts at 0.
     */
    public EnergyUseHistoryView(Context context) {
        super(context);
        new Path();
        init();
    }

    public EnergyUseHistoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        new Path();
        init();
    }

    /**
     * Only schedules a redraw.
     */
    public void setGravity(int gravity) {
        postInvalidateCompat();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        if (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST) {
            viewWidth = widthSize;
        } else {
            viewWidth = 0;
        }

        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
            viewHeight = DensityUtils.dp2px(200);
        } else {
            viewHeight = heightSize;
        }

        setMeasuredDimension(viewWidth, viewHeight);
    }

    /**
     * 响应 overScrollBy 的结果，更新滚动位置。
     *
     * @param scrollX 当前水平滚动原点。
     * @param scrollY 当前垂直滚动原点。
     * @param clampedX 指示x方向上是否发生了剪切。
     * @param clampedY 指定y方向是否发生了剪切。
     */
    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        if (!scroller.isFinished()) {
            final int oldX = getScrollX();
            final int oldY = getScrollY();
            setScrollX(scrollX);

            onScrollChanged(scrollX, scrollY, oldX, oldY);
        } else {
            super.scrollTo(scrollX, scrollY);
        }
    }



    /**
     * Draws yDividerNum horizontal lines from the plot bottom upward, spaced by integer division
     * of the plot height: 420 / 4 = 105 gives lines at 510, 405, 300, 195 and 90. They span the
     * whole content width so they scroll with the points.
     */
    public final void drawGrid(Canvas canvas) {
        int scaleHeight = viewHeight - bottomMargin - bottomMargin;
        // 揭示y轴上的均匀刻度。
        int spacing = scaleHeight / (yDividerNum - 1);
        int drawHeight = scaleHeight;
        gridPaint.setColor(gridColor);
        int count = yDividerNum;
        // With a zero maximum only the bottom line is drawn.
        if(yMax == 0) {
            count = 1;
        }

        for (int i = 0; i < count; i++) {

            int y = viewHeight - bottomMargin;
            int end = y - i * spacing ;

            Logger.debug("drawVGridLine = " + "" + (drawHeight + "," + spacing + "," + end));
            canvas.drawLine(0, viewHeight - bottomMargin - i * spacing, contentWidth , viewHeight - bottomMargin - i * spacing, gridPaint);//横向绘制线

        }

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (labels == null || labels.size() == 0) {
            return;
        }
        updateContentWidth();

        drawGrid(canvas); //绘制表格

        // Label startIndex goes into slot 0, so labels and points line up only when both count
        // slots from the same start.
        for (int i = startIndex, drawIndex = 0; i <= lastIndex; i++, drawIndex++) {
            drawLabel(canvas, drawIndex, labels.get(i)); //绘制文字说明(日期)
        }

        // 主网络的线
        if (EnergyUseHistoryView.LineType.ARC == lineType) {
            drawPrimarySmoothLine(canvas);
            // 次要网络的线
            drawResourceSmoothLine(canvas);
        } else {
            drawPrimaryLine(canvas);
            drawResourceLine(canvas);
        }
        drawPrimaryArea(canvas);
        drawResourceArea(canvas);

        // 构建点击区域（在绘制点之后）
        buildHitRects();

        // 选中高亮/悬浮点
        if (selectedRect != null) {
            Rect bounds;
            // Indices above 2 place the bubble rectangle left of the point, lower indices place it
            // to the right.
            if(selectedPosition > 2) {
                bounds = getInLeftMaxHeightRect();
            } else {
                bounds = getInRightMaxHeightRect();
            }
            bubbleBackground.setBounds(bounds);

            int textCenterRight = tempRect.right;
            int textCenterLeft = tempRect.left;
            int textCenterBottom = tempRect.bottom;
            int textCenterTop = tempRect.top;

            int lineRadius = DensityUtils.dp2px(5);


            // Each marker is three concentric circles of 10dp, 6dp and 3dp drawn outer first so
            // the smaller ones sit on top; the size checks skip a series that has fewer points
            // than the selected index.
            if(selectedPosition < primaryPoints.size()) {
                canvas.drawCircle(primaryPoints.get(selectedPosition).x, primaryPoints.get(selectedPosition).y, DensityUtils.dp2px(10), basicPaint);
                canvas.drawCircle(primaryPoints.get(selectedPosition).x, primaryPoints.get(selectedPosition).y, DensityUtils.dp2px(6), markerCenterPaint);
                canvas.drawCircle(primaryPoints.get(selectedPosition).x, primaryPoints.get(selectedPosition).y, DensityUtils.dp2px(3), basicInnerPaint);
            }
            if(selectedPosition < resourcePoints.size()) {
                canvas.drawCircle(resourcePoints.get(selectedPosition).x, resourcePoints.get(selectedPosition).y, DensityUtils.dp2px(10), realPaint);
                canvas.drawCircle(resourcePoints.get(selectedPosition).x, resourcePoints.get(selectedPosition).y, DensityUtils.dp2px(6), markerCenterPaint);
                canvas.drawCircle(resourcePoints.get(selectedPosition).x, resourcePoints.get(selectedPosition).y, DensityUtils.dp2px(3), realInnerPaint);
            }
            //虚线
            canvas.drawLine(primaryPoints.get(selectedPosition).x, bottomMargin, primaryPoints.get(selectedPosition).x, viewHeight - bottomMargin, dashedLinePaint);

            //透明条
            canvas.drawRect(new RectF(primaryPoints.get(selectedPosition).x - indicatorRadius, viewHeight - bottomMargin, primaryPoints.get(selectedPosition).x + indicatorRadius, bottomMargin), selectedBarPaint);
        }
    }

    /**
     * Adds two decimal strings exactly with BigDecimal before converting to double, so "0.1" and
     * "0.2" give 0.3 rather than the double sum 0.30000000000000004. Strings that BigDecimal
     * cannot parse, such as "NaN", throw NumberFormatException.
     */
    public final double addDecimals(String a, String b) {
        BigDecimal bigA = new BigDecimal(a);
        BigDecimal bigB = new BigDecimal(b);
        BigDecimal result = bigA.add(bigB);
        return result.doubleValue();
    }

    /**
     * Renders the drawable at the given size into a new bitmap, using RGB_565 only when the
     * drawable reports itself OPAQUE and ARGB_8888 otherwise.
     */
    public final Bitmap drawableToBitmap(Drawable drawable, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height,
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Horizontal fling within the minimum and maximum scroll, allowing overshoot of half the view
     * width; the redraw drives computeScroll.
     */
    public void fling(int velocityX) {
        scroller.fling(getScrollX(), getScrollY(),
                velocityX, 0,
                getMinimumScroll(), getMaximumScroll(),
                0, 0, getWidth() / 2, 0);

        postInvalidateCompat();
    }

    /**
     * Bubble rectangle left of the selected point. With indicatorRadius 75, x 600, viewHeight 600
     * and bottomMargin 90: top 510 - 300 = 210, left 300, right 600 - 75 + 37 = 562, bottom 210 +
     * 150 + 37 = 397.
     */
    private Rect getInLeftMaxHeightRect() {
        int top = viewHeight - bottomMargin - (indicatorRadius * 2) - (indicatorRadius * 2);
        int left = (int) (primaryPoints.get(selectedPosition).x - indicatorRadius * 4);
        int right = (int) (primaryPoints.get(selectedPosition).x - indicatorRadius + indicatorRadius / 2);
        int bottom = top + indicatorRadius * 2 + indicatorRadius / 2;
        Rect rect = new Rect(
                left,
                top,
                right,
                bottom);
        return rect;
    }

    /**
     * Mirror of the left rectangle: it starts half a radius right of the point and ends four radii
     * right, with the same top and height.
     */
    private Rect getInRightMaxHeightRect() {
        int top = viewHeight - bottomMargin - (indicatorRadius * 2) - (indicatorRadius * 2);
        int left = (int) (primaryPoints.get(selectedPosition).x + indicatorRadius / 2);
        int right = (int) (primaryPoints.get(selectedPosition).x + indicatorRadius * 4);
        int bottom = top + indicatorRadius * 2 + indicatorRadius / 2;
        Rect rect = new Rect(
                left,
                top,
                right,
                bottom);

        return rect;
    }

    @SuppressLint("ObsoleteSdkInt")
    public void postInvalidateCompat() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            postInvalidateOnAnimation();
        } else {
            invalidate();
        }
    }

    /**
     * Empties both series, their points, the tap columns and the selection, then redraws; labels
     * are kept, so onDraw still draws the grid and labels.
     */
    public void clearData() {
        values.clear();
        // setData sets valueOffset and resourceMax on every call. Resetting both here keeps an
        // earlier chart's shift and top from carrying
        // into the next one.
        resourceMax = 0;
        valueOffset = 0;
        selectedRect = null;
        hitRects.clear();
        selectedLabel = "";

        if(resourceValues != null) {
           resourceValues.clear();
        }
        if(resourcePoints != null) {
            resourcePoints.clear();
        }
        if(primaryPoints != null) {
            primaryPoints.clear();
        }
        postInvalidateCompat();
    }

    /**
     * Shifts negative data, rounds the shared axis to multiples of base, reruns init, rebuilds
     * both point lists and restarts the animator. The values list must be non-null; resourceValues
     * is stored by reference.
     */
    public void setData(List<String> labels, List<Double> values, List<Double> resourceValues) {

        this.resourceValues = resourceValues;
        double scaleFactor = 10.0;

        int base = yDividerNum - 1;
        double remainder = 0;

        double valuesMin = 0;
        if(values.size() > 0) {
            valuesMin = Collections.min(values);
        }

        selectedRect = null;

        // Offset is a value at or below the minimum. Java's remainder keeps the sign of the
        // dividend: min -6 with base 4 gives -6 % 4 = -2, offset -6 - (4 - 2) = -8, and shifted
        // values start at 2; min -8 gives remainder 0, offset -8 and a shifted minimum of 0.
        if(valuesMin < 0 ) { // 存在负数时整体平移数据

            double numberRemain = valuesMin % base;
            Logger.debug("numberRemain == " + numberRemain);
            if(numberRemain == 0) {
                valueOffset = valuesMin;
            } else {
                valueOffset = valuesMin - (base + numberRemain);
            }
            Logger.debug("numberRemain == " + valueOffset + "," + (int)(valuesMin / scaleFactor));

            this.values = new ArrayList<>();
            for (int i = 0; i < values.size(); i++) {
                // Subtraction goes through decimal strings so shifting 0.3 by -8 gives exactly
                // 8.3.
                BigDecimal bigA = new BigDecimal("" + String.valueOf(values.get(i)));
                BigDecimal bigB = new BigDecimal("" + valueOffset);
                BigDecimal result = bigA.subtract(bigB);
                this.values.add(result.doubleValue());
            }
        } else {
            valueOffset = 0;
            this.values = values;
        }
        Logger.debug("numberRemain == " + new Gson().toJson(this.values));
        this.labels = labels;
        // With an empty values list yMax and dataMin keep the values from the previous call.
        if(values.size() > 0) {
            this.yMax = Collections.max(this.values);//获取数据最大值
            this.dataMin = Collections.min(this.values);//获取数据最小值
        }

        // Rounds yMax up to the next multiple of base: 13 % 4 = 1, giving 16; 13.5 gives remainder
        // 1.5 and also 16.
        remainder = yMax % base; //计算差值
        double ans;
        if (remainder == 0) {
            ans = yMax; //如果刚刚除完 就是最大值
        } else {
            ans = yMax + (base - remainder); //加上差值 保证最终最大值是大一点的又可被interval整除数值
        }
        yMax = ans;

        // Only unshifted data has its minimum rounded down: 6 % 4 = 2 makes dataMin 4.
        if(valueOffset == 0) {
            ans = dataMin % base; //计算差值
            if (ans != 0) {
                dataMin = dataMin - ans; //减去差值 保证最终最小值是小一点的又可被interval整除数值
            }
        }

        Logger.debug("yDividerNum== " + yMax);
        lastIndex = this.labels.size() - 1;

        double resourceValuesMax = 0;
        double resourceValuesMin = 0;
        if(resourceValues.size() > 0) {
            resourceValuesMax = Collections.max(resourceValues);
            resourceValuesMin = Collections.min(resourceValues);
        }
        // Both series share one scale. The top is the larger of the two maxima and the bottom the
        // smaller of the two minima. With an empty resource list, resourceMax and yMin come from
        // the values alone.
        if(resourceValues.size() > 0) {
            resourceMax = (resourceValuesMax > yMax) ? resourceValuesMax : yMax;
            yMin = (resourceValuesMin < dataMin) ? resourceValuesMin : dataMin;
        } else {
            resourceMax = yMax;
            yMin = dataMin;
        }

        // Ceiling first, then round up to a multiple of base: 13.2 becomes 14, 14 % 4 = 2, final
        // 16.
        double number = Math.ceil(resourceMax);
        resourceMax = number;
        Logger.debug("yDividerNum== " + resourceMax);
        number = resourceMax % base;
        Logger.debug("yDividerNum== " + number);
        if (number == 0) {
            ans = resourceMax;  //如果刚刚除完 就是最大值
        } else {
            ans = resourceMax + (base - number); //加上差值 保证最终最大值是大一点的又可被interval整除数值
        }
        resourceMax = ans;
        // Making yMax equal resourceMax gives both point lists the same vertical range.
        yMax = ans;

        // Rounds the bottom down for positive values: yMin 5 gives 5 % 4 = 1 and becomes 4.
        remainder = yMin % base; //计算差值
        if (remainder != 0) {
            yMin = yMin - remainder; //减去差值 保证最终最小值是小一点的又可被interval整除数值
        }

        // Reports the final top and bottom in shifted units with a top of 0, bottomMargin for both
        // grid ys, and the step count base.
        if (outlineListener != null) {
            int gridBottomY = bottomMargin;
            int gridTopY = bottomMargin;
            outlineListener.onRangeChanged(resourceMax, yMin, 0, gridBottomY, gridTopY, base);
        }
        Logger.debug("yDividerNum== " + resourceMax);
        // Must precede point building only through lastIndex and scrollRange; points depend on the
        // scale fixed above and on viewHeight from the last measure.
        init();
        getPointList();
        getResourcePointList();

        animator.start();
    }

    /**
     * Returns the live point list, so callers see later rebuilds and any edits they make reach the
     * chart.
     */
    public List<DataPoint> getList() {
        return primaryPoints;
    }

    /**
     * Index is a slot offset from startIndex, rejected when negative or past lastIndex. A running
     * animation is cut off, then the view scrolls to the slot's left-edge position plus
     * indicatorRadius: index 3 gives -468 + 75 = -393.
     */
    public void scrollToIndex(int index) {
        if (index < 0 || startIndex + index > lastIndex) {
            return;
        }
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }
        int scrollXForIndex = getScrollXForIndex(index);
        scroller.startScroll(getScrollX(), getScrollY(), scrollXForIndex - getScrollX() + indicatorRadius, 0);
        postInvalidateCompat();
    }

    public void ensureVisible(int index) {
        // 如果超出右侧范围，则左滚动
        Logger.debug("basicList ==" + (indicatorRadius * index * 2) + "," + (DensityUtils.getScreenWidth() - DensityUtils.dp2px(40)));
        // Returns when index + 1 slots, estimated at 2 * indicatorRadius + 1 px each, fit under
        // DensityUtils.getScreenWidth() minus 40dp. With radius 75, index 5 needs 906.
        if ((index + 1) * ((indicatorRadius * 2) + 1) < DensityUtils.getScreenWidth() - DensityUtils.dp2px(40)) {
            return;
        }
        // Converts the absolute index to the slot offset that scrollToIndex expects.
        scrollToIndex(index - startIndex);
    }

    /**
     * If the scroll lies outside the minimum and maximum, springBack animates it back inside; the
     * redraw lets computeScroll run that animation.
     */
    public void settleScroll() {
        scroller.springBack(getScrollX(), getScrollY(), getMinimumScroll(), getMaximumScroll(), 0, 0);
        postInvalidateCompat();
    }

    /**
     * One tracker per gesture; onTouchEvent calls this on every event so movements are always
     * recorded.
     */
    public final void ensureVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
    }

    public final void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    public void setChartOutLineNotify(ChartOutlineListener outlineListener) {
        this.outlineListener = outlineListener;
    }

    public void setOnScaleListener(ScaleListener scaleListener) {
    }

    /**
     * Affects labels built after the call; the current selectedLabel keeps its old unit until the
     * next selection.
     */
    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Takes effect at the next draw; no redraw is requested here.
     */
    public void setLineType(LineType lineType) {
        this.lineType = lineType;
    }



    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ensureVelocityTracker();
        velocityTracker.addMovement(event);

        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                // A press while the scroller is still moving is treated as a drag at once, so the
                // parent is told not to intercept.
                isDragging = !scroller.isFinished();
                if (isDragging) {
                    final ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                }

                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }

                lastTouchX = (int) event.getX();
                return true;

            case MotionEvent.ACTION_MOVE:
                if (contentWidth <= viewWidth) {
                    return true; //内容未超出宽度时不滚动
                }
                int x = (int) event.getX();
                // Positive when the finger moves left, which increases scrollX and moves content
                // left.
                int deltaX = lastTouchX - x;

                if (!isDragging && Math.abs(deltaX) > touchSlop) {
                    final ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }

                    isDragging = true;
                    // Removes the slop so the content does not jump: a 30 px move with slop 24
                    // scrolls only 6 px.
                    if (deltaX > 0) {
                        deltaX -= touchSlop;
                    } else {
                        deltaX += touchSlop;
                    }
                }

                if (isDragging) {
                    lastTouchX = x;
                    double mScrollProportion = 0.7; // 滚出边界时的比例值
                    // At or past either edge the step is scaled by 0.7, so a 10 px move scrolls 7
                    // px.
                    if (getScrollX() <= 0 || getScrollX() >= getMaximumScroll()) {
                        deltaX = (int) (deltaX * mScrollProportion);
                    }

                    // isTouchEvent true applies the view's over-scroll mode; when the move is
                    // clamped the tracker is cleared so a later fling does not use velocity
                    // gathered while pressing against the edge.
                    if (overScrollBy(deltaX, 0, getScrollX(), getScrollY(),
                            getMaximumScroll() , 0, 0, 0,
                            true)) {
                        velocityTracker.clear();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (isDragging) {
                    // Velocity in pixels per second, capped at maxFlingVelocity; it is negated for
                    // fling because scroll moves opposite to the finger.
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    int initialVelocity = (int) velocityTracker.getXVelocity();

                    if (Math.abs(initialVelocity) > minFlingVelocity) {
                        fling(-initialVelocity);
                    } else {
                        settleScroll();
                    }
                } else {
                    // Adds scrollX because hit columns are in content coordinates.
                    selectPointAt(event.getX() + getScrollX(), event.getY());
                }

                isDragging = false;
                recycleVelocityTracker();
                break;



            case MotionEvent.ACTION_CANCEL:
                // Springs back only if no fling is running, so a cancelled drag does not stop a
                // scroll animation in progress.
                if (isDragging && scroller.isFinished()) {
                    settleScroll();
                }
                isDragging = false;
                recycleVelocityTracker();
                break;
        }

        return true;
    }

    /**
     * The first column containing the point wins. Columns overlap: with 3 dp = 9 px and radius 75
     * each is 168 px wide against a 153 px slot, so in the 15 px overlap the lower index is
     * chosen. A touch outside every column changes nothing.
     */
    public final void selectPointAt(float touchX, float touchY) {
        for (int i = 0; i < hitRects.size(); i++) {
            RectF r = hitRects.get(i);
            if (r.contains(touchX, touchY)) {
                selectedRect = hitRects.get(i);
                selectedPosition = i;
                // The label restores the unshifted value the same way buildHitRects does.
                selectedLabel = addDecimals(String.valueOf(values.get(i)), String.valueOf(valueOffset)) + unit;

                Logger.debug("checkClickPosition == " + selectedLabel + "," + String.valueOf(values.get(i)) + "," + valueOffset);
                // 通知选中位置
                if (outlineListener != null) {
                    outlineListener.onPointSelected(selectedPosition);
                }
                postInvalidateCompat();
                break;
            }
        }
    }

    public interface ScaleListener {
    }

    /**
     * onRangeChanged is called from setData with the rounded axis; onPointSelected only on a tap,
     * not for the default last-point selection.
     */
    public interface ChartOutlineListener {
        void onRangeChanged(double outMax, double min, double top, int gridBottomY, int gridTopY, int yDividerNum);
        void onPointSelected(int position);
    }
}
