/*
 * Kinds of execution target, from gateways and devices to cloud scenes, each with a string value.
 */
package com.tuya.smart.scene.execute.model

enum class TargetType(val value: String) {
    TARGET_GATEWAY("gateway"),
    TARGET_GROUP("group"),
    TARGET_DEVICE("device"),
    TARGET_INFRARE("infrare"),
    TARGET_CLOUD_SCENE("cloudscene")
}
