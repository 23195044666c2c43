/*
 * Describes one device together with its model information and its list of data points, and lets
 * list adapters lay it out. Gson fills deviceItems from the JSON key items.
 * getDetailModelByFunction and getDetailModelByItemId then search that list by tuyaCode substring
 * or by exact itemId, both reading through getDeviceItems so an absent list is treated as empty.
 * getItemType and getSpanSize test type against the same literal. A device of that type gets view
 * type 0 and span 2, while every other device gets view type 1 and span 1, matching the fixed
 * values of DeviceModelListVoBean.
 */
package com.eltalix.tellarix.model.project;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import app.dialog.timepicker.SpanSizeProvider;

import java.util.ArrayList;
import java.util.List;

import lib.base.core.util.Logger;

import net.talretra.framework.rx.model.BaseModel;

public class BuildFloorEquipmentModel extends BaseModel implements MultiItemEntity, SpanSizeProvider {


    /**
     * Model details of the device. Read it through getDeviceModelListVo, which substitutes a new
     * empty bean, not stored in this field, when it is null.
     */
    public DeviceModelListVoBean deviceModelListVo;
    public String type;
    public String name;
    public int spaceId;
    public String ccbName;
    public Object manufacturer;
    public int id;
    public Object category;
    /**
     * deviceId is a string here, while DeviceItemsBean carries both a string deviceId and an int
     * devId. Nothing in this class links them.
     */
    public String deviceId;
    public Object model;
    /**
     * Gson maps the JSON key items onto deviceItems, so renaming this field keeps the mapping but
     * changing the annotation does not.
     */
    @SerializedName("items")
    public List<DeviceItemsBean> deviceItems;
    public boolean isLeft;

    public Object getCategory() {
        return category;
    }

    public String getCcbName() {
        return ccbName;
    }

    /**
     * Returns the first item, in list order, whose tuyaCode contains code, and an exact match is
     * one case of that. For example, code temp matches both temp and temp_set, and whichever comes
     * first in the list wins.
     */
    public DeviceItemsBean getDetailModelByFunction(String code) {
        List<DeviceItemsBean> items = getDeviceItems();
        if (null == items) {
            return null;
        }
        // Starts as null, so a search with no match, including one over an empty list, returns
        // null. getDetailModelByItemId instead returns a placeholder.
        DeviceItemsBean deviceItemsBean = null;
        for (DeviceItemsBean item : items) {
            // getTuyaCode is called on each item without a null check, so every item searched must
            // carry a tuyaCode or the loop throws NullPointerException.
            if (item.getTuyaCode().equals(code) || item.getTuyaCode().contains(code)) {
                deviceItemsBean = item;
                break;
            }
        }
        return deviceItemsBean;
    }


