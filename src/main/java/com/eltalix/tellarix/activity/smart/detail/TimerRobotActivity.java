/*
 * Lists the timer tasks of one device and lets the user add, edit, delete or switch each task on
 * or off. The device id arrives through the intent, and the toolbar buttons pass it on to
 * AddTimerRobotActivity and TimerRecordActivity. tasks is the adapter's backing list. loadTasks
 * replaces its whole content and runs on every onResume, after a successful delete, and after
 * every status switch whatever the outcome. Deleting goes through a confirm dialog first.
 */
package com.eltalix.tellarix.activity.smart.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.BaseActivity;
import com.eltalix.tellarix.app.App;
import com.eltalix.tellarix.fragment.CommonDialog;
import com.eltalix.tellarix.model.robot.RobotTimerTaskModel;
import com.eltalix.tellarix.widget.SwipeMenuLayout;

import app.ui.adapter.RobotTimerAdapter;
import app.api.core.ApiClient;
import app.adapter.BaseRecyclerAdapter;
import app.adapter.BaseViewHolder;
import app.adapter.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

import lib.base.core.annotation.ContentView;
import lib.base.core.http.HttpSubscriber;
import lib.base.core.http.RequestHelper;
import lib.base.core.util.ToastUtils;

import net.talretra.framework.rx.request.CernoHttpCommonRequest;
import net.talretra.framework.rx.response.CernoHttpCommonResponse;

