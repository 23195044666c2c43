/*
 * Carries a timer task to the server: the schedule, the target device and a list of commands,
 * which toRequestBody serializes into a JSON request body. Callers fill the fields through the
 * setters and then call toRequestBody. Each field becomes a key of the same name, and each
 * CommandListDTO becomes a nested object inside commandList.
 */
package com.eltalix.tellarix.model.ahu;

import com.google.gson.Gson;

import net.talretra.framework.rx.model.BaseModel;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Body of the timer task calls (save, update): when (time, loopType, expression = comma separated
 * week days such as "MON,WED"), on which device (cim or refId) and the commands to send. Fields
 * left null are not sent.
 */
public class AddTimerRequest extends BaseModel {
    /**
     * Boxed types here and in CommandListDTO let a value stay null, so it is left out of the JSON
     * instead of being sent as 0.
     */
    private Integer id;
    private String cim;
    private Integer refId;
    private String time;
    private String loopType;
    private String expression;
    private String status;
    /**
     * Only the list reference is stored, so changes a caller makes to the list after setting it
     * still show up in a body built later.
     */
    private List<CommandListDTO> commandList;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCim() {
        return cim;
    }

    public void setCim(String cim) {
        this.cim = cim;
    }

    public Integer getRefId() {
        return refId;
    }

    public void setRefId(Integer refId) {
        this.refId = refId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getLoopType() {
        return loopType;
    }

    public void setLoopType(String loopType) {
        this.loopType = loopType;
    }

    public String getExpression() {
        return expression;
    }

    public void setExpression(String expression) {
        this.expression = expression;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<CommandListDTO> getCommandList() {
        return commandList;
    }

    public void setCommandList(List<CommandListDTO> commandList) {
        this.commandList = commandList;
    }

    public RequestBody toRequestBody() {
        // Serializes the object as it is at this moment, so fields set after this call are not in
        // the body; a new Gson is built on each call.
        String json = new Gson().toJson(this);
        // The media type tells the server that the body is UTF-8 JSON.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }

    /**
     * One command of the task: the value to write to a device item, addressed either by cim and
     * itemCode or by deviceId and itemId.
     */
    public static class CommandListDTO extends BaseModel {
        private String cim;
        private String itemCode;
        private String deviceId;
        private String itemId;
        private Integer timeout;
        /**
         * A string even for numeric items, so it is sent as a JSON string.
         */
        private String value;

        public String getCim() {
            return cim;
        }

        public void setCim(String cim) {
            this.cim = cim;
        }

        public String getItemCode() {
            return itemCode;
        }

        public void setItemCode(String itemCode) {
            this.itemCode = itemCode;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public Integer getTimeout() {
            return timeout;
        }

        public void setTimeout(Integer timeout) {
            this.timeout = timeout;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
