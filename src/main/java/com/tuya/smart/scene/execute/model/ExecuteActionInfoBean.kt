package com.tuya.smart.scene.execute.model

/**
 * Every field defaults to null. status uses the same 0/1 values as SDKStatus.
 */
data class ExecuteActionInfoBean(
    /*执行Action id*/
    var target: String? = null,

    /*执行结果 0 执行失败 1 表示执行成功*/
    var status: Int? = null,

    /*执行的协议*/
    var protocol: String? = null,
)
