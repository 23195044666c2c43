/*
 * Holds the response of a work-record query as a list of day groups, each with a date string, a
 * weekday label and that day's log entries, following the sample kept in the field comments. Both
 * list getters pass their field through ListUtils.orEmpty instead of returning it as is, while the
 * setters store the given list unchanged. Code that reads the public fields directly skips that
 * step.
 */
package com.eltalix.tellarix.model.workrecord;

import app.dialog.timepicker.ListUtils;

import java.util.List;

import net.talretra.framework.rx.model.BaseModel;

public class WorkRecordResultModel extends BaseModel {

    /**
     * The field names match the keys of the documented sample response, one entry per day group.
     */
    public List<LogDetailDTOListBean> logDetailDTOList;


    public List<LogDetailDTOListBean> getLogDetailDTOList() {
        return ListUtils.orEmpty(logDetailDTOList);
    }


    public void setLogDetailDTOList(List<LogDetailDTOListBean> logDetailDTOList) {
        this.logDetailDTOList = logDetailDTOList;
    }

    /**
     * One day group; in the sample, timeStamp holds the calendar day rather than a time of day.
     * The group extends BaseModel like the outer result, while its entries do not.
     */
    public static class LogDetailDTOListBean extends BaseModel {
        /**
         * logDTOs : [{"code":"CB35FCA5247841D8B625832CDC1B5C91","createdDate":"2020-02-28T03:41:04.000+0000","date":"2020-02-28","detailMsg":"工单号为：2020022717450295，工单状态：进行中。任务内容为：你好啊。任务描述为：的父与父乐此不疲。","executeState":"2","modelInstanceCode":"2020022717450295","title":"工单进行中提醒","weekDay":"周五"}]
         * timeStamp : 2020-02-28
         * weekDay : 周五
         */

        public String timeStamp;
        public String weekDay;
        public List<LogDTOsBean> logDTOs;


        public List<LogDTOsBean> getLogDTOs() {
            return ListUtils.orEmpty(logDTOs);
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public String getWeekDay() {
            return weekDay;
        }

        public void setLogDTOs(List<LogDTOsBean> logDTOs) {
            this.logDTOs = logDTOs;
        }

        public void setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
        }

        public void setWeekDay(String weekDay) {
            this.weekDay = weekDay;
        }

        /**
         * A single log entry. Every value, including executeState and both date fields, is kept as
         * a raw String, so any comparison or date parsing is left to the code that reads it.
         */
        public static class LogDTOsBean {
            /**
             * code : CB35FCA5247841D8B625832CDC1B5C91
             * createdDate : 2020-02-28T03:41:04.000+0000
             * date : 2020-02-28
             * detailMsg : 工单号为：2020022717450295，工单状态：进行中。任务内容为：你好啊。任务描述为：的父与父乐此不疲。
             * executeState : 2
             * modelInstanceCode : 2020022717450295
             * title : 工单进行中提醒
             * weekDay : 周五
             */

            public String code;
            /**
             * In the sample, createdDate is a full timestamp with a UTC offset, while date holds
             * only the day.
             */
            public String createdDate;
            public String date;
            public String detailMsg;
            /**
             * The sample gives this as a string such as "2", so it is compared as text, not as a
             * number.
             */
            public String executeState;
            public String modelInstanceCode;
            public String title;
            public String weekDay;

            public String getCode() {
                return code;
            }

            public String getCreatedDate() {
                return createdDate;
            }

            public String getDate() {
                return date;
            }

            public String getDetailMsg() {
                return detailMsg;
            }

            public String getExecuteState() {
                return executeState;
            }

            public String getModelInstanceCode() {
                return modelInstanceCode;
            }

            public String getTitle() {
                return title;
            }

            public String getWeekDay() {
                return weekDay;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setCreatedDate(String createdDate) {
                this.createdDate = createdDate;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public void setDetailMsg(String detailMsg) {
                this.detailMsg = detailMsg;
            }

            public void setExecuteState(String executeState) {
                this.executeState = executeState;
            }

            public void setModelInstanceCode(String modelInstanceCode) {
                this.modelInstanceCode = modelInstanceCode;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setWeekDay(String weekDay) {
                this.weekDay = weekDay;
            }
        }
    }
}
