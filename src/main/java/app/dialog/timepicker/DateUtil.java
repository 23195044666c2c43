/*
 * Static date helpers built on SimpleDateFormat and the pattern strings below. Each call makes a
 * new formatter in the default locale and time zone. Parse failures are handled per method.
 * parseDate and parseCalendar fall back to the current time, parseToMillis returns 0,
 * getChineseWeekday uses today's weekday, and convertDateFormat retries once with the compact
 * pattern.
 */
package app.dialog.timepicker;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import lib.base.core.util.Logger;

public class DateUtil {

    /**
     * The patterns use SimpleDateFormat syntax. convertDateFormat's fallback reads FORMAT_COMPACT
     * and FORMAT_DATETIME_SLASH from these fields.
     */
    public static  String FORMAT_DATETIME = "yyyy-MM-dd HH:mm:ss";
    public static  String FORMAT_DATETIME_SLASH = "yyyy/MM/dd HH:mm:ss";
    public static  String FORMAT_TIME = "HH:mm";
    public static  String FORMAT_DATE = "yyyy-MM-dd";
    public static  String FORMAT_DATE_MINUTE = "yyyy-MM-dd HH:mm";
    public static  String FORMAT_COMPACT = "yyyyMMddHHmm";
    public static  String FORMAT_DOT_DATE = "yyyy.MM.dd";
    public static  String FORMAT_CHINESE_YEAR_MONTH = "yyyy年MM月";
    public static  String FORMAT_MONTH_DAY_TIME = "MM-dd HH:mm";
    public static  String FORMAT_SLASH_DATE = "yyyy/MM/dd";


    public static Date parseDate(String date, String format){
        try{
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            return sdf.parse(date);
        }catch(ParseException e){
            e.printStackTrace();
            // On failure this returns the current time, so a caller gets a valid Date either way.
            return new Date();
        }
    }

    public static String formatMillis(long mills, String formatStr){
        Date date = new Date(mills);
        // Date.getYear counts years since 1900. It is only logged.
        Logger.info("getYYMMDDString " + date.getYear());
        SimpleDateFormat sdf2 = new SimpleDateFormat(formatStr);
        return sdf2.format(date);
    }
    public static String convertDateFormat(String date, String formatStrFrom, String formatStrTo){
        SimpleDateFormat sdfFrom = new SimpleDateFormat(formatStrFrom);
        SimpleDateFormat sdfTo = new SimpleDateFormat(formatStrTo);
        Date orderDate;
        try{
            orderDate = sdfFrom.parse(date);
        }catch(ParseException e){
            e.printStackTrace();
            // This guard bounds the recursion. The retry below passes FORMAT_COMPACT as the
            // source, so a second failure returns the input unchanged.
            if (FORMAT_COMPACT.equals(formatStrFrom)) {
                return date;
            }
            // The retry ignores formatStrTo. A 12-digit yyyyMMddHHmm string comes back in
            // yyyy/MM/dd HH:mm:ss form.
            return convertDateFormat(date,FORMAT_COMPACT,FORMAT_DATETIME_SLASH);
        }
        return sdfTo.format(orderDate);
    }


    public static Calendar parseCalendar(String str,String format)
    {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        // This starts as the current time and stays so when parsing fails.
        Date date = new Date();
        try
        {
            date = sdf.parse(str);
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal;
    }

    //得到当前日期
    public static String now(String formatStr){
        Date date=new Date();
        DateFormat sdf=new SimpleDateFormat(formatStr);
        return sdf.format(date);
    }

    public static String format2(Date date,String formatStr){
        DateFormat sdf=new SimpleDateFormat(formatStr);
        return sdf.format(date);
    }

    /**
     * Expects yyyy-MM-dd and returns one Chinese weekday character. Calendar starts from now, so
     * an unparsable string yields today's weekday.
     */
    public static String getChineseWeekday(String sdate) {
        String Week = "";

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        try
        {
            c.setTime(dateFormat.parse(sdate));
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }


        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so exactly one of these branches
        // appends.
        if (c.get(Calendar.DAY_OF_WEEK) == 1) {
            Week += "天";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 2) {
            Week += "一";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 3) {
            Week += "二";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 4) {
            Week += "三";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 5) {
            Week += "四";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 6) {
            Week += "五";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 7) {
            Week += "六";
        }
        return Week;
    }

    public static Date addMonths(Date date, int i) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.add clamps the day to the target month's length: the 31st plus one month,
        // landing in a 30-day month, gives the 30th. addYears clamps a leap day the same way.
        calendar.add(Calendar.MONTH, i);
        return calendar.getTime();
    }

    public static Date addYears(Date date, int i) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.YEAR, i);
        return calendar.getTime();
    }

    /**
     * Milliseconds of the text read with format; 0 when it is null or cannot be read. An HH:mm
     * time counts from 1 January 1970, so two times of day compare by their order in the day.
     */
    public static long parseToMillis(String time, SimpleDateFormat format) {
        try {
            return time == null ? 0L : format.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0L;
        }
    }

    /**
     * Same as parseToMillis: 0 for null or unreadable text.
     */
    public static long parseTime(String time, SimpleDateFormat format) {
        return parseToMillis(time, format);
    }

    public static String formatDate(Date date, SimpleDateFormat format) {
        return format.format(date);
    }
}
