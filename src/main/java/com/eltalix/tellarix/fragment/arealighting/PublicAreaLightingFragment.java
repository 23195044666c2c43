/*
 * Shows the live state of one lighting device and manages its scheduled timers. updateUi reads the
 * device's items by function code, sets the background, mode icon, warning icon and run label, and
 * then calls loadTimers. loadTimers refills the shared timerList that the timer list dialog's
 * adapter displays. From that dialog the user can open the add-timer dialog (only while fewer than
 * five timers exist), delete a timer or switch one on or off; each of these sends a request and
 * reloads the list on success. equipmentDetail comes from the "serial_key" argument in onCreate or
 * from setEquipment, and loadTimers reads it, so it must be set before any timer is loaded.
 */
package com.eltalix.tellarix.fragment.arealighting;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.ArrayMap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.smart.detail.BaseSmartEquipmentActivity;
import com.eltalix.tellarix.fragment.BaseLazyFragment;
import com.eltalix.tellarix.fragment.CommonLandScanDialog;
import com.eltalix.tellarix.fragment.CommonRightDialog;
import com.eltalix.tellarix.model.ahu.AddTimerRequest;
import com.eltalix.tellarix.model.ahu.AhuAddTimerModel;
import com.eltalix.tellarix.model.ahu.AhuTimeModel;
import com.eltalix.tellarix.model.smart.SmartHardEquipmentDetailModel;
import com.eltalix.tellarix.widget.LinearItemDecoration;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import app.ui.adapter.TimerAdapter;
import app.ui.adapter.AddTimerAdapter;
import app.api.core.ApiClient;
import app.ui.widget.GradientTextSpan;
import app.dialog.timepicker.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import lib.base.core.annotation.ContentView;
import lib.base.core.http.HttpSubscriber;
import lib.base.core.http.RequestHelper;
import lib.base.core.view.dialog.ConfirmCallback;
import lib.base.core.util.Logger;
import lib.base.core.util.ToastUtils;

import net.talretra.framework.rx.view.FeedRootRecyclerView;

@ContentView(R.layout.fragment_public_area_lighting)
public class PublicAreaLightingFragment extends BaseLazyFragment implements View.OnClickListener, TimerAdapter.OnSwitchListener{
    /**
     * Created only in showTimerListDialog, so it stays null until that dialog first opens; a new
     * one replaces it on each open.
     */
    public TimerAdapter timerAdapter;
    /**
     * Passed to every TimerAdapter this fragment builds; loadTimers clears and refills it and then
     * notifies the adapter.
     */
    public List<AhuTimeModel> timerList = new ArrayList<>();
    /**
     * Set to true after each successful timer load.
     */
    public boolean loading;
    @BindView(R.id.bg_iv)
    public ImageView bg_iv;
    @BindView(R.id.timer_iv)
    public ImageView timer_iv;
    /**
     * Loaded from the "black.ttf" asset in onCreate and applied to the status labels and the
     * dialog titles.
     */
    public Typeface typeface;
    public SmartHardEquipmentDetailModel equipmentDetail;
    /**
     * Toggled by the edit icon in the timer list dialog, and reset to false each time that dialog
     * is built.
     */
    public boolean editMode = false;
    @BindView(R.id.airFanWarning_iv)
    public ImageView airFanWarning_iv;
    /**
     * Holds the picked time as "HH:mm:00"; it is written only by the picker's select callback, so
     * it stays empty until the picker has returned a value.
     */
    public String selectedTime = "";
    @BindView(R.id.switch_tv)
    public TextView switch_tv;
    @BindView(R.id.handle_tv)
    public TextView handle_tv;


