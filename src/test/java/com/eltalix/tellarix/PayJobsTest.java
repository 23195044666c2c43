/*
 * Drives the tenant's payment screens under Robolectric. Each test logs in as the tenant, adds
 * orders or refunds through call where needed, opens a Me page entry on a fresh main screen, and
 * taps through lists, filters and detail screens. Screens are reached from their started intents
 * with TestSupport.follow, and a screen's result is handed back by hand, as chooseFilter does.
 * Writes are checked in the backend's __test/state document, with rows picked by byId. Lists are
 * read through row, which lays a RecyclerView out tall enough for the wanted row to get a view,
 * and waits poll with TestSupport.idleUntil because the screens load asynchronously.
 */
package com.eltalix.tellarix;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltalix.tellarix.activity.MainActivity;
import com.eltalix.tellarix.activity.pay.BillDetailActivity;
import com.eltalix.tellarix.activity.pay.BillQueryActivity;
import com.eltalix.tellarix.activity.pay.OrderDetailActivity;
import com.eltalix.tellarix.activity.pay.OrderQueryActivity;
import com.eltalix.tellarix.activity.pay.PayCenterActivity;
import com.eltalix.tellarix.activity.pay.RefundPayDetailActivity;
import com.eltalix.tellarix.activity.receipt.ReceiptListActivity;
import com.eltalix.tellarix.fragment.home.MePageFragment;
import com.eltalix.tellarix.fragment.pay.BillQueryListFragment;
import com.eltalix.tellarix.fragment.pay.OrderQueryListFragment;
import com.eltalix.tellarix.fragment.pay.OrderStatusFragment;
import com.eltalix.tellarix.fragment.pay.RefundQueryListFragment;
import com.eltalix.tellarix.fragment.pay.RefundStatusFragment;
import com.eltalix.tellarix.model.pay.OrderListDetailModel;
import com.eltalix.tellarix.model.pay.OrderStatusChangeModel;
import com.eltalix.tellarix.model.pay.OrderStatusDetailModel;
import com.eltalix.tellarix.model.pay.RefundStatusDetailModel;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Bills, service orders, refunds and receipts, reached from the Me page. */
@RunWith(RobolectricTestRunner.class)
public class PayJobsTest {

