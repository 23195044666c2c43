// Stand-in for the Tuya Home SDK (com.tuya.smart:tuyasmart, not served here): only the members this app calls.
package com.tuya.smart.scene.model.action;

import java.util.HashMap;
import java.util.Map;

/** One action of a scene: an executor (for example "dpIssue") applied to an entity (a devId) with its properties. */
public class SceneAction {
    private String id;
    private String actionExecutor;
    private String entityId;
    private Map<String, Object> executorProperty = new HashMap<>();

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getActionExecutor() { return actionExecutor; }
    public void setActionExecutor(String actionExecutor) { this.actionExecutor = actionExecutor; }
    public String getEntityId() { return entityId; }
    public void setEntityId(String entityId) { this.entityId = entityId; }
    public Map<String, Object> getExecutorProperty() { return executorProperty; }
    public void setExecutorProperty(Map<String, Object> executorProperty) { this.executorProperty = executorProperty; }
}
