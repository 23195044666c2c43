/*
 * Holds one page of refund records for a multi-type list. The outer model carries paging counts
 * and a view type chosen by the caller, and each ResultBean carries one refund whose view type is
 * derived from its status. Both classes implement MultiItemEntity, so either can be placed in a
 * BaseRecyclerViewAdapterHelper multi-type adapter, where getItemType picks the layout. Readers
 * should go through getResult and getAmount rather than the public fields. Those getters
 * substitute an empty list for a missing result and format the stored amount.
 */
package com.eltalix.tellarix.model.pay;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

import lib.base.core.util.StringUtils;

import net.talretra.framework.rx.model.BaseModel;

public class RefundStatusDetailModel extends BaseModel implements MultiItemEntity {

    /**
     * Paging counters for the result list. They are stored and returned as given, and nothing here
     * checks them against the size of result.
     */
    public int pageNumber;
    public int pageSize;
    public int totalPages;
    public int totalElements;
    public List<ResultBean> result;

    /**
     * View type reported by getItemType. It comes only from the constructor or setType, never from
     * the paging data, so each instance must be built with the type its adapter expects.
     */
    public int type;

    /**
     * There is no no-argument constructor here, so code that builds this object directly must
     * choose a view type up front.
     */
    public RefundStatusDetailModel(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<ResultBean> getResult() {
        // A null result yields a new empty list on every call without storing it, so items added
        // to that returned list are dropped. Call setResult first when the list must be built up.
        return null == result ? new ArrayList<>() : result;
    }

    public int getTotalElements() {
        return totalElements;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public int getType() {
        return type;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public void setTotalElements(int totalElements) {
        this.totalElements = totalElements;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * One refund record. Its view type follows status rather than a stored type, so changing
     * status through setStatus also moves the record to another layout.
     */
    public static class ResultBean extends BaseModel implements MultiItemEntity {

        public String id;
        public String projectCode;
        public String chargeOrderCode;
        public String chargeOrderDetailCode;
        public int chargeOrderDetailId;
        public String chargeOrderId;
        public int refundId;
        public String refundNo;
        public String amount;
        public int refundType;
        public String approveOpinion;
        public String refundReason;
        public String approveRemark;
        /**
         * refundTime is typed as Object, unlike the other time fields, so callers must check its
         * runtime type before treating it as text.
         */
        public Object refundTime;
        public String approvalTime;
        public String closeTime;
        public String closeType;
        public String cancelTime;
        public String refundTitle;

        public String createdDate;

        public int status;

        public String getAmount() {
            // The formatted value is written back into amount, so after the first call the raw
            // value is gone and each later call formats the already formatted string. setAmount
            // puts a raw value back.
            amount = StringUtils.formatAmount(amount);
            return amount;
        }

        public String getApprovalTime() {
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

        public String getCloseType() {
            return closeType;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public String getId() {
            return id;
        }

        // Maps the refund status to the list's view type
        @Override
        public int getItemType() {
            // Example: status 2 gives view type 3 and status 4 gives 1. Any status outside 1 to 4,
            // including the int default 0, falls through to 0 and shares the layout of status 1.
            if (1 == status) {
                return 0;
            } else if (2 == status) {
                return 3;
            } else if (3 == status) {
                return 2;
            } else if (4 == status) {
                return 1;
            }
            return 0;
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

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setApprovalTime(String approvalTime) {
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
    }
}
