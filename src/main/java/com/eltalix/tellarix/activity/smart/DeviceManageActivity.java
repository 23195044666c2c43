/*
 * Shows a searchable, paged list of project records in a refreshable list, loading data only when
 * UserInfoModel.isAdopt accepts the stored roles for "CCB_DEALER". Roles are read from JSON in
 * preferences before the layout is set, the adapter is created over the shared items list, and
 * loadProjects fetches one page at a time. Typing in the search box or pulling down restarts from
 * page 1 and replaces the rows. Pulling up appends the next page while hasMore is true. The page
 * and refreshing fields are shared by all these paths and decide which page is requested and
 * whether old rows are cleared.
 */
package com.eltalix.tellarix.activity.smart;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.BaseActivity;
import com.eltalix.tellarix.model.AllCcbInfoModel;
import com.eltalix.tellarix.model.home.UserInfoModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import com.jaeger.library.StatusBarUtil;
import app.api.core.ApiClient;
import app.prefs.SpPreferences;
import app.ui.adapter.DeviceManageAdapter;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import lib.base.core.annotation.ContentView;
import lib.base.core.http.HttpSubscriber;
import lib.base.core.http.RequestHelper;
import lib.base.core.util.Logger;
import lib.base.core.util.StringUtils;

import net.talretra.framework.rx.request.CernoHttpCommonRequest;

@ContentView(R.layout.activity_device_manage)
public class DeviceManageActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.back_iv)
    public ImageView          back_iv;
    @BindView(R.id.search_et)
    public EditText           search_et;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView       recyclerView;
    /**
     * Roles from the user JSON stored under "role_code"; they stay null when parsing yields no
     * model.
     */
    public   List<UserInfoModel.RolesBean> roles;
    public   DeviceManageAdapter adapter;
    /**
     * Last page loaded successfully; onLoadMore asks for page + 1, and loadProjects stores the new
     * number only once that page arrives.
     */
    public   int                 page          = 1;
    public   int                 pageSize      = 10;

    /**
     * Rows shown by the adapter, which holds this same list, so the list is cleared and filled in
     * place.
     */
    public List<AllCcbInfoModel.ResultBean> items = new ArrayList<>();

    /**
     * True when the next response should replace the rows (search or pull-down), false when it
     * should append them (load more).
     */
    public boolean refreshing = false;
    /**
     * Set from the size of the last page: fewer rows than pageSize means the end was reached.
     */
    public boolean hasMore = false;
    @Override
    public void initListener() {
        super.initListener();
        adapter = new DeviceManageAdapter(this, items);
        recyclerView.setAdapter(adapter);
        // First load with no filter; refreshing is still false here, which does no harm because
        // items is empty.
        loadProjects("");
    }

    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();
        String string = SpPreferences.getInstance().getString("role_code", "");
        UserInfoModel userInfoModel = new Gson().fromJson(string, UserInfoModel.class);
        if (userInfoModel != null) {
            roles = userInfoModel.getRoles();
        }
    }


    @Override
    public void initData() {
        super.initData();
        back_iv.setOnClickListener(this);
        search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Logger.debug("DeviceManageActivity CharSequence " + s);
                page = 1;
                refreshing = true;
                // Every keystroke starts a new search from page 1 that replaces the current rows.
                loadProjects(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // 下拉刷新
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshing = true;
                page = 1;
                loadProjects(search_et.getText().toString());
                // The refresh indicator closes after one second whether or not the response has
                // arrived. The null check covers the field being cleared by unbind before the
                // delay ends.
                smartRefreshLayout.getLayout().postDelayed(new Runnable() {
                    public void run() {
                        if (smartRefreshLayout == null) {
                            return;
                        }
                        // 结束刷新
                        smartRefreshLayout.finishRefresh();
                    }
                }, 1000);
            }

            // 上拉加载更多
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshing = false;
                // Page is raised only for the request and restored at once. For example, with page
                // 2 the request asks for page 3, page goes back to 2, and onNext sets it to 3 only
                // if page 3 arrives, so a failed request is retried as page 3.
                if (hasMore) {
                    page++;
                    loadProjects(search_et.getText().toString());
                    page--;
                }
                smartRefreshLayout.getLayout().postDelayed(new Runnable() {
                    public void run() {
                        if (smartRefreshLayout == null) {
                            return;
                        }
                        // 结束加载更多
                        smartRefreshLayout.finishLoadMore();
                    }
                }, 1000);
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        StatusBarUtil.setColor(this, getResources().getColor(R.color.gray_ff363a43), 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
        }
    }

    public final void loadProjects(CharSequence s) {
        // Without the dealer role no request is made and the list stays as it was.
        if (!UserInfoModel.isAdopt(roles, "CCB_DEALER")) {
            return;
        }
        CernoHttpCommonRequest request = new CernoHttpCommonRequest();
        // A null or empty search text sends no projectName filter.
        if (!StringUtils.isEmpty(s)) {
            request.put("projectName", s.toString());
        }
        // Captures the requested page, because onLoadMore restores page before the response comes
        // back.
        final int requestedPage = page;
        RequestHelper.subscribe(ApiClient.getInstance().fetchAllCcbInfo(request.toRequestBody(), page, pageSize), new HttpSubscriber<AllCcbInfoModel>(DeviceManageActivity.this) {
            @Override
            public void onNext(AllCcbInfoModel ccbProject) {
                super.onNext(ccbProject);
                Logger.debug("DeviceManageActivity CharSequence " + ccbProject.getResult().size());
                if (refreshing) {
                    items.clear();
                }
                // With pageSize 10, a page of 7 rows ends paging. A full page of 10 keeps hasMore
                // true even if it was the last, so the next load-more gets 0 rows and then clears
                // it.
                if (ccbProject.getResult().size() < pageSize) {
                    hasMore = false;
                } else {
                    hasMore = true;
                }
                items.addAll(ccbProject.getResult());
                page = requestedPage;
                adapter.notifyDataSetChanged();
            }
        }.setShow(true));
    }
}
