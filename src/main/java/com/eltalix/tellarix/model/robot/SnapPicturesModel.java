package com.eltalix.tellarix.model.robot;

import net.talretra.framework.rx.model.BaseModel;

/**
 * Answer of uploading a captured picture: where it is stored.
 */
public class SnapPicturesModel extends BaseModel {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
