/*
 * Shows one device's live readings and controls, and sends the user's changes back as item
 * commands. Each server refresh lands in updateCimOnlineStatus. It splits the device items into
 * read-only and writable lists that the two adapters share, reorders them, sets the warning icons,
 * run status and mode radio, and may broadcast a power message. User actions from the power
 * dialog, the mode radio and the control rows all go through sendItemCommandWithCallback and
 * repaint in its callback. Scrolling and the soft keyboard stop polling, then schedule it again
 * with a 5000 delay once they settle.
 */
package com.eltalix.tellarix.activity.smart.detail;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.eltalix.tellarix.R;
import com.eltalix.tellarix.model.CimDetailModel;
import com.eltalix.tellarix.model.smart.CommandCallback;
import com.eltalix.tellarix.model.smart.SmartHardEquipmentDetailModel;
import com.eltalix.tellarix.widget.DrawableCenterRadioButton;
import com.eltalix.tellarix.widget.GridItemDecoration;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import app.ui.adapter.AhuDetailAdapter;
import app.ui.adapter.DeviceItemAdapter;
import app.dialog.timepicker.DateUtil;
import app.dialog.timepicker.DelayedTasks;
import app.dialog.timepicker.ListUtils;
import app.ui.widget.GradientTextSpan;
import app.ui.widget.ListDividerDecoration;
import app.adapter.ItemClickListener;
import app.adapter.BaseRecyclerAdapter;
import app.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lib.base.core.annotation.ContentView;
import lib.base.core.view.dialog.ConfirmCallback;
import lib.base.core.util.Logger;
import lib.base.core.util.StringUtils;
import lib.base.core.util.ToastUtils;

import net.talretra.framework.activity.RxAppCompatActivity;
import net.talretra.framework.util.KeyBoardShowListener;

/**
 * PAU设备 - 设备详情
 */
@ContentView(R.layout.activity_pau_value_detail)
public class PauValueDetailActivity extends BaseSmartEquipmentActivity implements View.OnClickListener {

    @BindView
    public NestedScrollView scrollView;
    /**
     * Scroll distance in pixels over which the small header fades out; it stays 0 until the
     * delayed measurement posted in initData assigns it.
     */
    public float canScrollThreshold = 0;
    @BindView
    public TextView equipmentMainNameTxt;
    @BindView
    public TextView statusMainTitleTxt;
    @BindView
    public TextView equipmentNameTxt;
    @BindView
    public TextView locationTxt;
    @BindView
    public TextView statusTitleTxt;
    @BindView
    public ImageView switchImg;
    @BindView
    public TextView refreshDataTimeTxt;
    @BindView
    public ImageView machineImg;
    @BindView
    public ImageView fan_iv;
    @BindView
    public RadioGroup radioGroup;
    @BindView
    public DrawableCenterRadioButton heatingRadio;
    /**
     * Checked state of the heating radio as last copied by checkModeRadio; the radio listener
     * restores the highlight from this before any command result arrives.
     */
    public boolean heatingChecked;
    @BindView
    public DrawableCenterRadioButton makeCoolRadio;
    public boolean coolingChecked;

    /**
     * The MODSEL item from the latest refresh; its value decides which mode radio is checked.
     */
    public SmartHardEquipmentDetailModel.DeviceItemsBean selectedModeItem;
    @BindView
    public DrawableCenterRadioButton makeWindRadio;
    @BindView
    public RelativeLayout operationLayout;
    @BindView
    public ImageView arrowImg;
    @BindView
    public TextView operationTxt;
    /**
     * True means the grid shows at most six read-only items and the toggle reads look_all; false
     * means every item is shown and the toggle reads pack_up.
     */
    public boolean operationExpanded=true;//能否查看全部参数
    @BindView
    public RecyclerView read_only_recyclerView;
    /**
     * Built in beforeSetContentView over the read_only and control list objects declared here,
     * which refreshes clear and refill before notifying.
     */
    public DeviceItemAdapter readOnlyAdapter;
    @BindView
    public RecyclerView control_recyclerView;
    public DeviceItemAdapter controlAdapter;
    public List<SmartHardEquipmentDetailModel.DeviceItemsBean> read_only = new ArrayList<>();
    /**
     * Every visible read-only item from the latest refresh; the grid gets either all of it or its
     * first six.
     */
    public List<SmartHardEquipmentDetailModel.DeviceItemsBean> all = new ArrayList<>();
    public List<SmartHardEquipmentDetailModel.DeviceItemsBean> control = new ArrayList<>();

