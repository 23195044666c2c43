/*
 * Lists timer tasks with a single-time layout for type 0, a time-range layout for any other type,
 * and an empty-list layout. For each row, convert collects text pieces and matching sp sizes in
 * the shared timeTexts and timeSizes lists, and buildTimerText joins them into one string with a
 * size span per piece. The description joins the remark with a repeat-days text from
 * formatRepeatDays, and the range layout also shows an interval in minutes rendered by
 * formatInterval. Status 0 fades both texts and shows the switch as off.
 */
package app.ui.adapter;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.model.robot.RobotTimerTaskModel;

import app.adapter.ItemTypeProvider;
import app.adapter.BaseRecyclerAdapter;
import app.adapter.BaseViewHolder;
import app.dialog.timepicker.DateUtil;
import app.dialog.timepicker.ScreenUtils;
import lib.base.core.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RobotTimerAdapter extends BaseRecyclerAdapter<RobotTimerTaskModel> {

    /**
     * Font loaded once in the constructor and applied to the time and description texts of every
     * row.
     */
    public Typeface typeface;
    /**
     * Parallel scratch lists reused by every bind: the size at index i applies to the text at
     * index i, so both must grow together.
     */
    public List<String> timeTexts = new ArrayList<>();
    public List<Integer> timeSizes = new ArrayList<>();

    public RobotTimerAdapter(Context context, List<RobotTimerTaskModel> list) {
        // The view type is the layout resource id itself, which is why convert switches on layout
        // ids.
        super(context, list, new ItemTypeProvider<RobotTimerTaskModel>() {
            @Override
            public int getItemType(RobotTimerTaskModel item) {
                if (item.getType() == 0) {
                    return R.layout.layout_robot_timer_item_1;
                } else {
                    return R.layout.layout_robot_timer_item_2;
                }
            }

            @Override
            public int getEmptyType() {
                return R.layout.layout_empty_list_item_2;
            }
        });
        typeface = Typeface.createFromAsset(context.getResources().getAssets(), "pingfang_xt.ttf");
    }

    @Override
    public void convert(BaseViewHolder holder, RobotTimerTaskModel item, int position) {
        // Cleared at the start of each bind because the lists are fields shared by all rows.
        timeTexts.clear();
        timeSizes.clear();
        switch (holder.getItemViewType()) {
            case R.layout.layout_robot_timer_item_1:
                // 计算时间--只用得到开始时间
                DateUtil.parseDate(item.getStartTime(), "yyyy-MM-dd HH:mm:ss");
                // In date-pattern letters "a" is the AM/PM marker and "hh:mm" is a 12-hour time; a
                // start of 14:30:00 gives "PM" at 28sp and "02:30" at 48sp.
                timeTexts.add(DateUtil.convertDateFormat(item.getStartTime(), "yyyy-MM-dd HH:mm:ss", "a"));
                timeTexts.add(DateUtil.convertDateFormat(item.getStartTime(), "yyyy-MM-dd HH:mm:ss", "hh:mm"));
                timeSizes.add(28);
                timeSizes.add(48);

                break;
            case R.layout.layout_robot_timer_item_2:
                ((TextView) holder.findView(R.id.timer_tv)).setTypeface(typeface);

                // 计算时间
                DateUtil.parseDate(item.getStartTime(), "yyyy-MM-dd HH:mm:ss");
                timeTexts.add(DateUtil.convertDateFormat(item.getStartTime(), "yyyy-MM-dd HH:mm:ss", "a"));
                timeTexts.add(DateUtil.convertDateFormat(item.getStartTime(), "yyyy-MM-dd HH:mm:ss", "hh:mm"));
                DateUtil.parseDate(item.getEndTime(), "yyyy-MM-dd HH:mm:ss");
                // Five pieces, start marker, start time, dash, end marker and end time, with sizes
                // 16, 28, 28, 16 and 28 in the same order, e.g. "AM 08:00 - PM 06:30".
                timeTexts.add("-");
                timeTexts.add(DateUtil.convertDateFormat(item.getEndTime(), "yyyy-MM-dd HH:mm:ss", "a"));
                timeTexts.add(DateUtil.convertDateFormat(item.getEndTime(), "yyyy-MM-dd HH:mm:ss", "hh:mm"));
                timeSizes.add(16);
                timeSizes.add(28);
                timeSizes.add(28);
                timeSizes.add(16);
                timeSizes.add(28);


                // 计算间隔
                if (!StringUtils.isEmpty(item.getInterval())) {
                    // Interval is a count of minutes held as text, e.g. "90" shows as "1h 30min";
                    // a non-numeric value makes parseInt throw.
                    holder.setText(R.id.interval_tv, formatInterval(Integer.parseInt(item.getInterval())).toString().trim());
                } else {
                    holder.setText(R.id.interval_tv, "0min");
                }
                break;

        }
        ((TextView) holder.findView(R.id.timer_tv)).setTypeface(typeface);

        // 描述字符串
        ((TextView) holder.findView(R.id.describe_tv)).setTypeface(typeface);

        ((TextView) holder.findView(R.id.timer_tv)).setTextColor(ContextCompat.getColor(getContext(), item.getStatus() == 0 ? R.color.white_40_percent : R.color.white));
        ((TextView) holder.findView(R.id.describe_tv)).setTextColor(ContextCompat.getColor(getContext(), item.getStatus() == 0 ? R.color.white_40_percent : R.color.white));

        // 设置描述
        holder.setText(R.id.describe_tv, item.getRemark() + ("0".equals(item.getCycle()) ? "" : "," + formatRepeatDays(item.getCycle())));

        // Runs after the switch, so both layouts build their time text the same way from the
        // pieces collected above.
        holder.setText(R.id.timer_tv, buildTimerText(timeTexts, timeSizes));
        // Status 0 means off for both the faded texts above and the switch icon here.
        if (item.getStatus() == 0) {
            ((ImageView) holder.findView(R.id.iv_switch)).setImageResource(R.mipmap.icon_robot_switch_off);
        } else {
            ((ImageView) holder.findView(R.id.iv_switch)).setImageResource(R.mipmap.icon_robot_switch_on);

        }
    }

    /**
     * Every piece after the first gets a leading space, and its size span covers that space too;
     * e.g. "PM" and "02:30" give "PM 02:30" with characters 0 to 2 at 28sp and 2 to 8 at 48sp,
     * each size turned from sp to px.
     */
    public final SpannableStringBuilder buildTimerText(List<String> timeTexts, List<Integer> timeSizes) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (int i = 0; i < timeTexts.size(); i++) {
            int start = builder.length();
            builder.append((i == 0 ? "" : " ") + timeTexts.get(i));
            builder.setSpan(new AbsoluteSizeSpan(ScreenUtils.sp2px(getContext(), timeSizes.get(i))), start, builder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return builder;
    }

    @Override
    public void bindItemClickListeners(BaseViewHolder holder, int viewType) {
        // The empty row has none of these views, so no listeners are set on it.
        if (viewType == R.layout.layout_empty_list_item_2) {
            return;
        }
        holder.setOnViewClickListener(R.id.edit_iv);
        holder.setOnViewClickListener(R.id.delete_iv);
        holder.setOnViewClickListener(R.id.iv_switch);
    }

    /**
     * Splits minutes into hours and the remainder, e.g. 125 gives "2h 5min" and 60 gives "1h "
     * with a trailing space that the caller trims.
     */
    public final CharSequence formatInterval(int interval) {
        StringBuilder sb = new StringBuilder();
        int hour = interval / 60;
        int min = interval % 60;
        if (hour != 0) {
            sb.append(hour + "h ");
        }
        if (min != 0) {
            sb.append(min + "min");
        }
        // Only when both parts are zero is the text empty, so 0 shows "0min".
        if (sb.toString().trim().length() == 0) {
            sb.append("0min");
        }
        return sb;
    }

    /**
     * Cycle is a comma-separated list of day numbers, 1 for Monday to 7 for Sunday, and "0" means
     * never. Any seven entries read as every day, and five entries without 6 or 7 read as every
     * working day. Otherwise day names follow in the given order; every day name but Monday's
     * carries a leading space, values outside 0 to 7 are skipped, and "0" stops the loop and
     * appends the never text.
     */
    public final StringBuilder formatRepeatDays(String cycle) {
        StringBuilder sb = new StringBuilder();

        String[] split = cycle.split(",");
        if (split.length == 7) {
            sb.append(" 每天");
            return sb;
        }
        List<String> strings = Arrays.asList(split);
        if (strings.size() == 5 && !strings.contains("6") && !strings.contains("7")) {
            sb.append("每工作日");
            return sb;
        }
        for (String data : split) {
            switch (data) {
                case "1":
                    sb.append("周一");
                    break;
                case "2":
                    sb.append(" 周二");
                    break;
                case "3":
                    sb.append(" 周三");
                    break;
                case "4":
                    sb.append(" 周四");
                    break;
                case "5":
                    sb.append(" 周五");
                    break;
                case "6":
                    sb.append(" 周六");
                    break;
                case "7":
                    sb.append(" 周日");
                    break;
                case "0":
                    return sb.append("永不");
            }
        }
        return sb;
    }
}