    /**
     * Sends one new timer with a single command aimed at the device's "ZM-S" item. The parameters
     * map as follows: loopStatus goes to the loop type, status to the command value, expression to
     * the expression and status2 to the timer status. For example, showAddTimerDialog with the
     * once option checked and the switch on passes loopStatus "1", status "1", expression from
     * getCheckedWeeksText and status2 "1". The add dialog is dismissed and the list reloaded only
     * in onNext.
     */
    public final void submitTimerRequest(CommonLandScanDialog scanDialog,String loopStatus,String status, String expression, String status2, String selectedTime) {
        AddTimerRequest addTimerRequest = new AddTimerRequest();

        AddTimerRequest.CommandListDTO item = new AddTimerRequest.CommandListDTO();
        List<AddTimerRequest.CommandListDTO> commandList = new ArrayList<>();


        SmartHardEquipmentDetailModel.DeviceItemsBean itemsBean = equipmentDetail.getDetailModelByFunction("ZM-S");
        //设置其他参数
        item.setDeviceId(equipmentDetail.getCim());
        // If the device has no "ZM-S" item, the command goes out without an item id.
        if (null != itemsBean)
            item.setItemId(itemsBean.getItemCode());
        item.setTimeout(0);
        item.setValue(status);

        addTimerRequest.setLoopType(loopStatus);
        addTimerRequest.setExpression(expression);
        addTimerRequest.setRefId(equipmentDetail.getId());
        addTimerRequest.setStatus(status2);
        commandList.add(item);

        addTimerRequest.setCommandList(commandList);
        addTimerRequest.setTime(selectedTime);

        RequestHelper.subscribe(ApiClient.getInstance().fetchObjectByBody(addTimerRequest.toRequestBody()), new HttpSubscriber<Object>(this) {
            @Override
            public void onNext(Object o) {
                super.onNext(o);
                scanDialog.dismiss();
                loadTimers();
            }
        });
    }

