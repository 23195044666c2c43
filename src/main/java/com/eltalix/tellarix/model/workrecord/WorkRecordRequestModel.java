/*
 * Carries the filter and paging values for a work-record query and turns them into an OkHttp JSON
 * body. Callers fill the fields through the setters, nesting a PageRequestBean for page number and
 * size, then call toRequestBody, which serializes the whole object, nested bean included, with
 * Gson.
 */
package com.eltalix.tellarix.model.workrecord;

import com.google.gson.Gson;

import java.io.Serializable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class WorkRecordRequestModel implements Serializable {

    /**
     * cim : WATER
     * buildingId : 14
     */

    /**
     * pageNumber : 1
     * pageSize : 5
     */

    public String cim;
    public String projectCode;
    /**
     * Being an int, buildingId is sent as 0 when never set, while unset String fields and a null
     * pageRequest are left out under Gson's default null handling.
     */
    public int buildingId;
    public PageRequestBean pageRequest;

    public int getBuildingId() {
        return buildingId;
    }

    public String getCim() {
        return cim;
    }

    public PageRequestBean getPageRequest() {
        return pageRequest;
    }

    public String getProjectCode() {
        return projectCode;
    }


    public void setBuildingId(int buildingId) {
        this.buildingId = buildingId;
    }

    public void setCim(String cim) {
        this.cim = cim;
    }

    public void setPageRequest(PageRequestBean pageRequest) {
        this.pageRequest = pageRequest;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }


    public RequestBody toRequestBody() {

        // Gson reads the fields by reflection, so renaming a field changes the JSON key that goes
        // into the body.
        final String string2Json = new Gson().toJson(this);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), string2Json);
    }

    public static class PageRequestBean {
        public int pageNumber;
        public int pageSize;

        public int getPageNumber() {
            return pageNumber;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageNumber(int pageNumber) {
            this.pageNumber = pageNumber;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }


    }

}
