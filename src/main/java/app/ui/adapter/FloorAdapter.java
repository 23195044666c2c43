/*
 * Shows floors as a single-select list. A tap stores the tapped row in selectedPosition, redraws
 * every row, and then forwards the click to any registered listener. Binding reads that shared
 * selectedPosition to give the selected row white text and a visible dot, and every other row
 * dimmed text and a hidden dot.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.model.scene.edit.SceneEnergizeSpaceModel;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.BaseViewHolder;
import lib.base.core.util.DensityUtils;

import java.util.List;

/**
 * @Description 楼层typeadapter
 */
public class FloorAdapter extends BaseRecyclerAdapter<SceneEnergizeSpaceModel.ChildrenBean> {

    /**
     * Starts at 0, so the first floor appears selected before any tap.
     */
    public int selectedPosition = 0;

    public FloorAdapter(Context context, List<SceneEnergizeSpaceModel.ChildrenBean> dataSource) {
        super(context, dataSource, R.layout.item_smart_hard_floor_layout);
    }

    @Override
    public void bindItemClickListeners(final BaseViewHolder holder, int viewType) {
        holder.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                // getAdapterPosition returns -1 while a row is being removed or a layout is
                // pending, so such taps are ignored.
                if (position == -1) return;
                selectedPosition = position;
                // A full refresh is needed because both the previously selected row and the newly
                // selected row must rebind their colour and dot.
                notifyDataSetChanged();
                if (getItemClickListener() != null) {
                    getItemClickListener().onItemClick(FloorAdapter.this, holder, v, position);
                }
            }
        });
    }

    @Override
    public void convert(BaseViewHolder holder, SceneEnergizeSpaceModel.ChildrenBean item, int position) {
        TextView nameTxt = holder.findView(R.id.nameTxt);
        nameTxt.setPadding(DensityUtils.dp2px(10), 0, DensityUtils.dp2px(10), 0);
        holder.setText(R.id.nameTxt, item.getLabel());
        nameTxt.setTextColor(position == selectedPosition ? getContext().getResources().getColor(R.color.white) : getContext().getResources().getColor(R.color.white_a4d));
        holder.findView(R.id.circleTxt).setVisibility(position == selectedPosition ? View.VISIBLE : View.INVISIBLE);
    }

}
