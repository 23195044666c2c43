/*
 * Lets the user pick when a scene is in effect, choosing one of three time rows (all day
 * 00:00–24:00, daytime 06:00–18:00, or a custom span) plus a repeat rule, and returns both to the
 * caller. beforeSetContentView builds the rows and preselects one from the incoming BundleData,
 * and initView fills the list and the repeat label. Clicks either change selectedIndex directly or
 * launch EffectiveDurationActivity (request 1) or RepeatTimeActivity (request 2), whose results
 * come back through onActivityResult. The add button packs the chosen TimesBean with the repeat
 * text, mode and detail into a BundleData under object_key and finishes with RESULT_OK.
 */
package com.eltalix.tellarix.activity.smart;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.BaseActivity;
import com.eltalix.tellarix.model.BundleData;
import com.eltalix.tellarix.model.scene.AutoSceneRequestModel;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.BaseViewHolder;
import app.dialog.timepicker.ListUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import lib.base.core.annotation.ContentView;
import lib.base.core.util.StringUtils;
import app.dialog.timepicker.DateUtil;

/**
 * @Description 生效时间
 */
@ContentView(R.layout.activity_effective_time)
public class EffectiveTimeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.tv_add)
    public TextView tv_add;
    @BindView(R.id.ll)
    public LinearLayout ll;
    @BindView(R.id.tv_repeat)
    public TextView tv_repeat;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * Fixed three-row list: index 0 is all day, 1 is daytime and 2 is custom; other methods read
     * index 2 as the custom row, so this order must stay.
     */
    public List<AutoSceneRequestModel.TimesBean> timeList = new ArrayList<>();
    public BaseRecyclerAdapter<AutoSceneRequestModel.TimesBean> adapter;

    /**
     * Row that shows the checkmark; the adapter reads it on every bind, and the add button uses it
     * to decide what selectedTime becomes.
     */
    public int selectedIndex = 0;
    /**
     * Time handed back on finish: for rows 0 and 1 it is overwritten with the preset at finish,
     * while for row 2 it keeps whatever came from the caller or from EffectiveDurationActivity.
     */
    public AutoSceneRequestModel.TimesBean selectedTime = new AutoSceneRequestModel.TimesBean();


    /**
     * Stays EVERYDAY when the caller passes no BundleData; otherwise it is replaced in initView
     * and by the repeat screen's result.
     */
    public String repeatMode = "EVERYDAY";
    public String repeatDetail;
    /**
     * Holds the caller's data at first and later the repeat screen's result; param1 is the label
     * text, param2 the mode and param3 the detail.
     */
    public BundleData<AutoSceneRequestModel.TimesBean> bundleData;

    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();
        timeList.add(new AutoSceneRequestModel.TimesBean("00:00", "24:00", "全天"));
        timeList.add(new AutoSceneRequestModel.TimesBean("06:00", "18:00", "白天"));
        // The custom row starts with empty times, which getTimeDescription shows as 手动设定 until a
        // span is chosen.
        timeList.add(new AutoSceneRequestModel.TimesBean("", "", "自定义时段"));
        if (getIntent().getExtras() != null) {
            bundleData = (BundleData<AutoSceneRequestModel.TimesBean>) getIntent().getExtras().getSerializable("serial_key");
            if (bundleData.getT() != null) {
                selectedTime = bundleData.getT();
                // Looks for a preset row whose start and end both equal the incoming time.
                List<AutoSceneRequestModel.TimesBean> items =
                        ListUtils.filterItems(timeList, new ListUtils.Matcher2<AutoSceneRequestModel.TimesBean>() {
                    @Override
                    public boolean filter(AutoSceneRequestModel.TimesBean timesBean) {
                        return StringUtils.isEqual(selectedTime.getStartDate(), timesBean.getStartDate()) &&
                                StringUtils.isEqual(selectedTime.getEndDate(), timesBean.getEndDate());
                    }
                });
                // With no match, indexOf(null) gives -1 and the custom row is chosen. For example,
                // an incoming 06:00–18:00 matches row 1, while 22:00–06:00 matches nothing and
                // gives 2.
                selectedIndex = timeList.indexOf(items.size() == 0 ? null : items.get(0)) == -1 ? 2 : timeList.indexOf(items.size() == 0 ? null : items.get(0));
                // Copies the incoming span into the custom row so its description and the duration
                // screen start from it.
                if (selectedIndex == 2) { //自定义时段
                    timeList.get(selectedIndex).setStartDate(selectedTime.getStartDate());
                    timeList.get(selectedIndex).setEndDate(selectedTime.getEndDate());
                }

            } else {
                // An incoming BundleData without a time keeps the all-day row selected.
                selectedIndex = 0;
            }

        }

    }


    @Override
    public void initData() {
        super.initData();
        iv_back.setOnClickListener(this);
        tv_add.setOnClickListener(this);
        ll.setOnClickListener(this);
    }

    @Override
    public void initView() {
        super.initView();
        // Orientation 1 is vertical, so a divider is drawn between the stacked rows.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), 1);
        dividerItemDecoration.setDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.white_20_percent)));
        recyclerView.addItemDecoration(dividerItemDecoration);
        // The adapter gets this activity so it can read selectedIndex and timeList and start
        // screens for results.
        recyclerView.setAdapter(adapter = new TimeOptionAdapter(this, getContext(), timeList, R.layout.item_effective_time_layout));
        // Runs only when the caller supplied a BundleData; otherwise the layout's label and the
        // EVERYDAY default stay.
        if (bundleData != null) {
            tv_repeat.setText(bundleData.getParam1());
            this.repeatMode = bundleData.getParam2();
            this.repeatDetail = bundleData.getParam3();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled sub-screen leaves the current selection and repeat rule untouched.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1: //上个界面返回的时间
                selectedTime = (AutoSceneRequestModel.TimesBean) data.getExtras().getSerializable("object_key");
                // Writes the returned span into the custom row (index 2) and selects it;
                // notifyDataSetChanged then redraws the checkmark and the description.
                adapter.getData().get(2).setStartDate(selectedTime.getStartDate());
                adapter.getData().get(2).setEndDate(selectedTime.getEndDate());
                selectedIndex = 2;
                adapter.notifyDataSetChanged();
                break;
            case 2: //上个页面返回的重复日期
                // Replaces the stored BundleData, so reopening the repeat screen starts from this
                // latest result.
                bundleData = (BundleData<AutoSceneRequestModel.TimesBean>) data.getExtras().getSerializable("object_key");
                repeatMode = bundleData.getParam2();
                repeatDetail = bundleData.getParam3();

                // The three fixed modes get fixed labels, and CUSTOMIZE uses the label text the
                // repeat screen built; any other mode leaves the label unchanged.
                switch (repeatMode) {
                    case "EVERYDAY":
                        tv_repeat.setText("每天");
                        break;
                    case "WORKINGDAY":
                        tv_repeat.setText("法定工作日");
                        break;
                    case "NONWORKINGDAY":
                        tv_repeat.setText("法定节假日");
                        break;
                    case "CUSTOMIZE":
                        tv_repeat.setText(bundleData.getParam1());
                        break;
                }
                break;
        }
    }

    /**
     * Renders each time row with its title and a computed description, and reads the selection
     * state from the owning activity.
     */
    public class TimeOptionAdapter extends BaseRecyclerAdapter<AutoSceneRequestModel.TimesBean> {
        private final EffectiveTimeActivity activity;

        public TimeOptionAdapter(EffectiveTimeActivity activity, Context context, List datas, int layoutId) {
            super(context, datas, layoutId);
            this.activity = activity;
        }

        @Override
        public void convert(BaseViewHolder holder, AutoSceneRequestModel.TimesBean item, int position) {

            // INVISIBLE rather than GONE keeps the checkmark's space, so the titles stay aligned
            // across rows.
            if (activity.selectedIndex == position) {
                holder.findView(R.id.iv).setVisibility(View.VISIBLE);
            } else {
                holder.findView(R.id.iv).setVisibility(View.INVISIBLE);
            }
            holder.setImageResource(R.id.iv, R.mipmap.icon_selected);
            holder.setText(R.id.tv_title, item.getDescribe());
            holder.setText(R.id.tv_describe, getTimeDescription(item));

        }


        @Override
        public void bindItemClickListeners(BaseViewHolder holder, int intviewType) {
            holder.setItemClickListener(new ItemClickListener(this, holder));
        }

        /**
         * Picks the description from the row's describe text. For the custom row with both times
         * set, it compares the parsed HH:mm values: 08:00–17:00 stays on one day, while
         * 22:00–06:00, or equal times, reads as ending the next day (次日). Unknown describe text
         * gives an empty string.
         */
        public final CharSequence getTimeDescription(AutoSceneRequestModel.TimesBean item) {
            switch (item.getDescribe()) {
                case "全天":
                    return "(24小时)";
                case "白天":
                    return "(从06:00到18:00)";
                case "夜间":
                    return "(从18:00到次日06:00)";
                case "自定义时段":
                    if (StringUtils.isEmpty(item.getStartDate()) || StringUtils.isEmpty(item.getEndDate())) {
                        return "手动设定";
                    } else if (DateUtil.parseTime(item.getStartDate(), new SimpleDateFormat("HH:mm")) < DateUtil.parseTime(item.getEndDate(), new SimpleDateFormat("HH:mm"))) { //早于同一天的那个点
                        return "(从" + item.getStartDate() + "到" + item.getEndDate() + ")";
                    } else {
                        return "(从" + item.getStartDate() + "到次日" + item.getEndDate() + ")";
                    }
                default:
                    return "";
            }

        }

        //Item点击事件
        public class ItemClickListener implements View.OnClickListener {
            private final TimeOptionAdapter adapter;
            private final BaseViewHolder holder;

            public ItemClickListener(TimeOptionAdapter adapter, BaseViewHolder holder) {
                this.adapter = adapter;
                this.holder = holder;
            }

            @Override
            public void onClick(View view) {
                // The position is NO_POSITION while the row is being removed or the list is
                // mid-layout; the click is then ignored.
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }

                // Clicking the custom row does not change selectedIndex here; the row becomes
                // selected only once EffectiveDurationActivity returns RESULT_OK under request 1.
                if (adapter.activity.timeList.get(adapterPosition).getDescribe().equals("自定义时段")) {
                    Intent intent = new Intent(adapter.getContext(), EffectiveDurationActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("serial_key", (Serializable) adapter.activity.timeList.get(2));
                    intent.putExtras(bundle);
                    adapter.activity.startActivityForResult(intent, 1);
                } else {

                    // A preset row is selected at once, and the whole list is redrawn so the old
                    // checkmark clears.
                    adapter.activity.selectedIndex = adapterPosition;
                    adapter.notifyDataSetChanged();
                }

            }
        }
    }

    @Override
    public void onClick(View v) {
        // The add-button branch fills this empty intent and bundle as the result; the ll branch
        // replaces both.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.iv_back: //返回
                finish();
                break;
            case R.id.ll: //跳转到选择重复日期的界面
                intent = new Intent(getContext(), RepeatTimeActivity.class);
                // Creates an empty BundleData on first use, so the repeat screen always receives
                // an object under serial_key.
                bundleData = (bundleData == null ? new BundleData<>() : bundleData);
                bundle = new Bundle();
                bundle.putSerializable("serial_key", bundleData);
                intent.putExtras(bundle);
                startActivityForResult(intent, 2);
                break;
            case R.id.tv_add: //完成
                // Rows 0 and 1 overwrite selectedTime with their preset values; row 2 leaves it as
                // set by the caller or by the duration screen.
                switch (selectedIndex) {
                    case 0:
                        selectedTime.setStartDate("00:00");
                        selectedTime.setEndDate("24:00");
                        selectedTime.setDescribe("全天");
                        break;
                    case 1:
                        selectedTime.setStartDate("06:00");
                        selectedTime.setEndDate("18:00");
                        selectedTime.setDescribe("白天");

                        break;
                }
                // This local shadows the field. Its constructor takes the label text, repeat mode
                // and detail in the same order that initView reads them back as param1 to param3.
                BundleData<AutoSceneRequestModel.TimesBean> bundleData = new BundleData<>(tv_repeat.getText().toString(), repeatMode, repeatDetail);
                bundleData.setT(selectedTime);
                bundle.putSerializable("object_key", bundleData);
                intent.putExtras(bundle);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }
}
