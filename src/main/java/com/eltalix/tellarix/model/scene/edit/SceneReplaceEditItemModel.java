package com.eltalix.tellarix.model.scene.edit;

import com.eltalix.tellarix.model.smart.SmartHardEquipmentModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Device row (type 1) of the scene replace screen: the devices of the space whose states the new
 * scene sets.
 */
public class SceneReplaceEditItemModel extends BaseSceneEditModel {
    private List<SmartHardEquipmentModel.ListBean> deviceList;

    /**
     * Takes the equipment's device list (the same bean instances, so edits show in both).
     */
    public static SceneReplaceEditItemModel getInstance(SmartHardEquipmentModel equipment) {
        SceneReplaceEditItemModel model = new SceneReplaceEditItemModel();
        List<SmartHardEquipmentModel.ListBean> devices = new ArrayList<>();
        if (equipment != null && equipment.getList() != null) {
            devices.addAll(equipment.getList());
        }
        model.setDeviceList(devices);
        return model;
    }

    @Override
    public int getItemType() {
        return 1;
    }

    /**
     * Never null.
     */
    public List<SmartHardEquipmentModel.ListBean> getDeviceList() {
        if (deviceList == null) {
            deviceList = new ArrayList<>();
        }
        return deviceList;
    }

    public void setDeviceList(List<SmartHardEquipmentModel.ListBean> deviceList) {
        this.deviceList = deviceList;
    }
}
