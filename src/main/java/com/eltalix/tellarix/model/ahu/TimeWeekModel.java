package com.eltalix.tellarix.model.ahu;

import net.talretra.framework.rx.model.BaseModel;

/**
 * One week day label of a timer row: a day code such as "MON" or a label such as "每天", and
 * whether the timer is enabled (drawn brighter).
 */
public class TimeWeekModel extends BaseModel {
    private String name;
    private boolean open;

    public TimeWeekModel(String name, boolean open) {
        this.name = name;
        this.open = open;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
