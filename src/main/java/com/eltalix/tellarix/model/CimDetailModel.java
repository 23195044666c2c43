/*
 * Describes one device record with its location, model data, temperature bounds, child records of
 * the same type and a list of DeviceItemsBean status items. Status questions are answered by
 * finding an item by exact code, then matching its value to a state entry's numeric value and
 * comparing that entry's code with a label: isOnLine defaults to true and turns false only on a
 * match labelled 离线, while isStateOk and isSysOnOff default to false and turn true only on the
 * expected label.
 */
package com.eltalix.tellarix.model;

import com.eltalix.tellarix.model.smart.SmartHardEquipmentDetailModel;

import java.util.List;

import net.talretra.framework.rx.model.BaseModel;

public class CimDetailModel extends BaseModel {

    public String address;
    public long buildingId;
    public String buildingName;
    public String categoryCode;
    public String ccbName;
    /**
     * childDCims nests further CimDetailModel objects, so the data can form a tree of any depth;
     * no method here walks it.
     */
    public List<CimDetailModel> childDCims;
    public String cim;
    public String cimName;
    public long floorId;
    public String floorName;
    public List<SmartHardEquipmentDetailModel.DeviceItemsBean> items;
    public String manufacturer;
    /**
     * maxTemp and minTemp are stored as given; this class does not check that minTemp lies below
     * maxTemp.
     */
    public double maxTemp;
    public double minTemp;
    public String model;
    public long mxgraphId;
    public long spaceId;
    public String spaceName;
    public int status;

    public String getAddress() {
        return address;
    }

