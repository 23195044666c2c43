/*
 * Where a scene executes, local or cloud, each paired with its lowercase string value.
 */
package com.tuya.smart.scene.execute.model

enum class ExecuteType(val value: String) {
    EXECUTE_LOCAL("local"),
    EXECUTE_CLOUD("cloud")
}
