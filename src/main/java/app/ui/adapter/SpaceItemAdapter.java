/*
 * Draws one energized-space cell. When a floor is set, the label is prefixed by the floor and a
 * bar: floor "3F" with label "Lobby" gives "3F | Lobby".
 */
package app.ui.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltalix.tellarix.R;
import com.eltalix.tellarix.model.scene.edit.SceneEnergizeSpaceModel;

import java.util.List;

import lib.base.core.util.StringUtils;

public class SpaceItemAdapter extends BaseQuickAdapter<SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean, BaseViewHolder> {

    public SpaceItemAdapter(int layoutResId, List<SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean> datas) {
        super(layoutResId, datas);
    }

    @Override
    public void convert(BaseViewHolder helper, SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean item) {
        helper.setText(R.id.nameTxt, !StringUtils.isEmpty(item.getFloor()) ? item.getFloor() + " | " + item.getLabel() : item.getLabel());
        // Type 1 is the view-all entry added by SceneEditAdapter and gets its own background and
        // text color. Every other type gets the regular background and a translucent white text.
        helper.setBackgroundRes(R.id.card_view, item.getType() == 1 ? R.drawable.shape_edit_space_look_all_bg : R.drawable.shape_edit_space_bg);
        helper.setTextColor(R.id.nameTxt, Color.parseColor(item.getType() == 1 ? "#6E8DF5" : "#a6FFFFFF"));
    }
}
