/*
 * Holds one order's detail with public fields and accessors, and acts as a multi-item list entry
 * whose view type is derived from status. A few getters normalise on read. getAmount reformats the
 * amount and writes it back, getCloseType turns null into "", and getRefundVoList returns an empty
 * list instead of null. OrderStatusChangeModel reads the time fields and close type through these
 * getters to build its timelines.
 */
package com.eltalix.tellarix.model.pay;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

import lib.base.core.util.Logger;
import lib.base.core.util.StringUtils;

import net.talretra.framework.rx.model.BaseModel;

public class OrderStatusDetailModel extends BaseModel implements MultiItemEntity {
    public String amount;
    public String billOrderCode;
    public int billOrderId;
    public String cancelReason;
    public String cancelTime;
    public String closeTime;
    /**
     * Starts as "" so a fresh instance already has a non-null close type. setCloseType or field
     * assignment can still put null here, which getCloseType repairs.
     */
    public String closeType = "";
    public String code;
    public String contractNo;
    public String createdDate;
    public int id;
    public String lastModifiedDate;
    public String payAddress;
    public int payId;
    public String payMethod;
    public String payName;
    public String payPhoneNum;
    public String payTime;
    public String period;
    public String projectCode;
    /**
     * May be null; getRefundVoList and isRefundSuccess each handle that case themselves.
     */
    public List<AssociatedRefundDeal> refundVoList;
    public int sellerId;
    public String sellerName;
    public int status;
    public String title;
    public int type;
    public String writeOffTime;

    /**
     * The formatted result is assigned back to the field, so later direct reads of amount also see
     * the formatted value, and each call formats whatever is stored at that moment.
     */
    public String getAmount() {
        return amount = StringUtils.formatAmount(amount);
    }

    public String getBillOrderCode() {
        return billOrderCode;
    }

    public int getBillOrderId() {
        return billOrderId;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    public String getCloseTime() {
        return closeTime;
    }

    /**
     * Stores "" back into the field when it was null, so direct field reads afterwards also see
     * "".
     */
    public String getCloseType() {
        if (closeType == null) {
            closeType = "";
        }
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

    /**
     * Maps status to view type: 1→0, 2→4, 3→5, 4→6, 5→7, 7→3, 8→2, 9→9. Any other status,
     * including 6 and an unset 0, falls through to 0, the same type as status 1. It logs the
     * status on every call.
     */
    @Override
    public int getItemType() {
        Logger.log("WAIT_PAY_TYPE == " + status);
        if (1 == status) {
            return 0;
        } else if (2 == status) {
            return 4;
        } else if (3 == status) {
            return 5;
        } else if (4 == status) {
            return 6;
        } else if (5 == status) {
            return 7;
        } else if (7 == status) {
            return 3;
        } else if (9 == status) {
            return 9;
        } else if (8 == status) {
            return 2;
        }

        return 0;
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

    public String getPayMethod() {
        return payMethod;
    }

    public String getPayName() {
        return payName;
    }

    public String getPayPhoneNum() {
        return payPhoneNum;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getPeriod() {
        return period;
    }

    public String getProjectCode() {
        return projectCode;
    }

    /**
     * When the field is null, each call returns a new empty list that is not stored, so anything
     * added to it is lost. When the field is set, the field's own list is returned, so changes to
     * it go into the model.
     */
    public List<AssociatedRefundDeal> getRefundVoList() {
        if (refundVoList == null) {
            return new ArrayList<>();
        } else {
            return refundVoList;
        }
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

    public int getType() {
        return type;
    }

    public String getWriteOffTime() {
        return writeOffTime;
    }

    /**
     * Returns true as soon as any entry has status 1, 2 or 4. A null or empty list, or a list with
     * no such status, gives false.
     */
    public boolean isRefundSuccess() {
        if (refundVoList != null && refundVoList.size() > 0) {
            for (AssociatedRefundDeal item : refundVoList) {
                if (item.getStatus() == 4 || item.getStatus() == 2 || item.getStatus() == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBillOrderCode(String billOrderCode) {
        this.billOrderCode = billOrderCode;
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

    /**
     * Accepts null; getCloseType turns it into "" on the next read.
     */
    public void setCloseType(String closeType) {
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

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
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

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    /**
     * Accepts null; readers go through getRefundVoList or the null check in isRefundSuccess.
     */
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

    public void setType(int type) {
        this.type = type;
    }

    public void setWriteOffTime(String writeOffTime) {
        this.writeOffTime = writeOffTime;
    }
}
