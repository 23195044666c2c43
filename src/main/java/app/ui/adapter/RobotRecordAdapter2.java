/*
 * Lists robot cruise records, each row showing its remark, its start time shortened to minutes and
 * one of three state labels. Layout resource ids double as view types. The item type provider
 * returns the record layout for every item and supplies an empty-state layout through
 * getEmptyType. Click binding checks the view type so only record rows register the record button.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.model.robot.AutoCruisePageModel;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.BaseViewHolder;
import app.adapter.ItemTypeProvider;
import app.dialog.timepicker.DateUtil;

import java.util.List;

/**
 * 机器人巡航记录
 *
 */
public class RobotRecordAdapter2 extends BaseRecyclerAdapter<AutoCruisePageModel.ResultBean> {

    public RobotRecordAdapter2(Context context, List<AutoCruisePageModel.ResultBean> items) {
        super(context, items, new ItemTypeProvider<AutoCruisePageModel.ResultBean>() {
            @Override
            public int getEmptyType() {
                return R.layout.layout_empty_list_item_2;
            }

            @Override
            public int getItemType(AutoCruisePageModel.ResultBean item) {
                return R.layout.list_robot_records_item;
            }
        });
    }

    @Override
    public void bindItemClickListeners(BaseViewHolder holder, int viewType) {
        super.bindItemClickListeners(holder, viewType);
        // Only the record layout has record_tv, so the empty-state row registers no record-button
        // click handling.
        if (viewType == R.layout.list_robot_records_item) {
            holder.setOnViewClickListener(R.id.record_tv);
        }
    }

    @Override
    public void convert(BaseViewHolder holder, AutoCruisePageModel.ResultBean item, int position) {
        holder.setText(R.id.title_tv, item.getRemark());
        // The start time is reparsed from seconds precision to minutes, so for example a time of
        // 08:30:15 is shown as 08:30.
        holder.setText(R.id.date_tv, DateUtil.convertDateFormat(item.getStartTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"));
        int type = item.getType();
        // Types 0, 1 and 2 each make exactly one of the complete, uncomplete and unexecuted labels
        // visible and hide the other two. Any other type value leaves the labels as the recycled
        // view last had them.
        switch (type) {
            case 0:
                holder.findView(R.id.state_complete_tv).setVisibility(View.VISIBLE);
                holder.findView(R.id.state_uncomplete_tv).setVisibility(View.GONE);
                holder.findView(R.id.state_unexecuted_tv).setVisibility(View.GONE);
                break;
            case 1:
                holder.findView(R.id.state_complete_tv).setVisibility(View.GONE);
                holder.findView(R.id.state_uncomplete_tv).setVisibility(View.VISIBLE);
                holder.findView(R.id.state_unexecuted_tv).setVisibility(View.GONE);
                break;
            case 2:
                holder.findView(R.id.state_complete_tv).setVisibility(View.GONE);
                holder.findView(R.id.state_uncomplete_tv).setVisibility(View.GONE);
                holder.findView(R.id.state_unexecuted_tv).setVisibility(View.VISIBLE);
                break;
        }
    }
}
