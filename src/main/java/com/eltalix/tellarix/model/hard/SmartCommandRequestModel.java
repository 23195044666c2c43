/*
 * Builds a request whose body is a JSON array of equipment commands, each holding a cim, an item
 * code, a timeout and a value. Callers fill the list, then toRequestBody serializes it with Gson
 * under the media type application/json with UTF-8.
 */
package com.eltalix.tellarix.model.hard;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import net.talretra.framework.rx.model.BaseModel;
import net.talretra.framework.rx.request.CernoHttpCommonRequest;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SmartCommandRequestModel extends CernoHttpCommonRequest {
    public List<SmartEquipmentModel> list;

    /**
     * Returns a fresh empty list when none is set, so adding to that result does not reach this
     * request; only a list passed to setList is serialized.
     */
    public List<SmartEquipmentModel> getList() {
        if (list == null) {
            return new ArrayList<>();
        }
        return list;
    }

    public void setList(List<SmartEquipmentModel> list) {
        this.list = list;
    }

    @Override
    public RequestBody toRequestBody() {
        MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
        // Serializes the field directly rather than through getList, so an unset list becomes the
        // JSON literal null, not an empty array.
        return RequestBody.create(MEDIA_TYPE, new Gson().toJson(list));
    }

    public static class SmartEquipmentModel extends BaseModel {
        public String cim;
        public String itemCode;
        public int timeout;
        public String value;

        /**
         * Chains to the four-argument constructor with a timeout of 10, then assigns the other
         * three fields again with the same values.
         */
        public SmartEquipmentModel(String cim, String itemCode, String value) {
            this(cim, itemCode, 10, value);
            this.cim = cim;
            this.itemCode = itemCode;
            this.value = value;
        }

        public SmartEquipmentModel(String cim, String itemCode, int timeout, String value) {
            this.cim = cim;
            this.itemCode = itemCode;
            this.timeout = timeout;
            this.value = value;
        }

        public String getCim() {
            return cim;
        }

        public String getItemCode() {
            return itemCode;
        }

        public int getTimeout() {
            return timeout;
        }

        public String getValue() {
            return value;
        }

        public void setCim(String cim) {
            this.cim = cim;
        }

        public void setItemCode(String itemCode) {
            this.itemCode = itemCode;
        }

        public void setTimeout(int timeout) {
            this.timeout = timeout;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
