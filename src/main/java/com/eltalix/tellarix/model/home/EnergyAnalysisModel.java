/*
 * Carries a project's energy summary as numbers set one by one through plain accessors. It does no
 * arithmetic of its own, and toString prints every field on one line for logging.
 */
package com.eltalix.tellarix.model.home;

import net.talretra.framework.rx.model.BaseModel;

/**
 * Energy summary of a project: carbon saved (t), the equivalent trees, energy per unit area, the
 * days monitored and the change rate in percent (null when unknown).
 */
public class EnergyAnalysisModel extends BaseModel {
    /**
     * The four primitive fields start at Java's default 0.0, so a value never set reads as zero
     * rather than as missing.
     */
    private double saveCarbon;
    private double saveTree;
    private double unitAreaEnergy;
    private double projectDays;
    /**
     * Boxed Double, unlike the other fields, so that "not known" stays distinct from a real 0
     * percent.
     */
    private Double rate;

    public double getSaveCarbon() {
        return saveCarbon;
    }

    public void setSaveCarbon(double saveCarbon) {
        this.saveCarbon = saveCarbon;
    }

    public double getSaveTree() {
        return saveTree;
    }

    public void setSaveTree(double saveTree) {
        this.saveTree = saveTree;
    }

    public double getUnitAreaEnergy() {
        return unitAreaEnergy;
    }

    public void setUnitAreaEnergy(double unitAreaEnergy) {
        this.unitAreaEnergy = unitAreaEnergy;
    }

    public double getProjectDays() {
        return projectDays;
    }

    public void setProjectDays(double projectDays) {
        this.projectDays = projectDays;
    }

    public Double getRate() {
        return rate;
    }

    public void setRate(Double rate) {
        this.rate = rate;
    }

    @Override
    public String toString() {
        return "EnergyAnalysisModel{saveCarbon=" + saveCarbon + ", saveTree=" + saveTree
                + ", unitAreaEnergy=" + unitAreaEnergy + ", projectDays=" + projectDays
                + ", rate=" + rate + "}";
    }
}