@ContentView(R.layout.activity_timer_robot)
public class TimerRobotActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.back_iv)
    public ImageView back_iv;
    @BindView(R.id.add_iv)
    public ImageView add_iv;
    @BindView(R.id.record_iv)
    public ImageView record_iv;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * Read in beforeSetContentView from the "string_key" extra, which must be present.
     */
    public String deviceId;
    public RobotTimerAdapter adapter;
    /**
     * Backing list of adapter; item click positions index into it.
     */
    public List<RobotTimerTaskModel> tasks = new ArrayList<>();

    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();
        deviceId = getIntent().getExtras().getString("string_key");
    }

    @Override
    public void initListener() {
        super.initListener();
        adapter = new RobotTimerAdapter(this, tasks);
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, BaseViewHolder viewHolder, View view, int position) {
                switch (view.getId()) {
                    // Delete only asks for confirmation here; the request is sent from the dialog.
                    case R.id.delete_iv:
                        showDeleteConfirm(tasks.get(position));
                        break;
                    case R.id.edit_iv:
                        // Editing passes the task itself under "object_key", while adding in
                        // onClick passes only the device id under "string_key".
                        Intent intent = new Intent(getContext(), AddTimerRobotActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("object_key", tasks.get(position));
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case R.id.iv_switch:
                        // The list is reloaded after the switch request whether it succeeds or
                        // fails.
                        switchTaskStatus(tasks.get(position));
                        break;
                    default:
                        break;
                }
                // Runs after every click in a row, including unhandled views, so the swiped-open
                // menu closes after each action; the row layout must contain swipe_menu_layout.
                SwipeMenuLayout swipeMenuLayout = viewHolder.findView(R.id.swipe_menu_layout);
                swipeMenuLayout.closeMenu();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        back_iv.setOnClickListener(this);
        add_iv.setOnClickListener(this);
        record_iv.setOnClickListener(this);
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.add_iv: {
                Intent intent = new Intent(getContext(), AddTimerRobotActivity.class);
                Bundle bundle = new Bundle();
                // Uses the same "string_key" extra that TimerRecordActivity and this class read in
                // beforeSetContentView.
                bundle.putString("string_key", deviceId);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            }
            case R.id.record_iv: {
                Intent intent = new Intent(getContext(), TimerRecordActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("string_key", deviceId);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here also covers the first display and the return from the add or edit screen.
        loadTasks();
    }

    /**
     * Deletes by id only. On success it shows a toast and reloads; otherwise it shows the server's
     * error description and leaves the list unchanged.
     */
    public final void deleteTask(RobotTimerTaskModel task) {
        CernoHttpCommonRequest request = new CernoHttpCommonRequest();
        request.put("id", task.getId());
        RequestHelper.subscribe(ApiClient.getInstance().fetchRawResponse3(request.toRequestBody()), new
                HttpSubscriber<CernoHttpCommonResponse>(this) {
                    @Override
                    public void onNext(CernoHttpCommonResponse cernoHttpCommonResponse) {
                        super.onNext(cernoHttpCommonResponse);
                        if (cernoHttpCommonResponse.isResponseOK()) {
                            ToastUtils.makeToast(App.getInstance(), "删除成功").show();
                            loadTasks();
                        } else {
                            ToastUtils.makeToast(App.getInstance(), cernoHttpCommonResponse.getErrDesc()).show();
                        }
                    }
                }.setShow(true));
    }

    /**
     * Fetches the full task list for deviceId; clearing before addAll stops repeated loads from
     * stacking duplicates.
     */
    public final void loadTasks() {
        RequestHelper.subscribe(ApiClient.getInstance().fetchRobotTimerTasks(deviceId), new HttpSubscriber<List<RobotTimerTaskModel>>(this) {
            @Override
            public void onNext(List<RobotTimerTaskModel> models) {
                super.onNext(models);
                tasks.clear();
                tasks.addAll(models);
                adapter.notifyDataSetChanged();
            }
        }.setShow(true));
    }

    /**
     * Confirming dismisses the dialog and then deletes the captured task; cancelling only
     * dismisses it.
     */
    public final void showDeleteConfirm(RobotTimerTaskModel task) {
        CommonDialog dialog = new CommonDialog();
        dialog.setResultText("确认删除该定时巡检吗？");
        dialog.setCancelText("取消");
        dialog.setConfirmText("确定");
        dialog.setForceLayout(true);
        dialog.setConfirmListener(new CommonDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
                deleteTask(task);
            }
        });
        dialog.setCancelListener(new CommonDialog.CancelListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        dialog.show(getSupportFragmentManager(), "");
    }

    public final void switchTaskStatus(RobotTimerTaskModel task) {
        // A null task is ignored and no request is sent.
        if (task == null) {
            return;
        }
        // Sends the task's fields as they are, with only status changed.
        CernoHttpCommonRequest request = new CernoHttpCommonRequest();
        request.put("deviceId", task.getDeviceId());
        request.put("cycle", task.getCycle());
        request.put("startTime", task.getStartTime());
        request.put("endTime", task.getEndTime());
        request.put("intervals", task.getInterval());
        request.put("id", task.getId());
        request.put("remark", task.getRemark());
        // Status 0 becomes 1 and any other value becomes 0, so 1 gives 0 and 2 also gives 0.
        request.put("status", task.getStatus() == 0 ? 1 : 0);
        request.put("type", task.getType());
        RequestHelper.subscribe(ApiClient.getInstance().fetchRawResponse4(request.toRequestBody()), new
                HttpSubscriber<CernoHttpCommonResponse>(this) {
                    @Override
                    public void onNext(CernoHttpCommonResponse cernoHttpCommonResponse) {
                        super.onNext(cernoHttpCommonResponse);
                        if (cernoHttpCommonResponse.isResponseOK()) {
                            loadTasks();
                        } else {
                            // Reloads on failure as well, so the list again shows the stored
                            // status.
                            loadTasks();
                            ToastUtils.showToast(getContext(), cernoHttpCommonResponse.getErrDesc());
                        }
                    }
                }.setInterceptor(new HttpSubscriber.ErrorInterceptor() {
            @Override
            public boolean intercept(Throwable e) {
                // Transport errors take the same path: reload the list and show the throwable's
                // message.
                loadTasks();
                ToastUtils.showToast(getContext(), e.getMessage());
                return true;
            }
        }).setShow(true));
    }
}
