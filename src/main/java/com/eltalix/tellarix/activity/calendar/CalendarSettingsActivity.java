/*
 * Shows a calendar with three labels. initView loads the current date into currentDate and writes
 * weekday indexes, prefixed with 星期, into the labels: tv_1 from getWeekIndex(null), tv_2 for the
 * 1st of the month and tv_3 for the 19th, which leaves currentDate on the 19th. initData then
 * turns tv_2 and tv_3 into month back and forward buttons that shift that same Calendar and hand
 * it to calendar_view. The click handlers read currentDate, so they depend on initView having
 * assigned it first.
 */
package com.eltalix.tellarix.activity.calendar;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.BaseActivity;
import com.eltalix.tellarix.widget.calendar.CalendarView;

import app.calendar.CalendarUtils;

import java.util.Calendar;

import lib.base.core.annotation.ContentView;

@ContentView(R.layout.activity_calendar_settings)
public class CalendarSettingsActivity extends BaseActivity {

    @BindView(R.id.calendar_view)
    public CalendarView calendar_view;

    @BindView(R.id.tv_1)
    public TextView tv_1;

    @BindView(R.id.tv_2)
    public TextView tv_2;

    @BindView(R.id.tv_3)
    public TextView tv_3;

    /**
     * Shared, mutable date behind the calendar; the click handlers change it in place rather than
     * making copies.
     */
    public Calendar currentDate;

    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();

    }

    @Override
    public void initData() {
        super.initData();
        tv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // step the shown month back by one
                int current = currentDate.get(Calendar.MONTH);
                // Calendar.add carries across years, so January steps back to December of the
                // previous year; the day stays 19, which every month has, so the add never clamps
                // it.
                currentDate.add(Calendar.MONTH, -1);

                int prev = currentDate.get(Calendar.MONTH);


                // The same Calendar object is passed on every click.
                calendar_view.setDate(currentDate);


            }
        });

        tv_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // step the shown month forward by one
                int current  = currentDate.get(Calendar.MONTH);
                currentDate.add(Calendar.MONTH, 1);
                int next  = currentDate.get(Calendar.MONTH);


                calendar_view.setDate(currentDate);

            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        currentDate = CalendarUtils.getCurrentCalendar();


        tv_1.setText("星期" + CalendarUtils.getWeekIndex(null));

        // Moves currentDate to the 1st so tv_2 shows that day's weekday.
        currentDate.set(Calendar.DATE, 1);
        tv_2.setText("星期" + CalendarUtils.getWeekIndex(currentDate));



        currentDate.set(Calendar.DATE, 19);
        tv_3.setText("星期" + CalendarUtils.getWeekIndex(currentDate));


    }
}
