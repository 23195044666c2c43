/*
 * Lets the user create or edit a scheduled device command: its frequency, send time, dates and
 * which device items it sets. The launching intent may carry an existing CalendarCmdModel and
 * carries the device detail. Without a command the screen builds one with defaults. With one, it
 * reloads that command from the server before drawing. Picker activities (request codes 0 and 1),
 * a time dialog and a calendar dialog each write into the shared cmdModel and then redraw their
 * part of the screen. Saving posts cmdModel as JSON and finishes with RESULT_OK.
 */
package com.eltalix.tellarix.activity.calendar;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.BaseActivity;
import com.eltalix.tellarix.model.calendar.CalendarCmdModel;
import com.eltalix.tellarix.model.smart.SmartHardEquipmentDetailModel;
import com.eltalix.tellarix.widget.dialog.CommonDialog;

import app.dialog.timepicker.ConfirmDialogHelper;
import app.dialog.timepicker.DateUtil;
import app.dialog.timepicker.ListUtils;
import app.dialog.timepicker.MatcherUtils;
import app.dialog.timepicker.StringCallback;
import app.dialog.timepicker.UnitValueHelper;

import app.drawable.shape.DrawableBuilder;
import app.prefs.AppConstants;
import app.api.core.ApiClient;

import com.google.gson.Gson;

import java.util.ArrayList;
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

import okhttp3.MediaType;
import okhttp3.RequestBody;

