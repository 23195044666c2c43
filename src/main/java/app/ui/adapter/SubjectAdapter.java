/*
 * Lists project subjects by name, with a filled round icon on the row at selectedPosition and an
 * empty one on every other row.
 */
package app.ui.adapter;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.model.hard.ProjectSubjectModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SubjectAdapter extends BaseQuickAdapter<ProjectSubjectModel, BaseViewHolder> {
    /**
     * -1 matches no row, so every icon starts empty.
     */
    public int selectedPosition = -1;

    public SubjectAdapter(int layoutResId, List<ProjectSubjectModel> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ProjectSubjectModel item) {
        if (selectedPosition == helper.getAdapterPosition()) {
            helper.setImageResource(R.id.iv_custom_bottom_item, R.mipmap.icon_round_fill);
        } else {
            helper.setImageResource(R.id.iv_custom_bottom_item, R.mipmap.icon_round_empty);
        }
        helper.setText(R.id.tv_custom_bottom_item, item.getSubjectName());

    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinding all rows moves the filled icon from the old row to the new one.
        notifyDataSetChanged();
    }
}
