/*
 * Carries refund list query filters as string fields on top of the paging request base and sends
 * them as a JSON body built by Gson in toRequestBody.
 */
package com.eltalix.tellarix.model.pay;

import com.google.gson.Gson;

import net.talretra.framework.rx.request.CernoHttpPageRequest;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class OrderRefundRequestModel extends CernoHttpPageRequest {

    public String projectCode;//项目code
    public String refundNo;//业务流水号
    /**
     * refundType, status and typeTime are strings, so numeric codes must be passed as text and
     * reach the JSON as strings, not numbers.
     */
    public String refundType;
    public String search;//查询的关键词
    public String serialNo;//交易流水号
    public String status;
    public String title;//缴费标题
    public String typeTime;

    public String getProjectCode() {
        return projectCode;
    }

    public String getRefundNo() {
        return refundNo;
    }

    public String getRefundType() {
        return refundType;
    }

    public String getSearch() {
        return search;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getTypeTime() {
        return typeTime;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public void setRefundNo(String refundNo) {
        this.refundNo = refundNo;
    }

    public void setRefundType(String refundType) {
        this.refundType = refundType;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTypeTime(String typeTime) {
        this.typeTime = typeTime;
    }

    @Override
    public RequestBody toRequestBody() {
        Gson gson = new Gson();
        String requestParams = gson.toJson(this);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestParams);
        return body;
    }
}
