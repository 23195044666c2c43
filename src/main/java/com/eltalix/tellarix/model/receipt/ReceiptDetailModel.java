/*
 * Carries one receipt record as flat data: project, order, bill, invoice, buyer, bank and reason
 * fields, almost all of them Strings, plus two boolean flags. Every field is public and has a
 * getter and a setter that only read or write it. None of them validates, converts, trims or
 * defaults a value, so whatever a caller or parser stores is exactly what later readers get, null
 * included. Writing a field directly and calling its setter have the same effect.
 */
package com.eltalix.tellarix.model.receipt;

import net.talretra.framework.rx.model.BaseModel;

/**
 * Until something fills them, every String field is null and both flags are false, so code that
 * shows or compares these values must allow for null on any text field.
 */
public class ReceiptDetailModel extends BaseModel {

    /**
     * Identifiers such as id, orderId, billId and reasonId are text, so they must be compared with
     * equals rather than ==, and they have no numeric order.
     */
    public String id;
    public String projectName;
    public String projectNo;
    public String operator;
    /**
     * The operation time is stored as text; this class neither parses it nor enforces a format.
     */
    public String operatorTime;
    public String rentName;
    /**
     * Status values are free text with no enum or allowed set behind them, so any string is
     * accepted and checks depend on exact, case-sensitive matches.
     */
    public String invoiceStatus;
    public String orderNum;
    public String orderId;
    /**
     * The price is a String, so any sum or comparison needs the caller to parse it; a null or
     * non-numeric value fails at that parse, never here.
     */
    public String orderPrice;
    public String orderStatus;
    public String headType;
    public String failReason;
    public String billId;
    public String enterprisePhone;
    /**
     * Holds only the text it is given; nothing here fetches, opens or checks what it points to.
     */
    public String pdf;
    public String invoiceCode;
    public String invoiceNum;
    public String rejectReason;
    /**
     * These primitive flags have no null state: a record built without them reports false from
     * isCanReapply and isCanRed, the same as an explicit false.
     */
    public boolean canReapply;
    public boolean canRed;
    public String invoiceType;
    public String invoiceHeader;
    public String receivePhone;
    public String bank;
    public String bankAccount;
    public String buyerTaxNum;
    public String enterpriseAddress;
    public String reasonId;
    public String remarks;
    public String redReason;
    public String invoiceContent;
    public String billNum;
    /**
     * Despite the name this is a plain String, so no enum limits which values it can take.
     */
    public String chargeTypeEnum;

    /**
     * The getters come next in field-name order, then the two boolean is-getters, then all setters
     * in field-name order. This differs from the field declaration order above, so look accessors
     * up by name.
     */
    public String getBank() {
        return bank;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getBillId() {
        return billId;
    }

    public String getBillNum() {
        return billNum;
    }

    public String getBuyerTaxNum() {
        return buyerTaxNum;
    }

    public String getChargeTypeEnum() {
        return chargeTypeEnum;
    }

    public String getEnterpriseAddress() {
        return enterpriseAddress;
    }

    public String getEnterprisePhone() {
        return enterprisePhone;
    }

    public String getFailReason() {
        return failReason;
    }

    public String getHeadType() {
        return headType;
    }

    public String getId() {
        return id;
    }

    public String getInvoiceCode() {
        return invoiceCode;
    }

    public String getInvoiceContent() {
        return invoiceContent;
    }

    public String getInvoiceHeader() {
        return invoiceHeader;
    }

    public String getInvoiceNum() {
        return invoiceNum;
    }

    public String getInvoiceStatus() {
        return invoiceStatus;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public String getOperator() {
        return operator;
    }

    public String getOperatorTime() {
        return operatorTime;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getPdf() {
        return pdf;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getProjectNo() {
        return projectNo;
    }

    public String getReasonId() {
        return reasonId;
    }

    public String getReceivePhone() {
        return receivePhone;
    }

    public String getRedReason() {
        return redReason;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getRentName() {
        return rentName;
    }

    /**
     * The is prefix is the JavaBeans form for boolean properties, so bean-based tools see these as
     * the properties canReapply and canRed.
     */
    public boolean isCanReapply() {
        return canReapply;
    }

    public boolean isCanRed() {
        return canRed;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public void setBillNum(String billNum) {
        this.billNum = billNum;
    }

    public void setBuyerTaxNum(String buyerTaxNum) {
        this.buyerTaxNum = buyerTaxNum;
    }

    /**
     * The parameter is a primitive, so a caller passing a null Boolean object gets a
     * NullPointerException from unboxing before this method runs.
     */
    public void setCanReapply(boolean canReapply) {
        this.canReapply = canReapply;
    }

    public void setCanRed(boolean canRed) {
        this.canRed = canRed;
    }

    public void setChargeTypeEnum(String chargeTypeEnum) {
        this.chargeTypeEnum = chargeTypeEnum;
    }

    public void setEnterpriseAddress(String enterpriseAddress) {
        this.enterpriseAddress = enterpriseAddress;
    }

    public void setEnterprisePhone(String enterprisePhone) {
        this.enterprisePhone = enterprisePhone;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public void setHeadType(String headType) {
        this.headType = headType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInvoiceCode(String invoiceCode) {
        this.invoiceCode = invoiceCode;
    }

    public void setInvoiceContent(String invoiceContent) {
        this.invoiceContent = invoiceContent;
    }

    public void setInvoiceHeader(String invoiceHeader) {
        this.invoiceHeader = invoiceHeader;
    }

    public void setInvoiceNum(String invoiceNum) {
        this.invoiceNum = invoiceNum;
    }

    public void setInvoiceStatus(String invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setOperatorTime(String operatorTime) {
        this.operatorTime = operatorTime;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setPdf(String pdf) {
        this.pdf = pdf;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setProjectNo(String projectNo) {
        this.projectNo = projectNo;
    }

    public void setReasonId(String reasonId) {
        this.reasonId = reasonId;
    }

    public void setReceivePhone(String receivePhone) {
        this.receivePhone = receivePhone;
    }

    public void setRedReason(String redReason) {
        this.redReason = redReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setRentName(String rentName) {
        this.rentName = rentName;
    }
}
