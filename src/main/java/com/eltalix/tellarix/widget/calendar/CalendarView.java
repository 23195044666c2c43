/*
 * Keeps the cells of the shown month in days: blank placeholders up to the first day's week index,
 * then one DayInfo per date, with an enabled flag taken from the listener's isSelectable.
 * buildDays rebuilds that list whenever the month or the listener changes. onMeasure sizes one
 * header row plus one row per seven cells, onDraw paints both, and onTouchEvent maps a release
 * back to a cell. Selected days live apart in selectedList as midnight copies compared by time, so
 * they persist across month changes.
 */
package com.eltalix.tellarix.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.calendar.CalendarUtils;
import app.calendar.DayInfo;

/**
 * Month grid (Sunday first) for picking days. A tap on a selectable day selects or deselects it
 * and tells the listener; in single mode selecting a day deselects the previous one. Which days
 * can be picked is asked from the listener's isSelectable.
 */
public class CalendarView extends View {
    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int COLUMNS = 7;

    private final Paint weekPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Cell i is drawn and hit-tested at row i / 7 + 1 and column i % 7. Row 0 is the weekday
     * header.
     */
    private final List<DayInfo> days = new ArrayList<>();
    /**
     * Holds copies set to midnight, so two Calendars of the same day at different times match when
     * compared by milliseconds.
     */
    private final List<Calendar> selectedList = new ArrayList<>();
    /**
     * Only its year and month matter: buildDays works on a clone set to day 1.
     */
    private Calendar month = CalendarUtils.getCurrentCalendar();
    private OnCalendarListener calendarListener;
    private boolean single;
    private final float rowHeight;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // Used for the header row and for each week row alike.
        rowHeight = 40 * density;
        weekPaint.setColor(Color.parseColor("#80FFFFFF"));
        weekPaint.setTextAlign(Paint.Align.CENTER);
        weekPaint.setTextSize(12 * density);
        dayPaint.setTextAlign(Paint.Align.CENTER);
        dayPaint.setTextSize(14 * density);
        selectPaint.setColor(Color.parseColor("#6E8DF5"));
        // Builds the current month at once, so measuring and drawing have cells before any
        // showMonth call.
        buildDays();
    }

    /**
     * Told when a day is selected (isSelect true) or deselected, and asked which days can be
     * picked.
     */
    public interface OnCalendarListener {
        void onSelect(Calendar calendar, boolean isSelect);

        boolean isSelectable(Calendar calendar);
    }

    public void setCalendarListener(OnCalendarListener calendarListener) {
        this.calendarListener = calendarListener;
        // Rebuilt so the enabled flags come from the new listener. With no listener, every day is
        // enabled.
        buildDays();
    }

    /**
     * Shows the month of the given date.
     */
    public void showMonth(Calendar calendar) {
        // The clone keeps later changes to the caller's Calendar from moving the shown month.
        month = (Calendar) calendar.clone();
        buildDays();
    }

    public void setDate(Calendar calendar) {
        showMonth(calendar);
    }

    /**
     * Marks the given days as selected without telling the listener.
     */
    public void setSelectCalendarList(List<Calendar> calendars) {
        // Days are stored as given, whether or not they are selectable or in the shown month, and
        // single mode does not limit how many are set here.
        selectedList.clear();
        if (calendars != null) {
            for (Calendar calendar : calendars) {
                if (calendar != null) {
                    selectedList.add(atMidnight(calendar));
                }
            }
        }
        invalidate();
    }

    public List<Calendar> getSelectCalendarList() {
        // A new list holding the same Calendar objects, so adding or removing entries does not
        // touch the selection.
        return new ArrayList<>(selectedList);
    }

    public void setSingle(boolean single) {
        this.single = single;
    }

    /**
     * Deselects every day without telling the listener.
     */
    public void clearSelection() {
        selectedList.clear();
        invalidate();
    }

    private void buildDays() {
        days.clear();
        Calendar first = (Calendar) month.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // For example, an offset of 3 with a 31-day month gives 34 cells, and rows() then yields
        // (34 + 6) / 7 = 5 week rows.
        int offset = CalendarUtils.getWeekIndex(first);
        for (int i = 0; i < offset; i++) {
            days.add(new DayInfo(false, ""));
        }
        int max = CalendarUtils.getMaxDayOfMonth(first);
        for (int d = 1; d <= max; d++) {
            Calendar day = (Calendar) first.clone();
            day.set(Calendar.DAY_OF_MONTH, d);
            DayInfo info = new DayInfo(true, day);
            // isSelectable is asked once per day per rebuild. A changed answer shows only after
            // the next buildDays.
            info.enabled = calendarListener == null || calendarListener.isSelectable(info.getCalendar());
            days.add(info);
        }
        // Layout is requested because the number of week rows can differ between months.
        requestLayout();
        invalidate();
    }

    private int rows() {
        return (days.size() + COLUMNS - 1) / COLUMNS;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // One header row plus the week rows. For example, 5 week rows at 40 dp with density 2 give
        // 80 * 6 = 480 px before padding.
        int height = (int) (rowHeight * (rows() + 1)) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) COLUMNS;
        float top = getPaddingTop();
        for (int i = 0; i < COLUMNS; i++) {
            float cx = getPaddingLeft() + cellWidth * i + cellWidth / 2;
            // Subtracting half of ascent plus descent centres the text vertically in the header
            // row.
            canvas.drawText(WEEK_NAMES[i], cx, top + rowHeight / 2 - (weekPaint.ascent() + weekPaint.descent()) / 2, weekPaint);
        }
        for (int i = 0; i < days.size(); i++) {
            DayInfo info = days.get(i);
            if (info.getCalendar() == null) {
                continue;
            }
            // The +1 skips the weekday header row.
            int row = i / COLUMNS + 1;
            int column = i % COLUMNS;
            float cx = getPaddingLeft() + cellWidth * column + cellWidth / 2;
            float cy = top + rowHeight * row + rowHeight / 2;
            boolean selected = isSelected(info.getCalendar());
            if (selected) {
                // The radius is 40% of the smaller cell side, so the circle stays inside its cell.
                canvas.drawCircle(cx, cy, Math.min(cellWidth, rowHeight) * 0.4f, selectPaint);
            }
            dayPaint.setColor(!info.isEnabled() ? Color.parseColor("#33FFFFFF") : Color.WHITE);
            canvas.drawText(info.getDayText(), cx, cy - (dayPaint.ascent() + dayPaint.descent()) / 2, dayPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consuming the down makes the up arrive here. The day is then chosen from the release
        // point only.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        float cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) COLUMNS;
        // This reverses the drawing layout. For example, with no padding, cellWidth 50 and
        // rowHeight 40, a release at (120, 95) gives column 2, row 2 - 1 = 1 and index 9.
        int column = (int) ((event.getX() - getPaddingLeft()) / cellWidth);
        int row = (int) ((event.getY() - getPaddingTop()) / rowHeight) - 1;
        int index = row * COLUMNS + column;
        // Touches on the header, on the right padding or past the last cell change nothing but are
        // still consumed.
        if (row < 0 || column < 0 || column >= COLUMNS || index >= days.size()) {
            return true;
        }
        DayInfo info = days.get(index);
        if (info.getCalendar() != null && info.isEnabled()) {
            toggle(info.getCalendar());
            // Reports a click only when a day's selection actually changed.
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void toggle(Calendar day) {
        Calendar calendar = atMidnight(day);
        // Tapping a selected day clears it even in single mode, leaving no day selected.
        if (isSelected(calendar)) {
            removeSelected(calendar);
            notifySelect(calendar, false);
        } else {
            if (single) {
                // The loop runs over a copy because removeSelected edits selectedList. Each
                // earlier day is reported as deselected before the new one is reported as
                // selected.
                for (Calendar previous : new ArrayList<>(selectedList)) {
                    removeSelected(previous);
                    notifySelect(previous, false);
                }
            }
            selectedList.add(calendar);
            notifySelect(calendar, true);
        }
        invalidate();
    }

    private void notifySelect(Calendar calendar, boolean isSelect) {
        if (calendarListener != null) {
            // The listener gets a clone, so changing it cannot alter the stored selection.
            calendarListener.onSelect((Calendar) calendar.clone(), isSelect);
        }
    }

    private boolean isSelected(Calendar calendar) {
        long time = atMidnight(calendar).getTimeInMillis();
        for (Calendar selected : selectedList) {
            if (selected.getTimeInMillis() == time) {
                return true;
            }
        }
        return false;
    }

    private void removeSelected(Calendar calendar) {
        long time = atMidnight(calendar).getTimeInMillis();
        // Walking backwards keeps indexes valid while removing, and every entry for that day is
        // removed.
        for (int i = selectedList.size() - 1; i >= 0; i--) {
            if (selectedList.get(i).getTimeInMillis() == time) {
                selectedList.remove(i);
            }
        }
    }

    private static Calendar atMidnight(Calendar calendar) {
        // Works on a copy, so the caller's Calendar keeps its time of day.
        Calendar copy = (Calendar) calendar.clone();
        copy.set(Calendar.HOUR_OF_DAY, 0);
        copy.set(Calendar.MINUTE, 0);
        copy.set(Calendar.SECOND, 0);
        copy.set(Calendar.MILLISECOND, 0);
        return copy;
    }
}
