package com.eltalix.tellarix.model;

import net.talretra.framework.rx.model.BaseModel;

/**
 * Message posted on the EventBus. The code says what happened (for example 100 an order was
 * created, 101 a refund changed, 200 the project list was refreshed, 10036 the device list must
 * reload); subscribers' onGetMessage switch on it.
 */
public class EventBusModel extends BaseModel {
    private int code;

    public EventBusModel(int code) {
        this.code = code;
    }

    /**
     * Returns a new message for the code, so two posts never share one instance.
     */
    public static EventBusModel getInstance(int code) {
        return new EventBusModel(code);
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
