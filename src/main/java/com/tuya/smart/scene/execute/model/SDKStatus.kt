/*
 * Maps SDK result codes to names: 1 is success, 0 is failure.
 */
package com.tuya.smart.scene.execute.model

enum class SDKStatus(val value: Int) {
    STATUS_SUCCESS(1),
    STATUS_FAILURE(0)
}
