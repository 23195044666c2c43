package com.eltalix.tellarix.model.scene;

import net.talretra.framework.rx.model.BaseModel;

/**
 * A scene type of the project, as listed by listProjectSceneType: its code (the decimal string of
 * a SceneTypeEnum code, "4" for custom scenes) and its display name.
 */
public class SceneResponseTypeModel extends BaseModel {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