    // Returns an empty item when no item id matches
    public DeviceItemsBean getDetailModelByItemId(String code) {
        // Matching is by exact itemId, and the first hit in list order wins. This method never
        // returns null, so a miss shows up only as an item whose fields are all unset.
        DeviceItemsBean deviceItemsBean = new DeviceItemsBean();
        // getDeviceItems returns an empty list for an absent deviceItems, so with no items the
        // loop is skipped and the empty placeholder is returned.
        List<DeviceItemsBean> items = getDeviceItems();
        for (DeviceItemsBean item : items) {
            // Each searched item needs a non-null itemId, since equals is called on it. A null
            // code simply never matches.
            if (item.getItemId().equals(code)) {
                deviceItemsBean = item;
                break;
            }
        }
        return deviceItemsBean;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public List<DeviceItemsBean> getDeviceItems() {
        // A new empty list is returned without being stored, so adding to it while deviceItems is
        // null has no lasting effect. Use setDeviceItems instead.
        return null != deviceItems ? deviceItems : new ArrayList<>();
    }

    public DeviceModelListVoBean getDeviceModelListVo() {
        return null == deviceModelListVo ? new DeviceModelListVoBean() : deviceModelListVo;
    }

    public int getId() {
        return id;
    }

    @Override
    public int getItemType() {
        Logger.log("homeAhuAdapter = " + type);
        // Only the exact literal, compared case-sensitively, selects view type 0, and a null type
        // or any other text gives 1. Keep this test in step with getSpanSize, which checks the
        // same literal.
        return "kdkkd".equals(type) ? 0 : 1;
    }

    public Object getManufacturer() {
        return manufacturer;
    }

    public Object getModel() {
        return model;
    }

    public String getName() {
        return name;
    }

    public int getSpaceId() {
        return spaceId;
    }

    @Override
    public int getSpanSize() {
        Logger.log("homeAhuAdapter = " + type);
        // A device of the literal type returns span 2 and all others span 1, so this method and
        // getItemType together decide both layout and width for the same items.
        return "kdkkd".equals(type) ? 2 : 1;
    }

    public String getType() {
        return type;
    }

    public boolean isLeft() {
        return isLeft;
    }

    public void setCategory(Object category) {
        this.category = category;
    }

    public void setCcbName(String ccbName) {
        this.ccbName = ccbName;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceItems(List<DeviceItemsBean> deviceItems) {
        this.deviceItems = deviceItems;
    }

    public void setDeviceModelListVo(DeviceModelListVoBean deviceModelListVo) {
        this.deviceModelListVo = deviceModelListVo;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLeft(boolean left) {
        isLeft = left;
    }

    public void setManufacturer(Object manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setModel(Object model) {
        this.model = model;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSpaceId(int spaceId) {
        this.spaceId = spaceId;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Model details nested in a device. It reports a fixed view type 1 and span 1, the same values
     * the outer class gives devices not of the literal type.
     */
    public static class DeviceModelListVoBean extends BaseModel implements MultiItemEntity, SpanSizeProvider {

        public int id;
        public Object deviceBrandVo;
        public String deviceModelName;
        public Object deviceModelCode;
        public Object deviceTypeVo;
        public String ratedPower;
        public Object remark;
        public int status;
        public Object createdDate;

        public Object getCreatedDate() {
            return createdDate;
        }

        public Object getDeviceBrandVo() {
            return deviceBrandVo;
        }

        public Object getDeviceModelCode() {
            return deviceModelCode;
        }

        public String getDeviceModelName() {
            return deviceModelName;
        }

        public Object getDeviceTypeVo() {
            return deviceTypeVo;
        }

        public int getId() {
            return id;
        }

        @Override
        public int getItemType() {
            return 1;
        }

        @Override
        public int getSpanSize() {
            return 1;
        }

        public String getRatedPower() {
            return ratedPower;
        }

        public Object getRemark() {
            return remark;
        }

        public int getStatus() {
            return status;
        }

        public void setCreatedDate(Object createdDate) {
            this.createdDate = createdDate;
        }

        public void setDeviceBrandVo(Object deviceBrandVo) {
            this.deviceBrandVo = deviceBrandVo;
        }

        public void setDeviceModelCode(Object deviceModelCode) {
            this.deviceModelCode = deviceModelCode;
        }

        public void setDeviceModelName(String deviceModelName) {
            this.deviceModelName = deviceModelName;
        }

        public void setDeviceTypeVo(Object deviceTypeVo) {
            this.deviceTypeVo = deviceTypeVo;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setRatedPower(String ratedPower) {
            this.ratedPower = ratedPower;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    /**
     * One data point of the device. Its value and limits arrive as strings, so numeric use
     * requires parsing by the caller.
     */
    public static class DeviceItemsBean {

        public String deviceItemId;
        public int devId;
        public String itemId;
        public String modelCode;
        public String modelType;
        public String itemName;
        public String uniqueIndex;
        public String cim;
        public String agentProtocol;
        public String agentCode;
        /**
         * decimalPlace is text, not a number, so it must be parsed before it can drive formatting
         * of value.
         */
        public String decimalPlace;
        public String cimUnit;
        public int rate;
        public String value;
        public String cimDescription;
        public String cimName;
        public String cimAlias;
        public String time;
        public String code;
        public String deviceId;
        public String tuyaCode;
        public String deviceName;
        public String valueMax;
        public String valueMin;
        /**
         * itemStateList is returned raw by its getter, so unlike deviceItems it may be null and
         * callers must check before iterating.
         */
        public List<ItemStateListBean> itemStateList;

        public String getAgentCode() {
            return agentCode;
        }

        public String getAgentProtocol() {
            return agentProtocol;
        }

        public String getCim() {
            return cim;
        }

        public String getCimAlias() {
            return cimAlias;
        }

        public String getCimDescription() {
            return cimDescription;
        }

        public String getCimName() {
            return cimName;
        }

        public String getCimUnit() {
            return cimUnit;
        }

        public String getCode() {
            return code;
        }

        public String getDecimalPlace() {
            return decimalPlace;
        }

        public int getDevId() {
            return devId;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getDeviceItemId() {
            return deviceItemId;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public String getItemId() {
            return itemId;
        }

        public String getItemName() {
            return itemName;
        }

        public List<ItemStateListBean> getItemStateList() {
            return itemStateList;
        }

        public String getModelCode() {
            return modelCode;
        }

        public String getModelType() {
            return modelType;
        }

        public int getRate() {
            return rate;
        }

        public String getTime() {
            return time;
        }

        public String getTuyaCode() {
            return tuyaCode;
        }

        public String getUniqueIndex() {
            return uniqueIndex;
        }

        public String getValue() {
            return value;
        }

        public String getValueMax() {
            return valueMax;
        }

        public String getValueMin() {
            return valueMin;
        }

        public void setAgentCode(String agentCode) {
            this.agentCode = agentCode;
        }

        public void setAgentProtocol(String agentProtocol) {
            this.agentProtocol = agentProtocol;
        }

        public void setCim(String cim) {
            this.cim = cim;
        }

        public void setCimAlias(String cimAlias) {
            this.cimAlias = cimAlias;
        }

        public void setCimDescription(String cimDescription) {
            this.cimDescription = cimDescription;
        }

        public void setCimName(String cimName) {
            this.cimName = cimName;
        }

        public void setCimUnit(String cimUnit) {
            this.cimUnit = cimUnit;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setDecimalPlace(String decimalPlace) {
            this.decimalPlace = decimalPlace;
        }

        public void setDevId(int devId) {
            this.devId = devId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setDeviceItemId(String deviceItemId) {
            this.deviceItemId = deviceItemId;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public void setItemStateList(List<ItemStateListBean> itemStateList) {
            this.itemStateList = itemStateList;
        }

        public void setModelCode(String modelCode) {
            this.modelCode = modelCode;
        }

        public void setModelType(String modelType) {
            this.modelType = modelType;
        }

        public void setRate(int rate) {
            this.rate = rate;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setTuyaCode(String tuyaCode) {
            this.tuyaCode = tuyaCode;
        }

        public void setUniqueIndex(String uniqueIndex) {
            this.uniqueIndex = uniqueIndex;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setValueMax(String valueMax) {
            this.valueMax = valueMax;
        }

        public void setValueMin(String valueMin) {
            this.valueMin = valueMin;
        }

        /**
         * Pairs a string code with an integer value, and both are stored and returned unchanged.
         */
        public static class ItemStateListBean {

            public String code;
            public int value;

            public String getCode() {
                return code;
            }

            public int getValue() {
                return value;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setValue(int value) {
                this.value = value;
            }
        }
    }
}
