/*
 * Binds space chips for a scene, where the text joins floor and label and the item's type picks
 * the chip background and text color.
 */
package app.ui.adapter;

import android.graphics.Color;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.model.scene.edit.SceneEnergizeSpaceModel;

import lib.base.core.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class EnergizeSpaceAdapter2 extends BaseQuickAdapter<SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean, BaseViewHolder> {


    public EnergizeSpaceAdapter2(int layoutResId, List<SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean item) {
        // An empty floor shows only the label; otherwise floor "2F" and label "Hall" show as "2F |
        // Hall".
        helper.setText(R.id.nameTxt, StringUtils.isEmpty(item.getFloor()) ? item.getLabel() : item.getFloor() + " | " + item.getLabel());
        // Type 0 gets the normal background and any other type the look-all one, while only type 1
        // gets the blue text and every other type the translucent white.
        helper.setBackgroundRes(R.id.card_view, item.getType() == 0 ? R.drawable.shape_edit_space_bg : R.drawable.shape_edit_space_look_all_bg);
        helper.setTextColor(R.id.nameTxt, Color.parseColor(item.getType() == 1 ? "#6E8DF5" : "#a6FFFFFF"));
    }
}
