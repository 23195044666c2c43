package com.eltalix.tellarix.model.home;

import net.talretra.framework.rx.model.BaseModel;

/**
 * One entry of the unit-type filter on HomeAhuFragment (all, AHU, PAU).
 */
public class CCBModel extends BaseModel {
    private int id;
    private String name;
    private String code;

    public CCBModel(int id, String name, String code) {
        this.id = id;
        this.name = name;
        this.code = code;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
