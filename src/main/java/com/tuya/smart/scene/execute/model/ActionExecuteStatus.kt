/*
 * Per-action execution states carried by ActionExecuteResult, covering loading, delay and success,
 * plus the removed, offline and timed-out outcomes.
 */
package com.tuya.smart.scene.execute.model

enum class ActionExecuteStatus {
    /**
     * 状态：删除
     */
    EXECUTE_ACTION_RESULT_REMOVE,

    /**
     * 状态：离线
     */
    EXECUTE_ACTION_RESULT_OFFLINE,

    /**
     * 状态：加载中
     */
    EXECUTE_ACTION_RESULT_LOADING,

    /**
     * 状态：延时中
     */
    EXECUTE_ACTION_RESULT_DELAY,

    /**
     * 状态: 超过最大保护时间
     */
    EXECUTE_ACTION_RESULT_TIME_OUT,

    /**
     * 状态：成功
     */
    EXECUTE_ACTION_RESULT_SUCCESS,
}
