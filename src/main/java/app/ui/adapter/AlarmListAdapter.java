/*
 * Shows alarm records in a two-layout list that callers fill page by page through appendData or
 * replace wholesale through setData. Both paths then notify an optional DataUpdateListener. Rows
 * of view type 1 are bound by bindAlarmItem, which fills level, name, start time, device name and
 * a colored check-status label.
 */
package app.ui.adapter;

import android.graphics.Color;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.model.alarm.AlarmListDetailModel;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import module.base.common.rx.adapter.AppListAdapter;
import lib.base.core.util.Logger;

import java.util.List;

public class AlarmListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> implements AppListAdapter<AlarmListDetailModel.ResultBean> {
    /**
     * Null by default, so no one is notified. It can be assigned directly or through
     * setDataUpdateListener, and it is called after each appendData and setData.
     */
    public AlarmListAdapter.DataUpdateListener listener;

    public AlarmListAdapter(List<MultiItemEntity> data) {
        super(data);

        // Each MultiItemEntity's item type chooses which of these two layouts its row inflates.
        // ResultBean rows are MultiItemEntity, so their own type decides.
        addItemType(0, R.layout.item_alarm_slack_water_not_deal_layout);//未处理
        addItemType(1, R.layout.item_alarm_deal_layout);


    }

    @Override
    public void appendData(List<AlarmListDetailModel.ResultBean> items) {
        Logger.print("append == " + (items == null ? null : items.size()));
        // A null page adds nothing, but the listener is still notified, so a caller hears that the
        // load ended even when there were no rows.
        if (items != null) {
            addData(items);
        }
        if (null != listener) {
            listener.onDataUpdated();
        }
    }

    @Override
    public void setData(List<AlarmListDetailModel.ResultBean> items) {
        Logger.print("append == " + items.size());
        // Clears and refills the adapter's own backing list in place rather than swapping the
        // reference, then redraws everything with a full notifyDataSetChanged.
        getData().clear();
        getData().addAll(items);
        notifyDataSetChanged();
        if (null != listener) {
            listener.onDataUpdated();
        }
    }


    @Override
    public void convert(BaseViewHolder h, MultiItemEntity item) {
        Logger.print("items "+getData().size());
        // Only view type 1 rows are bound here. The cast to ResultBean relies on those rows
        // holding that type.
        switch (h.getItemViewType()) {
            case 1:
                bindAlarmItem(h, (AlarmListDetailModel.ResultBean) item);
                break;
        }
    }

    public final void bindAlarmItem(BaseViewHolder h, AlarmListDetailModel.ResultBean item) {
        h.setText(R.id.titleTxt, item.getAlarmLevel());
        h.setText(R.id.nameTxt, item.getAlarmName());
        // The default color is white at alpha 0x4d, about 30%, and only status 4 changes it to
        // #6E8DF5. Statuses 1, 2 and 3 keep the default color, and any other value leaves the
        // label empty.
        int checkStatus = Color.parseColor("#4dFFFFFF");
        String checkText = "";
        switch (item.getCheckStatus()) {
            case 4:
                checkStatus = Color.parseColor("#6E8DF5");

                checkText = "未处理";
                break;
            case 1:

                checkText = "已核实";
                break;
            case 2:

                checkText = "已解决";
                break;
            case 3:

                checkText = "误报";
                break;
        }

        h.setText(R.id.statusTxt, checkText);
        h.setTextColor(R.id.statusTxt, checkStatus);
        h.setText(R.id.timeTxt, item.getAlarmStartTime());
        h.setText(R.id.sourceTxt, item.getDeviceName());


    }

    public void setDataUpdateListener(DataUpdateListener listener) {
        this.listener = listener;
    }

    public interface DataUpdateListener {
        void onDataUpdated();
    }
}
