/*
 * Binds calendar command rows. Each row shows the send time, the frequency description, an on/off
 * label and a switch icon, with colours dimmed when the command's status is 0. The on/off label
 * comes from the "switch" entry in the command's cim list, while the icon follows the status
 * field, so the two are set independently. The empty state shows a clickable add button.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.model.calendar.CalendarCmdModel;
import com.eltalix.tellarix.widget.SwipeMenuLayout;

import app.adapter.AdapterHelper;
import app.adapter.BaseRecyclerAdapter;
import app.adapter.BaseViewHolder;
import app.adapter.ItemTypeProvider;
import app.dialog.timepicker.ListUtils;
import app.dialog.timepicker.MatcherUtils;

import java.util.List;

import lib.base.core.util.StringUtils;

public class CalendarCmdAdapter extends BaseRecyclerAdapter<CalendarCmdModel> {

    public CalendarCmdAdapter(Context context, List<CalendarCmdModel> data) {
        super(context, data, new ItemTypeProvider<CalendarCmdModel>() {
            @Override
            public int getItemType(CalendarCmdModel calendarCmdModel) {
                return R.layout.item_calendar_control_layout;
            }

            @Override
            public boolean isFullSpan(CalendarCmdModel calendarCmdModel) {
                return AdapterHelper.containsItem(this, calendarCmdModel);
            }

            @Override
            public int getLoadMoreType() {
                return AdapterHelper.getFooterType(this);
            }

            @Override
            public int getSpanSize(CalendarCmdModel calendarCmdModel) {
                return AdapterHelper.getPositionOf(this, calendarCmdModel);
            }

            @Override
            public int getEmptyType() {
                return R.layout.state_empty;
            }
        });
    }

    @Override
    public void convert(BaseViewHolder holder, CalendarCmdModel calendarCmdModel, int position) {
        // Keeps only the cim entries whose model item code is "switch"; only the first match is
        // read below.
        List<CalendarCmdModel.CimListBean> switchValueList = ListUtils.filterItems(calendarCmdModel.getCimList(), new ListUtils.Matcher2<CalendarCmdModel.CimListBean>() {
            @Override
            public boolean filter(CalendarCmdModel.CimListBean menuItem) {
                return StringUtils.isEqual(menuItem.getModelItemCode(), "switch");
            }

            @Override
            public boolean equals(CalendarCmdModel.CimListBean first, CalendarCmdModel.CimListBean second) {
                return MatcherUtils.isSameBy(this, first, second);
            }
        });

        boolean isOpen = false;
        // With no switch entry, isOpen stays false and the row reads as closed.
        if (!switchValueList.isEmpty()) {
            isOpen = StringUtils.isEqualTo(switchValueList.get(0).getModelItemValue(), "1");
        }

        holder.setText(R.id.tv_time, calendarCmdModel.getSendTimeStr());
        // Colours are #AARRGGBB. Status 0 takes the lower-alpha variant of each colour, so an
        // inactive command looks faded.
        holder.setTextColor(R.id.tv_time, calendarCmdModel.getStatus() == 0 ? Color.parseColor("#66FFFFFF") : Color.parseColor("#FFFFFFFF"));
        holder.setText(R.id.tv_date, calendarCmdModel.getFreTypeDescribe());
        holder.setTextColor(R.id.tv_date, calendarCmdModel.getStatus() == 0 ? Color.parseColor("#66FFFFFF") : Color.parseColor("#CCFFFFFF"));
        holder.setText(R.id.tv_state, isOpen ? "开启" : "关闭");

        int color;
        if (isOpen) {
            // For example, open with status 0 gives the blue at alpha 0x80, and open with any
            // other status gives the opaque blue.
            color = Color.parseColor(calendarCmdModel.getStatus() == 0 ? "#806E8DF5" : "#6E8DF5");
        } else {
            color = calendarCmdModel.getStatus() == 0 ? Color.parseColor("#33FFFFFF") : Color.parseColor("#66FFFFFF");
        }

        holder.setTextColor(R.id.tv_state, color);

        ((ImageView) holder.findView(R.id.iv_switch)).setImageResource(calendarCmdModel.getStatus() == 0 ? R.mipmap.icon_switch_off : R.mipmap.icon_switch_on);
    }

    @Override
    public void bindItemClickListeners(BaseViewHolder holder, int viewType) {
        super.bindItemClickListeners(holder, viewType);

        switch (viewType) {
            case R.layout.item_calendar_control_layout:
                // There are three click targets per command row: the row body, the switch icon and
                // the delete icon.
                holder.setOnViewClickListener(R.id.cl_calendar);
                holder.setOnViewClickListener(R.id.iv_switch);
                holder.setOnViewClickListener(R.id.iv_delete);
                ((SwipeMenuLayout) holder.findView(R.id.swipe_menu_layout)).setOnSwipeListener(new SwipeMenuLayout.OnSwipeListener() {
                    @Override
                    public void onSwipe(boolean isOpen) {
                        // While the swipe menu is open the switch icon is INVISIBLE, which keeps
                        // its space in the layout. It shows again when the menu closes.
                        holder.findView(R.id.iv_switch).setVisibility(isOpen ? View.INVISIBLE : View.VISIBLE);
                    }
                });
                break;
            case R.layout.state_empty:
                // The empty layout's add button is made visible and clickable here, and its
                // description text is set for this list.
                holder.findView(R.id.tv_add).setVisibility(View.VISIBLE);
                holder.setOnViewClickListener(R.id.tv_add);
                holder.setText(R.id.tv_describe, "您还没有数据记录");
                break;

            default:
                break;
        }
    }
}