    /**
     * Each of the four items is compared with the string "0". Any other value selects the else
     * branch, so "1" and "2" draw the same way. The method ends by reloading the timers, so any
     * call to it also refreshes the timer list.
     */
    public final void updateUi(SmartHardEquipmentDetailModel equipmentDetail) {
        if (null == equipmentDetail) {
            return;
        }
        // "ZM-AM" equal to "0" puts the hand-mode icon above handle_tv; any other value puts the
        // auto-mode icon there.
        if ("0".equals(equipmentDetail.getDetailModelByFunction("ZM-AM").getValue())) {
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_ahu_hand_mode);
            handle_tv.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_ahu_auto_mode);
            handle_tv.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        }
        // "ZM-R" chooses between the off and on background images.
        if ("0".equals(equipmentDetail.getDetailModelByFunction("ZM-R").getValue())) {
            bg_iv.setImageResource(R.mipmap.icon_area_lighting_off_bg);
        } else {
            bg_iv.setImageResource(R.mipmap.icon_area_lighting_on_bg);
        }

        // The warning icon is hidden only for "0"; any other value of "ZM-F" shows it.
        if ("0".equals(equipmentDetail.getDetailModelByFunction("ZM-F").getValue())) {
            airFanWarning_iv.setVisibility(View.GONE);
        } else {
            airFanWarning_iv.setVisibility(View.VISIBLE);
        }

        // "ZM-S" sets the run label: "0" gives the stop icon, the stopped text and a faint colour,
        // while anything else gives the start icon, the running text and blue.
        if ("0".equals(equipmentDetail.getDetailModelByFunction("ZM-S").getValue())) {
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_hua_stop);
            switch_tv.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            switch_tv.setText("已停止");
            switch_tv.setTextColor(getResources().getColor(R.color.white_20_percent));
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_hua_start);
            switch_tv.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            switch_tv.setText("运行中");
            switch_tv.setTextColor(getResources().getColor(R.color.blue_5E8DEB_1));
        }
        loadTimers();
    }

    /**
     * After the server confirms, the deleted timer's row is removed locally and the full list is
     * reloaded.
     */
    public final void deleteTimer(AhuTimeModel timeModel, int position) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("id", timeModel.getId());
        // The timer's id is sent on its own, as a string, through fetchObjectByString.
        RequestHelper.subscribe(ApiClient.getInstance().fetchObjectByString(String.valueOf(timeModel.getId())), new HttpSubscriber<Object>(this) {
            @Override
            public void onNext(Object o) {
                super.onNext(o);
                timerAdapter.getData().remove(timeModel);
                timerAdapter.notifyDataSetChanged();
                loadTimers();
            }
        });
    }

    /**
     * Fetches all timers for the device's cim. On success it replaces the contents of timerList
     * rather than the list object, so the adapter built on it can be refreshed with
     * notifyDataSetChanged.
     */
    public final void loadTimers() {
        RequestHelper.subscribe(ApiClient.getInstance().fetchAhuTimes(equipmentDetail.getCim()), new HttpSubscriber<List<AhuTimeModel>>(this) {
            @Override
            public void onNext(List<AhuTimeModel> collectionModel) {
                super.onNext(collectionModel);
                loading = true;
                timerList.clear();
                timerList.addAll(collectionModel);
                // The list dialog may never have been opened, in which case there is no adapter to
                // notify.
                if (null != timerAdapter) {
                    timerAdapter.notifyDataSetChanged();
                }
            }

        }.setShow(false));
    }

    /**
     * Redraws at once through updateUi, which writes to the bound views, so this must only be
     * called once the layout is bound.
     */
    public void setEquipment(SmartHardEquipmentDetailModel equipmentDetail) {
        this.equipmentDetail = equipmentDetail;
        updateUi(equipmentDetail);
    }


    public final void applyTypeface() {
        switch_tv.setTypeface(typeface);
        handle_tv.setTypeface(typeface);
    }


    /**
     * Builds the add-timer dialog: a horizontal row of repeat options, a time wheel drawn inside
     * the dialog's fragmentContainer, a switch for the command value, and a save button. Close and
     * save both pull the wheel's current time into selectedTime. Save then submits, and the dialog
     * closes only when the server accepts the timer.
     */
    public final void showAddTimerDialog() {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        View view = View.inflate(getContext(), R.layout.fragment_add_timer_dialog_layout, null);
        ImageView closeImg = view.findViewById(R.id.closeImg);
        FrameLayout fragmentContainer = view.findViewById(R.id.fragmen_fragment);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        Switch switchBtn = view.findViewById(R.id.switchBtn);

        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        TextView saveTxt = view.findViewById(R.id.saveTxt);
        SpannableString spannableString = new SpannableString("保存");
        spannableString.setSpan(new GradientTextSpan(2), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        saveTxt.setText(spannableString);

        // Index 0 is the once option, with an empty week code, and starts checked; indices 1 to 7
        // carry the codes MON to SUN and start unchecked.
        List<AhuAddTimerModel> ahuAddTimerModelList = new ArrayList<>();
        ahuAddTimerModelList.add(new AhuAddTimerModel("仅一次", true, ""));
        ahuAddTimerModelList.add(new AhuAddTimerModel("周一", false, "MON"));
        ahuAddTimerModelList.add(new AhuAddTimerModel("周二", false, "TUE"));
        ahuAddTimerModelList.add(new AhuAddTimerModel("周三", false, "WED"));
        ahuAddTimerModelList.add(new AhuAddTimerModel("周四", false, "THU"));
        ahuAddTimerModelList.add(new AhuAddTimerModel("周五", false, "FRI"));
        ahuAddTimerModelList.add(new AhuAddTimerModel("周六", false, "SAT"));
        ahuAddTimerModelList.add(new AhuAddTimerModel("周天", false, "SUN"));

        AddTimerAdapter addTimerAdapter = new AddTimerAdapter(R.layout.item_add_ahu_timer_layout, ahuAddTimerModelList);
        recyclerView.setAdapter(addTimerAdapter);

        // "仅一次" (index 0) and the weekdays exclude each other
        addTimerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The tapped option always flips first, and the exclusion rules below are then
                // applied.
                if (!addTimerAdapter.getData().get(i).isCheck()) {
                    addTimerAdapter.getData().get(i).setCheck(true);
                } else {
                    addTimerAdapter.getData().get(i).setCheck(false);
                }
                // For example, if only index 0 is checked and Tuesday (i = 2) is tapped, Tuesday
                // becomes checked and index 0 is cleared. Tapping Tuesday again unchecks it,
                // hasCheckedItem reports nothing checked, and index 0 is checked again.
                if (i > 0) {
                    if (addTimerAdapter.getData().get(i).isCheck()) {
                        addTimerAdapter.getData().get(0).setCheck(false);
                    }
                    if (!addTimerAdapter.hasCheckedItem()) {
                        addTimerAdapter.getData().get(0).setCheck(true);
                    }
                } else {
                    // Tapping index 0 clears every weekday, whichever way index 0 itself flipped.
                    for (int m = 0; m < addTimerAdapter.getData().size(); m++) {
                        if (m != 0) {
                            addTimerAdapter.getData().get(m).setCheck(false);
                        }
                    }
                }
                addTimerAdapter.notifyDataSetChanged();
            }
        });


        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // A wheel at 8:30 gives "08:30:00"; seconds are always sent as 00.
                selectedTime = DateUtil.format2(date, "HH:mm") + ":00";
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {

                    }
                })
                .setType(new boolean[]{false, false, false, true, true, false})
                .setRangDate(startDate, endDate)
                .setLabel("", "", "", "", "", "")
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(20)
                .setDecorView(fragmentContainer)
                .setOutSideColor(3553859)
                .setTextColorCenter(Color.WHITE)
                .setTitleBgColor(Color.parseColor("#ff22283a"))
                .setBgColor(Color.parseColor("#ff22283a"))
                .setOutSideCancelable(false);

        TimePickerView timePickerView = timePickerBuilder.build();
        CommonLandScanDialog commonLandScanDialog = new CommonLandScanDialog(view);
        commonLandScanDialog.setCancelableFlag(true);
        commonLandScanDialog.setForceLayout(true);
        commonLandScanDialog.show(getChildFragmentManager(), "");
        closeImg.setOnClickListener(v -> {
            // returnData fires onTimeSelect with the wheel's current value before the dialog goes
            // away.
            timePickerView.returnData();
            commonLandScanDialog.dismiss();
        });

        // The back key does not close the picker, so it stays in step with the dialog around it.
        timePickerView.setKeyBackCancelable(false);

        timePickerView.show(closeImg, false);
        saveTxt.setOnClickListener(v -> {
            // This must run first, because the select callback is what writes selectedTime, which
            // is read below.
            timePickerView.returnData();
            // circle_type is "1" when the once option is checked and "2" for weekdays; week_type
            // is "1" when the switch is on and "0" when it is off.
            String circle_type = addTimerAdapter.getData().get(0).isCheck() ? "1" : "2";
            String week_type = !switchBtn.isChecked() ? "0" : "1";
            String weekStr = addTimerAdapter.getCheckedWeeksText();
            // New timers are always sent with status "1", the same value toggleTimer sends for a
            // checked timer.
            String status = "1";

            submitTimerRequest(commonLandScanDialog, circle_type, week_type, weekStr, status, selectedTime);
        });
    }


    /**
     * Opens the side dialog that lists the timers. Each call builds a fresh TimerAdapter over
     * timerList and stores it in the field, so later reloads, deletes and toggles act on the
     * visible list.
     */
    public final void showTimerListDialog() {
        View view = View.inflate(getContext(), R.layout.fragment_right_timer_dialog_layout, null);
        FeedRootRecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        TextView titleTxt = view.findViewById(R.id.titleTxt);
        titleTxt.setTypeface(typeface);

        ImageView editImageView = view.findViewById(R.id.editImg);


        TextView addTimerTxt = view.findViewById(R.id.addTimerTxt);

        addTimerTxt.setTypeface(typeface);
        SpannableString spannableString = new SpannableString("添加");
        spannableString.setSpan(new GradientTextSpan(2), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        addTimerTxt.setText(spannableString);

        timerAdapter = new TimerAdapter(R.layout.item_timer_mode_layout, timerList, typeface);
        editMode = false;
        // The adapter's switch callbacks come back to onSwitched, which calls toggleTimer.
        timerAdapter.setListener(this);
        timerAdapter.bindToRecyclerView(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(timerAdapter);
        recyclerView.addItemDecoration(new LinearItemDecoration(getActivity()));

        CommonRightDialog commonRightDialog = new CommonRightDialog(view, R.style.common_right_dialog_style);
        commonRightDialog.setCancelableFlag(true);
        commonRightDialog.setForceLayout(true);
        commonRightDialog.show(getChildFragmentManager(), "");
        editImageView.setOnClickListener(v -> {
            editMode = !editMode;
            timerAdapter.setEditMode(editMode);
        });
        addTimerTxt.setOnClickListener(v -> {
            // The limit is five timers per device: with five rows a toast explains the limit, and
            // with fewer the list closes and the add dialog opens.
            if (timerAdapter.getData().size() < 5) {
                commonRightDialog.dismiss();
                showAddTimerDialog();
            } else {
                ToastUtils.makeText(getContext(), "单设备仅支持最多5个定时任务，请删减任务后重试").show();
            }
        });
        timerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View mView, int position) {
                if (mView.getId() == R.id.deleteBtn) {
                    showConfirmDialog(getResources().getString(R.string.confirm_delete_timer), new ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            // position is the row that was tapped; its item is read again only
                            // after the user confirms.
                            if (timerAdapter.getData() != null) {
                                if (timerAdapter.getData().get(position) == null) return;
                                deleteTimer(timerAdapter.getData().get(position), position);
                                timerAdapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
            }
        });
    }


    /**
     * Resends an existing timer with the same id, loop type, expression, time and first command
     * value, and a status taken from timerDetail.isCheck(): "1" if checked, "0" if not. It returns
     * without a request when equipmentDetail is null or the device has no "ZM-S" item.
     */
    public final void toggleTimer(AhuTimeModel timerDetail, int position) {
        Logger.debug("timerDetail == " + new Gson().toJson(timerDetail));
        AddTimerRequest addTimerRequest = new AddTimerRequest();

        AddTimerRequest.CommandListDTO item = new AddTimerRequest.CommandListDTO();
        List<AddTimerRequest.CommandListDTO> commandList = new ArrayList<>();
        if(equipmentDetail != null) {
            SmartHardEquipmentDetailModel.DeviceItemsBean itemsBean = equipmentDetail.getDetailModelByFunction("ZM-S");
            if (itemsBean == null) return;
            //设置其他参数
            itemsBean.setDeviceItemId(equipmentDetail.getCim());
            item.setDeviceId(itemsBean.getDeviceItemId());

            item.setItemId(itemsBean.getItemCode());
            item.setTimeout(0);
            // Reuses the value of the timer's first command, so the timer must carry at least one
            // command.
            item.setValue(timerDetail.getCommandList().get(0).getValue());
            addTimerRequest.setLoopType(timerDetail.getLoopType());
            addTimerRequest.setExpression(timerDetail.getExpression());
            addTimerRequest.setRefId(equipmentDetail.getId());
            addTimerRequest.setStatus(timerDetail.isCheck() ? "1" : "0");
            commandList.add(item);

            addTimerRequest.setCommandList(commandList);
            addTimerRequest.setId(timerDetail.getId());
            addTimerRequest.setTime(timerDetail.getTime());
            RequestHelper.subscribe(ApiClient.getInstance().fetchObjectByBody2(addTimerRequest.toRequestBody()), new HttpSubscriber<Object>(this) {
                @Override
                public void onNext(Object o) {
                    super.onNext(o);
                    // The row's status is set from the request before the full reload replaces the
                    // row.
                    timerAdapter.getData().get(position).setStatus(addTimerRequest.getStatus());
                    timerAdapter.notifyDataSetChanged();
                    loadTimers();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    hideLoadingView();
                    hideErrorView();
                    // On failure the check flag is flipped back, so the switch returns to its
                    // state before the tap.
                    timerDetail.setCheck(!timerDetail.isCheck());
                    timerAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void initEvents() {
        super.initEvents();
        // All three views send their clicks to onClick.
        timer_iv.setOnClickListener(this);
        switch_tv.setOnClickListener(this);
        airFanWarning_iv.setOnClickListener(this);
    }

    @Override
    public void initViewData(Bundle savedInstanceState) {
        super.initViewData(savedInstanceState);
        applyTypeface();
        updateUi(equipmentDetail);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        typeface = Typeface.createFromAsset(getContext().getAssets(), "black.ttf");
        // Without arguments equipmentDetail stays null until setEquipment is called.
        if (null != getArguments())
            equipmentDetail = (SmartHardEquipmentDetailModel) getArguments().getSerializable("serial_key");
    }

    @Override
    public void onSwitched(AhuTimeModel ahuTimeModel, int position) {
        // A null row is ignored, so no request is sent for it.
        if (null != ahuTimeModel) {
            toggleTimer(ahuTimeModel, position);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.airFanWarning_iv:
                ToastUtils.makeText(getActivity(), "照明故障警告").show();
                break;
            case R.id.switch_tv:

                // A missing detail does nothing. Only the run-state item "ZM-S" is used.
                if (null == equipmentDetail) {
                    return;
                }
                SmartHardEquipmentDetailModel.DeviceItemsBean deviceItemsBean = equipmentDetail.getDetailModelByFunction("ZM-S");
                if (null == deviceItemsBean) {
                    return;
                }
                // The current "ZM-S" value only picks the wording: "1" asks to stop and any other
                // value asks to start.
                if ("1".equals(deviceItemsBean.getValue())) {
                    showConfirmDialog(getResources().getString(R.string.confirm_stop_ahu), new ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            // At confirm time the value is read again and inverted, so "1" sends
                            // "0" and anything else sends "1". The host activity must be a
                            // BaseSmartEquipmentActivity for this cast to work.
                            deviceItemsBean.setDeviceItemId(equipmentDetail.getCim());
                            ((BaseSmartEquipmentActivity) getActivity()).sendItemPowerCommand(deviceItemsBean, "1".equals(deviceItemsBean.getValue()) ? "0" : "1");
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                } else {
                    showConfirmDialog(getResources().getString(R.string.confirm_start_ahu), new ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            deviceItemsBean.setDeviceItemId(equipmentDetail.getCim());
                            ((BaseSmartEquipmentActivity) getActivity()).sendItemPowerCommand(deviceItemsBean, "1".equals(deviceItemsBean.getValue()) ? "0" : "1");
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
                break;
            case R.id.timer_iv:
                // The list dialog shows the timers already in timerList; nothing is reloaded at
                // this point.
                showTimerListDialog();
                break;
        }
    }
}
