package com.eltalix.tellarix.model.alarm;

import com.eltalix.tellarix.R;

import net.talretra.framework.rx.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * An alarm kind the alarm list can be filtered by: its label, the code sent in the filter (value)
 * and its icon. checked is the filter chip's state.
 */
public class AlarmTypeDetailModel extends BaseModel {
    private String name;
    private String value;
    private int bg;
    private boolean checked;

    public AlarmTypeDetailModel(String name, String value, int bg) {
        this.name = name;
        this.value = value;
        this.bg = bg;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public int getBg() {
        return bg;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * The alarm kinds of an air handling unit, none checked.
     */
    public static List<AlarmTypeDetailModel> getArithmeticList() {
        List<AlarmTypeDetailModel> list = new ArrayList<>();
        list.add(new AlarmTypeDetailModel("初效压差堵塞", "FDiff", R.mipmap.icon_hua_warn));
        list.add(new AlarmTypeDetailModel("中效压差堵塞", "MDiff", R.mipmap.icon_hua_warn));
        list.add(new AlarmTypeDetailModel("防冻报警", "AFST", R.mipmap.icon_hua_warn));
        list.add(new AlarmTypeDetailModel("风机跳脱", "SADiff", R.mipmap.icon_hua_warn));
        list.add(new AlarmTypeDetailModel("风机故障", "SAFault", R.mipmap.icon_hua_warn));
        return list;
    }
}
