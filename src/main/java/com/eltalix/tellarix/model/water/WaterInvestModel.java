/*
 * Holds one record tied to a house: location strings, space and house ids, member and user names,
 * a phone, a date string and an amount. It has no logic beyond field access. The amount field,
 * getter and setter do not all share one type, which matters when changing how amounts are stored.
 */
package com.eltalix.tellarix.model.water;

import net.talretra.framework.rx.model.BaseModel;

public class WaterInvestModel extends BaseModel {
    public String address;
    /**
     * Declared as Number, so a direct write may store any numeric subtype, while setAmount accepts
     * only Double. Callers of getAmount should not assume a particular subclass.
     */
    public Number amount;
    public String buildingName;
    public long spaceId;
    /**
     * Kept as a raw string; nothing here parses or checks its format.
     */
    public String date;
    public long houseId;
    public String memberName;
    public String houseCode;
    public String spaceName;
    public String userName;
    public String floorName;
    public String phone;

    public String getAddress() {
        return address;
    }

    public Number getAmount() {
        return amount;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public long getSpaceId() {
        return spaceId;
    }

    public String getDate() {
        return date;
    }

    public long getHouseId() {
        return houseId;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getHouseCode() {
        return houseCode;
    }

    public String getSpaceName() {
        return spaceName;
    }

    public String getUserName() {
        return userName;
    }

    public String getFloorName() {
        return floorName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Takes Double although the field is Number, so whole numbers must be passed as doubles. For
     * example, setAmount(5.0) compiles but setAmount(5) does not, because an int cannot box to
     * Double.
     */
    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public void setSpaceId(long spaceId) {
        this.spaceId = spaceId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setHouseId(long houseId) {
        this.houseId = houseId;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setHouseCode(String houseCode) {
        this.houseCode = houseCode;
    }

    public void setSpaceName(String spaceName) {
        this.spaceName = spaceName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
