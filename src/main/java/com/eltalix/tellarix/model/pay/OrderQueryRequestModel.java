/*
 * Builds the JSON body of a service-order query. A caller sets the wanted filters plus the paging
 * fields inherited from CernoHttpPageRequest, then calls toRequestBody. That call serializes the
 * whole object and wraps the text in an OkHttp body sent as UTF-8 JSON.
 */
package com.eltalix.tellarix.model.pay;

import com.google.gson.Gson;

import net.talretra.framework.rx.request.CernoHttpPageRequest;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Service order query body. The paging fields come from CernoHttpPageRequest.
 */
public class OrderQueryRequestModel extends CernoHttpPageRequest {
    private String projectCode;
    private String status;
    private String title;
    private String type;
    private String search;

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    @Override
    public RequestBody toRequestBody() {
        // Unset filters are null and Gson leaves them out of the body.
        String json = new Gson().toJson(this);
        // The charset in the media type is the encoding OkHttp uses to turn the JSON string into
        // bytes.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }
}
