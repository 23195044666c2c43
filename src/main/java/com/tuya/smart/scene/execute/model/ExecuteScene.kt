/*
 * Input to SceneExecuteUseCase: a scene id, its actions and a nullable local-scene flag.
 */
package com.tuya.smart.scene.execute.model

import com.tuya.smart.scene.model.action.SceneAction

data class ExecuteScene(
    val sceneId: String,
    val actions: List<SceneAction>,
    val newLocalScene: Boolean?,
)
