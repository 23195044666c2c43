/*
 * Lets the user create or edit a timed robot inspection task and sends it to the server.
 * beforeSetContentView reads the device id and the optional task model from the intent extras,
 * then prepares default start and end times. initView fills the form with those defaults for a new
 * task, or from the model when editing. onClick opens the time pickers, the repeat screen and the
 * type and label dialogs, and these write back into the shared fields startTime, endTime, interval
 * and cycle and into the label text. submit checks those values and sends them as a create or an
 * update, depending on whether a model was passed in; the chosen mode is read back from the text
 * of timer_type_tv, so that text acts as state.
 */
package com.eltalix.tellarix.activity.smart.detail;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.BaseActivity;
import com.eltalix.tellarix.model.robot.RobotTimerTaskModel;
import com.eltalix.tellarix.widget.dialog.CommonDialog;

import app.api.core.ApiClient;
import app.dialog.timepicker.StringCallback;
import app.dialog.timepicker.DateUtil;
import app.dialog.timepicker.PickerDialogs;
import app.dialog.holder.DialogViewHolder;
import app.dialog.holder.ItemChildClickListener;
import app.dialog.holder.ItemClickListener;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import lib.base.core.annotation.ContentView;
import lib.base.core.http.HttpSubscriber;
import lib.base.core.http.RequestHelper;
import lib.base.core.util.StringUtils;
import lib.base.core.util.ToastUtils;

import net.talretra.framework.rx.request.CernoHttpCommonRequest;
import net.talretra.framework.rx.response.CernoHttpCommonResponse;

/**
 * A non-null model puts the screen in edit mode; in that mode the task type cannot be changed, and
 * the request and the messages change to the update forms.
 */
