package com.tuya.smart.scene.execute.model

/**
 * 全局执行状态
 */
enum class ExecuteStatus {

    /**
     * 状态：可执行
     */
    EXECUTE_CAN_DO,

    /**
     * 状态：全部离线
     */
    EXECUTE_ALL_OFFLINE,

    /**
     * 状态：全部移除
     */
    EXECUTE_ALL_REMOVE,

    /**
     * 消息已经推送成功
     */
    EXECUTE_PUSH_COMPLETE
}
