package com.eltalix.tellarix.model.smart;

/**
 * Told when a device command sent by BaseSmartEquipmentActivity.sendItemCommandWithCallback has
 * been answered: success is true when the device accepted it.
 */
public interface CommandCallback {
    void callback(boolean success);
}
