/*
 * Holds one refund record attached to a paid order, with getters and setters for its fields and
 * one derived label. getRefundStatus turns the integer status into a display string, and
 * OrderListDetailModel.ResultBean reads the status of its first such record to decide whether a
 * refund entry is shown and whether the refund succeeded.
 */
package com.eltalix.tellarix.model.pay;

import net.talretra.framework.rx.model.BaseModel;

public class AssociatedRefundDeal extends BaseModel {

    public String id;
    public int refundId;
    public String refundNo;
    public String refundTitle;
    public String refundReason;
    public double amount;
    /**
     * Typed as Object rather than String, like refundTime, so callers get no type guarantee and
     * must check the runtime type before using the value.
     */
    public Object approvalTime;
    public String approveRemark;
    public String approveOpinion;
    public Object refundTime;
    public String cancelTime;
    public int closeType;
    /**
     * Refund state code; getRefundStatus names 1, 2 and 3 explicitly, and
     * OrderListDetailModel.ResultBean treats 4 as success.
     */
    public int status;
    public int refundType;
    public String chargeOrderId;
    public String chargeOrderCode;
    public int chargeOrderDetailId;
    public String chargeOrderDetailCode;
    public String closeTime;
    public String createdDate;
    public String projectCode;

    /**
     * Here amount is a double, unlike ResultBean.amount, which is a string that gets formatted
     * when read.
     */
    public double getAmount() {
        return amount;
    }

    public Object getApprovalTime() {
        return approvalTime;
    }

    public String getApproveOpinion() {
        return approveOpinion;
    }

    public String getApproveRemark() {
        return approveRemark;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    public String getChargeOrderCode() {
        return chargeOrderCode;
    }

    public String getChargeOrderDetailCode() {
        return chargeOrderDetailCode;
    }

    public int getChargeOrderDetailId() {
        return chargeOrderDetailId;
    }

    public String getChargeOrderId() {
        return chargeOrderId;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public int getCloseType() {
        return closeType;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getId() {
        return id;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public int getRefundId() {
        return refundId;
    }

    public String getRefundNo() {
        return refundNo;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public Object getRefundTime() {
        return refundTime;
    }

    public String getRefundTitle() {
        return refundTitle;
    }

    public int getRefundType() {
        return refundType;
    }

    public int getStatus() {
        return status;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setApprovalTime(Object approvalTime) {
        this.approvalTime = approvalTime;
    }

    public void setApproveOpinion(String approveOpinion) {
        this.approveOpinion = approveOpinion;
    }

    public void setApproveRemark(String approveRemark) {
        this.approveRemark = approveRemark;
    }

    public void setCancelTime(String cancelTime) {
        this.cancelTime = cancelTime;
    }

    public void setChargeOrderCode(String chargeOrderCode) {
        this.chargeOrderCode = chargeOrderCode;
    }

    public void setChargeOrderDetailCode(String chargeOrderDetailCode) {
        this.chargeOrderDetailCode = chargeOrderDetailCode;
    }

    public void setChargeOrderDetailId(int chargeOrderDetailId) {
        this.chargeOrderDetailId = chargeOrderDetailId;
    }

    public void setChargeOrderId(String chargeOrderId) {
        this.chargeOrderId = chargeOrderId;
    }

    public void setCloseTime(String closeTime) {
        this.closeTime = closeTime;
    }

    public void setCloseType(int closeType) {
        this.closeType = closeType;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public void setRefundId(int refundId) {
        this.refundId = refundId;
    }

    public void setRefundNo(String refundNo) {
        this.refundNo = refundNo;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public void setRefundTime(Object refundTime) {
        this.refundTime = refundTime;
    }

    public void setRefundTitle(String refundTitle) {
        this.refundTitle = refundTitle;
    }

    public void setRefundType(int refundType) {
        this.refundType = refundType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Maps status 1 to awaiting payee review, 2 to awaiting bank processing and 3 to refund
     * closed. Every other value, including 4 and an unset 0, falls to the default and reads as
     * refund succeeded, so a record whose status was never filled in reports success.
     */
    public String getRefundStatus() {
        String refundString;
        switch (status) {
            case 1:
                // The same texts appear with ids 1 to 4 in OrderQueryCheckModel.getRefundStatus,
                // so a changed label must be changed in both places to stay in step.
                refundString = "等待收款方审核";
                break;

            case 2:
                refundString = "等待银行处理";
                break;

            case 3:
                refundString = "退款已关闭";
                break;

            // The default branch is the only path to the success text, so a new status code added
            // without its own case is shown as a successful refund.
            default:
                refundString = "退款成功";
                break;
        }

        return refundString;
    }
}
