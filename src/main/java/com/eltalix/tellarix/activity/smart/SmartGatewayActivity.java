/*
 * Shows a smart gateway's name, location and child device count, and lists the sub-devices fetched
 * for it, refetching that list through the inherited polling with a delay of 5000. Each time the
 * inherited updateDetailOnlineStatus runs with a loaded detail, it refreshes the header and calls
 * loadChildren. loadChildren stops any pending poll, fetches the children by the gateway's cim and
 * then schedules the next poll. Both the header add controls and a list item's add button start
 * the zigbee device search, using the gateway's cim without its first character as the parent id.
 * The toolbar's right button opens a popup that leads to scenes, the operation log and device
 * settings, and any OK result from a screen started here closes this one.
 */
package com.eltalix.tellarix.activity.smart;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hedan.textdrawablelibrary.TextViewDrawable;
import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.DeviceInfoSettingActivity;
import com.eltalix.tellarix.activity.smart.detail.BaseSmartEquipmentActivity;
import com.eltalix.tellarix.activity.tuya.SmartHardSearchConnectEquipmentActivity;
import com.eltalix.tellarix.activity.workrecord.WorkRecordActivity;
import com.eltalix.tellarix.app.App;
import com.eltalix.tellarix.model.hard.SmartHardHandAddModel;
import com.eltalix.tellarix.model.smart.SmartHardEquipmentDetailModel;
import com.eltalix.tellarix.model.smart.SubjectChildrenModel;
import com.eltalix.tellarix.widget.LineTitleBar;
import com.eltalix.tellarix.widget.LinearLayoutCommonDividerDecorate;

import com.google.common.collect.Lists;
import app.ui.adapter.SmartGatewayAdapter;
import app.dialog.timepicker.WifiUtil;
import app.api.core.ApiClient;
import app.adapter.ItemClickListener;
import app.adapter.BaseRecyclerAdapter;
import app.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import lib.base.core.annotation.ContentView;
import lib.base.core.http.HttpSubscriber;
import lib.base.core.http.RequestHelper;
import lib.base.core.util.ToastUtils;

import net.talretra.framework.rx.request.CernoHttpCommonRequest;
import net.talretra.framework.rx.response.CernoHttpCommonResponse;

@ContentView(R.layout.activity_smart_gateway)
public class SmartGatewayActivity extends BaseSmartEquipmentActivity implements View.OnClickListener {
    @BindView(R.id.toolbar)
    public LineTitleBar toolbar;
    @BindView(R.id.tv_location)
    public TextViewDrawable tv_location;
    @BindView(R.id.tv_state)
    public TextView tv_state;
    @BindView(R.id.rv_equipment)
    public RecyclerView rv_equipment;
    @BindView(R.id.rl_add_equipment)
    public ConstraintLayout rl_add_equipment;
    @BindView(R.id.tv_add)
    public TextView tv_add;
    @BindView(R.id.iv_add)
    public ImageView iv_add;

    /**
     * Built once and shared by every reload; loadChildren removes and re-adds this same instance,
     * so the list carries at most one copy of it.
     */
    public LinearLayoutCommonDividerDecorate dividerDecoration;
    public PopupWindow popupWindow;
    /**
     * Holds the last fetched child list; loadChildren replaces this reference, so the adapter's
     * own list is refilled separately.
     */
    public List<SubjectChildrenModel> children = new ArrayList<>();
    public SmartGatewayAdapter adapter;

    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();

