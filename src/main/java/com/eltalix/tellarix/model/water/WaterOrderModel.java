/*
 * Describes one utility order for a house and adapts it for a multi-type list through
 * MultiItemEntity: getItemType turns the status string into the row type, so rows with different
 * statuses can use different layouts. Two getters return display labels instead of the raw field:
 * getTypeString maps the utility type, and getPayChannelType maps the payment channel. Code that
 * needs those raw codes must read the public fields directly. Money and quantity fields are held
 * as Number, and every time value is an unparsed string.
 */
package com.eltalix.tellarix.model.water;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import net.talretra.framework.rx.model.BaseModel;

public class WaterOrderModel extends BaseModel implements MultiItemEntity {

    public String address;
    public Number amount;
    public String buildingName;
    public String startTime;
    public String createdDate;
    public long houseId;
    public String payerName;
    public String paymentCompanyName;
    public String memberName;
    public String endTime;
    public String type;
    public String houseCode;
    public String spaceName;
    public long id;
    public String payChannelType;
    public String status;
    public String floorName;
    public String orderCode;
    /**
     * cost and energy, like amount, are Number, so any numeric subtype may be stored; no
     * arithmetic is done on them here.
     */
    public Number cost;
    public Number energy;
    public String refundTime;

    public String getRefundTime() {
        return refundTime;
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }

    public String payTime;

    public String getAddress() {
        return address;
    }

    public Number getAmount() {
        return amount;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public long getHouseId() {
        return houseId;
    }

    public String getPayerName() {
        return payerName;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getType() {
        return type;
    }

    public String getHouseCode() {
        return houseCode;
    }

    public String getSpaceName() {
        return spaceName;
    }

    public long getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Parses status as a decimal integer, so "2" gives item type 2. A null, empty or non-numeric
     * status throws NumberFormatException, so status must be set before the list asks for the
     * type.
     */
    @Override
    public int getItemType() {
        return Integer.parseInt(status);
    }

    public String getFloorName() {
        return floorName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAmount(Number amount) {
        this.amount = amount;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setHouseId(long houseId) {
        this.houseId = houseId;
    }

    public void setPayerName(String payerName) {
        this.payerName = payerName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setHouseCode(String houseCode) {
        this.houseCode = houseCode;
    }

    public void setSpaceName(String spaceName) {
        this.spaceName = spaceName;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    /**
     * Switches on type, so a null type throws NullPointerException before any case is tried.
     * Matching is exact and case-sensitive: "GAS" gives the gas label, while "gas" matches no case
     * and is returned as "gas".
     */
    public String getTypeString(){
        // unknown types are returned unchanged
        String typeString = type;
        switch (type){
            case "WATER" :
                typeString = "用水";
                break;
            case "ELECTRIC" :
                typeString = "用电";
                break;
            case "GAS" :
                typeString = "燃气";
                break;
            case "COOLING" :
                typeString = "供冷";
                break;
            case "HEATING" :
                typeString = "供热";
                break;
            case "STEAM" :
                typeString = "蒸汽";
                break;
        }
        return typeString;
    }

    public String getPaymentCompanyName() {
        return paymentCompanyName;
    }

    public void setPaymentCompanyName(String paymentCompanyName) {
        this.paymentCompanyName = paymentCompanyName;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public Number getCost() {
        return cost;
    }

    public Number getEnergy() {
        return energy;
    }

    public void setCost(Number cost) {
        this.cost = cost;
    }

    public void setEnergy(Number energy) {
        this.energy = energy;
    }

    /**
     * Maps the raw channel code to a label. Null returns null and an empty string returns the
     * empty string. "0" returns the balance-payment label, and any other non-empty value, such as
     * "1" or "x", returns the online-payment label.
     */
    public String getPayChannelType() {
        // The raw value comes back only when it is null or empty; otherwise the stored code can be
        // read only through the public field.
        if (payChannelType!=null){
            if (!TextUtils.isEmpty(payChannelType)){
                if (payChannelType.equals("0")){
                    return "余额支付";
                }else {
                    return "在线支付";
                }
            }else {
                return payChannelType;
            }
        }else {
            return payChannelType;
        }
    }

    public void setPayChannelType(String payChannelType) {
        this.payChannelType = payChannelType;
    }



    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }
}
