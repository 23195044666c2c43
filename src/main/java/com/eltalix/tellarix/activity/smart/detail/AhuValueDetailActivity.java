/*
 * Shows one air-handling unit's live readings and lets the user control it. beforeSetContentView
 * builds two adapters over the field lists, initView attaches them and calls loadDeviceDetail, and
 * each updateCimOnlineStatus call rebuilds the lists, warning icons, run status and mode radios
 * from cimDetail. READ items fill a three-column grid that collapses to six entries, and RW items
 * fill a control list. Control-list taps, the mode radios and the power image all send commands
 * through sendItemCommandWithCallback; mode and control-list commands are refused while cimDetail
 * reports the system off. Scrolling fades the detailed header into a compact title and restarts
 * polling, and an open soft keyboard stops polling.
 */
package com.eltalix.tellarix.activity.smart.detail;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.eltalix.tellarix.model.smart.CommandCallback;
import com.eltalix.tellarix.model.smart.SmartHardEquipmentDetailModel;
import com.eltalix.tellarix.model.smart.SmartHardEquipmentDetailModel.DeviceItemsBean;
import com.eltalix.tellarix.widget.DrawableCenterRadioButton;
import com.eltalix.tellarix.widget.GridItemDecoration;

import app.ui.adapter.AhuDetailAdapter;
import app.ui.adapter.DeviceItemAdapter;
import app.dialog.timepicker.DelayedTasks;
import app.dialog.timepicker.DateUtil;
import app.dialog.timepicker.ListUtils;
import app.ui.widget.GradientTextSpan;
import app.ui.widget.ListDividerDecoration;
import app.adapter.BaseRecyclerAdapter;
import app.adapter.BaseViewHolder;
import app.adapter.ItemClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lib.base.core.annotation.ContentView;
import lib.base.core.view.dialog.ConfirmCallback;
import lib.base.core.util.Logger;
import lib.base.core.util.StringUtils;
import lib.base.core.util.ToastUtils;

import net.talretra.framework.util.KeyBoardShowListener;

