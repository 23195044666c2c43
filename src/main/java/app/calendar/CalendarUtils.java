/*
 * Calendar helpers: a current calendar in the Chinese locale, a zero-based weekday and the month's
 * day count.
 */
package app.calendar;

import java.util.Calendar;
import java.util.Locale;

public class CalendarUtils {

    public static Calendar getCurrentCalendar() {
        return Calendar.getInstance(Locale.CHINA);
    }

    /**
     * 所处星期几的索引，星期日为0；为null时取当前日期
     */
    public static int getWeekIndex(Calendar startCalendar) {
        Calendar calendar = startCalendar == null ? getCurrentCalendar() : startCalendar;
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so a Wednesday gives 4 - 1 = 3.
        int index = calendar.get(Calendar.DAY_OF_WEEK);
        return index - 1;
    }


    /**
     * 当月的最大天数
     */
    public static int getMaxDayOfMonth(Calendar calendar) {
        return calendar
                .getActualMaximum(Calendar.DAY_OF_MONTH);//获取本月最大天数
    }
}
