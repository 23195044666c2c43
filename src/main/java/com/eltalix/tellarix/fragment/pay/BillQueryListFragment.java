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

import h.b0.a.b.e.j_2;
import h.b0.a.b.i.e_2;
import h.e.a.c.a.b;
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

import n.a.a.c;
import n.a.a.l_2;

import net.talretra.framework.rx.request.CernoHttpCommonRequest;
import net.talretra.framework.rx.request.CernoHttpPageRequest;
import net.talretra.framework.rx.view.TitleManager;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Lists bills for AppConstants.projectCode with status "0", ten per page. selectedPosition
 * remembers which row was last opened, so onResume can re-check only that bill instead of
 * reloading everything.
 */
@ContentView(R.layout.fragment_bill_list_layout)
public class BillQueryListFragment
    extends BaseMvpFragment<BillQueryListPresenter>
    implements IKeyAppListProxy.IAppListView {
  public BillQueryAdapter adapter;

  public int pageSize = 10;

  public int pageNumber = 1;

  // -1 while no bill item has been opened
  public int selectedPosition = -1;

  @BindView(R.id.feetRecyclerView)
  public AnimationRecyclerView feetRecyclerView;

  @BindView(R.id.smartRefreshLayout)
  public SmartRefreshLayout smartRefreshLayout;

  @Override public void initParams() {
    super.initParams();
    // The adapter starts empty, and rows arrive through the presenter's loads.
    ArrayList<BillQueryListModel.ResultBean> list = new ArrayList<>();
    adapter = new BillQueryAdapter(R.layout.item_bill_query_layout, list);
    View emptyView = View.inflate(getContext(), R.layout.layout_empty_list_item, null);
    adapter.i0(emptyView);
    // receives EventBusModel messages in onGetMessage
    c.c().o(this);
  }

  @Override public void setupPresenter() {
    buildComponent().inject(this);
  }

  @Override public TitleManager.Builder customizeTitle(TitleManager.Builder builder) {
    builder.setTitle(getResources().getString(R.string.order_prepare_pay));
    return builder;
  }

  @Override public void initEvents() {
    super.initEvents();

    // Tapping a row opens its detail with the bill under "serial_key". The cast requires
    // ResultBean to be Serializable.
    adapter.n0(new b.g_2() {
      @Override public void a(b dadadapter, View view, int position) {
        Logger.log("setOnItemClickListener == ");
        selectedPosition = position;
        Intent intent = new Intent(getHostActivity(), BillDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("serial_key",
            (Serializable) adapter.C().get(position));
        intent.putExtras(bundle);
        // 10013 is also used for the order screen, so onActivityResult treats both screens alike.
        startActivityForResult(intent, 10013);
      }
    });

    // The other click listener creates an order for the row and also records its position for the
    // status check on return.
    adapter.l0(new b.f_2() {
      @Override public void a(b dadapter, View view, int position) {
        selectedPosition = position;
        createOrder(((BillQueryListModel.ResultBean) adapter.C().get(position)));
      }
    });

    smartRefreshLayout.Q(new e_2() {
      @Override public void a(j_2 refreshLayout) {
        presenter.loadRequireData();
      }

      @Override public void c(j_2 refreshLayout) {
        presenter.loadRefreshData();
      }
    });
  }

  @Override public void initViewData(Bundle savedInstanceState) {
    super.initViewData(savedInstanceState);
    smartRefreshLayout.L(true);
    feetRecyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
    feetRecyclerView.h(new LinearLayoutCommonDividerDecorate(getHostActivity(), 10.0f, 10.0f,
        10.0f, 16777215, true));
    feetRecyclerView.setAdapter(adapter);

    // The first load runs only after the layout manager, divider and adapter are attached to the
    // list.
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
   * A new request is built on every call, so changes to pageSize or pageNumber take effect on the
   * next load.
   */
  @Override public CernoHttpPageRequest getRequest() {
    BIllQueryRequestModel request = new BIllQueryRequestModel();
    request.setProjectCode(AppConstants.projectCode);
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
   * On success this posts EventBusModel code 100 and opens the order detail, with the new order id
   * under "int_key". onGetMessage here reacts only to 200, so this post does not reload this list.
   */
  public void createOrder(BillQueryListModel.ResultBean resultBean) {
    CernoHttpCommonRequest request = new CernoHttpCommonRequest();
    request.put("billOrderId", resultBean.getId());
    RequestHelper.execute(ApiClient.getInstance().createOrder(request.toRequestBody()),
        new HttpSubscriber<CreateOrderModel>(this) {
          @Override public void onNext(CreateOrderModel model) {
            super.onNext(model);
            c.c().k(EventBusModel.getInstance(100));
            Intent intent = new Intent(getHostActivity(), OrderDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("int_key", model.getId());
            intent.putExtras(bundle);
            startActivityForResult(intent, 10013);
          }
        });
  }

  public final void queryBillStatus(int id) {
    RequestHelper.execute(
        ApiClient.getInstance().fetchBillResult("" + id),
        new HttpSubscriber<BillQueryListModel.ResultBean>(this) {
          @Override public void onNext(BillQueryListModel.ResultBean
              given) {
            super.onNext(given);
            //更新状态
            if(given.getStatus() != 0){
              adapter.e0(selectedPosition);
              selectedPosition = -1;
            }
          }
        });
  }

  @Override public void onErrorReload() {
    super.onErrorReload();
  }

  /**
   * With no opened row the whole list is refreshed. Otherwise only the opened bill is queried, and
   * selectedPosition must still index a row in the adapter's data.
   */
  @Override public void onResume() {
    super.onResume();
    if(selectedPosition == -1){
      presenter.loadRefreshData();
    }else{
      queryBillStatus(((BillQueryListModel.ResultBean) adapter.C().get(selectedPosition)).getId());
    }

  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // requestCode is not checked, so any child screen returning RESULT_OK triggers a full refresh.
    if(resultCode == Activity.RESULT_OK){
      presenter.loadRefreshData();
    }
  }

  /**
   * ThreadMode.MAIN delivers this on the main thread, so the presenter may update views. Only code
   * 200 reloads, and every other code is ignored.
   */
  @l_2(threadMode = ThreadMode.MAIN)
  public void onGetMessage(EventBusModel mes) {
    if(mes.getCode() == 200){
      presenter.loadRefreshData();
    }
  }
}
