/*
 * Shows a paged list of water top-up records for a chosen date range and house, with
 * pull-to-refresh and load-more. beforeSetContentView reads the house passed in the intent and
 * builds both adapters and the date picker. initView wires the list and state views and starts the
 * first records load and the house list load, and initData attaches the click and paging
 * listeners. Every query goes through loadInvestRecords, which reads the shared startCalendar,
 * endCalendar and houseModel fields. The date picker callback and the house dialog update those
 * fields before reloading page 1.
 */
package com.eltalix.tellarix.activity.water;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.airsaid.statelayout.StateLayout;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.BaseActivity;
import com.eltalix.tellarix.model.water.WaterHouseModel;
import com.eltalix.tellarix.model.water.WaterInvestPageModel;
import com.eltalix.tellarix.widget.AnimationRecyclerView;
import com.eltalix.tellarix.widget.waterView.LinearTextViewDrawable;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import app.ui.adapter.WaterInvestAdapter;
import app.ui.adapter.WaterHouseAdapter2;
import app.api.core.ApiClient;
import app.dialog.timepicker.DateUtil;
import app.dialog.timepicker.DialogFactory;
import app.ui.widget.BottomChoiceDialog;
import h.p.a.state.StateAdapterBinder;
import h.p.a.state.ErrorStateView;
import h.p.a.state.EmptyStateView;
import skin.support.content.res.SkinCompatResources;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import lib.base.core.annotation.ContentView;
import lib.base.core.http.HttpSubscriber;
import lib.base.core.http.RequestHelper;
import lib.base.core.util.ToastUtils;

import net.talretra.framework.rx.request.CernoHttpCommonRequest;
import net.talretra.framework.rx.response.CernoHttpCommonResponse;

