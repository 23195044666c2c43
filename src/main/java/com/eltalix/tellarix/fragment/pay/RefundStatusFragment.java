/*
 * Shows one page of refund records in a refreshable list and rebuilds its request from the filter
 * fields (typeTime, statusCode, searchKeyword) each time getRequest is called. The hosting pager
 * changes those fields through applyFilters and setSearchKeyword. The page's own filter chips
 * clear them again and report the change to the host through setTimeFilter and setStatusFilter.
 * Tapping a row records clickedPosition before opening the detail screen, so onResume can re-fetch
 * just that row instead of reloading the list. Cancelling a refund posts event code 101, and every
 * registered page reloads on it.
 */
package com.eltalix.tellarix.fragment.pay;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.pay.RefundPayDetailActivity;
import com.eltalix.tellarix.fragment.BaseMvpFragment;
import com.eltalix.tellarix.model.EventBusModel;
import com.eltalix.tellarix.model.IKeyAppListProxy;
import com.eltalix.tellarix.model.pay.OrderQueryCheckModel;
import com.eltalix.tellarix.model.pay.OrderRefundRequestModel;
import com.eltalix.tellarix.model.pay.RefundPayDetailModel;
import com.eltalix.tellarix.model.pay.RefundStatusDetailModel;
import com.eltalix.tellarix.widget.LinearLayoutCommonDividerDecorate;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.ui.adapter.RefundStatusAdapter;
import app.api.core.ApiClient;
import app.prefs.AppConstants;
import app.presenter.RefundListPresenter;
import app.dialog.timepicker.HtmlTagHandler;

import java.util.ArrayList;

import lib.base.core.annotation.ContentView;
import lib.base.core.http.HttpSubscriber;
import lib.base.core.http.RequestHelper;
import module.base.common.rx.adapter.AppListAdapter;
import lib.base.core.view.dialog.ConfirmCallback;
import lib.base.core.util.Logger;
import lib.base.core.util.StringUtils;
import lib.base.core.util.ToastUtils;

import net.talretra.framework.rx.request.CernoHttpPageRequest;
import net.talretra.framework.rx.view.FeedRootRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 退款状态列表
 */
@ContentView(R.layout.fragment_refund_status_list_layout)
public class RefundStatusFragment extends BaseMvpFragment<RefundListPresenter> implements IKeyAppListProxy.IAppListView, View.OnClickListener {
    /**
     * Created in initParams over an empty list. getAdapter hands it to the list code, and onResume
     * and the click handlers read rows from it by position.
     */
    public RefundStatusAdapter adapter;
    /**
     * typeTime holds the time filter id as a string and searchKeyword holds the current search
     * text. Both go into every request and are null when unset.
     */
    public String title, typeTime, searchKeyword;
    /**
     * This is the "int_key" argument: 0, 1 or 4 as set by RefundQueryListFragment. Only 0 accepts
     * a status filter.
     */
    public int tabType;
    @BindView
    public TextView noDataTxt;
    @BindView
    public TextView tv_status, tv_time;
    @BindView
    public LinearLayout ll_time, ll_status;
    @BindView
    public ImageView iv_time_deleted, iv_status_deleted;

    /**
     * The status sent with each request, where 0 means none. It starts as tabType and changes only
     * on tab 0 or when the status chip is removed.
     */
    public int statusCode = 0;
    public View emptyView;

    @BindView
    public SmartRefreshLayout smartRefreshLayout;
    @BindView
    public FeedRootRecyclerView feetRecyclerView;
    /**
     * Position of the row last opened or whose cancel button was tapped, or -1 when none. onResume
     * uses it to refresh one row instead of the whole list.
     */
    public int clickedPosition = -1;

    @Override
    public void initParams() {
        super.initParams();
        EventBus.getDefault().register(this);

        // getArguments must carry "int_key". Because statusCode starts from it, the pages created
        // with 1 and 4 send that status with every request.
        Bundle bundle = getArguments();
        tabType = bundle.getInt("int_key");
        statusCode = tabType;

        ArrayList<MultiItemEntity> arrayList = new ArrayList<>();
        adapter = new RefundStatusAdapter(arrayList);
        // Inflated once with no parent and kept in a field, so setSearchKeyword can later change
        // its message and icon.
        emptyView = View.inflate(getContext(), R.layout.layout_empty_list_item, null);
        adapter.setEmptyView(emptyView);
    }

