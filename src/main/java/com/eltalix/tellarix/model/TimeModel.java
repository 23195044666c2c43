package com.eltalix.tellarix.model;

import net.talretra.framework.rx.model.BaseModel;

/**
 * A duration picked on DurationActivity as hours, minutes and seconds.
 */
public class TimeModel extends BaseModel {
    private int hour;
    private int minute;
    private int second;

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    /**
     * The whole duration in seconds, e.g. 2 min 5 s gives 125.
     */
    public int getSeconds() {
        return hour * 3600 + minute * 60 + second;
    }

    /**
     * The whole duration in minutes (seconds dropped), e.g. 2 h 5 min gives 125.
     */
    public int getMinutes() {
        return hour * 60 + minute;
    }
}
