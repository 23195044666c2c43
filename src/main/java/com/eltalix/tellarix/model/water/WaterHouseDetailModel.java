/*
 * Describes one house in detail: location strings, numeric ids for the space, building, floor and
 * house, one string per utility kind (electric, heating, cooling, gas, water, steam), and the list
 * of members attached to it. There is no logic, only public fields with matching getters and
 * setters, so any code holding an instance can change it without going through the setters. The
 * ids are primitive longs, so an unset id reads as 0 rather than null, while every string and the
 * member list default to null.
 */
package com.eltalix.tellarix.model.water;

import java.util.ArrayList;

import net.talretra.framework.rx.model.BaseModel;

public class WaterHouseDetailModel extends BaseModel {
    public String address;
    public String buildingName;
    public long spaceId;
    public String electricNumber;
    public long buildingId;
    /**
     * Null until set. getMemberList returns this same list, so changes made through the returned
     * list show up in this object.
     */
    public ArrayList<WaterHouseMemberModel> memberList;
    public String houseCode;
    public String heatingNumber;
    public String spaceName;
    public String coolingNumber;
    public String gasNumber;
    public String waterNumber;
    /**
     * A primitive like the other ids, so it reads 0 until a value is assigned.
     */
    public long id;
    public String steamNumber;
    public String floorName;
    public long floorId;

    public String getAddress() {
        return address;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public long getSpaceId() {
        return spaceId;
    }

    public String getElectricNumber() {
        return electricNumber;
    }

    public long getBuildingId() {
        return buildingId;
    }

    public ArrayList<WaterHouseMemberModel> getMemberList() {
        return memberList;
    }

    public String getHouseCode() {
        return houseCode;
    }

    public String getHeatingNumber() {
        return heatingNumber;
    }

    public String getSpaceName() {
        return spaceName;
    }

    public String getCoolingNumber() {
        return coolingNumber;
    }

    public String getGasNumber() {
        return gasNumber;
    }

    public String getWaterNumber() {
        return waterNumber;
    }

    public long getId() {
        return id;
    }

    public String getSteamNumber() {
        return steamNumber;
    }

    public String getFloorName() {
        return floorName;
    }

    public long getFloorId() {
        return floorId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public void setSpaceId(long spaceId) {
        this.spaceId = spaceId;
    }

    public void setElectricNumber(String electricNumber) {
        this.electricNumber = electricNumber;
    }

    public void setBuildingId(long buildingId) {
        this.buildingId = buildingId;
    }

    /**
     * Stores the caller's list itself, not a copy, so later edits by the caller also change this
     * model.
     */
    public void setMemberList(ArrayList<WaterHouseMemberModel> memberList) {
        this.memberList = memberList;
    }

    public void setHouseCode(String houseCode) {
        this.houseCode = houseCode;
    }

    public void setHeatingNumber(String heatingNumber) {
        this.heatingNumber = heatingNumber;
    }

    public void setSpaceName(String spaceName) {
        this.spaceName = spaceName;
    }

    public void setCoolingNumber(String coolingNumber) {
        this.coolingNumber = coolingNumber;
    }

    public void setGasNumber(String gasNumber) {
        this.gasNumber = gasNumber;
    }

    public void setWaterNumber(String waterNumber) {
        this.waterNumber = waterNumber;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setSteamNumber(String steamNumber) {
        this.steamNumber = steamNumber;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public void setFloorId(long floorId) {
        this.floorId = floorId;
    }

    /**
     * An inner (non-static) class that, unlike the outer class, does not extend BaseModel.
     * Constructing one directly needs an enclosing WaterHouseDetailModel instance.
     */
    public class WaterHouseMemberModel {

        public long memberId;
        /**
         * A plain int with no constants or checks here, so any value is accepted, including 0 when
         * unset.
         */
        public int memberType;
        public String memberName;

        public long getMemberId() {
            return memberId;
        }

        public int getMemberType() {
            return memberType;
        }

        public String getMemberName() {
            return memberName;
        }

        public void setMemberId(long memberId) {
            this.memberId = memberId;
        }

        public void setMemberType(int memberType) {
            this.memberType = memberType;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }
    }
}
