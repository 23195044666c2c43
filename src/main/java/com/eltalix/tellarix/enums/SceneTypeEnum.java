package com.eltalix.tellarix.enums;

/**
 * Scene types of the smart scene screens. The code is the number the backend sends and receives
 * as the scene's "type" (as a decimal string); the name is the label shown in the type picker.
 */
public enum SceneTypeEnum {
    OFFICETYPE(1, "办公情景"),
    MEETINGTYPE(2, "会议情景"),
    EXHIBITIONHALLTYPE(3, "展厅情景"),
    CUSTOMETYPE(4, "自定义情景"),
    AITYPE(5, "智能联动");

    private final int code;
    private final String name;

    SceneTypeEnum(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the type with the given code. An unknown code is taken as a custom scene, so callers
     * that switch on the result never get null.
     */
    public static SceneTypeEnum fromInteger(int code) {
        for (SceneTypeEnum type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return CUSTOMETYPE;
    }
}
