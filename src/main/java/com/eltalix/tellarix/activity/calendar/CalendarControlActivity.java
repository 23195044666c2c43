/*
 * Shows and manages the calendar-control commands of one device. The device key and detail arrive
 * as intent extras, initView builds the adapter over commandList and loads the commands from the
 * server, and item clicks open AddCalendarControlActivity to add or edit, flip a command's status,
 * or delete a command after a confirm dialog. Every server call goes through
 * RequestHelper.subscribe with an HttpSubscriber. Successful responses change commandList in place
 * before the adapter is notified. Adding triggers a full reload, while editing replaces one row
 * with the returned result.
 */
package com.eltalix.tellarix.activity.calendar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.BaseActivity;
import com.eltalix.tellarix.model.calendar.CalendarCmdModel;
import com.eltalix.tellarix.model.smart.SmartHardEquipmentDetailModel;

import app.ui.adapter.CalendarCmdAdapter;
import app.api.core.ApiClient;
import app.adapter.BaseRecyclerAdapter;
import app.adapter.BaseViewHolder;
import app.adapter.ItemClickListener;
import app.dialog.timepicker.ConfirmDialogHelper;
import app.prefs.AppConstants;

import java.util.ArrayList;
import java.util.List;

import lib.base.core.annotation.ContentView;
import lib.base.core.http.HttpSubscriber;
import lib.base.core.http.RequestHelper;
import lib.base.core.util.StringUtils;
import lib.base.core.util.ToastUtils;

import net.talretra.framework.rx.request.CernoHttpCommonRequest;
import net.talretra.framework.rx.response.CernoHttpCommonResponse;
import net.talretra.framework.rx.view.TitleManager;

/**
 * @Description 日历调控
 */
