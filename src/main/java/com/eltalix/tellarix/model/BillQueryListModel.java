/*
 * Holds one page of bills: totalElements as a separate count and a list of ResultBean rows. Each
 * bill keeps amount, period, contract number and creation time as strings, an int id and status,
 * and two nested objects naming the charge item and the payee; getResult never hands back null.
 */
package com.eltalix.tellarix.model;

import net.talretra.framework.rx.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the tenant's bills.
 */
public class BillQueryListModel extends BaseModel {
    private int totalElements;
    private List<ResultBean> result;

    public int getTotalElements() {
        return totalElements;
    }

    public void setTotalElements(int totalElements) {
        this.totalElements = totalElements;
    }

    /**
     * Never null.
     */
    public List<ResultBean> getResult() {
        // Creates and stores the empty list, so a list obtained here and then filled stays
        // attached to this page.
        if (result == null) {
            result = new ArrayList<>();
        }
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * A bill: what it charges for (costItemVo), who is paid (sellerVo), the amount, the billing
     * period and contract, and its status (0 unpaid).
     */
    public static class ResultBean extends BaseModel {
        /**
         * An int, so it reads 0 rather than null until it is set.
         */
        private int id;
        /**
         * A string, so the amount is shown as received and any arithmetic needs the caller to
         * parse it first.
         */
        private String amount;
        private String period;
        private String contractNo;
        private String createdDate;
        /**
         * 0 until set, which is the unpaid code, so a bill whose status was never filled in reads
         * as unpaid.
         */
        private int status;
        /**
         * May be null; unlike result, neither nested object is created on demand, so callers check
         * it before reading the name.
         */
        private CostItemVoBean costItemVo;
        private SellerVoBean sellerVo;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getPeriod() {
            return period;
        }

        public void setPeriod(String period) {
            this.period = period;
        }

        public String getContractNo() {
            return contractNo;
        }

        public void setContractNo(String contractNo) {
            this.contractNo = contractNo;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public CostItemVoBean getCostItemVo() {
            return costItemVo;
        }

        public void setCostItemVo(CostItemVoBean costItemVo) {
            this.costItemVo = costItemVo;
        }

        public SellerVoBean getSellerVo() {
            return sellerVo;
        }

        public void setSellerVo(SellerVoBean sellerVo) {
            this.sellerVo = sellerVo;
        }

        /**
         * The charge item of a bill.
         */
        public static class CostItemVoBean extends BaseModel {
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * The payee of a bill.
         */
        public static class SellerVoBean extends BaseModel {
            private String sellerName;

            public String getSellerName() {
                return sellerName;
            }

            public void setSellerName(String sellerName) {
                this.sellerName = sellerName;
            }
        }
    }
}
