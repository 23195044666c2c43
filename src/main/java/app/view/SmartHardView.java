/*
 * Screen contract for a floor and equipment screen. Floors and equipment arrive separately or
 * together, equipment status comes as its own list, and the refresh and loading indicators are
 * each toggled through separate calls.
 */
package app.view;

import com.eltalix.tellarix.model.hard.SmartCommandRequestModel;
import com.eltalix.tellarix.model.smart.SmartHardEquipmentModel;
import com.eltalix.tellarix.model.smart.SmartHardProjectFloorShopModel;

import app.base.ContextHost;

import java.util.List;

public interface SmartHardView extends ContextHost {

    void showFloors(List<SmartHardProjectFloorShopModel> list);

    void setRefreshing(boolean refreshing);

    void showFloorsAndEquipments(List<SmartHardProjectFloorShopModel> list, List<SmartHardEquipmentModel> deviceItems);

    void showEquipments(List<SmartHardEquipmentModel> deviceItems);

    /**
     * Unlike the show methods, this one hands the view a command request model rather than data to
     * display.
     */
    void sendCommand(SmartCommandRequestModel smartCommandRequestModel);

    void showLoading();

    void hideLoading();

    void showEquipmentStatus(List<SmartHardEquipmentModel> deviceItems);
}