        // This reads the white_a6 colour from resources, so it is created in beforeSetContentView
        // rather than at field initialisation.
        dividerDecoration = new LinearLayoutCommonDividerDecorate(this, 1f, 0f, 0f, getResources().getColor(R.color.white_a6), true);
    }

    @Override
    public void initData() {
        super.initData();

        // The text and the icon both route to onClick, which handles the two ids the same way.
        tv_add.setOnClickListener(this);
        iv_add.setOnClickListener(this);
    }

    @Override
    public void initView() {
        super.initView();

        toolbar.setRightOneButtonVisibility(true);
        toolbar.setBackOnClickListener(view ->
                finish());
        // Each tap inflates a fresh popup and overwrites popupWindow, so the three item listeners
        // always dismiss the most recently built window.
        toolbar.setRightOneOnClickListener(view -> {
            View contentView = getLayoutInflater().inflate(R.layout.layout_popup_device, null);
            TextView tv_scene = (TextView) contentView.findViewById(R.id.tv_scene);
            TextView tv_operation_log = (TextView) contentView.findViewById(R.id.tv_operation_log);
            TextView tv_setting = (TextView) contentView.findViewById(R.id.tv_setting);
            // The popup is 170 by 185 dp, converted to pixels for the PopupWindow size.
            int width = (int) WifiUtil.dpToPx(getContext(), 170);
            int height = (int) WifiUtil.dpToPx(getContext(), 185);
            // The last argument makes the window focusable, and with outside touch enabled a tap
            // outside it dismisses it.
            popupWindow = new PopupWindow(contentView, width, height, true);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);

            tv_scene.setOnClickListener(v -> {
                popupWindow.dismiss();
                // The scene screen gets the floor shop, a true flag and the cim of equipment, with
                // request code 10001.
                Intent intent = new Intent(this, IntelligentSceneActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("serial_key", App.getInstance().getFloorShop());
                bundle.putBoolean("boolean_key", true);
                bundle.putString("string_key_1", equipment.getCim());
                intent.putExtras(bundle);
                startActivityForResult(intent, 10001);
            });
            tv_operation_log.setOnClickListener(v -> {
                // The row is tinted a translucent black before the popup closes; the log screen is
                // opened with startActivity, so it returns no result here.
                tv_operation_log.setBackgroundColor(Color.parseColor("#1A000000"));
                popupWindow.dismiss();
                Intent intent = new Intent(getContext(), WorkRecordActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("int_key", App.getInstance().getFloorShop().getId());
                bundle.putString("string_key", equipmentDetail.getCim());
                intent.putExtras(bundle);
                startActivity(intent);
            });
            tv_setting.setOnClickListener(v -> {
                popupWindow.dismiss();
                // Sends the whole equipmentDetail to the settings screen with request code 10004;
                // an OK result reaches onActivityResult and finishes this activity.
                Intent intent = new Intent(this, DeviceInfoSettingActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("serial_key", equipmentDetail);
                intent.putExtras(bundle);
                startActivityForResult(intent, 10004);
            });
            popupWindow.showAsDropDown(view);
        });
        // The adapter starts with the initial, empty children list; later loads change its
        // contents through getData rather than by swapping lists.
        adapter = new SmartGatewayAdapter(this, children);
        rv_equipment.setAdapter(adapter);
        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, BaseViewHolder holder, View view, int position) {
                // Only tv_add_device clicks are handled; clicks on other child views do nothing.
                switch (view.getId()) {
                    case R.id.tv_add_device:
                        SmartHardHandAddModel.ModelsBean model = new SmartHardHandAddModel.ModelsBean();
                        // This path needs a cim longer than two characters, so a cim of "G1" shows
                        // the toast, while "G12" starts the search with parent id "12".
                        if (equipmentDetail.getCim() != null && equipmentDetail.getCim().length() > 2) {
                            model.setParentDeviceId(equipmentDetail.getCim().substring(1));
                            model.setConnectModes(Lists.newArrayList("zigbee"));
                            Intent intent = new Intent(SmartGatewayActivity.this, SmartHardSearchConnectEquipmentActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("serial_smart_device_info", model);
                            intent.putExtras(bundle);
                            // Request code 10028; an OK result closes this gateway screen through
                            // onActivityResult.
                            startActivityForResult(intent, 10028);
                        } else
                            ToastUtils.makeText(SmartGatewayActivity.this, "设备离线无法添加设备").show();
                        break;
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so an OK result from the scene, settings or device
        // search screen finishes this activity.
        if (resultCode == RESULT_OK) {
            finish();
        }
    }

    @SuppressLint("CheckResult")
    public final void loadChildren(String cim) {
        // Any pending poll is stopped before the fetch, and the callbacks below schedule the next
        // one.
        stopPolling();

        CernoHttpCommonRequest request = new CernoHttpCommonRequest();
        request.put("parentCim", cim);
        RequestHelper.subscribe(ApiClient.getInstance().fetchSubjectChildren(request.toRequestBody()),
                new HttpSubscriber<CernoHttpCommonResponse<List<SubjectChildrenModel>>>(this) {
                    @Override
                    public void onNext(CernoHttpCommonResponse<List<SubjectChildrenModel>> response) {
                        super.onNext(response);

                        // A response that is not OK updates nothing and schedules no further poll
                        // from this callback.
                        if (response.isResponseOK()) {
                            children = response.getData();
                            // Removing the decoration before adding it keeps a single divider
                            // instance on the list across repeated polls.
                            rv_equipment.removeItemDecoration(dividerDecoration);
                            // The add-equipment bar and the divider are shown only when there is
                            // at least one child; with zero children the bar is gone.
                            if (children.size() > 0) {
                                rl_add_equipment.setVisibility(View.VISIBLE);
                                rv_equipment.addItemDecoration(dividerDecoration);
                            } else {
                                rl_add_equipment.setVisibility(View.GONE);
                            }
                            // The adapter's existing list is filled in place, so the adapter keeps
                            // working on the same list object.
                            adapter.getData().clear();
                            adapter.getData().addAll(children);
                            adapter.notifyDataSetChanged();
                            schedulePolling(5000);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Errors still reschedule, so a failed fetch is tried again after the same
                        // delay.
                        schedulePolling(5000);
                    }
                });
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void updateDetailOnlineStatus() {
        super.updateDetailOnlineStatus();

        // Without a loaded detail, the header stays as it is and no child load starts.
        if (equipmentDetail == null)
            return;

        toolbar.setTitle(equipmentDetail.getCimName());
        // An empty floor name hides the location but keeps its space (INVISIBLE). Otherwise floor
        // and space names are joined with a space, so "3F" and "Room A" give "3F Room A".
        if (TextUtils.isEmpty(equipmentDetail.getFloorName()))
            tv_location.setVisibility(View.INVISIBLE);
        else {
            tv_location.setVisibility(View.VISIBLE);
            tv_location.setText(equipmentDetail.getFloorName() + " " + equipmentDetail.getSpaceName());
        }
        // The count comes from equipment's children, not from the list that loadChildren fetches,
        // and a null list shows 0.
        List<com.eltalix.tellarix.model.smart.SmartHardEquipmentModel.ListBean.ChildItemBean> temp = equipment.getChildren();
        if (temp != null) {
            tv_state.setText("设备数量：" + temp.size() + "个");
        } else {
            tv_state.setText("设备数量：" + 0 + "个");
        }
        // Every status update starts a fresh child load, which also restarts the polling cycle.
        loadChildren(equipmentDetail.getCim());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
            case R.id.tv_add:
                // This path only needs a non-empty cim, and its first character is dropped for the
                // parent id, so "G7" gives "7".
                if (equipmentDetail == null) return;
                if (TextUtils.isEmpty(equipmentDetail.getCim())) {
                    ToastUtils.makeText(SmartGatewayActivity.this, "设备离线无法添加设备").show();
                    return;
                }
                SmartHardHandAddModel.ModelsBean model = new SmartHardHandAddModel.ModelsBean();
                model.setConnectModes(Lists.newArrayList("zigbee"));
                model.setParentDeviceId(equipmentDetail.getCim().substring(1));
                Intent intent = new Intent(SmartGatewayActivity.this, SmartHardSearchConnectEquipmentActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("serial_smart_device_info", model);
                intent.putExtras(bundle);
                startActivityForResult(intent, 10028);
                break;
        }
    }
}
