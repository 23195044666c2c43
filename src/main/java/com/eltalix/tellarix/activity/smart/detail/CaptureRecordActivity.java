/*
 * Shows the pictures from one auto-cruise task in a two-column grid, where tapping a picture opens
 * it full screen. The task id arrives in the "string_key" extra, and initListener triggers a
 * single load. The reply is flattened into historyList, the same list instance handed to
 * RobotRecordAdapter, so notifyDataSetChanged is enough to show the new rows. The back icon
 * finishes the activity.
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
import com.eltalix.tellarix.model.robot.AutoCruisePicsModel;
import com.eltalix.tellarix.model.robot.CameraHistoryModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.wanglu.photoviewerlibrary.PhotoViewer;
import app.ui.adapter.RobotRecordAdapter;
import app.adapter.BaseViewHolder;
import app.adapter.BaseRecyclerAdapter;
import app.adapter.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

import lib.base.core.annotation.ContentView;
import lib.base.core.http.HttpSubscriber;
import lib.base.core.http.RequestHelper;
import lib.base.core.util.StringUtils;

import app.api.core.ApiClient;

@ContentView(R.layout.activity_capture_record)
public class CaptureRecordActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    public RobotRecordAdapter adapter;

    /**
     * Shared with the adapter by reference; holds date entries and picture entries in display
     * order.
     */
    public List<CameraHistoryModel.HistoryPicsBean> historyList = new ArrayList<>();
    public String cruiseTaskId;
    @BindView(R.id.back_iv)
    public ImageView back_iv;

    /**
     * These accessors return the live list and adapter, not copies.
     */
    public static List<CameraHistoryModel.HistoryPicsBean> getHistoryList(CaptureRecordActivity activity) {
        return activity.historyList;
    }

    public static RobotRecordAdapter getAdapter(CaptureRecordActivity activity) {
        return activity.adapter;
    }

    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();

        // Read before layout so that loadHistoryPics has the id; an empty id turns the load into a
        // no-op.
        cruiseTaskId = getIntent().getExtras().getString("string_key");
    }

    @Override
    public void initData() {
        super.initData();

        back_iv.setOnClickListener(this);
    }

    @Override
    public void initView() {
        super.initView();

        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new RobotRecordAdapter(this, historyList);
        recyclerView.setAdapter(adapter);

        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, BaseViewHolder holder, View view, int position) {
                // Taps do nothing when the list is empty or the tapped entry has no URL; date
                // entries are created with only a date set.
                if (historyList.size() <= 0 || StringUtils.isEmpty(historyList.get(position).getUrl())) return;

                // PhotoViewer is a single shared instance; each tap sets it again to load images
                // into its views through Glide.
                PhotoViewer imageViewer = PhotoViewer.INSTANCE;
                imageViewer.setClickSingleImg(historyList.get(position).getUrl(), view);
                imageViewer.setShowImageViewInterface(new PhotoViewer.ShowImageViewInterface() {
                    @Override
                    public void show(ImageView target, String imageUrl) {
                        Glide.with(target.getContext()).load(imageUrl).into(target);
                    }
                });
                imageViewer.start(CaptureRecordActivity.this);
            }
        });
    }

    /**
     * Loads once with progress shown. Results are appended, not replaced, so each date entry and
     * its pictures land after whatever the list already holds. A null reply leaves the list
     * unchanged.
     */
    public final void loadHistoryPics() {
        if (StringUtils.isEmpty(cruiseTaskId)) return;
        RequestHelper.subscribe(ApiClient.getInstance().fetchAutoCruisePics(cruiseTaskId)
                , new HttpSubscriber<AutoCruisePicsModel>(this) {
                    @Override
                    public void onNext(AutoCruisePicsModel response) {
                        super.onNext(response);

                        if (response != null) {
                            List<CameraHistoryModel.HistoryPicsBean> tempList = new ArrayList<>();
                            // each date gets a header entry followed by its pictures
                            for (CameraHistoryModel model : response.getPicVos()) {
                                CameraHistoryModel.HistoryPicsBean pics = new CameraHistoryModel.HistoryPicsBean();
                                pics.setDate(model.getDate());
                                tempList.add(pics);
                                tempList.addAll(model.getPics());
                            }

                            historyList.addAll(tempList);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }.setShow(true));
    }

    @Override
    public void initListener() {
        super.initListener();

        // This is the only caller of loadHistoryPics, so the pictures load once each time the
        // screen is created.
        loadHistoryPics();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
        }
    }
}
