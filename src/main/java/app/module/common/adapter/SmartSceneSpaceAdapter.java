package app.module.common.adapter;

import com.eltalix.tellarix.model.scene.edit.SceneEnergizeSpaceModel;

import java.util.List;

import app.ui.adapter.EnergizeSpaceAdapter2;

/**
 * The space grid of an automation scene: one cell per space, "floor | label", with the look-all
 * entry (type 1) in the accent colour. Rows are bound as in EnergizeSpaceAdapter2.
 */
public class SmartSceneSpaceAdapter extends EnergizeSpaceAdapter2 {

    public SmartSceneSpaceAdapter(int layoutResId, List<SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean> data) {
        super(layoutResId, data);
    }
}
