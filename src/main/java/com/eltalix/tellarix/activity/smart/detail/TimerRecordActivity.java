/*
 * Fetches one device's records for a single day from fetchAutoCruisePage and shows them as a paged
 * list that can be filtered by state and by date. Every fetch goes through loadRecords, which
 * builds the request from the shared fields deviceId, stateType, pageNumber, pageSize and the text
 * of date_tv. The response handler replaces or appends to records depending on refreshing.
 * Pull-to-refresh and both picker dialogs restart at page 1 with refreshing set, while load-more
 * clears it and asks for the next page, which pageNumber adopts only once that page arrives.
 */
package com.eltalix.tellarix.activity.smart.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.BaseActivity;
import com.eltalix.tellarix.model.robot.AutoCruisePageModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.ui.adapter.RobotRecordAdapter2;
import app.api.core.ApiClient;
import app.dialog.timepicker.OnDateSelectedListener;
import app.dialog.timepicker.PickerDialogs;
import app.adapter.BaseRecyclerAdapter;
import app.adapter.BaseViewHolder;
import app.adapter.ItemClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import lib.base.core.annotation.ContentView;
import lib.base.core.http.HttpSubscriber;
import lib.base.core.http.RequestHelper;

import net.talretra.framework.rx.request.CernoHttpCommonRequest;

import org.json.JSONException;
import org.json.JSONObject;

