/*
 * Binds one row per work-record day. Each row shows the day of month, the month in Chinese
 * numerals and the weekday, and holds a nested RecyclerView that lists that day's log entries.
 * bindItemClickListeners attaches a new nested adapter to each row view, and convert later reuses
 * it, putting in the day's list and refreshing it. Dates come from a millisecond timestamp string
 * read through a default-time-zone Calendar.
 */
package app.inject.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.model.workrecord.WorkRecordResultModel;

import app.adapter.AdapterHelper;
import app.adapter.BaseRecyclerAdapter;
import app.adapter.BaseViewHolder;
import app.adapter.ItemTypeProvider;

import java.util.Calendar;
import java.util.List;

import lib.base.core.util.StringUtils;

public class WorkRecordAdapter extends BaseRecyclerAdapter<WorkRecordResultModel.LogDetailDTOListBean> {

    public WorkRecordAdapter(Context context, List<WorkRecordResultModel.LogDetailDTOListBean> data) {
        // Every item maps to the single row layout. state_empty is the layout given for when there
        // is no data.
        super(context, data, new ItemTypeProvider<WorkRecordResultModel.LogDetailDTOListBean>() {
            @Override
            public int getItemType(WorkRecordResultModel.LogDetailDTOListBean logDetailDTOListBean) {
                return R.layout.item_work_record_layout_1;
            }

            @Override
            public boolean isFullSpan(WorkRecordResultModel.LogDetailDTOListBean logDetailDTOListBean) {
                return AdapterHelper.containsItem(this, logDetailDTOListBean);
            }

            @Override
            public int getLoadMoreType() {
                return AdapterHelper.getFooterType(this);
            }

            @Override
            public int getSpanSize(WorkRecordResultModel.LogDetailDTOListBean logDetailDTOListBean) {
                return AdapterHelper.getPositionOf(this, logDetailDTOListBean);
            }

            @Override
            public int getEmptyType() {
                return R.layout.state_empty;
            }
        });
    }

    @Override
    public void convert(BaseViewHolder holder, WorkRecordResultModel.LogDetailDTOListBean logDetailDTOListBean, int position) {
        switch (holder.getItemViewType()) {
            case R.layout.item_work_record_layout_1:

                // The timestamp string must parse as a long. A null or non-numeric value makes
                // Long.parseLong throw NumberFormatException.
                holder.setText(R.id.tv_date, formatDatePart(logDetailDTOListBean.getTimeStamp(), 0));
                holder.setText(R.id.tv_month, getMonthText(logDetailDTOListBean.getTimeStamp()) + "月");
                holder.setText(R.id.tv_weekday, logDetailDTOListBean.getWeekDay());

                RecyclerView recyclerView = holder.findView(R.id.recycler_view);
                // The cast expects the nested list to already hold the adapter set in
                // bindItemClickListeners. If getAdapter returned null, the setData call would
                // throw.
                app.ui.adapter.WorkRecordAdapter adapter = (app.ui.adapter.WorkRecordAdapter) recyclerView.getAdapter();
                adapter.setData(logDetailDTOListBean.getLogDTOs());
                // A full refresh is used because the whole nested list is replaced each time the
                // row is bound.
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    public void bindItemClickListeners(BaseViewHolder holder, int viewType) {
        super.bindItemClickListeners(holder, viewType);

        switch (viewType) {
            case R.layout.item_work_record_layout_1:
                RecyclerView recyclerView = holder.findView(R.id.recycler_view);
                // Created with no data; convert supplies each day's entries later. The same nested
                // adapter stays with its row view across rebinds.
                app.ui.adapter.WorkRecordAdapter adapter = new app.ui.adapter.WorkRecordAdapter(getContext(), null);
                recyclerView.setAdapter(adapter);
                break;
            default:
                break;
        }
    }

    // part 0: day of month, part 1: month (1-based); any other part yields "0"
    private String formatDatePart(String dateStr, int part) {
        int result = 0;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(Long.parseLong(dateStr));
        switch (part) {
            case 0:
                result = calendar.get(Calendar.DAY_OF_MONTH);
                break;
            case 1:
                // Calendar.MONTH counts from 0, so adding one gives January as 1.
                result = calendar.get(Calendar.MONTH) + 1;
                break;
            default:
                break;

        }
        return String.valueOf(result);
    }

    private String getMonthText(String dateStr) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(Long.parseLong(dateStr));
        // Same +1 step as formatDatePart. For example, a December timestamp gives index 11, month
        // 12, which toChineseNumeral renders as 十二.
        int month = calendar.get(Calendar.MONTH) + 1;
        return toChineseNumeral(month);
    }

    // Converts a number up to two digits to Chinese numerals; 0 gives an empty string
    public static String toChineseNumeral(int digit) {
        if (digit == 0) {
            return "";
        } else if (digit < 10) {
            // The index is digit - 1 because the string starts at one. Negative input also lands
            // in this branch and makes charAt throw.
            String chineseDigits = "一二三四五六七八九";
            return String.valueOf(chineseDigits.charAt(digit - 1));
        } else if (digit == 10) {
            return "十";
        } else {
            // The tens digit is taken from the first decimal character. For 15 it is 1, and since
            // 1 renders as 一 it is replaced by 0, so the result is 十五 and not 一十五. For 23 the tens
            // stays 2, giving 二十三. For 20 the units digit 0 adds nothing, giving 二十.
            int tensDigit = Integer.parseInt((digit + "").substring(0, 1));
            if (StringUtils.isEqualTo(toChineseNumeral(tensDigit), "一")) {
                tensDigit = 0;
            }
            return toChineseNumeral(tensDigit) + "十" + toChineseNumeral(Integer.parseInt((digit + "").substring(1, 2)));
        }
    }
}
