/*
 * Builds the app's confirm-style pop-ups from static factories: a month calendar for picking dates
 * from today to the end of the fifth month ahead, a delete confirmation, a single-column options
 * wheel and an hour-and-minute wheel. Each factory wires its views inside listeners and reports
 * back through ConfirmCallback, DateSelectListener or a StringCallback. State picked in the views
 * lives in local variables that the listeners capture, until a confirm button reads it. The
 * calendar and time factories return the built dialog and the options factory returns its picker,
 * while showDeleteDialog calls show itself.
 */
package app.dialog.timepicker;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.eltalix.tellarix.R;
import com.eltalix.tellarix.widget.calendar.CalendarView;
import com.eltalix.tellarix.widget.dialog.CommonDialog;
import com.eltalix.tellarix.widget.flowlayout.FlowLayout;

import app.dialog.holder.DialogViewHolder;
import app.dialog.holder.ItemChildClickListener;
import app.dialog.holder.ItemClickListener;
import app.drawable.shape.DrawableBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;

/**
 * Has only static members, and its two nested interfaces are the callback types that its factories
 * take.
 */
public class ConfirmDialogHelper {

    /**
     * 创建日期多选弹窗
     */
    public static CommonDialog createCalendarDialog(final Context context, final FragmentManager fragmentManager,
                                                    final List<Calendar> selectCalendarList, boolean isSingle,
                                                    final DateSelectListener listener) {
        // Selected dates shared by the calendar listener, the clear button and the confirm click;
        // the confirm click hands this same list object to the listener.
        final List<Calendar> selectList = new ArrayList<>();
        CommonDialog.Builder dialogBuilder = new CommonDialog.Builder(fragmentManager);
        dialogBuilder.setLayoutRes(R.layout.dialog_calendar_layout);
        dialogBuilder.setGravity(Gravity.CENTER);
        dialogBuilder.setDimAmount(0.6f);
        dialogBuilder.setAnimationRes(R.style.common_bottom_dialog_style);
        dialogBuilder.setCancelableOutside(true);
        // Runs when the dialog's views are bound, so the navigation calendars created here live as
        // long as the listeners that capture them.
        dialogBuilder.setOnBindViewListener(new ItemClickListener() {
            @Override
            public void onItemClick(final DialogViewHolder holder) {
                // 当前月份
                Calendar currentCalendar = Calendar.getInstance();
                // Truncated to midnight but keeping today's day of month; the arrows add or
                // subtract whole months on this same object, and its instant is what gets compared
                // with the two bounds.
                currentCalendar.set(Calendar.HOUR_OF_DAY, 0);
                currentCalendar.set(Calendar.MINUTE, 0);
                currentCalendar.set(Calendar.SECOND, 0);
                currentCalendar.set(Calendar.MILLISECOND, 0);

                // 向前翻页的边界：本月月末
                Calendar minCalendar = Calendar.getInstance();
                // Adding a month and then setting day 0 rolls back to the last day of the current
                // month, because Calendar is lenient by default: on 15 March this gives 15 April,
                // then 31 March at midnight.
                minCalendar.add(Calendar.MONTH, 1);
                minCalendar.set(Calendar.DAY_OF_MONTH, 0);
                minCalendar.set(Calendar.HOUR_OF_DAY, 0);
                minCalendar.set(Calendar.MINUTE, 0);
                minCalendar.set(Calendar.SECOND, 0);
                minCalendar.set(Calendar.MILLISECOND, 0);

                // 向后翻页的边界：四个月后的月末
                Calendar maxCalendar = Calendar.getInstance();
                // Same roll-back five months ahead: 15 March becomes 15 August, and day 0 gives 31
                // July, the end of the month four months on.
                maxCalendar.add(Calendar.MONTH, 5);
                maxCalendar.set(Calendar.DAY_OF_MONTH, 0);
                maxCalendar.set(Calendar.HOUR_OF_DAY, 0);
                maxCalendar.set(Calendar.MINUTE, 0);
                maxCalendar.set(Calendar.SECOND, 0);
                maxCalendar.set(Calendar.MILLISECOND, 0);

                View tvClear = holder.findView(R.id.iv_clear);
                View ivLast = holder.findView(R.id.iv_last);
                View ivNext = holder.findView(R.id.iv_next);
                TextView tvCurrent = holder.findView(R.id.tv_calendar);
                TextView noDataView = holder.findView(R.id.tv_no_data);
                CalendarView calendarView = holder.findView(R.id.calendar_view);
                FlowLayout flowLayout = holder.findView(R.id.flow_select_calendar);
                TextView confirmView = holder.findView(R.id.tv_confirm);

                // The calendar opens on the current month, so the back arrow starts disabled, and
                // confirm starts disabled because nothing is picked yet; clear is only dimmed here
                // and first gets an enabled state on a selection.
                tvClear.setAlpha(0.4F);
                ivLast.setAlpha(0.4F);
                ivLast.setEnabled(false);
                confirmView.setTextColor(ContextCompat.getColor(context, R.color.white_a65));
                confirmView.setEnabled(false);

                View.OnClickListener mOnclickListener;
                tvClear.setOnClickListener(mOnclickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Empties the shared list, the calendar's marks and the range chips
                        // together, so none of them keeps dates the others have dropped.
                        selectList.clear();
                        calendarView.clearSelection();
                        flowLayout.removeAllViews();

                        // The list was just cleared, so these lines always leave clear and confirm
                        // disabled and the no-data text visible.
                        tvClear.setEnabled(!selectList.isEmpty());
                        tvClear.setAlpha(selectList.isEmpty() ? 0.4F : 1.0F);

                        confirmView.setEnabled(!selectList.isEmpty());
                        confirmView.setTextColor(ContextCompat.getColor(context, R.color.white_a65));
                        noDataView.setVisibility(selectList.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });

                ivLast.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Moves the shared calendar back one month, then redraws the header and
                        // the grid from it.
                        currentCalendar.add(Calendar.MONTH, -1);
                        tvCurrent.setText(DateUtil.format2(currentCalendar.getTime(), DateUtil.FORMAT_CHINESE_YEAR_MONTH));
                        calendarView.showMonth(currentCalendar);

                        // Back disables once the shown date is not after the end of the current
                        // month: from 15 April, a step back to 15 March, which is before 31 March,
                        // disables it.
                        if (currentCalendar.getTime().getTime() <= minCalendar.getTime().getTime()) {
                            ivLast.setAlpha(0.4F);
                            ivLast.setEnabled(false);
                        }

                        // After a step back from the last month (15 August to 15 July, before 31
                        // July), this re-enables next.
                        if (currentCalendar.getTime().getTime() <= maxCalendar.getTime().getTime()) {
                            ivNext.setAlpha(1.0F);
                            ivNext.setEnabled(true);
                        }
                    }
                });

                ivNext.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        currentCalendar.add(Calendar.MONTH, 1);
                        tvCurrent.setText(DateUtil.format2(currentCalendar.getTime(), DateUtil.FORMAT_CHINESE_YEAR_MONTH));
                        calendarView.showMonth(currentCalendar);

                        // Next disables once the shown date reaches the end of the month four
                        // months on: from 15 March, 15 July is still before 31 July but 15 August
                        // passes it, so August is the last month reachable, the same month that
                        // ends the range in isSelectable.
                        if (currentCalendar.getTime().getTime() >= maxCalendar.getTime().getTime()) {
                            ivNext.setAlpha(0.4F);
                            ivNext.setEnabled(false);
                        }

                        // Any step forward from the current month passes its month end (15 April
                        // is after 31 March), so back becomes usable again.
                        if (currentCalendar.getTime().getTime() >= minCalendar.getTime().getTime()) {
                            ivLast.setAlpha(1.0F);
                            ivLast.setEnabled(true);
                        }
                    }
                });

                // Sets the header for the opening month, and the arrows rewrite it afterwards in
                // the same format.
                tvCurrent.setText(DateUtil.format2(currentCalendar.getTime(), DateUtil.FORMAT_CHINESE_YEAR_MONTH));
                CalendarView.OnCalendarListener calendarListener;
                calendarView.setCalendarListener(
                        calendarListener = new CalendarView.OnCalendarListener() {
                            @Override
                            public void onSelect(Calendar calendar, boolean isSelect) {
                                // A selected date is appended as given, so if the same day were
                                // reported selected twice, both entries would stay until it is
                                // deselected.
                                if (isSelect) {
                                    selectList.add(calendar);
                                } else {
                                    // The matcher is true for every date whose instant differs
                                    // from the deselected one, and the filtered result then
                                    // replaces the list's contents.
                                    List<Calendar> tempList = ListUtils.filterItems(selectList, new ListUtils.Matcher2<Calendar>() {
                                        @Override
                                        public boolean filter(Calendar item) {
                                            return item.getTime().getTime() != calendar.getTime().getTime();
                                        }
                                    });

                                    // Cleared and refilled in place rather than reassigned,
                                    // because selectList is a final local and the confirm click
                                    // passes on this same object.
                                    selectList.clear();
                                    selectList.addAll(tempList);
                                }

                                // Orders dates earliest first by returning the sign of the long
                                // millisecond difference; the run grouping below needs this order
                                // to find consecutive days.
                                selectList.sort(new Comparator<Calendar>() {
                                    @Override
                                    public int compare(Calendar o1, Calendar o2) {
                                        return o1.getTime().getTime() - o2.getTime().getTime() > 0 ? 1 :
                                                (o1.getTime().getTime() - o2.getTime().getTime() < 0 ? -1 : 0);
                                    }
                                });

                                // 计算一共有多少时间段
                                List<List<Calendar>> list = new ArrayList<>();
                                // Groups the sorted dates into runs. A run continues only while
                                // the next date is one day later (a gap that rounds to 24 hours,
                                // so 23 or 25 hours across a daylight-saving change count), and any
                                // other gap, including 0 for a repeated date, starts a new run.
                                // Each run is added to list on its first date and then filled in
                                // place. Example: the 1st, 2nd, 3rd and 5th give [1st to 3rd] and
                                // [5th].
                                List<Calendar> confirmList = new ArrayList<>();
                                for (int i = 0; i < selectList.size(); i++) {
                                    confirmList.add(selectList.get(i));
                                    if (confirmList.size() == 1) {
                                        list.add(confirmList);
                                    }
                                    if (i < selectList.size() - 1 &&
                                            Math.round((selectList.get(i + 1).getTime().getTime() - selectList.get(i).getTime().getTime()) / 86400000d) != 1) {
                                        confirmList = new ArrayList<>();
                                    }
                                }

                                // Chips are rebuilt from scratch on every change, so they match
                                // the runs computed just above.
                                flowLayout.removeAllViews();
                                // Every chip shares one layout params object; these margins and
                                // the padding below are raw pixels, not dp.
                                ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                layoutParams.setMargins(10, 4, 10, 4);

                                for (List<Calendar> list1 : list) {
                                    TextView textView = new TextView(context);
                                    textView.setTextColor(Color.parseColor("#6E8DF5"));
                                    textView.setPadding(18, 4, 18, 4);
                                    textView.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_change_energize_space_not_select_bg));
                                    // A one-day run shows a single date, and a longer run shows
                                    // only its first and last dates joined by a spaced dash, so
                                    // the run from the 1st to the 3rd shows two dates.
                                    String timeText = list1.size() == 1 ?
                                            DateUtil.formatMillis(list1.get(0).getTime().getTime(), DateUtil.FORMAT_DOT_DATE) :
                                            (DateUtil.formatMillis(list1.get(0).getTime().getTime(), DateUtil.FORMAT_DOT_DATE) + " - " +
                                                    DateUtil.formatMillis(list1.get(list1.size() - 1).getTime().getTime(), DateUtil.FORMAT_DOT_DATE));
                                    textView.setText(timeText);
                                    flowLayout.addView(textView, layoutParams);
                                }

                                // Clear and confirm become usable only while at least one date is
                                // selected, and the no-data text shows exactly when none is.
                                tvClear.setEnabled(!selectList.isEmpty());
                                tvClear.setAlpha(selectList.isEmpty() ? 0.4F : 1.0F);

                                confirmView.setEnabled(!selectList.isEmpty());
                                confirmView.setTextColor(selectList.isEmpty() ?
                                        ContextCompat.getColor(context, R.color.white_a65) : Color.parseColor("#6E8DF5"));
                                noDataView.setVisibility(!selectList.isEmpty() ? View.GONE : View.VISIBLE);

                            }

                            @Override
                            public boolean isSelectable(Calendar calendar) {
                                // 可选日期范围：从今天起
                                Calendar minCalendar = Calendar.getInstance();
                                minCalendar.set(Calendar.HOUR_OF_DAY, 0);
                                minCalendar.set(Calendar.MINUTE, 0);
                                minCalendar.set(Calendar.SECOND, 0);
                                minCalendar.set(Calendar.MILLISECOND, 0);

                                // 到五个月后的月末为止
                                Calendar maxCalendar = Calendar.getInstance();
                                // Six months on, then day 0: on 15 March this is 15 September
                                // rolled back to 31 August at midnight, the end of the fifth month
                                // ahead and the last month the next arrow can reach.
                                maxCalendar.add(Calendar.MONTH, 6);
                                maxCalendar.set(Calendar.DAY_OF_MONTH, 0);
                                maxCalendar.set(Calendar.HOUR_OF_DAY, 0);
                                maxCalendar.set(Calendar.MINUTE, 0);
                                maxCalendar.set(Calendar.SECOND, 0);
                                maxCalendar.set(Calendar.MILLISECOND, 0);

                                // Both bounds are inclusive and compared as instants, so a date at
                                // midnight on the last day still counts.
                                return calendar.getTime().getTime() >= minCalendar.getTime().getTime() &&
                                        calendar.getTime().getTime() <= maxCalendar.getTime().getTime();
                            }
                        }
                );

                // Only onSelect and the clear button change selectList, which starts empty, so
                // preset dates reach the confirm result only through onSelect calls from the
                // calendar view.
                calendarView.setSelectCalendarList(selectCalendarList);
                calendarView.setSingle(isSingle);
            }
        });
        dialogBuilder.addOnClickListener(R.id.tv_cancel, R.id.tv_confirm);
        dialogBuilder.setOnViewClickListener(new ItemChildClickListener() {
            @Override
            public void onChildClick(DialogViewHolder holder, View view, CommonDialog dialog) {
                int id = view.getId();
                // Cancel just dismisses; confirm hands the listener the live selectList, not a
                // copy, and then dismisses.
                if (id != R.id.tv_cancel) {
                    if (id == R.id.tv_confirm) {
                        listener.onCalendarsSelected(selectList);
                        dialog.dismiss();
                    }
                } else {
                    dialog.dismiss();
                }
            }
        });
        // Returning false passes every key, back included, on to the dialog's default handling.
        dialogBuilder.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                return false;
            }
        });
        CommonDialog commonDialog = dialogBuilder.create();
        return commonDialog;
    }

    /**
     * 删除弹窗
     */
    public static void showDeleteDialog(final Context context, FragmentManager fragmentManager, final ConfirmCallback confirmCallback) {
        final com.eltalix.tellarix.fragment.CommonDialog dialog = new com.eltalix.tellarix.fragment.CommonDialog();
        dialog.setResultText("确定删除吗？");
        dialog.setCancelText("取消");
        dialog.setConfirmText("确定");
        dialog.setForceLayout(true);
        dialog.setConfirmListener(new com.eltalix.tellarix.fragment.CommonDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // Dismisses first and then calls execute; this dialog doesn't use onSelected.
                dialog.dismiss();
                confirmCallback.execute();
            }
        });
        dialog.setCancelListener(new com.eltalix.tellarix.fragment.CommonDialog.CancelListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        // Shown under an empty fragment tag.
        dialog.show(fragmentManager, "");
    }

    /**
     * 单项选择器
     */
    public static OptionsPickerView createOptionsPicker(final Context context, final List<String> optionsList, String title, int currentPosition, final ConfirmCallback confirmCallback) {
        OptionsPickerBuilder builder = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3, View view) {
                // A null or empty list makes the pick do nothing; otherwise the first-wheel index
                // goes to onSelected, and the other two indices go unused because only one wheel
                // gets items.
                if (optionsList != null && optionsList.size() > 0) {
                    if (option1 > optionsList.size()) return;
                    confirmCallback.onSelected(option1);
                }
            }
        });

        builder.setTitleText("项目选择");
        builder.setCancelText("取消");
        builder.setSubmitText("确定");
        builder.setTitleSize(18);
        builder.setContentTextSize(18);
        // Replaces the title set above, so the header has no title; the caller's title instead
        // becomes the first wheel's label, centred because of isCenterLabel.
        builder.setTitleText("");
        builder.setLabels(title, "", "");

        builder.isCenterLabel(true);
        builder.setOutSideCancelable(true);

        // Colors are ARGB, and both the parsed strings and the 0xff literals are fully opaque.
        builder.setBgColor(Color.parseColor("#ff262a30"));
        builder.setTitleBgColor(Color.parseColor("#ff262a30"));
        builder.setTitleColor(0xffffffff);
        builder.setSubmitColor(Color.parseColor("#6E8DF5"));
        builder.setCancelColor(0xffffffff);
        builder.setTextColorCenter(0xffffffff);
        builder.setDividerColor(context.getResources().getColor(R.color.all_line_color));
        builder.setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int year, int month, int day) {

            }
        });
        builder.setLineSpacingMultiplier(2.0f);
        OptionsPickerView pickerView = builder.build();
        // Opens the wheel at currentPosition, an index into optionsList.
        pickerView.setSelectOptions(currentPosition);
        pickerView.setPicker(optionsList);
        return pickerView;
    }


    /**
     * 时、分选择弹窗，确认后回调 "时:分"
     */
    public static CommonDialog createTimePickerDialog(final Context context, final FragmentManager fragmentManager, final StringCallback callback) {

        // 选中的时、分
        final String[][] time = new String[2][1];

        CommonDialog.Builder dialogBuilder = new CommonDialog.Builder(fragmentManager);
        dialogBuilder.setLayoutRes(R.layout.dialog_bottom_time);
        dialogBuilder.setScreenWidthAspect(context, 1.0f);
        dialogBuilder.setScreenHeightAspect(context, 0.0F);
        dialogBuilder.setGravity(Gravity.BOTTOM);
        dialogBuilder.setDimAmount(0.6f);
        dialogBuilder.setAnimationRes(R.style.common_bottom_dialog_style);
        dialogBuilder.setCancelableOutside(true);
        dialogBuilder.setOnBindViewListener(new ItemClickListener() {
            @Override
            public void onItemClick(DialogViewHolder holder) {

                // The index equals the hour, so HOUR_OF_DAY (0 to 23) picks its own two-digit
                // label; the minute list works the same way for 0 to 59.
                List<String> hourList = Arrays.asList("00", "01", "02", "03", "04", "05", "06", "07", "08", "09",
                        "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23");
                List<String> minuteList = new ArrayList<>();
                for (int i = 0; i < 60; i++) {
                    // Pads single digits, so 7 becomes 07.
                    if (i < 10) {
                        minuteList.add("0" + i);
                    } else {
                        minuteList.add(i + "");
                    }
                }


                Calendar calendar = Calendar.getInstance();
                // time[0][0] holds the hour and time[1][0] the minute; one-element arrays let the
                // anonymous listeners change values reached through a final local, and both start
                // at the current time.
                time[0][0] = hourList.get(calendar.get(Calendar.HOUR_OF_DAY));
                time[1][0] = minuteList.get(calendar.get(Calendar.MINUTE));

                WheelView dateWheelView = holder.findView(R.id.wheel_view_1);
                WheelView hourWheelView = holder.findView(R.id.wheel_view_2);
                WheelView minuteWheelView = holder.findView(R.id.wheel_view_3);
                View viewShadow = holder.findView(R.id.view_shadow);


                DrawableBuilder.DrawableParams drawableParams = new DrawableBuilder.DrawableParams();
                drawableParams.setGradient(0, Color.parseColor("#484E5A"), Color.parseColor("#393F4B"));
                drawableParams.setCornerRadius(8.0f);
                viewShadow.setBackground(drawableParams.build().getDrawable());


                // Only the hour and minute wheels are used, and the layout's first wheel is
                // hidden.
                dateWheelView.setVisibility(View.GONE);


                hourWheelView.setAdapter(new ArrayWheelAdapter<>(hourList));
                hourWheelView.setTextColorCenter(Color.WHITE);
                hourWheelView.setLineSpacingMultiplier(2.0f);
                hourWheelView.setDividerColor(Color.TRANSPARENT);
                hourWheelView.setTextSize(18.0f);
                hourWheelView.setLabel("时");
                // The wheels open on the current time, the same values stored in time, so
                // confirming without scrolling reports the current hour and minute.
                hourWheelView.setCurrentItem(calendar.get(Calendar.HOUR_OF_DAY));
                hourWheelView.setItemsVisibleCount(5);
                // Not cyclic, so scrolling stops at 00 and 23 instead of wrapping round.
                hourWheelView.setCyclic(false);
                hourWheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        // Each scroll overwrites the stored hour with the label at the new index.
                        time[0][0] = hourList.get(index);
                    }
                });

                minuteWheelView.setAdapter(new ArrayWheelAdapter<>(minuteList));
                minuteWheelView.setTextColorCenter(Color.WHITE);
                minuteWheelView.setLineSpacingMultiplier(2.0f);
                minuteWheelView.setDividerColor(Color.TRANSPARENT);
                minuteWheelView.setTextSize(18.0f);
                minuteWheelView.setItemsVisibleCount(5);
                minuteWheelView.setLabel("分");
                minuteWheelView.setCurrentItem(calendar.get(Calendar.MINUTE));
                minuteWheelView.setCyclic(false);
                minuteWheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        time[1][0] = minuteList.get(index);
                    }
                });
            }
        });
        dialogBuilder.addOnClickListener(R.id.cancel_tv, R.id.submit_tv);
        dialogBuilder.setOnViewClickListener(new ItemChildClickListener() {
            @Override
            public void onChildClick(DialogViewHolder holder, View view, CommonDialog dialog) {
                int id = view.getId();
                if (id != R.id.cancel_tv) {
                    if (id == R.id.submit_tv) {
                        // Reports the time as hour:minute, for example 09:05, with an empty first
                        // argument.
                        callback.onResult("", time[0][0] + ":" + time[1][0]);
                        dialog.dismiss();
                    }
                } else {
                    dialog.dismiss();
                }
            }
        });
        dialogBuilder.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                return false;
            }
        });
        CommonDialog commonDialog = dialogBuilder.create();
        return commonDialog;
    }


    /**
     * onSelected receives the options picker's index, and execute is called by the delete dialog's
     * confirm.
     */
    public interface ConfirmCallback {
        void onSelected(int position);

        void execute();
    }

    /**
     * Receives the sorted selection when confirm is tapped in the calendar dialog.
     */
    public interface DateSelectListener {
        void onCalendarsSelected(List<Calendar> calendarList);
    }


}
