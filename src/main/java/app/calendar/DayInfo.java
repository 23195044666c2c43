/*
 * Holds one calendar cell's display state: its date, day-of-month text, lunar text, and enabled
 * and marked flags.
 */
package app.calendar;

import java.util.Calendar;

public class DayInfo {

    public Calendar calendar;

    public boolean enabled = false;

    public boolean marked = false;

    public String lunarText = "";

    public String dayText = "";

    /**
     * A cell with only a lunar label; calendar stays null and dayText stays empty.
     */
    public DayInfo(boolean enabled, String lunarText){
        this.enabled = enabled;
        this.lunarText = lunarText;
    }

    /**
     * Sets the passed Calendar to midnight in place and keeps that same object, so the caller's
     * calendar changes too. dayText becomes the bare day number, such as "5".
     */
    public DayInfo(boolean enabled, Calendar calendar){
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        this.enabled = enabled;
        this.calendar = calendar;
        this.dayText = "" + calendar.get(Calendar.DAY_OF_MONTH);
        String month = "" + calendar.get(Calendar.MONTH);
        String year = "" + calendar.get(Calendar.YEAR);
    }

    public Calendar getCalendar() {
        return calendar;
    }

    public String getDayText() {
        return dayText;
    }

    public String getLunarText() {
        return lunarText;
    }


    public boolean isEnabled() {
        return enabled;
    }

    public boolean isMarked() {
        return marked;
    }

    public void setMarked(boolean marked) {
        this.marked = marked;
    }

}
