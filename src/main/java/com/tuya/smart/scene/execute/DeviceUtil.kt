package com.tuya.smart.scene.execute

import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.scene.api.ISceneService

/**
 * Reaches the Tuya SDK's services for scene execution.
 */
object DeviceUtil {

    /**
     * The SDK's scene service; TuyaHomeSdk must be initialised first.
     */
    @JvmStatic
    fun getSceneService(): ISceneService = TuyaHomeSdk.getSceneServiceInstance()
}
