/*
 * Holds one page of a patrol robot's cruise records: the total count reported by the server and
 * this page's entries. getResult never hands back null, so list adapters can bind and iterate
 * without checks. Each ResultBean is one cruise with its times, state, fault text and the record
 * code of its captured pictures.
 */
package com.eltalix.tellarix.model.robot;

import net.talretra.framework.rx.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a patrol robot's cruise records.
 */
public class AutoCruisePageModel extends BaseModel {
    /**
     * Comes from the answer, not from the list. It can exceed getResult().size() when further
     * pages remain.
     */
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
        if (result == null) {
            // The new list is stored, not just returned, so items a caller adds to it stay in this
            // model.
            result = new ArrayList<>();
        }
        return result;
    }

    /**
     * Accepts null; the next getResult call then swaps it for an empty list.
     */
    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * A cruise: its label, start and end ("yyyy-MM-dd HH:mm:ss"), its state (type 0 completed,
     * 1 not completed, 2 not executed), the fault that stopped it and the record code of its
     * captured pictures.
     */
    public static class ResultBean extends BaseModel {
        private String remark;
        /**
         * Both times stay as text; no parsing or ordering check happens here, so endTime may be
         * null or empty for a cruise that never ran.
         */
        private String startTime;
        private String endTime;
        /**
         * An int, so it reads 0 when never set, which is the same as the completed state.
         */
        private int type;
        private String fault;
        /**
         * The key the captured pictures are looked up by, so it ties a cruise row to its pictures.
         */
        private String recordCode;

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getFault() {
            return fault;
        }

        public void setFault(String fault) {
            this.fault = fault;
        }

        public String getRecordCode() {
            return recordCode;
        }

        public void setRecordCode(String recordCode) {
            this.recordCode = recordCode;
        }
    }
}
