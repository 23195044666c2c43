// Stand-in for the Tuya Home SDK (com.tuya.smart:tuyasmart, not served here): only the members this app calls.
package com.tuya.smart.sdk.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/** A paired device. parentId is the gateway devId of a sub-device; time is when it was paired, in seconds. */
public class DeviceBean implements Serializable {
    public String devId;
    public String name;
    public String parentId;
    public String category;
    public String productId;
    public Boolean isOnline = Boolean.TRUE;
    public long time;
    public Map<String, Object> dps = new HashMap<>();

    public String getDevId() { return devId; }
    public String getName() { return name; }
    public String getParentId() { return parentId; }
    public String getDeviceCategory() { return category; }
    public String getProductId() { return productId; }
    public Boolean getIsOnline() { return isOnline; }
    public long getTime() { return time; }
    public Map<String, Object> getDps() { return dps; }

    public ProductBean getProductBean() {
        return new ProductBean(category);
    }

    @Override
    public String toString() {
        return "DeviceBean{devId=" + devId + ", name=" + name + ", category=" + category + ", parentId=" + parentId
                + ", isOnline=" + isOnline + "}";
    }
}