@ContentView(R.layout.activity_add_timer_robot)
public class AddTimerRobotActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.back_iv) public ImageView back_iv;
    @BindView(R.id.title_tv) public TextView title_tv;
    @BindView(R.id.add_tv) public TextView add_tv;

    /**
     * These rows are shown or hidden by mode: time_linear for absolute time, and the start, end
     * and interval rows for relative time.
     */
    @BindView(R.id.time_linear) public LinearLayout time_linear;
    @BindView(R.id.start_time_linear) public LinearLayout start_time_linear;
    @BindView(R.id.end_time_linear) public LinearLayout end_time_linear;
    @BindView(R.id.interval_time_linear) public LinearLayout interval_time_linear;

    /**
     * Tappable value fields; each one opens a picker or dialog from onClick and then shows the
     * label it returns.
     */
    @BindView(R.id.timer_type_tv) public TextView timer_type_tv;
    @BindView(R.id.time_tv) public TextView time_tv;
    @BindView(R.id.start_time_tv) public TextView start_time_tv;
    @BindView(R.id.end_time_tv) public TextView end_time_tv;
    @BindView(R.id.interval_time_tv) public TextView interval_time_tv;
    @BindView(R.id.repeat_tv) public TextView repeat_tv;
    @BindView(R.id.label_tv) public TextView label_tv;

    /**
     * The device the task belongs to, read from the intent; in edit mode initView replaces it with
     * the model's device id.
     */
    public String deviceId;
    /**
     * nowCalendar holds the moment the screen opened; endCalendar is that moment moved two hours
     * later and is the default relative end.
     */
    public Calendar nowCalendar,endCalendar;
    // 类型的选择框
    public CommonDialog typeDialog,labelDialog;
    /**
     * defaultTime is a 12-hour display string with an AM/PM marker; startTime and endTime use the
     * yyyy-MM-dd HH:mm:ss form that submit parses and sends.
     */
    public String defaultTime,startTime,endTime;

    /**
     * Inspection interval in minutes, kept as a string and sent only for relative tasks; picking
     * 01:30 sets it to "90".
     */
    public String interval="60";
    /**
     * Comma-separated day numbers from the repeat screen; an empty value means no repeat and
     * submit sends it as "0".
     */
    public String cycle = "";

    /**
     * The task being edited, or null when adding; this null check chooses the title, the prefill,
     * the request call and the success message.
     */
    public RobotTimerTaskModel model;

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();
        // Both extras are read without null checks, so the launching intent must carry a Bundle;
        // getExtras() returns null when there are none, and this line would then throw.
        deviceId = getIntent().getExtras().getString("string_key");
        model = (RobotTimerTaskModel) getIntent().getExtras().getSerializable("object_key");
        nowCalendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();
        // 格式化默认时间
        defaultTime = DateUtil.formatDate(nowCalendar.getTime(), new SimpleDateFormat("a hh:mm"));
        // The literal ":00" keeps the seconds at zero and still matches the yyyy-MM-dd HH:mm:ss
        // pattern that submit parses.
        startTime = DateUtil.formatDate(nowCalendar.getTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm:00"));
        // Adds two hours by setting the hour field; a lenient Calendar carries the overflow into
        // the next day, so 23:15 becomes 01:15 on the following date.
        endCalendar.set(endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH), endCalendar.get(Calendar.DAY_OF_MONTH), endCalendar.get(Calendar.HOUR_OF_DAY) + 2, endCalendar.get(Calendar.MINUTE));
        endTime = DateUtil.formatDate(endCalendar.getTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm:00"));
    }

    @Override
    public void initData() {
        super.initData();
        back_iv.setOnClickListener(this);
        add_tv.setOnClickListener(this);
        timer_type_tv.setOnClickListener(this);
        time_tv.setOnClickListener(this);
        start_time_tv.setOnClickListener(this);
        end_time_tv.setOnClickListener(this);
        interval_time_tv.setOnClickListener(this);
        repeat_tv.setOnClickListener(this);
        label_tv.setOnClickListener(this);
    }

    @Override
    public void initView() {
        super.initView();
        // New task: only the time texts are set here, and timer_type_tv keeps its layout text
        // until the type dialog changes it.
        if (model == null) {
            title_tv.setText("新增定时巡检");
            time_tv.setText(defaultTime);
            start_time_tv.setText(defaultTime);
            end_time_tv.setText(DateUtil.formatDate(endCalendar.getTime(), new SimpleDateFormat("a hh:mm")));
        }else {
            title_tv.setText("编辑定时巡检");
            // Edit mode takes the device id from the model instead of the intent.
            deviceId = String.valueOf(model.getDeviceId());
            //展示模式
            timer_type_tv.setText(model.getType()==0?"绝对时间":"相对时间");
            // Greyed out because onClick ignores type taps while a model exists.
            timer_type_tv.setTextColor(ContextCompat.getColor(getContext(),R.color.white_30_percent));
            startTime = model.getStartTime();
            endTime = model.getEndTime();
            //绝对时间
            if (model.getType()==0){
                time_linear.setVisibility(View.VISIBLE);
                time_tv.setText(formatTime(model.getStartTime()));
            }else {
                //1=相对
                time_linear.setVisibility(View.GONE);
                start_time_tv.setText(formatTime(model.getStartTime()));
                start_time_linear.setVisibility(View.VISIBLE);
                end_time_tv.setText(formatTime(model.getEndTime()));
                end_time_linear.setVisibility(View.VISIBLE);
                if (!StringUtils.isEmpty(model.getInterval())){
                    interval = model.getInterval();
                    // Converts the stored minutes to HH:MM, e.g. "90" gives 01:30 and "120" gives
                    // 02:00; when the model's interval is empty, interval keeps its default of 60.
                    interval_time_tv.setText(Integer.parseInt(model.getInterval()) % 60 == 0
                            ? String.format("%02d",Integer.parseInt(model.getInterval()) / 60) + ":00"
                            : String.format("%02d",Integer.parseInt(model.getInterval()) / 60) + ":" + String.format("%02d",Integer.parseInt(model.getInterval())%60));
                }

                interval_time_linear.setVisibility(View.VISIBLE);
            }

            // Edit mode expects the model to carry a cycle string, because formatCycle splits it
            // directly.
            cycle = model.getCycle();
            repeat_tv.setText(formatCycle(cycle));
            label_tv.setText(model.getRemark());
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the repeat screen started from onClick; result code 1 returns its
        // choice under repeat_index.
        switch (requestCode){
            case 0:
                if (resultCode==1){
                    cycle = data.getExtras().getString("repeat_index");
                    // An empty choice shows the "never" text here; passing it through formatCycle
                    // would give an empty label.
                    if (StringUtils.isEmpty(cycle)){
                        repeat_tv.setText("永不");
                    }else {
                        String[] indexArray = cycle.split(",");
                        // Seven entries means every day is selected.
                        if (indexArray.length==7){
                            repeat_tv.setText("每天");
                        }else if (indexArray.length>0){
                            repeat_tv.setText(formatCycle(cycle));
                        }
                    }
                }

                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.back_iv:
                finish();
                break;
            case R.id.add_tv:
                submit();
                break;
            // 选择相对时间或者绝对时间
            case R.id.timer_type_tv:
                // The type is fixed once a task exists.
                if (model!=null)return;
                showTimerTypeDialog();

                break;
            // 选择绝对时间，并且获取值
            case R.id.time_tv:
                // The absolute picker and the relative start picker both write startTime, so the
                // one used last supplies the start that submit sends.
                PickerDialogs.createTimeDialog(getContext(), getSupportFragmentManager(),  new StringCallback() {
                    @Override
                    public void onResult(String value, String label) {
                        time_tv.setText(label);
                        startTime = value;
                    }
                }, true).show();
                break;
            // 获取相对时间的开始时间
            case R.id.start_time_tv:
                PickerDialogs.createTimeDialog(getContext(), getSupportFragmentManager(),  new StringCallback() {
                    @Override
                    public void onResult(String value, String label) {
                        start_time_tv.setText(label);
                        startTime = value;
                    }
                }, true).show();
                break;
            case R.id.end_time_tv:
                PickerDialogs.createTimeDialog(getContext(), getSupportFragmentManager(),  new StringCallback() {
                    @Override
                    public void onResult(String value, String label) {
                        end_time_tv.setText(label);
                        endTime = value;
                    }
                }, true).show();
                break;
            // 获取巡检间隔时间
            case R.id.interval_time_tv:
                // The picked value is a full date-time, but only its hour and minute are kept, as
                // total minutes; 02:05 gives 125.
                PickerDialogs.createTimeDialog(getContext(), getSupportFragmentManager(),  new StringCallback() {
                    @Override
                    public void onResult(String value, String label) {
                        interval_time_tv.setText(label);
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(DateUtil.parseDate(value,"yyyy-MM-dd HH:mm:ss"));
                        interval = String.valueOf(calendar.get(Calendar.HOUR_OF_DAY)*60+calendar.get(Calendar.MINUTE));
                    }
                }, false).show();
                break;
            case R.id.repeat_tv:
                // Passes the current cycle so the repeat screen can show it selected; the answer
                // comes back in onActivityResult under request code 0.
                Intent intent = new Intent(getContext(), RobotTimeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("repeat_index",cycle);
                intent.putExtras(bundle);
                startActivityForResult(intent,0);
                break;
            case R.id.label_tv:
                // In edit mode the label dialog is prefilled with the model's remark.
                showLabelDialog(model==null?"":model.getRemark());
                break;
        }
    }

    /**
     * Checks run in order: a relative end must be after its start, the label must not be blank,
     * and a relative interval must not be "0". The first failure shows a toast and returns without
     * sending anything.
     */
    public final void submit() {
        if (timer_type_tv.getText().toString().equals("相对时间")){
            // Both strings must match yyyy-MM-dd HH:mm:ss, the form the defaults from
            // beforeSetContentView use.
            long t1 = DateUtil.parseDate(startTime,"yyyy-MM-dd HH:mm:ss").getTime();
            long t2 = DateUtil.parseDate(endTime,"yyyy-MM-dd HH:mm:ss").getTime();
            if (t1>=t2){
                ToastUtils.showToast(getContext(),"结束时间必须大于开始时间");
                return;
            }
        }
        // 判断巡检标签
        String label = label_tv.getText().toString().trim();
        if (StringUtils.isEmpty(label)){
            ToastUtils.showToast(getContext(),"请输入标签");
            return;
        }
        // 判断时间间隔,相对时间才需要判断间隔
        if (timer_type_tv.getText().toString().equals("相对时间")&&"0".equals(interval)){
            ToastUtils.showToast(getContext(),"时间间隔必须大于0");
            return;
        }

        CernoHttpCommonRequest param = new CernoHttpCommonRequest();
        param.put("deviceId",deviceId);
        // No repeat is sent as "0".
        param.put("cycle",StringUtils.isEmpty(cycle)?"0":cycle);
        param.put("startTime",startTime);
        // An absolute task sends its start time as the end time too, so both keys are always
        // present.
        param.put("endTime",timer_type_tv.getText().toString().equals("绝对时间")?startTime:endTime);
        // Only relative tasks send an "intervals" key; absolute tasks send none.
        if (timer_type_tv.getText().toString().equals("相对时间")&&!StringUtils.isEmpty(interval)){
            param.put("intervals",interval);
        }
        // An id is sent only when editing; together with the call chosen below, this makes the
        // request an update.
        if (model!=null){
            param.put("id", model.getId());
        }

        param.put("remark", label);
        // A new task starts with status "0"; an edit keeps the model's status.
        param.put("status",model!=null?model.getStatus():"0");
        // Type is 0 only when the label reads absolute time; any other text sends 1.
        param.put("type",timer_type_tv.getText().toString().equals("绝对时间") ? 0 : 1);

        // A null model uses fetchRawResponse2, otherwise fetchRawResponse4; both receive the same
        // request body.
        RequestHelper.execute(model==null?ApiClient.getInstance().fetchRawResponse2(param.toRequestBody())
                :ApiClient.getInstance().fetchRawResponse4(param.toRequestBody()), new HttpSubscriber<CernoHttpCommonResponse>(this) {
            @Override
            public void onNext(CernoHttpCommonResponse response) {
                super.onNext(response);
                // On success the screen closes; when the server reports an error, its description
                // is shown and the form stays open.
                if (response.isResponseOK()) {
                    if (model!=null) {
                        ToastUtils.showToast(getContext(), "修改成功");
                    }else {
                        ToastUtils.showToast(getContext(), "新增成功");
                    }
                    finish();
                } else {
                    ToastUtils.showError(getContext(), response.getErrDesc());
                }
            }
        }.setInterceptor(new HttpSubscriber.ErrorInterceptor() {
            @Override
            public boolean intercept(Throwable e) {
                // A failed request shows the throwable's message and the interceptor returns true.
                ToastUtils.showError(getContext(), e.getMessage());
                return true;
            }
        }).setShow(true));
    }

    public final String formatTime(String time){
        // Turns a stored yyyy-MM-dd HH:mm:ss value into the 12-hour display form that the text
        // views use.
        return DateUtil.convertDateFormat(time,"yyyy-MM-dd HH:mm:ss","a hh:mm");
    }
    /**
     * Builds the repeat label from a comma list of day numbers. Seven entries give "every day",
     * and five entries with neither 6 nor 7 give "every workday". Otherwise each known number adds
     * its day name in list order, so "1,3,5" gives 周一 周三 周五. A "0" entry adds "never" and stops,
     * and unknown entries are skipped.
     */
    public final StringBuilder formatCycle(String temp){
        StringBuilder repeat = new StringBuilder();
        String[] indexArray = temp.split(",");
        if (indexArray.length==7){
            repeat.append(" 每天");
        }else {
            List<String> indexList = Arrays.asList(indexArray);
            if (indexList.size()==5
                    &&!indexList.contains("6")
                    &&!indexList.contains("7")){
                repeat.append("每个工作日");
                return repeat;
            }
            for (String s : indexArray) {
                switch (s) {
                    case "1":
                        repeat.append("周一");
                        break;
                    case "2":
                        repeat.append(" 周二");
                        break;
                    case "3":
                        repeat.append(" 周三");
                        break;
                    case "4":
                        repeat.append(" 周四");
                        break;
                    case "5":
                        repeat.append(" 周五");
                        break;
                    case "6":
                        repeat.append(" 周六");
                        break;
                    case "7":
                        repeat.append(" 周日");
                        break;
                    case "0":
                        repeat.append("永不");
                        return repeat;
                }
            }
        }
        return repeat;
    }

    /**
     * Styles the dialog's two options: the chosen one gets the selected state, the highlight
     * colour, a selected icon on the left and a check icon on the right, and the other gets only
     * the plain icon.
     */
    public final void applyTabSelection(TextView checkedTV, TextView uncheckedTV) {
        checkedTV.setSelected(true);
        checkedTV.setTextColor(ContextCompat.getColor(getContext(), R.color.selected_text));
        uncheckedTV.setSelected(false);
        uncheckedTV.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        Drawable drawable_selected = getResources().getDrawable(R.mipmap.icon_timer_selected);
        // setCompoundDrawables draws a drawable only within its bounds, so each one is first given
        // its minimum size.
        drawable_selected.setBounds(0, 0, drawable_selected.getMinimumWidth(), drawable_selected.getMinimumHeight());
        Drawable drawable_pic = getResources().getDrawable(R.mipmap.icon_succeed);
        drawable_pic.setBounds(0, 0, drawable_pic.getMinimumWidth(), drawable_pic.getMinimumHeight());
        checkedTV.setCompoundDrawablePadding(60);
        checkedTV.setCompoundDrawables(drawable_selected,null,drawable_pic,null);
        Drawable drawable_selected2 = getResources().getDrawable(R.mipmap.icon_timer);
        drawable_selected2.setBounds(0, 0, drawable_selected2.getMinimumWidth(), drawable_selected2.getMinimumHeight());
        uncheckedTV.setCompoundDrawablePadding(60);
        uncheckedTV.setCompoundDrawables(drawable_selected2,null,null,null);
    }
    /**
     * 选择定时类型的弹窗
     */
    public final void showTimerTypeDialog() {
        // The dialog is built once and then reused, so these listeners stay attached for every
        // later show.
        if (typeDialog == null) {
            CommonDialog.Builder builder = new CommonDialog.Builder(getSupportFragmentManager());
            builder.setLayoutRes(R.layout.dialog_bottom_timer_robot);
            builder.setScreenWidthAspect(this, 1f);
            builder.setScreenHeightAspect(this, 0f);
            builder.setGravity(Gravity.BOTTOM);
            builder.setTag("DialogTest");
            builder.setDimAmount(0.6f);
            builder.setCancelable(true);
            builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });
            //使用 DialogViewHolder
            builder.setOnBindViewListener(new ItemClickListener() {
                @Override
                public void onItemClick(DialogViewHolder viewHolder) {
                    // When the dialog's views are bound, option tv_1 (absolute) is styled as the
                    // chosen one.
                    applyTabSelection((TextView) viewHolder.findView(R.id.tv_1), (TextView) viewHolder.findView(R.id.tv_2));
                }
            });
            //注册点击事件
            builder.addOnClickListener(R.id.cancel_tv, R.id.submit_tv, R.id.tv_1, R.id.tv_2);
            //使用 DialogViewHolder
            builder.setOnViewClickListener(new ItemChildClickListener() {
                @Override
                public void onChildClick(DialogViewHolder viewHolder, View view, CommonDialog dialog) {
                    switch (view.getId()) {
                        //根据id作出相应处理
                        case R.id.cancel_tv:
                            dialog.dismiss();
                            break;
                        // Confirm only closes the dialog; the choice already took effect when an
                        // option was tapped.
                        case R.id.submit_tv:
                            dialog.dismiss();
                            break;
                            // 当选择绝对时间之后
                        case R.id.tv_1:
                            // Absolute: show the single time row and hide the relative rows; the
                            // label text set here is what submit later checks.
                            applyTabSelection((TextView) viewHolder.findView(R.id.tv_1), (TextView) viewHolder.findView(R.id.tv_2));
                            timer_type_tv.setText("绝对时间");
                            time_linear.setVisibility(View.VISIBLE);
                            start_time_linear.setVisibility(View.GONE);
                            end_time_linear.setVisibility(View.GONE);
                            interval_time_linear.setVisibility(View.GONE);
                            dialog.dismiss();
                            break;
                            // 当选择相对时间之后
                        case R.id.tv_2:
                            // Relative: hide the single time row and show the start, end and
                            // interval rows.
                            applyTabSelection((TextView) viewHolder.findView(R.id.tv_2), (TextView) viewHolder.findView(R.id.tv_1));
                            timer_type_tv.setText("相对时间");
                            time_linear.setVisibility(View.GONE);
                            start_time_linear.setVisibility(View.VISIBLE);
                            end_time_linear.setVisibility(View.VISIBLE);
                            interval_time_linear.setVisibility(View.VISIBLE);
                            dialog.dismiss();
                            break;
                    }
                }
            });
            builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    return false;
                }
            });
            typeDialog = builder.create();
        }
        typeDialog.show();
    }
    public final void showLabelDialog(String label) {
        // Built only on the first call, so the bind listener keeps the label passed in that first
        // call.
        if (labelDialog == null) {
            CommonDialog.Builder builder = new CommonDialog.Builder(getSupportFragmentManager());
            builder.setLayoutRes(R.layout.dialog_center_timer_label);
            builder.setScreenWidthAspect(this, 0.8f);
            builder.setScreenHeightAspect(this, 0f);
            builder.setGravity(Gravity.CENTER);
            builder.setDimAmount(0.6f);
            builder.setCancelable(true);
            builder.addOnClickListener(R.id.cancel_tv, R.id.submit_tv);
            //使用 DialogViewHolder
            builder.setOnBindViewListener(new ItemClickListener() {
                @Override
                public void onItemClick(DialogViewHolder viewHolder) {
                    // Prefills the edit field only when the label is not empty.
                    if (!StringUtils.isEmpty(label)){
                        viewHolder.setText2(R.id.label_et,label);
                    }

                }
            });
            //使用 DialogViewHolder
            builder.setOnViewClickListener(new ItemChildClickListener() {
                @Override
                public void onChildClick(DialogViewHolder viewHolder, View view, CommonDialog dialog) {
                    switch (view.getId()) {
                        //根据id作出相应处理
                        case R.id.cancel_tv:
                            dialog.dismiss();
                            break;
                        case R.id.submit_tv:
                            // The typed text is copied as it is; submit trims it and rejects it if
                            // blank.
                            label_tv.setText(((EditText) viewHolder.findView(R.id.label_et)).getText().toString());
                            dialog.dismiss();
                            break;
                    }
                }
            });
            builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    return false;
                }
            });
            labelDialog = builder.create();
        }
        labelDialog.show();
    }

}
