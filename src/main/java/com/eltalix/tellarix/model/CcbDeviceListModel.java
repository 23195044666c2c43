/*
 * Models a group entry holding two device lists, plus the devices themselves, for a multi-type
 * RecyclerView adapter: the group reports item type 0 and span size 2, each CcbDeviceModel item
 * type 1 and span size 1. Device status comes from the device's PointModel items: an item is found
 * by code, its raw value is parsed as an int and matched to a state entry, and that entry's code
 * is compared with an expected label.
 */
package com.eltalix.tellarix.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.eltalix.tellarix.model.smart.SmartHardEquipmentDetailModel;

import app.dialog.timepicker.SpanSizeProvider;

import java.util.List;

import net.talretra.framework.rx.model.BaseModel;

public class CcbDeviceListModel extends BaseModel implements MultiItemEntity, SpanSizeProvider {

    public CcbDeviceListModel(String ccbName, String id) {
        this.ccbName = ccbName;
        this.id = id;
    }

    public String id;
    public String ccbName;
    public List<CcbDeviceModel> ahuList;
    public List<CcbDeviceModel> pauList;

    public List<CcbDeviceModel> getAhuList() {
        return ahuList;
    }

    public String getCcbName() {
        return ccbName;
    }

    public String getId() {
        return id;
    }

    public List<CcbDeviceModel> getPauList() {
        return pauList;
    }

    public void setAhuList(List<CcbDeviceModel> ahuList) {
        this.ahuList = ahuList;
    }

    public void setCcbName(String ccbName) {
        this.ccbName = ccbName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPauList(List<CcbDeviceModel> pauList) {
        this.pauList = pauList;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getSpanSize() {
        // Reports 2 against the device's 1, so a group row counts as two device rows for any
        // consumer of SpanSizeProvider.
        return 2;
    }


    public static class CcbDeviceModel extends BaseModel implements MultiItemEntity, SpanSizeProvider {

        public String getAgentCode() {
            return agentCode;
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

        public int getCimOnOff() {
            return cimOnOff;
        }

        public String getId() {
            return id;
        }

        public List<PointModel> getItems() {
            return items;
        }

        public String getModelCode() {
            return modelCode;
        }

        public void setAgentCode(String agentCode) {
            this.agentCode = agentCode;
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

        public void setCimOnOff(int cimOnOff) {
            this.cimOnOff = cimOnOff;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setItems(List<PointModel> items) {
            this.items = items;
        }

        public void setModelCode(String modelCode) {
            this.modelCode = modelCode;
        }

        public CcbDeviceModel(String ccbName, String id) {
            this.ccbName = ccbName;
            this.id = id;
        }

        /**
         * Matches by substring, not equality: the first item in list order whose code contains
         * itemCode wins, so a short code can select a longer one. With no match a new empty
         * PointModel is returned instead of null. items must be set, or the loop throws
         * NullPointerException.
         */
        public PointModel getDetailModelByItemId(String itemCode) {
            PointModel detailModelByitemCodes = new PointModel();
            for (PointModel items : getItems()) {
                if (items.getItemCode().contains(itemCode)) {
                    detailModelByitemCodes = items;
                    break;
                }
            }

            return detailModelByitemCodes;
        }

        //状态是否正常
        public boolean isStateOk(String itemCode) {
            // Only the first state entry whose value equals the parsed item value is checked; if
            // its code is not the expected label the loop breaks and the result is false. For
            // example, value "1" with an entry of value 1 and code 正常 gives true for any code
            // except SARun, which expects 运行. A non-integer value makes parseInt throw
            // NumberFormatException.
            PointModel detailModelByitemCode = getDetailModelByItemId(itemCode);
            String itemValue = detailModelByitemCode.getValue();
            String okStr = itemCode.equals("SARun") ? "运行" : "正常";
            List<SmartHardEquipmentDetailModel.DeviceItemsBean.ItemStateListBean> itemStateList = detailModelByitemCode.getItemStateList();
            if (itemValue != null) {
                if (itemStateList != null && itemStateList.size() > 0) {
                    for (SmartHardEquipmentDetailModel.DeviceItemsBean.ItemStateListBean data : itemStateList) {//根据状态码-value转换 --例如： 0-开  1-关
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
            // Same lookup as isStateOk but for the fixed code SYSOnOff, true only when the
            // matching state entry's code is 开启; a null value or an empty state list gives false.
            PointModel detailModelByitemCode = getDetailModelByItemId("SYSOnOff");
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

        public String id;
        public String ccbName;
        public String agentCode;
        public String modelCode;
        public String cim;
        public String cimName;
        public int cimOnOff;
        public List<PointModel> items;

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
