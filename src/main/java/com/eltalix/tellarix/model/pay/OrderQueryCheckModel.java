/*
 * Builds the option lists for order search filters, each option holding an id, a label and a
 * checked flag for selection. Order status and payment type options come from paired Android
 * string arrays, refund status options are fixed, and date range options are computed from the
 * current calendar year; each builder logs its result as JSON.
 */
package com.eltalix.tellarix.model.pay;

import com.google.gson.Gson;
import com.eltalix.tellarix.R;
import com.eltalix.tellarix.app.App;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import lib.base.core.util.Logger;

import net.talretra.framework.rx.model.BaseModel;

public class OrderQueryCheckModel extends BaseModel {
    public int id;
    public String name;
    /**
     * Starts false on every built option and only setChecked changes it, so selection state lives
     * in these objects.
     */
    public boolean isChecked;

    public int getId() {
        return id;
    }

    public OrderQueryCheckModel(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }


    /**
     * Pairs the two arrays by position: entry i of the label array gets the integer parsed from
     * entry i of the status array. The count comes from the label array, so the status array must
     * be at least as long and hold only integers, or get or parseInt throws.
     */
    public static List<OrderQueryCheckModel> getOrderStatus() {
        List<String> searchData = Arrays.asList(App.getInstance().getResources().getStringArray(R.array.order_status_search_array));
        List<String> statusData = Arrays.asList(App.getInstance().getResources().getStringArray(R.array.order_status_status_array));
        List<OrderQueryCheckModel> result = new ArrayList<>();
        int length = searchData.size();
        for (int i = 0; i < length; i++) {
            OrderQueryCheckModel checkModel = new OrderQueryCheckModel(Integer.parseInt(statusData.get(i)), searchData.get(i));
            result.add(checkModel);
        }

        Logger.log("result == " + new Gson().toJson(result));
        return result;
    }

    public static List<OrderQueryCheckModel> getRefundStatus() {
        List<OrderQueryCheckModel> result = new ArrayList<>();
        // Ids and labels match AssociatedRefundDeal.getRefundStatus, with 4 as success.
        result.add(new OrderQueryCheckModel(1, "等待收款方审核"));
        result.add(new OrderQueryCheckModel(2, "等待银行处理"));
        result.add(new OrderQueryCheckModel(3, "退款已关闭"));
        result.add(new OrderQueryCheckModel(4, "退款成功"));
        Logger.log("result == " + new Gson().toJson(result));
        return result;
    }

    /**
     * Same pairing rule as getOrderStatus, applied to the payment type arrays.
     */
    public static List<OrderQueryCheckModel> getPayType() {
        List<String> searchData = Arrays.asList(App.getInstance().getResources().getStringArray(R.array.pay_type_search_array));
        List<String> statusData = Arrays.asList(App.getInstance().getResources().getStringArray(R.array.pay_type_status_array));
        List<OrderQueryCheckModel> result = new ArrayList<>();
        int length = searchData.size();
        for (int i = 0; i < length; i++) {
            OrderQueryCheckModel checkModel = new OrderQueryCheckModel(Integer.parseInt(statusData.get(i)), searchData.get(i));
            result.add(checkModel);
        }
        Logger.log("result == " + new Gson().toJson(result));
        return result;
    }

    public static List<OrderQueryCheckModel> getSearchDate() {
        List<OrderQueryCheckModel> result = new ArrayList<>();
        result.add(new OrderQueryCheckModel(0, "近一个月"));
        result.add(new OrderQueryCheckModel(1, "近三个月"));
        result.add(new OrderQueryCheckModel(2, "近半年"));
        result.add(new OrderQueryCheckModel(3, "今年"));
        // Despite its name this holds the current year; ids 4 and 5 name the two previous years,
        // so with current year Y they read Y-1 and Y-2.
        int lastYear = Calendar.getInstance().get(Calendar.YEAR);
        result.add(new OrderQueryCheckModel(4, (lastYear - 1) + "年"));
        result.add(new OrderQueryCheckModel(5, (lastYear - 2) + "年"));
        Logger.log("result == " + new Gson().toJson(result));
        return result;
    }

}
