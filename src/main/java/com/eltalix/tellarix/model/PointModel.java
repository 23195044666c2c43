/*
 * Data model for one item of a device: its current value, numeric limits and precision, display
 * names, type codes, a timestamp and the list of states the item can take. Every field is public
 * with a matching getter and setter. The object getters return null for any value that was never
 * set.
 */
package com.eltalix.tellarix.model;

import com.eltalix.tellarix.model.smart.SmartHardEquipmentDetailModel;

import java.util.List;

import net.talretra.framework.rx.model.BaseModel;

public class PointModel extends BaseModel {


    /**
     * value : on
     * decimalPlace : 0
     * unit :
     * minValue : 0
     * itemState : 1
     * maxValue : 0
     * itemName : 负载1
     * dataType : String
     * itemType : AI
     * timestamp : 1547713016000
     * itemStateList : [{"itemCode":"on","itemName":"开"},{"itemCode":"off","itemName":"关"}]
     * itemCode : Coil_1
     * itemAliaName : 负载开关
     * modeType : UPLOAD
     */

    public String value;
    /**
     * decimalPlace, minValue and maxValue are held as strings, and each is 0 in the sample. Any
     * arithmetic on them needs the caller to parse them first.
     */
    public String decimalPlace;
    public String unit;
    public String minValue;
    public String itemState;
    public String maxValue;
    /**
     * itemName and itemAliaName are separate labels, and the sample gives them different text, so
     * code showing a name must pick one explicitly.
     */
    public String itemName;
    public String dataType;
    public String itemType;
    /**
     * The only numeric field, so it reads 0 rather than null when absent.
     */
    public long timestamp;
    public String itemCode;
    public String itemAliaName;
    public String modeType;
    /**
     * Reuses the state bean nested in SmartHardEquipmentDetailModel. In the sample each entry
     * pairs an itemCode with an itemName, and value is on, matching the first entry's itemCode.
     */
    public List<SmartHardEquipmentDetailModel.DeviceItemsBean.ItemStateListBean> itemStateList;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getDecimalPlace() {
        return decimalPlace;
    }

    public void setDecimalPlace(String decimalPlace) {
        this.decimalPlace = decimalPlace;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getMinValue() {
        return minValue;
    }

    public void setMinValue(String minValue) {
        this.minValue = minValue;
    }

    public String getItemState() {
        return itemState;
    }

    public void setItemState(String itemState) {
        this.itemState = itemState;
    }

    public String getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(String maxValue) {
        this.maxValue = maxValue;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getItemAliaName() {
        return itemAliaName;
    }

    public void setItemAliaName(String itemAliaName) {
        this.itemAliaName = itemAliaName;
    }

    public String getModeType() {
        return modeType;
    }

    public void setModeType(String modeType) {
        this.modeType = modeType;
    }

    /**
     * Returns the list as stored, so it gives null when the data had no states.
     */
    public List<SmartHardEquipmentDetailModel.DeviceItemsBean.ItemStateListBean> getItemStateList() {
        return itemStateList;
    }

    public void setItemStateList(List<SmartHardEquipmentDetailModel.DeviceItemsBean.ItemStateListBean> itemStateList) {
        this.itemStateList = itemStateList;
    }

}
