/*
 * Holds one smart device's details: location and identity fields plus a list of data points
 * (DeviceItemsBean). Each point carries a raw string value and a table of named states with
 * integer values. Most logic finds a point by item code through getDetailModelByitemCode or
 * getDetailModelByFunction, then matches its raw value against the state table to decide online,
 * normal, empty, or the value of the opposite state. A lookup miss returns a fresh empty
 * DeviceItemsBean rather than null, and its null value sends each state check to its default
 * result. getDeviceItemsBySwitch writes this device's cim into the shared item beans in place.
 */
package com.eltalix.tellarix.model.smart;

import android.text.TextUtils;

import app.dialog.timepicker.ListUtils;
import app.dialog.timepicker.UnitValueHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import lib.base.core.util.Logger;
import lib.base.core.util.StringUtils;

import net.talretra.framework.rx.model.BaseModel;

public class SmartHardEquipmentDetailModel extends BaseModel {

    public String address;
    public int buildingId;
    public String buildingName;
    public Object category;
    public String categoryCode;
    public String ccbName;
    public String cim;
    public String cimName;
    public String deviceCode;
    public int floorId;
    public String floorName;
    public int id;
    public String manufacturer;
    public int maxTemp;
    public int minTemp;
    public String model;
    public int mxgraphId;
    public int spaceId;
    public String spaceName;
    public int status;

    public boolean isError;

    public void setError(boolean error) {
        isError = error;
    }

    public boolean isError() {
        return isError;
    }

    public String getAddress() {
        return address;
    }

