package app.ui.adapter;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.model.hard.ProjectSubjectModel;

import h.e.a.c.a.b;
import h.e.a.c.a.c;

import java.util.List;

public class SubjectAdapter extends b<ProjectSubjectModel, c> {
    /**
     * -1 means no subject selected, so every row starts with the empty circle.
     */
    public int selectedPosition = -1;

    public SubjectAdapter(int layoutResId, List<ProjectSubjectModel> data) {
        super(layoutResId, data);
    }

    @Override
    public void y(c helper, ProjectSubjectModel item) {
        if (selectedPosition == helper.getAdapterPosition()) {
            helper.j(R.id.iv_custom_bottom_item, R.mipmap.icon_round_fill);
        } else {
            helper.j(R.id.iv_custom_bottom_item, R.mipmap.icon_round_empty);
        }
        helper.k(R.id.tv_custom_bottom_item, item.getSubjectName());

    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        // Redraws all rows so the previous filled circle is cleared.
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
