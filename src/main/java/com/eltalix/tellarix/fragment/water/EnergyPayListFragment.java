/*
 * Shows a paged list of a house's utility orders, filtered by status, date range and utility
 * types, and lets the user open or pay each one. initParams reads the status argument, builds the
 * adapter and sets a default one-month window. initViewData wires refresh, load-more and retry,
 * then calls loadOrders. loadOrders builds its request from shared fields (status, startTime,
 * endTime, typeList, pageNumber) and merges the page into the adapter. applyFilter rewrites those
 * fields and starts a refresh, and a successful payOrder posts "orders_refresh", which reloads
 * from page 1.
 */
package com.eltalix.tellarix.fragment.water;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.airsaid.statelayout.StateLayout;
import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.WaterMainActivity;
import com.eltalix.tellarix.activity.pay.PayCenterActivity;
import com.eltalix.tellarix.activity.water.InvestActivity;
import com.eltalix.tellarix.activity.water.PayDetailActivity;
import com.eltalix.tellarix.activity.water.WaitPayDetailActivity;
import com.eltalix.tellarix.fragment.BaseLazyFragment;
import com.eltalix.tellarix.fragment.CommonDialog;
import com.eltalix.tellarix.model.water.ThirdChargeModel;
import com.eltalix.tellarix.model.water.WaterHouseModel;
import com.eltalix.tellarix.model.water.WaterOrderModel;
import com.eltalix.tellarix.model.water.WaterOrderPageModel;
import com.eltalix.tellarix.widget.LinearLayoutCommonDividerDecorate;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.jeremyliao.liveeventbus.LiveEventBus;
import app.ui.adapter.WaterPayAdapter;
import app.api.core.ApiClient;
import app.contract.ChoiceListener;
import app.inject.water.EnergyPayChoiceListener;
import app.dialog.timepicker.CommonUtil;
import h.p.a.state.EmptyStateView;
import h.p.a.state.ErrorStateView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import lib.base.core.annotation.ContentView;
import lib.base.core.http.HttpSubscriber;
import lib.base.core.http.RequestHelper;
import lib.base.core.view.dialog.ConfirmCallback;
import lib.base.core.util.ToastUtils;

import net.talretra.framework.rx.request.CernoHttpCommonRequest;
import net.talretra.framework.rx.response.CernoHttpCommonResponse;
import net.talretra.framework.rx.view.FeedRootRecyclerView;

import org.json.JSONArray;
import org.json.JSONException;

