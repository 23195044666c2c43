/*
 * Fills the period, hour and minute wheels of the view that createTimeDialog binds, using the
 * given lists, and starts them at the calendar's time; in 24-hour mode the hour wheel starts at
 * index 1. Each wheel then gets a listener that writes the label at its new index into slot 0 of a
 * one-element array shared with the dialog's submit handler. On submit, the handler therefore
 * reads the last scrolled values, or the factory's starting labels for any wheel that was never
 * moved.
 */
package app.dialog.timepicker;

import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.eltalix.tellarix.R;

import app.dialog.holder.DialogViewHolder;
import app.dialog.holder.ItemClickListener;

import java.util.Calendar;
import java.util.List;

public class TimeWheelLayout implements ItemClickListener {
    private final boolean showPeriod;
    private final List<String> periods;
    private final Calendar calendar;
    private final List<String> hours;
    private final List<String> minutes;
    /**
     * One-slot holders for the chosen labels. Only index 0 is used, and createTimeDialog keeps the
     * same arrays so it can read them on submit.
     */
    private final String[] selectedPeriod;
    private final String[] selectedHour;
    private final String[] selectedMinute;

    public TimeWheelLayout(boolean showPeriod, List<String> periods, Calendar calendar, List<String> hours, List<String> minutes, String[] selectedPeriod, String[] selectedHour, String[] selectedMinute) {
        this.showPeriod = showPeriod;
        this.periods = periods;
        this.calendar = calendar;
        this.hours = hours;
        this.minutes = minutes;
        this.selectedPeriod = selectedPeriod;
        this.selectedHour = selectedHour;
        this.selectedMinute = selectedMinute;
    }

    @Override
    public void onItemClick(DialogViewHolder dialogViewHolder) {
        // wheel_view_1 shows periods, wheel_view_2 hours and wheel_view_3 minutes. The submit
        // handler reads wheel_view_1 by the same id.
        WheelView wheelView = dialogViewHolder.findView(R.id.wheel_view_1);
        WheelView wheelView2 = dialogViewHolder.findView(R.id.wheel_view_2);
        WheelView wheelView3 = dialogViewHolder.findView(R.id.wheel_view_3);
        // A hidden period wheel still gets an adapter and a starting position.
        if (this.showPeriod) {
            wheelView.setVisibility(View.VISIBLE);
        } else {
            wheelView.setVisibility(View.GONE);
        }
        wheelView.setAdapter(new ArrayWheelAdapter<>(this.periods));
        wheelView.setTextColorCenter(Color.WHITE);
        wheelView.setLineSpacingMultiplier(2.0f);
        wheelView.setTextSize(18.0f);
        // Index 0 selects 上午.
        wheelView.setCurrentItem(this.calendar.get(Calendar.AM_PM) == Calendar.AM ? 0 : 1);
        wheelView.setItemsVisibleCount(5);
        wheelView.setCyclic(false);
        wheelView2.setAdapter(new ArrayWheelAdapter<>(this.hours));
        wheelView2.setTextColorCenter(Color.WHITE);
        wheelView2.setLineSpacingMultiplier(2.0f);
        wheelView2.setTextSize(18.0f);
        // In 12-hour mode the unit labels are blanks; in 24-hour mode they read 时 and 分.
        wheelView2.setLabel(this.showPeriod ? " " : "时");
        if (this.showPeriod) {
            // The 12-hour list starts at "01". For example, 9 gives index 8 ("09") and 15 gives
            // index 2 ("03").
            wheelView2.setCurrentItem((this.calendar.get(Calendar.HOUR_OF_DAY) + 11) % 12);
        } else {
            // Index 1 is "01" in the 24-hour list, which is the hour createTimeDialog fixes on its
            // calendar and puts in its starting hour label.
            wheelView2.setCurrentItem(1);
        }
        wheelView2.setItemsVisibleCount(5);
        wheelView2.setCyclic(false);
        wheelView3.setAdapter(new ArrayWheelAdapter<>(this.minutes));
        wheelView3.setTextColorCenter(Color.WHITE);
        wheelView3.setLineSpacingMultiplier(2.0f);
        wheelView3.setTextSize(18.0f);
        wheelView3.setItemsVisibleCount(5);
        wheelView3.setLabel(this.showPeriod ? " " : "分");
        // The minute equals its index in the minute list.
        wheelView3.setCurrentItem(this.calendar.get(Calendar.MINUTE));
        wheelView3.setCyclic(false);
        // From here on, each scroll replaces slot 0 of the matching holder with the label at the
        // new index.
        wheelView.setOnItemSelectedListener(new PeriodSelectListener(this));
        wheelView2.setOnItemSelectedListener(new HourSelectListener(this));
        wheelView3.setOnItemSelectedListener(new MinuteSelectListener(this));
    }

    public class PeriodSelectListener implements OnItemSelectedListener {
        final TimeWheelLayout outer;

        public PeriodSelectListener(TimeWheelLayout timeWheel) {
            this.outer = timeWheel;
        }

        @Override
        public void onItemSelected(int index) {
            // With the periods list from PickerDialogs, index 0 stores "上午" and index 1 stores
            // "下午".
            outer.selectedPeriod[0] = outer.periods.get(index);
        }
    }

    public class HourSelectListener implements OnItemSelectedListener {

        final TimeWheelLayout outer;

        public HourSelectListener(TimeWheelLayout timeWheel) {
            this.outer = timeWheel;
        }

        @Override
        public void onItemSelected(int index) {
            // The label is stored as shown, such as "03", and is converted to a 24-hour value only
            // on submit.
            outer.selectedHour[0] = outer.hours.get(index);
        }
    }

    public class MinuteSelectListener implements OnItemSelectedListener {

        final TimeWheelLayout outer;

        public MinuteSelectListener(TimeWheelLayout timeWheel) {
            this.outer = timeWheel;
        }

        @Override
        public void onItemSelected(int index) {
            // Minute labels have two characters, so index 5 stores "05".
            outer.selectedMinute[0] = outer.minutes.get(index);
        }
    }
}
