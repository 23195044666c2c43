/*
 * Callbacks for adding scene items: binding an item's TextView at a position, choosing equipment
 * for a position, and cancelling the add.
 */
package app.contract;

import android.widget.TextView;

import com.eltalix.tellarix.model.scene.edit.SceneAddItemModel;

// ==================== 接口定义 ====================
public interface SceneAddItemListener {
    void onItemTextBound(int position, TextView textView);
    
    /**
     * 选择设备
     */
    void onEquipmentSelected(int position, SceneAddItemModel.EquipmentDetailModel equipment);
    
    /**
     * 取消添加
     */
    void onAddCancel();
}
