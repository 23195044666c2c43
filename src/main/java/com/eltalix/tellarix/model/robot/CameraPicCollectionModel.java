/*
 * Describes one camera picture: an int id, a URL, and the zoom, tilt, pan and position targets,
 * all stored as text, with getters and setters that only copy the field.
 */
package com.eltalix.tellarix.model.robot;

import net.talretra.framework.rx.model.BaseModel;

public class CameraPicCollectionModel extends BaseModel{

    public int id;
    /**
     * The zoom, tilt and pan targets are Strings, so a caller that needs numbers must parse them;
     * a null or non-numeric value fails at that parse, not here.
     */
    public String targetZoom;
    public String targetTilt;
    public String url;
    public String targetPosition;
    public String targetPan;

    public int getId() {
        return id;
    }

    public String getTargetPan() {
        return targetPan;
    }

    public String getTargetPosition() {
        return targetPosition;
    }

    public String getTargetTilt() {
        return targetTilt;
    }

    public String getTargetZoom() {
        return targetZoom;
    }

    public String getUrl() {
        return url;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTargetPan(String targetPan) {
        this.targetPan = targetPan;
    }

    public void setTargetPosition(String targetPosition) {
        this.targetPosition = targetPosition;
    }

    public void setTargetTilt(String targetTilt) {
        this.targetTilt = targetTilt;
    }

    public void setTargetZoom(String targetZoom) {
        this.targetZoom = targetZoom;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
