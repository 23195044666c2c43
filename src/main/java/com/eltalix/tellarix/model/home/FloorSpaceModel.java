/*
 * Holds a floor's room as an int id, which reads 0 until set, and a display name, through plain
 * accessors.
 */
package com.eltalix.tellarix.model.home;

import net.talretra.framework.rx.model.BaseModel;

/**
 * A space (room) on a floor.
 */
public class FloorSpaceModel extends BaseModel {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