    @Override
    public void initEvents() {
        super.initEvents();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before leaving, so that on return onResume re-fetches only this row.
                clickedPosition = position;
                Intent intent = new Intent(getHostActivity(), RefundPayDetailActivity.class);
                Bundle b = new Bundle();
                b.putString("string_key", ((RefundStatusDetailModel.ResultBean) RefundStatusFragment.this.adapter.getData().get(position)).getId());
                intent.putExtras(b);
                startActivityForResult(intent, 10016);
            }
        });
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh keeps the current filters in the next request.
                presenter.refreshList();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.loadRequireList();
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is recorded for any child click, but only the cancel button has an
                // action.
                clickedPosition = position;
                switch (view.getId()) {
                    case R.id.goCancelRefundBtn:
                        confirmCancelOrder(((RefundStatusDetailModel.ResultBean) RefundStatusFragment.this.adapter.getData().get(position)));
                        break;
                }
            }
        });

        iv_time_deleted.setOnClickListener(this);
        iv_status_deleted.setOnClickListener(this);
    }

    @Override
    public void initViewData(Bundle savedInstanceState) {
        super.initViewData(savedInstanceState);
        smartRefreshLayout.setEnableAutoLoadMore(true);
        feetRecyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        LinearLayoutCommonDividerDecorate divider = new LinearLayoutCommonDividerDecorate(getHostActivity(),
                10, 10, 10, 0xFFFFFF, true);
        divider.setFirstItemStyle(true);
        feetRecyclerView.addItemDecoration(divider);
        feetRecyclerView.setAdapter(adapter);
        // This is the first load. Later loads come from pulls, load-more, filter changes, event
        // 101 and onResume.
        presenter.loadRequireList();
    }

    /**
     * A null time filter clears typeTime and hides its chip. A non-null one sends its id, for
     * example id 2 becomes typeTime "2", and shows its name.
     */
    public void applyFilters(OrderQueryCheckModel timeFilter, OrderQueryCheckModel statusFilter, String key) {
        if (timeFilter != null) {
            typeTime = String.valueOf(timeFilter.getId());
            ll_time.setVisibility(View.VISIBLE);
            tv_time.setText(timeFilter.getName());
        } else {
            typeTime = null;
            ll_time.setVisibility(View.GONE);
        }

        // Only tabType 0 lets the status filter replace statusCode; for example, a filter with id
        // 3 makes the request send status "3". On the other tabs the chip stays hidden and
        // statusCode is left unchanged.
        if (tabType == 0 && statusFilter != null) {
            statusCode = statusFilter.getId();
            ll_status.setVisibility(View.VISIBLE);
            tv_status.setText(statusFilter.getName());
        } else {
            ll_status.setVisibility(View.GONE);
        }

        // With no status filter, tab 0 goes back to 0, which getRequest treats as no status.
        if (tabType == 0 && statusFilter == null) {
            statusCode = 0;
        }

        // key replaces any earlier keyword outright, including when it is null or "".
        searchKeyword = key;

        // Row positions change after a reload, so the pending row is forgotten and the list
        // scrolls back to the top.
        clickedPosition = -1;
        presenter.refreshList();
        feetRecyclerView.smoothScrollToPosition(0);
    }

    /**
     * With a keyword, the empty view shows a message built by Html.fromHtml with HtmlTagHandler,
     * the keyword inside a colored font tag, and the icon_search_no_data image. With an empty
     * keyword it shows the default text and icon. Time and status filters are left alone.
     */
    public void setSearchKeyword(String s) {
        TextView desTxt = emptyView.findViewById(R.id.tv_describe);
        ImageView image = emptyView.findViewById(R.id.iv_empty);
        if (!StringUtils.isEmpty(s)) {
            desTxt.setText(Html.fromHtml(String.format("找不到任何“</font><font  color='#66FFFFFF' size='14'>%1$s</font>”的内容", s),
                    null, new HtmlTagHandler()));
            image.setImageResource(R.mipmap.icon_search_no_data);
        } else {
            desTxt.setText("暂无数据");
            image.setImageResource(R.mipmap.icon_empty_view);
        }
        searchKeyword = s;
        clickedPosition = -1;
        presenter.refreshList();
    }

    /**
     * Builds a new request from the current fields on every call, so each refresh uses the latest
     * filters. A statusCode of 0 leaves the status unset: tab 0 with no filter sends no status,
     * while tab 4 sends "4".
     */
    @Override
    public CernoHttpPageRequest getRequest() {
        OrderRefundRequestModel requestModel = new OrderRefundRequestModel();
        requestModel.setProjectCode(AppConstants.emptyText);
        if (statusCode != 0) {
            requestModel.setStatus(statusCode + "");
        }
        requestModel.setTitle(title);
        requestModel.setTypeTime(typeTime);
        requestModel.setSearch(searchKeyword);
        requestModel.setPageNumber(1);
        requestModel.setPageSize(10);
        return requestModel;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public AppListAdapter<RefundStatusDetailModel.ResultBean> getAdapter() {
        return adapter;
    }

    @Override
    public void hideNoNetWorkView() {

    }

    @Override
    public void showDataFlag(boolean isEmpty) {
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public boolean isAllowShowProgressUI() {
        return false;
    }

    @Override
    public boolean isAllowDealErrorUI() {
        return true;
    }

    @Override
    public void onLoadDataEnd(boolean isLoadMore) {

    }

    @Override
    public void setupPresenter() {
        buildComponent().inject(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventBusModel eventModel) {
        Logger.debug("ORDER_STATUS_CHANGE Refun== " + eventModel.getCode());
        // cancelOrder posts code 101, and because each page registers in initParams, one
        // cancellation reloads every registered page.
        if (eventModel.getCode() == 101) {
            presenter.refreshList();
            clickedPosition = -1;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // -1 means no row is pending, so the whole list reloads. Otherwise only the row tapped
        // before leaving is fetched again, so the stored position must still be inside the
        // adapter's data.
        if (clickedPosition == -1) {
            presenter.refreshList();
        } else {
            refreshItemDetail(clickedPosition, ((RefundStatusDetailModel.ResultBean) RefundStatusFragment.this.adapter.getData().get(clickedPosition)));
        }
    }

    public final void refreshItemDetail(int position, RefundStatusDetailModel.ResultBean item) {
        // Fetches the detail by the row's id and copies status, created date, close type, title
        // and amount into the existing row object. It then puts the row back at the same position.
        // Errors go to this fragment's error UI through setErrorUIReference.
        RequestHelper.execute(ApiClient.getInstance().fetchRefundPayDetail(item.getId() + ""), new HttpSubscriber<RefundPayDetailModel>(this) {
            @Override
            public void onNext(RefundPayDetailModel refundPayDetailModel) {
                super.onNext(refundPayDetailModel);
                item.setStatus(refundPayDetailModel.getStatus());
                item.setCreatedDate(refundPayDetailModel.getCreatedDate());
                item.setCloseType(refundPayDetailModel.getCloseType());
                item.setRefundTitle(refundPayDetailModel.getRefundTitle());
                item.setAmount(refundPayDetailModel.getAmount());

                adapter.setData(position, item);
            }
        }.setErrorUIReference(this));
    }

    public final void confirmCancelOrder(RefundStatusDetailModel.ResultBean bean) {
        // The cancel request is sent only after the user confirms; onCancel does nothing.
        showConfirmDialog(getResources().getString(R.string.confirm_cancel_apply_order), new ConfirmCallback() {
            @Override
            public void onConfirm() {
                cancelOrder(bean);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    public final void cancelOrder(RefundStatusDetailModel.ResultBean bean) {
        // The list is not touched here. Posting event 101 makes onGetMessage reload it, along with
        // every other registered page.
        RequestHelper.execute(ApiClient.getInstance().fetchCodeByString(bean.getId() + ""), new HttpSubscriber<Integer>(this) {
            @Override
            public void onNext(Integer integer) {
                super.onNext(integer);
                ToastUtils.showToast(getContext(), "取消申请成功");
                EventBus.getDefault().post(EventBusModel.getInstance(101));
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_time_deleted:
                // Removing the time chip clears typeTime here and timeFilter in the host, so the
                // next query screen launch does not restore it. getParentFragment must be a
                // RefundQueryListFragment, as it is when this page sits in that pager.
                if (ll_time.getVisibility() != View.GONE) {
                    ll_time.setVisibility(View.GONE);
                }
                typeTime = null;
                ((RefundQueryListFragment) getParentFragment()).setTimeFilter(null);
                presenter.refreshList();
                break;
            case R.id.iv_status_deleted:
                if (ll_status.getVisibility() != View.GONE) {
                    ll_status.setVisibility(View.GONE);
                }
                // Back to 0, which getRequest sends as no status. applyFilters only makes the
                // status chip visible on tab 0.
                statusCode = 0;
                ((RefundQueryListFragment) getParentFragment()).setStatusFilter(null);
                presenter.refreshList();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in initParams, so a destroyed page stops receiving events.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
