package com.eltalix.tellarix.enums;

/**
 * Kinds of command a device detail screen sends through BaseSmartEquipmentActivity.sendCommand.
 */
public enum SmartEquipmentCommandEnum {
    /**
     * A value written to one or more device items (switching, set points, modes).
     */
    POWERCOMMAND
}
