/*
 * Abstract holder of a scene type. Subclasses must supply getSceneTypeEnum, while the public field
 * starts at CUSTOMETYPE and is changed only through setSceneTypeEnum or by direct assignment.
 */
package com.eltalix.tellarix.model.scene.edit;

import com.eltalix.tellarix.enums.SceneTypeEnum;

/**
 * @Purpose 场景
 */


public abstract class BaseSceneTypeModel {

    public abstract SceneTypeEnum getSceneTypeEnum();

    public SceneTypeEnum sceneTypeEnum = SceneTypeEnum.CUSTOMETYPE;

    public void setSceneTypeEnum(SceneTypeEnum sceneTypeEnum) {
        this.sceneTypeEnum = sceneTypeEnum;
    }

}
