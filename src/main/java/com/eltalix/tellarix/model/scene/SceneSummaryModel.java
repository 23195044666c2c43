/*
 * Describes a building's scenes as a tree. A summary holds a building name, a scene count and
 * scene types; each type holds scenes; each scene holds devices with their items, plus a config
 * list. Every list getter in the tree turns a null field into a new empty list, so traversal code
 * can nest loops without null checks. ConfigBean adds a lookup of items by name and maps its short
 * type code onto the view-type constants declared in SceneSummaryResponseModel. sceneNum is stored
 * as given and is not computed from the lists.
 */
package com.eltalix.tellarix.model.scene;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.eltalix.tellarix.model.scene.edit.SceneEditHeadModel;

import java.util.ArrayList;
import java.util.List;

import net.talretra.framework.rx.model.BaseModel;

public class SceneSummaryModel extends BaseModel {

    public String buildingName;
    public int sceneNum;
    public List<SceneTypeListBean> sceneTypeList;

    public String getBuildingName() {
        return buildingName;
    }

    public int getSceneNum() {
        return sceneNum;
    }

    public List<SceneTypeListBean> getSceneTypeList() {
        // Returns the stored list when set. Otherwise it returns a new empty list on each call, so
        // additions to that result are lost.
        return sceneTypeList == null ? new ArrayList<>() : sceneTypeList;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public void setSceneNum(int sceneNum) {
        this.sceneNum = sceneNum;
    }

    public void setSceneTypeList(List<SceneTypeListBean> sceneTypeList) {
        this.sceneTypeList = sceneTypeList;
    }

    public static class SceneTypeListBean extends BaseModel {
        public String sceneTypeName;
        public List<SceneListBean> sceneList;

        public List<SceneListBean> getSceneList() {
            return sceneList == null ? new ArrayList<>() : sceneList;
        }

        public String getSceneTypeName() {
            return sceneTypeName;
        }

        public void setSceneList(List<SceneListBean> sceneList) {
            this.sceneList = sceneList;
        }

        public void setSceneTypeName(String sceneTypeName) {
            this.sceneTypeName = sceneTypeName;
        }

        public static class SceneListBean extends BaseModel {
            public int bindingSpaceNum;
            public int sceneId;
            public String sceneName;
            public String type;
            public List<DevicesBean> devices;
            public List<ConfigBean> configList;

            public int getBindingSpaceNum() {
                return bindingSpaceNum;
            }

            public List<ConfigBean> getConfigList() {
                return configList == null ? new ArrayList<>() : configList;
            }

            public List<DevicesBean> getDevices() {
                return devices == null ? new ArrayList<>() : devices;
            }

            /**
             * Builds a new, empty SceneEditHeadModel on every call. Nothing from this scene is
             * copied into it, and repeated calls return different objects.
             */
            public SceneEditHeadModel getEditHeadModel() {
                return new SceneEditHeadModel();
            }

            public int getSceneId() {
                return sceneId;
            }

            public String getSceneName() {
                return sceneName;
            }


            public String getType() {
                return type;
            }

            public void setBindingSpaceNum(int bindingSpaceNum) {
                this.bindingSpaceNum = bindingSpaceNum;
            }

            public void setConfigList(List<ConfigBean> configList) {
                this.configList = configList;
            }

            public void setDevices(List<DevicesBean> devices) {
                this.devices = devices;
            }

            public void setSceneId(int sceneId) {
                this.sceneId = sceneId;
            }

            public void setSceneName(String sceneName) {
                this.sceneName = sceneName;
            }


            public void setType(String type) {
                this.type = type;
            }

            public static class DevicesBean extends BaseModel {

                public String deviceId;
                /**
                 * deviceName, id and type are typed Object, so callers must check the runtime type
                 * before casting.
                 */
                public Object deviceName;
                public Object id;
                public Object type;
                public List<DeviceItemsBean> deviceItems;

                public String getDeviceId() {
                    return deviceId;
                }

                public List<DeviceItemsBean> getDeviceItems() {
                    return deviceItems == null ? new ArrayList<>() : deviceItems;
                }

                public Object getDeviceName() {
                    return deviceName;
                }

                public Object getId() {
                    return id;
                }

                public Object getType() {
                    return type;
                }

                public void setDeviceId(String deviceId) {
                    this.deviceId = deviceId;
                }

                public void setDeviceItems(List<DeviceItemsBean> deviceItems) {
                    this.deviceItems = deviceItems;
                }

                public void setDeviceName(Object deviceName) {
                    this.deviceName = deviceName;
                }

                public void setId(Object id) {
                    this.id = id;
                }

                public void setType(Object type) {
                    this.type = type;
                }

                public static class DeviceItemsBean extends BaseModel {

                    public String itemId;
                    public String itemName;
                    public String value;
                    public String tuyaCode;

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

            public static class ConfigBean extends BaseModel implements MultiItemEntity {

                public String type;
                public List<ItemsBean> items;

                /**
                 * 根据类型获取对应 item
                 *
                 * @param name 对应类型
                 * @return 对应 item
                 */
                public ItemsBean getItemByType(String name) {
                    ItemsBean result = null;
                    // A null or empty items list returns null straight away. The loop also ends
                    // with null when no name matches, so callers must handle a null result.
                    if (items == null || items.size() == 0) return result;
                    for (ItemsBean item : items) {
                        // Picks the first item whose name contains the argument: searching "ab"
                        // returns an item named "xaby" if no earlier item matches. Each item's
                        // name must be non-null, and a null argument makes contains throw
                        // NullPointerException.
                        if (item.getName().equals(name) || item.getName().contains(name)) {
                            result = item;
                            break;
                        }
                    }

                    return result;
                }

                @Override
                public int getItemType() {
                    // The codes map as kg to SWITCH (4), kt to AIR_CONDITION (10), tty to
                    // PROJECTOR (11) and cl to CURTAIN (12). A null type is switched on as the
                    // empty string, since switching on a null String throws NullPointerException.
                    // That empty string, like any unknown code, falls to SWITCH.
                    int result = SceneSummaryResponseModel.SWITCH;
                    switch (type == null ? "" : type) {
                        case "kg":
                            result = SceneSummaryResponseModel.SWITCH;
                            break;
                        case "kt":
                            result = SceneSummaryResponseModel.AIR_CONDITION;
                            break;
                        case "tty":
                            result = SceneSummaryResponseModel.PROJECTOR;
                            break;
                        case "cl":
                            result = SceneSummaryResponseModel.CURTAIN;
                            break;
                        default:
                            result = SceneSummaryResponseModel.SWITCH;
                            break;
                    }
                    return result;
                }

                public List<ItemsBean> getItems() {
                    return items == null ? new ArrayList<>() : items;
                }

                public String getType() {
                    return type;
                }

                public void setItems(List<ItemsBean> items) {
                    this.items = items;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public static class ItemsBean extends BaseModel {

                    public String name;
                    public String value;

                    public String getName() {
                        return name;
                    }

                    public String getValue() {
                        return value;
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
    }
}
