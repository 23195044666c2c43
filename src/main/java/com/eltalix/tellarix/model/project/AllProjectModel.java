/*
 * Describes a project and the buildings under it so both can be offered as choices in a picker
 * from the Android-PickerView library. AllProjectModel supplies projectName as its picker text,
 * and each BuildingVoListBean in buildingVoList supplies its name. A project list and each
 * project's building list can therefore feed the two levels of such a picker. The building list is
 * created on first read when absent, and most other members are plain stored values.
 */
package com.eltalix.tellarix.model.project;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

import net.talretra.framework.rx.model.BaseModel;

public class AllProjectModel extends BaseModel implements IPickerViewData {

    public String address;
    public String buildingNames;
    public String createdDate;

    /**
     * department, bulidingsMap, position and weather are typed as Object, so their shape is
     * whatever deserialization produced and callers must check the runtime type before use.
     */
    public Object department;
    public int enterpriseId;
    /**
     * id is a primitive int, so an absent id reads as 0 and cannot be told apart from a real 0.
     */
    public int id;


    public String projectCode;
    public String projectName;


    public Object bulidingsMap;

    /**
     * Coordinates are kept as strings, so any numeric use needs parsing by the caller, which must
     * also handle null or non-numeric text.
     */
    public String latitude;
    //联系人
    public String linkman;
    public String longitude;
    public String mobile;
    public Object position;
    public String projectNumber;
    public String remark;
    public Object weather;
    /**
     * Buildings belonging to this project. Read it through getBuildingVoList, which never returns
     * null.
     */
    public List<BuildingVoListBean> buildingVoList;

    public String getAddress() {
        return address;
    }

    public String getBuildingNames() {
        return buildingNames;
    }

    public List<BuildingVoListBean> getBuildingVoList() {
        // Unlike a getter that hands back a throwaway empty list, this stores the new list in the
        // field, so later calls return the same instance and buildings added to it are kept.
        if (null == buildingVoList) {
            buildingVoList = new ArrayList<>();
        }
        return buildingVoList;
    }

    public Object getBulidingsMap() {
        return bulidingsMap;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public Object getDepartment() {
        return department;
    }

    public int getEnterpriseId() {
        return enterpriseId;
    }

    public int getId() {
        return id;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLinkman() {
        return linkman;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMobile() {
        return mobile;
    }

    @Override
    public String getPickerViewText() {
        // The picker shows the project name, and a null projectName is passed to the picker
        // unchanged.
        return projectName;
    }

    public Object getPosition() {
        return position;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getProjectNumber() {
        return projectNumber;
    }

    public String getRemark() {
        return remark;
    }

    public Object getWeather() {
        return weather;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBuildingNames(String buildingNames) {
        this.buildingNames = buildingNames;
    }

    public void setBuildingVoList(List<BuildingVoListBean> buildingVoList) {
        this.buildingVoList = buildingVoList;
    }

    public void setBulidingsMap(Object bulidingsMap) {
        this.bulidingsMap = bulidingsMap;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setDepartment(Object department) {
        this.department = department;
    }

    public void setEnterpriseId(int enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPosition(Object position) {
        this.position = position;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setProjectNumber(String projectNumber) {
        this.projectNumber = projectNumber;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setWeather(Object weather) {
        this.weather = weather;
    }

    /**
     * One building of the project. It does not extend BaseModel, unlike the enclosing class, and
     * its coordinates are typed as Object rather than the project's strings.
     */
    public static class BuildingVoListBean implements IPickerViewData {
        public String address;
        /**
         * area is the only floating-point field, and a missing value reads as 0.0, the double
         * default.
         */
        public double area;
        public String createdDate;
        public Object floorNames;
        public int id;
        public Object latitude;
        public Object lcs;
        public Object longitude;
        public String name;
        public Object projectIds;
        public Object remark;
        public String shortName;

        public String getAddress() {
            return address;
        }

        public double getArea() {
            return area;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public Object getFloorNames() {
            return floorNames;
        }

        public int getId() {
            return id;
        }

        public Object getLatitude() {
            return latitude;
        }

        public Object getLcs() {
            return lcs;
        }

        public Object getLongitude() {
            return longitude;
        }

        public String getName() {
            return name;
        }

        @Override
        public String getPickerViewText() {
            // Picker text for the building level comes from name, not shortName.
            return name;
        }

        public Object getProjectIds() {
            return projectIds;
        }

        public Object getRemark() {
            return remark;
        }

        public String getShortName() {
            return shortName;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setArea(double area) {
            this.area = area;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }

        public void setFloorNames(Object floorNames) {
            this.floorNames = floorNames;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLatitude(Object latitude) {
            this.latitude = latitude;
        }

        public void setLcs(Object lcs) {
            this.lcs = lcs;
        }

        public void setLongitude(Object longitude) {
            this.longitude = longitude;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setProjectIds(Object projectIds) {
            this.projectIds = projectIds;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }
    }
}
