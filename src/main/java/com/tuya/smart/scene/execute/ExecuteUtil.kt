/*
 * Runs a scene manually: builds an ExecuteScene, with null actions turned into an empty list, runs
 * SceneExecuteUseCase on the IO dispatcher, then reports the status to the callback on the main
 * dispatcher.
 */
package com.tuya.smart.scene.execute

import com.tuya.smart.scene.api.IResultCallback
import com.tuya.smart.scene.execute.model.ExecuteScene
import com.tuya.smart.scene.execute.model.ExecuteStatus
import com.tuya.smart.scene.model.NormalScene

import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.withContext

object ExecuteUtil {

    /**
     * A SupervisorJob means one failed launch does not cancel the shared scope, so later
     * executeManual calls can still start.
     */
    private val job: CompletableJob = SupervisorJob()

    private val coroutineScope = CoroutineScope(Dispatchers.IO.plus(job))

    fun executeManual(scene: NormalScene, callback: IResultCallback<ExecuteStatus>) {
        coroutineScope.launch(Dispatchers.Main) {
            val status = withContext(Dispatchers.IO) {
                val executeScene =
                    ExecuteScene(scene.id, scene.actions?: emptyList(), scene.isNewLocalScene)
                val useCase = SceneExecuteUseCase(executeScene)
                useCase.execute()
            }
            callback.onSuccess(status)
        }
    }

}