@ContentView(R.layout.activity_add_calendar_control)
public class AddCalendarControlActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.tv_save)
    public TextView tv_save;
    @BindView(R.id.ll_view_1)
    public LinearLayout ll_view_1;
    @BindView(R.id.ll_view_2)
    public LinearLayout ll_view_2;
    @BindView(R.id.ll_view_3)
    public LinearLayout ll_view_3;
    @BindView(R.id.ll_view_4)
    public LinearLayout ll_view_4;


    @BindView(R.id.tv_frequency)
    public TextView tv_frequency;
    @BindView(R.id.tv_date)
    public TextView tv_date;
    @BindView(R.id.tv_time)
    public TextView tv_time;
    @BindView(R.id.tv_action)
    public TextView tv_action;

    /**
     * True when no command arrived in the intent. It decides in initView whether to fetch details
     * first, and in submit whether the saved model goes back in the result.
     */
    public boolean isAdd = true;
    /**
     * The command being edited. Every picker writes into it, and submit serializes the whole
     * object as the request body.
     */
    public CalendarCmdModel cmdModel;
    public CommonDialog timeDialog;
    /**
     * Device whose items can become actions. The items' selected flags and values feed both
     * cmdModel's cim list and the action label.
     */
    public SmartHardEquipmentDetailModel equipmentDetail;
    /**
     * Device category copied from equipmentDetail. "AC", "SmartPlug" and single-item "SWC" choose
     * the label layout in showAction and whether items are preselected in initView.
     */
    public String categoryCode = "";

    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();
        if (getIntent().getExtras() != null){
            cmdModel = (CalendarCmdModel) getIntent().getExtras().getSerializable("serial_key");
            equipmentDetail = (SmartHardEquipmentDetailModel) getIntent().getExtras().getSerializable("serial_key_1");
            categoryCode = equipmentDetail.getCategoryCode();
        }
        isAdd = cmdModel == null;
    }

    @Override
    public void initListener() {
        super.initListener();
        iv_back.setOnClickListener(this);
        tv_save.setOnClickListener(this);
        ll_view_1.setOnClickListener(this);
        ll_view_2.setOnClickListener(this);
        ll_view_3.setOnClickListener(this);
        ll_view_4.setOnClickListener(this);
        tv_date.setOnClickListener(this);
    }

    @Override
    public void initView() {
        super.initView();

        DrawableBuilder.DrawableParams params = new DrawableBuilder.DrawableParams();
        // Save button background: a gradient between two blues with a corner radius of 8.
        params.setGradient(0, Color.parseColor("#6E8DF5"), Color.parseColor("#3A55AC"));
        params.setCornerRadius(8f);
        Drawable drawable = params.build().getDrawable();
        tv_save.setBackground(drawable);
        Calendar calendar = Calendar.getInstance();
        // New command defaults: the current time as send time, frequency type 1, today as the only
        // date, status 1, and this device's cim as model instance code.
        if (cmdModel == null){
            cmdModel = new CalendarCmdModel();
            cmdModel.setSendTimeStr(DateUtil.format2(calendar.getTime(), DateUtil.FORMAT_TIME));
            cmdModel.setFreType(1);
            cmdModel.setCalendarList(Arrays.asList(Calendar.getInstance()));
            cmdModel.setStatus(1);
            cmdModel.setModelInstanceCode(equipmentDetail.getCim());
            cmdModel.setProjectCode(AppConstants.emptyText);
            // For AC, SmartPlug and single-item SWC devices, every item that already has an item
            // value joins the command up front. Other categories add nothing here, so the user
            // picks actions through ll_view_3.
            if (!StringUtils.isEqual(categoryCode, "AC") &&
                    !StringUtils.isEqual(categoryCode, "SmartPlug") &&
                    !(StringUtils.isEqual(categoryCode, "SWC") && (equipmentDetail.getItems().size() == 1))) {
            } else {
                List<CalendarCmdModel.CimListBean> bb = new ArrayList<>();
                for (SmartHardEquipmentDetailModel.DeviceItemsBean item : equipmentDetail.getItems()) {
                    // The emptiness check uses getItemValue, but the stored pair takes the item
                    // code and getValue.
                    if (StringUtils.isEmpty(item.getItemValue())) {
                    } else {
                        bb.add(new CalendarCmdModel.CimListBean(item.getItemCode(), item.getValue()));
                    }
                }
                cmdModel.setCimList(bb);
            }
        }
        // Edit mode draws only after the detail request returns. Add mode draws at once from the
        // defaults.
        if (!isAdd) {
            requestDetail(cmdModel);
        }else {
            refreshViews();
        }
    }

    /**
     * Posts cmdModel as JSON through fetchObjectByBody6. On an OK response, the result intent
     * carries the edited model back only in edit mode; a new command returns an empty intent. On
     * an error the throwable's message is shown as a toast and the screen stays open.
     */
    public final void submit(){
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(cmdModel));
        RequestHelper.subscribe(ApiClient.getInstance().fetchObjectByBody6(body), new HttpSubscriber<CernoHttpCommonResponse<Object>>(this) {
            @Override
            public void onNext(CernoHttpCommonResponse<Object> arg) {
                super.onNext(arg);
                if (arg.isResponseOK()){
                    Intent intent = new Intent();
                    if (!isAdd) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("serial_key", cmdModel);
                        intent.putExtras(bundle);
                    }
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showToast(getContext(), e.getMessage());
            }
        }.setShow(true).setErrorUIReference(this));

    }
    /**
     * Fetches the stored command by id and model instance code and replaces cmdModel with the
     * server copy. It then syncs equipmentDetail's items with it, so the action picker and labels
     * reflect the loaded command.
     */
    public final void requestDetail(CalendarCmdModel item){
        CernoHttpCommonRequest request = new CernoHttpCommonRequest();
        request.put("id", item.getId());
        request.put("modelInstanceCode", item.getModelInstanceCode());
        request.put("projectCode", AppConstants.emptyText);
        RequestHelper.subscribe(ApiClient.getInstance().fetchCalendarCmd(
                request.toRequestBody()
        ), new HttpSubscriber<CernoHttpCommonResponse<CalendarCmdModel>>(this) {
            @Override
            public void onNext(CernoHttpCommonResponse<CalendarCmdModel> arg) {
                super.onNext(arg);
                if (arg.isResponseOK()){
                    cmdModel = arg.getData();
                    // mark the device items that the loaded command controls and copy their values
                    ListUtils.mapItems(equipmentDetail.getItems(), new ListUtils.Converter2<SmartHardEquipmentDetailModel.DeviceItemsBean, SmartHardEquipmentDetailModel.DeviceItemsBean>(){

                        @Override
                        public SmartHardEquipmentDetailModel.DeviceItemsBean convert(SmartHardEquipmentDetailModel.DeviceItemsBean item) {
                            // An item whose code is missing from the loaded cim list ends up
                            // deselected and keeps its own value. With duplicate codes, the last
                            // matching entry's value wins.
                            boolean selected = false;
                            for (CalendarCmdModel.CimListBean cimListBean : cmdModel.getCimList()) {
                                if (StringUtils.isEqual(cimListBean.getModelItemCode(), item.getItemCode())){
                                    item.setValue(cimListBean.getModelItemValue());
                                    selected = true;
                                }
                            }
                            item.setSelected(selected);
                            return item;
                        }
                    });
                    // Redrawing happens only on an OK response; an error leaves the views unfilled
                    // by cmdModel.
                    refreshViews();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }.setShow(true).setErrorUIReference(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker that finishes without setting a result gives null data, which changes nothing.
        if (data == null) return;
        // Code 0 comes from RepeatTimeCalendarControlActivity: an int frequency type under
        // "int_key" and the chosen dates under "serial_key".
        if (requestCode == 0 && resultCode == RESULT_OK) {
            int deviceVoltage = data.getExtras().getInt("int_key");
            List<Calendar> deviceCurrent = (List<Calendar>) data.getExtras().getSerializable("serial_key");
            cmdModel.setFreType(deviceVoltage);
            cmdModel.setCalendarList(deviceCurrent);
            tv_frequency.setText(cmdModel.getFreTypeDescribe());
            refreshDateView();
        } else if (requestCode == 1 && resultCode == RESULT_OK) {
            SmartHardEquipmentDetailModel equi = (SmartHardEquipmentDetailModel) data.getExtras().getSerializable("serial_key");
            equipmentDetail.setItems(equi.getItems());
            cmdModel.getCimList().clear();
            for (SmartHardEquipmentDetailModel.DeviceItemsBean item : equi.getItems()) {
                if (item.isSelected() && !StringUtils.isEmpty(item.getItemValue())) {
                    cmdModel.getCimList().add(new CalendarCmdModel.CimListBean(item.getItemCode(), item.getValue()));
                }
            }
            showAction();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_view_1:
                // The frequency picker gets the current command and answers through
                // onActivityResult with request code 0.
                Intent intent = new Intent(getContext(), RepeatTimeCalendarControlActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("serial_key", cmdModel);
                intent.putExtras(bundle);
                startActivityForResult(intent, 0);
                break;
            case R.id.ll_view_2:
                // The time dialog is created once and reused. Its callback writes the chosen
                // string to both the label and the command's send time, so saving needs no further
                // sync.
                if (timeDialog == null) {
                    timeDialog = ConfirmDialogHelper.createTimePickerDialog(getContext(), getSupportFragmentManager(), new StringCallback() {
                        @Override
                        public void onResult(String key, String value) {
                            tv_time.setText(value);
                            cmdModel.setSendTimeStr(value);
                        }
                    });
                }
                timeDialog.show();
                break;
            case R.id.ll_view_3:
                getContext();
                // The action picker gets the device detail with its current selection flags and
                // answers with request code 1.
                Intent intent2 = new Intent(this, CalendarDoActionActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("serial_key", equipmentDetail);
                intent2.putExtras(bundle2);
                startActivityForResult(intent2, 1);
                break;

            case R.id.tv_date:
                getContext();
                // The calendar dialog opens on the current dates; the boolean passed is true only
                // for frequency type 1. Its selection replaces the date list and redraws the date
                // row.
                ConfirmDialogHelper.createCalendarDialog(this, getSupportFragmentManager(), cmdModel.getCalendarList(), cmdModel.getFreType() == 1, new ConfirmDialogHelper.DateSelectListener() {
                    @Override
                    public void onCalendarsSelected(List<Calendar> selectedCalendars) {
                        cmdModel.setCalendarList(selectedCalendars);
                        refreshDateView();
                    }
                }).show();
                break;

            case R.id.tv_save:
                // Saving with no action item shows a prompt toast instead of sending a request.
                if (cmdModel.getCimList().isEmpty()){
                    getContext();
                    ToastUtils.showToast(this, "请选择 执行设备");
                }else {
                    submit();
                }
                break;

            default:
                break;
        }
    }

    /**
     * Redraws every field from cmdModel and equipmentDetail. It is called once the model is ready,
     * either from initView or after the detail fetch.
     */
    public final void refreshViews(){
        tv_frequency.setText(cmdModel.getFreTypeDescribe());
        tv_time.setText(cmdModel.getSendTimeStr());

        refreshDateView();
        showAction();
    }


    /**
     * The AC label covers every device item, not just selected ones. Parts are joined by "/", the
     * first "/" becomes ":", and the trailing "/" is cut. For example, parts "A", "B", "C" give
     * "A/B/C/" and then "A:B/C".
     */
    public final void showAcAction(SmartHardEquipmentDetailModel deviceCurrent) {
        List<String> values = ListUtils.mapItems(deviceCurrent.getItems(), new ListUtils.Converter2<SmartHardEquipmentDetailModel.DeviceItemsBean, String>() {
            @Override
            public String convert(SmartHardEquipmentDetailModel.DeviceItemsBean item) {
                // Keeps the states whose value, turned into a string, equals the item's value;
                // only the first match is used below.
                List<SmartHardEquipmentDetailModel.DeviceItemsBean.ItemStateListBean> dd = ListUtils.filterItems(item.getItemStateList(), new ListUtils.Matcher2<SmartHardEquipmentDetailModel.DeviceItemsBean.ItemStateListBean>(){
                    @Override
                    public boolean filter(SmartHardEquipmentDetailModel.DeviceItemsBean.ItemStateListBean bean) {
                        return StringUtils.isEqual(bean.getValue() + "", item.getValue());
                    }
                    @Override
                    public boolean equals(SmartHardEquipmentDetailModel.DeviceItemsBean.ItemStateListBean first, SmartHardEquipmentDetailModel.DeviceItemsBean.ItemStateListBean second) {
                        return MatcherUtils.isSameBy(this, first, second);
                    }
                });
                String item_v = "-";
                // An item with no item value shows "-". When its unit name is "-", it shows the
                // matched state's code, or stays "-" if no state matched. Otherwise it shows the
                // formatted value followed by the unit name.
                if (StringUtils.isEmpty(item.getItemValue())) {
                    item_v = "-";
                } else {
                    if (StringUtils.isEqual("-", UnitValueHelper.getUnitNameByCode(item.getCimUnit()))) {
                        if (!dd.isEmpty()){
                            item_v = dd.get(0).getCode();
                        }
                    } else {
                        item_v = StringUtils.formatValue(item.getItemValue()) + UnitValueHelper.getUnitNameByCode(item.getCimUnit());
                    }
                }
                return item_v;
            }
        });
        String result = "";
        for (String s : values) {
            result += s + "/";
        }
        // Swapping one "/" for one ":" keeps the length, so cutting at result.length() - 1 removes
        // exactly the trailing "/".
        tv_action.setText(result.replaceFirst("/", ":").substring(0, result.length() - 1));
    }

    /**
     * Chooses the label format by category. AC lists all item values; SmartPlug and single-item
     * SWC list the values plus the first item's name; other categories show the first value plus
     * the names of the selected items. A missing device or an empty item list shows a
     * configuration error text instead.
     */
    public final void showAction(){
        if (equipmentDetail == null || equipmentDetail.getItems().isEmpty()) {
            tv_action.setText("配置错误，请检查配置");
        }else {
            if (StringUtils.isEqual(categoryCode, "AC")){
                showAcAction(equipmentDetail);
            }else if (StringUtils.isEqual(categoryCode, "SmartPlug") ||
                    (StringUtils.isEqual(categoryCode, "SWC") && (equipmentDetail.getItems().size() == 1))){
                showSingleAction(equipmentDetail);
            }else {
                showMultiAction(equipmentDetail);
            }
        }
    }

    /**
     * The date row is hidden when the command's day list is empty; otherwise it shows the days
     * description.
     */
    public final void refreshDateView(){
        if (cmdModel.getDayList().isEmpty()){
            ll_view_4.setVisibility(View.GONE);
        }else {
            ll_view_4.setVisibility(View.VISIBLE);
            tv_date.setText(cmdModel.getDaysDescribe());

        }
    }

    /**
     * An empty cim list shows a prompt. Otherwise the label starts with the first device item's
     * formatted value, then the selected items' names. For example, value "On" with selected
     * "Lamp" and "Fan" gives "On/Lamp/Fan/" and then "On:Lamp/Fan".
     */
    public final void showMultiAction(SmartHardEquipmentDetailModel deviceCurrent){
        if (cmdModel.getCimList().isEmpty()){
            tv_action.setText("请选择");
        }else {
            List<SmartHardEquipmentDetailModel.DeviceItemsBean> items_custom = new ArrayList<>();
            // Selection is read from equipmentDetail while values come from the argument;
            // showAction passes the same object for both.
            for (SmartHardEquipmentDetailModel.DeviceItemsBean item : equipmentDetail.getItems()) {
                if (item.isSelected()){
                    items_custom.add(item);
                }
            }

            List<String> values = ListUtils.mapItems(deviceCurrent.getItems(), new ListUtils.Converter2<SmartHardEquipmentDetailModel.DeviceItemsBean, String>(){
                @Override
                public String convert(SmartHardEquipmentDetailModel.DeviceItemsBean item) {
                    // Each item is formatted by the same rules as in showAcAction, though only the
                    // first result is used below.
                    List<SmartHardEquipmentDetailModel.DeviceItemsBean.ItemStateListBean> dd = ListUtils.filterItems(item.getItemStateList(), new ListUtils.Matcher2<SmartHardEquipmentDetailModel.DeviceItemsBean.ItemStateListBean>(){
                        @Override
                        public boolean filter(SmartHardEquipmentDetailModel.DeviceItemsBean.ItemStateListBean bean) {
                            return StringUtils.isEqual(bean.getValue() + "", item.getValue());
                        }
                        @Override
                        public boolean equals(SmartHardEquipmentDetailModel.DeviceItemsBean.ItemStateListBean first, SmartHardEquipmentDetailModel.DeviceItemsBean.ItemStateListBean second) {
                            return MatcherUtils.isSameBy(this, first, second);
                        }
                    });
                    String item_v = "-";
                    if (StringUtils.isEmpty(item.getItemValue())) {
                        item_v = "-";
                    } else {
                        if (StringUtils.isEqual("-", UnitValueHelper.getUnitNameByCode(item.getCimUnit()))) {
                            if (!dd.isEmpty()){
                                item_v = dd.get(0).getCode();
                            }
                        } else {
                            item_v = StringUtils.formatValue(item.getItemValue()) + UnitValueHelper.getUnitNameByCode(item.getCimUnit());
                        }
                    }
                    return item_v;
                }
            });
            String result = values.size() > 0 ? values.get(0) + "/" : "";
            for (SmartHardEquipmentDetailModel.DeviceItemsBean items : items_custom) {
                result += items.getItemName() + "/";
            }
            tv_action.setText(result.replaceFirst("/", ":").substring(0, result.length() - 1));
        }
    }
    /**
     * Lists every item's formatted value, then the first item's name. For example, a single item
     * valued "On" and named "Plug" gives "On/Plug/" and then "On:Plug".
     */
    public final void showSingleAction(SmartHardEquipmentDetailModel deviceCurrent){
        List<String> values = ListUtils.mapItems(deviceCurrent.getItems(), new ListUtils.Converter2<SmartHardEquipmentDetailModel.DeviceItemsBean, String>() {
            @Override
            public String convert(SmartHardEquipmentDetailModel.DeviceItemsBean item) {
                List<SmartHardEquipmentDetailModel.DeviceItemsBean.ItemStateListBean> dd = ListUtils.filterItems(item.getItemStateList(), new ListUtils.Matcher2<SmartHardEquipmentDetailModel.DeviceItemsBean.ItemStateListBean>(){
                    @Override
                    public boolean filter(SmartHardEquipmentDetailModel.DeviceItemsBean.ItemStateListBean bean) {
                        return StringUtils.isEqual(bean.getValue() + "", item.getValue());
                    }
                    @Override
                    public boolean equals(SmartHardEquipmentDetailModel.DeviceItemsBean.ItemStateListBean first, SmartHardEquipmentDetailModel.DeviceItemsBean.ItemStateListBean second) {
                        return MatcherUtils.isSameBy(this, first, second);
                    }
                });
                String item_v = "-";
                if (StringUtils.isEmpty(item.getItemValue())) {
                    item_v = "-";
                } else {
                    if (StringUtils.isEqual("-", UnitValueHelper.getUnitNameByCode(item.getCimUnit()))) {
                        if (!dd.isEmpty()){
                            item_v = dd.get(0).getCode();
                        }
                    } else {
                        item_v = StringUtils.formatValue(item.getItemValue()) + UnitValueHelper.getUnitNameByCode(item.getCimUnit());
                    }
                }
                return item_v;
            }
        });
        String result = "";
        for (String s : values) {
            result += s + "/";
        }
        // The name is appended only when items exist, so an empty list adds nothing after the
        // values.
        if (!deviceCurrent.getItems().isEmpty()){
            SmartHardEquipmentDetailModel.DeviceItemsBean items = deviceCurrent.getItems().get(0);
            result += items.getItemName() + "/";
        }
        tv_action.setText(result.replaceFirst("/", ":").substring(0, result.length() - 1));
    }
}
