/*
 * Models one scene from a scene list response: id, name, type, status, a source that starts at 1,
 * devices keyed by cim, and per-device config lists. The four int constants are the values that
 * the MultiItemEntity entries here, and SceneSummaryModel.ConfigBean, return from getItemType, so
 * a multi-type adapter can tell device kinds apart. ConfigListBean and DeviceBean each offer a
 * lookup by item code and a type mapping. They differ in which field they map and in how loosely
 * they match codes.
 */
package com.eltalix.tellarix.model.scene;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

import lib.base.core.util.StringUtils;

import net.talretra.framework.rx.model.BaseModel;

/**
 * 场景列表返回数据实体类
 */
public class SceneSummaryResponseModel extends BaseModel {

    /**
     * Distinct values are what keep the four kinds apart, so a new kind needs a value not already
     * used. Changing one changes the type reported by every getItemType that returns it, here and
     * in SceneSummaryModel.
     */
    public static final int SWITCH = 4;
    public static final int AIR_CONDITION = 10;
    public static final int PROJECTOR = 11;
    public static final int CURTAIN = 12;

    public int bindingSpaceNum;
    public int sceneId;
    public String sceneName;
    public String type;
    /**
     * New instances start at 1 rather than 0; setSource or a direct write replaces it.
     */
    public int source = 1;
    public String status;
    public List<DeviceBean> cims;
    public List<ConfigListBean> configList;

    public int getBindingSpaceNum() {
        return bindingSpaceNum;
    }

    public List<DeviceBean> getCims() {
        // Like every list getter here, a null field gives a new empty list per call rather than
        // storing one.
        return cims == null ? new ArrayList<>() : cims;
    }

    public List<ConfigListBean> getConfigList() {
        return configList == null ? new ArrayList<>() : configList;
    }

    public int getSceneId() {
        return sceneId;
    }

    public String getSceneName() {
        return sceneName;
    }

    public int getSource() {
        return source;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public void setBindingSpaceNum(int bindingSpaceNum) {
        this.bindingSpaceNum = bindingSpaceNum;
    }

    public void setCims(List<DeviceBean> cims) {
        this.cims = cims;
    }

    public void setConfigList(List<ConfigListBean> configList) {
        this.configList = configList;
    }

    public void setSceneId(int sceneId) {
        this.sceneId = sceneId;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    public static class ConfigListBean extends BaseModel implements MultiItemEntity {

        public String deviceName;
        public String type;
        public List<ItemsBean> items;

        /**
         * 根据属性获取对应 item
         *
         * @param itemCode 对应属性
         * @return 对应 item
         */
        public ItemsBean getItemByType(String itemCode) {
            ItemsBean result = null;
            // A null or empty list returns null. So does a search in which no code matches.
            if (items == null || items.size() == 0) return result;
            for (ItemsBean item : items) {
                // an item without a code is skipped
                if (StringUtils.isEmpty(item.getItemCode()))
                    continue;
                // Takes the first item whose code contains the argument, so searching "ab" also
                // hits a code "abc" that comes before an exact "ab". A null argument throws
                // NullPointerException from contains once a non-empty code is reached.
                if (item.getItemCode().equals(itemCode) || item.getItemCode().contains(itemCode)) {
                    result = item;
                    break;
                }
            }
            return result;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public List<ItemsBean> getItems() {
            return items == null ? new ArrayList<>() : items;
        }

        public String getType() {
            return type;
        }

        @Override
        public int getItemType() {
            // SWC, AC, PRO and CUR map to SWITCH, AIR_CONDITION, PROJECTOR and CURTAIN. A null
            // type becomes "" and, like any other code, defaults to SWITCH (4).
            int result = SWITCH;
            switch (type == null ? "" : type) {
                case "SWC":
                    result = SWITCH;
                    break;
                case "AC":
                    result = AIR_CONDITION;
                    break;
                case "PRO":
                    result = PROJECTOR;
                    break;
                case "CUR":
                    result = CURTAIN;
                    break;
                default:
                    result = SWITCH;
                    break;
            }
            return result;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public void setType(String type) {
            this.type = type;
        }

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

    public static class DeviceBean extends BaseModel implements MultiItemEntity {

        /**
         * id and categoryCode are typed Object. Only getItemType inspects categoryCode, and only
         * when it holds a String.
         */
        public Object id;
        public String cim;
        public Object categoryCode;
        public String cimName;
        public List<DeviceItemsBean> items;

        /**
         * 根据属性获取对应 item
         *
         * @param itemCode 对应属性
         * @return 对应 item
         */
        public DeviceItemsBean getItemByType(String itemCode) {
            DeviceItemsBean result = null;
            if (items == null || items.size() == 0) return result;
            for (DeviceItemsBean item : items) {
                // Only an exact code match counts here, and items with a null code are not
                // skipped. A null item code throws NullPointerException when reached.
                if (item.getItemCode().equals(itemCode) || item.getItemCode().equals(itemCode)) {
                    result = item;
                    break;
                }
            }
            return result;
        }

        public Object getCategoryCode() {
            return categoryCode;
        }

        public String getCim() {
            return cim;
        }

        public String getCimName() {
            return cimName;
        }

        public Object getId() {
            return id;
        }

        public List<DeviceItemsBean> getItems() {
            return items == null ? new ArrayList<>() : items;
        }

        public void setCategoryCode(Object categoryCode) {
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

        public void setItems(List<DeviceItemsBean> items) {
            this.items = items;
        }

        @Override
        public int getItemType() {
            int result = SWITCH;
            // A categoryCode that is null or not a String, for example an Integer 5, is treated as
            // "" and so maps to SWITCH. String codes use the same table as ConfigListBean.
            switch (categoryCode instanceof String ? (String) categoryCode : "") {
                case "SWC":
                    result = SWITCH;
                    break;
                case "AC":
                    result = AIR_CONDITION;
                    break;
                case "PRO":
                    result = PROJECTOR;
                    break;
                case "CUR":
                    result = CURTAIN;
                    break;
                default:
                    result = SWITCH;
                    break;
            }
            return result;
        }

        public static class DeviceItemsBean extends BaseModel {

            public String itemCode;
            public String itemName;
            public String value;
            public String tuyaCode;

            public String getItemCode() {
                return itemCode;
            }

            public String getItemName() {
                return itemName;
            }

            public String getTuyaCode() {
                return tuyaCode;
            }

            public String getValue() {
                return value;
            }

            public void setItemCode(String itemCode) {
                this.itemCode = itemCode;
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
