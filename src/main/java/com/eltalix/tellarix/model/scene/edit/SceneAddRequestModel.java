/*
 * Request body for adding a scene. It carries the name, id, project code, source, status, type,
 * target space ids, rule groups, delayed tasks and an isApp flag that starts true. toRequestBody
 * serializes the whole object with a default Gson, so field names become JSON keys, nested
 * TaskRule, ItemsBean and TaskModel objects are written inline, and null fields are left out.
 * ItemsBean is also the rule type that SceneAddItemModel builds for each device.
 */
package com.eltalix.tellarix.model.scene.edit;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import net.talretra.framework.rx.model.BaseModel;
import net.talretra.framework.rx.request.CernoHttpCommonRequest;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * @Purpose scene/edit/add 请求 对象
 */


public class SceneAddRequestModel extends CernoHttpCommonRequest {

    /**
     * List getters return a fresh empty list when the field is null, without storing it, so
     * additions to that list are lost. Gson reads the fields, so the JSON still leaves such lists
     * out.
     */
    public List<TaskRule> getConfig() {
        return config == null ? new ArrayList<>() : config;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public String getSource() {
        return source;
    }

    public List<String> getSpaceIds() {
        return spaceIds == null ? new ArrayList<>() : spaceIds;
    }

    public String getStatus() {
        return status;
    }

    public List<TaskModel> getTasks() {
        return tasks == null ? new ArrayList<>() : tasks;
    }

    public String getType() {
        return type;
    }

    public boolean isApp() {
        return isApp;
    }

    public void setApp(boolean app) {
        isApp = app;
    }

    /**
     * Defaults to true and is written to JSON under the key isApp; setApp and isApp are its
     * accessors.
     */
    public boolean isApp = true;
    public List<TaskRule> config;

    public String id;

    public String name;

    public String projectCode;

    public String source;

    public List<String> spaceIds;

    public String status;

    public List<TaskModel> tasks;

    public String type;

    @Override
    public RequestBody toRequestBody() {
        // The body is the string returned by Gson().toJson for this request, sent as application/json.
        // RequestBody.create encodes it with the charset named in the media type, UTF-8.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(this));
    }

    public void setConfig(List<TaskRule> config) {
        this.config = config;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSpaceIds(List<String> spaceIds) {
        this.spaceIds = spaceIds;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTasks(List<TaskModel> tasks) {
        this.tasks = tasks;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * A group of code/value rules with a type string; getItems returns a fresh, unstored list when
     * items is null.
     */
    public static class TaskRule extends BaseModel {
        public List<ItemsBean> items;
        public String type;

        public List<ItemsBean> getItems() {
            return items == null ? new ArrayList<>() : items;
        }

        public String getType() {
            return type;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public void setType(String type) {
            this.type = type;
        }


        /**
         * One rule entry. SceneAddItemModel fills code and itemCode with the same sub item code,
         * while getEquipmentItemRule sets only itemCode, so code stays null and is left out of the
         * JSON.
         */
        public static class ItemsBean {
            public String code;
            public String itemCode;
            public String value;

            public String getCode() {
                return code;
            }

            public String getItemCode() {
                return itemCode;
            }

            public String getValue() {
                return value;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setItemCode(String itemCode) {
                this.itemCode = itemCode;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

    }

    /**
     * One task entry; every field, including delay, is a string and is sent exactly as set.
     */
    public static class TaskModel extends BaseModel {

        public String getCim() {
            return cim;
        }

        public String getDelay() {
            return delay;
        }

        public String getDevId() {
            return devId;
        }

        public String getId() {
            return id;
        }

        public String getItemCode() {
            return itemCode;
        }

        public String getValue() {
            return value;
        }

        public String cim;
        public String delay;
        public String devId;
        public String id;
        public String itemCode;
        public String value;

        public void setCim(String cim) {
            this.cim = cim;
        }

        public void setDelay(String delay) {
            this.delay = delay;
        }

        public void setDevId(String devId) {
            this.devId = devId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setItemCode(String itemCode) {
            this.itemCode = itemCode;
        }

        public void setValue(String value) {
            this.value = value;
        }

    }

}
