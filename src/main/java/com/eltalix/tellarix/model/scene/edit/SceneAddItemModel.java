/*
 * Models one entry in the scene edit list as a list of EquipmentDetailModel objects, each carrying
 * a type code, a device name, a switch count and ItemsBean rules. For CUSTOMETYPE scenes,
 * getSceneEquipmentList rebuilds that list from deviceItems on every call. Each DeviceItemsBean
 * becomes one equipment entry, and each DeviceItemsSubBean becomes one rule. For other scene types
 * it returns a preset set of equipment entries, built once and then reused. getItemType on
 * DeviceItemsBean and getEquipmentType on EquipmentDetailModel translate between category codes
 * and the numeric types 4, 10, 11 and 12. Set sceneTypeEnum and deviceItems before reading the
 * equipment list.
 */
package com.eltalix.tellarix.model.scene.edit;

import com.eltalix.tellarix.enums.SceneTypeEnum;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import lib.base.core.util.Logger;
import lib.base.core.util.StringUtils;

import net.talretra.framework.rx.model.BaseModel;

/**
 * @Purpose 选择要执行的设备 对象
 */


public class SceneAddItemModel extends BaseSceneEditModel{

    /**
     * These Object fields accept any assigned value. None of them is read inside this class, which
     * works only with deviceItems, sceneEquipmentList and sceneTypeEnum.
     */
    public Object deviceId;
    public List<DeviceItemsBean> deviceItems;
    public Object deviceName;
    public Object id;
    public Object itemId;
    public Object itemName;
    public Object remark;
    /**
     * Serves as both cache and result of getSceneEquipmentList. For CUSTOMETYPE it is cleared and
     * refilled in place; for other types it is kept once it has entries.
     */
    public List<EquipmentDetailModel> sceneEquipmentList;
    /**
     * Defaults to CUSTOMETYPE, so a new instance derives its equipment list from deviceItems
     * unless the type is changed first.
     */
    public SceneTypeEnum sceneTypeEnum = SceneTypeEnum.CUSTOMETYPE;
    public Object tuyaCode;
    public Object type;
    public Object value;

