/*
 * Wraps one list of CameraHistoryModel entries behind a plain getter and setter; the list starts
 * out null.
 */
package com.eltalix.tellarix.model.robot;

import java.util.List;

public class AutoCruisePicsModel {

    public List<CameraHistoryModel> picVos;

    public List<CameraHistoryModel> getPicVos() {
        return picVos;
    }

    public void setPicVos(List<CameraHistoryModel> picVos) {
        this.picVos = picVos;
    }
}
