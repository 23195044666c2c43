/*
 * Shows a pageable list of bills, requested with status "0", and lets the user open a bill's
 * details or create an order for it. initParams builds the adapter and registers for EventBus
 * messages, and initViewData attaches the adapter and asks the presenter for the first page.
 * getRequest, getAdapter and getRefreshLayout expose the request, list and refresh layout through
 * the list-view interface. selectedPosition links the click handlers to onResume: after a row is
 * opened, returning rechecks that one bill and drops it once its status is no longer 0; with no
 * row opened, the whole list is refreshed instead.
 */
package com.eltalix.tellarix.fragment.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.pay.BillDetailActivity;
import com.eltalix.tellarix.activity.pay.OrderDetailActivity;
import com.eltalix.tellarix.fragment.BaseMvpFragment;
import com.eltalix.tellarix.model.BillQueryListModel;
import com.eltalix.tellarix.model.EventBusModel;
import com.eltalix.tellarix.model.IKeyAppListProxy;
import com.eltalix.tellarix.model.pay.BIllQueryRequestModel;
import com.eltalix.tellarix.model.pay.CreateOrderModel;
import com.eltalix.tellarix.widget.AnimationRecyclerView;
import com.eltalix.tellarix.widget.LinearLayoutCommonDividerDecorate;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.ui.adapter.BillQueryAdapter;
import app.api.core.ApiClient;
import app.prefs.AppConstants;
import app.presenter.BillQueryListPresenter;

import java.io.Serializable;
import java.util.ArrayList;

import lib.base.core.annotation.ContentView;
import lib.base.core.http.HttpSubscriber;
import lib.base.core.http.RequestHelper;
import module.base.common.rx.adapter.AppListAdapter;

import lib.base.core.util.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import net.talretra.framework.rx.request.CernoHttpCommonRequest;
import net.talretra.framework.rx.request.CernoHttpPageRequest;
import net.talretra.framework.rx.view.TitleManager;

import org.greenrobot.eventbus.ThreadMode;

