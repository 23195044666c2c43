/*
 * Groups devices under a floor and a subject catalog name for a multi-type list, each device
 * holding a category and a list of detail entries keyed by a function code. The outer item reports
 * DefaultValues.initialValue as its type, each DevicesBean maps its category string to a numeric
 * type, and DetailsBean supplies per-function values with an empty value read as "0".
 * getDetailModelByFunction links the last two by finding a device's detail for a given function
 * code.
 */
package com.eltalix.tellarix.model.hard;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import app.dialog.timepicker.SpanSizeProvider;
import app.prefs.DefaultValues;

import java.util.List;

import net.talretra.framework.rx.model.BaseModel;

public class TuyaHardEquipmentModel extends BaseModel implements MultiItemEntity {
    public List<DevicesBean> devices;
    public String floor;
    public String subjectCatalogName;

    public List<DevicesBean> getDevices() {
        return devices;
    }

    public String getFloor() {
        return floor;
    }

    @Override
    public int getItemType() {
        return (DefaultValues.initialValue);
    }

    public String getSubjectCatalogName() {
        return subjectCatalogName;
    }

    public void setDevices(List<DevicesBean> devices) {
        this.devices = devices;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public void setSubjectCatalogName(String subjectCatalogName) {
        this.subjectCatalogName = subjectCatalogName;
    }

    public static class DevicesBean extends BaseModel implements MultiItemEntity,SpanSizeProvider {
        public String category;
        public List<DetailsBean> details;
        public String deviceId;
        public int deviceNum;
        /**
         * Kept as a string rather than a boolean, so callers compare it as text.
         */
        public String isParent;
        public String name;

        public String getCategory() {
            return category;
        }

        public DetailsBean getDetailModelByFunction(String tuyaCode){
            // Linear scan returning the first detail whose tuyaCode equals the argument, or null
            // when none match, so callers must check the result. It calls equals on each stored
            // code, so a detail with a null tuyaCode throws NullPointerException, as does a null
            // details list.
            for(DetailsBean item:getDetails()){
                if(item.getTuyaCode().equals(tuyaCode)){
                    return item;
                }
            }
            return null;
        }

        public List<DetailsBean> getDetails() {
            return details;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public int getDeviceNum() {
            return deviceNum;
        }

        public String getIsParent() {
            return isParent;
        }

        @Override
        public int getItemType() {
            // Compares with the literal on the left, so a null category does not throw and falls
            // to the final 0. PIR and any unlisted category both yield 0, so a list cannot tell
            // them apart by type, and 5 is not returned. Example: AC gives 10, THS gives 1.
            if("SmartPlug".equals(category)){
                return 3;
            }else if("SWC".equals(category)){
                return 4;
            }else if("ZD0009004".equals(category)){
                return 2;
            }else if("THS".equals(category)){
                return 1;
            }else if("PIR".equals(category)){
                return 0;
            }else if("Gateway".equals(category)){
                return 6;
            }else if("BRI".equals(category)){
                return 7;
            }else if("ZD0009009".equals(category)){
                return 8;
            }else if("ZD0009010".equals(category)){
                return 9;
            }else if("AC".equals(category)){
                return 10;
            }
            return 0;
        }

        public String getName() {
            return name;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setDetails(List<DetailsBean> details) {
            this.details = details;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setDeviceNum(int deviceNum) {
            this.deviceNum = deviceNum;
        }

        public void setIsParent(String isParent) {
            this.isParent = isParent;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public int getSpanSize() {
            return 0;
        }

        public static class DetailsBean extends BaseModel {
            public String itemId;
            public String itemName;
            public String tuyaCode;
            public String value;

            public String getItemId() {
                return itemId;
            }

            public String getItemName() {
                return itemName;
            }

            public String getTuyaCode() {
                return tuyaCode;
            }

            public String getValue() {
                // TextUtils.isEmpty treats both null and the empty string as empty, so either
                // reads as "0"; the field itself keeps what was set, and direct field reads see
                // the raw value.
                if(TextUtils.isEmpty(value)){
                    return "0";
                }
                return value;
            }

            public void setItemId(String itemId) {
                this.itemId = itemId;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public void setTuyaCode(String tuyaCode) {
                this.tuyaCode = tuyaCode;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
