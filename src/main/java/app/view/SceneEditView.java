package app.view;

import com.eltalix.tellarix.model.scene.SceneSpacePanelNumModel;
import com.eltalix.tellarix.model.scene.edit.SceneAddItemModel;
import com.eltalix.tellarix.model.scene.edit.SceneEditHeadModel;
import com.eltalix.tellarix.model.scene.edit.SceneEnergizeSpaceModel;

import app.base.ContextHost;

import java.util.List;

/**
 * Screen contract for scene editing. Device items, the empty state, the saved state and the full
 * edit screen are delivered separately.
 */
public interface SceneEditView extends ContextHost {


    void showDeviceItems(List<SceneAddItemModel.DeviceItemsBean> list);

    void showEmpty();

    void showSaved();

    void showSceneEdit(SceneEditHeadModel mSceneEditHeadModel, List<SceneEnergizeSpaceModel> mEnergizeSpaceModelList, SceneSpacePanelNumModel spacePanelNum);
}
