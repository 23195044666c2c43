/*
 * Shows one row per group, with its label and a flow layout holding one tag per child entry.
 * Tapping a tag hands that child back to the hosting EnergizeSpaceActivity as the "serial_key"
 * extra with RESULT_OK and closes that activity. The adapter thus acts as a picker whose result
 * goes to whoever started the activity.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.smart.EnergizeSpaceActivity;
import com.eltalix.tellarix.model.scene.edit.SceneEnergizeSpaceModel;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.Serializable;
import java.util.List;

public class EnergizeSpaceAdapter extends BaseQuickAdapter<SceneEnergizeSpaceModel.ChildrenBean, BaseViewHolder> {

    public EnergizeSpaceAdapter(int layoutResId, List<SceneEnergizeSpaceModel.ChildrenBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, SceneEnergizeSpaceModel.ChildrenBean item) {
        holder.setText(R.id.floorTxt, item.getLabel());
        final TagFlowLayout routeFlowLayout = holder.getView(R.id.historyHistory);
        // The same list backs both the tag adapter and the click listener, so a tag position
        // points to the same child in each.
        final List<SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean> children = item.getChildren();
        TagAdapter tagAdapter = new TagAdapter(children) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                // mContext is the context held by the quick adapter, and a new tag view is
                // inflated on each call.
                View view = LayoutInflater.from(EnergizeSpaceAdapter.this.mContext).inflate(R.layout.item_smart_energize_space_tag_flow_layout, null);
                TextView tview = view.findViewById(R.id.routeTxt);
                tview.setText(children.get(position).getLabel());
                return view;
            }
        };
        // The listener is replaced on every bind, so a recycled layout reports taps against the
        // current row's children.
        routeFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The cast works only if the child type implements Serializable; otherwise the tap
                // throws ClassCastException.
                bundle.putSerializable("serial_key", (Serializable) children.get(position));
                // The cast below requires mContext to be an EnergizeSpaceActivity. The tap sets RESULT_OK
                // and closes that screen.
                intent.putExtras(bundle);
                ((EnergizeSpaceActivity) EnergizeSpaceAdapter.this.mContext).setResult(Activity.RESULT_OK, intent);
                ((EnergizeSpaceActivity) EnergizeSpaceAdapter.this.mContext).finish();
                return false;
            }
        });
        routeFlowLayout.setAdapter(tagAdapter);
    }

}
