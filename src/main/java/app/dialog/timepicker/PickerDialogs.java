/*
 * Builds the app's bottom pickers on the Android-PickerView library and on CommonDialog. The three
 * project pickers show one column of strings. Confirming writes the chosen string to a TextView
 * and reports its index to OnIndexChangedListener; only showProjectPicker shows itself, and the
 * other two return the view for the caller to show. buildDatePicker returns a year/month/day
 * picker that reports a Date. The two time dialogs share one flow: they build hour and minute
 * lists, keep the selection in one-element arrays that their wheel layout class updates on each
 * scroll, and on confirm turn it into a "yyyy-MM-dd HH:mm:00" string plus a display label for
 * StringCallback.
 */
package app.dialog.timepicker;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.view.WheelView;
import com.eltalix.tellarix.R;
import com.eltalix.tellarix.widget.dialog.CommonDialog;

import app.dialog.holder.DialogViewHolder;
import app.dialog.holder.ItemChildClickListener;
import lib.base.core.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PickerDialogs {
    /**
     * Returns an unshown picker inflated from layoutRes, with customListener handling its custom
     * views. The background and confirm colors come from app color resources instead of fixed
     * values.
     */
    public static OptionsPickerView buildProjectPicker(Context context, List<String> list, int layoutRes, CustomListener customListener, TextView textView, OnIndexChangedListener onIndexChangedListener) {
        OptionsPickerBuilder builder = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View view) {
                // With a null or empty list, confirming does nothing: no text is set and no index
                // is reported.
                if (list == null || list.size() <= 0) {
                    return;
                }
                // setPicker fills only one column, so options1 is the list index.
                textView.setText(list.get(options1));
                if (onIndexChangedListener != null) {
                    onIndexChangedListener.onIndexChanged(options1);
                }
            }
        });
        // The empty title set further down replaces this text, so the title bar shows none.
        builder.setTitleText("项目选择");
        builder.setLayoutRes(layoutRes, customListener);
        builder.setCancelText("取消");
        builder.setSubmitText("确定");
        builder.setTitleSize(18);
        builder.setContentTextSize(18);
        builder.setTitleText("");
        // isDialog(false) keeps the picker out of a separate dialog window.
        builder.isDialog(false);
        builder.setOutSideCancelable(true);
        builder.setBgColor(ContextCompat.getColor(context, R.color.gray_ff363a43));
        builder.setTitleBgColor(Color.parseColor("#ff262a30"));
        builder.setTitleColor(Color.WHITE);
        builder.setSubmitColor(ContextCompat.getColor(context, R.color.selected_text));
        builder.setCancelColor(Color.WHITE);
        builder.setTextColorCenter(Color.WHITE);
        builder.setDividerColor(context.getResources().getColor(R.color.all_line_color));
        // Scroll changes are ignored; only the confirm callback above reports a choice.
        builder.setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
            }
        });
        builder.setLineSpacingMultiplier(2.0f);
        builder.setItemVisibleCount(5);
        OptionsPickerView pickerView = builder.build();
        // The list is attached after build, and each string becomes one row of the single column.
        pickerView.setPicker(list);
        return pickerView;
    }

    /**
     * The same picker with the library's default layout and fixed colors, shown at once. Here
     * textView may be null, in which case only the index is reported.
     */
    public static void showProjectPicker(Context context, final List<String> list, final TextView textView, final OnIndexChangedListener onIndexChangedListener) {
        OptionsPickerBuilder builder = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View view) {
                if (list == null || list.size() <= 0) {
                    return;
                }
                if (textView != null) {
                    textView.setText(list.get(options1));
                }
                if (onIndexChangedListener != null) {
                    onIndexChangedListener.onIndexChanged(options1);
                }
            }
        });
        builder.setTitleText("项目选择");
        builder.setCancelText("取消");
        builder.setSubmitText("确定");
        builder.setTitleSize(18);
        builder.setContentTextSize(18);
        builder.setTitleText("");
        builder.setOutSideCancelable(true);
        builder.setBgColor(Color.parseColor("#ff262a30"));
        builder.setTitleBgColor(Color.parseColor("#ff262a30"));
        builder.setTitleColor(Color.WHITE);
        builder.setSubmitColor(Color.parseColor("#6E8DF5"));
        builder.setCancelColor(Color.WHITE);
        builder.setTextColorCenter(Color.WHITE);
        builder.setDividerColor(context.getResources().getColor(R.color.all_line_color));
        builder.setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
            }
        });
        builder.setLineSpacingMultiplier(2.0f);
        OptionsPickerView pickerView = builder.build();
        pickerView.setPicker(list);
        pickerView.show();
    }

    /**
     * Like showProjectPicker, but returned unshown and with selectedIndex as the starting row. The
     * confirm writes to textView without a null check, so callers pass a view.
     */
    public static OptionsPickerView buildProjectPickerAt(Context context, final List<String> list, final TextView textView, final OnIndexChangedListener onIndexChangedListener, int selectedIndex) {
        OptionsPickerBuilder builder = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View view) {
                if (list == null || list.size() <= 0 || options1 > list.size()) {
                    return;
                }
                textView.setText(list.get(options1));
                if (onIndexChangedListener != null) {
                    onIndexChangedListener.onIndexChanged(options1);
                }
            }
        });
        builder.setTitleText("项目选择");
        builder.setCancelText("取消");
        builder.setSubmitText("确定");
        builder.setTitleSize(18);
        builder.setContentTextSize(18);
        builder.setTitleText("");
        builder.setOutSideCancelable(true);
        builder.setBgColor(Color.parseColor("#ff262a30"));
        builder.setTitleBgColor(Color.parseColor("#ff262a30"));
        builder.setTitleColor(Color.WHITE);
        builder.setSubmitColor(Color.parseColor("#6E8DF5"));
        builder.setCancelColor(Color.WHITE);
        builder.setTextColorCenter(Color.WHITE);
        builder.setDividerColor(context.getResources().getColor(R.color.all_line_color));
        builder.setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
            }
        });
        builder.setLineSpacingMultiplier(2.0f);
        OptionsPickerView pickerView = builder.build();
        // selectedIndex becomes the starting row of the first column.
        pickerView.setSelectOptions(selectedIndex);
        pickerView.setPicker(list);
        return pickerView;
    }

    /**
     * Returns an unshown date picker limited to startDate through endDate and opened at
     * selectedDate. Confirming passes the chosen Date to onDateSelectedListener when one is given.
     */
    public static TimePickerView buildDatePicker(Context context, int layoutRes, CustomListener customListener, Calendar startDate, Calendar endDate, Calendar selectedDate, boolean showMonth, boolean showDay, final OnDateSelectedListener onDateSelectedListener) {
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {
                if (onDateSelectedListener != null) {
                    onDateSelectedListener.onDateSelected(date);
                }
            }
        });
        // Column flags are in the order year, month, day, hour, minute, second. The year always
        // shows, month and day follow the two flags, and no time columns appear; for example,
        // showMonth true with showDay false gives a year-month picker.
        timePickerBuilder.setType(new boolean[]{true, showMonth, showDay, false, false, false});
        timePickerBuilder.setCancelText("取消");
        timePickerBuilder.setSubmitText("确定");
        timePickerBuilder.setTitleSize(18);
        timePickerBuilder.setContentTextSize(18);
        timePickerBuilder.setTitleText("");
        timePickerBuilder.setLayoutRes(layoutRes, customListener);
        timePickerBuilder.setOutSideCancelable(true);
        timePickerBuilder.isCyclic(false);
        timePickerBuilder.setBgColor(ContextCompat.getColor(context, R.color.gray_ff363a43));
        timePickerBuilder.setTitleBgColor(Color.parseColor("#ff262a30"));
        timePickerBuilder.setTitleColor(Color.WHITE);
        timePickerBuilder.setSubmitColor(ContextCompat.getColor(context, R.color.selected_text));
        timePickerBuilder.setCancelColor(Color.WHITE);
        timePickerBuilder.setTextColorCenter(Color.WHITE);
        timePickerBuilder.setDividerColor(context.getResources().getColor(R.color.all_line_color));
        timePickerBuilder.setDate(selectedDate);
        timePickerBuilder.setRangDate(startDate, endDate);
        // Labels are given for all six columns, and only the visible columns use them.
        // isCenterLabel(false) draws the unit on every row, not only on the centred one.
        timePickerBuilder.setLabel("年", "月", "日", "时", "分", "秒");
        timePickerBuilder.isCenterLabel(false);
        timePickerBuilder.isDialog(false);
        timePickerBuilder.setLineSpacingMultiplier(2.0f);
        timePickerBuilder.setItemVisibleCount(5);
        return timePickerBuilder.build();
    }

    /**
     * Returns a bottom time dialog. With showPeriod it offers 上午/下午, hours "01" to "12" and
     * minutes, starting at the current time. Without it the period wheel is hidden, hours run from
     * "00" to "23", and the dialog starts at 01:00.
     */
    public static CommonDialog createTimeDialog(Context context, FragmentManager fragmentManager, StringCallback stringCallback, boolean showPeriod) {
        String[] hourArray;
        if (showPeriod) {
            // In the 12-hour list, index i holds hour i + 1, which is why TimeWheelLayout maps an
            // hour h with (h + 11) % 12.
            hourArray = new String[]{"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"};
        } else {
            hourArray = new String[]{"00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23"};
        }
        // These are raw lists, so the submit handler casts the period entry back to String.
        final List hours = Arrays.asList(hourArray);
        final List periods = Arrays.asList(new String[]{"上午", "下午"});
        final List minutes = buildMinuteList();
        final Calendar calendar = Calendar.getInstance();
        // Fixing the calendar at 01:00 also leaves AM_PM at AM. The hidden period wheel therefore
        // sits on 上午, and the submit conversion passes the 24-hour label through unchanged, so
        // "13" stays 13.
        if (!showPeriod) {
            calendar.set(Calendar.HOUR_OF_DAY, 1);
            calendar.set(Calendar.MINUTE, 0);
        }
        // Starting labels for before any wheel is scrolled. A current hour of 15 gives "下午", and
        // in 24-hour mode the fixed 01:00 gives "上午".
        final String[] selectedPeriod = {calendar.get(Calendar.HOUR_OF_DAY) >= 12 ? "下午" : "上午"};
        // Hours above 12 lose 12, and every hour is zero-padded: 15 gives "03", 9 gives "09" and
        // 12 stays "12". In 24-hour mode the result is "01".
        final String[] selectedHour = {String.valueOf(calendar.get(Calendar.HOUR_OF_DAY) <= 12 ? StringUtils.format("%02d", calendar.get(Calendar.HOUR_OF_DAY)) : StringUtils.format("%02d", calendar.get(Calendar.HOUR_OF_DAY) - 12))};
        // Minutes under 10 get a leading zero, so 7 gives "07" and 45 gives "45".
        final String[] selectedMinute = {String.valueOf(calendar.get(Calendar.MINUTE) < 10 ? "0" + calendar.get(Calendar.MINUTE) : calendar.get(Calendar.MINUTE))};
        CommonDialog.Builder builder = new CommonDialog.Builder(fragmentManager);
        builder.setLayoutRes(R.layout.dialog_bottom_timer_robot_time);
        builder.setScreenWidthAspect(context, 1.0f);
        builder.setScreenHeightAspect(context, 0.0f);
        // The dialog sits at the bottom edge at full screen width.
        builder.setGravity(Gravity.BOTTOM);
        builder.setDimAmount(0.6f);
        builder.setAnimationRes(R.style.common_bottom_dialog_style);
        builder.setCancelableOutside(true);
        // The layout class receives these same arrays, so its scroll listeners update the values
        // that the submit handler below reads.
        builder.setOnBindViewListener(new TimeWheelLayout(showPeriod, periods, calendar, hours, minutes, selectedPeriod, selectedHour, selectedMinute));
        // Only these two views are routed to onChildClick.
        builder.addOnClickListener(R.id.cancel_tv, R.id.submit_tv);
        builder.setOnViewClickListener(new ItemChildClickListener() {
            @Override
            public void onChildClick(DialogViewHolder dialogViewHolder, View view, CommonDialog commonDialog) {
                int id = view.getId();
                if (id == R.id.cancel_tv) {
                    commonDialog.dismissDialog();
                } else if (id == R.id.submit_tv) {
                    WheelView wheelView = dialogViewHolder.findView(R.id.wheel_view_1);
                    // Only the date part of the calendar is used, which is the day the dialog was
                    // created, because the wheels change hours and minutes only in the holders.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    String date = simpleDateFormat.format(calendar.getTime());
                    // The period wheel's current item chooses the branch, even when that wheel is
                    // hidden. For 下午 the hour is parsed and 12 is added, except that "12" stays 12:
                    // "03" gives 15. In twelve-hour mode 上午 "12" gives "00". The second string is the shown label, such
                    // as "下午 03:30", or " 13:05" with a leading space when showPeriod is false.
                    stringCallback.onResult(date + " " + (((String) periods.get(wheelView.getCurrentItem())).equals("上午") ? (showPeriod && "12".equals(selectedHour[0]) ? "00" : selectedHour[0]) : (Integer.parseInt(selectedHour[0]) + 12 == 24 ? 12 : Integer.parseInt(selectedHour[0]) + 12)) + ":" + selectedMinute[0] + ":00", (showPeriod ? selectedPeriod[0] : "") + " " + selectedHour[0] + ":" + selectedMinute[0]);
                    // The dialog closes after the callback has returned.
                    commonDialog.dismissDialog();
                }
            }
        });
        // Returning false leaves every key, including back, to the dialog's normal handling.
        builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                return false;
            }
        });
        return builder.create();
    }

    /**
     * The same dialog as createTimeDialog, but bound through FixedHourWheelLayout and with an hour
     * label that starts at "00" instead of coming from the calendar.
     */
    public static CommonDialog createFixedTimeDialog(Context context, FragmentManager fragmentManager, StringCallback stringCallback, boolean showPeriod) {
        String[] hourArray;
        if (showPeriod) {
            hourArray = new String[]{"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"};
        } else {
            hourArray = new String[]{"00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23"};
        }
        final List hours = Arrays.asList(hourArray);
        final List periods = Arrays.asList(new String[]{"上午", "下午"});
        final List minutes = buildMinuteList();
        final Calendar calendar = Calendar.getInstance();
        if (!showPeriod) {
            calendar.set(Calendar.HOUR_OF_DAY, 1);
            calendar.set(Calendar.MINUTE, 0);
        }
        final String[] selectedPeriod = {calendar.get(Calendar.HOUR_OF_DAY) >= 12 ? "下午" : "上午"};
        // Unlike createTimeDialog, the hour holder ignores the calendar. In 24-hour mode, "00" is
        // the entry FixedHourWheelLayout starts the hour wheel on.
        final String[] selectedHour = {"00"};
        final String[] selectedMinute = {String.valueOf(calendar.get(Calendar.MINUTE) < 10 ? "0" + calendar.get(Calendar.MINUTE) : calendar.get(Calendar.MINUTE))};
        CommonDialog.Builder builder = new CommonDialog.Builder(fragmentManager);
        builder.setLayoutRes(R.layout.dialog_bottom_timer_robot_time);
        builder.setScreenWidthAspect(context, 1.0f);
        builder.setScreenHeightAspect(context, 0.0f);
        builder.setGravity(Gravity.BOTTOM);
        builder.setDimAmount(0.6f);
        builder.setAnimationRes(R.style.common_bottom_dialog_style);
        builder.setCancelableOutside(true);
        builder.setOnBindViewListener(new FixedHourWheelLayout(showPeriod, periods, calendar, hours, minutes, selectedPeriod, selectedHour, selectedMinute));
        builder.addOnClickListener(R.id.cancel_tv, R.id.submit_tv);
        builder.setOnViewClickListener(new ItemChildClickListener() {
            @Override
            public void onChildClick(DialogViewHolder dialogViewHolder, View view, CommonDialog commonDialog) {
                int id = view.getId();
                if (id == R.id.cancel_tv) {
                    commonDialog.dismissDialog();
                } else if (id == R.id.submit_tv) {
                    WheelView wheelView = dialogViewHolder.findView(R.id.wheel_view_1);
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    // As in createTimeDialog, the date is the calendar's day and the time comes
                    // from the holders.
                    String date = simpleDateFormat.format(calendar.getTime());
                    // Same conversion as in createTimeDialog: for 下午 the hour gets 12 added, and
                    // "12" stays 12; in twelve-hour mode 上午 "12" gives "00".
                    stringCallback.onResult(date + " " + (((String) periods.get(wheelView.getCurrentItem())).equals("上午") ? (showPeriod && "12".equals(selectedHour[0]) ? "00" : selectedHour[0]) : (Integer.parseInt(selectedHour[0]) + 12 == 24 ? 12 : Integer.parseInt(selectedHour[0]) + 12)) + ":" + selectedMinute[0] + ":00", (showPeriod ? selectedPeriod[0] : "") + " " + selectedHour[0] + ":" + selectedMinute[0]);
                    commonDialog.dismissDialog();
                }
            }
        });
        // Returning false leaves key events to the dialog's normal handling.
        builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                return false;
            }
        });
        return builder.create();
    }

    // Minute labels "00".."59"
    private static List<String> buildMinuteList() {
        ArrayList<String> minutes = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            // Single digits are padded so that each label has two characters and its index equals
            // its minute; for example, 5 becomes "05". The wheel layouts rely on this when they
            // start the minute wheel at the calendar's minute.
            if (i < 10) {
                minutes.add("0" + i);
            } else {
                minutes.add(i + "");
            }
        }
        return minutes;
    }
}
