/*
 * Draws a vertical timeline of work log entries. Each row shows a description, a time with its
 * execute state, and connector lines colored by the entry's code. One oval drawable built in the
 * constructor serves as the label background of every row.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.model.workrecord.WorkRecordResultModel;

import app.dialog.timepicker.DateUtil;
import app.adapter.BaseRecyclerAdapter;
import app.adapter.BaseViewHolder;
import app.drawable.shape.DrawableBuilder;
import lib.base.core.util.StringUtils;

import java.util.List;

public class WorkRecordAdapter extends BaseRecyclerAdapter<WorkRecordResultModel.LogDetailDTOListBean.LogDTOsBean> {

    public Drawable labelBackground;

    public WorkRecordAdapter(Context context, List<WorkRecordResultModel.LogDetailDTOListBean.LogDTOsBean> data) {
        super(context, data, R.layout.item_work_record_layout_2);
        DrawableBuilder.DrawableParams params = new DrawableBuilder.DrawableParams();
        params.setCornerRadius(20);
        params.setOval();
        params.setSolidColor(Color.parseColor("#3F5AB4"));
        // Built once, so every label view shares the same Drawable instance.
        labelBackground = params.build().getDrawable();
    }

    @Override
    public void bindItemClickListeners(BaseViewHolder holder, int position) {
        super.bindItemClickListeners(holder, position);
        holder.findView(R.id.label).setBackground(labelBackground);
    }

    @Override
    public void convert(BaseViewHolder holder, WorkRecordResultModel.LogDetailDTOListBean.LogDTOsBean item, int position) {
        // The top connector is hidden on the first row and the bottom line shows only on the last
        // row, so lines appear only between rows.
        holder.findView(R.id.line_label_top).setVisibility((position == 0) ? View.GONE : View.VISIBLE);
        holder.findView(R.id.line_bottom).setVisibility((position == getItemCount() - 1) ? View.VISIBLE : View.GONE);
        if (position != 0) {
            // The top connector takes the previous entry's color and the bottom connector takes
            // this entry's color. The two halves of the line between any two rows therefore match.
            WorkRecordResultModel.LogDetailDTOListBean.LogDTOsBean perItem = getData().get(position - 1);
            holder.findView(R.id.line_label_top).setBackgroundColor(StringUtils.equals(perItem.getCode(), "200") ? Color.parseColor("#3F5AB4") : Color.parseColor("#66FFFFFF"));
        }
        // Code "200" gives a #3F5AB4 connector and #66FFFFFF result text. Any other code gives a
        // #66FFFFFF connector and #F24A72 text.
        holder.findView(R.id.line_label_bottom).setBackgroundColor(StringUtils.equals(item.getCode(), "200") ? Color.parseColor("#3F5AB4") : Color.parseColor("#66FFFFFF"));
        ((TextView) holder.findView(R.id.tv_result)).setTextColor(StringUtils.equals(item.getCode(), "200") ? Color.parseColor("#66FFFFFF") : Color.parseColor("#F24A72"));
        holder.setText(R.id.tv_describe, item.getDetailMsg());
        // The creation time is converted from FORMAT_DATETIME to FORMAT_TIME and followed by the
        // execute state in square brackets.
        holder.setText(R.id.tv_result, DateUtil.convertDateFormat(item.getCreatedDate(), DateUtil.FORMAT_DATETIME, DateUtil.FORMAT_TIME) + " [" + item.getExecuteState() + "]");
    }
}
