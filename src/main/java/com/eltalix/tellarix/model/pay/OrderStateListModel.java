/*
 * A list item model that always reports adapter view type 0, with an empty nested OrderResult
 * model.
 */
package com.eltalix.tellarix.model.pay;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import net.talretra.framework.rx.model.BaseModel;

public class OrderStateListModel extends BaseModel implements MultiItemEntity {

    @Override
    public int getItemType() {
        return 0;
    }

    public static class OrderResult extends BaseModel {

    }
}
