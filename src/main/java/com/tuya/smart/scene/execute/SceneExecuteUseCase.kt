/*
 * Holds one ExecuteScene and hands it, together with the cloud-trigger method, to an execute
 * helper that returns the ExecuteStatus.
 */
package com.tuya.smart.scene.execute

import com.tuya.smart.scene.execute.model.ExecuteScene
import com.tuya.smart.scene.execute.model.ExecuteStatus
import com.tuya.smart.scene.model.action.SceneAction

open class SceneExecuteUseCase(private val executeScene: ExecuteScene) {

    suspend fun execute(): ExecuteStatus {
        return execute(executeScene, ::executeSceneOnCloud)
    }

    /**
     * Open so that subclasses can replace the cloud call; this version sends only the scene id.
     */
    open fun executeSceneOnCloud(sceneId: String, actions: List<SceneAction>) {
        DeviceUtil.getSceneService().executeService().executeSceneOnCloud(sceneId)
    }
}
