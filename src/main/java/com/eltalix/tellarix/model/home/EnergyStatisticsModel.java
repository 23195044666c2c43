/*
 * Holds two time series of a project's energy use plus today's total. The real-use points and the
 * base-line points are separate nested types of the same shape: a time string and a double value.
 * Callers read the two lists side by side, and toString reports only how many points each holds.
 */
package com.eltalix.tellarix.model.home;

import net.talretra.framework.rx.model.BaseModel;

import java.util.List;

/**
 * Energy use over time of a project (kgce): the real use line, the base line and today's use.
 */
public class EnergyStatisticsModel extends BaseModel {
    /**
     * May be null when never set; callers must check before iterating.
     */
    private List<EnergyLineBean> energyLine;
    private List<BaseLineBean> baseLine;
    /**
     * A primitive, so it reads 0.0 when never set.
     */
    private double todayEnergyUse;

    public List<EnergyLineBean> getEnergyLine() {
        return energyLine;
    }

    public void setEnergyLine(List<EnergyLineBean> energyLine) {
        this.energyLine = energyLine;
    }

    public List<BaseLineBean> getBaseLine() {
        return baseLine;
    }

    public void setBaseLine(List<BaseLineBean> baseLine) {
        this.baseLine = baseLine;
    }

    public double getTodayEnergyUse() {
        return todayEnergyUse;
    }

    public void setTodayEnergyUse(double todayEnergyUse) {
        this.todayEnergyUse = todayEnergyUse;
    }

    @Override
    public String toString() {
        // Prints point counts, not the points, and counts a null list as 0; with 24 real-use
        // points and a null base line it gives "energyLine=24 points, baseLine=0 points,
        // todayEnergyUse=…".
        return "EnergyStatisticsModel{energyLine=" + (energyLine == null ? 0 : energyLine.size())
                + " points, baseLine=" + (baseLine == null ? 0 : baseLine.size())
                + " points, todayEnergyUse=" + todayEnergyUse + "}";
    }

    /**
     * A point of the real use line: its time ("yyyy-MM-dd HH:mm:ss") and value.
     */
    public static class EnergyLineBean extends BaseModel {
        /**
         * Kept as the raw text; nothing here parses it, so a malformed time only fails where it is
         * parsed.
         */
        private String time;
        private double value;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public double getValue() {
            return value;
        }

        public void setValue(double value) {
            this.value = value;
        }
    }

    /**
     * A point of the base line.
     */
    public static class BaseLineBean extends BaseModel {
        /**
         * Same fields as EnergyLineBean but a separate type, so the two lists cannot be mixed up
         * when typed.
         */
        private String time;
        private double value;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public double getValue() {
            return value;
        }

        public void setValue(double value) {
            this.value = value;
        }
    }
}
