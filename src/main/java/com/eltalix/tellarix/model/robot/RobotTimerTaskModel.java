package com.eltalix.tellarix.model.robot;

import com.google.gson.annotations.SerializedName;

import net.talretra.framework.rx.model.BaseModel;

/**
 * A timed cruise task of a patrol robot. type 0 runs once at startTime (absolute); otherwise it
 * runs from startTime to endTime every interval minutes. cycle is "0" for no repeat or the week
 * days it repeats on; status 0 means paused.
 */
public class RobotTimerTaskModel extends BaseModel {
    private Integer id;
    private String deviceId;
    private int type;
    private String startTime;
    private String endTime;
    @SerializedName(value = "interval", alternate = {"intervals"})
    private String interval;
    private String cycle;
    private String remark;
    private int status;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Minutes between runs, as a decimal string.
     */
    public String getInterval() {
        return interval;
    }

    public void setInterval(String interval) {
        this.interval = interval;
    }

    public String getCycle() {
        return cycle;
    }

    public void setCycle(String cycle) {
        this.cycle = cycle;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