    /**
     * Tenant session token; call sends it with every setup request.
     */
    private String token;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        token = TestSupport.loggedInAs("tenant", "tenant123");
    }

    /** A call of the app's API made before the screens open, to set up the stand-in's state. */
    private JsonObject call(String path, Object... keysAndValues) throws Exception {
        // Turns the argument pairs into the body: call(path, "billOrderId", 2) posts {billOrderId:
        // 2}. An odd count throws on the missing value, and a repeated key keeps its last value.
        Map<String, Object> body = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            body.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        JsonObject answer = TestSupport.post(path, body, token);
        // Any errCode other than 0 fails the test with the whole answer, so a refused setup cannot
        // go unnoticed.
        assertEquals(answer.toString(), 0, answer.get("errCode").getAsInt());
        return answer;
    }

    /** The Me page's 缴费 entry, then the bills screen's tab at the given position. */
    private BillQueryActivity openBillsTab(int tab) {
        BillQueryActivity bills = openFromMePage(R.id.payFeesTxt, BillQueryActivity.class);
        // Switching the pager and idling lets the chosen tab's fragment start loading; these tests
        // use 1 for the order lists and 2 for the refund lists.
        bills.viewPager.setCurrentItem(tab);
        ShadowLooper.idleMainLooper();
        return bills;
    }

    /** Lets the filter screen answer the way the system hands its result back to the list. */
    private static void chooseFilter(FragmentActivity host, int statusPosition) {
        // The started intent is peeked before follow so it can be handed to receiveResult as the
        // request, which lets Robolectric find the request code the list used.
        Intent started = shadowOf(host).peekNextStartedActivity();
        OrderQueryActivity query = TestSupport.follow(host, OrderQueryActivity.class);
        // The status row is clicked and confirmed, and the filter screen must finish for its
        // result to exist.
        TestSupport.click(row(query.statusRecyclerView, statusPosition));
        TestSupport.click(query.sureBtn);
        assertTrue(query.isFinishing());
        shadowOf(host).receiveResult(started, shadowOf(query).getResultCode(), shadowOf(query).getResultIntent());
        // 100 ms of looper time lets the list react to the result and reload.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    private static int orderStatus(int id) throws Exception {
        // The order's current status, read from the backend's state.
        return byId(state().getAsJsonArray("orders"), "id", id).get("status").getAsInt();
    }

    /** Logs-in state to the main screen, its Me tab, and the tapped entry's screen. */
    private <T extends FragmentActivity> T openFromMePage(int entryId, Class<T> screen) {
        // setup().visible() attaches the main window, so clicks and isShown checks behave as they
        // do on screen.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup().visible();
        MainActivity main = controller.get();
        TestSupport.click(main.la_aw3);
        // instantiateItem returns the pager's fragment at page 1, the Me page, whose view holds
        // the entry ids.
        MePageFragment me = (MePageFragment) main.pagerAdapter.instantiateItem(main.viewPager, 1);
        TestSupport.click(me.getView().findViewById(entryId));
        // the opened screen covers the main one, which stops its device polling as on a phone
        controller.pause().stop();
        return TestSupport.follow(main, screen);
    }

    private static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        // The first fragment of the type among those the activity's manager holds; none fails the
        // test.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " in " + activity);
    }

    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // AT_MOST 20000 lets the list grow to its content instead of a phone screen, so a row far
        // down still gets a holder; a missing one fails with its position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " is shown", holder);
        return holder.itemView;
    }

    /** A swipe that brings the list's end into view: the pull-up loads the next page. */
    private static void scrollToEnd(RecyclerView list) {
        // The list is laid out 600 px tall so its rows overflow it, then scrolled by far more than
        // any content, which lands on the last row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 600);
        list.scrollBy(0, 1000000);
        ShadowLooper.idleMainLooper();
    }

    private static boolean shows(View view, String text) {
        // True when any TextView in the tree shows exactly text; isShown also needs every parent
        // to be visible.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static JsonObject state() throws Exception {
        // Fetched again on every call, so a read after a write sees the change.
        return JsonParser.parseString(Backend.get("__test/state")).getAsJsonObject();
    }

    private static JsonObject byId(JsonArray rows, String key, Object value) {
        for (JsonElement e : rows) {
            // Values are compared as strings, so an int id of 3 matches a JSON 3 or "3"; the first
            // match wins, and a row without key throws.
            if (e.getAsJsonObject().get(key).getAsString().equals(String.valueOf(value))) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no row with " + key + "=" + value);
    }

    @Test
    public void billListShowsUnpaidBillsAndPayOpensANewServiceOrder() throws Exception {
        BillQueryActivity bills = openFromMePage(R.id.payFeesTxt, BillQueryActivity.class);
        BillQueryListFragment list = fragment(bills, BillQueryListFragment.class);
        // Unpaid bills load ten to a page: 10 rows at first, then 12 once the second page is in.
        TestSupport.idleUntil("the first page of unpaid bills", () -> list.adapter.getData().size() == 10);
        TestSupport.settle(); // the list's onResume refresh of the first page, so it can't replace the second
        scrollToEnd(list.feetRecyclerView);
        TestSupport.idleUntil("the second page", () -> list.adapter.getData().size() == 12);
        // Row 11 is the last of the twelve and comes from the second page.
        assertEquals("95.00", text(row(list.feetRecyclerView, 11), R.id.amountTxt));
        View first = row(list.feetRecyclerView, 0);
        assertEquals("物业费", text(first, R.id.chargeProjectTxt));
        assertEquals("1200.00", text(first, R.id.amountTxt));
        assertEquals("泰瑞物业", text(first, R.id.payeeTxt));

        // The first bill opens its detail screen, which loads after a delay; a bill that can still
        // be paid shows its bottom bar.
        TestSupport.click(first);
        BillDetailActivity detail = TestSupport.follow(bills, BillDetailActivity.class);
        TestSupport.idleUntil("the bill's detail", () -> "1200.00".equals(detail.billAmountValueTxt.getText().toString()));
        assertEquals("2026-11", detail.payeePeriodValueTxt.getText().toString());
        assertEquals("HT-2026-001", detail.associatedCodeValueTxt.getText().toString());
        assertEquals(View.VISIBLE, detail.ll_bottom.getVisibility());

        // Pay creates a service order on the backend, then starts the order screen for it; the
        // saved order links to bill 1 with status 1, which the other tests see as waiting for
        // payment.
        TestSupport.click(detail.submitBtn);
        TestSupport.idleUntil("the order screen", () -> shadowOf(detail).peekNextStartedActivity() != null);
        OrderDetailActivity order = TestSupport.follow(detail, OrderDetailActivity.class);
        TestSupport.idleUntil("the new order", () -> order.orderDetail != null);
        JsonObject saved = byId(state().getAsJsonArray("orders"), "id", order.orderId);
        assertEquals(1, saved.get("billOrderId").getAsInt());
        assertEquals(1, saved.get("status").getAsInt());
        OrderStatusDetailModel shown = (OrderStatusDetailModel) order.orderAdapter.getData().get(0);
        assertEquals(1, shown.getStatus());
        assertEquals("1200.00", shown.getAmount());
    }

    @Test
    public void serviceOrdersListSearchFilterPayCancelAndRefund() throws Exception {
        // Adds an unpaid order for bill 2 first; with the tenant's other orders the tabs then hold
        // 3 in 全部, 1 waiting and 2 paid.
        int unpaid = call("service-bill/charge-order/save", "billOrderId", 2).getAsJsonObject("data").get("id").getAsInt();
        BillQueryActivity bills = openBillsTab(1);
        OrderQueryListFragment orders = fragment(bills, OrderQueryListFragment.class);
        OrderStatusFragment all = orders.statusFragments.get(0);
        OrderStatusFragment waiting = orders.statusFragments.get(1);
        OrderStatusFragment done = orders.statusFragments.get(2);
        TestSupport.idleUntil("the status tabs", () -> all.adapter.getData().size() == 3
                && waiting.adapter.getData().size() == 1 && done.adapter.getData().size() == 2);
        assertEquals("电费 2026-11", text(row(waiting.feetRecyclerView, 0), R.id.payItemNameTxt));

        // Typing in the search box narrows 全部 to the one 物业费 order, and deleteBtn clears the
        // search so the full list returns.
        orders.searchEdit.setText("物业费");
        TestSupport.idleUntil("the search", () -> all.adapter.getData().size() == 1);
        assertEquals("物业费 2026-10", text(row(all.feetRecyclerView, 0), R.id.payItemNameTxt));
        TestSupport.click(orders.deleteBtn);
        TestSupport.idleUntil("the whole list", () -> all.adapter.getData().size() == 3);
        // Lets the reloads from clearing the search finish before the filter screen opens.
        TestSupport.settle();

        TestSupport.click(orders.queryImg);
        chooseFilter(bills, 0); // 待支付
        TestSupport.idleUntil("the filtered list", () -> all.adapter.getData().size() == 1);
        // A filtered list shows its status bar with the chosen status's name.
        assertEquals(View.VISIBLE, all.ll_status.getVisibility());
        assertEquals("待支付", all.tv_status.getText().toString());

        // paying goes to the bank's cashier page, which answers unpaid
        TestSupport.click(row(waiting.feetRecyclerView, 0).findViewById(R.id.goPayBtn));
        TestSupport.idleUntil("the cashier", () -> shadowOf(bills).peekNextStartedActivity() != null);
        // The cashier screen loads the bundled formsubmit.html, whose script posts the payment
        // form.
        PayCenterActivity pay = TestSupport.follow(bills, PayCenterActivity.class);
        WebView web = pay.findViewById(R.id.webView);
        assertEquals("file:///android_asset/formsubmit.html", shadowOf(web).getLastLoadedUrl());
        try (java.util.Scanner page = new java.util.Scanner(pay.getAssets().open("formsubmit.html"), "UTF-8")) {
            assertTrue("the page posts the form", page.useDelimiter("\\A").next().contains("function submit(pay)"));
        }
        // onPageFinished is called by hand; the app then loads a URL-encoded
        // javascript:submit(...) whose argument is a JSON object holding the cashier url.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        String submit = URLDecoder.decode(shadowOf(web).getLastLoadedUrl(), "UTF-8");
        assertTrue(submit, submit.startsWith("javascript:submit("));
        // Cutting the prefix and the closing parenthesis turns javascript:submit({...}) into
        // {...}; only the path from __pay/ on is fetched from the backend, which answers unpaid,
        // so the order stays at status 1.
        String cashier = JsonParser.parseString(submit.substring("javascript:submit(".length(), submit.length() - 1))
                .getAsJsonObject().get("url").getAsString();
        assertTrue(Backend.get(cashier.substring(cashier.indexOf("__pay/"))).contains("支付未完成"));
        assertEquals(1, orderStatus(unpaid));

        // Cancel asks for confirmation in a dialog; after it the order leaves the waiting tab and
        // the backend holds status 5.
        TestSupport.click(row(waiting.feetRecyclerView, 0).findViewById(R.id.cancelPayBtn));
        TestSupport.click(TestSupport.dialogView(waiting.getChildFragmentManager()).findViewById(R.id.sureBtn));
        TestSupport.idleUntil("the cancel", () -> waiting.adapter.getData().isEmpty());
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals(5, orderStatus(unpaid));

        // The first paid order is 电费 2026-10; its refund dialog lists reasons, and row 1 is
        // 信息填写错误.
        View paid = row(done.feetRecyclerView, 0);
        assertEquals("电费 2026-10", text(paid, R.id.payItemNameTxt));
        TestSupport.click(paid.findViewById(R.id.goRefundBtn));
        View reasons = TestSupport.dialogView(done.getChildFragmentManager());
        TestSupport.click(row(reasons.findViewById(R.id.recyclerView), 1));
        TestSupport.click(reasons.findViewById(R.id.tvContinue));
        TestSupport.idleUntil("the refund request", () -> "申请退款成功".equals(ShadowToast.getTextOfLatestToast()));
        // The refund is found by its order id 2 and starts at status 1.
        JsonObject refund = byId(state().getAsJsonArray("refunds"), "chargeOrderId", 2);
        assertEquals("信息填写错误", refund.get("refundReason").getAsString());
        assertEquals(1, refund.get("status").getAsInt());
    }

    /** On the 全部 tab with no filter, a cancelled unpaid order stays listed, as a closed order. */
    @Test
    public void allTabKeepsACancelledOrderAndShowsItClosed() throws Exception {
        // Same seeding as the list test, so the unpaid order is one of three rows; the loop finds
        // its position by id.
        int unpaid = call("service-bill/charge-order/save", "billOrderId", 2).getAsJsonObject("data").get("id").getAsInt();
        BillQueryActivity bills = openBillsTab(1);
        OrderStatusFragment all = fragment(bills, OrderQueryListFragment.class).statusFragments.get(0);
        TestSupport.idleUntil("the 全部 tab", () -> all.adapter.getData().size() == 3);
        TestSupport.settle();
        int at = 0;
        while (((OrderListDetailModel.ResultBean) all.adapter.getData().get(at)).getId() != unpaid) {
            at++;
        }

        // Cancelling from 全部 keeps the row: the count stays 3, and the same position now uses the
        // closed order's layout.
        TestSupport.click(row(all.feetRecyclerView, at).findViewById(R.id.cancelPayBtn));
        TestSupport.click(TestSupport.dialogView(all.getChildFragmentManager()).findViewById(R.id.sureBtn));
        TestSupport.idleUntil("the cancel", () -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5, orderStatus(unpaid));
        assertEquals(3, all.adapter.getData().size());
        View cancelled = row(all.feetRecyclerView, at);
        assertEquals("电费 2026-11", text(cancelled, R.id.payItemNameTxt));
        // the row's layout is the status it shows: 2 is the closed order's (交易关闭)
        assertEquals(2, all.feetRecyclerView.getChildViewHolder(cancelled).getItemViewType());
    }

    @Test
    public void refundsListFilterDetailAndCancel() throws Exception {
        // Adds a pending refund for paid order 2, and data holds the new refund's id; the tabs
        // then hold 2 refunds in 全部, 1 pending and 1 refunded.
        int refundId = call("service-bill/refund/save", "chargeOrderId", 2, "refundReason", "不想要了", "refundType", "1")
                .get("data").getAsInt();
        BillQueryActivity bills = openBillsTab(2);
        RefundQueryListFragment refunds = fragment(bills, RefundQueryListFragment.class);
        RefundStatusFragment all = refunds.fragments.get(0);
        RefundStatusFragment pending = refunds.fragments.get(1);
        RefundStatusFragment refunded = refunds.fragments.get(2);
        TestSupport.idleUntil("the refund tabs", () -> all.adapter.getData().size() == 2
                && pending.adapter.getData().size() == 1 && refunded.adapter.getData().size() == 1);
        assertEquals("电费 2026-10", text(row(pending.feetRecyclerView, 0), R.id.payItemNameTxt));

        // The filter screen opens here, and position 3 must leave only the refund with status 4.
        TestSupport.click(refunds.queryImg);
        chooseFilter(bills, 3); // 退款成功
        TestSupport.idleUntil("the filtered refunds", () -> all.adapter.getData().size() == 1
                && ((RefundStatusDetailModel.ResultBean) all.adapter.getData().get(0)).getStatus() == 4);

        // the approved refund shows its review block
        TestSupport.click(row(refunded.feetRecyclerView, 0));
        // The refunded tab's row opens the approved refund, whose card shows its review result.
        RefundPayDetailActivity approved = TestSupport.follow(bills, RefundPayDetailActivity.class);
        RecyclerView approvedCard = approved.findViewById(R.id.feetRecyclerView);
        TestSupport.idleUntil("the approved refund", () -> !((BaseQuickAdapter<?, ?>) approvedCard.getAdapter()).getData().isEmpty());
        assertTrue(row(approvedCard, 0).findViewById(R.id.tv_review_result_value).isShown());
        assertEquals("审核通过", text(row(approvedCard, 0), R.id.tv_review_result_value));

        // The pending refund's card shows the reason posted in setup and the number of the order
        // it belongs to.
        TestSupport.click(row(pending.feetRecyclerView, 0));
        RefundPayDetailActivity detail = TestSupport.follow(bills, RefundPayDetailActivity.class);
        RecyclerView card = detail.findViewById(R.id.feetRecyclerView);
        TestSupport.idleUntil("the refund's detail", () -> !((BaseQuickAdapter<?, ?>) card.getAdapter()).getData().isEmpty());
        View shown = row(card, 0);
        assertEquals("不想要了", text(shown, R.id.reasonValueTxt));
        assertEquals("CO202611060002", text(shown, R.id.associatedCodeTxt));
        assertFalse(shown.findViewById(R.id.tv_review_result_value).isShown()); // not reviewed yet

        // Cancelling the request through the confirm dialog sets its backend status to 3, and the
        // pending tab empties once the lists update.
        TestSupport.click(shown.findViewById(R.id.cancelPayBtn));
        TestSupport.click(TestSupport.dialogView(detail.getSupportFragmentManager()).findViewById(R.id.sureBtn));
        TestSupport.idleUntil("the cancel", () -> "取消申请成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, byId(state().getAsJsonArray("refunds"), "id", refundId).get("status").getAsInt());
        TestSupport.idleUntil("the lists' update", () -> pending.adapter.getData().isEmpty());
    }

    /** A closed order's timeline runs from its submission to its close, whatever closed it. */
    @Test
    public void closedOrderTimelineShowsSubmitAndClose() {
        // The model is built directly, without screens; with close type 2 the timeline must still
        // start at 提交订单 and end at the close time.
        OrderStatusDetailModel order = new OrderStatusDetailModel();
        order.setCloseType("2");
        order.setCreatedDate("2026-11-10 09:00:00");
        order.setCloseTime("2026-11-10 09:30:00");
        List<OrderStatusChangeModel> steps = OrderStatusChangeModel.getOrderDealCloseStateChangeList(order);
        assertEquals("提交订单", steps.get(0).getName());
        assertEquals("2026-11-10 09:30:00", steps.get(steps.size() - 1).getTime());
    }

    /** The order screen's own branches: a paid order's refund request, an unpaid order's cancel. */
    @Test
    public void orderScreenRequestsARefundForAPaidOrderAndCancelsAnUnpaidOne() throws Exception {
        // Adds an unpaid order for bill 1 so the waiting tab has one row; the paid tab's first row
        // is order CO202611060002.
        int unpaid = call("service-bill/charge-order/save", "billOrderId", 1).getAsJsonObject("data").get("id").getAsInt();
        BillQueryActivity bills = openBillsTab(1);
        OrderQueryListFragment orders = fragment(bills, OrderQueryListFragment.class);
        OrderStatusFragment waiting = orders.statusFragments.get(1);
        OrderStatusFragment done = orders.statusFragments.get(2);
        TestSupport.idleUntil("the status tabs", () -> waiting.adapter.getData().size() == 1 && done.adapter.getData().size() == 2);

        TestSupport.click(row(done.feetRecyclerView, 0));
        OrderDetailActivity paid = TestSupport.follow(bills, OrderDetailActivity.class);
        // Row 0 of the order screen carries the order number and row 1 the action buttons, so two
        // items mean the order has loaded.
        TestSupport.idleUntil("the paid order", () -> paid.orderAdapter.getData().size() == 2);
        assertEquals("CO202611060002", text(row(paid.feetRecyclerView, 0), R.id.orderNoValueTxt));
        TestSupport.click(row(paid.feetRecyclerView, 1).findViewById(R.id.goRefundBtn));
        View reasons = TestSupport.dialogView(paid.getSupportFragmentManager());
        // Reason row 0 is 不想要了; after the request the action card lists the refund as awaiting the
        // payee's review.
        TestSupport.click(row(reasons.findViewById(R.id.recyclerView), 0));
        TestSupport.click(reasons.findViewById(R.id.tvContinue));
        TestSupport.idleUntil("the refund request", () -> "申请退款成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("不想要了", byId(state().getAsJsonArray("refunds"), "chargeOrderId", 2).get("refundReason").getAsString());
        RecyclerView refunds = row(paid.feetRecyclerView, 1).findViewById(R.id.refundRecyclerView);
        assertEquals("等待收款方审核", text(row(refunds, 0), R.id.refundStatusTxt));

        TestSupport.click(row(waiting.feetRecyclerView, 0));
        OrderDetailActivity open = TestSupport.follow(bills, OrderDetailActivity.class);
        TestSupport.idleUntil("the unpaid order", () -> open.orderAdapter.getData().size() == 2);
        // Cancelling the unpaid order updates both the backend and the screen's own model to
        // status 5.
        TestSupport.click(row(open.feetRecyclerView, 1).findViewById(R.id.cancelPayBtn));
        TestSupport.click(TestSupport.dialogView(open.getSupportFragmentManager()).findViewById(R.id.sureBtn));
        TestSupport.idleUntil("the cancel", () -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5, orderStatus(unpaid));
        assertEquals(5, ((OrderStatusDetailModel) open.orderAdapter.getData().get(0)).getStatus());
        assertEquals("物业费 2026-11", text(row(open.feetRecyclerView, 0), R.id.payeeNameTxt));
    }

    @Test
    public void receiptsListOpensFromTheMePage() throws Exception {
        // Opened from the Me page's receipt entry; the screen's title text must be visible.
        ReceiptListActivity receipts = openFromMePage(R.id.receiptTxt, ReceiptListActivity.class);
        assertTrue(shows(receipts.getWindow().getDecorView(), receipts.getString(R.string.receipt)));
        assertTrue(receipts.feetRecyclerView.isShown());
        // its code lists nothing yet: no rows are bound to the list
        assertEquals(null, receipts.feetRecyclerView.getAdapter());
    }
}