@ContentView(R.layout.activity_calendar_control)
public class CalendarControlActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.recycler_view)
    public RecyclerView recycler_view;
    @BindView(R.id.ll_add)
    public LinearLayout ll_add;
    public SmartHardEquipmentDetailModel equipmentDetail;
    public CalendarCmdAdapter adapter;
    /**
     * Sent as modelInstanceCode when loading commands; if the extra is missing it stays null and
     * loadCommands does nothing.
     */
    public String equipmentKey;
    /**
     * Handed to the adapter in initView; every change made here is followed by an adapter notify
     * call.
     */
    public List<CalendarCmdModel> commandList = new ArrayList<>();
    /**
     * Row currently open in AddCalendarControlActivity; -1 means no edit has started, and
     * onActivityResult then ignores an edit result.
     */
    public int editPosition = -1;

    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();
        // Reads the key and device detail the caller passed under string_key and serial_key;
        // without extras both fields keep their defaults.
        if (getIntent().getExtras() != null) {
            equipmentKey = getIntent().getExtras().getString("string_key");
            equipmentDetail = (SmartHardEquipmentDetailModel) getIntent().getExtras().getSerializable("serial_key");
        }
    }

    @Override
    public TitleManager.Builder applyTitleStyle(TitleManager.Builder titleBuilder) {
        titleBuilder.setTitle("日历调控");
        titleBuilder.setBackgroundColor(R.color.color_toolbar_bg);
        return titleBuilder;
    }

    @Override
    public void initData() {
        super.initData();
        // Uses adapter, which initView creates, so initView must have run before this.
        ll_add.setOnClickListener(this);
        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, BaseViewHolder holder, View v, int position) {
                switch (v.getId()) {
                    case R.id.cl_calendar: {
                        // A device whose detail has no items is refused with a toast before the
                        // editor opens; toggling and adding run the same check, while deleting
                        // does not.
                        if (equipmentDetail.getItems().isEmpty()) {
                            ToastUtils.show(getContext(),"设备配置错误");
                            return;
                        }
                        // Remembered so onActivityResult knows which row to replace when the
                        // editor returns with request code 1.
                        editPosition = position;
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("serial_key", commandList.get(position));
                        bundle.putSerializable("serial_key_1", equipmentDetail);
                        startActivityForResult(new Intent(getContext(), AddCalendarControlActivity.class).putExtras(bundle), 1);
                        break;
                    }
                    case R.id.iv_switch: {
                        if (equipmentDetail.getItems().isEmpty()) {
                            ToastUtils.show(getContext(),"设备配置错误");
                            return;
                        }
                        toggleStatus(commandList.get(position), position);
                        break;
                    }
                    case R.id.iv_delete: {
                        // The server delete runs only once the user confirms in the dialog;
                        // onSelected is left empty.
                        ConfirmDialogHelper.showDeleteDialog(getContext(), getSupportFragmentManager(), new ConfirmDialogHelper.ConfirmCallback() {
                            @Override
                            public void execute() {
                                deleteCommand(commandList.get(position), position);
                            }
                            @Override
                            public void onSelected(int position) {
                            }
                        });
                        break;
                    }
                    // Same add action as ll_add, using request code 0 so the result triggers a
                    // reload.
                    case R.id.tv_add: {
                        if (equipmentDetail.getItems().isEmpty()) {
                            ToastUtils.show(getContext(),"设备配置错误");
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("serial_key_1", equipmentDetail);
                        startActivityForResult(new Intent(getContext(), AddCalendarControlActivity.class).putExtras(bundle), 0);
                        break;
                    }
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        adapter = new CalendarCmdAdapter(this, commandList);
        recycler_view.setAdapter(adapter);
        // Hidden until the load finishes; loadCommands then shows it only when at least one
        // command exists.
        ll_add.setVisibility(View.GONE);
        loadCommands(equipmentKey);
    }

    /*
     * 删除日历
     *
     */
    public final void deleteCommand(CalendarCmdModel model, int indexToRemove) {
        CernoHttpCommonRequest request = new CernoHttpCommonRequest();
        // Only the command id is sent to fetchObjectByBody7.
        request.put("id", model.getId());
        RequestHelper.subscribe(ApiClient.getInstance().fetchObjectByBody7(request.toRequestBody()), new HttpSubscriber<CernoHttpCommonResponse<Object>>(this) {
            @Override
            public void onNext(CernoHttpCommonResponse<Object> response) {
                super.onNext(response);
                if (response.isResponseOK()) {
                    // The row is removed by index only after the server confirms, then the list is
                    // redrawn and ll_add is hidden if the last command is gone.
                    commandList.remove(indexToRemove);
                    adapter.notifyDataSetChanged();
                    ll_add.setVisibility(commandList.size() == 0 ? View.GONE : View.VISIBLE);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Adds a toast with the throwable's message on top of the base subscriber's
                // handling.
                ToastUtils.show(getContext(), e.getMessage());
            }
        }.setShow(true).setErrorUIReference(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 comes from the add paths; the whole list is reloaded from the server
        // rather than merged.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            loadCommands(equipmentKey);
            return;
        }
        // Request code 1 comes from editing one row: the model returned under serial_key replaces
        // the row at editPosition, and only that row is rebound.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (data.getExtras() == null)
                return;
            CalendarCmdModel command = (CalendarCmdModel) data.getExtras().getSerializable("serial_key");
            if (editPosition == -1)
                return;
            commandList.set(editPosition, command);
            adapter.notifyItemChanged(editPosition);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_add) {
            if (equipmentDetail.getItems().isEmpty()) {
                ToastUtils.show(getContext(),"设备配置错误");
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("serial_key_1", equipmentDetail);
            startActivityForResult(new Intent(getContext(), AddCalendarControlActivity.class).putExtras(bundle), 0);
        }
    }

    /*
     * 修改状态
     *
     */
    public final void toggleStatus(final CalendarCmdModel model, final int position) {
        CernoHttpCommonRequest request = new CernoHttpCommonRequest();
        request.put("id", model.getId());
        // Status 0 is sent as 1 and any other value as 0; for example a command with status 1 is
        // sent as 0.
        request.put("status", model.getStatus() == 0 ? 1 : 0);
        RequestHelper.subscribe(ApiClient.getInstance().fetchObjectByBody10(request.toRequestBody()), new HttpSubscriber<CernoHttpCommonResponse<Object>>(this) {
            @Override
            public void onNext(CernoHttpCommonResponse<Object> response) {
                super.onNext(response);
                if (response.isResponseOK()) {
                    // The local flip happens only on success and uses the same rule as the
                    // request, so the row matches the value sent.
                    model.setStatus(model.getStatus() == 0 ? 1 : 0);
                    // Passes 0 as a payload, so only that row is rebound instead of the whole
                    // list.
                    adapter.notifyItemChanged(position, 0);
                }
            }
        }.setShow(true).setErrorUIReference(this));
    }

    /*
     * 日历命令
     *
     */
    public final void loadCommands(String key) {
        // With no key there is nothing to load, so the list and ll_add stay as they are.
        if (StringUtils.isEmpty(key))
            return;
        CernoHttpCommonRequest request = new CernoHttpCommonRequest();
        request.put("modelInstanceCode", key);
        request.put("projectCode", AppConstants.emptyText);
        RequestHelper.subscribe(ApiClient.getInstance().fetchCalendarCmds(request.toRequestBody()), new HttpSubscriber<CernoHttpCommonResponse<List<CalendarCmdModel>>>(this) {
            @Override
            public void onNext(CernoHttpCommonResponse<List<CalendarCmdModel>> response) {
                super.onNext(response);
                if (response.isResponseOK()) {
                    // Cleared and refilled in place, so commandList stays the same object that was
                    // handed to the adapter in initView.
                    commandList.clear();
                    commandList.addAll(response.getData());
                    ll_add.setVisibility(commandList.size() == 0 ? View.GONE : View.VISIBLE);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure the existing rows are kept and ll_add is shown or hidden to match
                // them.
                ll_add.setVisibility(commandList.size() == 0 ? View.GONE : View.VISIBLE);
            }

        }.setShow(true).setErrorUIReference(this));
    }
}