@ContentView(R.layout.activity_ahu_detail_layout)
public class AhuValueDetailActivity extends BaseSmartEquipmentActivity implements View.OnClickListener {
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.equipmentNameTxt)
    TextView equipmentNameTxt;
    @BindView(R.id.dataTimeTxt)
    TextView refreshDataTimeTxt;
    /**
     * Scroll distance in pixels over which the header fades out, set by the delayed measurement in
     * initData. It stays 0 until that runs.
     */
    private float scrollThreshold = 0;
    /**
     * True while the read-only grid shows at most six items. It is kept across refreshes, so a new
     * update keeps the user's expanded or collapsed choice.
     */
    private boolean collapsed = true;
    /**
     * True only while the power confirmation dialog from toggleSysOnOff is open. An update that
     * arrives in that window sends the back_to_map_project broadcast.
     */
    private boolean awaitingResult = false;
    //寄存器相关
    private List<SmartHardEquipmentDetailModel.DeviceItemsBean> readOnlyItems = new ArrayList<>();
    /**
     * Full filtered and ordered READ list from the last update. The collapse toggle rebuilds the
     * shown list from it without filtering cimDetail again.
     */
    private List<SmartHardEquipmentDetailModel.DeviceItemsBean> allReadItems = new ArrayList<>();
    /**
     * RW items shown as controls. Positions passed to the control click listener index into this
     * list, so it must stay in step with controlAdapter.
     */
    private List<SmartHardEquipmentDetailModel.DeviceItemsBean> controlItems = new ArrayList<>();
    private DeviceItemAdapter readOnlyAdapter;
    private DeviceItemAdapter controlAdapter;
    /**
     * READ codes left out of the grid. FDiff, MDiff, AFST, SADiff, SAFault and SARun drive the
     * warning icons and the run image instead.
     */
    private List<String> hiddenReadCodes = Arrays.asList("MDiff", "AFST", "FDiff", "SADiff", "SAFault", "ID", "PAUAHU","SARun");
    /**
     * RW codes left out of the control list, because the mode radios and the power image handle
     * them.
     */
    private List<String> hiddenControlCodes = Arrays.asList("MODSEL", "SYSOnOff");
    /**
     * Wanted leading order of the control list. A code that is absent is skipped, and later codes
     * still go to their own index in this list.
     */
    private List<String> controlOrderCodes = Arrays.asList("SAMA", "SAHOA", "HumMA", "HumHOA", "CHValveMA", "FDMA", "OAValveHOA", "OAValveMA");
    //模式寄存器
    private DeviceItemsBean modeSelectBean;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.statusMainTitleTxt)
    TextView statusMainTitleTxt;//状态主标题
    @BindView(R.id.statusTitleTxt)
    TextView statusTitleTxt;
    @BindView(R.id.equipmentMainNameTxt)
    TextView equipmentMainNameTxt;//设备昵称
    @BindView(R.id.layout)
    RelativeLayout layout;
    @BindView(R.id.locationTxt)
    TextView locationTxt;//位置
    @BindView(R.id.operationLayout)
    RelativeLayout operationLayout;
    @BindView(R.id.arrowImg)
    ImageView arrowImg;
    @BindView(R.id.operationTxt)
    TextView operationTxt;//查看全部与收起
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    //icon_hua_start,icon_hua_stop
    @BindView(R.id.switchImg)
    ImageView switchImg;//开关
    @BindView(R.id.heatingRadio)
    DrawableCenterRadioButton heatingRadio;//制热模式
    @BindView(R.id.makeCoolRadio)
    DrawableCenterRadioButton makeCoolRadio;//制冷模式
    @BindView(R.id.makeWindRadio)
    DrawableCenterRadioButton makeWindRadio;//仅风机
    @BindView(R.id.read_only_recyclerView)
    RecyclerView read_only_recyclerView;//只读
    @BindView(R.id.control_recyclerView)
    RecyclerView control_recyclerView;//下发
    @BindView(R.id.warning_1_iv)
    ImageView warning_1_iv;//warning
    @BindView(R.id.warning_2_iv)
    ImageView warning_2_iv;//warning
    /**
     * Checked states of the heating and cooling radios recorded by updateModeRadio. The radio
     * listener restores them after a user tap. Both are false until the first updateModeRadio
     * call.
     */
    boolean heatingChecked, makeCoolChecked;
    @BindView(R.id.warning_3_iv)
    ImageView warning_3_iv;//warning
    @BindView(R.id.warning_4_iv)
    ImageView warning_4_iv;//warning
    @BindView(R.id.warning_5_iv)
    ImageView warning_5_iv;//warning
    @BindView(R.id.machineImg)
    ImageView machineImg;//机械
    @BindView(R.id.fan_iv)
    ImageView fan_iv;//风叶旋转
    /**
     * Latest keyboard visibility. The delayed task reads it when it fires, so the most recent
     * change decides whether polling stops or restarts.
     */
    boolean keyboardShowing;

    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();
        final ArrayList<com.chad.library.adapter.base.entity.MultiItemEntity> itemTypeProviders = new ArrayList<>();
        new AhuDetailAdapter(itemTypeProviders);
        final String temperature_unit = getResources().getString(R.string.temperature_unit), percent_unit = getResources().getString(R.string.percent_unit);
        //只读寄存器部分
        readOnlyAdapter = new DeviceItemAdapter(getContext(), readOnlyItems);
        controlAdapter = new DeviceItemAdapter(getContext(), controlItems);

    }

    @Override
    public void initData() {
        super.initData();
        //动态获取控件坐标
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Deferred by 100 ms from initData, so it reads the name's layout params and font
                // metrics after setup.
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) equipmentNameTxt.getLayoutParams();
                Paint.FontMetrics fontMetrics = equipmentNameTxt.getPaint().getFontMetrics();
                float textLineHeight = fontMetrics.descent - fontMetrics.ascent;
                Logger.d("NestedScrollView = " + (layoutParams.topMargin) + "," + textLineHeight);
                // Fade distance is the top margin plus one text line. For example, a margin of 40
                // and an ascent-to-descent height of 20 gives 60.
                scrollThreshold = layoutParams.topMargin + textLineHeight;
            }
        }, 100);
        ivBack.setOnClickListener(this);

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Polling stops on every scroll event, and a task keyed onScrollChange calls
                // schedulePolling(5000) 60 ms later.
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
                // With a threshold of 60, a scrollY of 30 gives 0.5 and a scrollY of 90 gives
                // -0.5, which the next line clamps to 0.
                float alpha = (scrollThreshold - scrollY) / scrollThreshold;
                Logger.d("NestedScrollView = " + scrollY + "," + oldScrollY + "," + alpha);
                alpha = alpha > 0 ? alpha : 0;
                equipmentNameTxt.setAlpha(alpha);
                locationTxt.setAlpha(alpha);
                statusTitleTxt.setAlpha(alpha);
                switchImg.setAlpha(alpha);

                // The compact name and status fade in as the detailed header fades out. Their
                // alphas always add up to 1.
                equipmentMainNameTxt.setAlpha(1 - alpha);
                statusMainTitleTxt.setAlpha(1 - alpha);
            }
        });

        //控制选择
        operationLayout.setOnClickListener(this);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // setTextHighlight and updateCimOnlineStatus call setChecked, which also fires
                // this listener. Those calls are not pressed, so the check lets only real taps
                // send commands.
                DrawableCenterRadioButton radioButton = (DrawableCenterRadioButton) radioGroup.findViewById(checkedId);
                if (!radioButton.isPressed()) {//只处理用户点击
                    return;
                }
                //修正一次
                setTextHighlight(heatingRadio, heatingChecked);
                // This call and the one above put back the checked state and highlight recorded by
                // the last updateModeRadio, undoing the tap. The shown mode changes only when a
                // command callback calls selectMode. The restore runs before the power check, so a
                // refused tap is undone too.
                setTextHighlight(makeCoolRadio, makeCoolChecked);
                //不能控制直接返回
                if (cimDetail != null && !cimDetail.isSysOnOff()) {
                    // Mode changes are refused while the system flag is off. Without cimDetail,
                    // the later check stops the command.
                    ToastUtils.makeText(getContext(), "请先开启设备").show();
                    return;
                }
                if (radioButton != null && radioButton.isPressed()) {
                    if (cimDetail != null) {
                        // A device with no MODSEL item cannot change mode, so the tap ends here
                        // after the restore above.
                        DeviceItemsBean modeSelectItem = cimDetail.getDetailModelByitemCode("MODSEL");
                        if (modeSelectItem == null) {
                            return;
                        }
                        // The item's device item id is set from equipment's cim before it is sent.
                        modeSelectItem.setDeviceItemId(equipment.getCim());
                        // Heating sends "0", cooling "1" and fan-only "2", the same values
                        // updateCimOnlineStatus maps back to radios. Each callback calls
                        // selectMode with the requested mode without reading success.
                        switch (checkedId) {
                            case R.id.heatingRadio://制热模式
                                sendItemCommandWithCallback(modeSelectItem, "0", true, new CommandCallback() {
                                    @Override
                                    public void callback(boolean success) {
                                        selectMode(AhuValueDetailActivity.this, 0);
                                    }
                                });
                                break;
                            case R.id.makeCoolRadio://制冷模式
                                sendItemCommandWithCallback(modeSelectItem, "1", true, new CommandCallback() {
                                    @Override
                                    public void callback(boolean success) {
                                        selectMode(AhuValueDetailActivity.this, 1);
                                    }
                                });
                                break;
                            case R.id.makeWindRadio://仅送风模式
                                sendItemCommandWithCallback(modeSelectItem, "2", true, new CommandCallback() {
                                    @Override
                                    public void callback(boolean success) {
                                        selectMode(AhuValueDetailActivity.this, 2);
                                    }
                                });
                                break;
                        }
                    }
                }
            }
        });

        // Each keyboard change stores the new state. A task keyed onVisibilityChanged then fires
        // 1000 ms later and stops polling if the keyboard is still up, or schedules it in 5000 ms
        // otherwise.
        new KeyBoardShowListener(this).setListener(new KeyBoardShowListener.OnKeyboardVisibilityListener() {
            @Override
            public void onVisibilityChanged(final boolean showing) {
                keyboardShowing = showing;
                if (!showing) {
                    DelayedTasks.postDelayed(getContext(), new DelayedTasks.Task() {
                        @Override
                        public String getKey() {
                            return "SoftKeyboardHeight";
                        }

                        @Override
                        public void onTimeout() {
                        }
                    }, 200);
                }
                DelayedTasks.postDelayed(getContext(), new DelayedTasks.Task() {
                    @Override
                    public String getKey() {
                        return "onVisibilityChanged";
                    }

                    @Override
                    public void onTimeout() {
                        if (keyboardShowing) {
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

        // Icons 1 to 5 show the alerts for FDiff, MDiff, AFST, SADiff and SAFault, set in
        // updateCimOnlineStatus. Tapping one toasts its label.
        warning_1_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.makeText(getContext(), "初效压差堵塞").show();
            }
        });
        warning_2_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.makeText(getContext(), "中效压差堵塞").show();
            }
        });
        warning_3_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.makeText(getContext(), "防冻报警").show();
            }
        });
        warning_4_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.makeText(getContext(), "风机跳脱").show();
            }
        });
        warning_5_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.makeText(getContext(), "风机故障").show();
            }
        });
    }

    @Override
    public void initView() {
        super.initView();

        // Read-only items are laid out three per row, so the collapsed six items fill two rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        read_only_recyclerView.setLayoutManager(gridLayoutManager);
        GridItemDecoration.Builder builder = new GridItemDecoration.Builder(this);
        builder.setColor(0x10FFFFFF);
        builder.setDividerSize(1);
        builder.setHasHeader(false);
        GridItemDecoration gridItemDecoration = builder.build();
        read_only_recyclerView.addItemDecoration(gridItemDecoration);
        read_only_recyclerView.setAdapter(readOnlyAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        control_recyclerView.setLayoutManager(linearLayoutManager);
        // The list divider skips the last item, so no line is drawn under the final control.
        ListDividerDecoration listDividerDecoration = new ListDividerDecoration(this, 0, 1, 0x10FFFFFF, 0, 0);
        listDividerDecoration.setDrawLastItem(false);
        control_recyclerView.addItemDecoration(listDividerDecoration);
        control_recyclerView.setAdapter(controlAdapter);
        controlAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, final BaseViewHolder holder, View view, int position) {
                // Control edits and toggles are refused while the device is off, the same rule the
                // mode radios follow.
                if (cimDetail != null && !cimDetail.isSysOnOff()) {
                    ToastUtils.makeText(getContext(), "请先开启设备").show();
                    return;
                }
                // The position comes from the adapter, so it indexes controlItems, the list the
                // adapter was built on.
                final DeviceItemsBean item = controlItems.get(position);
                switch (view.getId()) {
                    case R.id.handle_iv: //开关图标
                        // Any value other than "0" sends "0", and "0" sends "1". A null value
                        // sends "0". The callback redraws from item.getValue(), so the icon shows
                        // whatever value the item holds after the command.
                        sendItemCommandWithCallback(item, !"0".equals(item.getValue()) ? "0" : "1", true, new CommandCallback() {
                            @Override
                            public void callback(boolean success) {
                                ((ImageView) holder.findView(R.id.handle_iv)).setImageResource(StringUtils.isEqual("0", item.getValue()) ? R.mipmap.icon_switch_no : R.mipmap.icon_switch_yes);
                            }
                        });
                        break;

                    case R.id.switch_btn://switch
                        // Same toggle rule as the icon above, but the callback updates the
                        // Switch's checked state instead.
                        sendItemCommandWithCallback(item, !"0".equals(item.getValue()) ? "0" : "1", true, new CommandCallback() {
                            @Override
                            public void callback(boolean success) {
                                ((Switch) holder.findView(R.id.switch_btn)).setChecked(!StringUtils.isEqual("0", item.getValue()));
                            }
                        });
                        break;

                    case R.id.item_value_et:
                        String value = ((EditText) view).getText().toString();
                        // Text equal to the current value sends nothing, so an unchanged field
                        // causes no command.
                        if (!StringUtils.isEmpty(value) && value.equals(item.getValue())) {
                            return;
                        }
                        if (StringUtils.isEmpty(value)) {
                            return;
                        }
                        // The item's limits are parsed here; only the user's text is parsed inside
                        // the try below.
                        float valueMax = Float.parseFloat(item.getValueMax());
                        float valueMin = Float.parseFloat(item.getValueMin());
                        float currentValue;
                        try {
                            // Text that does not parse as a float is answered with a range toast
                            // and nothing is sent.
                            currentValue = Float.valueOf(value);
                        } catch (Exception ex) {
                            ToastUtils.makeText(getContext(), "请输入" + item.getValueMin() + "~" + item.getValueMax()).show();
                            return;
                        }
                        // Both limits are inclusive. With a min of 16 and a max of 30, "30" is
                        // sent as typed, and "31" brings a range toast.
                        if (currentValue >= valueMin && currentValue <= valueMax) {
                            sendItemCommandWithCallback(item, value, true, new CommandCallback() {
                                @Override
                                public void callback(boolean success) {
                                }
                            });
                        } else {
                            ToastUtils.makeText(getContext(), "请输入" + item.getValueMin() + "~" + item.getValueMax()).show();
                        }
                        break;
                }
            }
        });


        // Heating shows as selected before any data arrives. The first update then sets the radio
        // from MODSEL.
        setTextHighlight(heatingRadio, true);

        // Loads the device detail once the views and adapters are ready. onErrorReload repeats the
        // same call.
        loadDeviceDetail();

    }

    @Override
    public void onErrorReload() {
        super.onErrorReload();
        loadDeviceDetail();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            //点击收起展开,无数据时不处理
            case R.id.operationLayout:
                // Nothing is toggled while there are no read items, so the arrow and label keep
                // their state.
                if (allReadItems.size() <= 0) {
                    return;
                }

                // Collapsed shows the arrow at 0 degrees with the look-all label. Expanded turns
                // it 180 degrees with the pack-up label.
                collapsed = !collapsed;
                arrowImg.setRotation(collapsed ? 0 : 180);
                operationTxt.setText(collapsed ? getResources().getString(R.string.look_all) : getResources().getString(R.string.pack_up));
                // The clear goes through getData() while the refill goes through readOnlyItems, so
                // this relies on the adapter holding readOnlyItems itself as its data.
                readOnlyAdapter.getData().clear();
                if (!collapsed) {
                    readOnlyItems.addAll(allReadItems);
                } else {
                    // Collapsed shows the first min(6, size) items. For 4 items all four are
                    // shown, and for 10 items the first six.
                    readOnlyItems.addAll(allReadItems.subList(0, Math.min(6, allReadItems.size())));
                }
                readOnlyAdapter.notifyDataSetChanged();
                break;

            case R.id.switchImg://开关图标
            case R.id.statusMainTitleTxt:

                // The power toggle needs a loaded detail, since the prompt and the command both
                // read cimDetail.
                if (cimDetail == null) {
                    return;
                }
                toggleSysOnOff();
                break;
        }
    }


    @Override
    public void updateCimOnlineStatus() {
        super.updateCimOnlineStatus();
        if (cimDetail == null) {
            return;
        }
        // All three lists are rebuilt from scratch on every update, so nothing from the previous
        // refresh remains.
        readOnlyItems.clear();
        allReadItems.clear();
        controlItems.clear();
        if (cimDetail.getItems() != null) {
            for (SmartHardEquipmentDetailModel.DeviceItemsBean bean : cimDetail.getItems()) {
                // An item lands in the grid or the control list only by model type, READ or RW.
                // Items of any other type are not shown.
                if ("READ".equals(bean.getModelType()) && !hiddenReadCodes.contains(bean.getItemCode())) {
                    readOnlyItems.add(bean);
                }
                if ("RW".equals(bean.getModelType()) && !hiddenControlCodes.contains(bean.getItemCode())) {
                    controlItems.add(bean);
                }
            }
            if (controlItems.size() > 0) {
                for (int i = 0; i < controlOrderCodes.size(); i++) {
                    // The index stays -1 when the code is absent. remove(-1) then throws, the
                    // catch swallows it, and that code is skipped.
                    int index = -1;
                    for (SmartHardEquipmentDetailModel.DeviceItemsBean bean : controlItems) {
                        if (controlOrderCodes.get(i).equals(bean.getItemCode())) {
                            index = controlItems.indexOf(bean);
                            break;
                        }
                    }
                    // The matched item moves to slot i. For [X, SAHOA, SAMA], SAMA moves to 0 to
                    // give [SAMA, X, SAHOA], then SAHOA moves to 1 to give [SAMA, SAHOA, X].
                    try {
                        SmartHardEquipmentDetailModel.DeviceItemsBean item = controlItems.remove(index);
                        controlItems.add(i, item);
                    } catch (Throwable th) {
                    }
                }
            }
        }
        //温湿度置顶
        ListUtils.moveMatchingTo(readOnlyItems, new ListUtils.Matcher2<SmartHardEquipmentDetailModel.DeviceItemsBean>() {
            @Override
            public boolean filter(SmartHardEquipmentDetailModel.DeviceItemsBean item) {
                return StringUtils.isEqual(item.getItemCode(), "RAHum");
            }
        }, 0);
        // RAHum is moved to index 0 first and RATmp second. If the helper puts each match at index
        // 0, RATmp ends up first with RAHum after it.
        ListUtils.moveMatchingTo(readOnlyItems, new ListUtils.Matcher2<SmartHardEquipmentDetailModel.DeviceItemsBean>() {
            @Override
            public boolean filter(SmartHardEquipmentDetailModel.DeviceItemsBean item) {
                return StringUtils.isEqual(item.getItemCode(), "RATmp");
            }
        }, 0);

        // allReadItems now holds the full ordered list, and the adapter data is then cut back to
        // six items when the grid is collapsed.
        allReadItems.addAll(readOnlyItems);
        readOnlyAdapter.getData().clear();
        if (collapsed) {
            if (allReadItems.size() >= 6) {
                readOnlyAdapter.getData().addAll(allReadItems.subList(0, 6));
            } else {
                readOnlyAdapter.getData().addAll(allReadItems);
            }
        } else {
            readOnlyAdapter.getData().addAll(allReadItems);
        }


        readOnlyAdapter.notifyDataSetChanged();
        controlAdapter.notifyDataSetChanged();

        //fdiff
        if (!cimDetail.isStateOk("FDiff")) {
            // An icon is shown when its code is not in an ok state. This one follows FDiff; the
            // next three follow MDiff, AFST and SADiff, and the last follows SAFault.
            warning_1_iv.setVisibility(View.VISIBLE);
        } else {
            warning_1_iv.setVisibility(View.INVISIBLE);
        }
        if (!cimDetail.isStateOk("MDiff")) {
            warning_2_iv.setVisibility(View.VISIBLE);
        } else {
            warning_2_iv.setVisibility(View.INVISIBLE);
        }
        if (!cimDetail.isStateOk("AFST")) {
            warning_3_iv.setVisibility(View.VISIBLE);
        } else {
            warning_3_iv.setVisibility(View.INVISIBLE);
        }
        // The SADiff alert counts only while SARun is ok. When the fan is not running, icon 4
        // stays hidden whatever SADiff says.
        if (cimDetail.isStateOk("SARun")) {
            if (!cimDetail.isStateOk("SADiff")) {
                warning_4_iv.setVisibility(View.VISIBLE);
            } else {
                warning_4_iv.setVisibility(View.INVISIBLE);
            }
        } else {
            warning_4_iv.setVisibility(View.INVISIBLE);
        }
        if (!cimDetail.isStateOk("SAFault")) {
            warning_5_iv.setVisibility(View.VISIBLE);
        } else {
            warning_5_iv.setVisibility(View.INVISIBLE);
        }

        // The error drawable appears right of the name when any of the five icons is visible, and
        // is removed when none is.
        if (warning_1_iv.getVisibility() != View.VISIBLE &&
                warning_2_iv.getVisibility() != View.VISIBLE &&
                warning_3_iv.getVisibility() != View.VISIBLE &&
                warning_4_iv.getVisibility() != View.VISIBLE &&
                warning_5_iv.getVisibility() != View.VISIBLE
        ) {
            equipmentNameTxt.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_machine_error);
            //设置位置
            equipmentNameTxt.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }

        // The timestamp is the phone's clock at this update, not a time taken from the device
        // data.
        refreshDataTimeTxt.setText(DateUtil.now(DateUtil.FORMAT_MONTH_DAY_TIME));
        equipmentMainNameTxt.setText(cimDetail.getCimName());
        equipmentNameTxt.setText(cimDetail.getCimName());
        // Floor and space names are joined with a single space.
        locationTxt.setText(cimDetail.getFloorName() + " " + cimDetail.getSpaceName());
        //run start and stop
        updateRunStatus(cimDetail.isSysOnOff(), cimDetail.isStateOk("SARun"));

        // Set only while the power dialog is open. The broadcast carries the same start or stop
        // message the dialog chose, under string_key.
        if (awaitingResult) {
            Intent mIntent = new Intent("back_to_map_project");
            Bundle mBundle = new Bundle();
            String toastMessage = cimDetail.isSysOnOff() ? getResources().getString(R.string.confirm_stop_ahu) : getResources().getString(R.string.confirm_start_ahu);
            mBundle.putString("string_key", toastMessage);
            mIntent.putExtras(mBundle);
            sendBroadcast(mIntent);
        }
        //refresh by mode select
        modeSelectBean = cimDetail.getDetailModelByitemCode("MODSEL");
        if (modeSelectBean != null) {
            // "0" selects heating and "1" cooling. Any other value, including null, selects
            // fan-only. setChecked here is not a press, so the radio listener sends no command.
            if ("0".equals(modeSelectBean.getValue())) {//制热模式
                heatingRadio.setChecked(true);
                selectMode(this, 0);
            } else if ("1".equals(modeSelectBean.getValue())) {
                makeCoolRadio.setChecked(true);
                selectMode(this, 1);
            } else {
                makeWindRadio.setChecked(true);
                selectMode(this, 2);
            }
        }
    }

    /**
     * 模式选择
     *
     * @param activity
     * @param check    0 制热, 1 制冷, 其他 送风
     */
    private static void selectMode(AhuValueDetailActivity activity, int check) {
        // Thin static wrapper so the command callbacks can update the radios through the activity.
        activity.updateModeRadio(check);
    }

    /**
     * start is the system on flag and drives the titles, the power image and the highlight. run is
     * the SARun state and drives the machine image and the fan animation.
     */
    private void updateRunStatus(boolean start, boolean run) {
        statusMainTitleTxt.setText(start ? getResources().getString(R.string.ahu_run_start) : getResources().getString(R.string.ahu_run_stop));
        statusTitleTxt.setText(start ? getResources().getString(R.string.ahu_run_start) : getResources().getString(R.string.ahu_run_stop));
        switchImg.setImageResource(start ? R.mipmap.icon_hua_start : R.mipmap.icon_hua_stop);
        machineImg.setImageResource(run ? R.mipmap.icon_ahu_runing_portrait_bg : R.mipmap.icon_ahu_portrait_bg);

        setTextHighlight(statusTitleTxt, start);
        setTextHighlight(statusMainTitleTxt, start);
        Drawable txtDrawable = getResources().getDrawable(start ? R.mipmap.icon_ahu_data_power : R.mipmap.icon_ahu_data_power_off);
        statusMainTitleTxt.setCompoundDrawablesWithIntrinsicBounds(txtDrawable, null, null, null);
        loadFanIcon(run);
    }

    private void loadFanIcon(boolean run) {
        if (run) {
            // The same resource is loaded as an animated GIF while running and as a still bitmap
            // when stopped.
            Glide.with(this).asGif().load(R.mipmap.icon_air_control_portrait).into(fan_iv);
        } else {
            Glide.with(this).asBitmap().load(R.mipmap.icon_air_control_portrait).into(fan_iv);
        }
    }

    /**
     * Only indexes 0 and 1 change highlights. For fan-only (2), the states already set by
     * setChecked are recorded below.
     */
    public void updateModeRadio(int index) {
        if (index == 0) {
            setTextHighlight(heatingRadio, true);
            setTextHighlight(makeCoolRadio, false);
        } else if (index == 1) {
            setTextHighlight(heatingRadio, false);
            setTextHighlight(makeCoolRadio, true);
        }
        // Snapshots the checked states that the radio listener restores after a tap.
        heatingChecked = heatingRadio.isChecked();
        makeCoolChecked = makeCoolRadio.isChecked();
    }


    /**
     * @param textview   要设置的文字控件
     * @param selectable 是否高亮
     */
    private void setTextHighlight(TextView textview, boolean selectable) {
        //不需要渐变
        if (textview == makeWindRadio) {
            // The fan-only radio never gets a gradient span and is not checked or unchecked here.
            return;
        }
        //高亮
        SpannableString spannableString = new SpannableString(textview.getText().toString());
        // The span is built on the plain text, so any earlier gradient span is replaced rather
        // than stacked.
        spannableString.setSpan(selectable ? new GradientTextSpan(2) : new GradientTextSpan(0),
                0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textview.setText(spannableString);
        // For radio buttons this also sets the checked state. That fires the group listener, which
        // ignores it because the button is not pressed.
        if (textview instanceof DrawableCenterRadioButton) {
            ((DrawableCenterRadioButton) textview).setChecked(selectable);
        }
    }


    public void toggleSysOnOff() {
        // Marks the dialog window. Cancel and confirm both clear it, and any update that comes in
        // meanwhile sends the broadcast.
        awaitingResult = true;
        final DeviceItemsBean sysonoff = cimDetail.getDetailModelByitemCode("SYSOnOff");
        // The prompt follows the current state: a running system asks to stop and a stopped one
        // asks to start.
        final String message = cimDetail.isSysOnOff() ? getResources().getString(R.string.confirm_stop_ahu) : getResources().getString(R.string.confirm_start_ahu);

        showSureDialog(message, new ConfirmCallback() {
            @Override
            public void onCancel() {
                awaitingResult = false;
            }

            @Override
            public void onConfirm() {
                awaitingResult = false;
                // Sends "0" when the system is on and "1" when it is off. The flag is read again
                // at confirm time, so an update during the dialog changes which value goes out.
                sendItemCommandWithCallback(sysonoff, cimDetail.isSysOnOff() ? "0" : "1", true, new CommandCallback() {
                    @Override
                    public void callback(boolean success) {
                        // Redraws the run status from cimDetail as it stands when the callback
                        // fires.
                        refreshStatus(AhuValueDetailActivity.this, cimDetail.isSysOnOff(), cimDetail.isStateOk("SARun"));
                    }
                });
            }
        });
    }

    /**
     * Static wrapper around updateRunStatus, called from the power command's callback.
     */
    private static void refreshStatus(AhuValueDetailActivity activity, boolean start, boolean run) {
        activity.updateRunStatus(start, run);
    }
}
