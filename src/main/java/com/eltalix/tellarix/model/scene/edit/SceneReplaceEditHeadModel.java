package com.eltalix.tellarix.model.scene.edit;

import com.eltalix.tellarix.enums.SceneTypeEnum;
import com.eltalix.tellarix.model.smart.SmartHardEquipmentModel;

/**
 * Head row (type 0) of the scene replace screen: the new scene's name, its type and the space it
 * is bound to.
 */
public class SceneReplaceEditHeadModel extends BaseSceneEditModel {
    private String sceneName;
    private String typeName;
    private String spaceId;
    private String spaceName;
    private String floorName;

    /**
     * A head for a custom scene on the equipment's space. The name starts empty and is typed by
     * the user.
     */
    public static SceneReplaceEditHeadModel getInstance(SmartHardEquipmentModel equipment) {
        SceneReplaceEditHeadModel model = new SceneReplaceEditHeadModel();
        model.setTypeName(SceneTypeEnum.CUSTOMETYPE.getName());
        if (equipment != null) {
            model.setSpaceId(equipment.getSpaceId());
            model.setSpaceName(equipment.getSpaceName());
            model.setFloorName(equipment.getFloorName());
        }
        return model;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    public String getSceneName() {
        return sceneName;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getSpaceId() {
        return spaceId;
    }

    public void setSpaceId(String spaceId) {
        this.spaceId = spaceId;
    }

    public String getSpaceName() {
        return spaceName;
    }

    public void setSpaceName(String spaceName) {
        this.spaceName = spaceName;
    }

    public String getFloorName() {
        return floorName;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }
}
