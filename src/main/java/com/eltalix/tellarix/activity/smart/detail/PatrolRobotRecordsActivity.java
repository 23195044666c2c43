/*
 * Shows a two-column grid of a device's camera pictures, fetched 20 at a time and flattened into
 * one list in which each date row is followed by that day's pictures. beforeSetContentView reads
 * the device id, initView wires the grid, the item click and the pull gestures, and initListener
 * asks for page 1. historyList and pageNum are shared by the adapter, the click handler and both
 * request callbacks. Tapping a picture opens it full screen in PhotoViewer.
 */
package com.eltalix.tellarix.activity.smart.detail;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.BaseActivity;
import com.eltalix.tellarix.model.robot.CameraHistoryModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wanglu.photoviewerlibrary.PhotoViewer;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.BaseViewHolder;
import app.adapter.ItemClickListener;
import app.api.core.ApiClient;
import app.ui.adapter.RobotRecordAdapter;

import java.util.ArrayList;
import java.util.List;

import lib.base.core.annotation.ContentView;
import lib.base.core.http.HttpSubscriber;
import lib.base.core.http.RequestHelper;
import lib.base.core.util.StringUtils;

/**
 * The robot's camera picture history ("deviceId" extra), a page at a time, grouped by date.
 */
@ContentView(R.layout.activity_patrol_robot_records)
public class PatrolRobotRecordsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.back_iv)
    public ImageView back_iv;
    public RobotRecordAdapter adapter;

    public List<CameraHistoryModel.HistoryPicsBean> historyList = new ArrayList<>();
    public String deviceId;
    public int pageNum = 1;

    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();
        // If the "deviceId" key is absent, deviceId stays null and loadHistory returns without
        // making a request.
        deviceId = getIntent().getExtras().getString("deviceId");
    }

    @Override
    public void initView() {
        super.initView();
        back_iv.setOnClickListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new RobotRecordAdapter(this, historyList);
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, BaseViewHolder holder, View view, int position) {
                // Only rows with a non-empty url open the viewer, and the size check returns early
                // while the list is empty.
                if (historyList.size() <= 0 || StringUtils.isEmpty(historyList.get(position).getUrl())) return;
                PhotoViewer.INSTANCE.setClickSingleImg(historyList.get(position).getUrl(), view);
                // The viewer loads each url into its image view with Glide.
                PhotoViewer.INSTANCE.setShowImageViewInterface((target, imageUrl) -> Glide.with(target.getContext()).load(imageUrl).into(target));
                PhotoViewer.INSTANCE.start(PatrolRobotRecordsActivity.this);
            }
        });
        // Pulling down reloads page 1 and replaces the list; pulling up asks for the page after
        // pageNum.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> loadHistory(true));
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> loadHistory(false));
    }

    @Override
    public void initListener() {
        super.initListener();
        // The first page is requested only after initView has set up the adapter and the refresh
        // listeners.
        loadHistory(true);
    }

    /** A refresh starts again at page 1; a load-more appends the next page. */
    public final void loadHistory(final boolean refresh) {
        if (StringUtils.isEmpty(deviceId)) return;
        // Example: with pageNum 3, a load-more asks for page 4 and a refresh asks for page 1.
        // pageNum is set only in onNext, so a failed request leaves it unchanged and the same page
        // is asked for again.
        final int page = refresh ? 1 : pageNum + 1;
        RequestHelper.subscribe(ApiClient.getInstance().fetchCameraHistory(deviceId, page, 20),
                new HttpSubscriber<List<CameraHistoryModel>>(this) {
                    @Override
                    public void onNext(List<CameraHistoryModel> response) {
                        super.onNext(response);
                        // The list is cleared here rather than before the request, so a refresh
                        // that fails keeps the old rows on screen.
                        if (refresh) historyList.clear();
                        pageNum = page;
                        if (response != null) {
                            for (CameraHistoryModel model : response) {
                                CameraHistoryModel.HistoryPicsBean header = new CameraHistoryModel.HistoryPicsBean();
                                header.setDate(model.getDate());
                                historyList.add(header);
                                // historyPics is used when present, otherwise pics; a day with
                                // neither still gets its date row.
                                List<CameraHistoryModel.HistoryPicsBean> pics = model.getHistoryPics() != null ? model.getHistoryPics() : model.getPics();
                                if (pics != null) historyList.addAll(pics);
                            }
                        }
                        adapter.notifyDataSetChanged();
                        // Both finishers are called whichever gesture started the load, so no
                        // spinner is left running; onError does the same.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    }
                }.setShow(true));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_iv) finish();
    }
}
