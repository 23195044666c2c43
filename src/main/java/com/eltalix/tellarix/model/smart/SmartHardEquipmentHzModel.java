/*
 * Maps a device category string to the view-type number that a multi-type list adapter reads
 * through MultiItemEntity. The category is stored as given, and the mapping is computed on each
 * call.
 */
package com.eltalix.tellarix.model.smart;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import net.talretra.framework.rx.model.BaseModel;

public class SmartHardEquipmentHzModel extends BaseModel implements MultiItemEntity {

    public String category;

    public SmartHardEquipmentHzModel(String category) {
        this.category = category;
    }



    /**
     * Comparisons are exact and case-sensitive, with the constant on the left, so a null category
     * never throws. A null or unlisted category falls back to 0, the same type as "PIR".
     */
    @Override
    public int getItemType() {
        if ("SmartPlug".equals(category)) {
            return 3;
        } else if ("SWC".equals(category)) {
            return 4;
        } else if("ZD0009004".equals(category)){
            return 2;
        } else if("THS".equals(category)){
            return 1;
        }  else if("PIR".equals(category)){
            return 0;
        } else if ("Gateway".equals(category)) {
            return 6;
        } else if ("BRI".equals(category)) {
            return 7;
        }else if("ZD0009009".equals(category)){
            return 8;
        }else if("ZD0009010".equals(category)){
            return 9;
        }else if("AC".equals(category)){
            return 10;
        }else if("PRO".equals(category)){
            return 11;
        }else if("CUR".equals(category)){
            return 12;
        }
        return 0;
    }
}