@ContentView(R.layout.activity_timer_record)
public class TimerRecordActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.back_iv)
    public ImageView back_iv;
    @BindView(R.id.state_tv)
    public TextView state_tv;
    @BindView(R.id.date_tv)
    public TextView date_tv;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * Read from the launching intent and sent as deviceId with every page request.
     */
    public String deviceId;
    /**
     * Last page confirmed by a response; starts at 1 and is reset to 1 by refresh and by both
     * filters.
     */
    public int pageNumber = 1;
    public int pageSize = 10;
    /**
     * Backing list shared with adapter; item click positions index into it, and loadRecords
     * follows each change with notifyDataSetChanged.
     */
    public List<AutoCruisePageModel.ResultBean> records = new ArrayList<>();
    public RobotRecordAdapter2 adapter;
    public TimePickerView dateDialog;
    public OptionsPickerView stateDialog;
    /**
     * Labels for the state picker; the chosen index maps to stateType as shown in onClick.
     */
    public List<String> stateOptions = Arrays.asList("全部", "已结束", "未结束", "未执行");
    /**
     * Empty means no state filter; otherwise it holds the picker position minus one as a string,
     * so positions 1 to 3 send "0", "1" and "2".
     */
    public String stateType = "";

    /**
     * When true, the next response replaces records instead of appending; it stays set until
     * load-more clears it.
     */
    public boolean refreshing = false;
    /**
     * False until a response arrives, so load-more sends nothing before the first page has loaded;
     * true only when the last page came back full.
     */
    public boolean hasMore = false;

    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();
        // getExtras() must be non-null here; TimerRobotActivity puts the device id under
        // "string_key".
        deviceId = getIntent().getExtras().getString("string_key");
    }

    @Override
    public void initListener() {
        super.initListener();
        adapter = new RobotRecordAdapter2(this, records);
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, BaseViewHolder viewHolder, View view, int position) {
                switch (view.getId()) {
                    // Only a tap on the record_tv view inside a row opens the report; taps on
                    // other views in the row are ignored.
                    case R.id.record_tv:
                        Intent intent = new Intent(getContext(), RobotReportActivity.class);
                        Bundle bundle = new Bundle();
                        // Passes the tapped record itself, cast to Serializable, under
                        // "object_key".
                        bundle.putSerializable("object_key", (Serializable) records.get(position));
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        back_iv.setOnClickListener(this);
        state_tv.setOnClickListener(this);
        date_tv.setOnClickListener(this);
    }

    @Override
    public void initView() {
        super.initView();
        // The label starts at today's date in yyyy-MM-dd form, and loadRecords reads the label
        // back, so the label is where the selected day is kept.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date day = new Date(System.currentTimeMillis());
        date_tv.setText(sdf.format(day));

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more appends, so it clears the replace flag left by an earlier refresh or
                // filter.
                refreshing = false;
                // No request is made once a short page has come back. The delayed finishLoadMore()
                // call below still runs either way.
                if (hasMore) {
                    // With pageNumber 2, loadRecords captures 3 as requestedPage, then pageNumber
                    // returns to 2; only a successful response moves it to 3, so after a failed
                    // request the next load-more asks for page 3 again.
                    pageNumber++;
                    loadRecords();
                    pageNumber--;
                }
                // Fires after 1000 ms whether or not the response has arrived. The null check
                // covers bindings cleared by TimerRecordActivity_ViewBinding.unbind() in the
                // meantime.
                smartRefreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (smartRefreshLayout == null) {
                            return;
                        }
                        smartRefreshLayout.finishLoadMore();
                    }
                }, 1000);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh asks for page 1 again and replaces the whole list with it.
                refreshing = true;
                pageNumber = 1;
                loadRecords();
                // As in onLoadMore, the spinner stops after a fixed 1000 ms, independent of the
                // request.
                smartRefreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (smartRefreshLayout == null) {
                            return;
                        }
                        smartRefreshLayout.finishRefresh();
                    }
                }, 1000);
            }
        });

        // First load: page 1, no state filter, today's date; records is still empty, so appending
        // gives the same result as replacing.
        loadRecords();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.state_tv:
                // Each dialog is built once, on its first tap, and then reused.
                if (stateDialog == null) {
                    stateDialog = PickerDialogs.buildProjectPicker(this, stateOptions, R.layout.dialog_bottom_timer_robot_state, null, state_tv, position -> {
                        state_tv.setText(stateOptions.get(position));
                        // The first option means all states and sends an empty type.
                        if (position == 0) {
                            stateType = "";
                        } else {
                            stateType = String.valueOf(position - 1);
                        }
                        // A new filter starts over from page 1 and replaces the current list.
                        refreshing = true;
                        pageNumber = 1;
                        loadRecords();
                    });
                }
                stateDialog.show();
                break;
            case R.id.date_tv:
                if (dateDialog == null) {
                    Calendar selectedDate = Calendar.getInstance();
                    Calendar startDate = Calendar.getInstance();
                    startDate.set(2014, 1, 23);
                    Calendar endDate = Calendar.getInstance();
                    endDate.set(2069, 2, 28);
                    // the picker is bounded by today, not by endDate
                    dateDialog = PickerDialogs.buildDatePicker(this, R.layout.dialog_bottom_timer_robot_date, null, startDate, selectedDate, selectedDate, true, true, new OnDateSelectedListener() {
                        @Override
                        public void onDateSelected(Date date) {
                            // The chosen date is written back in the same yyyy-MM-dd form that
                            // loadRecords reads.
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                            date_tv.setText(sdf.format(date));
                            refreshing = true;
                            pageNumber = 1;
                            loadRecords();
                        }
                    });
                }
                dateDialog.show();
                break;
        }
    }

    /**
     * Sends one page request and only subscribes to the response, so it returns before any data
     * arrives; that is why callers can change pageNumber right after calling it.
     */
    public final void loadRecords() {
        try {
            CernoHttpCommonRequest request = new CernoHttpCommonRequest();
            request.put("deviceId", deviceId);
            // Only the start of the selected day is sent, formatted as yyyy-MM-dd 00:00:00.
            request.put("startTime", date_tv.getText().toString() + " 00:00:00");
            request.put("type", stateType);
            // Captures the page being requested so the handler can commit it, even though
            // onLoadMore restores pageNumber right after this call.
            final int requestedPage = pageNumber;

            new JSONObject();
            JSONObject pageRequest = new JSONObject();
            // Paging goes as a nested object under the pageRequest key.
            pageRequest.put("pageNumber", pageNumber);
            pageRequest.put("pageSize", pageSize);
            request.put("pageRequest", pageRequest);

            String body = pageRequest.toString();
            String body2 = request.toRequestBody().toString();
            RequestHelper.subscribe(ApiClient.getInstance().fetchAutoCruisePage(
                    request.toRequestBody()), new HttpSubscriber<AutoCruisePageModel>(this) {
                @Override
                public void onNext(AutoCruisePageModel response) {
                    super.onNext(response);
                    if (response != null) {
                        // Refresh and filter changes drop the old rows; load-more keeps them and
                        // adds the new page after them.
                        if (refreshing) {
                            records.clear();
                        }
                        // A page shorter than pageSize counts as the last one: with pageSize 10,
                        // 10 results keep hasMore true and 7 set it false. A full final page still
                        // sets it true, and the next load-more then gets an empty page that sets
                        // it false.
                        if (response.getResult().size() < pageSize) {
                            hasMore = false;
                        } else {
                            hasMore = true;
                        }
                        records.addAll(response.getResult());
                        // Commits the requested page only now that its rows are in the list.
                        pageNumber = requestedPage;
                        adapter.notifyDataSetChanged();
                    }
                }
            }.setShow(true));
        } catch (
                JSONException e) {
            // Only the JSONObject puts declare JSONException, and they run before subscribe, so
            // when it is caught no request goes out and the list stays as it was.
            e.printStackTrace();
        }
    }
}
