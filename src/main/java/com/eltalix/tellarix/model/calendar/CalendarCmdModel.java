package com.eltalix.tellarix.model.calendar;

import net.talretra.framework.rx.model.BaseModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A calendar command of a device: at sendTimeStr (HH:mm) on the days given by freType it writes
 * the values of cimList to the device's items. freType is 1 once, 2 every day, 3 working days,
 * 4 weekends, 5 custom days; for 1 and 5 the days are listed in dayList as yyyy-MM-dd. status 1
 * means enabled, 0 paused.
 */
public class CalendarCmdModel extends BaseModel {
    private static final String DAY_FORMAT = "yyyy-MM-dd";
    private static final String[] FRE_TYPE_NAMES = {"执行一次", "每天", "工作日", "周末", "自定义"};

    private Integer id;
    private String modelInstanceCode;
    private String projectCode;
    private String sendTimeStr;
    private int freType;
    private int status;
    private List<String> dayList;
    private List<CimListBean> cimList;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getModelInstanceCode() {
        return modelInstanceCode;
    }

    public void setModelInstanceCode(String modelInstanceCode) {
        this.modelInstanceCode = modelInstanceCode;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public String getSendTimeStr() {
        return sendTimeStr;
    }

    public void setSendTimeStr(String sendTimeStr) {
        this.sendTimeStr = sendTimeStr;
    }

    public int getFreType() {
        return freType;
    }

    public void setFreType(int freType) {
        this.freType = freType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * The label of freType as the repeat screen lists it, or "" for an unknown type.
     */
    public String getFreTypeDescribe() {
        if (freType >= 1 && freType <= FRE_TYPE_NAMES.length) {
            return FRE_TYPE_NAMES[freType - 1];
        }
        return "";
    }

    /**
     * The days the command runs on, as yyyy-MM-dd. Never null.
     */
    public List<String> getDayList() {
        if (dayList == null) {
            dayList = new ArrayList<>();
        }
        return dayList;
    }

    public void setDayList(List<String> dayList) {
        this.dayList = dayList;
    }

    /**
     * The days joined for display, e.g. "2024-05-01, 2024-05-03".
     */
    public String getDaysDescribe() {
        StringBuilder builder = new StringBuilder();
        for (String day : getDayList()) {
            if (builder.length() > 0) {
                builder.append(", ");
            }
            builder.append(day);
        }
        return builder.toString();
    }

    /**
     * The days of dayList as calendars; days that do not parse are left out.
     */
    public List<Calendar> getCalendarList() {
        List<Calendar> calendars = new ArrayList<>();
        SimpleDateFormat format = new SimpleDateFormat(DAY_FORMAT, Locale.getDefault());
        for (String day : getDayList()) {
            try {
                Date date = format.parse(day);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                calendars.add(calendar);
            } catch (ParseException | NullPointerException e) {
                // skipped
            }
        }
        return calendars;
    }

    /**
     * Replaces dayList with the given days; null clears it.
     */
    public void setCalendarList(List<Calendar> calendarList) {
        List<String> days = new ArrayList<>();
        if (calendarList != null) {
            SimpleDateFormat format = new SimpleDateFormat(DAY_FORMAT, Locale.getDefault());
            for (Calendar calendar : calendarList) {
                if (calendar != null) {
                    days.add(format.format(calendar.getTime()));
                }
            }
        }
        this.dayList = days;
    }

    /**
     * The device items the command writes. Never null.
     */
    public List<CimListBean> getCimList() {
        if (cimList == null) {
            cimList = new ArrayList<>();
        }
        return cimList;
    }

    public void setCimList(List<CimListBean> cimList) {
        this.cimList = cimList;
    }

    /**
     * One item written by the command: the item code and the value.
     */
    public static class CimListBean extends BaseModel {
        private String modelItemCode;
        private String modelItemValue;

        public CimListBean(String modelItemCode, String modelItemValue) {
            this.modelItemCode = modelItemCode;
            this.modelItemValue = modelItemValue;
        }

        public String getModelItemCode() {
            return modelItemCode;
        }

        public void setModelItemCode(String modelItemCode) {
            this.modelItemCode = modelItemCode;
        }

        public String getModelItemValue() {
            return modelItemValue;
        }

        public void setModelItemValue(String modelItemValue) {
            this.modelItemValue = modelItemValue;
        }
    }
}
