/*
 * Holds one switch item as an item code, a value and a check flag; the code starts empty and the
 * value starts as "0", so a fresh instance returns neither null until a setter stores null.
 */
package com.eltalix.tellarix.model.hard;

import net.talretra.framework.rx.model.BaseModel;

public class SwitchMulDetailModel extends BaseModel {
    public String itemCode = "";
    public String value = "0";
    public boolean isCheck;

    public String getItemCode() {
        return itemCode;
    }

    public String getValue() {
        return value;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        this.isCheck = check;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
