/*
 * Holds one page of alarm history for a list adapter. Each ResultBean is a MultiItemEntity
 * carrying the level, name, start time and device name as strings plus an int checkStatus, and
 * getResult guards readers against a missing list.
 */
package com.eltalix.tellarix.model.alarm;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import net.talretra.framework.rx.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the alarm history: the alarms of the page and the total count.
 */
public class AlarmListDetailModel extends BaseModel {
    private int totalElements;
    private List<ResultBean> result;

    public int getTotalElements() {
        return totalElements;
    }

    public void setTotalElements(int totalElements) {
        this.totalElements = totalElements;
    }

    /**
     * Never null.
     */
    public List<ResultBean> getResult() {
        // The empty list is not stored: each call made while result is null returns a new list,
        // and anything added to it is not kept in this model.
        return result == null ? new ArrayList<>() : result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * An alarm. checkStatus is 1 verified, 2 solved, 3 false alarm, 4 not handled.
     */
    public static class ResultBean extends BaseModel implements MultiItemEntity {
        /**
         * Kept as a string; no ordering of levels is done here.
         */
        private String alarmLevel;
        private String alarmName;
        /**
         * 0 until set, which is none of the listed codes.
         */
        private int checkStatus;
        /**
         * Kept as received text, with no time parsing.
         */
        private String alarmStartTime;
        private String deviceName;

        public String getAlarmLevel() {
            return alarmLevel;
        }

        public void setAlarmLevel(String alarmLevel) {
            this.alarmLevel = alarmLevel;
        }

        public String getAlarmName() {
            return alarmName;
        }

        public void setAlarmName(String alarmName) {
            this.alarmName = alarmName;
        }

        public int getCheckStatus() {
            return checkStatus;
        }

        public void setCheckStatus(int checkStatus) {
            this.checkStatus = checkStatus;
        }

        public String getAlarmStartTime() {
            return alarmStartTime;
        }

        public void setAlarmStartTime(String alarmStartTime) {
            this.alarmStartTime = alarmStartTime;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        /**
         * Every alarm uses the alarm row layout (type 1).
         */
        @Override
        public int getItemType() {
            return 1;
        }
    }
}
