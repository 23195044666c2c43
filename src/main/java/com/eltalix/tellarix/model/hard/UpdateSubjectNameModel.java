package com.eltalix.tellarix.model.hard;

import net.talretra.framework.rx.model.BaseModel;

/**
 * Answer of the device rename call: the device id and its new name.
 */
public class UpdateSubjectNameModel extends BaseModel {
    private String devId;
    private String deviceName;

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }
}
