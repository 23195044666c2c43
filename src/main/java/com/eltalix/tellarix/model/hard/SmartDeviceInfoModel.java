/*
 * Describes one smart device, built either field by field through setters or from an SDK
 * DeviceBean by the static factory. The factory fills the id, name, parent id and model code;
 * communication and projectNo stay null until a caller sets them.
 */
package com.eltalix.tellarix.model.hard;

import com.tuya.smart.sdk.bean.DeviceBean;

import app.dialog.timepicker.CommonUtil;

import net.talretra.framework.rx.model.BaseModel;

public class SmartDeviceInfoModel extends BaseModel {
    public String communication;
    public String devId;
    public String deviceName;
    public String modelCode;
    public String parentDevId;
    public String projectNo;

    public static SmartDeviceInfoModel getSmartDeviceInfoModel(DeviceBean deviceBean){
        SmartDeviceInfoModel smartDeviceInfoModel = new SmartDeviceInfoModel();
        // Prefixes the SDK id with the letter D, so a device id of abc is stored as Dabc; code
        // matching this value against raw SDK ids must strip or add the prefix.
        smartDeviceInfoModel.setDevId("D"+deviceBean.getDevId());
        smartDeviceInfoModel.setDeviceName(deviceBean.getName());
        smartDeviceInfoModel.setParentDevId(deviceBean.getParentId());
        // The category passes through CommonUtil.mapDeviceCategory before storage, so modelCode
        // holds that mapping's result rather than the raw category.
        smartDeviceInfoModel.setModelCode(CommonUtil.mapDeviceCategory(deviceBean.getDeviceCategory()));

        return smartDeviceInfoModel;
    }

    public String getCommunication() {
        return communication;
    }

    public String getDevId() {
        return devId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getModelCode() {
        return modelCode;
    }

    public String getParentDevId() {
        return parentDevId;
    }

    public String getProjectNo() {
        return projectNo;
    }

    public void setCommunication(String communication) {
        this.communication = communication;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setModelCode(String modelCode) {
        this.modelCode = modelCode;
    }

    public void setParentDevId(String parentDevId) {
        this.parentDevId = parentDevId;
    }

    public void setProjectNo(String projectNo) {
        this.projectNo = projectNo;
    }
}
