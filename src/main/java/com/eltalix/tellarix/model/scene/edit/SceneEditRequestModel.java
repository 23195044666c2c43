/*
 * Builds the JSON body for saving an edited scene: header fields, space ids, config rules grouped
 * by device type, and a tree of tasks. toRequestBody serializes the object's fields with Gson
 * under their Java names and sends them as UTF-8 JSON, so field names are the wire names. The list
 * getters return fresh empty lists for nulls, but Gson reads the fields, so a null list is left
 * out of the body rather than sent as empty.
 */
package com.eltalix.tellarix.model.scene.edit;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import net.talretra.framework.rx.model.BaseModel;
import net.talretra.framework.rx.request.CernoHttpCommonRequest;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SceneEditRequestModel extends CernoHttpCommonRequest {


    public String id;
    /**
     * Gson writes this under the field name "isApp", not the "app" that the setter name suggests.
     */
    public boolean isApp;
    public String name;
    public String projectCode;
    public String source;
    public String status;
    public String type;
    public List<String> spaceIds;
    public List<TaskRule> config;
    public List<TaskModel> tasks;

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

    @Override
    public RequestBody toRequestBody() {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(this));
    }

    /**
     * One config entry: a device type code with its item code and value pairs. It reuses
     * ConfigBean.ItemsBean, so each item serializes itemCode, name and value.
     */
    public static class TaskRule extends BaseModel {
        public String type;
        public List<SceneEditHeadModel.ConfigBean.ItemsBean> items;

        public List<SceneEditHeadModel.ConfigBean.ItemsBean> getItems() {
            return items == null ? new ArrayList<>() : items;
        }

        public String getType() {
            return type;
        }

        public void setItems(List<SceneEditHeadModel.ConfigBean.ItemsBean> items) {
            this.items = items;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * One action on a device function with an optional delay. tasks nests further TaskModel
     * entries, and Gson serializes the nesting recursively, so the tree must not contain a cycle.
     */
    public static class TaskModel extends BaseModel {
        public String cim;
        public String delay;
        public String id;
        public String itemCode;
        public String value;
        public List<TaskModel> tasks;

        public String getCim() {
            return cim;
        }

        public String getDelay() {
            return delay;
        }

        public String getId() {
            return id;
        }

        public String getItemCode() {
            return itemCode;
        }

        public List<TaskModel> getTasks() {
            return tasks == null ? new ArrayList<>() : tasks;
        }

        public String getValue() {
            return value;
        }

        public void setCim(String cim) {
            this.cim = cim;
        }

        public void setDelay(String delay) {
            this.delay = delay;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setItemCode(String itemCode) {
            this.itemCode = itemCode;
        }

        public void setTasks(List<TaskModel> tasks) {
            this.tasks = tasks;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
