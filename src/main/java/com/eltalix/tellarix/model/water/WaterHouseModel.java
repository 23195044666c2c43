/*
 * Summarises one house: location strings, space, building and floor ids, the member's name and
 * type, a default-choice code and a checked flag. Apart from the two constructors it is plain
 * public fields with getters and setters, and the checked flag is its only boolean.
 */
package com.eltalix.tellarix.model.water;

import net.talretra.framework.rx.model.BaseModel;

public class WaterHouseModel extends BaseModel {
    /**
     * Leaves every field at its Java default: strings null, ids and ints 0, isChecked false.
     */
    public WaterHouseModel() {}

    /**
     * Sets only id, so an instance made this way carries nothing else. For example, new
     * WaterHouseModel(5) has id 5, a null address and isChecked false.
     */
    public WaterHouseModel(long id) {
        this.id = id;
    }
    public String address;
    public String buildingName;
    public long spaceId;
    public long buildingId;
    public String memberName;
    public String houseCode;
    public String spaceName;
    public int memberType;
    public long id;
    public String floorName;
    /**
     * An int, not a boolean, and no values are checked here, so callers decide what each number
     * means.
     */
    public int defaultChoice;
    public long floorId;
    /**
     * Read by isChecked() and written by setChecked(boolean). That accessor pair follows the
     * JavaBeans boolean pattern, so bean-based tools see a property named checked rather than
     * isChecked.
     */
    public boolean isChecked;

    public String getAddress() {
        return address;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public long getSpaceId() {
        return spaceId;
    }

    public long getBuildingId() {
        return buildingId;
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

    public int getMemberType() {
        return memberType;
    }

    public long getId() {
        return id;
    }

    public String getFloorName() {
        return floorName;
    }

    public int getDefaultChoice() {
        return defaultChoice;
    }

    public long getFloorId() {
        return floorId;
    }

    public boolean isChecked() {
        return isChecked;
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

    public void setBuildingId(long buildingId) {
        this.buildingId = buildingId;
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

    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public void setDefaultChoice(int defaultChoice) {
        this.defaultChoice = defaultChoice;
    }

    public void setFloorId(long floorId) {
        this.floorId = floorId;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