    public int getBuildingId() {
        return buildingId;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public Object getCategory() {
        return category;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public String getCcbName() {
        return ccbName;
    }

    public String getCim() {
        return cim;
    }

    public String getCimName() {
        return cimName;
    }

    /**
     * Returns the first item, in list order, whose item code contains code as a substring,
     * skipping an item whose code is exactly "PY-SP". For example, code "STswitch" returns
     * "STswitch1" if it is listed before "STswitch2". With no match or no items it returns a new
     * empty DeviceItemsBean, not null. Because getItemCode turns a null code into "", an empty
     * code argument matches the first item whose code is not "PY-SP".
     */
    public DeviceItemsBean getDetailModelByFunction(String code) {
        DeviceItemsBean deviceDetailModel = new DeviceItemsBean();

        for (DeviceItemsBean item : getItems()) {
            if (item.getItemCode().contains(code) && !item.getItemCode().equals("PY-SP")) {
                deviceDetailModel = item;
                break;
            }
        }
        return deviceDetailModel;
    }

    /**
     * Exact-match counterpart of getDetailModelByFunction: the first item whose code equals
     * itemCode, else a new empty bean. The checks below rely on that empty bean having a null raw
     * value, which leads to their default results.
     */
    public DeviceItemsBean getDetailModelByitemCode(String itemCode) {
        DeviceItemsBean deviceDetailModel = new DeviceItemsBean();

        for (DeviceItemsBean item : getItems()) {
            if (item.getItemCode().equals(itemCode)) {
                deviceDetailModel = item;
                break;
            }
        }
        return deviceDetailModel;
    }

    /**
     * The device counts as online unless the "STOnLine" point's raw value equals the integer value
     * of a state whose code is "离线". Only the first state with that value is checked. Example:
     * value "0" with states ("在线",1) and ("离线",0) gives false. Value "1", a missing point, a null
     * value or an empty state list all give true.
     */
    public boolean isOnLine() {
        boolean isOnline = true;

        DeviceItemsBean detailModelByitemCode = getDetailModelByitemCode("STOnLine");

        if (detailModelByitemCode == null){
            return true;
        }

        String realValue = detailModelByitemCode.getRealValue();

        List<DeviceItemsBean.ItemStateListBean> itemStateList = detailModelByitemCode.getItemStateList();
        if (realValue != null && itemStateList != null && itemStateList.size() > 0) {

            for (DeviceItemsBean.ItemStateListBean itemStateListBean : itemStateList) {
                // The raw value is compared with String.valueOf of the int, so "0.0" does not
                // match state 0. decimalPlace is not applied here as it is in getValueStateBean.
                if (realValue.equals(String.valueOf(itemStateListBean.getValue()))) {
                    if (itemStateListBean.getCode().equals("离线")) {
                        isOnline = false;
                    }
                    break;
                }
            }
        }
        return isOnline;
    }

    /**
     * Reports whether the point's current state is the one counted as normal for its kind of code.
     * A missing point, a null value, no states, or a value that matches no state all give false.
     */
    public boolean isStateOk(String itecode) {
        boolean isStateOk = false;

        DeviceItemsBean detailModelByitemCode = getDetailModelByitemCode(itecode);

        if (detailModelByitemCode == null){
            return false;
        }

        String realValue = detailModelByitemCode.getRealValue();

        // The expected code defaults to "正常" and is overridden by the checks below. These checks
        // are not exclusive, so the last one that matches wins; a code containing both "STswitch"
        // and "STlwir" expects "有人". "SARun" and "SYSOnOff" need exact equality, while the other
        // two need only the substring.
        String stateZC = "正常";

        if (itecode.equals("SARun"))
            stateZC = "运行";
        if (itecode.equals("SYSOnOff"))
            stateZC = "开启";
        if (itecode.contains("STswitch"))
            stateZC = "开";
        if (itecode.contains("STlwir"))
            stateZC = "有人";


        List<DeviceItemsBean.ItemStateListBean> itemStateList = detailModelByitemCode.getItemStateList();
        if (realValue != null && itemStateList != null && itemStateList.size() > 0) {
            for (DeviceItemsBean.ItemStateListBean itemStateListBean : itemStateList) {
                // This uses the same exact string comparison as isOnLine. The first state whose
                // integer value prints as the raw value decides, and the break stops there even
                // when that state's code is not the expected one.
                if (realValue.equals(String.valueOf(itemStateListBean.getValue()))) {
                    if (itemStateListBean.getCode().equals(stateZC)) {
                        isStateOk = true;
                    }
                    break;
                }
            }
        }
        return isStateOk;
    }

    /**
     * Appends straight to the items field, so a list must already have been set through setItems
     * or deserialisation. getItems is not used here.
     */
    public void addItems(DeviceItemsBean deviceDetailModel) {
        items.add(deviceDetailModel);
    }

    /**
     * Collects the points whose code contains "STswitch" and stamps each with this device's cim,
     * changing the shared bean rather than a copy. It then sorts them by item code in plain String
     * order, so "STswitch10" comes before "STswitch2". It reads the raw field and returns an empty
     * list when that field is null.
     */
    public List<DeviceItemsBean> getDeviceItemsBySwitch() {
        List<DeviceItemsBean> deviceItemsBeans = new ArrayList<>();

        if (items == null)
            return deviceItemsBeans;
        for (DeviceItemsBean deviceItemsBean : items) {
            if (deviceItemsBean.getItemCode().contains("STswitch")) {
                deviceItemsBean.setCim(cim);
                deviceItemsBeans.add(deviceItemsBean);
            }
        }

        Collections.sort(deviceItemsBeans, new Comparator<DeviceItemsBean>() {
            @Override
            public int compare(DeviceItemsBean o1, DeviceItemsBean o2) {
                return o1.getItemCode().compareTo(o2.getItemCode());
            }
        });

        return deviceItemsBeans;
    }

    public int getFloorId() {
        return floorId;
    }

    /**
     * A null or empty floor name becomes "", and getSpaceName does the same for the space name.
     */
    public String getFloorName() {
        return TextUtils.isEmpty(floorName) ? "" : floorName;
    }

    public int getId() {
        return id;
    }

    /**
     * Builds one display string per item, in item order. A selected item contributes its name.
     * Otherwise the unit name looked up for the item's cimUnit decides the text. When that unit
     * name is "-", the text is the code of the first state whose value equals getValue(), or the
     * value itself if no state matches; otherwise the text is the value followed by the unit name.
     * Example: value "1", states ("开",1) and ("关",0), unit name "-" gives "开". Value "26" with
     * unit name U gives "26U".
     */
    public List<String> getItemDescribe() {
        List<String> coldItemEleDescribe = new ArrayList();
        for (final DeviceItemsBean item : getItems()) {
            if (item.isSelected()) {
                coldItemEleDescribe.add(item.getItemName());
            } else {

                List<DeviceItemsBean.ItemStateListBean> filter = ListUtils.filterItems(item.getItemStateList(), new ListUtils.Matcher2<DeviceItemsBean.ItemStateListBean>() {
                    @Override
                    public boolean filter(DeviceItemsBean.ItemStateListBean itemStateListBean) {
                        // getValue() yields "0" for a null or empty value, so an unset item
                        // matches a state whose value is 0.
                        return StringUtils.isEqual(itemStateListBean.getValue() + "", item.getValue());
                    }
                });
                boolean equals = StringUtils.isEqual("-", UnitValueHelper.getUnitNameByCode(item.getCimUnit()));

                coldItemEleDescribe.add(equals ? (filter.isEmpty() ? item.getValue() : filter.get(0).getCode()) : item.getValue() + UnitValueHelper.getUnitNameByCode(item.getCimUnit()));
            }
        }
        return coldItemEleDescribe;
    }


    /**
     * May be null until set. getItems reads it through ListUtils.orEmpty, while addItems and
     * getDeviceItemsBySwitch use the field directly.
     */
    public List<DeviceItemsBean> items;

    public List<DeviceItemsBean> getItems() {
        return ListUtils.orEmpty(items);
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public int getMaxTemp() {
        return maxTemp;
    }

    public int getMinTemp() {
        return minTemp;
    }

    public String getModel() {
        return model;
    }

    public int getMxgraphId() {
        return mxgraphId;
    }

    public int getSpaceId() {
        return spaceId;
    }

    public String getSpaceName() {
        return TextUtils.isEmpty(spaceName) ? "" : spaceName;
    }

    public int getStatus() {
        return status;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBuildingId(int buildingId) {
        this.buildingId = buildingId;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public void setCategory(Object category) {
        this.category = category;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }


    public void setCcbName(String ccbName) {
        this.ccbName = ccbName;
    }

    public void setCim(String cim) {
        this.cim = cim;
    }

    public void setCimName(String cimName) {
        this.cimName = cimName;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setFloorId(int floorId) {
        this.floorId = floorId;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setItems(List<DeviceItemsBean> items) {
        this.items = items;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setMaxTemp(int maxTemp) {
        this.maxTemp = maxTemp;
    }

    public void setMinTemp(int minTemp) {
        this.minTemp = minTemp;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setMxgraphId(int mxgraphId) {
        this.mxgraphId = mxgraphId;
    }

    public void setSpaceId(int spaceId) {
        this.spaceId = spaceId;
    }

    public void setSpaceName(String spaceName) {
        this.spaceName = spaceName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * A point counts as empty (true) when it is missing, its raw value is empty, it has no states,
     * or its value resolves through getValueStateBean to a state with an empty code. A value that
     * matches no state lands in that last case, because getValueStateBean then returns a state
     * with code "". Only a value matching a state with a non-empty code gives false.
     */
    public boolean isEmptyPoint(String itecode) {
        DeviceItemsBean detailModelByitemCode = getDetailModelByitemCode(itecode);

        if (detailModelByitemCode == null)
            return true;

        if (TextUtils.isEmpty(detailModelByitemCode.getRealValue()))
            return true;

        if (detailModelByitemCode.getItemStateList() == null || detailModelByitemCode.getItemStateList().size() == 0)
            return true;

        if (TextUtils.isEmpty(detailModelByitemCode.getValueStateBean().getCode()))
            return true;

        return false;
    }


    /**
     * One data point of the device: a raw value as a string, a unit, a decimal place count and a
     * table mapping state codes to integer values. The value getters treat missing data
     * differently. getRealValue returns the raw field, possibly null. getValue and getSwitchValue
     * return "0" for null or empty. getItemValue passes the value through nullToEmpty.
     */
    public static class DeviceItemsBean extends BaseModel {
        public String time;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String agentCode;
        public String agentProtocol;
        public String cim;
        public String deviceName;
        public String cimAlias;
        public String cimDescription;
        public String cimName;
        public String cimUnit;
        public String code;
        /**
         * getValueStateBean reads this as the BigDecimal scale used to print state values. Blank
         * or non-integer text falls back to scale 0.
         */
        public String decimalPlace;
        public int devId;
        public String itemCode;
        public String itemName;
        public String modelCode;
        public String modelType;
        public int rate;
        public String uniqueIndex;
        public String value;
        public String deviceId;
        public String deviceItemId;
        public String tuyaCode;

        public String getTuyaCode() {
            return tuyaCode;
        }

        public void setTuyaCode(String tuyaCode) {
            this.tuyaCode = tuyaCode;
        }

        public String valueMin;

        public String getValueMin() {
            return valueMin;
        }

        public void setValueMin(String valueMin) {
            this.valueMin = valueMin;
        }

        public String getValueMax() {
            return valueMax;
        }

        public void setValueMax(String valueMax) {
            this.valueMax = valueMax;
        }

        public String valueMax;

        public List<ItemStateListBean> itemStateList;

        /**
         * When true, getItemDescribe shows the item name instead of its value.
         */
        public boolean selected = false;

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getModelCode() {
            return modelCode;
        }

        public void setModelCode(String modelCode) {
            this.modelCode = modelCode;
        }

        public String getModelType() {
            return modelType;
        }

        public void setModelType(String modelType) {
            this.modelType = modelType;
        }

        /**
         * One named state of a point: the display code, and the integer value that the raw value
         * is matched against.
         */
        public static class ItemStateListBean extends BaseModel {

            public String code;
            public int value;

            public ItemStateListBean(String code, int value) {
                this.code = code;
                this.value = value;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public int getValue() {
                return value;
            }

            public void setValue(int value) {
                this.value = value;
            }
        }

        public boolean switchState;

        public boolean isSwitchState() {
            return switchState;
        }

        public void setSwitchState(boolean switchState) {
            this.switchState = switchState;
        }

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

        /**
         * A unit of "-" is reported as "". Any other value, null included, is returned as stored.
         */
        public String getCimUnit() {
            return "-".equals(cimUnit) ? "" : cimUnit;
        }

        public String getCode() {
            return StringUtils.nullToEmpty(code);
        }

        public String getDecimalPlace() {
            return decimalPlace;
        }

        public int getDevId() {
            return devId;
        }

        public String getItemCode() {
            return StringUtils.nullToEmpty(itemCode);
        }

        public String getItemName() {
            return itemName;
        }

        public List<ItemStateListBean> getItemStateList() {
            return itemStateList;
        }

        /**
         * Logs the raw value on every call, as getValue does, and returns it without the "0"
         * default.
         */
        public String getItemValue() {
            Logger.log("getValue =====" + value);
            return StringUtils.nullToEmpty(value);
        }

        public int getRate() {
            return rate;
        }

        public String getUniqueIndex() {
            return uniqueIndex;
        }

        /**
         * Logs on every call and turns null or empty into "0", so a caller cannot tell an unset
         * value from a real 0.
         */
        public String getValue() {
            Logger.log("getValue =====" + value);
            return TextUtils.isEmpty(value) ? "0" : value;
        }

        /*
         * 获取值匹配状态的值
         * */
        public String getMatchedValue(String value) {

            // Reverse lookup from a state code to its integer value as text: the first state whose
            // non-empty code equals value wins. For example, "开" with state ("开",1) gives "1". No
            // state list or no match gives "".
            if (getItemStateList() != null) {
                for (ItemStateListBean itemStateListBean : getItemStateList()) {

                    if (!TextUtils.isEmpty(itemStateListBean.getCode()) && itemStateListBean.getCode().equals(value))
                        return String.valueOf(itemStateListBean.getValue());

                }
            }

            return "";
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

        public void setItemCode(String itemCode) {
            this.itemCode = itemCode;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public void setItemStateList(List<ItemStateListBean> itemStateList) {
            this.itemStateList = itemStateList;
        }

        public void setRate(int rate) {
            this.rate = rate;
        }

        public void setUniqueIndex(String uniqueIndex) {
            this.uniqueIndex = uniqueIndex;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public String getDeviceItemId() {
            return deviceItemId;
        }

        public void setDeviceItemId(String deviceItemId) {
            this.deviceItemId = deviceItemId;
        }


        /*
         * 获取最真实值
         * */
        public String getRealValue() {
            // Unlike getValue, this applies no default, so null stays null. The state checks in
            // the outer class test for that null.
            return value;
        }

        /**
         * Same "0" default as getValue, but without logging.
         */
        public String getSwitchValue() {
            return TextUtils.isEmpty(value) ? "0" : value;
        }

        /*
         * 根据开关状态获取值
         * */
        public String getSwitchValueByCode(boolean check) {
            // Only switch points (code containing "STswitch") and the exact "STOnLine" point are
            // handled. check picks "开" or "关" for a switch, and "在线" or "离线" for STOnLine. The
            // result is the integer value of the first state with that code, as text; states
            // ("开",1) and ("关",0) with check false give "0". Any other point, a missing state list
            // or no matching code gives "". The local value shadows the field and stays "", so the
            // raw value never enters the result.
            String value = "";
            String onOff = "";
            //开关
            if (getItemCode().contains("STswitch")) {
                onOff = check ? "开" : "关";
            }
            if (getItemCode().equals("STOnLine")) {
                onOff = check ? "在线" : "离线";
            }
            if (TextUtils.isEmpty(onOff)) {
                return value;
            }
            if (getItemStateList() != null) {
                for (ItemStateListBean itemStateListBean : getItemStateList()) {

                    if (onOff.equals(itemStateListBean.getCode()))
                        return value + itemStateListBean.getValue();
                }
            }

            return value;
        }

        /**
         * For a two-state point, returns the value of the state other than the current one. The
         * current state's index i picks entry 1 - i, so index 0 picks 1 and index 1 picks 0.
         * Example: states ("开",1) and ("关",0) with raw value "1" give "0". A list of any other
         * size, or a current state not found in the list, gives "".
         */
        public String getOppositeValue() {
            if (getValueStateBean() != null && getItemStateList() != null && getItemStateList().size() == 2) {
                int index = getItemStateList().indexOf(getValueStateBean());
                // the current value matches neither state
                if (index < 0) {
                    return "";
                }
                return "" + getItemStateList().get(1 - index).value;
            }
            return "";
        }


        /**
         * Finds the state whose integer value, printed with decimalPlace digits, equals the raw
         * value exactly. Example: decimalPlace "1" prints state 1 as "1.0", so raw "1.0" matches
         * and "1" does not; with scale 0 only "1" matches. It never returns null. With no list, an
         * empty value or no match, it returns a new state with code "" and value 0.
         */
        public ItemStateListBean getValueStateBean() {
            List<ItemStateListBean> itemStateList = getItemStateList();

            String value = getRealValue();

            int typeFloat = 0;
            if (!TextUtils.isEmpty(getDecimalPlace())) {
                try {
                    typeFloat = Integer.parseInt(getDecimalPlace());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (itemStateList == null || TextUtils.isEmpty(value))
                return new ItemStateListBean("", 0);

            for (ItemStateListBean itemStateListBean : itemStateList) {
                // A BigDecimal built from an int has scale 0, so a positive scale only appends
                // zeros and needs no rounding.
                String planString = new BigDecimal(itemStateListBean.getValue()).setScale(typeFloat).toPlainString();

                if (planString.equals(value)) {
                    return itemStateListBean;
                }
            }

            return new ItemStateListBean("", 0);
        }
    }
}
