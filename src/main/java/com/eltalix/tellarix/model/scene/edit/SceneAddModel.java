/*
 * Holds the scene being added in the edit list: its name, its scene type and its chosen spaces,
 * reported as item type 0. getSpaceList and getSpaceModelList create their lists on first use and
 * store them, so callers can add to what they return. isExist checks whether a space with a given
 * id is already chosen.
 */
package com.eltalix.tellarix.model.scene.edit;

import com.eltalix.tellarix.enums.SceneTypeEnum;

import java.util.ArrayList;
import java.util.List;

import net.talretra.framework.rx.model.BaseModel;

/**
 * @Purpose scene/edit/add
 */


public class SceneAddModel extends BaseSceneEditModel {
    public String name;
    /**
     * Has no default and stays null until set, unlike the CUSTOMETYPE default in
     * SceneAddItemModel.
     */
    public SceneTypeEnum sceneTypeEnum;
    public List<SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean> spaceList;
    public List<SceneEnergizeSpaceModel> spaceModelList;

    public SceneTypeEnum getSceneTypeEnum() {
        return sceneTypeEnum;
    }

    public String getName() {
        return name;
    }

    public List<SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean> getSpaceList() {
        if (spaceList == null) {
            spaceList = new ArrayList<>();
        }
        return spaceList;
    }

    /**
     * Never returns an empty list. A null or empty field is replaced by a stored list holding one
     * SceneEnergizeSpaceModel with empty children, so setting an empty list does not persist past
     * the next call.
     */
    public List<SceneEnergizeSpaceModel> getSpaceModelList() {
        if (spaceModelList == null || spaceModelList.size() == 0) {
            spaceModelList = new ArrayList<>();
            SceneEnergizeSpaceModel spaceModel = new SceneEnergizeSpaceModel();
            spaceModel.setChildren(new ArrayList<>());
            spaceModelList.add(spaceModel);
        }
        return spaceModelList;
    }

    /**
     * Scans the chosen spaces in order and returns true at the first one whose getId() is == to
     * itemBean.getId(). It returns false when no space is chosen, and it creates the list if
     * needed. itemBean must be non-null.
     */
    public boolean isExist(SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean itemBean) {
        for (SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean bean : getSpaceList()) {
            if (bean.getId() == itemBean.getId()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSceneTypeEnum(SceneTypeEnum sceneTypeEnum) {
        this.sceneTypeEnum = sceneTypeEnum;
    }

    public void setSpaceList(List<SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean> spaceList) {
        this.spaceList = spaceList;
    }

    public void setSpaceModelList(List<SceneEnergizeSpaceModel> spaceModelList) {
        this.spaceModelList = spaceModelList;
    }

    /**
     * A named space option with an integer type; the one-argument constructor leaves type at 0.
     */
    public static class EditSpaceModel extends BaseModel {

        public String name;
        public int type;

        public EditSpaceModel(String name) {
            this.name = name;
        }

        public EditSpaceModel(String name, int type) {
            this.name = name;
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

}
