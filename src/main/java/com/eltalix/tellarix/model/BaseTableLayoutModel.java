/*
 * Base model adding a mutable selected flag and an integer position index to BaseModel, for list
 * items that track their own selection.
 */
package com.eltalix.tellarix.model;

import net.talretra.framework.rx.model.BaseModel;

public class BaseTableLayoutModel extends BaseModel {
    public boolean select;//是否选中
    public int indexNo;//app_item序号

    public int getIndexNo() {
        return indexNo;
    }

    public boolean isSelect() {
        return select;
    }

    public void setIndexNo(int indexNo) {
        this.indexNo = indexNo;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
