package com.tuya.smart.scene.execute

import com.tuya.smart.scene.execute.model.ExecuteScene
import com.tuya.smart.scene.execute.model.ExecuteStatus
import com.tuya.smart.scene.model.action.SceneAction

/**
 * Runs a scene through executeOnCloud. A scene without actions is not sent and reports
 * EXECUTE_ALL_REMOVE; otherwise the scene is pushed and EXECUTE_PUSH_COMPLETE comes back.
 */
fun execute(
    executeScene: ExecuteScene,
    executeOnCloud: (sceneId: String, actions: List<SceneAction>) -> Unit,
): ExecuteStatus {
    if (executeScene.actions.isEmpty()) {
        return ExecuteStatus.EXECUTE_ALL_REMOVE
    }
    executeOnCloud(executeScene.sceneId, executeScene.actions)
    return ExecuteStatus.EXECUTE_PUSH_COMPLETE
}
