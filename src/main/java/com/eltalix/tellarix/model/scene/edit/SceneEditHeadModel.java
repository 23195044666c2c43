/*
 * Models one scene on the edit screen: its header fields (id, name, type code, status, space) plus
 * the device list cims, and converts that list between three shapes. setRefreshDeviceItems
 * rebuilds cims from add-screen DeviceItemsBean entries. modifyCustomSceneOriginalData writes
 * edited ConfigBean.ItemsBean values back into the matching cims sub items, and getCustomConfig
 * turns the current cims into ConfigBean entries. All three work on the same cims list in place,
 * so a config built after an edit carries the new values. ConfigBean and DeviceDetailItemModel map
 * category codes SWC, AC, PRO and CUR to list view types 4, 10, 11 and 12, falling back to 4.
 */
package com.eltalix.tellarix.model.scene.edit;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import lib.base.core.util.Logger;

import net.talretra.framework.rx.model.BaseModel;

/**
 * Serves as the head row of the scene edit list, with view type 0, apart from SceneEditItemModel's
 * 1.
 */
public class SceneEditHeadModel extends BaseSceneEditModel {

    /**
     * Device list that the conversion methods read and rewrite. When it is null, getCims hands out
     * a fresh empty list that is not stored, so anything added to that returned list is lost.
     */
    public List<DeviceDetailItemModel> cims;
    /**
     * Kept as set; getCustomConfig never reads it and builds its result from cims instead.
     */
    public List<ConfigBean> config;
    public int id;
    public String name;
    public Object remark;
    public String source;
    /**
     * Boxed, so it can be null when no space was given, and callers that unbox it need to check
     * first.
     */
    public Long spaceId;
    public String status;
    public String type;
    public List<SceneAddItemModel.DeviceItemsBean> refreshDeviceItems;

    /**
     * getSpaceModelList creates and keeps this list on first read, unlike the other list getters.
     */
    public List<SceneEnergizeSpaceModel> spaceModelList;

    public List<DeviceDetailItemModel> getCims() {
        return cims == null ? new ArrayList<>() : cims;
    }

    public List<ConfigBean> getConfig() {
        return config == null ? new ArrayList<>() : config;
    }

