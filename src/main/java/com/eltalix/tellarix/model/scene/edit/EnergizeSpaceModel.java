package com.eltalix.tellarix.model.scene.edit;

import net.talretra.framework.rx.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The spaces of one building that a scene can act on: its floors, each with its spaces.
 */
public class EnergizeSpaceModel extends BaseModel {
    private List<SceneEnergizeSpaceModel.ChildrenBean> children;

    /**
     * Never null: a building without floors gives an empty list.
     */
    public List<SceneEnergizeSpaceModel.ChildrenBean> getChildren() {
        if (children == null) {
            children = new ArrayList<>();
        }
        return children;
    }

    public void setChildren(List<SceneEnergizeSpaceModel.ChildrenBean> children) {
        this.children = children;
    }
}
