/*
 * Shows one tab of a paged order list and lets the user pay, cancel or request a refund on each
 * row. OrderListPresenter fetches pages: it is called from pull-to-refresh, load-more, filter and
 * search changes, resume, and event code 100. The fragment supplies the query through getRequest
 * and exposes its adapter and refresh layout. The fields status, type and search hold the current
 * filters. selectedPosition remembers the row last acted on, so a returning resume or a finished
 * request can patch that row alone instead of reloading the list. initParams must run before
 * initEvents and initViewData, because both use the adapter it creates.
 */
package com.eltalix.tellarix.fragment.pay;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.pay.OrderDetailActivity;
import com.eltalix.tellarix.activity.pay.PayCenterActivity;
import com.eltalix.tellarix.fragment.BaseMvpFragment;
import com.eltalix.tellarix.fragment.CommonDialog;
import com.eltalix.tellarix.model.EventBusModel;
import com.eltalix.tellarix.model.IKeyAppListProxy;
import com.eltalix.tellarix.model.pay.AssociatedRefundDeal;
import com.eltalix.tellarix.model.pay.OrderListDetailModel;
import com.eltalix.tellarix.model.pay.OrderQueryCheckModel;
import com.eltalix.tellarix.model.pay.OrderQueryRequestModel;
import com.eltalix.tellarix.model.pay.OrderStatusDetailModel;
import com.eltalix.tellarix.model.pay.PayModel;
import com.eltalix.tellarix.widget.LinearLayoutCommonDividerDecorate;
import com.eltalix.tellarix.widget.RefundReasonDividerDecorate;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import app.ui.adapter.OrderStatusAdapter;
import app.ui.adapter.RefundReasonAdapter;
import app.api.core.ApiClient;
import app.prefs.AppConstants;
import app.dialog.timepicker.HtmlTagHandler;
import app.presenter.OrderListPresenter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lib.base.core.annotation.ContentView;
import lib.base.core.http.HttpSubscriber;
import lib.base.core.http.RequestHelper;
import module.base.common.rx.adapter.AppListAdapter;
import lib.base.core.view.dialog.ConfirmCallback;
import lib.base.core.util.Logger;
import lib.base.core.util.StringUtils;
import lib.base.core.util.ToastUtils;

import net.talretra.framework.rx.request.CernoHttpCommonRequest;
import net.talretra.framework.rx.request.CernoHttpPageRequest;
import net.talretra.framework.rx.view.FeedRootRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ContentView(R.layout.fragment_order_status_list_layout)
public class OrderStatusFragment extends BaseMvpFragment<OrderListPresenter> implements IKeyAppListProxy.IAppListView, View.OnClickListener {

