/*
 * Builds ordered timelines of labelled status steps from an order or refund detail object for
 * display. Each entry pairs a fixed label string with a time string read from the source model's
 * getter. getOrderNormalStateChangeList always yields the same four steps. The other two methods
 * choose a step sequence by the source's close type, and the refund method also checks refund
 * type. Each call returns a new ArrayList in step order, and times are passed through unchanged,
 * so an unset source field gives a null time.
 */
package com.eltalix.tellarix.model.pay;

import java.util.ArrayList;
import java.util.List;

import net.talretra.framework.rx.model.BaseModel;

/**
 * One timeline step: a display label and its time string, both public and mutable.
 */
public class OrderStatusChangeModel extends BaseModel {
    public String name;
    public String time;

    /**
     * Stores both values as given, with no null check or formatting of the time.
     */
    public OrderStatusChangeModel(String name, String time) {
        this.name = name;
        this.time = time;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Always returns four entries in this order: created date, pay time, write-off time, close
     * time. It does not look at close type or status, so closed or cancelled orders need
     * getOrderDealCloseStateChangeList instead. A null item throws NullPointerException on the
     * first getter call.
     */
    public static List<OrderStatusChangeModel> getOrderNormalStateChangeList(OrderStatusDetailModel item) {
        List<OrderStatusChangeModel> orderStatusChangeModelList = new ArrayList<>();
        orderStatusChangeModelList.add(new OrderStatusChangeModel("提交订单", item.getCreatedDate()));
        orderStatusChangeModelList.add(new OrderStatusChangeModel("用户付款", item.getPayTime()));
        orderStatusChangeModelList.add(new OrderStatusChangeModel("收款方销账", item.getWriteOffTime()));
        orderStatusChangeModelList.add(new OrderStatusChangeModel("交易成功", item.getCloseTime()));
        return orderStatusChangeModelList;

    }

    /**
     * The switch is on a String, and a null String would throw NullPointerException; getCloseType
     * returns "" in place of null, which avoids that. For example, closeType "2" gives two entries
     * (created, close), while "1" gives three, with the cancel time in the middle.
     */
    public static List<OrderStatusChangeModel> getOrderDealCloseStateChangeList(OrderStatusDetailModel item) {
        List<OrderStatusChangeModel> orderStatusChangeModelList = new ArrayList<>();

        switch (item.getCloseType()) {
            case "1":
                orderStatusChangeModelList.add(new OrderStatusChangeModel("提交订单", item.getCreatedDate()));
                orderStatusChangeModelList.add(new OrderStatusChangeModel("取消订单", item.getCancelTime()));
                orderStatusChangeModelList.add(new OrderStatusChangeModel("交易关闭", item.getCloseTime()));
                break;
            case "2":
                orderStatusChangeModelList.add(new OrderStatusChangeModel("提交订单", item.getCreatedDate()));
                orderStatusChangeModelList.add(new OrderStatusChangeModel("交易关闭", item.getCloseTime()));
                break;
            // The third and fourth entries both take getCloseTime, because this case reads no
            // separate time for the failed step.
            case "3":
                orderStatusChangeModelList.add(new OrderStatusChangeModel("提交订单", item.getCreatedDate()));
                orderStatusChangeModelList.add(new OrderStatusChangeModel("用户付款", item.getPayTime()));
                orderStatusChangeModelList.add(new OrderStatusChangeModel("销账失败", item.getCloseTime()));
                orderStatusChangeModelList.add(new OrderStatusChangeModel("交易关闭", item.getCloseTime()));
                break;
            case "4":
                orderStatusChangeModelList.add(new OrderStatusChangeModel("提交订单", item.getCreatedDate()));
                orderStatusChangeModelList.add(new OrderStatusChangeModel("用户付款", item.getPayTime()));
                orderStatusChangeModelList.add(new OrderStatusChangeModel("收款方销账", item.getWriteOffTime()));
                orderStatusChangeModelList.add(new OrderStatusChangeModel("异常取消", item.getCloseTime()));
                break;
            // Case "5" builds the same four entries as the default branch and as
            // getOrderNormalStateChangeList.
            case "5":
                orderStatusChangeModelList.add(new OrderStatusChangeModel("提交订单", item.getCreatedDate()));
                orderStatusChangeModelList.add(new OrderStatusChangeModel("用户付款", item.getPayTime()));
                orderStatusChangeModelList.add(new OrderStatusChangeModel("收款方销账", item.getWriteOffTime()));
                orderStatusChangeModelList.add(new OrderStatusChangeModel("交易成功", item.getCloseTime()));
                break;
            // Reached for "" (a null close type becomes "") and for any code other than "1" to
            // "5".
            default:
                orderStatusChangeModelList.add(new OrderStatusChangeModel("提交订单", item.getCreatedDate()));
                orderStatusChangeModelList.add(new OrderStatusChangeModel("用户付款", item.getPayTime()));
                orderStatusChangeModelList.add(new OrderStatusChangeModel("收款方销账", item.getWriteOffTime()));
                orderStatusChangeModelList.add(new OrderStatusChangeModel("交易成功", item.getCloseTime()));
                break;
        }
        return orderStatusChangeModelList;
    }

    /**
     * Close type picks the case, then in cases "2", "3" and "4" a refundType of 2 drops the
     * approval-time step. For example, closeType "4" with refundType 2 gives three entries
     * (created, refund time, close time). Any other refundType gives four entries, with the
     * approval time second.
     */
    public static List<OrderStatusChangeModel> getRefundOrderStateChangeList(RefundPayDetailModel refundPayDetailModel) {
        List<OrderStatusChangeModel> orderStatusChangeModelList = new ArrayList<>();
        switch (refundPayDetailModel.getCloseType()) {
            case "1":
                orderStatusChangeModelList.add(new OrderStatusChangeModel("申请退款", refundPayDetailModel.getCreatedDate()));
                orderStatusChangeModelList.add(new OrderStatusChangeModel("取消退款", refundPayDetailModel.getCancelTime()));
                orderStatusChangeModelList.add(new OrderStatusChangeModel("退款已关闭", refundPayDetailModel.getCloseTime()));
                break;
            case "2":
                // refundType 2 skips the approval step; every other value, including 0 from an
                // unset int, takes the else branch with getApprovalTime.
                if (refundPayDetailModel.getRefundType() == 2) {
                    orderStatusChangeModelList.add(new OrderStatusChangeModel("申请退款", refundPayDetailModel.getCreatedDate()));
                    orderStatusChangeModelList.add(new OrderStatusChangeModel("退款已关闭", refundPayDetailModel.getCloseTime()));
                } else {
                    orderStatusChangeModelList.add(new OrderStatusChangeModel("申请退款", refundPayDetailModel.getCreatedDate()));
                    orderStatusChangeModelList.add(new OrderStatusChangeModel("审核未通过", refundPayDetailModel.getApprovalTime()));
                    orderStatusChangeModelList.add(new OrderStatusChangeModel("退款已关闭", refundPayDetailModel.getCloseTime()));
                }
                break;
            case "3":
                // Same refundType split as case "2": the 2 branch has no approval entry, so it is
                // one entry shorter.
                if (refundPayDetailModel.getRefundType() == 2) {
                    orderStatusChangeModelList.add(new OrderStatusChangeModel("申请退款", refundPayDetailModel.getCreatedDate()));
                    orderStatusChangeModelList.add(new OrderStatusChangeModel("银行退款失败", refundPayDetailModel.getRefundTime()));
                    orderStatusChangeModelList.add(new OrderStatusChangeModel("退款已关闭", refundPayDetailModel.getCloseTime()));
                } else {
                    orderStatusChangeModelList.add(new OrderStatusChangeModel("申请退款", refundPayDetailModel.getCreatedDate()));
                    orderStatusChangeModelList.add(new OrderStatusChangeModel("审核通过", refundPayDetailModel.getApprovalTime()));
                    orderStatusChangeModelList.add(new OrderStatusChangeModel("银行退款失败", refundPayDetailModel.getRefundTime()));
                    orderStatusChangeModelList.add(new OrderStatusChangeModel("退款已关闭", refundPayDetailModel.getCloseTime()));
                }

                break;
            case "4":

                // With refundType 2, the success timeline goes straight from the created date to
                // the refund time.
                if (refundPayDetailModel.getRefundType() == 2) {
                    orderStatusChangeModelList.add(new OrderStatusChangeModel("申请退款", refundPayDetailModel.getCreatedDate()));
                    orderStatusChangeModelList.add(new OrderStatusChangeModel("银行退款", refundPayDetailModel.getRefundTime()));
                    orderStatusChangeModelList.add(new OrderStatusChangeModel("退款成功", refundPayDetailModel.getCloseTime()));

                } else {
                    orderStatusChangeModelList.add(new OrderStatusChangeModel("申请退款", refundPayDetailModel.getCreatedDate()));
                    orderStatusChangeModelList.add(new OrderStatusChangeModel("审核通过", refundPayDetailModel.getApprovalTime()));
                    orderStatusChangeModelList.add(new OrderStatusChangeModel("银行退款", refundPayDetailModel.getRefundTime()));
                    orderStatusChangeModelList.add(new OrderStatusChangeModel("退款成功", refundPayDetailModel.getCloseTime()));
                }
                break;
            // Unlike cases "2" to "4", the default always includes the approval step, whatever
            // refundType is, so "" and unknown codes give four entries.
            default:
                orderStatusChangeModelList.add(new OrderStatusChangeModel("申请退款", refundPayDetailModel.getCreatedDate()));
                orderStatusChangeModelList.add(new OrderStatusChangeModel("审核通过", refundPayDetailModel.getApprovalTime()));
                orderStatusChangeModelList.add(new OrderStatusChangeModel("银行退款", refundPayDetailModel.getRefundTime()));
                orderStatusChangeModelList.add(new OrderStatusChangeModel("退款成功", refundPayDetailModel.getCloseTime()));
                break;
        }
        return orderStatusChangeModelList;
    }
}
