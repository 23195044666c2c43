/*
 * Shows the spaces of an energize scene as cards and keeps one highlighted. The highlight is the
 * index in selectedPosition, not a flag on the models, so it survives rebinding but follows the
 * index if the list order changes. A tap moves the highlight, redraws the list and then tells the
 * outer click listener.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.model.scene.edit.SceneEnergizeSpaceModel;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.BaseViewHolder;

import java.util.List;

public class SceneEnergizeSpaceAdapter2 extends BaseRecyclerAdapter<SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean> {
    /**
     * Starts at 0, so the first card is highlighted before any tap, and an index past the end
     * highlights nothing.
     */
    public int selectedPosition = 0;

    public SceneEnergizeSpaceAdapter2(Context context, List<SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean> children) {
        super(context, children, R.layout.item_smart_hard_house_floor_layout);
    }

    /**
     * Moves the highlight from outside without calling the item click listener.
     */
    public void updateSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder holder, SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean model, int position) {
        ImageView iconImg = holder.findView(R.id.iconImg);
        TextView nameTxt = holder.findView(R.id.nameTxt);
        View view = holder.findView(R.id.card_view);

        if (position == selectedPosition) {
            iconImg.setAlpha(1f);
            nameTxt.setTextColor(getContext().getResources().getColor(R.color.white));
            view.setBackground(getContext().getDrawable(R.drawable.shape_smart_house_select_bg));
        } else {
            nameTxt.setTextColor(getContext().getResources().getColor(R.color.white_a4d));
            iconImg.setAlpha(0.36f);
            view.setBackground(getContext().getDrawable(R.drawable.shape_smart_house_not_select_bg));
        }

        nameTxt.setText(model.getLabel());

        holder.setText(R.id.houseValueTxt,getContext().getResources().getString(R.string.equipment_name_num,model.getCount()));

    }

    @Override
    public void bindItemClickListeners(final BaseViewHolder holder, int position) {
        holder.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time rather than captured at bind time, because
                // items may have moved since binding. NO_POSITION means the holder is being
                // removed, so the tap is ignored.
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }

                // The highlight is updated first, so the listener already sees the new
                // selectedPosition.
                selectedPosition = adapterPosition;
                notifyDataSetChanged();

                if (getItemClickListener() != null) {
                    getItemClickListener().onItemClick(SceneEnergizeSpaceAdapter2.this, holder, view, adapterPosition);
                }
            }
        });
    }
}
