/*
 * Holds a floor with its list of stores and a checked flag, and can build a store list led by a
 * synthetic entry. Each StoresBean carries a name, floor, catalog code, device count and its own
 * checked flag.
 */
package com.eltalix.tellarix.model.hard;

import java.util.ArrayList;
import java.util.List;

import net.talretra.framework.rx.model.BaseModel;

public class TuyaProjectFloorShopModel extends BaseModel {
    public boolean checked;
    public String floor;
    public List<StoresBean> stores;

    /**
     * Returns a new list with the synthetic entry first and the stored entries after it in order,
     * so real stores start at index 1. Its deviceNum is the number of stores, not a sum of their
     * device counts: three stores give 3. An unset stores list throws NullPointerException at
     * stores.size().
     */
    public List<StoresBean> getAllStoresList(){
        List<StoresBean> storesBeanList = new ArrayList<>();
        StoresBean storesBean = new StoresBean();
        storesBean.setDeviceNum(stores.size());
        storesBean.setStoreName("全部");
        storesBean.setSubjectCatalogCode("");

        storesBeanList.add(storesBean);
        // These are the same objects as in stores, so changing their checked flag through the
        // returned list changes the stored ones too.
        storesBeanList.addAll(stores);
        return storesBeanList;
    }

    public String getFloor() {
        return floor;
    }

    public List<StoresBean> getStores() {
        return stores;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public void setStores(List<StoresBean> stores) {
        this.stores = stores;
    }

    public static class StoresBean extends BaseModel {
        public boolean checked;

        public int getDeviceNum() {
            return deviceNum;
        }

        public String getFloor() {
            return floor;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getSubjectCatalogCode() {
            return subjectCatalogCode;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public void setDeviceNum(int deviceNum) {
            this.deviceNum = deviceNum;
        }

        public void setFloor(String floor) {
            this.floor = floor;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public void setSubjectCatalogCode(String subjectCatalogCode) {
            this.subjectCatalogCode = subjectCatalogCode;
        }

        public int deviceNum;
        public String floor;
        public String storeName;
        public String subjectCatalogCode;
    }
}