    public long getBuildingId() {
        return buildingId;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public String getCcbName() {
        return ccbName;
    }

    public List<CimDetailModel> getChildDCims() {
        return childDCims;
    }

    public String getCim() {
        return cim;
    }

    public String getCimName() {
        return cimName;
    }

    public long getFloorId() {
        return floorId;
    }

    public String getFloorName() {
        return floorName;
    }

    public List<SmartHardEquipmentDetailModel.DeviceItemsBean> getItems() {
        return items;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public double getMaxTemp() {
        return maxTemp;
    }

    public double getMinTemp() {
        return minTemp;
    }

    public String getModel() {
        return model;
    }

    public long getMxgraphId() {
        return mxgraphId;
    }

    public long getSpaceId() {
        return spaceId;
    }

    public String getSpaceName() {
        return spaceName;
    }

    public int getStatus() {
        return status;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBuildingId(long buildingId) {
        this.buildingId = buildingId;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public void setCcbName(String ccbName) {
        this.ccbName = ccbName;
    }

    public void setChildDCims(List<CimDetailModel> childDCims) {
        this.childDCims = childDCims;
    }

    public void setCim(String cim) {
        this.cim = cim;
    }

    public void setCimName(String cimName) {
        this.cimName = cimName;
    }

    public void setFloorId(long floorId) {
        this.floorId = floorId;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public void setItems(List<SmartHardEquipmentDetailModel.DeviceItemsBean> items) {
        this.items = items;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setMaxTemp(double maxTemp) {
        this.maxTemp = maxTemp;
    }

    public void setMinTemp(double minTemp) {
        this.minTemp = minTemp;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setMxgraphId(long mxgraphId) {
        this.mxgraphId = mxgraphId;
    }

    public void setSpaceId(long spaceId) {
        this.spaceId = spaceId;
    }

    public void setSpaceName(String spaceName) {
        this.spaceName = spaceName;
    }

    public void setStatus(int status) {
        this.status = status;
    }


    /**
     * Unlike CcbDeviceModel's lookup this uses exact equality on the item code. The first match in
     * list order is returned; with none, a new empty DeviceItemsBean comes back instead of null.
     * items must be non-null or the loop throws NullPointerException, and an item with a null code
     * throws on equals.
     */
    public SmartHardEquipmentDetailModel.DeviceItemsBean getDetailModelByitemCode(String itemCode) {
        SmartHardEquipmentDetailModel.DeviceItemsBean detailModelByitemCodes = new SmartHardEquipmentDetailModel.DeviceItemsBean();
        for (SmartHardEquipmentDetailModel.DeviceItemsBean items : getItems()) {
            if (items.getItemCode().equals(itemCode)) {
                detailModelByitemCodes = items;
                break;
            }
        }

        return detailModelByitemCodes;
    }

    public boolean isOnLine() {
        SmartHardEquipmentDetailModel.DeviceItemsBean detailModelByitemCode = getDetailModelByitemCode("STOnLine");
        if (detailModelByitemCode==null)return true;

        String itemValue = detailModelByitemCode.getValue();

        List<SmartHardEquipmentDetailModel.DeviceItemsBean.ItemStateListBean> itemStateList = detailModelByitemCode.getItemStateList();
        if (itemValue != null) {
            if (itemStateList != null && itemStateList.size() > 0) {
                for (SmartHardEquipmentDetailModel.DeviceItemsBean.ItemStateListBean data : itemStateList) {//根据状态码-value转换 --例如： 0-开  1-关
                    // Compares as strings, so no parse can throw, but the forms must match
                    // exactly: a value of "1" matches state value 1, while "01" matches nothing
                    // and the device stays online.
                    if (itemValue.equals(String.valueOf(data.getValue()))) {
                        if (data.getCode().equals("离线")) {
                            return false;
                        }
                        break;
                    }
                }
            }
        }


        // Reached when the value is null, the state list is empty, no state value matches, or the
        // matching state's code is anything other than 离线.
        return true;
    }

    public boolean isStateOk(String itemCode) {
        SmartHardEquipmentDetailModel.DeviceItemsBean detailModelByitemCode = getDetailModelByitemCode(itemCode);
        String itemValue = detailModelByitemCode.getValue();
        // The expected label is 运行 for SARun, 开启 for SYSOnOff and 正常 for every other code, so
        // isStateOk("SYSOnOff") gives the same answer as isSysOnOff.
        String okStr = itemCode.equals("SARun") ? "运行" : "正常";
        boolean b = itemCode.equals("SYSOnOff");
        if (b){
            okStr = "开启";
        }
        List<SmartHardEquipmentDetailModel.DeviceItemsBean.ItemStateListBean> itemStateList = detailModelByitemCode.getItemStateList();
        if (itemValue != null) {
            if (itemStateList != null && itemStateList.size() > 0) {
                for (SmartHardEquipmentDetailModel.DeviceItemsBean.ItemStateListBean data : itemStateList) {//根据状态码-value转换 --例如： 0-开  1-关
                    // Parses the item value as an int, so a non-numeric value throws
                    // NumberFormatException. Only the first state entry with an equal value is
                    // checked: for SARun, value "0" and entries (0, 运行) then (0, 正常), the first
                    // gives true and the second is never reached.
                    if (data.getValue() == (Integer.parseInt(itemValue))) {
                        if (data.getCode().equals(okStr)) {
                            return true;
                        }
                        break;
                    }
                }
            }
        }

        return false;
    }

    //获取开关状态
    public boolean isSysOnOff() {
        // Same steps as isStateOk with the code fixed to SYSOnOff and the label 开启; a missing
        // item, a null value or an empty state list gives false.
        SmartHardEquipmentDetailModel.DeviceItemsBean detailModelByitemCode = getDetailModelByitemCode("SYSOnOff");
        String itemValue = detailModelByitemCode.getValue();
        List<SmartHardEquipmentDetailModel.DeviceItemsBean.ItemStateListBean> itemStateList = detailModelByitemCode.getItemStateList();
        if (itemValue != null) {
            if (itemStateList != null && itemStateList.size() > 0) {
                for (SmartHardEquipmentDetailModel.DeviceItemsBean.ItemStateListBean data : itemStateList) {//根据状态码-value转换 --例如： 0-开  1-关
                    if (data.getValue() == (Integer.parseInt(itemValue))) {
                        if (data.getCode().equals("开启")) {
                            return true;
                        }
                        break;
                    }
                }
            }
        }

        return false;
    }


}
