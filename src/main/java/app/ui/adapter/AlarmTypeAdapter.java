/*
 * Binds each alarm-type entry to a cell showing its icon and name. Selection lives only in the
 * model's checked flag, so the caller changes that flag and refreshes the adapter to move the
 * highlight.
 */
package app.ui.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltalix.tellarix.R;
import com.eltalix.tellarix.model.alarm.AlarmTypeDetailModel;

import java.util.List;

public class AlarmTypeAdapter extends BaseQuickAdapter<AlarmTypeDetailModel, BaseViewHolder> {


    public AlarmTypeAdapter(int layoutResId, List<AlarmTypeDetailModel> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, AlarmTypeDetailModel item) {

        // Both the background and the text colour follow isChecked: a checked entry gets the
        // selected shape and the more opaque of the two white tints.
        helper.getView(R.id.layout).setBackgroundResource(item.isChecked() ? R.drawable.shape_alarm_type_select_xml : R.drawable.shape_alarm_type_xml);
        ((ImageView) helper.getView(R.id.iconImg)).setImageResource(item.getBg());
        ((TextView) helper.getView(R.id.nameTxt)).setTextColor(Color.parseColor(item.isChecked() ? "#88ffffff" : "#4dffffff"));
        helper.setText(R.id.nameTxt, item.getName());

    }
}
