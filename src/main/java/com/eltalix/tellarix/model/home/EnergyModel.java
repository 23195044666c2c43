package com.eltalix.tellarix.model.home;

import net.talretra.framework.rx.model.BaseModel;

/**
 * Energy use of a project for one kind of energy (the energy form list).
 */
public class EnergyModel extends BaseModel {
    private String name;
    private double value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }
}
