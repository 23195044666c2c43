// Stand-in for the Tuya Home SDK (com.tuya.smart:tuyasmart, not served here): only the members this app calls.
package com.tuya.smart.android.hardware.bean;

/** A wired gateway found on the local network. */
public class HgwBean {
    public String gwId;
    public String ip;
    public String productKey;

    public HgwBean() {
    }

    public HgwBean(String gwId, String ip, String productKey) {
        this.gwId = gwId;
        this.ip = ip;
        this.productKey = productKey;
    }

    public String getGwId() { return gwId; }
    public String getIp() { return ip; }
    public String getProductKey() { return productKey; }

    @Override
    public String toString() {
        return "HgwBean{gwId=" + gwId + ", ip=" + ip + ", productKey=" + productKey + "}";
    }
}
