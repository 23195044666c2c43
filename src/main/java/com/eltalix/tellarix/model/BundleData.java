/*
 * General-purpose holder of up to three strings, a typed payload and a selected flag, with chained
 * setters. Its static helpers model a weekday picker: getWeeks() builds Monday-to-Sunday entries
 * pairing a label with a day code, getWeeks(String) marks entries whose label appears in a
 * comma-separated string, and the List overload and getWeeksLabel join the codes or labels of the
 * selected entries.
 */
package com.eltalix.tellarix.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lib.base.core.util.StringUtils;

public class BundleData<T> implements Serializable {

    public static List<BundleData> getWeeks() {
        // A new list is built on every call, so selections made by one caller never leak into
        // another. Codes run 2 to 7 for Monday to Saturday and 1 for Sunday, yet Sunday stays last
        // in list order.
        List<BundleData> list = new ArrayList<>();
        list.add(new BundleData("周一", "2"));
        list.add(new BundleData("周二", "3"));
        list.add(new BundleData("周三", "4"));
        list.add(new BundleData("周四", "5"));
        list.add(new BundleData("周五", "6"));
        list.add(new BundleData("周六", "7"));
        list.add(new BundleData("周日", "1"));
        return list;
    }

    public static List<BundleData> getWeeks(String userIds) {
        List<BundleData> list = BundleData.getWeeks();
        // Each comma-separated token is compared with param1, the day label, not with the day
        // code; a repeated token just sets the same flag again.
        List<String> uids = Arrays.asList(userIds.split(","));
        for (String uid : uids) {
            for (BundleData user : list) {
                if (StringUtils.isEqual(uid, user.getParam1())) {
                    user.setSelected(true);
                }
            }
        }
        return list;
    }

    public static String getWeeks(List<BundleData> list) {
        // Concatenates param2 of the selected entries in list order, adding "," before an entry
        // unless StringUtils.isEmpty(names) holds. With nothing selected the result is empty.
        String names = "";
        for (BundleData data : list) {
            if (data.isSelected()) {
                names += StringUtils.isEmpty(names) ? "" : ",";
                names += data.getParam2();
            }
        }
        return names;
    }

    public static String getWeeksLabel(List<BundleData> list) {
        // Same joining as getWeeks(List) but collects param1 labels, so selecting Monday and
        // Sunday yields their labels in list order, Monday first.
        String names = "";
        for (BundleData data : list) {
            if (data.isSelected()) {
                names += StringUtils.isEmpty(names) ? "" : ",";
                names += data.getParam1();
            }
        }
        return names;
    }

    public T t;
    public String param1;
    public String param2;
    public String param3;
    public boolean isSelected = false;

    public BundleData() {

    }

    public BundleData(String p1, String p2) {
        this.param1 = p1;
        this.param2 = p2;
    }

    public BundleData(String p1, String p2, String p3) {
        this.param1 = p1;
        this.param2 = p2;
        this.param3 = p3;
    }

    public String getParam1() {
        return param1;
    }

    public String getParam2() {
        return param2;
    }

    public String getParam3() {
        return param3;
    }

    public T getT() {
        return t;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * These fluent setters return this so construction and assignment can be chained in one
     * expression.
     */
    public BundleData param1(String param1) {
        this.param1 = param1;
        return this;
    }

    public BundleData param2(String param2) {
        this.param2 = param2;
        return this;
    }

    public BundleData param3(String param3) {
        this.param3 = param3;
        return this;
    }

    public void setParam1(String param1) {
        this.param1 = param1;
    }

    public void setParam2(String param2) {
        this.param2 = param2;
    }

    public void setParam3(String param3) {
        this.param3 = param3;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setT(T t) {
        this.t = t;
    }

    public BundleData t(T t) {
        this.t = t;
        return this;
    }
}
