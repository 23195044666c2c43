package com.tuya.smart.scene.execute

import com.tuya.smart.scene.api.IResultCallback
import com.tuya.smart.scene.execute.model.ExecuteScene
import com.tuya.smart.scene.execute.model.ExecuteStatus
import com.tuya.smart.scene.model.NormalScene

import l.a.c2
import l.a.i_2
import l.a.k0
import l.a.u0
import l.a.w

object ExecuteUtil {

    /**
     * Shared by every executeManual call, since ExecuteUtil is a single object.
     */
    private val job: w = c2.b()

    private val coroutineScope = k0.a(u0.b().plus(job))

    fun executeManual(scene: NormalScene, callback: IResultCallback<ExecuteStatus>) {
        i_2.b(coroutineScope, u0.c()) {
            val status = i_2.c(u0.b()) {
                // A scene with null actions runs with an empty list instead of failing.
                val executeScene =
                    ExecuteScene(scene.id, scene.actions?: emptyList(), scene.isNewLocalScene)
                val useCase = SceneExecuteUseCase(executeScene)
                useCase.execute()
            }
            // Runs only after the inner block returns its status.
            callback.onSuccess(status)
        }
    }

}
