package com.eltalix.tellarix.model.ahu;

import net.talretra.framework.rx.model.BaseModel;

/**
 * A work mode choice of an air handling unit: the MODSEL value it sends (type), its label and
 * its icon when not selected (defBg) and selected (selectBg).
 */
public class WorkTypeModel extends BaseModel {
    private int type;
    private String name;
    private Integer defBg;
    private Integer selectBg;

    public WorkTypeModel(int type, String name, Integer defBg, Integer selectBg) {
        this.type = type;
        this.name = name;
        this.defBg = defBg;
        this.selectBg = selectBg;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public Integer getDefBg() {
        return defBg;
    }

    public Integer getSelectBg() {
        return selectBg;
    }
}
