/*
 * Models one page of order results: paging counts, a caller-set type, and a list of ResultBean
 * rows. Each row turns its order status into an adapter item type through getItemType, formats its
 * amount when read, and inspects its first attached AssociatedRefundDeal to answer whether a
 * refund entry may be shown and whether the refund succeeded. Null lists are replaced when read,
 * so callers can iterate results and refund lists without null checks.
 */
package com.eltalix.tellarix.model.pay;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

import lib.base.core.util.StringUtils;

import net.talretra.framework.rx.model.BaseModel;

public class OrderListDetailModel extends BaseModel {

    public int pageNumber;
    public int pageSize;
    public int totalPages;
    public int totalElements;
    /**
     * Set only by the constructor or setType; nothing here derives it from the page data.
     */
    public int type;
    public List<ResultBean> result;

    /**
     * The only constructor takes type, so building this object needs that value; the paging fields
     * stay at zero until set.
     */
    public OrderListDetailModel(int type) {
        this.type = type;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<ResultBean> getResult() {
        // A null result gives a new empty list that is not stored, so additions made to it vanish;
        // use setResult to attach rows.
        return result==null?new ArrayList<>():result;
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
     * One order row; as a MultiItemEntity its getItemType value selects the row layout in a
     * multi-type list adapter.
     */
    public static class ResultBean extends BaseModel implements MultiItemEntity {

        public int status;
        public String amount;
        public int payId;
        public String title;
        public String cancelTime;
        public String code;
        public String period;
        public int sellerId;
        public String sellerName;
        public String lastModifiedDate;
        public String payAddress;
        public String payName;
        public String payTime;
        public int id;
        public String payPhoneNum;
        public String createdDate;
        public int billOrderId;
        public String contractNo;
        public String cancelReason;
        /**
         * closeType is an Object, and several getters below widen String fields to Object, so
         * callers get no String type back for cancelReason, closeTime, payTime and writeOffTime.
         */
        public Object closeType;
        public String closeTime;
        public String writeOffTime;
        public List<AssociatedRefundDeal> refundVoList;

        public String getAmount() {
            // Stores the formatted value back into the field, so the field itself changes on read
            // and the next call formats the already stored result again.
            amount = StringUtils.format(amount);
            return amount;
        }

        public int getBillOrderId() {
            return billOrderId;
        }

        public Object getCancelReason() {
            return cancelReason;
        }

        public String getCancelTime() {
            return cancelTime;
        }

        public Object getCloseTime() {
            return closeTime;
        }

        public Object getCloseType() {
            return closeType;
        }

        public String getCode() {
            return code;
        }

        public String getContractNo() {
            return contractNo;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public int getId() {
            return id;
        }

        public String getLastModifiedDate() {
            return lastModifiedDate;
        }

        public String getPayAddress() {
            return payAddress;
        }

        public int getPayId() {
            return payId;
        }

        public String getPayName() {
            return payName;
        }

        public String getPayPhoneNum() {
            return payPhoneNum;
        }

        public Object getPayTime() {
            return payTime;
        }

        public String getPeriod() {
            return period;
        }

        public List<AssociatedRefundDeal> getRefundVoList() {
            // Unlike getResult, this keeps the new empty list in the field, so later additions
            // through the returned list persist and isVisibleRefund then sees them.
            if (null == refundVoList) {
                refundVoList = new ArrayList<>();
            }

            return refundVoList;
        }

        public int getSellerId() {
            return sellerId;
        }

        public String getSellerName() {
            return sellerName;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public Object getWriteOffTime() {
            return writeOffTime;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setBillOrderId(int billOrderId) {
            this.billOrderId = billOrderId;
        }

        public void setCancelReason(String cancelReason) {
            this.cancelReason = cancelReason;
        }

        public void setCancelTime(String cancelTime) {
            this.cancelTime = cancelTime;
        }

        public void setCloseTime(String closeTime) {
            this.closeTime = closeTime;
        }

        public void setCloseType(Object closeType) {
            this.closeType = closeType;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setContractNo(String contractNo) {
            this.contractNo = contractNo;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLastModifiedDate(String lastModifiedDate) {
            this.lastModifiedDate = lastModifiedDate;
        }

        public void setPayAddress(String payAddress) {
            this.payAddress = payAddress;
        }

        public void setPayId(int payId) {
            this.payId = payId;
        }

        public void setPayName(String payName) {
            this.payName = payName;
        }

        public void setPayPhoneNum(String payPhoneNum) {
            this.payPhoneNum = payPhoneNum;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public void setPeriod(String period) {
            this.period = period;
        }

        public void setRefundVoList(List<AssociatedRefundDeal> refundVoList) {
            this.refundVoList = refundVoList;
        }

        public void setSellerId(int sellerId) {
            this.sellerId = sellerId;
        }

        public void setSellerName(String sellerName) {
            this.sellerName = sellerName;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setWriteOffTime(String writeOffTime) {
            this.writeOffTime = writeOffTime;
        }

        @Override
        public int getItemType() {
            // Maps order status to view type: 1 gives 0, 2 gives 1, 3 gives 4, 4 gives 3 and 5
            // gives 2, while any other status, including 0, falls back to 0 and shares the layout
            // of status 1. For example status 3 returns 4.
            if (status == 1)
                return 0;
            else if (status == 2)
                return 1;
            else if (status == 3)
                return 4;
            else if (status == 4)
                return 3;
            else if (status == 5)
                return 2;
            else
                return 0;
        }


        /**
         * 是否可显示可退款入口
         * @return
         */
        public boolean isVisibleRefund() {
            // Reads the field directly rather than through getRefundVoList, so a null list is not
            // replaced here; only the first refund record is consulted, even if more exist.
            if (null != refundVoList && refundVoList.size() > 0) {
                AssociatedRefundDeal refundDeal = refundVoList.get(0);
                // Status 1, 2 or 4 shows the entry; 3, which getRefundStatus labels as closed, and
                // any other code hide it. For example a first record with status 2 returns true.
                if (refundDeal.getStatus() == 4 || refundDeal.getStatus() == 2 || refundDeal.getStatus() == 1) {
                    return true;
                }

                return false;
            } else {
                return false;
            }
        }

        /**
         * 是否退款成功
         * @return
         */
        public boolean isRefundSuccess(){
            if (null != refundVoList && refundVoList.size() > 0) {
                AssociatedRefundDeal refundDeal = refundVoList.get(0);
                // Only status 4 counts as success here, whereas getRefundStatus shows the success
                // text for any code other than 1, 2 and 3.
                if (refundDeal.getStatus() == 4) {
                    return true;
                }

                return false;
            } else {
                return false;
            }
        }
    }
}
