/*
 * Lists the ItemsBean entries of a scene equipment type by name. It uses one item layout for every
 * entry and a separate empty-view layout, both supplied through the same ItemTypeProvider.
 */
package app.ui.adapter;

import android.content.Context;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.model.smart.SceneEquipmentTypeModel;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.BaseViewHolder;
import app.adapter.ItemTypeProvider;

import java.util.List;

public class EquipmentAttrAdapter extends BaseRecyclerAdapter<SceneEquipmentTypeModel.ItemsBean> {

    public EquipmentAttrAdapter(Context context, List<SceneEquipmentTypeModel.ItemsBean> data) {
        super(context, data, new ItemTypeProvider<SceneEquipmentTypeModel.ItemsBean>() {
            @Override
            public int getItemType(SceneEquipmentTypeModel.ItemsBean sceneEquipmentTypeModel) {
                // All entries share this layout, so there is a single item view type.
                return R.layout.item_equipment_attr_layout;
            }

            @Override
            public int getEmptyType() {
                return R.layout.layout_empty_list_item_1;
            }
        });
    }

    @Override
    public void convert(BaseViewHolder helper, SceneEquipmentTypeModel.ItemsBean item, int position) {
        // Only the name is bound; the position argument is not used.
        helper.setText(R.id.tv_attr_name, item.getName());
    }
}
