// Stand-in for Android-PickerView 4.1.x (not served here): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

/**
 * A picker of a date and time, one wheel per field that its type shows (year, month, day,
 * hour, minute, second). Year, month and day stay within the range date; the day wheel follows
 * the length of the month.
 */
public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private WheelView[] wheels;
    private int[] minimum;

    public TimePickerView(PickerOptions options) {
        super(options);
        initViews();
    }

    @Override
    protected void addWheels(LinearLayout wheelRow) {
        wheels = new WheelView[6];
        minimum = new int[6];
        for (int i = 0; i < 6; i++) {
            // Only the label is taken from the options here. The library's picker also gives each
            // wheel the options' cyclic flag, colors, divider, line spacing and visible count.
            // These wheels therefore keep this WheelView's defaults and wrap around even when the
            // options leave cyclic false.
            WheelView wheel = newWheel(mPickerOptions.timeLabels[i]);
            final int field = i;
            wheel.setOnItemSelectedListener(index -> {
                if (field <= 1) updateDayRange();
            });
            boolean shown = mPickerOptions.type == null || (mPickerOptions.type.length > i && mPickerOptions.type[i]);
            wheel.setVisibility(shown ? View.VISIBLE : View.GONE);
            wheels[i] = wheel;
            wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        Calendar date = mPickerOptions.date != null ? mPickerOptions.date : Calendar.getInstance();
        setDate(date);
    }

    private int startYear() {
        return mPickerOptions.startDate != null ? mPickerOptions.startDate.get(Calendar.YEAR) : 1900;
    }

    private int endYear() {
        return mPickerOptions.endDate != null ? mPickerOptions.endDate.get(Calendar.YEAR) : 2100;
    }

    /** Shows the date on the wheels. */
    private void setDate(Calendar date) {
        setRange(0, startYear(), Math.max(startYear(), endYear()), date.get(Calendar.YEAR));
        setRange(1, 1, 12, date.get(Calendar.MONTH) + 1);
        setRange(3, 0, 23, date.get(Calendar.HOUR_OF_DAY));
        setRange(4, 0, 59, date.get(Calendar.MINUTE));
        setRange(5, 0, 59, date.get(Calendar.SECOND));
        setRange(2, 1, 31, date.get(Calendar.DAY_OF_MONTH));
        updateDayRange();
    }

    private void setRange(int field, int min, int max, int value) {
        minimum[field] = min;
        wheels[field].setAdapter(new NumberAdapter(min, max));
        wheels[field].setCurrentItem(Math.max(min, Math.min(max, value)) - min);
    }

    private int value(int field) {
        return minimum[field] + wheels[field].getCurrentItem();
    }

    /** Keeps month and day inside the range date and the day inside its month. */
    private void updateDayRange() {
        int year = value(0);
        Calendar start = mPickerOptions.startDate;
        Calendar end = mPickerOptions.endDate;
        int monthMin = start != null && year == start.get(Calendar.YEAR) ? start.get(Calendar.MONTH) + 1 : 1;
        int monthMax = end != null && year == end.get(Calendar.YEAR) ? end.get(Calendar.MONTH) + 1 : 12;
        setRange(1, monthMin, Math.max(monthMin, monthMax), value(1));
        int month = value(1);
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        int dayMin = start != null && year == start.get(Calendar.YEAR) && month == start.get(Calendar.MONTH) + 1
                ? start.get(Calendar.DAY_OF_MONTH) : 1;
        int dayMax = end != null && year == end.get(Calendar.YEAR) && month == end.get(Calendar.MONTH) + 1
                ? end.get(Calendar.DAY_OF_MONTH) : first.getActualMaximum(Calendar.DAY_OF_MONTH);
        setRange(2, dayMin, Math.max(dayMin, dayMax), value(2));
    }

    @Override
    public void returnData() {
        if (mPickerOptions.timeSelectListener == null) return;
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(value(0), value(1) - 1, value(2), value(3), value(4), value(5));
        mPickerOptions.timeSelectListener.onTimeSelect(calendar.getTime(), clickView);
    }

    /** The whole numbers min..max. */
    private static final class NumberAdapter implements WheelAdapter<Integer> {
        private final int min;
        private final int max;

        NumberAdapter(int min, int max) {
            this.min = min;
            this.max = max;
        }

        @Override
        public int getItemsCount() {
            return max - min + 1;
        }

        @Override
        public Integer getItem(int index) {
            return min + index;
        }
    }
}
