/*
 * Callbacks for scene editing: arrival of summary data, a config entry changing at a list
 * position, and a save request.
 */
package app.contract;

import com.eltalix.tellarix.model.scene.SceneSummaryResponseModel;
import com.eltalix.tellarix.model.scene.edit.SceneEditHeadModel;

public interface SceneEditListener {
    /**
     * 摘要数据加载完成
     */
    void onSummaryLoaded(SceneSummaryResponseModel model);

    void onConfigChanged(int position, SceneEditHeadModel.ConfigBean bean);

    /**
     * 保存
     */
    void onSave();
}
