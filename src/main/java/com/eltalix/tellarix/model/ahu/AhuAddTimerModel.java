package com.eltalix.tellarix.model.ahu;

import net.talretra.framework.rx.model.BaseModel;

/**
 * One choice of the repeat row of the add-timer dialog: its label, whether it is picked and the
 * week day code it stands for ("" for "仅一次").
 */
public class AhuAddTimerModel extends BaseModel {
    private String name;
    private boolean check;
    private String week;

    public AhuAddTimerModel(String name, boolean check, String week) {
        this.name = name;
        this.check = check;
        this.week = week;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }
}