    @BindView(R.id.feetRecyclerView)
    public FeedRootRecyclerView feetRecyclerView;

    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.noDataTxt)
    public TextView noDataTxt;

    @BindView(R.id.tv_time)
    public TextView tv_time;

    @BindView(R.id.tv_status)
    public TextView tv_status;

    @BindView(R.id.ll_time)
    public LinearLayout ll_time;

    @BindView(R.id.ll_status)
    public LinearLayout ll_status;

    @BindView(R.id.iv_time_deleted)
    public ImageView iv_time_deleted;

    @BindView(R.id.iv_status_deleted)
    public ImageView iv_status_deleted;

    /**
     * Status tab passed in the arguments. When it is 0, applyFilter may set any status filter.
     * Otherwise status keeps this value and the status chip stays hidden.
     */
    public int initialStatus;
    /**
     * Status filter used by getRequest; 0 means no status is sent.
     */
    public int status = 0;
    public String title;
    /**
     * Id of the chosen time filter as a string, or null when no time filter is active.
     */
    public String type;
    public String search;
    /**
     * Shared empty view for the list; showSearchEmpty rewrites its text and icon.
     */
    public View emptyView;
    public OrderStatusAdapter adapter;
    /**
     * Index in adapter.getData() of the row last tapped or acted on, or -1 for none. cancelOrder,
     * requestRefund and onResume all read it, so any change to the list must reset it or keep it
     * valid.
     */
    public int selectedPosition = -1;

    @Override
    public void setupPresenter() {
        buildComponent().inject(this);
    }

    @Override
    public void initParams() {
        super.initParams();
        // getArguments() must be non-null. Bundle.getInt returns 0 when "int_key" is missing,
        // which makes this the unfiltered tab.
        initialStatus = getArguments().getInt("int_key");
        status = initialStatus;
        ArrayList<MultiItemEntity> list = new ArrayList<>();
        adapter = new OrderStatusAdapter(list);
        emptyView = View.inflate(getContext(), R.layout.layout_empty_list_item, null);
        adapter.setEmptyView(emptyView);
        // Paired with unregister in onDestroy. EventBus throws if the same subscriber registers
        // twice, so this must run once per instance.
        EventBus.getDefault().register(this);
    }

    /**
     * Sends an empty cancel reason with the order id. On success it sets the row's status to 5. On
     * tabs 1 and 4 the row is removed, otherwise it is redrawn in place. It depends on
     * selectedPosition having been set by the child-click listener before confirmCancel.
     */
    public final void cancelOrder(final OrderListDetailModel.ResultBean bean) {
        CernoHttpCommonRequest request = new CernoHttpCommonRequest();
        request.put("cancelReason", "");
        request.put("id", bean.getId());
        RequestHelper.subscribe(ApiClient.getInstance().fetchStatusCode(request.toRequestBody()), new HttpSubscriber<Integer>(this) {
            @Override
            public void onNext(Integer o) {
                super.onNext(o);
                ToastUtils.showShort(getContext(), "取消成功");

                bean.setStatus(5);

                // Example: on tab 4 the cancelled row at index 2 is removed and selectedPosition
                // becomes -1. The next onResume then reloads the whole list instead of indexing a
                // row that is gone.
                if (status != 1 && status != 4) {
                    adapter.setData(selectedPosition, bean);
                } else {
                    adapter.remove(selectedPosition);
                    selectedPosition = -1;
                }
            }
        });
    }

    /**
     * Fetches one order by id and copies its status, created date, amount and refund list into the
     * existing bean. On tabs 1 and 4 a row whose status no longer matches the tab is removed; on
     * every other tab it is updated in place. position must still be a valid index in
     * adapter.getData().
     */
    public final void refreshOrderStatus(final int position, final OrderListDetailModel.ResultBean bean) {
        RequestHelper.subscribe(ApiClient.getInstance().fetchOrderStatus(String.valueOf(bean.getId())), new HttpSubscriber<OrderStatusDetailModel>(this) {
            @Override
            public void onNext(OrderStatusDetailModel orderStatusDetailModel) {
                super.onNext(orderStatusDetailModel);
                bean.setStatus(orderStatusDetailModel.getStatus());
                bean.setCreatedDate(orderStatusDetailModel.getCreatedDate());
                bean.setAmount(orderStatusDetailModel.getAmount());
                bean.setRefundVoList(orderStatusDetailModel.getRefundVoList());

                // Example: on tab 1 the server returns status 3, so the row is dropped and
                // selectedPosition is cleared.
                if (status == 1) {
                    //状态仍为1则更新, 否则删除
                    if (orderStatusDetailModel.getStatus() == 1) {
                        adapter.setData(position, bean);//更新
                    } else {
                        adapter.remove(position);//删除
                        selectedPosition = -1;
                    }
                } else if (status == 4) {
                    //状态仍为4则更新, 否则删除
                    if (orderStatusDetailModel.getStatus() == 4) {
                        adapter.setData(position, bean);//更新
                    } else {
                        adapter.remove(position);//删除
                        selectedPosition = -1;
                    }
                } else {
                    //其余情况 刷新数据
                    adapter.setData(position, bean);
                }
            }
        }.setErrorUIReference(this));
    }

    /**
     * Requests payment data for the order with payType "2". On success it opens PayCenterActivity
     * with request code 10021, so the result returns to this fragment rather than the host
     * activity.
     */
    public final void requestPay(OrderListDetailModel.ResultBean bean) {
        CernoHttpCommonRequest request = new CernoHttpCommonRequest();
        request.put("chargeId", bean.getId() + "");
        request.put("payType", "2");
        RequestHelper.subscribe(ApiClient.getInstance().fetchPayInfo(request.toRequestBody()), new HttpSubscriber<PayModel>(this) {
            @Override
            public void onNext(PayModel payModel) {
                super.onNext(payModel);
                // The PayModel is passed as a JSON string under "string_key", so PayCenterActivity
                // has to parse it back with a matching model.
                String json = new Gson().toJson(payModel);
                Intent intent = new Intent(getHostActivity(), PayCenterActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("string_key", json);
                intent.putExtras(bundle);
                OrderStatusFragment.this.startActivityForResult(intent, 10021);
            }
        });
    }

    /**
     * The time filter applies on every tab, but the status filter applies only when initialStatus
     * is 0. selectedPosition is reset because the reloaded list invalidates old indices. The list
     * then refreshes and scrolls back to the top.
     */
    public void applyFilter(OrderQueryCheckModel orderTimeModel, OrderQueryCheckModel orderStatusModel, String search) {
        if (null != orderTimeModel) {
            this.type = String.valueOf(orderTimeModel.getId());
            ll_time.setVisibility(View.VISIBLE);
            tv_time.setText(orderTimeModel.getName());
        } else {
            this.type = null;
            ll_time.setVisibility(View.GONE);
        }

        // Example: with initialStatus 3 and a status model given, the chip stays hidden and status
        // remains 3.
        if (initialStatus == 0 && null != orderStatusModel) {
            this.status = orderStatusModel.getId();
            ll_status.setVisibility(View.VISIBLE);
            tv_status.setText(orderStatusModel.getName());
        } else {
            ll_status.setVisibility(View.GONE);
        }

        // On the unfiltered tab, a null status model clears the status filter back to 0.
        if (initialStatus == 0 && null == orderStatusModel) {
            this.status = 0;
        }

        this.search = search;
        selectedPosition = -1;
        presenter.refreshList();
        feetRecyclerView.smoothScrollToPosition(0);
    }

    /**
     * Empty text restores the default message and icon. Non-empty text shows it inside an
     * HTML-formatted not-found message, parsed with a custom tag handler, plus the search icon. In
     * both cases the text becomes the search filter and the list reloads from scratch.
     */
    public void showSearchEmpty(String text) {
        TextView tv_describe = emptyView.findViewById(R.id.tv_describe);
        ImageView iv_empty = emptyView.findViewById(R.id.iv_empty);
        if (!StringUtils.isEmpty(text)) {
            tv_describe.setText(Html.fromHtml(String.format("找不到任何“</font><font  color='#66FFFFFF' size='14'>%1$s</font>”的内容", text), null, new HtmlTagHandler()));
            iv_empty.setImageResource(R.mipmap.icon_search_no_data);
        } else {
            tv_describe.setText("暂无数据");
            iv_empty.setImageResource(R.mipmap.icon_empty_view);
        }
        this.search = text;
        selectedPosition = -1;
        presenter.refreshList();
    }

    @Override
    public void initEvents() {
        super.initEvents();
        // Records the tapped row and opens its detail page with request code 10013. When the user
        // comes back, onResume refreshes only that row.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter baseQuickAdapter, final View view, final int i) {
                selectedPosition = i;
                Intent intent = new Intent(getHostActivity(), OrderDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("int_key", ((OrderListDetailModel.ResultBean) adapter.getData().get(i)).getId());
                intent.putExtras(bundle);
                OrderStatusFragment.this.startActivityForResult(intent, 10013);
            }
        });
        // Pull-down reloads the first page and the bottom edge asks for the next page. Both go
        // through the presenter, which reads the query from getRequest.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.loadRequireList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.refreshList();
            }
        });

        // The position is stored before dispatching, because cancelOrder and requestRefund later
        // update the row at selectedPosition. A click on any other child view still moves
        // selectedPosition.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                selectedPosition = position;
                if (view.getId() == R.id.goPayBtn) {
                    requestPay((OrderListDetailModel.ResultBean) adapter.getData().get(position));
                } else if (view.getId() == R.id.cancelPayBtn) {
                    confirmCancel((OrderListDetailModel.ResultBean) adapter.getData().get(position));
                } else if (view.getId() == R.id.goRefundBtn) {
                    showRefundDialog((OrderListDetailModel.ResultBean) adapter.getData().get(position));
                }
            }
        });

        // Both chip delete icons are handled by onClick below.
        iv_time_deleted.setOnClickListener(this);
        iv_status_deleted.setOnClickListener(this);
    }

    /**
     * Files a refund with refundType "1". On success it appends a local refund entry with status 1
     * to the row's refund list, so the row can be redrawn without a refetch. getRefundVoList()
     * must be non-null. Event 101 is then broadcast; this fragment's own handler ignores it
     * because it only reacts to 100.
     */
    public final void requestRefund(final OrderListDetailModel.ResultBean bean, String refundReason) {
        CernoHttpCommonRequest request = new CernoHttpCommonRequest();
        request.put("chargeOrderId", bean.getId());
        request.put("refundReason", refundReason);
        request.put("refundType", "1");
        RequestHelper.subscribe(ApiClient.getInstance().fetchCodeByBody(request.toRequestBody()), new HttpSubscriber<Integer>(this) {
            @Override
            public void onNext(Integer integer) {
                super.onNext(integer);
                ToastUtils.showShort(getContext(), "申请退款成功");
                AssociatedRefundDeal associatedRefundDeal = new AssociatedRefundDeal();
                associatedRefundDeal.setStatus(1);
                bean.getRefundVoList().add(associatedRefundDeal);
                adapter.setData(selectedPosition, bean);
                EventBus.getDefault().post(EventBusModel.getInstance(101));
            }
        });
    }

    /**
     * Only the confirm button proceeds to cancelOrder; cancelling the dialog leaves the order and
     * list untouched.
     */
    public final void confirmCancel(final OrderListDetailModel.ResultBean bean) {
        String title = getResources().getString(R.string.confirm_cancel_order);
        showConfirmDialog(title, new ConfirmCallback() {
            @Override
            public void onConfirm() {
                OrderStatusFragment.this.cancelOrder(bean);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Builds a two-column dialog of refund reasons from a string-array resource. Tapping a reason
     * marks it selected and redraws the whole grid. Continue requires a selection, sends the
     * reason text to requestRefund, and dismisses the dialog without waiting for the request to
     * finish.
     */
    public final void showRefundDialog(final OrderListDetailModel.ResultBean bean) {
        View contentView = LayoutInflater.from(getHostActivity()).inflate(R.layout.custom_refund_reason_dialog, null);
        final CommonDialog dialog = new CommonDialog(contentView);

        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
        String[] refundReason = getResources().getStringArray(R.array.refund_array);
        // Arrays.asList gives a fixed-size list backed by the array, so the reason adapter must
        // not add or remove items.
        final List<String> list = Arrays.asList(refundReason);
        final RefundReasonAdapter reasonAdapter = new RefundReasonAdapter(R.layout.item_refund_reason_layout, list);
        reasonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                reasonAdapter.setSelectedPosition(i);
                reasonAdapter.notifyDataSetChanged();
            }
        });

        TextView tv_continue = contentView.findViewById(R.id.tvContinue);
        tv_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 is treated as nothing chosen; the user gets a toast and the dialog stays
                // open.
                if (reasonAdapter.getSelectedPosition() == -1) {
                    ToastUtils.showShort(getContext(), "请选择退款原因");
                    return;
                }

                String refundReason = reasonAdapter.getData().get(reasonAdapter.getSelectedPosition());

                requestRefund(bean, refundReason);
                dialog.dismiss();
            }
        });

        TextView tv_cancel = contentView.findViewById(R.id.tvCancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        GridLayoutManager layoutManager = new GridLayoutManager(getHostActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new RefundReasonDividerDecorate(getHostActivity()));
        recyclerView.setAdapter(reasonAdapter);
        dialog.setForceLayout(true);
        dialog.show(getChildFragmentManager(), "");
    }

    @Override
    public void initViewData(final Bundle savedInstanceState) {
        super.initViewData(savedInstanceState);
        smartRefreshLayout.setEnableAutoLoadMore(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getHostActivity());
        feetRecyclerView.setLayoutManager(linearLayoutManager);

        // Spacings of 10 on three sides; 0x00FFFFFF has zero alpha, so the divider gaps are fully
        // transparent.
        LinearLayoutCommonDividerDecorate divider = new LinearLayoutCommonDividerDecorate(
                getHostActivity(),
                10.0f,
                10.0f,
                10.0f,
                0x00FFFFFF,
                true);

        divider.setFirstItemStyle(true);
        feetRecyclerView.addItemDecoration(divider);
        // The adapter created in initParams is attached here, and the first page is requested
        // right after.
        feetRecyclerView.setAdapter(adapter);

        // 加载数据
        presenter.loadRequireList();

    }

    /**
     * Left empty; these presenter callbacks trigger nothing in this fragment.
     */
    @Override
    public void showDataFlag(boolean isShow) {

    }

    /**
     * The presenter fills the list through this adapter. Elsewhere the fragment casts every item
     * to ResultBean, so the list must hold only that type.
     */
    @Override
    public AppListAdapter<OrderListDetailModel.ResultBean> getAdapter() {
        return adapter;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public void onLoadDataEnd(final boolean isNoMore) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void hideNoNetWorkView() {

    }

    @Override
    public void showProgress() {

    }

    /**
     * Builds a new query from the current filters on every call. Status is sent only when
     * non-zero. Page number 1 and page size 10 are always set here. Example: status 4, type "2",
     * search "abc" gives a status of "4" with that type and search.
     */
    @Override
    public CernoHttpPageRequest getRequest() {
        Logger.debug("======getRequest===============");
        OrderQueryRequestModel model = new OrderQueryRequestModel();
        model.setProjectCode(AppConstants.emptyText);
        if (status != 0) {
            model.setStatus("" + status);
        }
        model.setTitle(title);
        model.setType(type);
        model.setSearch(search);
        model.setPageNumber(1);
        model.setPageSize(10);
        return model;
    }

    /**
     * Each delete icon hides its chip and clears both the local filter and the parent's stored
     * model, then reloads. The parent must be an OrderQueryListFragment, otherwise the cast throws
     * ClassCastException.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_time_deleted:
                if (ll_time.getVisibility() != View.GONE) {
                    ll_time.setVisibility(View.GONE);
                }

                type = null;
                ((OrderQueryListFragment) getParentFragment()).setOrderTimeModel(null);
                presenter.refreshList();
                break;
            case R.id.iv_status_deleted:
                if (ll_status.getVisibility() != View.GONE) {
                    ll_status.setVisibility(View.GONE);
                }

                status = 0;
                ((OrderQueryListFragment) getParentFragment()).setOrderStatusModel(null);
                presenter.refreshList();
                break;
        }
    }

    /**
     * Unregisters before the base teardown so no further events reach a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread. Only code 100 reloads the list and clears the selected row; every
     * other code is just logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventBusModel bus) {
        Logger.debug("ORDER_STATUS_CHANGE == " + bus.getCode());
        if (bus.getCode() == 100) {
            presenter.refreshList();
            selectedPosition = -1;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // selectedPosition is not reset after a single-row refresh. Every later resume re-fetches
        // that same row until its removal, a search, a filter change or event 100 sets it back
        // to -1. The index must still be within adapter.getData().
        if (selectedPosition == -1) {
            presenter.refreshList();
        } else {
            // refreshOrderStatus may update the row in place or, on tabs 1 and 4, remove it.
            refreshOrderStatus(selectedPosition, (OrderListDetailModel.ResultBean) adapter.getData().get(selectedPosition));
        }
    }
}
