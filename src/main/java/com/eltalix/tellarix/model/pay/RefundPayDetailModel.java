/*
 * Holds one refund record's detail with public fields and accessors, and serves as a multi-item
 * list entry that always reports view type 0. The constructor's argument fills type, which is
 * separate from refundType. OrderStatusChangeModel.getRefundOrderStateChangeList compares
 * refundType with 2 and switches on the close type to pick its timeline. As in the order detail,
 * getAmount reformats and stores the amount, and getCloseType replaces null with "".
 */
package com.eltalix.tellarix.model.pay;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import lib.base.core.util.StringUtils;

import net.talretra.framework.rx.model.BaseModel;

public class RefundPayDetailModel extends BaseModel implements MultiItemEntity {
    public String amount;
    public String approvalTime;
    public String approveBy;
    public String approveOpinion;
    public String approveRemark;
    public String cancelTime;

    public String chargeOrderCode;
    public String chargeOrderDetailCode;
    public int chargeOrderDetailId;
    public int chargeOrderId;
    public String closeTime;
    /**
     * Defaults to "" so the refund timeline switch gets a non-null value on a fresh instance;
     * setCloseType can still store null.
     */
    public String closeType = "";
    public String createdDate;

    public String id;
    public String projectCode;
    public int refundId;
    public String refundNo;
    public String refundReason;
    public String refundTime;
    public String refundTitle;
    /**
     * A value of 2 selects the shorter timelines without an approval step in close type cases "2"
     * to "4".
     */
    public int refundType;
    public int status;
    public int type;

    /**
     * This is the only constructor, so creating an instance needs a type value. It sets only type,
     * and every other field keeps its Java default (null or 0).
     */
    public RefundPayDetailModel(int type) {
        this.type = type;
    }

    /**
     * Writes the formatted amount back into the field, so each call formats the value already
     * stored.
     */
    public String getAmount() {
        return amount = StringUtils.formatAmount(amount);
    }

    public String getApprovalTime() {
        return approvalTime;
    }

    public String getApproveBy() {
        return approveBy;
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

    public int getChargeOrderId() {
        return chargeOrderId;
    }

    public String getCloseTime() {
        return closeTime;
    }

    /**
     * Replaces null with "" and stores it, which keeps the switch in getRefundOrderStateChangeList
     * from throwing.
     */
    public String getCloseType() {
        if (closeType == null) {
            closeType = "";
        }
        return closeType;
    }

    /**
     * Returns 0 regardless of type or status, so every refund record shares one view type.
     */
    @Override
    public int getItemType() {
        return 0;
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

    public String getRefundTime() {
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

    public int getType() {
        return type;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setApprovalTime(String approvalTime) {
        this.approvalTime = approvalTime;
    }

    public void setApproveBy(String approveBy) {
        this.approveBy = approveBy;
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

    public void setChargeOrderId(int chargeOrderId) {
        this.chargeOrderId = chargeOrderId;
    }

    public void setCloseTime(String closeTime) {
        this.closeTime = closeTime;
    }

    public void setCloseType(String closeType) {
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

    public void setRefundTime(String refundTime) {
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

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Empty nested model with nothing beyond what BaseModel provides; it declares no fields or
     * methods of its own.
     */
    public static class AssociatedRefundDeal extends BaseModel {

    }
}
