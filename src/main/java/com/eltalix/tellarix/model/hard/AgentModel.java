/*
 * Holds one agent record as plain public fields with matching getters and setters, plus a nested
 * list of project entries. No method here validates, converts or copies anything: each getter
 * hands back the field as stored and each setter overwrites it, so callers share the same objects,
 * including the projects list. Time values and the offline duration are kept as text, so any
 * parsing or comparison happens wherever they are read.
 */
package com.eltalix.tellarix.model.hard;

import java.util.List;

import net.talretra.framework.rx.model.BaseModel;

/**
 * Because the fields are public, code may assign them directly and bypass the setters; both routes
 * write the same storage.
 */
public class AgentModel extends BaseModel {
    public String agentCode;
    public String createTime;
    public String fileKey;
    /**
     * A freshly constructed instance holds 0 here until set, the default for a long field.
     */
    public long id;
    public String lastCommunicationTime;
    public String lastOfflineTime;
    public String lastOnlineTime;
    public String location;
    public String model;
    /**
     * Stored as a long count and reads as 0 when never set.
     */
    public long monthlyOfflineCount;
    public String name;
    public String offlineDuration;
    /**
     * Defaults to false, so an instance that is never filled in reads as offline through isOnline.
     */
    public boolean online;
    /**
     * Left null until set; getProjects then returns null rather than an empty list, so callers
     * iterating it must check first.
     */
    public List<ProjectBean> projects;
    public String protocol;

    public String getAgentCode() {
        return agentCode;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getFileKey() {
        return fileKey;
    }

    public long getId() {
        return id;
    }

    public String getLastCommunicationTime() {
        return lastCommunicationTime;
    }

    public String getLastOfflineTime() {
        return lastOfflineTime;
    }

    public String getLastOnlineTime() {
        return lastOnlineTime;
    }

    public String getLocation() {
        return location;
    }

    public String getModel() {
        return model;
    }

    public long getMonthlyOfflineCount() {
        return monthlyOfflineCount;
    }

    public String getName() {
        return name;
    }

    public String getOfflineDuration() {
        return offlineDuration;
    }

    public List<ProjectBean> getProjects() {
        return projects;
    }

    public String getProtocol() {
        return protocol;
    }

    public boolean isOnline() {
        return online;
    }

    public void setAgentCode(String agentCode) {
        this.agentCode = agentCode;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFileKey(String fileKey) {
        this.fileKey = fileKey;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLastCommunicationTime(String lastCommunicationTime) {
        this.lastCommunicationTime = lastCommunicationTime;
    }

    public void setLastOfflineTime(String lastOfflineTime) {
        this.lastOfflineTime = lastOfflineTime;
    }

    public void setLastOnlineTime(String lastOnlineTime) {
        this.lastOnlineTime = lastOnlineTime;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setMonthlyOfflineCount(long monthlyOfflineCount) {
        this.monthlyOfflineCount = monthlyOfflineCount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOfflineDuration(String offlineDuration) {
        this.offlineDuration = offlineDuration;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public void setProjects(List<ProjectBean> projects) {
        this.projects = projects;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    /**
     * Nested entry for one project tied to the agent; like the outer class it only stores values,
     * and rentId reads as 0 when unset.
     */
    public static class ProjectBean {
        /**
         * Held as a single string; nothing here splits it into separate ids.
         */
        public String platformIds;
        public String projectName;
        public String projectNo;
        public long rentId;

        public String getPlatformIds() {
            return platformIds;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getProjectNo() {
            return projectNo;
        }

        public long getRentId() {
            return rentId;
        }

        public void setPlatformIds(String platformIds) {
            this.platformIds = platformIds;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public void setProjectNo(String projectNo) {
            this.projectNo = projectNo;
        }

        public void setRentId(long rentId) {
            this.rentId = rentId;
        }
    }
}
