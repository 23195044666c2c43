package com.eltalix.tellarix.model.project;

import net.talretra.framework.rx.model.BaseModel;

/**
 * A floor of a building. select is the floor tab's state on the unit overview.
 */
public class BuildFloorModel extends BaseModel {
    private int id;
    private String name;
    private boolean select;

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

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
