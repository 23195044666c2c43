/*
 * Plain data holder for one record with agent and project codes, a name and type, and the
 * enterprise, building, floor and space it belongs to, each placement given as a numeric id paired
 * with a display name. It has only field accessors and no logic.
 */
package com.eltalix.tellarix.model;

import net.talretra.framework.rx.model.BaseModel;

public class CcbModel extends BaseModel {

    public String agentCode;
    /**
     * The numeric ids are primitive longs, so an unset id reads as 0 rather than null and callers
     * cannot tell a missing id from zero.
     */
    public long id;
    public long buildingId;
    public String buildingName;
    public String ccbName;
    public String ccbType;
    public long enterpriseId;
    public long floorId;
    public String floorName;
    public String projectNo;
    public long spaceId;
    /**
     * Names such as buildingName are stored apart from their ids and nothing here keeps them in
     * step; setting one does not update the other.
     */
    public String spaceName;

    public String getAgentCode() {
        return agentCode;
    }

    public long getBuildingId() {
        return buildingId;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public String getCcbName() {
        return ccbName;
    }

    public String getCcbType() {
        return ccbType;
    }

    public long getEnterpriseId() {
        return enterpriseId;
    }

    public long getFloorId() {
        return floorId;
    }

    public String getFloorName() {
        return floorName;
    }

    public long getId() {
        return id;
    }

    public String getProjectNo() {
        return projectNo;
    }

    public long getSpaceId() {
        return spaceId;
    }

    public String getSpaceName() {
        return spaceName;
    }

    public void setAgentCode(String agentCode) {
        this.agentCode = agentCode;
    }

    public void setBuildingId(long buildingId) {
        this.buildingId = buildingId;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public void setCcbName(String ccbName) {
        this.ccbName = ccbName;
    }

    public void setCcbType(String ccbType) {
        this.ccbType = ccbType;
    }

    public void setEnterpriseId(long enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public void setFloorId(long floorId) {
        this.floorId = floorId;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setProjectNo(String projectNo) {
        this.projectNo = projectNo;
    }

    public void setSpaceId(long spaceId) {
        this.spaceId = spaceId;
    }

    public void setSpaceName(String spaceName) {
        this.spaceName = spaceName;
    }
}