@ContentView(R.layout.fragment_bill_list_layout)
public class BillQueryListFragment
    extends BaseMvpFragment<BillQueryListPresenter>
    implements IKeyAppListProxy.IAppListView {
  /**
   * Created once in initParams with an empty list. Its getData() list is indexed by
   * selectedPosition in the click handlers, onResume and queryBillStatus.
   */
  public BillQueryAdapter adapter;

  /**
   * Rows per page, placed in every request that getRequest builds.
   */
  public int pageSize = 10;

  /**
   * Page index copied into each request. Nothing in this class changes it from 1.
   */
  public int pageNumber = 1;

  // -1 while no bill item has been opened
  public int selectedPosition = -1;

  @BindView(R.id.feetRecyclerView)
  public AnimationRecyclerView feetRecyclerView;

  @BindView(R.id.smartRefreshLayout)
  public SmartRefreshLayout smartRefreshLayout;

  @Override public void initParams() {
    super.initParams();
    ArrayList<BillQueryListModel.ResultBean> list = new ArrayList<>();
    adapter = new BillQueryAdapter(R.layout.item_bill_query_layout, list);
    // Inflated without a parent; the adapter shows it in place of rows while its data list is
    // empty.
    View emptyView = View.inflate(getContext(), R.layout.layout_empty_list_item, null);
    adapter.setEmptyView(emptyView);
    // receives EventBusModel messages in onGetMessage
    EventBus.getDefault().register(this);
  }

  @Override public void setupPresenter() {
    // presenter is used from initViewData and from the refresh listeners, so this injection has to
    // have happened before either runs.
    buildComponent().inject(this);
  }

  @Override public TitleManager.Builder customizeTitle(TitleManager.Builder builder) {
    builder.setTitle(getResources().getString(R.string.order_prepare_pay));
    return builder;
  }

  @Override public void initEvents() {
    super.initEvents();

    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override public void onItemClick(BaseQuickAdapter dadadapter, View view, int position) {
        Logger.log("setOnItemClickListener == ");
        // Remembered so that onResume checks this bill's status when the detail screen closes.
        selectedPosition = position;
        Intent intent = new Intent(getHostActivity(), BillDetailActivity.class);
        Bundle bundle = new Bundle();
        // The cast requires ResultBean to implement Serializable; otherwise a ClassCastException
        // is thrown here.
        bundle.putSerializable("serial_key",
            (Serializable) adapter.getData().get(position));
        intent.putExtras(bundle);
        // Both launches use request code 10013, and onActivityResult ignores the code. Either
        // screen returning RESULT_OK therefore refreshes the list.
        startActivityForResult(intent, 10013);
      }
    });

    adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override public void onItemChildClick(BaseQuickAdapter dadapter, View view, int position) {
        // A click on a child view inside a row creates an order for that bill instead of opening
        // it. The position is kept for the same onResume check.
        selectedPosition = position;
        createOrder(adapter.getData().get(position));
      }
    });

    smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more asks the presenter for further data, while a pull-down calls loadRefreshData
        // instead.
        presenter.loadRequireData();
      }

      @Override public void onRefresh(RefreshLayout refreshLayout) {
        presenter.loadRefreshData();
      }
    });
  }

  @Override public void initViewData(Bundle savedInstanceState) {
    super.initViewData(savedInstanceState);
    // With auto load more on, reaching the bottom of the list fires onLoadMore above without a
    // pull-up gesture.
    smartRefreshLayout.setEnableAutoLoadMore(true);
    feetRecyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
    feetRecyclerView.addItemDecoration(new LinearLayoutCommonDividerDecorate(getHostActivity(), 10.0f, 10.0f,
        10.0f, 16777215, true));
    feetRecyclerView.setAdapter(adapter);

    // Requests the first page. Later loads come from the refresh listeners, onResume,
    // onActivityResult and onGetMessage.
    presenter.loadRequireData();
  }

  @Override public boolean isAllowShowProgressUI() {
    return true;
  }

  @Override public void showProgress() {

  }

  @Override public void hideProgress() {

  }

  @Override public boolean isAllowDealErrorUI() {
    return true;
  }

  @Override public void hideNoNetWorkView() {

  }

  @Override public AppListAdapter<BillQueryListModel.ResultBean> getAdapter() {
    return adapter;
  }

  @Override public SmartRefreshLayout getRefreshLayout() {
    return smartRefreshLayout;
  }

  /**
   * Builds a new request on each call from the current pageSize and pageNumber. Status "0" matches
   * queryBillStatus, which removes a bill once its status is anything other than 0.
   */
  @Override public CernoHttpPageRequest getRequest() {
    BIllQueryRequestModel request = new BIllQueryRequestModel();
    request.setProjectCode(AppConstants.emptyText);
    request.setPageSize(pageSize);
    request.setStatus("0");
    request.setPageNumber(pageNumber);

    return request;
  }

  @Override public void showDataFlag(final boolean hasData) {

  }

  @Override public void onLoadDataEnd(final boolean hasMoreData) {

  }

  /**
   * Sends the bill id as billOrderId. On success it posts EventBus code 100, which this fragment's
   * own onGetMessage ignores because it reacts only to 200. It then opens OrderDetailActivity with
   * the new order id under int_key.
   */
  public void createOrder(BillQueryListModel.ResultBean resultBean) {
    CernoHttpCommonRequest request = new CernoHttpCommonRequest();
    request.put("billOrderId", resultBean.getId());
    RequestHelper.execute(ApiClient.getInstance().fetchCreateOrder(request.toRequestBody()),
        new HttpSubscriber<CreateOrderModel>(this) {
          @Override public void onNext(CreateOrderModel model) {
            super.onNext(model);
            EventBus.getDefault().post(EventBusModel.getInstance(100));
            Intent intent = new Intent(getHostActivity(), OrderDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("int_key", model.getId());
            intent.putExtras(bundle);
            startActivityForResult(intent, 10013);
          }
        });
  }

  /**
   * The id is sent as text, so 42 becomes "42". If the returned status is still 0, the row stays
   * and selectedPosition is kept, so the next onResume asks again. Any other status removes the
   * row at selectedPosition, as it stands when the reply arrives, and resets it to -1.
   */
  public final void queryBillStatus(int id) {
    RequestHelper.execute(
        ApiClient.getInstance().fetchBillResult("" + id),
        new HttpSubscriber<BillQueryListModel.ResultBean>(this) {
          @Override public void onNext(BillQueryListModel.ResultBean
              given) {
            super.onNext(given);
            //更新状态
            if(given.getStatus() != 0){
              adapter.remove(selectedPosition);
              selectedPosition = -1;
            }
          }
        });
  }

  @Override public void onErrorReload() {
    super.onErrorReload();
  }

  /**
   * Example: tapping row 2 sets selectedPosition to 2, so on return this queries that bill's id
   * instead of reloading. With -1, as on the first resume, the full list is refreshed.
   */
  @Override public void onResume() {
    super.onResume();
    if(selectedPosition == -1){
      presenter.loadRefreshData();
    }else{
      queryBillStatus(adapter.getData().get(selectedPosition).getId());
    }

  }

  /**
   * Only resultCode is checked, so the same refresh follows both request codes.
   */
  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if(resultCode == Activity.RESULT_OK){
      presenter.loadRefreshData();
    }
  }

  /**
   * MAIN thread mode runs the refresh on the UI thread, whichever thread posted the event.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onGetMessage(EventBusModel mes) {
    if(mes.getCode() == 200){
      presenter.loadRefreshData();
    }
  }
}
