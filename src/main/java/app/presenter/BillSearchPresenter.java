/*
 * Runs a live bill search from a text field. Each change of the field's text is debounced and sent
 * to either the order list or the refund status list endpoint, and the returned titles become
 * BillSearchDetailModel rows that the attached BillListView shows. The two load methods build
 * matching pipelines that differ only in endpoint, request model and title getter. An Rx pipeline
 * ends on its first error, so each onError rebuilds its pipeline on the same field. A per-pipeline
 * flag, set by onError and read by the rebuilt call, makes the new stream ignore the text already
 * in the field.
 */
package app.presenter;

import android.text.TextUtils;
import android.widget.EditText;

import com.eltalix.tellarix.app.App;
import com.eltalix.tellarix.model.pay.BillSearchDetailModel;
import com.eltalix.tellarix.model.pay.OrderListDetailModel;
import com.eltalix.tellarix.model.pay.OrderQueryRequestModel;
import com.eltalix.tellarix.model.pay.OrderRefundRequestModel;
import com.eltalix.tellarix.model.pay.RefundStatusDetailModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import com.jakewharton.rxbinding2.widget.RxTextView;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import app.api.core.ApiClient;
import app.base.BasePresenter;
import app.base.MvpPresenter;
import app.dialog.timepicker.WifiUtil;
import app.view.BillListView;
import lib.base.core.http.HttpSubscriber;
import lib.base.core.http.RequestHelper;

public class BillSearchPresenter extends BasePresenter<BillListView> implements MvpPresenter<BillListView>{



    public BillSearchPresenter(App app) {
    }

    /** Set before a rebuild after an error, so the field's current text is not requested again. */
    private boolean skipInitialOrderSearch;
    /**
     * Plays the same role as skipInitialOrderSearch for the refund pipeline; only
     * loadBillsByRefund reads and writes it.
     */
    private boolean skipInitialRefundSearch;


