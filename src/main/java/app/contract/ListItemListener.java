/*
 * Callback reporting that the equipment entry at a list position was updated.
 */
package app.contract;

import com.eltalix.tellarix.model.smart.SmartHardEquipmentModel;

public interface ListItemListener {
    /**
     * Item 更新
     */
    void onItemUpdated(int position, SmartHardEquipmentModel.ListBean bean);
}