    //这里直接改造循环转换成自定义场景返回时候接受的参数.
    public List<ConfigBean> getCustomConfig() {
        // Builds one ConfigBean per cims entry, in order. type takes the category code, deviceName
        // takes cimName, and equipmentNum takes the count of sub items whose code contains
        // "switch". Each sub item keeps only its item code and value. For example, a device with
        // items switch_1=true and countdown=0 yields a ConfigBean with equipmentNum 1 and two
        // items. A null or empty cims gives an empty list.
        List<ConfigBean> itemsBeanList = new ArrayList<>();
        Logger.debug("secondSubItemsBean == " + getCims());
        for (DeviceDetailItemModel baseSecondSubItemsBean : getCims()) {
            ConfigBean itemsBean = new ConfigBean();
            itemsBean.setType(baseSecondSubItemsBean.getCategoryCode());
            itemsBean.setEquipmentNum(baseSecondSubItemsBean.getEquipmentNum());
            itemsBean.setDeviceName(baseSecondSubItemsBean.getCimName());
            List<ConfigBean.ItemsBean> secondItemsBeanList = new ArrayList<>();
            for (DeviceDetailItemModel.DeviceSubItemsBean subItemsBean : baseSecondSubItemsBean.getItems()) {
                ConfigBean.ItemsBean itemsBean1 = new ConfigBean.ItemsBean();
                itemsBean1.setItemCode(subItemsBean.getItemCode());
                itemsBean1.setValue(subItemsBean.getValue());
                secondItemsBeanList.add(itemsBean1);
            }
            itemsBean.setItems(secondItemsBeanList);
            itemsBeanList.add(itemsBean);
        }

        // Serializing the whole result with Gson only feeds the debug log and leaves the returned
        // list unchanged.
        Logger.debug("intentEditStatus == " + new Gson().toJson(itemsBeanList));

        return itemsBeanList;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<SceneAddItemModel.DeviceItemsBean> getRefreshDeviceItems() {
        return refreshDeviceItems == null ? new ArrayList<>() : refreshDeviceItems;
    }

    public Object getRemark() {
        return remark;
    }

    public String getSource() {
        return source;
    }

    public Long getSpaceId() {
        return spaceId;
    }

    /**
     * Lazily creates and stores the list, so later callers and any additions share the same
     * instance.
     */
    public List<SceneEnergizeSpaceModel> getSpaceModelList() {
        if (spaceModelList == null) {
            spaceModelList = new ArrayList<>();
        }
        return spaceModelList;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    /**
     * Maps type codes "1" to "5" to fixed display labels; any other value, including null, gives
     * the literal text "type". Calling equals on the literal keeps a null type from throwing.
     */
    public String getTypeName() {
        if ("1".equals(type)) {
            return "办公室";
        } else if ("2".equals(type)) {
            return "会议室";
        } else if ("3".equals(type)) {
            return "展厅";
        } else if ("4".equals(type)) {
            return "自定义";
        } else if ("5".equals(type)) {
            return "AI";
        } else {
            return "type";
        }
    }

    /**
     * 修改收到的自定义场景数据
     */
    public void modifyCustomSceneOriginalData(int index, List<ConfigBean.ItemsBean> itemsBeanList) {
        // Throws IndexOutOfBoundsException when index is outside cims. With a null cims, the fresh
        // empty list from getCims makes every index fail.
        DeviceDetailItemModel baseSecondSubItemsBean = getCims().get(index);
        List<DeviceDetailItemModel.DeviceSubItemsBean> subItemsBeanList = baseSecondSubItemsBean.getItems();
        // Matches by item code and overwrites the value in place in the cims sub items, so a later
        // getCustomConfig sees the new values. Every sub item with an equal code is updated, and
        // new items with no matching code are ignored. A device whose items are null has nothing
        // to match. For example, new items [switch_1=false] against sub items [switch_1=true,
        // switch_2=true] set switch_1 to false and leave switch_2 at true.
        for (ConfigBean.ItemsBean newItemsBean : itemsBeanList) {
            for (DeviceDetailItemModel.DeviceSubItemsBean subItemsBean : subItemsBeanList) {
                if (subItemsBean.getItemCode().equals(newItemsBean.getItemCode())) {
                    subItemsBean.setValue(newItemsBean.getValue());
                }
            }
        }
    }

    public void setCims(List<DeviceDetailItemModel> cims) {
        this.cims = cims;
    }

    public void setConfig(List<ConfigBean> config) {
        this.config = config;
    }


    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRefreshDeviceItems(List<SceneAddItemModel.DeviceItemsBean> refreshDeviceItems) {
        // cims must already be non-null here, because clear is called on the field rather than
        // through getCims. Clearing in place also empties the list for anyone else holding it.
        cims.clear();

        // Each entry becomes one DeviceDetailItemModel; at device level only category code, cim
        // and cimName are copied.
        for (SceneAddItemModel.DeviceItemsBean sceneAddItemModel : refreshDeviceItems) {
            SceneEditHeadModel.DeviceDetailItemModel edit = new SceneEditHeadModel.DeviceDetailItemModel();
            edit.setCategoryCode(sceneAddItemModel.getCategoryCode());
            edit.setCim(sceneAddItemModel.getCim());
            edit.setCimName(sceneAddItemModel.getCimName());
            List<DeviceDetailItemModel.DeviceSubItemsBean> itemsBeanList = new ArrayList<>();

            // Each sub item keeps value, cim, item code, name, id and tuya code, and the
            // add-screen type becomes its category code. Min, max and item name stay unset on the
            // new sub items.
            for (SceneAddItemModel.DeviceItemsBean.DeviceItemsSubBean sceneAddItem : sceneAddItemModel.getItems()) {
                DeviceDetailItemModel.DeviceSubItemsBean bean = new DeviceDetailItemModel.DeviceSubItemsBean();
                bean.setValue(sceneAddItem.getValue());
                bean.setCim(sceneAddItem.getCim());
                bean.setItemCode(sceneAddItem.getItemCode());
                bean.setDeviceName(sceneAddItem.getCimeName());
                bean.setId(sceneAddItem.getId());
                bean.setTuyaCode(sceneAddItem.getTuyaCode());
                bean.setCategoryCode(sceneAddItem.getType());
                Logger.debug("itemsBeanList = " + new Gson().toJson(bean));
                itemsBeanList.add(bean);
            }

            edit.setItems(itemsBeanList);
            cims.add(edit);
        }

        // Logs the rebuilt list. The refreshDeviceItems field itself is not assigned here, so
        // getRefreshDeviceItems keeps returning what it held before.
        Logger.debug("itemsBeanList = " + new Gson().toJson(cims));

    }

    public void setRefreshDeviceList(List<SceneAddItemModel.DeviceItemsBean> refreshDeviceItemList) {
        cims.clear();
        List<DeviceDetailItemModel.DeviceSubItemsBean> itemsBeanList = new ArrayList<>();

    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSpaceId(Long spaceId) {
        this.spaceId = spaceId;
    }

    public void setSpaceModelList(List<SceneEnergizeSpaceModel> spaceModelList) {
        this.spaceModelList = spaceModelList;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    /**
     * Plain string bean for one device action: delay, device id, item id and value.
     */
    public static class TaskModel extends BaseModel {
        public String delay;
        public String deviceId;
        public String id;
        public String itemId;
        public String value;

        public String getDelay() {
            return delay;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getId() {
            return id;
        }

        public String getItemId() {
            return itemId;
        }

        public String getValue() {
            return value;
        }

        public void setDelay(String delay) {
            this.delay = delay;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Pairs a name with an integer type; the one-argument constructor leaves type at 0.
     */
    public static class EditSpaceModel extends BaseModel {
        public String name;
        public int type;

        public EditSpaceModel(String name) {
            this.name = name;
        }

        public EditSpaceModel(String name, int type) {
            this.name = name;
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * One device in cims. Its category code decides the list view type, and its items hold the
     * per-function values edited in the scene.
     */
    public static class DeviceDetailItemModel extends BaseModel implements MultiItemEntity {

        public String categoryCode;
        public String cim;
        public String cimName;
        public Object id;
        public String itemId;
        public String itemName;
        public String remark;
        public String tuyaCode;
        public String value;
        public List<DeviceSubItemsBean> items;

        public String getCategoryCode() {
            return categoryCode;
        }

        public String getCim() {
            return cim;
        }

        public String getCimName() {
            return cimName;
        }

        public int getEquipmentNum() {
            // Counts sub items whose code contains "switch", and skips null or empty codes. For
            // example, "switch_1", "switch_led" and "countdown" give 2. A null items list counts as
            // empty, the same as getItems().
            int equipmentNum = 0;
            for (DeviceSubItemsBean subItemsBean : getItems()) {
                if (TextUtils.isEmpty(subItemsBean.getItemCode())) {
                    continue;
                }
                if (subItemsBean.getItemCode().contains("switch")) {
                    equipmentNum++;
                }
            }
            return equipmentNum;
        }

        public Object getId() {
            return id;
        }

        public String getItemId() {
            return itemId;
        }

        public Object getItemName() {
            return itemName;
        }

        @Override
        public int getItemType() {
            if ("SWC".equals(categoryCode)) {
                return 4;
            } else if ("AC".equals(categoryCode)) {
                return 10;
            } else if ("PRO".equals(categoryCode)) {
                return 11;
            } else if ("CUR".equals(categoryCode)) {
                return 12;
            } else {
                return 4;
            }
        }

        /**
         * Returns a fresh empty list without storing it when items is null, so loops over it never
         * fail on null but additions to that list are dropped.
         */
        public List<DeviceSubItemsBean> getItems() {
            return items == null ? new ArrayList<>() : items;
        }

        public Object getRemark() {
            return remark;
        }

        public String getTuyaCode() {
            return tuyaCode;
        }

        public Object getValue() {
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

        public void setId(Object id) {
            this.id = id;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public void setItems(List<DeviceSubItemsBean> items) {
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
         * One controllable function of a device, matched by itemCode in
         * modifyCustomSceneOriginalData; min and max are kept as text.
         */
        public static class DeviceSubItemsBean extends BaseModel {

            public String categoryCode;
            public String cim;
            public String deviceName;
            public String id;
            public String itemCode;
            public String itemName;
            public String max;
            public String min;
            public String remark;
            public String tuyaCode;
            public String value;

            public Object getCategoryCode() {
                return categoryCode;
            }

            public String getCim() {
                return cim;
            }

            public String getDeviceName() {
                return deviceName;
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

            public String getMax() {
                return max;
            }

            public String getMin() {
                return min;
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

            public void setDeviceName(String deviceName) {
                this.deviceName = deviceName;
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

            public void setMax(String max) {
                this.max = max;
            }

            public void setMin(String min) {
                this.min = min;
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
        }
    }

    /**
     * One device in the shape getCustomConfig produces: type holds the category code, and items
     * hold only code and value pairs.
     */
    public static class ConfigBean extends BaseModel implements MultiItemEntity {

        public String deviceName;
        public List<ItemsBean> items;
        public String type;
        /**
         * Starts at 1, and getCustomConfig overwrites it with the switch count, which can be 0.
         */
        public int equipmentNum = 1;

        public String getDeviceName() {
            return deviceName;
        }


        public int getEquipmentNum() {
            return equipmentNum;
        }

        public ItemsBean getItemByType(String type) {
            // Walks the items field directly rather than getItems, so items must be set first.
            // Returns the first item whose code contains the given text, an exact match included,
            // or null if none does. For example, type "switch" with items [countdown, switch_1,
            // switch_2] returns switch_1.
            for (ItemsBean itemsBean : items) {
                if (itemsBean.getItemCode().equals(type) || itemsBean.getItemCode().contains(type)) {
                    return itemsBean;
                }
            }
            return null;
        }

        @Override
        public int getItemType() {
            if ("SWC".equals(type)) {
                return 4;
            } else if ("AC".equals(type)) {
                return 10;
            } else if ("PRO".equals(type)) {
                return 11;
            } else if ("CUR".equals(type)) {
                return 12;
            } else {
                return 4;
            }
        }

        public List<ItemsBean> getItems() {
            return items == null ? new ArrayList<>() : items;
        }

        public String getType() {
            return type;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public void setEquipmentNum(int equipmentNum) {
            this.equipmentNum = equipmentNum;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Code and value pair for one device function; getCustomConfig leaves name unset.
         */
        public static class ItemsBean extends BaseModel {

            public String itemCode;
            public String name;
            public String value;

            public String getItemCode() {
                return itemCode;
            }

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }

            public void setItemCode(String itemCode) {
                this.itemCode = itemCode;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
