/*
 * Pairs a display name with a type code and builds the full list of such pairs from two
 * string-array resources read through the application instance.
 */
package com.eltalix.tellarix.model.hard;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.app.App;

import java.util.ArrayList;
import java.util.List;

import net.talretra.framework.rx.model.BaseModel;

public class EquipmentTypeModel extends BaseModel {
    public String name;
    public String type;

    public EquipmentTypeModel(String name, String type) {
        this.name = name;
        this.type = type;
    }

    /**
     * Pairs entries by index, driven by the name array's length: three names give three models (0
     * with 0, 1 with 1, 2 with 2); a shorter type array throws ArrayIndexOutOfBoundsException and
     * surplus types are dropped.
     */
    public static List<EquipmentTypeModel> getAllEquipmentTypeList() {
        List<EquipmentTypeModel> equipmentTypeModelList = new ArrayList<>();
        String [] deviceName = App.getInstance().getResources().getStringArray(R.array.equipmentName);
        String [] deviceType = App.getInstance().getResources().getStringArray(R.array.equipmentType);
        for (int i = 0;i<deviceName.length;i++){
            equipmentTypeModelList.add(new EquipmentTypeModel(deviceName[i],deviceType[i]));
        }
        return equipmentTypeModelList;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }
}
