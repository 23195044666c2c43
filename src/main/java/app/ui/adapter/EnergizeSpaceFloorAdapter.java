/*
 * Lists floors, each row showing the floor label and a tag flow of the child spaces on it. Each
 * bind gives the flow layout a new TagAdapter over that floor's children, and each tag inflates a
 * small layout holding the child's label.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltalix.tellarix.R;
import com.eltalix.tellarix.model.scene.edit.SceneEnergizeSpaceModel;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

//绑定空间楼层
public class EnergizeSpaceFloorAdapter extends BaseQuickAdapter<SceneEnergizeSpaceModel.ChildrenBean, BaseViewHolder> {

    public EnergizeSpaceFloorAdapter(int layoutResId, @Nullable List<SceneEnergizeSpaceModel.ChildrenBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, SceneEnergizeSpaceModel.ChildrenBean childrenBean) {
        baseViewHolder.setText(R.id.floorTxt, childrenBean.getLabel());
       TagFlowLayout tagFlowLayout=(TagFlowLayout) baseViewHolder.getView(R.id.historyHistory);
       // Final so the anonymous TagAdapter can read it; tags take their labels from this same
       // list.
       final List<SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean> childrens=childrenBean.getChildren();
        tagFlowLayout.setAdapter(new TagAdapter<SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean>(childrens) {
            @Override
            public View getView(FlowLayout parent, int position, SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean o) {
                // Inflated with no parent, so the tag layout's root layout attributes are not
                // applied from a container here.
                View tagView= LayoutInflater.from(mContext).inflate(R.layout.item_smart_energize_space_tag_flow_layout,null);
                TextView textView=tagView.findViewById(R.id.routeTxt);
                // Reads the same element that is passed in as o, looked up by position in the
                // captured list.
                textView.setText(childrens.get(position).getLabel());
                return tagView;
            }
        });

    }
}
