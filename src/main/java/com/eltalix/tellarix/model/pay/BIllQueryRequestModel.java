/*
 * Carries bill query filters as string fields on top of the paging fields of CernoHttpPageRequest
 * and turns itself into a JSON HTTP body. Callers fill the filters through setters, then
 * toRequestBody serializes the whole object with Gson.
 */
package com.eltalix.tellarix.model.pay;

import com.google.gson.Gson;

import net.talretra.framework.rx.request.CernoHttpPageRequest;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BIllQueryRequestModel extends CernoHttpPageRequest {
    public String costItemId;
    public String enterpriseId;
    public String payerId;
    /**
     * Both the single payerId and the payerIds string are sent if set; this class neither joins
     * nor splits them.
     */
    public String payerIds;
    public String projectCode;
    public String serialCode;
    public String status;
    public String type;

    public String getCostItemId() {
        return costItemId;
    }

    public String getEnterpriseId() {
        return enterpriseId;
    }

    public String getPayerId() {
        return payerId;
    }

    public String getPayerIds() {
        return payerIds;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public String getSerialCode() {
        return serialCode;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public void setCostItemId(String costItemId) {
        this.costItemId = costItemId;
    }

    public void setEnterpriseId(String enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public void setPayerId(String payerId) {
        this.payerId = payerId;
    }

    public void setPayerIds(String payerIds) {
        this.payerIds = payerIds;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public void setSerialCode(String serialCode) {
        this.serialCode = serialCode;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public RequestBody toRequestBody() {
        String json = new Gson().toJson(this);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return requestBody;
    }
}
