/*
 * Holds one page of controller records: a count in totalElements and a list of ResultBean entries,
 * each a project name, device name and code and a creation time kept as plain strings. getResult
 * fills in an empty list the first time it is needed, so readers can loop over the page without a
 * null check.
 */
package com.eltalix.tellarix.model;

import net.talretra.framework.rx.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the controllers (CCB) of the dealer's projects.
 */
public class AllCcbInfoModel extends BaseModel {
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
        // The empty list is stored, so later calls return the same list and any items a caller
        // adds to it are kept; after setResult(null) the next call starts a fresh one.
        if (result == null) {
            result = new ArrayList<>();
        }
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * A controller: the project it belongs to, its name and code and when it was added.
     */
    public static class ResultBean extends BaseModel {
        private String projectName;
        private String deviceName;
        private String deviceCode;
        /**
         * Kept as received; no date parsing happens here.
         */
        private String createdDate;

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public String getDeviceCode() {
            return deviceCode;
        }

        public void setDeviceCode(String deviceCode) {
            this.deviceCode = deviceCode;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }
    }
}
