/*
 * Holds one remembered Wi-Fi network, its name and password, as plain strings with accessors and
 * no validation or logic.
 */
package com.eltalix.tellarix.model.home;

import net.talretra.framework.rx.model.BaseModel;

/**
 * A Wi-Fi network name and its password, remembered for pairing devices (the "wifi_pwd" list).
 */
public class SmartWifiPwdModel extends BaseModel {
    private String wifiName;
    private String wifiPwd;

    /**
     * Leaves both fields null; a no-argument constructor lets Gson build instances when reading
     * the stored list.
     */
    public SmartWifiPwdModel() {
    }

    /**
     * Fills both fields at once when a new pair is added to the list.
     */
    public SmartWifiPwdModel(String wifiName, String wifiPwd) {
        this.wifiName = wifiName;
        this.wifiPwd = wifiPwd;
    }

    public String getWifiName() {
        return wifiName;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }

    public String getWifiPwd() {
        return wifiPwd;
    }

    public void setWifiPwd(String wifiPwd) {
        this.wifiPwd = wifiPwd;
    }
}