    /**
     * Each call subscribes one more pipeline to the field's text changes; after a failure, onError
     * calls this method again with the same field.
     */
    public void loadBillsByOrder(final EditText et_search, boolean isPullToRefresh){

        // RxTextView.textChanges emits the field's current text on subscribe; skipInitialValue
        // drops that first emission, so a rebuild after an error does not resend the query that
        // just failed.
        Observable<CharSequence> orderSearchText = skipInitialOrderSearch
                ? RxTextView.textChanges(et_search).skipInitialValue()
                : RxTextView.textChanges(et_search);
        // Clearing the flag at once means only this one rebuild skips the initial value; a later
        // outside call searches the current text again.
        skipInitialOrderSearch = false;
        // debounce emits only after the text has been unchanged for 500 ms, so quickly typing
        // "abc" gives one request for "abc", not three. switchMap then drops any earlier request
        // still in flight when a newer text arrives.
        Observable<List<OrderListDetailModel.ResultBean>> orderListRequest = orderSearchText
                .debounce(500, TimeUnit.MILLISECONDS, Schedulers.io())
                .switchMap(new Function<CharSequence, ObservableSource<? extends List<OrderListDetailModel.ResultBean>>>() {
                    @Override
                    public ObservableSource<List<OrderListDetailModel.ResultBean>> apply(CharSequence charSequence) throws Exception {
                        // Empty text sends no request and emits an empty list, which clears the
                        // shown results.
                        if(TextUtils.isEmpty(charSequence)){
                            return Observable.just(new ArrayList<>());
                        }else{
                            OrderQueryRequestModel orderQueryRequestModel = new OrderQueryRequestModel();
                            orderQueryRequestModel.setSearch(charSequence.toString());
                            Map<String, Object> params = new HashMap<String, Object>();
                            // Page 1 with a page size of 100000 asks for all matches in one page;
                            // no further pages are requested.
                            params.put("pageNumber", 1);
                            params.put("pageSize", 100000);
                            return ApiClient.getInstance().fetchOrderList(orderQueryRequestModel.toRequestBody(), params);
                        }
                    }
                });

        RequestHelper.request(orderListRequest.map(new Function<List<OrderListDetailModel.ResultBean>, List<BillSearchDetailModel>>() {
            @Override
            public List<BillSearchDetailModel> apply(List<OrderListDetailModel.ResultBean> resultBeen) throws Exception {
                List<BillSearchDetailModel> result = new ArrayList<>();
                for (OrderListDetailModel.ResultBean bean : resultBeen) {
                    // Rows whose title is null or empty are dropped, so the shown list can be
                    // shorter than the server's.
                    if(!TextUtils.isEmpty(bean.getTitle())){
                        BillSearchDetailModel model = new BillSearchDetailModel(bean.getTitle());
                        // Highlight indexes are computed against the field's trimmed text at
                        // mapping time, not against the charSequence that was sent, so text typed
                        // after the request is what gets matched.
                        model.setIncludeIndexList(WifiUtil.indexesOfIgnoreCase(bean.getTitle(), et_search.getText().toString().trim()));
                        result.add(model);
                    }
                }
                return result;
            }
        }), new HttpSubscriber<List<BillSearchDetailModel>>(this){
            @Override
            public void onNext(List<BillSearchDetailModel> billSearchDetailModels) {
                super.onNext(billSearchDetailModels);
                // The view may have detached while the request ran, so it is checked before use.
                if(getView() != null){
                    getView().showBills(billSearchDetailModels);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The error is passed to super.onError, then the pipeline is rebuilt on the same
                // field. The rebuilt pipeline waits for the next text change before requesting.
                super.onError(e);
                skipInitialOrderSearch = true;
                loadBillsByOrder(et_search, false);
            }
        }.setShow(false) );
    }


    /**
     * Refund counterpart of loadBillsByOrder, with the same debounce, switchMap, filtering and
     * error rebuild. It queries fetchRefundStatusList with the text set as title and builds rows
     * from getRefundTitle.
     */
    public void loadBillsByRefund(final EditText et_search, boolean isPullToRefresh){

        // Skips the field's current text only when the previous refund pipeline ended in error.
        Observable<CharSequence> refundSearchText = skipInitialRefundSearch
                ? RxTextView.textChanges(et_search).skipInitialValue()
                : RxTextView.textChanges(et_search);
        skipInitialRefundSearch = false;
        Observable<List<RefundStatusDetailModel.ResultBean>> refundListRequest = refundSearchText
                .debounce(500, TimeUnit.MILLISECONDS, Schedulers.io())
                .switchMap(new Function<CharSequence, ObservableSource<? extends List<RefundStatusDetailModel.ResultBean>>>() {
                    @Override
                    public ObservableSource<List<RefundStatusDetailModel.ResultBean>> apply(CharSequence charSequence) throws Exception {
                        // Empty text yields an empty list without a request.
                        if(TextUtils.isEmpty(charSequence)){
                            return Observable.just(new ArrayList<>());
                        }else{
                            OrderRefundRequestModel orderQueryRequestModel = new OrderRefundRequestModel();
                            orderQueryRequestModel.setTitle(charSequence.toString());
                            Map<String, Object> params = new HashMap<String, Object>();
                            params.put("pageNumber", 1);
                            params.put("pageSize", 100000);
                            return ApiClient.getInstance().fetchRefundStatusList(orderQueryRequestModel.toRequestBody(), params);
                        }
                    }
                });

        RequestHelper.request(refundListRequest.map(new Function<List<RefundStatusDetailModel.ResultBean>, List<BillSearchDetailModel>>() {
            @Override
            public List<BillSearchDetailModel> apply(List<RefundStatusDetailModel.ResultBean> resultBeen) throws Exception {
                List<BillSearchDetailModel> result = new ArrayList<>();
                for (RefundStatusDetailModel.ResultBean bean : resultBeen) {
                    // Refunds without a refund title are left out of the rows.
                    if(!TextUtils.isEmpty(bean.getRefundTitle())){
                        BillSearchDetailModel model = new BillSearchDetailModel(bean.getRefundTitle());
                        model.setIncludeIndexList(WifiUtil.indexesOfIgnoreCase(bean.getRefundTitle(), et_search.getText().toString().trim()));
                        result.add(model);
                    }
                }
                return result;
            }
        }), new HttpSubscriber<List<BillSearchDetailModel>>(this){
            @Override
            public void onNext(List<BillSearchDetailModel> billSearchDetailModels) {
                super.onNext(billSearchDetailModels);
                if(getView() != null){
                    getView().showBills(billSearchDetailModels);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors go to super.onError, then the refund pipeline is rebuilt on the same
                // field and waits for the next text change.
                super.onError(e);
                skipInitialRefundSearch = true;
                loadBillsByRefund(et_search, false);
            }
        }.setShow(false) );
    }

}