    @BindView
    public RelativeLayout layout;
    @BindView
    public ImageView ivBack;
    /**
     * Latest keyboard visibility; the delayed polling task reads this field rather than its
     * captured argument, so only the state after the 1000 ms wait counts.
     */
    public boolean keyboardShowing;
    @BindView
    public ImageView warning_1_iv;
    @BindView
    public ImageView warning_2_iv;
    @BindView
    public ImageView warning_3_iv;
    @BindView
    public ImageView warning_4_iv;
    @BindView
    public ImageView warning_5_iv;

    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();
        List<String> read_only_titles = new ArrayList<>();
        String t = getResources().getString(R.string.temperature_unit);
        String h = getResources().getString(R.string.percent_unit);

        List<MultiItemEntity> itemTypeProviders = new ArrayList<>();
        AhuDetailAdapter detailAdapter = new AhuDetailAdapter(itemTypeProviders);
        // The adapters receive the same list instances that updateCimOnlineStatus later clears and
        // refills, so the lists must never be reassigned.
        readOnlyAdapter = new DeviceItemAdapter(getContext(), read_only);
        controlAdapter = new DeviceItemAdapter(getContext(), control);
    }

    @Override
    public void initData() {
        super.initData();
        // Runs 100 ms after initData instead of at once; until it has run, canScrollThreshold is
        // still 0.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) equipmentNameTxt.getLayoutParams();
                Paint.FontMetrics fontMetrics = equipmentNameTxt.getPaint().getFontMetrics();
                float pf = (fontMetrics.descent - fontMetrics.ascent);
                Logger.debug("NestedScrollView = " + layoutParams.topMargin + "," + pf);
                // The threshold is the name view's top margin plus its text line height; a margin
                // of 40 px with ascent -30 and descent 8 gives 40 + 38 = 78.
                canScrollThreshold = layoutParams.topMargin + pf;
            }
        }, 100);

        ivBack.setOnClickListener(this);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Any scroll stops polling and posts a task keyed onScrollChange that, 60 ms
                // later, schedules polling again with a 5000 delay.
                stopPolling();
                DelayedTasks.postDelayed(getContext(), new DelayedTasks.Task() {
                    @Override
                    public void onTimeout() {
                        schedulePolling(5000);
                    }

                    @Override
                    public String getKey() {
                        return "onScrollChange";
                    }
                }, 60);
                // Alpha falls from 1 at the top to 0 at the threshold and is clamped at 0 beyond
                // it: with a threshold of 78, scrollY 39 gives 0.5 and scrollY 100 gives 0.
                float alpha = (canScrollThreshold - scrollY) / canScrollThreshold;
                Logger.debug("NestedScrollView = " + scrollY + "," + oldScrollY + "," + alpha);
                if (alpha <= 0) {
                    alpha = 0;
                }
                equipmentNameTxt.setAlpha(alpha);
                locationTxt.setAlpha(alpha);
                statusTitleTxt.setAlpha(alpha);
                switchImg.setAlpha(alpha);

                // The main title views take the complementary alpha, so the two headers cross-fade
                // as the page scrolls.
                equipmentMainNameTxt.setAlpha(1 - alpha);
                statusMainTitleTxt.setAlpha(1 - alpha);
            }
        });
        operationLayout.setOnClickListener(this);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                DrawableCenterRadioButton button = radioGroup.findViewById(checkedId);
                // isPressed separates a user tap from the programmatic setChecked calls in
                // updateCimOnlineStatus, so those calls never send a mode command.
                if (button.isPressed()) {
                    //恢复之前的选中状态
                    setTextHighlight(heatingRadio, heatingChecked);
                    setTextHighlight(makeCoolRadio, coolingChecked);
                    // With the device off, the request is refused after the old highlights are put
                    // back, so the radio looks unchanged.
                    if (cimDetail != null && !cimDetail.isSysOnOff()) {
                        ToastUtils.makeText(getContext(), "请先开启设备").show();
                        return;
                    }
                    if (button != null && button.isPressed()) {
                        if (cimDetail != null) {
                            SmartHardEquipmentDetailModel.DeviceItemsBean modeItem = cimDetail.getDetailModelByitemCode("MODSEL");
                            if (modeItem == null) {
                                return;
                            }
                            // The mode item's device item id is set to the equipment's cim before
                            // the command is sent.
                            modeItem.setDeviceItemId(equipment.getCim());
                            switch (checkedId) {
                                case R.id.heatingRadio://制热
                                    // Values 0, 1 and 2 are sent for heating, cooling and
                                    // ventilation; each callback repaints the highlight whatever
                                    // isSuccess is.
                                    sendItemCommandWithCallback(modeItem, "0", true, new CommandCallback() {
                                        @Override
                                        public void callback(boolean isSuccess) {
                                            checkModeRadio(0);
                                        }
                                    });
                                    break;
                                case R.id.makeCoolRadio://制冷
                                    sendItemCommandWithCallback(modeItem, "1", true, new CommandCallback() {
                                        @Override
                                        public void callback(boolean isSuccess) {
                                            checkModeRadio(1);
                                        }
                                    });
                                    break;
                                case R.id.makeWindRadio://通风
                                    sendItemCommandWithCallback(modeItem, "2", true, new CommandCallback() {
                                        @Override
                                        public void callback(boolean isSuccess) {
                                            checkModeRadio(2);
                                        }
                                    });
                                    break;
                            }
                        }
                    }
                }
            }
        });

        new KeyBoardShowListener(this).setOnKeyboardChangeListener(new KeyBoardShowListener.Callback() {
            @Override
            public void onVisibilityChanged(boolean keyboardShowing) {
                // Stored on the activity so the delayed task below sees the latest value, not the
                // one from this call.
                PauValueDetailActivity.this.keyboardShowing = keyboardShowing;
                if (!keyboardShowing) {
                    DelayedTasks.postDelayed(PauValueDetailActivity.this, new DelayedTasks.Task() {
                        @Override
                        public String getKey() {
                            return "SoftKeyboardHeight";
                        }

                        @Override
                        public void onTimeout() {
                        }
                    }, 200);
                }
                // After 1000 ms, polling is stopped if the keyboard is still up; otherwise it is
                // scheduled again with a 5000 delay.
                DelayedTasks.postDelayed(PauValueDetailActivity.this, new DelayedTasks.Task() {
                    @Override
                    public String getKey() {
                        return "onVisibilityChanged";
                    }

                    @Override
                    public void onTimeout() {
                        if (PauValueDetailActivity.this.keyboardShowing) {
                            stopPolling();
                        } else {
                            schedulePolling(5000);
                        }
                    }
                }, 1000);
            }
        }, this, false);
        switchImg.setOnClickListener(this);
        statusMainTitleTxt.setOnClickListener(this);

        // Each warning icon shows a fixed toast when tapped; whether it is visible is decided on
        // every refresh in updateCimOnlineStatus.
        warning_1_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.makeText(PauValueDetailActivity.this, "初效压差堵塞").show();
            }
        });
        warning_2_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.makeText(PauValueDetailActivity.this, "中效压差堵塞").show();
            }
        });
        warning_3_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.makeText(PauValueDetailActivity.this, "防冻报警").show();
            }
        });
        warning_4_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.makeText(PauValueDetailActivity.this, "风机跳脱").show();
            }
        });
        warning_5_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.makeText(PauValueDetailActivity.this, "风机故障").show();
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        // Read-only items sit in a three-column grid with 1 px translucent white dividers;
        // controls use a vertical list that draws no divider after its last row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        read_only_recyclerView.setLayoutManager(gridLayoutManager);
        GridItemDecoration divider = new GridItemDecoration.Builder(getContext())
                .setHorizontalColor(0x10FFFFFF)
                .setDividerSize(1)
                .setHasHeader(false)
                .build();
        read_only_recyclerView.addItemDecoration(divider);
        read_only_recyclerView.setAdapter(readOnlyAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        control_recyclerView.setLayoutManager(linearLayoutManager);
        ListDividerDecoration listDividerDecoration = new ListDividerDecoration(this, 0, 1, 0x10FFFFFF, 0, 0);
        listDividerDecoration.setDrawLastItem(false);
        control_recyclerView.addItemDecoration(listDividerDecoration);
        control_recyclerView.setAdapter(controlAdapter);
        controlAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, BaseViewHolder holder, View view, int position) {
                // Every control row action is refused while SysOnOff reports the device off; while
                // cimDetail is still null the action goes ahead.
                if (cimDetail != null && !cimDetail.isSysOnOff()) {
                    ToastUtils.makeText(PauValueDetailActivity.this, "请先开启设备").show();
                    return;
                }
                SmartHardEquipmentDetailModel.DeviceItemsBean data = control.get(position);
                switch (view.getId()) {
                    case R.id.handle_iv:
                        // Toggle rule: any value other than 0 counts as on and sends 0, and 0
                        // sends 1; a value of 1 sends 0, and a null value also sends 0.
                        boolean switchOn = !"0".equals(data.getValue());
                        sendItemCommandWithCallback(data, switchOn ? "0" : "1" , true, new CommandCallback() {
                            @Override
                            public void callback(boolean isSuccess) {
                                ImageView handle_iv = holder.findView(R.id.handle_iv);
                                // The icon is redrawn from data.getValue() at the time the
                                // callback runs, not from the value that was sent.
                                handle_iv.setImageResource(StringUtils.isEqual("0", data.getValue()) ? R.mipmap.icon_switch_no : R.mipmap.icon_switch_yes);
                            }
                        });
                        break;
                    case R.id.item_value_et:
                        String newData = ((EditText) view).getText().toString();
                        // Empty text, and text equal to the current value, send nothing.
                        if(!StringUtils.isEmpty(newData)&&newData.equals(data.getValue())){
                            //未修改时不响应
                            return;
                        }else if(StringUtils.isEmpty(newData)){
                            //为空时不响应
                            return;
                        }
                        // The bounds are parsed from the item's own min and max strings.
                        float max = Float.parseFloat(data.getValueMax());
                        float min = Float.parseFloat(data.getValueMin());
                        float inputV;
                        try {
                            inputV = Float.valueOf(newData);
                        } catch (Exception e) {
                            ToastUtils.makeText(PauValueDetailActivity.this, "请输入" + data.getValueMin() + "~" + data.getValueMax()).show();
                            return;
                        }
                        // The range is inclusive: with min 16 and max 30, an input of 30 is sent,
                        // while 30.5 or text that is not a number only shows the range hint.
                        if (inputV >= min && inputV <= max) {
                            sendItemCommandWithCallback(data, newData, true, new CommandCallback() {
                                @Override
                                public void callback(boolean isSuccess) {

                                }
                            });
                        } else {
                            ToastUtils.makeText(PauValueDetailActivity.this, "请输入" + data.getValueMin() + "~" + data.getValueMax()).show();
                        }
                        break;
                    case R.id.switch_btn:
                        // Same toggle rule as the handle row; the switch is then set from the
                        // item's value when the callback runs.
                        sendItemCommandWithCallback(data, !"0".equals(data.getValue()) ? "0" : "1", true, new CommandCallback() {
                            @Override
                            public void callback(boolean isSuccess) {
                                Switch switchButton = holder.findView(R.id.switch_btn);
                                switchButton.setChecked(!StringUtils.isEqual("0", data.getValue()));
                            }
                        });
                        break;
                }
            }
        });

        //默认制热
        setTextHighlight(heatingRadio, true);
        // Heating stays highlighted until a refresh sets the mode from MODSEL.
        loadDeviceDetail();
    }

    //是否主动操作了设备电源
    public boolean pendingPowerToggle = false;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            // The main status title and the switch image both open the power dialog, but only once
            // detail has loaded.
            case R.id.statusMainTitleTxt:
            case R.id.switchImg:
                if (cimDetail == null) {
                    return;
                }
                showPowerConfirm();
                break;
            case R.id.operationLayout:
                // There is nothing to toggle before a refresh has filled all.
                if (all.size() <= 0) {
                    return;
                }
                operationExpanded = !operationExpanded;
                // With 10 items, the true state shows the first 6 and the false state shows all
                // 10; the arrow turns to 0 or 180 degrees to match.
                arrowImg.setRotation(operationExpanded ? 0 : 180);
                operationTxt.setText(operationExpanded ? getResources().getString(R.string.look_all) : getResources().getString(R.string.pack_up));
                readOnlyAdapter.getData().clear();
                if (!operationExpanded) {
                    read_only.addAll(all);
                } else {
                    read_only.addAll(all.subList(0, Math.min(6, all.size())));
                }
                readOnlyAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * 主动操作电源提示
     */
    public void showPowerConfirm() {
        // This stays true while the dialog is open, so a refresh that arrives meanwhile broadcasts
        // back_to_map_project; both dialog buttons clear it, and the confirm button clears it
        // before the command is sent.
        pendingPowerToggle = true;
        SmartHardEquipmentDetailModel.DeviceItemsBean startStopItem = cimDetail.getDetailModelByitemCode("SYSOnOff");
        // The dialog text and the sent value both follow the current SysOnOff: when on, stop text
        // and 0; when off, start text and 1.
        String confirmContent = cimDetail.isSysOnOff() ? getResources().getString(R.string.confirm_stop_ahu) : getResources().getString(R.string.confirm_start_ahu);
        showSureDialog(confirmContent, new ConfirmCallback() {
            @Override
            public void onCancel() {
                pendingPowerToggle = false;
            }

            @Override
            public void onConfirm() {
                pendingPowerToggle = false;
                sendItemCommandWithCallback(startStopItem, cimDetail.isSysOnOff() ? "0" : "1", true, new CommandCallback() {
                    @Override
                    public void callback(boolean isSuccess) {
                        //刷新运行状态
                        updateRunStatus(cimDetail.isSysOnOff(), cimDetail.isStateOk("SARun"));
                    }
                });
            }
        });
    }

    /**
     * SysOnOff drives the labels, switch image, text highlight and power icon, while SARun alone
     * picks the machine image and fan animation, so a device that is switched on but not running
     * shows a still fan.
     */
    public final void updateRunStatus(boolean isSysOnOffOk, boolean isSarunOk) {
        statusMainTitleTxt.setText(isSysOnOffOk ? getResources().getString(R.string.ahu_run_start) : getResources().getString(R.string.ahu_run_stop));
        statusTitleTxt.setText(isSysOnOffOk ? getResources().getString(R.string.ahu_run_start) : getResources().getString(R.string.ahu_run_stop));
        switchImg.setImageResource(isSysOnOffOk ? R.mipmap.icon_hua_start : R.mipmap.icon_hua_stop);
        machineImg.setImageResource(isSarunOk ? R.mipmap.icon_pau_runing_portrait_bg : R.mipmap.icon_pau_portrait_bg);
        setTextHighlight(statusTitleTxt, isSysOnOffOk);
        setTextHighlight(statusMainTitleTxt, isSysOnOffOk);
        Drawable leftImg = getResources().getDrawable(isSysOnOffOk ? R.mipmap.icon_ahu_data_power : R.mipmap.icon_ahu_data_power_off);
        statusMainTitleTxt.setCompoundDrawablesWithIntrinsicBounds(leftImg, null, null, null);

        updateFanIcon(isSarunOk);
    }

    /**
     * When the fan is running the resource loads as an animated GIF; otherwise Glide decodes it as
     * a single still bitmap.
     */
    public final void updateFanIcon(boolean isFanOk) {
        if (isFanOk) {
            Glide.with(this).asGif().load(R.mipmap.icon_pau_air_control_portrait).into(fan_iv);
        } else {
            Glide.with(this).asBitmap().load(R.mipmap.icon_pau_air_control_portrait).into(fan_iv);
        }
    }

    //服务端有新的数据
    @Override
    public void updateCimOnlineStatus() {
        super.updateCimOnlineStatus();
        // Nothing is rebuilt until detail exists; after that all three lists are cleared, so each
        // refresh replaces the items rather than appending to them.
        if (cimDetail == null) return;
        read_only.clear();
        all.clear();
        control.clear();
        if (cimDetail.getItems() != null) {
            for (SmartHardEquipmentDetailModel.DeviceItemsBean item : cimDetail.getItems()) {
                // READ items go to the grid unless listed in hiddenReadCodes, and RW items go to
                // the control list unless listed in excludedControlCodes; items of any other model
                // type are dropped.
                if ("READ".equals(item.getModelType()) && !hiddenReadCodes.contains(item.getItemCode())) {
                    read_only.add(item);
                }
                if ("RW".equals(item.getModelType()) && !excludedControlCodes.contains(item.getItemCode())) {
                    control.add(item);
                }
            }
            if (!control.isEmpty()) {
                // Each priority code found is moved to the slot equal to its place in
                // priorityControlCodes. A missing code leaves moveIndex at -1, so remove throws
                // and the exception is dropped. Later codes still go to their own index, or to the
                // end when the list is shorter. For
                // example, with SAMA absent, [X, SAHOA] stays [X, SAHOA] and X keeps the first
                // slot.
                for (int index = 0; index < priorityControlCodes.size(); index++) {
                    int moveIndex = -1;
                    for (SmartHardEquipmentDetailModel.DeviceItemsBean item : control) {
                        if (priorityControlCodes.get(index).equals(item.getItemCode())) {
                            moveIndex = control.indexOf(item);
                            break;
                        }
                    }
                    try {
                        SmartHardEquipmentDetailModel.DeviceItemsBean itemR = control.remove(moveIndex);
                        control.add(Math.min(index, control.size()), itemR);
                    } catch (Throwable ignored) {
                    }
                }

            }
        }

        // The RATmp move runs second, so if each call puts its match at index 0, RATmp ends up
        // ahead of RAHum at the front of the grid.
        ListUtils.moveMatchingTo(read_only, (ListUtils.Matcher2<SmartHardEquipmentDetailModel.DeviceItemsBean>) item1 -> StringUtils.isEqual(item1.getItemCode(), "RAHum"), 0);
        ListUtils.moveMatchingTo(read_only, (ListUtils.Matcher2<SmartHardEquipmentDetailModel.DeviceItemsBean>) item1 -> StringUtils.isEqual(item1.getItemCode(), "RATmp"), 0);

        all.addAll(read_only);
        readOnlyAdapter.getData().clear();
        // The same six-or-all rule as the operationLayout toggle, so a refresh keeps the current
        // collapse state.
        if (operationExpanded) {
            if (all.size() >= 6) {
                readOnlyAdapter.getData().addAll(all.subList(0, 6));
            } else {
                readOnlyAdapter.getData().addAll(all);
            }
        } else {
            readOnlyAdapter.getData().addAll(all);
        }
        readOnlyAdapter.notifyDataSetChanged();
        controlAdapter.notifyDataSetChanged();

        /*检测设备是否异常*/
        //初效压差
        if (!cimDetail.isStateOk("FDiff")) {
            warning_1_iv.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps each icon's space in the layout, so the other icons
            // do not shift.
            warning_1_iv.setVisibility(View.INVISIBLE);
        }
        //中效压差
        if (!cimDetail.isStateOk("MDiff")) {
            warning_2_iv.setVisibility(View.VISIBLE);
        } else {
            warning_2_iv.setVisibility(View.INVISIBLE);
        }
        //防冻报警
        if (!cimDetail.isStateOk("AFST")) {
            warning_3_iv.setVisibility(View.VISIBLE);
        } else {
            warning_3_iv.setVisibility(View.INVISIBLE);
        }
        //风机跳脱
        if (cimDetail.isStateOk("SARun")) {
            if (!cimDetail.isStateOk("SADiff")) {
                warning_4_iv.setVisibility(View.VISIBLE);
            } else {
                warning_4_iv.setVisibility(View.INVISIBLE);
            }
        } else {
            warning_4_iv.setVisibility(View.INVISIBLE);
        }
        //风机故障
        if (!cimDetail.isStateOk("SAFault")) {
            warning_5_iv.setVisibility(View.VISIBLE);
        } else {
            warning_5_iv.setVisibility(View.INVISIBLE);
        }

        // If any one of the five warnings is visible, the error drawable is added to the right of
        // the name; otherwise every compound drawable is removed.
        if (warning_1_iv.getVisibility() == View.VISIBLE
                || warning_2_iv.getVisibility() == View.VISIBLE
                || warning_3_iv.getVisibility() == View.VISIBLE
                || warning_4_iv.getVisibility() == View.VISIBLE
                || warning_5_iv.getVisibility() == View.VISIBLE) {
            Drawable img = getResources().getDrawable(R.mipmap.icon_machine_error);
            equipmentNameTxt.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
        } else {
            equipmentNameTxt.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        // Records when this refresh was applied, in month-day-time format.
        refreshDataTimeTxt.setText(DateUtil.now(DateUtil.FORMAT_MONTH_DAY_TIME));
        equipmentMainNameTxt.setText(cimDetail.getCimName());
        equipmentNameTxt.setText(cimDetail.getCimName());
        locationTxt.setText(cimDetail.getFloorName() + " " + cimDetail.getSpaceName());
        updateRunStatus(cimDetail.isSysOnOff(), cimDetail.isStateOk("SARun"));

        // True only while the power dialog is open; see showPowerConfirm.
        if (pendingPowerToggle) {
            Intent intent = new Intent("back_to_map_project");
            Bundle bundle = new Bundle();
            bundle.putString("string_key", cimDetail.isSysOnOff() ? getResources().getString(R.string.confirm_stop_ahu) : getResources().getString(R.string.confirm_start_ahu));
            intent.putExtras(bundle);
            sendBroadcast(intent);
        }
        selectedModeItem = cimDetail.getDetailModelByitemCode("MODSEL");
        if (selectedModeItem != null) {
            // A value of 0 checks heating, 1 checks cooling, and any other value, null included,
            // checks ventilation; these setChecked calls are programmatic, so the radio listener
            // sends nothing.
            if ("0".equals(selectedModeItem.getValue())) {
                heatingRadio.setChecked(true);
                checkModeRadio(0);
            } else if ("1".equals(selectedModeItem.getValue())) {
                makeCoolRadio.setChecked(true);
                checkModeRadio(1);
            } else {
                makeWindRadio.setChecked(true);
                checkModeRadio(2);
            }
        }
    }

    /**
     * Mode 2 changes no highlight; in every case heatingChecked and coolingChecked are then copied
     * from the buttons' checked state, for the radio listener to restore later.
     */
    public final void checkModeRadio(int checked) {
        if (checked == 0) {
            setTextHighlight(heatingRadio, true);
            setTextHighlight(makeCoolRadio, false);
        } else if (checked == 1) {
            setTextHighlight(heatingRadio, false);
            setTextHighlight(makeCoolRadio, true);
        }
        heatingChecked = heatingRadio.isChecked();
        coolingChecked = makeCoolRadio.isChecked();
    }

    public final void setTextHighlight(TextView view, boolean highlight) {
        // The ventilation button is never restyled or rechecked by this method.
        if (view == makeWindRadio) {
            return;
        }
        SpannableString spannableString = new SpannableString(view.getText().toString());
        // The whole text gets a GradientTextSpan of 2 when highlighted and 0 otherwise; radio
        // buttons also have their checked state set to match.
        GradientTextSpan span = highlight ? new GradientTextSpan(2) : new GradientTextSpan(0);
        spannableString.setSpan(span, 0, spannableString.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(spannableString);
        if (view instanceof DrawableCenterRadioButton) {
            ((DrawableCenterRadioButton) view).setChecked(highlight);
        }
    }

    @Override
    public void onErrorReload() {
        super.onErrorReload();
        // After the base error handling, the device detail is loaded again, which leads to a fresh
        // updateCimOnlineStatus.
        loadDeviceDetail();
    }

    /**
     * Read codes kept out of the grid; several of them drive the warning icons and run status
     * instead.
     */
    public List<String> hiddenReadCodes = Arrays.asList("MDiff", "AFST", "FDiff", "SADiff", "SAFault", "ID", "PAUAHU", "SARun");
    /**
     * MODSEL and SYSOnOff are written through the mode radio and the power dialog, not through
     * control rows.
     */
    public List<String> excludedControlCodes = Arrays.asList("MODSEL", "SYSOnOff");
    /**
     * Order in which these codes lead the control list; it is applied after each refresh.
     */
    public List<String> priorityControlCodes = Arrays.asList("SAMA", "SAHOA", "HumMA", "HumHOA", "CHValveMA", "FDMA", "OAValveHOA", "OAValveMA");

}
