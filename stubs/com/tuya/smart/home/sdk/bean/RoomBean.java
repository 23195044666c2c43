// Stand-in for the Tuya Home SDK (com.tuya.smart:tuyasmart, not served here): only the members this app calls.
package com.tuya.smart.home.sdk.bean;

public class RoomBean {
    public long roomId;
    public String name;

    public RoomBean() {
    }

    public RoomBean(long roomId, String name) {
        this.roomId = roomId;
        this.name = name;
    }

    public long getRoomId() { return roomId; }
    public String getName() { return name; }
}