@ContentView(R.layout.activity_invest_history)
public class InvestHistoryActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_startDate)
    public LinearTextViewDrawable tv_startDate;
    @BindView(R.id.tv_endDate)
    public LinearTextViewDrawable tv_endDate;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.feetRecyclerView)
    public AnimationRecyclerView feetRecyclerView;
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.tv_houseid)
    public TextView tv_houseid;
    @BindView(R.id.rl_startDate)
    public RelativeLayout rl_startDate;
    @BindView(R.id.rl_endDate)
    public RelativeLayout rl_endDate;
    @BindView(R.id.stateLayout)
    public StateLayout stateLayout;

    /**
     * pickerView is built again from pickerBuilder on each date click, so the date preset by
     * onClick takes effect; pickerBuilder itself is configured once in initDatePicker.
     */
    public TimePickerView pickerView;
    public TimePickerBuilder pickerBuilder;

    /**
     * Seeds the range to one month ago through now and configures the shared picker builder, whose
     * callback validates the picked date against the other bound before storing it.
     */
    @SuppressLint("ResourceAsColor")
    public final void initDatePicker() {
        startCalendar.setTime(DateUtil.addMonths(new Date(), -1));
        endCalendar.setTime(new Date());
        nowCalendar.setTime(new Date());
        pickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // v is the view handed to show() in onClick, so its id tells which end of the
                // range is being edited.
                switch (v.getId()) {
                    case R.id.rl_endDate:
                        // An end earlier than the current start is refused; returning here leaves
                        // the picker open and skips the reload below.
                        if (startCalendar.getTimeInMillis() > date.getTime()) {
                            ToastUtils.makeText(InvestHistoryActivity.this, "结束时间需大于开始时间").show();
                            return;
                        }
                        // Caps the span: the chosen end minus three years must not fall after the
                        // start. An end three years and one day after the start gives start plus
                        // one day, which is later, so it is rejected, while exactly three years
                        // passes.
                        if(DateUtil.addYears(date, -3).getTime() > startCalendar.getTimeInMillis()){
                            ToastUtils.makeText(InvestHistoryActivity.this, "最多选择查询的时间为3年").show();
                            return;
                        }

                        endCalendar.setTime(date);
                        tv_endDate.setText(DateUtil.format2(date, DateUtil.FORMAT_SLASH_DATE));
                        dismissPicker();
                        break;
                    case R.id.rl_startDate:
                        // Mirror check for the start: it may not come after the current end.
                        if (endCalendar.getTimeInMillis() < date.getTime()) {
                            ToastUtils.makeText(InvestHistoryActivity.this, "开始时间需小于结束时间").show();
                            return;
                        }
                        // The new start plus three years must reach at least the end, which keeps
                        // the span within three years from this side too.
                        if(DateUtil.addYears(date, 3).getTime() < endCalendar.getTimeInMillis()){
                            ToastUtils.makeText(InvestHistoryActivity.this, "最多选择查询的时间为3年").show();
                            return;
                        }
                        startCalendar.setTime(date);
                        tv_startDate.setText(DateUtil.format2(date, DateUtil.FORMAT_SLASH_DATE));
                        dismissPicker();
                        break;
                }
                // Any accepted pick restarts paging so the list is replaced rather than appended.
                pageNum = 1;
                loadInvestRecords(1);
            }
        });
        //设置取消按钮文字及颜色
        pickerBuilder.setCancelText("取消");
        pickerBuilder.setCancelColor(getResources().getColor(R.color.gray_8B8F96));
        //设置确定按钮文字及颜色
        pickerBuilder.setSubmitText("确定");
        pickerBuilder.setSubmitColor(getResources().getColor(R.color.blue_6E8DF5));
        pickerBuilder.setLabel("年", "月", "日", "", "", "");
        pickerBuilder.setContentTextSize(14);
        pickerBuilder.isCyclic(false);
        pickerBuilder.setItemVisibleCount(3);
        pickerBuilder.setLineSpacingMultiplier(3.5f);
        pickerBuilder.isAlphaGradient(true);
        pickerBuilder.isCenterLabel(true);
        pickerBuilder.setBackgroundId(R.drawable.shape_title_round_bg);
        // These colours go through SkinCompatResources so they follow the active skin, unlike the
        // cancel and submit colours above, which come straight from resources.
        pickerBuilder.setTitleColor(SkinCompatResources.getColor(this, R.color.color_divide_line_a6));
        pickerBuilder.setDividerColor(SkinCompatResources.getColor(this, R.color.all_line_color));
        pickerBuilder.setBgColor(SkinCompatResources.getColor(this, R.color.color_window_bg));
        pickerBuilder.setTitleBgColor(SkinCompatResources.getColor(this, R.color.color_window_bg));
        pickerBuilder.setTextColorCenter(SkinCompatResources.getColor(this, R.color.white_a85));
        pickerBuilder.setTextColorOut(SkinCompatResources.getColor(this, R.color.white_a50));
    }

    /**
     * Range bounds shared by the picker callback, onClick (to preset the picker) and
     * loadInvestRecords (to build the query).
     */
    public Calendar startCalendar = Calendar.getInstance();
    public Calendar endCalendar = Calendar.getInstance();
    public Calendar nowCalendar = Calendar.getInstance();

    /**
     * Last page requested: reset to 1 on refresh or date change, incremented by load-more.
     */
    public int pageNum = 1;

    public BottomChoiceDialog housePopup;
    public WaterHouseAdapter2 houseIdAdapter;
    public WaterInvestAdapter investRecordAdapter;

    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();
        // Optional house from the caller; null or an id of 0 means all houses.
        houseModel = (WaterHouseModel) getIntent().getSerializableExtra("object_key");

        // The adapter is given houseList; loadHouseList later refills its data through
        // houseIdAdapter.getData().
        houseIdAdapter = new WaterHouseAdapter2(R.layout.item_houseid_check_layout, houseList);

        // initDatePicker uses only the calendar fields and the builder, not the bound views, so it
        // can run at this point.
        initDatePicker();
        investRecordAdapter = new WaterInvestAdapter(R.layout.item_invest_record, new ArrayList<>());

    }

    @Override
    public void initData() {
        super.initData();

        iv_back.setOnClickListener(this);
        tv_houseid.setOnClickListener(this);
        rl_startDate.setOnClickListener(this);
        rl_endDate.setOnClickListener(this);

        // Pull-to-refresh reloads page 1; load-more asks for the next page, which onNext appends.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                loadInvestRecords(pageNum);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                pageNum++;
                loadInvestRecords(pageNum);
            }
        });

        houseIdAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only marks the tapped row; the choice is applied when the dialog's confirm
                // listener in showHousePopup runs.
                houseIdAdapter.checkItem(position);

            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        stateLayout.addStateTrigger(new StateAdapterBinder(investRecordAdapter));
        // Retry reloads the first page; the empty state carries its own description text.
        stateLayout.getState(ErrorStateView.class).setRetryListener(v -> loadInvestRecords(1));
        stateLayout.getState(EmptyStateView.class).setDescription("您暂时没有充值记录");

        smartRefreshLayout.setEnableAutoLoadMore(true);
        feetRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        feetRecyclerView.setAdapter(investRecordAdapter);
        // These texts match the calendars set in initDatePicker: one month back through today.
        tv_startDate.setText(DateUtil.format2(DateUtil.addMonths(new Date(), -1), DateUtil.FORMAT_SLASH_DATE));
        tv_endDate.setText(DateUtil.format2(new Date(), DateUtil.FORMAT_SLASH_DATE));
        if (houseModel != null && houseModel.getId() != 0)
            tv_houseid.setText(houseModel.getHouseCode());
        // The first records load runs before the house list arrives, so it is filtered only by the
        // intent's house when that has a non-zero id.
        loadInvestRecords(1);

        loadHouseList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_houseid:
                // Checks are cleared so the dialog opens with nothing selected; confirming without
                // a new pick shows a toast instead of reloading.
                houseIdAdapter.uncheckAll();
                showHousePopup();
                break;
            case R.id.rl_startDate:
                // Presets the picker to the current bound, then builds a fresh view so that date
                // is used.
                pickerBuilder.setDate(startCalendar);
                pickerView = pickerBuilder.build();
                pickerView.show(v);
                break;
            case R.id.rl_endDate:
                pickerBuilder.setDate(endCalendar);
                pickerView = pickerBuilder.build();
                pickerView.show(v);
                break;
        }
    }

    public final void dismissPicker() {
        if (pickerView != null) {
            pickerView.dismiss();
        }
    }

    public WaterHouseModel houseModel;
    public List<WaterHouseModel> houseList = new ArrayList<>();

    /**
     * Fetches the houses into the dialog's adapter and preselects one so the dialog and tv_houseid
     * agree with houseModel.
     */
    public final void loadHouseList() {

        RequestHelper.request(ApiClient.getInstance().fetchWaterHouseList(), new HttpSubscriber<CernoHttpCommonResponse<List<WaterHouseModel>>>(this) {
            @Override
            public void onNext(CernoHttpCommonResponse<List<WaterHouseModel>> response) {
                super.onNext(response);
                if (response.isResponseOK()) {
                    houseIdAdapter.getData().clear();
                    // The "all houses" entry (id 0) is put first only when the server returns
                    // houses, so an empty reply leaves the dialog list empty.
                    if (response.getData().size() > 0) {
                        // id 0 stands for all houses
                        houseIdAdapter.getData().add(new WaterHouseModel(0L));
                        houseIdAdapter.getData().addAll(response.getData());
                    }

                    // With a specific house from the intent, the matching entry is checked and
                    // houseModel is replaced by that entry; if no id matches, nothing is checked
                    // and houseModel stays as passed.
                    if (houseModel != null && houseModel.getId() != 0) {
                        for (int i = 0; i < houseIdAdapter.getData().size(); i++) {
                            if (houseIdAdapter.getData().get(i).getId() == houseModel.getId()) {
                                houseIdAdapter.getData().get(i).setChecked(true);
                                houseIdAdapter.setSelectedModel(houseIdAdapter.getCheckedItem());
                                houseModel = houseIdAdapter.getData().get(i);
                                tv_houseid.setText(houseModel.getHouseCode());
                                break;
                            }
                        }
                    } else if (houseIdAdapter.getData().size() > 0) {
                        // Without a specific house, the leading "all houses" entry is preselected.
                        houseIdAdapter.getData().get(0).setChecked(true);
                        houseIdAdapter.setSelectedModel(houseIdAdapter.getCheckedItem());
                        tv_houseid.setText(getResources().getString(R.string.all_housecode));
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Builds the query from the shared range and house fields and requests one page of 20 records;
     * the pageNum parameter shadows the field of the same name.
     */
    public final void loadInvestRecords(int pageNum) {

        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        CernoHttpCommonRequest request = new CernoHttpCommonRequest();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Days are formatted as yyyy-MM-dd and times are appended so both boundary days fall
        // wholly inside the range.
        request.put("dateEnd", simpleDateFormat.format(endCalendar.getTime()) + " 23:59:59");
        request.put("dateStart", simpleDateFormat.format(startCalendar.getTime()) + " 00:00:00");
        // Leaving houseId out, for a null house or id 0, queries all houses.
        if (houseModel != null && houseModel.getId() != 0)
            request.put("houseId", houseModel.getId());

        RequestHelper.request(ApiClient.getInstance().fetchWaterInvestPage(request.toRequestBody(), 20, pageNum), new HttpSubscriber<CernoHttpCommonResponse<WaterInvestPageModel>>(this) {
            @Override
            public void onNext(CernoHttpCommonResponse<WaterInvestPageModel> response) {
                super.onNext(response);
                if (response.isResponseOK() && response.getData() != null) {
                    // Page 1 replaces the list; later pages are appended.
                    if (pageNum == 1) {
                        investRecordAdapter.getData().clear();
                    }
                    investRecordAdapter.getData().addAll(response.getData().getResult());
                    investRecordAdapter.notifyDataSetChanged();
                    // No more pages once pageSize times pageNumber reaches the total: with 20 per
                    // page, page 3 and 55 records, 60 is at least 55, so load-more is turned off.
                    if (response.getData().getPageSize() * response.getData().getPageNumber() >= response.getData().getTotalElements())
                        smartRefreshLayout.setEnableLoadMore(false);
                    else
                        smartRefreshLayout.setEnableLoadMore(true);
                } else {
                    // Both a non-OK reply and missing data show the error state, whose retry
                    // reloads page 1.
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

    public final void showHousePopup() {
        // The dialog is created on first use and reused; its adapter keeps the rows, and onClick
        // clears their checks before each opening.
        if (housePopup == null) {
            housePopup = DialogFactory.createDialog(this, houseIdAdapter, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    houseIdAdapter.setSelectedModel(houseIdAdapter.getCheckedItem());

                    // Confirming with a checked row updates the label, stores the row in
                    // houseModel and reloads page 1; id 0 shows the all-houses text instead of a
                    // code.
                    if (houseIdAdapter.getCheckedItem() != null) {
                        if (houseIdAdapter.getCheckedItem().getId() == 0)
                            tv_houseid.setText(getResources().getString(R.string.all_housecode));
                        else
                            tv_houseid.setText(houseIdAdapter.getCheckedItem().getHouseCode());

                        houseModel = houseIdAdapter.getCheckedItem();
                        loadInvestRecords(1);
                        housePopup.dismiss();
                    } else
                        ToastUtils.makeText(InvestHistoryActivity.this, "请选择房产").show();

                }
            });
        }
        housePopup.show();
    }
}
