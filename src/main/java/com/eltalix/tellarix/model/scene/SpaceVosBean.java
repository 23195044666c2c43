/*
 * Holds a space that an automation rule applies to, with ids for its building and floor and the
 * floor's name. It is a plain data holder filled field by field, and the int ids read 0 when never
 * set.
 */
package com.eltalix.tellarix.model.scene;

import net.talretra.framework.rx.model.BaseModel;

/**
 * A space an automation rule applies to, with the building and floor it is in.
 */
public class SpaceVosBean extends BaseModel {
    private int id;
    private String name;
    /**
     * The two int ids can't be null, so 0 is the only sign of a missing building or floor.
     */
    private int buildingId;
    private int floorId;
    /**
     * Kept beside floorId, so the floor can be shown by name from this bean alone.
     */
    private String floorName;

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

    public int getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(int buildingId) {
        this.buildingId = buildingId;
    }

    public int getFloorId() {
        return floorId;
    }

    public void setFloorId(int floorId) {
        this.floorId = floorId;
    }

    public String getFloorName() {
        return floorName;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }
}
