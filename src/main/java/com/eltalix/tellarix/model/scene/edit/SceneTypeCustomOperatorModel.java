package com.eltalix.tellarix.model.scene.edit;

import com.eltalix.tellarix.enums.SceneTypeEnum;

/**
 * Scene type holder for custom scenes, whose spaces and devices the user picks.
 */
public class SceneTypeCustomOperatorModel extends BaseSceneTypeModel {

    public SceneTypeCustomOperatorModel(SceneTypeEnum sceneTypeEnum) {
        setSceneTypeEnum(sceneTypeEnum);
    }

    @Override
    public SceneTypeEnum getSceneTypeEnum() {
        return sceneTypeEnum;
    }
}