    /**
     * Takes one of three paths. The first rebuilds from deviceItems for CUSTOMETYPE. The second
     * returns the cached non-empty list for any other type. The third builds the preset entries
     * for OFFICETYPE, MEETINGTYPE or EXHIBITIONHALLTYPE, or an empty list for any other type.
     */
    public List<EquipmentDetailModel> getSceneEquipmentList() {
        // getDeviceItems never returns null, so this test reduces to the scene type check; with no
        // device items the result is an empty list.
        if (sceneTypeEnum == SceneTypeEnum.CUSTOMETYPE && getDeviceItems() != null) {
            if (sceneEquipmentList == null) {
                sceneEquipmentList = new ArrayList<>();
            }else {
                // Clearing keeps the same list object. A list passed in through
                // setSceneEquipmentList, or one a caller still holds, is emptied and refilled
                // rather than replaced.
                sceneEquipmentList.clear();
            }
            for (DeviceItemsBean deviceItemsBean : getDeviceItems()) {
                // Each device item yields one entry. Its type comes from categoryCode (for example
                // "AC" gives 10), its count is the number of sub items whose code contains
                // "switch", and its name comes from cimName.
                EquipmentDetailModel equipmentModel = new EquipmentDetailModel();
                equipmentModel.setType(deviceItemsBean.getItemType());
                equipmentModel.setEquipmentNum(deviceItemsBean.getEquipmentNum());
                equipmentModel.setDeviceName(deviceItemsBean.getCimName());
                List<DeviceItemsBean.DeviceItemsSubBean> deviceItemSubList = deviceItemsBean.getItems();
                // The sub item list is serialized to JSON only for this debug log line, and this
                // runs on every rebuild.
                Logger.debug("changeSceneDeviceStatus == " + new Gson().toJson(deviceItemSubList));
                List<SceneAddRequestModel.TaskRule.ItemsBean> ruleList = new ArrayList<>();
                // Each sub item becomes one rule. getItems never returns null, so a device without
                // sub items gets an empty rule list.
                for (DeviceItemsBean.DeviceItemsSubBean deviceItemsSubBean : deviceItemSubList) {
                    SceneAddRequestModel.TaskRule.ItemsBean subBean = new SceneAddRequestModel.TaskRule.ItemsBean();
                    subBean.setItemCode(deviceItemsSubBean.getItemCode());
                    // When StringUtils.isEmpty is true for the sub item value, "0" is used in its place.
                    subBean.setValue(StringUtils.isEmpty(deviceItemsSubBean.getValue()) ? "0" : deviceItemsSubBean.getValue());
                    // code and itemCode receive the same sub item code. For example, a sub item
                    // with code "switch_1" and an empty value becomes a rule with itemCode and
                    // code both "switch_1" and value "0".
                    subBean.setCode(deviceItemsSubBean.getItemCode());
                    ruleList.add(subBean);
                }
                equipmentModel.setRuleList(ruleList);
                sceneEquipmentList.add(equipmentModel);
            }
            // The whole rebuilt list is serialized to JSON just for this debug log line.
            Logger.debug("changeSceneDeviceStatus == " + new Gson().toJson(sceneEquipmentList));
            return sceneEquipmentList;
        }
        // For non-custom types, a list that already has entries is returned untouched, so edits
        // made to preset entries survive later calls; only a null or empty list leads to a
        // rebuild.
        if (sceneEquipmentList != null && sceneEquipmentList.size() > 0) {
            return sceneEquipmentList;
        }
        // A new list is stored before the switch. For scene types with no case, the field is left
        // as an empty list, and the next call rebuilds it again.
        sceneEquipmentList = new ArrayList<>();
        EquipmentDetailModel equipmentDetailModel = null;
        switch (sceneTypeEnum) {
            // Office preset: two entries, types 4 and 10. Type 4 gets the rule STswitch = "1";
            // type 10 gets STswitch "1", MDctrl "1", ORDtemp "26" and MDWSpeed "1".
            case OFFICETYPE:
                equipmentDetailModel = new EquipmentDetailModel();
                equipmentDetailModel.setType(4);
                // setType must run first, because getEquipmentItemRule chooses its defaults by
                // type. That call fills ruleList and returns the same list, so setRuleList stores
                // it onto itself.
                equipmentDetailModel.setRuleList(equipmentDetailModel.getEquipmentItemRule());
                sceneEquipmentList.add(equipmentDetailModel);

                equipmentDetailModel = new EquipmentDetailModel();
                equipmentDetailModel.setType(10);
                equipmentDetailModel.setRuleList(equipmentDetailModel.getEquipmentItemRule());
                sceneEquipmentList.add(equipmentDetailModel);
                break;
            // Meeting and exhibition hall preset: four entries, types 4, 10, 11 and 12, with empty
            // rule lists. Defaults appear only when getEquipmentItemRule or getItemByType is later
            // called on an entry.
            case MEETINGTYPE:
            case EXHIBITIONHALLTYPE:
                equipmentDetailModel = new EquipmentDetailModel();
                equipmentDetailModel.setType(4);
                sceneEquipmentList.add(equipmentDetailModel);

                equipmentDetailModel = new EquipmentDetailModel();
                equipmentDetailModel.setType(10);
                sceneEquipmentList.add(equipmentDetailModel);

                equipmentDetailModel = new EquipmentDetailModel();
                equipmentDetailModel.setType(11);
                sceneEquipmentList.add(equipmentDetailModel);

                equipmentDetailModel = new EquipmentDetailModel();
                equipmentDetailModel.setType(12);
                sceneEquipmentList.add(equipmentDetailModel);
                break;
                default:break;
        }
        return sceneEquipmentList;
    }

    public Object getTuyaCode() {
        return tuyaCode;
    }

    public Object getType() {
        return type;
    }

    public Object getValue() {
        return value;
    }

    public void setTuyaCode(Object tuyaCode) {
        this.tuyaCode = tuyaCode;
    }

