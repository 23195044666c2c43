/*
 * Tags an event with an integer type and may carry a list of smart-device info models; the list
 * stays null until set, and the getter returns it unchanged.
 */
package com.eltalix.tellarix.model.hard;

import java.util.ArrayList;

public class MessageEvent {

    public int type;
    public ArrayList<SmartDeviceInfoModel> deviceBeans;

    public MessageEvent(int type) {
        this.type = type;
    }

    public ArrayList<SmartDeviceInfoModel> getDeviceBeans() {
        return deviceBeans;
    }

    public int getType() {
        return type;
    }

    public void setDeviceBeans(ArrayList<SmartDeviceInfoModel> deviceBeans) {
        this.deviceBeans = deviceBeans;
    }

    public void setType(int type) {
        this.type = type;
    }
}
