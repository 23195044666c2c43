package com.eltalix.tellarix.model.scene.edit;

import com.eltalix.tellarix.enums.SceneTypeEnum;

/**
 * Scene type holder for the preset scene types (office, meeting, exhibition hall).
 */
public class SceneTypeCommonOperatorModel extends BaseSceneTypeModel {

    public SceneTypeCommonOperatorModel(SceneTypeEnum sceneTypeEnum) {
        setSceneTypeEnum(sceneTypeEnum);
    }

    @Override
    public SceneTypeEnum getSceneTypeEnum() {
        return sceneTypeEnum;
    }
}
