/*
 * Shows hour, minute and second wheels so the user can pick a trigger time, then passes the time
 * to ConditionsAndTasksActivity as an "HH:mm" timing rule. beforeSetContentView fills the label
 * lists, takes a preset time from the intent and loads any saved time window from preferences.
 * initView and the wheel listeners read and write the shared selectedHour and selectedMinute, so
 * initView needs the lists and the preset filled first. On confirm, onClick checks the chosen time
 * against the saved window and starts the next screen only if it fits.
 */
package com.eltalix.tellarix.activity.smart;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.google.gson.Gson;
import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.BaseActivity;
import com.eltalix.tellarix.model.scene.AutoSceneRequestModel;

import app.prefs.SpPreferences;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import lib.base.core.annotation.ContentView;
import app.dialog.timepicker.DateUtil;
import lib.base.core.util.StringUtils;
import lib.base.core.util.ToastUtils;

@ContentView(R.layout.activity_timing)
public class TimingActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.tv_add)
    public TextView tv_add;
    @BindView(R.id.wheel_view_hour)
    public WheelView wheel_view_hour;
    @BindView(R.id.wheel_view_minute)
    public WheelView wheel_view_minute;
    @BindView(R.id.wheel_view_second)
    public WheelView wheel_view_second;
    /**
     * Zero-padded labels for the wheels. Each position equals its numeric value, so index 7 holds
     * "07", which lets initView turn a parsed number straight into a wheel index.
     */
    public List<String> hours = new ArrayList<>();
    public List<String> minutes = new ArrayList<>();
    public List<String> seconds = new ArrayList<>();
    public String initialTime;
    /**
     * Stays null when no window is saved, and then onClick skips the window check.
     */
    public AutoSceneRequestModel.TimesBean timesBean;
    /**
     * Both start at "00" and are only replaced by a preset from the intent or by a wheel pick.
     */
    public String selectedHour = "00";
    public String selectedMinute = "00";

    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();
        for (int i = 0; i < 24; i++) {
            hours.add(String.format("%02d", i));
        }
        for (int i = 0; i < 60; i++) {
            minutes.add(String.format("%02d", i));
        }
        for (int i = 0; i < 60; i++) {
            seconds.add(String.format("%02d", i));
        }
        if (getIntent().getExtras() != null) {
            // Same key that onClick puts the chosen time under in the bundle it sends on.
            initialTime = getIntent().getExtras().getString("string_key");
            // An empty time keeps the "00" defaults; the saved time window below is still loaded.
            if (!StringUtils.isEmpty(initialTime)) {
                // A preset of "08:30" gives hour "08" and minute "30". A preset of ":30" gives an
                // empty hour, which onClick later rejects with a toast.
                String[] split = initialTime.split(":");
                selectedHour = split[0];
                selectedMinute = split[1];
            }
        }
        String startAndEndTime = SpPreferences.getInstance().getString("auto_scene_time_info", "");
        if (!StringUtils.isEmpty(startAndEndTime)) {
            // The preference holds the window as JSON and is parsed into a TimesBean, whose start
            // and end onClick compares as "HH:mm".
            timesBean = new Gson().fromJson(startAndEndTime, AutoSceneRequestModel.TimesBean.class);
        }
    }

    @Override
    public void initData() {
        super.initData();
        iv_back.setOnClickListener(this);
        tv_add.setOnClickListener(this);
        // Only the hour and minute wheels report picks; each stores the label at the picked index,
        // not the index.
        wheel_view_hour.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selectedHour = hours.get(index);
            }
        });
        wheel_view_minute.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selectedMinute = minutes.get(index);
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        wheel_view_hour.setAdapter(new ArrayWheelAdapter<>(hours));
        wheel_view_hour.setCyclic(false);
        wheel_view_hour.setItemsVisibleCount(5);
        wheel_view_hour.setLabel("时");
        wheel_view_hour.setLineSpacingMultiplier(2);
        wheel_view_hour.setTextColorCenter(Color.WHITE);
        // Turns the preset label back into a wheel position, so "08" selects index 8. An empty or
        // unparsable value falls back to 0.
        wheel_view_hour.setCurrentItem(StringUtils.isEmpty(selectedHour) ? 0 : StringUtils.toInt(selectedHour, 0));

        wheel_view_minute.setAdapter(new ArrayWheelAdapter<>(minutes));
        wheel_view_minute.setCyclic(false);
        wheel_view_minute.setItemsVisibleCount(5);
        wheel_view_minute.setLabel("分");
        wheel_view_minute.setLineSpacingMultiplier(2);
        wheel_view_minute.setTextColorCenter(Color.WHITE);
        wheel_view_minute.setCurrentItem(StringUtils.isEmpty(selectedMinute) ? 0 : StringUtils.toInt(selectedMinute, 0));

        wheel_view_second.setAdapter(new ArrayWheelAdapter<>(seconds));
        wheel_view_second.setCyclic(false);
        wheel_view_second.setItemsVisibleCount(5);
        wheel_view_second.setLabel("秒");
        wheel_view_second.setTextColorCenter(Color.WHITE);
        wheel_view_second.setLineSpacingMultiplier(2);
        // The seconds wheel always opens at "00".
        wheel_view_second.setCurrentItem(0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add:
                // This catches an empty part from a preset such as ":30" before any time is
                // parsed.
                if (StringUtils.isEmpty(selectedHour) || StringUtils.isEmpty(selectedMinute)) {
                    ToastUtils.show(getContext(), "请选择时间");
                    return;
                }

                if (timesBean != null) {
                    // When the end is earlier than the start, the window crosses midnight and only
                    // times after the end and before the start are rejected. Otherwise the time
                    // must lie from start to end, both ends included:
                    // for 08:00–18:00, 08:00 and 18:00 pass and 07:59 fails.
                    if (isTimeBefore(timesBean.getEndDate(), timesBean.getStartDate())) {
                        // With a window of 22:00–06:00, 12:00 is rejected because it is both
                        // before 22:00 and after 06:00, while 23:00 and 05:00 pass.
                        if (isTimeBefore(selectedHour + ":" + selectedMinute, timesBean.getStartDate())
                                && isTimeBefore(timesBean.getEndDate(), selectedHour + ":" + selectedMinute)) {
                            ToastUtils.show(getContext(), "设定时间不在调控时段内，请重新设置");
                            return;
                        }
                    } else {
                        if (isTimeBefore(selectedHour + ":" + selectedMinute, timesBean.getStartDate())
                                || isTimeBefore(timesBean.getEndDate(), selectedHour + ":" + selectedMinute)) {
                            ToastUtils.show(getContext(), "设定时间不在调控时段内，请重新设置");
                            return;
                        }
                    }
                }
                // The time is sent twice: as plain text under "string_key" and as a rule object
                // with type "TIMING" under "object_key". This screen stays open behind the one it
                // starts.
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                intent.setClass(getContext(), ConditionsAndTasksActivity.class);
                AutoSceneRequestModel.ConfigsBean.SubjectRuleBean subjectRuleBean = new AutoSceneRequestModel.ConfigsBean.SubjectRuleBean();
                subjectRuleBean.setTiming(selectedHour + ":" + selectedMinute);
                subjectRuleBean.setDataType("TIMING");
                bundle.putString("string_key", selectedHour + ":" + selectedMinute);
                bundle.putSerializable("object_key", subjectRuleBean);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }

    // Compares two "HH:mm" times.
    public final boolean isTimeBefore(String time1, String time2) {
        // True only when time1 parses strictly lower than time2, so equal times give false. That
        // strictness makes both ends of the window pass in onClick.
        return DateUtil.parseTime(time1, new SimpleDateFormat("HH:mm"))
                < DateUtil.parseTime(time2, new SimpleDateFormat("HH:mm"));
    }
}
