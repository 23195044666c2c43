/*
 * Carries the list row for a scene's equipment: default equipment as ConfigBean entries,
 * add-screen device items and the scene type enum. Its list getters return fresh, unstored empty
 * lists when the fields are null.
 */
package com.eltalix.tellarix.model.scene.edit;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.eltalix.tellarix.enums.SceneTypeEnum;

import java.util.ArrayList;
import java.util.List;

import net.talretra.framework.rx.model.BaseModel;

public class SceneEditItemModel extends BaseSceneEditModel {
    public List<SceneEditHeadModel.ConfigBean> sceneDefaultEquipment;
    public List<SceneAddItemModel.DeviceItemsBean> deviceItemsBeans;
    public SceneTypeEnum sceneTypeEnum;

    public List<SceneAddItemModel.DeviceItemsBean> getDeviceItemsBeans() {
        return deviceItemsBeans == null ? new ArrayList<>() : deviceItemsBeans;
    }

    public List<SceneEditHeadModel.ConfigBean> getSceneDefaultEquipment() {
        return sceneDefaultEquipment == null ? new ArrayList<>() : sceneDefaultEquipment;
    }

    public SceneTypeEnum getSceneTypeEnum() {
        return sceneTypeEnum;
    }

    public void setDeviceItemsBeans(List<SceneAddItemModel.DeviceItemsBean> deviceItemsBeans) {
        this.deviceItemsBeans = deviceItemsBeans;
    }

    public void setSceneDefaultEquipment(List<SceneEditHeadModel.ConfigBean> sceneDefaultEquipment) {
        this.sceneDefaultEquipment = sceneDefaultEquipment;
    }

    public void setSceneTypeEnum(SceneTypeEnum sceneTypeEnum) {
        this.sceneTypeEnum = sceneTypeEnum;
    }

    @Override
    public int getItemType() {
        return 1;
    }

    public static class EquipmentDetailModel extends BaseModel implements MultiItemEntity {
        public String equipmentType;
        /**
         * Starts at -1, so an unset row returns -1 from getItemType and "kg" from
         * getEquipmentType.
         */
        public int type = -1;

        public String getEquipmentType() {
            // Turns the view types 4, 10, 11 and 12 used by the scene device models into short
            // equipment keys; any other value falls back to the key for 4.
            if (type == 4) {
                return "kg";
            } else if (type == 10) {
                return "kt";
            } else if (type == 11) {
                return "tyy";
            } else if (type == 12) {
                return "cl";
            } else {
                return "kg";
            }
        }

        @Override
        public int getItemType() {
            return type;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
