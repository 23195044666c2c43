/*
 * Supplies two kinds of items for a multi-type list: a group header carrying a device type code
 * and name with its list of models, and nested ModelsBean entries for single device models. The
 * header reports item type 0 and span size 2, while each ModelsBean reports type 1 and span 1, so
 * in a grid with a span count of 2 a header fills a row and two models share one.
 */
package com.eltalix.tellarix.model.hard;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import app.dialog.timepicker.SpanSizeProvider;

import java.util.List;

import net.talretra.framework.rx.model.BaseModel;

public class SmartHardHandAddModel extends BaseModel implements MultiItemEntity, SpanSizeProvider {
    public String deviceTypeCode;
    public String deviceTypeName;
    public int type;

    public String getDeviceTypeCode() {
        return deviceTypeCode;
    }

    public String getDeviceTypeName() {
        return deviceTypeName;
    }

    public List<ModelsBean> getModels() {
        return models;
    }

    public void setDeviceTypeCode(String deviceTypeCode) {
        this.deviceTypeCode = deviceTypeCode;
    }

    public void setDeviceTypeName(String deviceTypeName) {
        this.deviceTypeName = deviceTypeName;
    }

    public void setModels(List<ModelsBean> models) {
        this.models = models;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Declared after the accessors but backs getModels and setModels; left null until set.
     */
    public List<ModelsBean> models;

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getSpanSize() {
        return 2;
    }

    /**
     * One device model entry; besides its descriptive fields it carries check, left and
     * parent-device state that callers set and read, with no logic here tied to them.
     */
    public static class ModelsBean extends BaseModel implements MultiItemEntity , SpanSizeProvider {
        public boolean isLeft;
        public boolean needBattery;

        public List<String> getConnectModes() {
            return connectModes;
        }

        public String getDeviceCode() {
            return deviceCode;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public String getDeviceTypeCode() {
            return deviceTypeCode;
        }

        public String getUrl() {
            return url;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public boolean isLeft() {
            return isLeft;
        }

        public boolean isNeedBattery() {
            return needBattery;
        }

        // 3 = wifi and zigbee, 1 = wifi only, 2 = otherwise
        public int getDeviceConnectType(){
            boolean isWifi=false;
            boolean isZigbee=false;

            // Compares each mode with equals against lowercase wifi and zigbee, so case matters: a
            // list of Wifi and zigbee yields 2, not 3. A null connectModes list throws
            // NullPointerException here, and so does a null element, since equals is called on it.
            for(String item:connectModes){
                if(item.equals("wifi")){
                    isWifi=true;
                }
                if(item.equals("zigbee")){
                    isZigbee=true;
                }
            }

            // A zigbee-only list, an empty list and a list of other modes all fall through to 2,
            // since only wifi is tested on its own: zigbee alone gives 2, wifi alone gives 1.
            if(isWifi&&isZigbee){
                return 3;
            }else if(isWifi){
                return 1;
            }else{
                return 2;
            }
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public void setConnectModes(List<String> connectModes) {
            this.connectModes = connectModes;
        }

        public void setDeviceCode(String deviceCode) {
            this.deviceCode = deviceCode;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public void setDeviceTypeCode(String deviceTypeCode) {
            this.deviceTypeCode = deviceTypeCode;
        }

        public void setLeft(boolean left) {
            isLeft = left;
        }

        public void setNeedBattery(boolean needBattery) {
            this.needBattery = needBattery;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String deviceCode;
        public String deviceName;
        public String url;
        public String deviceTypeCode;

        public String getParentDeviceId() {
            return parentDeviceId;
        }

        public void setParentDeviceId(String parentDeviceId) {
            this.parentDeviceId = parentDeviceId;
        }

        public String parentDeviceId;
        public List<String> connectModes;
        public boolean isCheck;

        public ModelsBean(){

        }

        /**
         * Leaves deviceCode, url, parentDeviceId and isCheck and isLeft at their defaults, null or
         * false; the list passed in is stored as the same object.
         */
        public ModelsBean(String deviceName, String deviceTypeCode, List<String> connectModes, boolean needBattery) {
            this.deviceName = deviceName;
            this.deviceTypeCode = deviceTypeCode;
            this.connectModes = connectModes;
            this.needBattery = needBattery;
        }

        @Override
        public int getItemType() {
            return 1;
        }

        @Override
        public int getSpanSize() {
            return 1;
        }
    }
}
