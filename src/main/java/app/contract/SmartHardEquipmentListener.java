/*
 * Callbacks for the equipment list screen. One receives the loaded model. Several per-item events
 * (click, switch, state change, checkbox) carry the ListBean and, except the click, the new
 * checked value. Two more report page-number and position changes.
 */
package app.contract;

import com.eltalix.tellarix.model.smart.SmartHardEquipmentModel;

public interface SmartHardEquipmentListener {
    /**
     * 设备列表加载完成
     */
    void onEquipmentLoaded(SmartHardEquipmentModel model);

    /**
     * 列表项点击
     */
    void onItemClick(SmartHardEquipmentModel.ListBean bean);

    /**
     * 列表项开关状态变化
     */
    void onItemSwitched(SmartHardEquipmentModel.ListBean bean, boolean isChecked);

    /**
     * 列表项状态改变
     */
    void onItemStateChanged(SmartHardEquipmentModel.ListBean bean, boolean isChecked);

    /**
     * 列表项复选框状态变化
     */
    void onItemChecked(SmartHardEquipmentModel.ListBean bean, boolean isChecked);

    /**
     * 页码改变
     */
    void onPageChanged(int pageNum);

    /**
     * 位置改变
     */
    void onPositionChanged(int position);
}
