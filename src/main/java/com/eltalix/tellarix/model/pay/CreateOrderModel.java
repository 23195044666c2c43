package com.eltalix.tellarix.model.pay;

import net.talretra.framework.rx.model.BaseModel;

/**
 * Answer of creating a charge order for a bill: the new order's id.
 */
public class CreateOrderModel extends BaseModel {
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