    public void setType(Object type) {
        this.type = type;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    public Object getDeviceId() {
        return deviceId;
    }

    /**
     * When the field is null, a fresh empty list is returned without being stored, so adding to it
     * leaves this model unchanged.
     */
    public List<DeviceItemsBean> getDeviceItems() {
        return deviceItems == null ? new ArrayList<>() : deviceItems;
    }

    public Object getDeviceName() {
        return deviceName;
    }

    public Object getId() {
        return id;
    }

    public Object getItemId() {
        return itemId;
    }

    public Object getItemName() {
        return itemName;
    }

    public Object getRemark() {
        return remark;
    }

    public void setDeviceId(Object deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceItems(List<DeviceItemsBean> deviceItems) {
        this.deviceItems = deviceItems;
    }

    public void setDeviceName(Object deviceName) {
        this.deviceName = deviceName;
    }

    public void setItemId(Object itemId) {
        this.itemId = itemId;
    }

    public void setItemName(Object itemName) {
        this.itemName = itemName;
    }

    public void setSceneEquipmentList(List<EquipmentDetailModel> sceneEquipmentList) {
        this.sceneEquipmentList = sceneEquipmentList;
    }

    public SceneTypeEnum getSceneTypeEnum() {
        return sceneTypeEnum;
    }

    public void setSceneTypeEnum(SceneTypeEnum sceneTypeEnum) {
        this.sceneTypeEnum = sceneTypeEnum;
    }

    /**
     * Reports item type 1 through MultiItemEntity, where the base class reports 0.
     */
    @Override
    public int getItemType() {
        return 1;
    }

    /**
     * One device with a category code and sub items; getSceneEquipmentList reads only
     * categoryCode, cimName and items from it.
     */
    public static class DeviceItemsBean extends BaseModel implements MultiItemEntity {

        public String categoryCode;

        public String cim;

        public String cimName;

        public String id;

        public String itemCode;

        public String itemId;

        public String itemName;

        public List<DeviceItemsSubBean> items;

        public String remark;

        public String tuyaCode;

        public String value;

        public String getCategoryCode() {
            return categoryCode;
        }

        public String getCim() {
            return cim;
        }

        public String getCimName() {
            return cimName;
        }

        /**
         * Counts sub items whose itemCode contains lowercase "switch"; the match is
         * case-sensitive. For example, codes "STswitch", "switch_2" and "MDctrl" give 2. A null
         * items field gives 0, and a sub item with a null itemCode throws NullPointerException.
         */
        public int getEquipmentNum() {
            if (items == null) {
                return 0;
            }
            int selectNum = 0;
            for (DeviceItemsBean.DeviceItemsSubBean itemsBean : items) {
                if (itemsBean.getItemCode().contains("switch")) {
                    selectNum++;
                }
            }
            return selectNum;
        }

        public String getId() {
            return id;
        }

        public String getItemCode() {
            return itemCode;
        }

        public String getItemId() {
            return itemId;
        }

        public String getItemName() {
            return itemName;
        }

        /**
         * Maps the category code to the numeric type: SWC gives 4, AC gives 10, PRO gives 11, CUR
         * gives 12. Any other code, including null, gives 4. getEquipmentType performs the reverse
         * mapping.
         */
        @Override
        public int getItemType() {
            if ("SWC".equals(categoryCode)) {
                return 4;
            }
            if ("AC".equals(categoryCode)) {
                return 10;
            }
            if ("PRO".equals(categoryCode)) {
                return 11;
            }
            if ("CUR".equals(categoryCode)) {
                return 12;
            }
            return 4;
        }

        /**
         * When the field is null, a fresh empty list is returned without being stored.
         */
        public List<DeviceItemsSubBean> getItems() {
            return items == null ? new ArrayList<>() : items;
        }

        public String getRemark() {
            return remark;
        }

        public String getTuyaCode() {
            return tuyaCode;
        }

        public String getValue() {
            return value;
        }

        public void setCategoryCode(String categoryCode) {
            this.categoryCode = categoryCode;
        }

        public void setCim(String cim) {
            this.cim = cim;
        }

        public void setCimName(String cimName) {
            this.cimName = cimName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setItemCode(String itemCode) {
            this.itemCode = itemCode;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public void setItems(List<DeviceItemsSubBean> items) {
            this.items = items;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setTuyaCode(String tuyaCode) {
            this.tuyaCode = tuyaCode;
        }

        public void setValue(String value) {
            this.value = value;
        }

        /**
         * One sub item of a device. getSceneEquipmentList reads its itemCode and value, and
         * getEquipmentNum reads its itemCode.
         */
        public static class DeviceItemsSubBean extends BaseModel {
            public String cim;

            public String cimeName;

            public String devId;

            public String deviceItems;

            public String id;

            public String itemCode;

            public String itemName;

            public String maxTemp;

            public String minTemp;

            public String remark;

            public String tuyaCode;

            public String type;

            public String value;


            public String getCim() {
                return cim;
            }

            public String getCimeName() {
                return cimeName;
            }

            public String getDevId() {
                return devId;
            }

            public String getDeviceItems() {
                return deviceItems;
            }

            public String getId() {
                return id;
            }

            public String getItemCode() {
                return itemCode;
            }

            public String getItemName() {
                return itemName;
            }

            public String getMaxTemp() {
                return maxTemp;
            }

            public String getMinTemp() {
                return minTemp;
            }

            public String getRemark() {
                return remark;
            }

            public String getTuyaCode() {
                return tuyaCode;
            }

            public String getType() {
                return type;
            }

            public String getValue() {
                return value;
            }

            public void setCim(String cim) {
                this.cim = cim;
            }

            public void setCimeName(String cimeName) {
                this.cimeName = cimeName;
            }

            public void setDevId(String devId) {
                this.devId = devId;
            }

            public void setDeviceItems(String deviceItems) {
                this.deviceItems = deviceItems;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setItemCode(String itemCode) {
                this.itemCode = itemCode;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public void setMaxTemp(String maxTemp) {
                this.maxTemp = maxTemp;
            }

            public void setMinTemp(String minTemp) {
                this.minTemp = minTemp;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setTuyaCode(String tuyaCode) {
                this.tuyaCode = tuyaCode;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setValue(String value) {
                this.value = value;
            }

        }

    }

    /**
     * One entry of the scene equipment list: a numeric type, a device name, a count, and the rule
     * list sent as ItemsBean objects.
     */
    public static class EquipmentDetailModel extends BaseModel implements MultiItemEntity {

        public String equipmentType;
        public String deviceName;
        /**
         * Starts at 1, but the custom path overwrites it with the switch count, which can be 0.
         */
        public int equipmentNum = 1;
        /**
         * Starts as an empty list, so the first call to getEquipmentItemRule on a new entry builds
         * defaults.
         */
        public List<SceneAddRequestModel.TaskRule.ItemsBean> ruleList = new ArrayList<>();
        /**
         * Stays -1 until setType is called. In that state getEquipmentType gives "SWC",
         * getItemType gives -1, and getEquipmentItemRule builds a single STswitch rule.
         */
        public int type = -1;

        public EquipmentDetailModel() {

        }

        public String getDeviceName() {
            return deviceName;
        }

        /**
         * Returns ruleList if it has entries. Otherwise it replaces ruleList with the default
         * rules for the current type, stores them and returns them. Defaults depend on type, so
         * set type first.
         */
        public List<SceneAddRequestModel.TaskRule.ItemsBean> getEquipmentItemRule() {
            if (ruleList != null && ruleList.size() > 0) {
                return ruleList;
            }
            ruleList = new ArrayList<>();
            SceneAddRequestModel.TaskRule.ItemsBean subRuleBean = new SceneAddRequestModel.TaskRule.ItemsBean();

            // Type 10 adds three rules here. The fourth, MDWSpeed, is created but gets its value
            // "1" and is added by the shared lines after the if.
            if (type == 10) {
                subRuleBean.setItemCode("STswitch");
                subRuleBean.setValue("1");
                ruleList.add(subRuleBean);

                subRuleBean = new SceneAddRequestModel.TaskRule.ItemsBean();
                subRuleBean.setItemCode("MDctrl");
                subRuleBean.setValue("1");
                ruleList.add(subRuleBean);

                subRuleBean = new SceneAddRequestModel.TaskRule.ItemsBean();
                subRuleBean.setItemCode("ORDtemp");
                subRuleBean.setValue("26");
                ruleList.add(subRuleBean);

                subRuleBean = new SceneAddRequestModel.TaskRule.ItemsBean();
                subRuleBean.setItemCode("MDWSpeed");
            } else {
                // Every other type, including -1, gets a single STswitch rule, whose value "1" is
                // set below.
                subRuleBean.setItemCode("STswitch");
            }
            subRuleBean.setValue("1");
            ruleList.add(subRuleBean);

            return ruleList;
        }

        public int getEquipmentNum() {
            return equipmentNum;
        }

        /**
         * Reverse of DeviceItemsBean.getItemType. For example, "PRO" maps to 11 and back to "PRO",
         * while an unknown code "XYZ" maps to 4 and comes back as "SWC".
         */
        public String getEquipmentType() {
            if (type == 4) {
                return "SWC";
            }
            if (type == 10) {
                return "AC";
            }
            if (type == 11) {
                return "PRO";
            }
            if (type == 12) {
                return "CUR";
            }
            return "SWC";
        }

        /**
         * Returns the first rule whose itemCode equals or contains the given text, or null. Rules
         * come from getEquipmentItemRule, so an empty list is filled with defaults as a side
         * effect. On type 10 defaults, "switch" finds STswitch and "temp" finds ORDtemp. A null
         * argument or a rule with a null itemCode throws.
         */
        public SceneAddRequestModel.TaskRule.ItemsBean getItemByType(String type){
            for (SceneAddRequestModel.TaskRule.ItemsBean item:this.getEquipmentItemRule()){
                if (item.getItemCode().equals(type)||item.getItemCode().contains(type)) {
                    return item;
                }
            }
            return null;
        }

        /**
         * Reports the numeric type, which is -1 until set.
         */
        @Override
        public int getItemType() {
            return type;
        }

        /**
         * Unlike getEquipmentItemRule, this never builds defaults. A null field gives a fresh list
         * that is not stored.
         */
        public List<SceneAddRequestModel.TaskRule.ItemsBean> getRuleList() {
            return ruleList == null ? new ArrayList<>() : ruleList;
        }

        public int getType() {
            return type;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public void setEquipmentNum(int equipmentNum) {
            this.equipmentNum = equipmentNum;
        }

        public void setRuleList(List<SceneAddRequestModel.TaskRule.ItemsBean> ruleList) {
            this.ruleList = ruleList;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

}