@ContentView(R.layout.fragment_energy_list_pay)
public class EnergyPayListFragment extends BaseLazyFragment {
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.feetRecyclerView)
    public FeedRootRecyclerView feetRecyclerView;

    @BindView(R.id.stateLayout)
    public StateLayout stateLayout;
    /**
     * Order status filter; -1 means none, because loadOrders sends "status" only when it is zero
     * or more.
     */
    public int status=-1;
    public WaterPayAdapter adapter;
    /**
     * One-based page index shared by every load: refresh, retry and the bus event reset it to 1,
     * load-more increments it, and loadOrders clears the list only when it is 1.
     */
    public int pageNumber = 1;

    /**
     * Utility types to filter by; sent only when non-empty and replaced as a whole by applyFilter.
     */
    public ArrayList<String> typeList = new ArrayList<>();
    /**
     * Both bounds are whole-day strings such as "yyyy-MM-dd 00:00:00" and "yyyy-MM-dd 23:59:59",
     * and each is sent only when non-empty.
     */
    public String startTime;
    public String endTime;

    @Override
    public void initParams() {
        super.initParams();

        // Requires arguments to be set; Bundle.getInt returns 0 when "int_key" is absent, so a
        // missing key filters on status 0 rather than showing all.
        status=getArguments().getInt("int_key");

        // Fires after a successful balance payment (payOrder posts "orders_refresh"). It reloads
        // from page 1 so paid orders change state. The observer is tied to the fragment's
        // lifecycle, not the host activity's.
        LiveEventBus.get("orders_refresh").observe(this, o -> {
            pageNumber=1;
            loadOrders();
        });

        adapter=new WaterPayAdapter(new ArrayList<>());
        // Inflated without a parent and added as the adapter's header, so it sits above the first
        // order row.
        View decorationLayoutView = LayoutInflater.from(getHostActivity()).inflate(R.layout.decorationlayout, null);
        adapter.addHeaderView(decorationLayoutView);

        // Default window runs from 00:00:00 one month back to 23:59:59 today; Calendar clamps the
        // day, so from the 31st of a month the start lands on the last day of the shorter previous
        // month.
        Calendar calendar = Calendar.getInstance();
        endTime = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()) + " 23:59:59";
        calendar.add(Calendar.MONTH, -1);
        startTime = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()) + " 00:00:00";

    }

    @Override
    public void initEvents() {
        super.initEvents();

        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Status "0" marks an unpaid order and opens the waiting-payment detail; any other
            // status opens the paid detail, both keyed by the order id.
            if(((WaterOrderModel)adapter1.getItem(position)).getStatus().equals("0")){
                Intent intent=new Intent(getHostActivity(), WaitPayDetailActivity.class);
                Bundle bundle=new Bundle();
                bundle.putLong("orderId",((WaterOrderModel) adapter1.getItem(position)).getId());
                intent.putExtras(bundle);
                startActivity(intent);
            }else{
                Intent intent=new Intent(getHostActivity(), PayDetailActivity.class);
                Bundle bundle=new Bundle();
                bundle.putLong("orderId",((WaterOrderModel) adapter1.getItem(position)).getId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            // Only the pay button is handled; unpaid orders first ask for a payment method, others
            // just open the paid detail.
            if (view.getId()==R.id.payBtn){
                if(((WaterOrderModel)adapter1.getItem(position)).getStatus().equals("0")){
                    // Role 0 preselects the first radio option; the listener gets this fragment,
                    // the adapter and the row position to act on the choice.
                    showConfirmDialog(0, "请选择支付方式", new EnergyPayChoiceListener(EnergyPayListFragment.this,adapter1,position),
                            getResources().getString(R.string.make_sure), getResources().getString(R.string.cancel));
                }else{
                    Intent intent=new Intent(getHostActivity(), PayDetailActivity.class);
                    Bundle bundle=new Bundle();
                    bundle.putLong("orderId",((WaterOrderModel) adapter1.getItem(position)).getId());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * Pays one order from the account balance by posting its id. On success it shows a toast and
     * posts "orders_refresh" to reload the list. A reply or error whose message is exactly the
     * insufficient-balance text opens a dialog whose confirm starts InvestActivity for the order's
     * house. Any other failure is shown as a toast.
     */
    public final void payOrder(WaterOrderModel waterOrderModel) {
        CernoHttpCommonRequest request = new CernoHttpCommonRequest();
        request.put("orderId", waterOrderModel.getId());
        RequestHelper.subscribe(ApiClient.getInstance().fetchStringByBody15(
                request.toRequestBody()),
                new HttpSubscriber<CernoHttpCommonResponse<String>>(this) {

                    @Override
                    public void onNext(CernoHttpCommonResponse<String> response) {
                        super.onNext(response);

                        if (response.isResponseOK()) {
                            ToastUtils.makeSuccessText(getHostActivity(), "缴费成功").show();
                            LiveEventBus.get("orders_refresh").post("true");
                        } else {
                            // The constant is compared first, so null data falls through to the
                            // plain error toast instead of throwing.
                            if ("余额不足".equals(response.getData())) {

                                showSubDialog(
                                        "您的余额不足",
                                        "无法进行缴费",
                                        new ConfirmCallback() {
                                            @Override
                                            public void onConfirm() {

                                                // Only the id and house code are copied from the
                                                // order; InvestActivity gets this partial model with
                                                // "boolean_key" false.
                                                WaterHouseModel mHouseModel=new WaterHouseModel();
                                                mHouseModel.setId(waterOrderModel.getHouseId());
                                                mHouseModel.setHouseCode(waterOrderModel.getHouseCode());

                                                startActivity(new Intent(getHostActivity(), InvestActivity.class)
                                                        .putExtra("object_key",mHouseModel)
                                                        .putExtra("boolean_key",false));
                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        },"去充值"
                                );

                            } else {
                                // Concatenating with "" turns null data into the text "null"
                                // instead of throwing.
                                ToastUtils.makeErrorText(getHostActivity(), "" +  response.getData()).show();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same insufficient-balance check as onNext, here for failures that arrive
                        // as an exception message.
                        if ("余额不足".equals(e.getMessage())) {
                            showSubDialog(
                                    "您的余额不足",
                                    "无法进行缴费",
                                    new ConfirmCallback() {
                                        @Override
                                        public void onConfirm() {

                                            WaterHouseModel mHouseModel=new WaterHouseModel();
                                            mHouseModel.setId(waterOrderModel.getHouseId());
                                            mHouseModel.setHouseCode(waterOrderModel.getHouseCode());

                                            startActivity(new Intent(getHostActivity(), InvestActivity.class)
                                                    .putExtra("object_key",mHouseModel)
                                                    .putExtra("boolean_key",false));

                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    },"去充值"
                            );
                        } else {
                            ToastUtils.makeErrorText(getHostActivity(), "" + e.getMessage()).show();
                        }
                    }
                });

    }


    /**
     * Asks the server for third-party charge details for one order and hands them to
     * PayCenterActivity. A non-OK reply does nothing in onNext.
     */
    public final void payByThirdParty(WaterOrderModel waterOrderModel){

        CernoHttpCommonRequest request = new CernoHttpCommonRequest();
        request.put("orderId", waterOrderModel.getId());

        RequestHelper.subscribe(ApiClient.getInstance().fetchThirdCharge(request.toRequestBody()),
                new HttpSubscriber<CernoHttpCommonResponse<ThirdChargeModel>>(this) {

                    @Override
                    public void onNext(CernoHttpCommonResponse<ThirdChargeModel> response) {
                        super.onNext(response);

                        if (response.isResponseOK()) {

                            Intent intent= new Intent(getHostActivity(), PayCenterActivity.class);
                            Bundle bundle=new Bundle();
                            // The charge model is passed as its string form, and the order id goes
                            // under "build_id_key".
                            bundle.putString("string_key", response.getData().toString());
                            bundle.putLong("build_id_key", waterOrderModel.getId());
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }

                    }

                }
        );

    }

    @Override
    public void initViewData(Bundle savedInstanceState) {
        super.initViewData(savedInstanceState);
        // Retry from the error state restarts at page 1, so the error view is replaced by a fresh
        // first page.
        stateLayout.getState(ErrorStateView.class).setRetryListener(view -> {
            pageNumber=1;
            loadOrders();
        });
        // Auto load-more is on here, but loadOrders switches load-more on or off after each page.
        smartRefreshLayout.setEnableAutoLoadMore(true);
        feetRecyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        feetRecyclerView.addItemDecoration(new LinearLayoutCommonDividerDecorate(
                getHostActivity(),
                0f,
                10f,
                10f,
                0xFFFFFF,
                true
        ));
        feetRecyclerView.setAdapter(adapter);

        // Pull-to-refresh restarts paging; load-more below advances one page and appends.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNumber=1;
            loadOrders();
        });
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            pageNumber++;
            loadOrders();

        });

        // First load as soon as the views are set up.
        loadOrders();

    }

    public final void loadOrders() {
        // Both indicators are stopped before the request is sent, so they close at once and not
        // when data arrives.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();

        CernoHttpCommonRequest request = new CernoHttpCommonRequest();

        // The host must be a WaterMainActivity or this cast throws. houseId is sent only for a
        // non-null model with a non-zero id, otherwise orders are not limited to one house.
        WaterHouseModel mHouseModel= ((WaterMainActivity) getHostActivity()).getHouseModel();
        if (mHouseModel != null) {
            if(mHouseModel.getId()!=0){
                request.put("houseId", mHouseModel.getId());
            }
        }
        if(status>=0){
            request.put("status", status);
        }

        if (!TextUtils.isEmpty(startTime)) {
            request.put("startTime", startTime);
        }

        if (!TextUtils.isEmpty(endTime)) {
            request.put("endTime", endTime);
        }


        // typeList.toString() yields text like "[a, b]", which JSONArray parses to ["a","b"]; if
        // parsing fails the error is only printed and the request goes without a type filter.
        if(typeList.size()>0){
            try {
                request.put("typeList", new JSONArray(typeList.toString()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Fixed page size of 20 with the current pageNumber.
        RequestHelper.subscribe(ApiClient.getInstance().fetchWaterOrderPage(
                request.toRequestBody(),20,pageNumber),
                new HttpSubscriber<CernoHttpCommonResponse<WaterOrderPageModel>>(this) {

                    @Override
                    public void onNext(CernoHttpCommonResponse<WaterOrderPageModel> response) {
                        super.onNext(response);

                        if (response.isResponseOK() && response.getData()!=null) {
                            // Page 1 replaces the list, later pages append to it.
                            if (pageNumber == 1) {
                                adapter.getData().clear();
                            }
                            adapter.getData().addAll(response.getData().getResult());
                            adapter.notifyDataSetChanged();

                            // The empty state shows only when the whole accumulated list is empty,
                            // not just the latest page.
                            if(adapter.getData().size()>0){
                                stateLayout.showContent();
                            }else{
                                stateLayout.showState(EmptyStateView.class);
                            }

                            // Load-more turns off once pageSize × pageNumber reaches the total.
                            // Example: size 20 and total 45 give 40 < 45 on page 2 (more), then 60
                            // ≥ 45 on page 3 (stop).
                            if (response.getData()
                                    .getPageSize() * response.getData().getPageNumber() >= response.getData().getTotalElements()) {
                                smartRefreshLayout.setEnableLoadMore(false);
                            } else {
                                smartRefreshLayout.setEnableLoadMore(true);
                            }
                        } else {
                            // A non-OK or null reply shows the error state even when earlier pages
                            // are already displayed.
                            stateLayout.showState(ErrorStateView.class);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        stateLayout.showState(ErrorStateView.class);
                    }
                }.setShow(true));

    }

    // selectDate: 0 last month, 1 last three months, 2 last six months,
    // 3 this year, 4 last year, 5 the year before last
    public void applyFilter(int selectDate, ArrayList<String> selectType) {

        // The caller's list object itself is stored, after translateUtilityNames has been called
        // on it.
        CommonUtil.translateUtilityNames(selectType);
        typeList=selectType;

        Calendar calendar = Calendar.getInstance();
        // End defaults to the end of today; only the two past-year options override it.
        endTime = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()) + " 23:59:59";

        switch (selectDate) {
            case 0:
                calendar.add(Calendar.MONTH, -1);
                startTime = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()) + " 00:00:00";
                break;
            case 1:
                calendar.add(Calendar.MONTH, -3);
                startTime = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()) + " 00:00:00";
                break;
            case 2:
                calendar.add(Calendar.MONTH, -6);
                startTime = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()) + " 00:00:00";
                break;
            case 3:
                // Day of year 1 moves the start to the first of January of the current year.
                calendar.set(Calendar.DAY_OF_YEAR, 1);
                startTime = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()) + " 00:00:00";
                break;
            case 4:
                // Steps back a year, takes its first day as start, then its last day (365 or 366
                // via getActualMaximum) as end, covering exactly that calendar year.
                calendar.add(Calendar.YEAR, -1);
                calendar.set(Calendar.DAY_OF_YEAR, 1);
                startTime = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()) + " 00:00:00";
                calendar.set(Calendar.DAY_OF_YEAR, calendar.getActualMaximum(Calendar.DAY_OF_YEAR));
                endTime = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()) + " 23:59:59";
                break;
            case 5:
                // Same as the previous case, two years back.
                calendar.add(Calendar.YEAR, -2);
                calendar.set(Calendar.DAY_OF_YEAR, 1);
                startTime = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()) + " 00:00:00";
                calendar.set(Calendar.DAY_OF_YEAR, calendar.getActualMaximum(Calendar.DAY_OF_YEAR));
                endTime = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()) + " 23:59:59";
                break;
        }

        // autoRefresh fires the refresh listener, which resets pageNumber to 1 and calls
        // loadOrders. A selectDate outside 0–5 leaves startTime unchanged while endTime still
        // moves to today.
        smartRefreshLayout.autoRefresh();

    }

    /**
     * Builds a two-option, non-cancelable dialog. Confirm reports 0 when the first radio is
     * checked and 1 otherwise. Each button dismisses the dialog before calling the listener, and a
     * null listener is allowed.
     */
    public void showConfirmDialog(int role, String tips, ChoiceListener mListener, String sureText, String cancelText) {
        View dialogView = LayoutInflater.from(getHostActivity()).inflate(R.layout.dialog_list_layout, null);
        TextView msgTxt = dialogView.findViewById(R.id.msgTxt);
        msgTxt.setText(tips);
        TextView canCelBtn = dialogView.findViewById(R.id.canCelBtn);
        canCelBtn.setText(cancelText);
        TextView sureBtn = dialogView.findViewById(R.id.sureBtn);
        sureBtn.setText(sureText);

        RadioButton rb_one= dialogView.findViewById(R.id.rb_one);
        RadioButton rb_two= dialogView.findViewById(R.id.rb_two);

        if (role == 0) {
            rb_one.setChecked(true);
        } else {
            rb_two.setChecked(true);
        }

        final CommonDialog commonDialog = new CommonDialog(dialogView);
        commonDialog.setForceLayout(true);
        commonDialog.setCancelable(false);
        canCelBtn.setOnClickListener(view -> {
            commonDialog.dismiss();
            if (mListener != null) {
                mListener.onCancel();
            }
        });
        sureBtn.setOnClickListener(view -> {
            commonDialog.dismiss();
            if (mListener != null) {
                mListener.onSelect(rb_one.isChecked() == true ? 0 : 1);
            }
        });
        commonDialog.show(getChildFragmentManager(), "");
    }


}
