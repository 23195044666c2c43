/*
 * Lets the user pick a duration on wheel pickers and hands it back to the caller as a TimeModel.
 * beforeSetContentView reads the title and total from the intent, fills the two-digit item lists
 * and splits the total into either minutes and seconds or hours and minutes, seeding timeModel
 * with that split. initView configures the three wheels and shows either the hour or the second
 * wheel depending on the title. initData wires selection listeners that copy each pick into
 * timeModel, and scrolls the wheels to the seeded values. Tapping the add view returns the model
 * as the activity result.
 */
package com.eltalix.tellarix.activity.smart;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.contrarywind.view.WheelView;
import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.BaseActivity;
import com.eltalix.tellarix.model.TimeModel;

import com.contrarywind.listener.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

import lib.base.core.annotation.ContentView;
import lib.base.core.util.StringUtils;

@ContentView(R.layout.activity_duration)
public class DurationActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tv_describe)
    public TextView tv_describe;
    @BindView(R.id.tv_add)
    public TextView tv_add;
    @BindView(R.id.wheel_view_hour)
    public WheelView wheel_view_hour;
    @BindView(R.id.wheel_view_minute)
    public WheelView wheel_view_minute;
    @BindView(R.id.wheel_view_second)
    public WheelView wheel_view_second;

    public String title;
    /**
     * Raw total from the "int_key" extra; how it is split depends on whether the title matches the
     * delay title.
     */
    public int totalTime;

    /**
     * Display strings for the wheels; each list starts at "00" in steps of one, so a wheel index
     * equals its numeric value.
     */
    public List<String> hourItems = new ArrayList<>();
    public List<String> minuteItems = new ArrayList<>();
    public List<String> secondItems = new ArrayList<>();

    /**
     * Initial split of totalTime, used both to seed timeModel and as the starting wheel positions.
     */
    public int hour, minute, second;
    public TimeModel timeModel;

    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();
        title = getIntent().getExtras().getString("string_key");
        totalTime = getIntent().getExtras().getInt("int_key");
        // Six hour entries, "00" to "05", so 5 is the largest selectable hour, which the hour
        // listener treats as the cap.
        for(int i=0;i<6;i++){
            hourItems.add(String.format("%02d",i));
        }
        for(int i=0;i<60;i++){
            minuteItems.add(String.format("%02d",i));
        }
        for(int i=0;i<60;i++){
            secondItems.add(String.format("%02d",i));
        }
        timeModel = new TimeModel();
        //延迟执行按分、秒拆分，其余按时、分拆分
        if(StringUtils.isEqual(title,"延迟执行")){
            // Example: totalTime 125 gives minute 2 and second 5; hour keeps its default 0.
            minute = totalTime/60;
            second = totalTime%60;
        }else {
            // Example: totalTime 125 gives hour 2 and minute 5; second keeps its default 0.
            hour = totalTime/60;
            minute = totalTime%60;
        }
        // Seeding the model here means pressing add without touching any wheel returns the
        // incoming split unchanged.
        timeModel.setHour(hour);
        timeModel.setMinute(minute);
        timeModel.setSecond(second);
    }

    @Override
    public void initData() {
        super.initData();
        iv_back.setOnClickListener(this);
        tv_add.setOnClickListener(this);
        wheel_view_hour.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Parses the picked label, e.g. "03" becomes 3, falling back to 0 if parsing
                // fails.
                timeModel.setHour(StringUtils.toInt(hourItems.get(index), 0));
                // Picking "05" zeroes the minute and second wheels and the model, so the largest
                // hour cannot carry extra minutes or seconds.
                boolean isMax = StringUtils.isEqual(hourItems.get(index), "05");
                if(isMax){
                    wheel_view_minute.setCurrentItem(0);
                    wheel_view_second.setCurrentItem(0);
                    timeModel.setMinute(0);
                    timeModel.setSecond(0);
                }
                // Returning isMax consumes touches, so the minute and second wheels cannot be
                // scrolled while hour 05 is selected; any other hour installs listeners returning
                // false, releasing them.
                wheel_view_minute.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        return isMax;
                    }
                });
                wheel_view_second.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        return isMax;
                    }
                });
            }
        });
        wheel_view_minute.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                timeModel.setMinute(StringUtils.toInt(minuteItems.get(index), 0));
                boolean isMax = StringUtils.isEqual(minuteItems.get(index), "60");
                if(isMax){
                    wheel_view_second.setCurrentItem(0);
                    timeModel.setSecond(0);
                }
                // Replaces the second wheel's touch listener that the hour listener installed, so
                // after any minute pick the second wheel's lock follows this minute check rather
                // than the hour.
                wheel_view_second.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        return isMax;
                    }
                });
            }
        });
        wheel_view_second.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                timeModel.setSecond(StringUtils.toInt(minuteItems.get(index), 0));
            }
        });

        // Works because index equals value, e.g. minute 5 selects item "05".
        wheel_view_hour.setCurrentItem(hour);
        wheel_view_minute.setCurrentItem(minute);
        wheel_view_second.setCurrentItem(second);

        // Starting at hour 5 locks the minute wheel until an hour selection replaces this
        // listener; the second wheel is not locked here.
        if(hour == 5){
            wheel_view_minute.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        }
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText(title);
        // The description text follows the same title check used to split the total.
        if(StringUtils.isEqual(title,"延迟执行")){
            tv_describe.setText("设备操作按照执行顺序根据设置时间延期执行");
        }else {
            tv_describe.setText("满足持续时间后所触发的条件才可以生效");
        }
        wheel_view_hour.setAdapter(new com.bigkoo.pickerview.adapter.ArrayWheelAdapter<>(hourItems));
        wheel_view_hour.setCyclic(false);
        wheel_view_hour.setItemsVisibleCount(5);
        wheel_view_hour.setLabel("时");
        wheel_view_hour.setTextColorCenter(Color.WHITE);
        wheel_view_hour.setLineSpacingMultiplier(2);
        // Hour wheel is hidden for the delay title and shown otherwise; the second wheel below
        // does the opposite, matching the split in beforeSetContentView.
        wheel_view_hour.setVisibility(StringUtils.isEqual(title,"延迟执行") ? View.GONE : View.VISIBLE);

        wheel_view_minute.setAdapter(new com.bigkoo.pickerview.adapter.ArrayWheelAdapter<>(minuteItems));
        wheel_view_minute.setCyclic(false);
        wheel_view_minute.setItemsVisibleCount(5);
        wheel_view_minute.setLabel("分");
        wheel_view_minute.setTextColorCenter(Color.WHITE);
        wheel_view_minute.setLineSpacingMultiplier(2);

        wheel_view_second.setAdapter(new com.bigkoo.pickerview.adapter.ArrayWheelAdapter<>(secondItems));
        wheel_view_second.setCyclic(false);
        wheel_view_second.setItemsVisibleCount(5);
        wheel_view_second.setLabel("秒");
        wheel_view_second.setTextColorCenter(Color.WHITE);
        wheel_view_second.setLineSpacingMultiplier(2);
        wheel_view_second.setCurrentItem(0);
        wheel_view_second.setVisibility(StringUtils.isEqual(title,"延迟执行") ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add:
                Intent okIntent = new Intent();
                Bundle bundle = new Bundle();
                // Returns the model under "object_key" with RESULT_OK; the back button finishes
                // without setting a result.
                bundle.putSerializable("object_key",timeModel);
                okIntent.putExtras(bundle);
                setResult(RESULT_OK,okIntent);
                finish();
                break;
        }
    }
}
