/*
 * End-to-end Robolectric tests of the personal utility branch, run against the Backend server that
 * setUp starts. Each test starts a screen with startLogin or startUtility, types and taps through
 * real activities, and checks both what the views show and what the server holds, read fresh
 * through `__test/state`. Screens that one activity starts are built with TestSupport.follow.
 * Screens started for a result are built by hand, and their result is fed back with receiveResult.
 * The app's calls answer on background threads, so every check that depends on an answer polls
 * with idleUntil rather than reading once.
 */
package com.eltalix.tellarix;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltalix.tellarix.activity.SplashActivity;
import com.eltalix.tellarix.activity.WaterMainActivity;
import com.eltalix.tellarix.activity.config.LoginActivity;
import com.eltalix.tellarix.activity.config.WaterRegisterActivity;
import com.eltalix.tellarix.activity.pay.PayCenterActivity;
import com.eltalix.tellarix.activity.water.AccountSafeActivity;
import com.eltalix.tellarix.activity.water.HouseBindingActivity;
import com.eltalix.tellarix.activity.water.InvestActivity;
import com.eltalix.tellarix.activity.water.InvestHistoryActivity;
import com.eltalix.tellarix.activity.water.MyHouseActivity;
import com.eltalix.tellarix.activity.water.PayDetailActivity;
import com.eltalix.tellarix.activity.water.PayQueryActivity;
import com.eltalix.tellarix.activity.water.SwitchModelActivity;
import com.eltalix.tellarix.activity.water.WaitPayDetailActivity;
import com.eltalix.tellarix.activity.water.WaterAccountSettingActivity;
import com.eltalix.tellarix.activity.water.WaterPhoneSettingActivity;
import com.eltalix.tellarix.activity.water.WaterPwdSettingActivity;
import com.eltalix.tellarix.fragment.CommonDialog;
import com.eltalix.tellarix.fragment.water.EnergyPayListFragment;
import com.eltalix.tellarix.fragment.water.WaterHomeFragment;
import com.eltalix.tellarix.fragment.water.WaterMineFragment;
import com.eltalix.tellarix.model.water.WaterHouseModel;
import com.eltalix.tellarix.model.water.WaterInvestModel;
import com.eltalix.tellarix.model.water.WaterOrderModel;
import com.contrarywind.view.WheelView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.prefs.SpPreferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.eltalix.tellarix.TestSupport.dialogWith;
import static com.eltalix.tellarix.TestSupport.passCaptcha;
import static com.eltalix.tellarix.TestSupport.waitForStart;
import static org.robolectric.Shadows.shadowOf;

/** The utility (water and energy) branch for personal accounts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UtilityJobsTest {

    @Before
    public void setUp() throws Exception {
        // Makes sure the server is running before each test; TestSupport.post and the state reads
        // below build their URLs on the address it returns.
        Backend.start();
    }

    // ---------------------------------------------------------------- the jobs

    @Test
    public void registerAUtilityUserWhoThenLogsInToTheUtilityHome() throws Exception {
        // startLogin passes the splash screen and closes the first-run dialog if one shows, so the
        // log-in screen is ready for taps.
        LoginActivity login = startLogin();
        TestSupport.click(login.register);
        WaterRegisterActivity register = TestSupport.follow(login, WaterRegisterActivity.class);

        // The first attempt is meant to fail two checks at once: the confirmation differs from the
        // password by its last character, and the real name is never typed.
        type(register.accountRegister, "newbie");
        type(register.phoneRegister, "13900000009");
        type(register.pwdRegister, "secret99");
        type(register.pwdConfirm, "secret98");
        TestSupport.click(register.registerBtn);
        // Both errors show in the form itself, right after the click, with no call to wait for.
        assertEquals(View.VISIBLE, register.repwd_error.getVisibility());
        assertEquals("两次输入的密码不一致", register.repwd_error.getText().toString());
        assertEquals("an empty name is refused too", View.VISIBLE, register.name_error.getVisibility());
        // Moves the looper clock on a second so any delayed step of the refused attempt would have
        // run before the server is asked whether the account exists.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull("nothing was registered", user("newbie"));

        // Only the name and the confirmation are retyped; the account, phone and password fields
        // keep their earlier text.
        type(register.nameRegister, "新用户");
        type(register.pwdConfirm, "secret99");
        TestSupport.click(register.registerBtn);
        assertEquals(View.GONE, register.repwd_error.getVisibility());
        // The register screen finishing is the sign that the server's answer has arrived, since
        // the call returns on another thread.
        TestSupport.idleUntil("the register answer", register::isFinishing);
        assertEquals("注册成功，请登录", ShadowToast.getTextOfLatestToast());
        JsonObject created = user("newbie");
        assertNotNull(created);
        assertEquals("13900000009", created.get("phone").getAsString());
        assertEquals("新用户", created.get("realName").getAsString());

        // back on the log-in, as a personal (utility) user
        TestSupport.click(login.rb_right);
        assertTrue(login.rb_right.isChecked());
        assertFalse(login.rb_left.isChecked());
        // The same credentials the new account was created with, entered on the log-in screen the
        // register screen returned to.
        type(login.accountEdit, "newbie");
        type(login.pwdEdit, "secret99");
        // As in every log-in in this file, the box is ticked before the log-in button is pressed.
        TestSupport.click(login.cb);
        TestSupport.click(login.loginBtn);
        // passCaptcha finds the shaded gap in the drawn picture and drags the slider onto it; only
        // after that does the log-in call go out.
        passCaptcha(login);
        // waitForStart polls because the next screen starts only once the log-in answer is back.
        Intent next = waitForStart(login);
        assertEquals(WaterMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(SpPreferences.getInstance().getBoolean("personal_login", false));
        String token = SpPreferences.getInstance().getString("login_token", "");
        // The token kept in preferences maps, in the server's tokens object, to the new user's id,
        // which ties the saved session to the account just created.
        assertEquals(created.get("id").getAsString(), state().getAsJsonObject("tokens").get(token).getAsString());

        // Robolectric records the started intent but doesn't start the screen, so the main screen
        // is built from that intent by hand.
        WaterMainActivity main = Robolectric.buildActivity(WaterMainActivity.class, next).setup().get();
        WaterMineFragment mine = fragment(main, WaterMineFragment.class);
        // The account page fills in its fields from a call, so the name is polled for before the
        // phone is checked.
        TestSupport.idleUntil("the account page to show the account", () -> "newbie".equals(mine.nameTxt.getText().toString()));
        assertEquals("13900000009", mine.dutyTxt.getText().toString());
    }

    /**
     * Numbers used below: the resident owns house 1 (H-A-0201) and house 3 (H-B-0301). This
     * month's bills are WO1, WO2 and WO5 unpaid and WO3 paid. WO5 belongs to house 3.
     */
    @Test
    public void utilityHomeChoosesAHouseAndListsAndFiltersItsBills() throws Exception {
        WaterMainActivity main = startUtility("resident", "resident123");
        WaterHomeFragment home = fragment(main, WaterHomeFragment.class);
        // The chooser's adapter holds three entries for the resident's two houses. The label
        // starts on the all-houses text, and rows 1 and 2 below pick H-A-0201 and H-B-0301.
        TestSupport.idleUntil("the houses", () -> home.houseAdapter.getData().size() == 3);
        assertEquals("全部房产", home.tv_houseId.getText().toString());
        assertEquals(3, home.listTableLayout.getTabCount());
        assertEquals("待缴费", home.listTableLayout.getTitleView(1).getText().toString());
        // The three tabs pair with the three list fragments by index: 0 lists every bill, 1 the
        // unpaid ones, 2 the paid ones.
        EnergyPayListFragment all = home.fragments.get(0);
        EnergyPayListFragment unpaid = home.fragments.get(1);
        EnergyPayListFragment paid = home.fragments.get(2);
        // this month's bills of both houses
        TestSupport.idleUntil("the bills of all houses", () -> codes(all).equals(list("WO000000000001", "WO000000000002", "WO000000000003", "WO000000000005")));
        TestSupport.idleUntil("the unpaid and paid lists", () -> codes(unpaid).equals(list("WO000000000001", "WO000000000002", "WO000000000005"))
                && codes(paid).equals(list("WO000000000003")));

        // choose one house
        TestSupport.click(home.tv_houseId);
        // The chooser dialog is created on the first tap, so it is null until then and must be
        // checked before isShowing.
        TestSupport.idleUntil("the house chooser", () -> home.houseSelectDialog != null && home.houseSelectDialog.isShowing());
        RecyclerView houses = home.houseSelectDialog.findViewById(R.id.rv_custom_dialog);
        // clickRow idles first and asserts that the row's holder exists, so a row that was never
        // laid out fails with its position instead of a NullPointerException.
        clickRow(houses, 2);
        TestSupport.click(home.houseSelectDialog.findViewById(R.id.tv_ensure));
        assertFalse(home.houseSelectDialog.isShowing());
        assertEquals("H-B-0301", home.tv_houseId.getText().toString());
        // The main screen holds the chosen house; id 3 is H-B-0301, whose only bill this month is
        // the unpaid WO5.
        assertEquals(3, main.getHouseModel().getId());
        TestSupport.idleUntil("the chosen house's bills", () -> codes(all).equals(list("WO000000000005"))
                && codes(unpaid).equals(list("WO000000000005")) && codes(paid).isEmpty());
        // With no paid bill left, the paid list's state layout shows its empty note.
        TextView emptyNote = paid.stateLayout.findViewById(R.id.tv_describe);
        assertTrue("the paid list shows it is empty", emptyNote != null && emptyNote.isShown());
        assertEquals("暂无数据", emptyNote.getText().toString());

        TestSupport.click(home.tv_houseId);
        // The RecyclerView found on the first opening is reused. This holds only because the
        // second tap shows the same dialog instance again.
        TestSupport.idleUntil("the house chooser", () -> home.houseSelectDialog.isShowing());
        clickRow(houses, 1);
        TestSupport.click(home.houseSelectDialog.findViewById(R.id.tv_ensure));
        assertEquals("H-A-0201", home.tv_houseId.getText().toString());
        // House 1 alone: WO1, WO2 and WO3, so WO5 is gone from the all list.
        TestSupport.idleUntil("that house's bills", () -> codes(all).equals(list("WO000000000001", "WO000000000002", "WO000000000003")));

        // the filter: the last half year, water bills only
        TestSupport.click(home.queryImg);
        // The filter screen is started for a result. The shadow returns the request, and the
        // screen is built from its intent.
        ShadowActivity.IntentForResult forResult = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(PayQueryActivity.class.getName(), forResult.intent.getComponent().getClassName());
        PayQueryActivity query = Robolectric.buildActivity(PayQueryActivity.class, forResult.intent).setup().get();
        // Row 2 of the time list picks the last half year. Status rows 0 and 3 are both tapped,
        // but only the first stays checked.
        clickRow(query.timeRecyclerView, 2);
        clickRow(query.statusRecyclerView, 0);
        clickRow(query.statusRecyclerView, 3);
        assertEquals("a cooling fee can't be chosen", list("水费"), query.statusAdapter.getCheckedNames());
        TestSupport.click(query.sureBtn);
        assertTrue(query.isFinishing());
        // The filter's result is handed to the main screen by hand, as Robolectric doesn't pass it
        // between activities built separately.
        shadowOf(main).receiveResult(forResult.intent, shadowOf(query).getResultCode(), shadowOf(query).getResultIntent());
        // Over half a year of water bills for house 1, WO2 drops out and the older WO4 (paid)
        // comes in: all {1, 3, 4}, unpaid {1}, paid {3, 4}.
        TestSupport.idleUntil("the filtered bills", () -> codes(all).equals(list("WO000000000001", "WO000000000003", "WO000000000004"))
                && codes(unpaid).equals(list("WO000000000001")) && codes(paid).equals(list("WO000000000003", "WO000000000004")));
    }

    @Test
    public void payABillFromTheBalanceOrOnline() throws Exception {
        WaterMainActivity main = startUtility("resident", "resident123");
        WaterHomeFragment home = fragment(main, WaterHomeFragment.class);
        EnergyPayListFragment unpaid = home.fragments.get(1);
        EnergyPayListFragment paid = home.fragments.get(2);
        // Switching to the unpaid tab lets its rows be laid out; row() reads holders only from
        // rows that are laid out.
        home.viewPager.setCurrentItem(1);
        TestSupport.idleUntil("the unpaid bills", () -> codes(unpaid).contains("WO000000000001"));

        // enough balance (80.0 for 45.6): paid, and the lists refresh
        TestSupport.click(row(unpaid, "WO000000000001").findViewById(R.id.payBtn));
        // The list fragment shows the payment choice in its own child fragment manager, so the
        // dialog is searched there and not in the activity's.
        View choice = dialogSaying(unpaid.getChildFragmentManager(), "请选择支付方式");
        // The first option, balance payment, is checked by default; pressing confirm pays from the
        // balance.
        assertTrue(((RadioButton) choice.findViewById(R.id.rb_one)).isChecked());
        assertEquals("余额支付", ((RadioButton) choice.findViewById(R.id.rb_one)).getText().toString());
        TestSupport.click(choice.findViewById(R.id.sureBtn));
        // String.valueOf turns a missing toast into "null", so the poll compares instead of
        // throwing.
        TestSupport.idleUntil("the payment", () -> "缴费成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        TestSupport.idleUntil("the lists to refresh", () -> !codes(unpaid).contains("WO000000000001") && codes(paid).contains("WO000000000001"));
        // Status "1" marks the order paid in the server's state; "0" below marks it unpaid.
        assertEquals("1", order(1).get("status").getAsString());
        // The balance went from 80.0 to 80.0 − 45.6 = 34.4.
        assertEquals(34.4, house(1).get("balance").getAsDouble(), 0.001);
        // The paid tab is shown before its row is tapped, for the same layout reason as the unpaid
        // tab above.
        home.viewPager.setCurrentItem(2);
        TestSupport.click(row(paid, "WO000000000001"));
        PayDetailActivity receipt = TestSupport.follow(main, PayDetailActivity.class);
        // The receipt fills its fields from a call, so the pay type is polled for.
        TestSupport.idleUntil("the paid bill's detail", () -> "余额支付".equals(receipt.ll_pay_type.getTv_right()));
        assertEquals("WO000000000001", receipt.ll_order_code.getTv_right());
        assertFalse(receipt.ll_pay_time.getTv_right().isEmpty());
        home.viewPager.setCurrentItem(1);

        // too little balance (34.4 for 120.0): the message leads to the top-up
        TestSupport.click(row(unpaid, "WO000000000002").findViewById(R.id.payBtn));
        TestSupport.click(dialogSaying(unpaid.getChildFragmentManager(), "请选择支付方式").findViewById(R.id.sureBtn));
        // With 34.4 left against 120.0, the payment is refused. The refusal dialog comes from the
        // server's answer, so it is waited for rather than looked up once.
        View tooLittle = waitForDialog(unpaid.getChildFragmentManager(), "您的余额不足");
        assertEquals("无法进行缴费", ((TextView) tooLittle.findViewById(R.id.subTxt)).getText().toString());
        assertEquals("去充值", ((TextView) tooLittle.findViewById(R.id.sureBtn)).getText().toString());
        TestSupport.click(tooLittle.findViewById(R.id.sureBtn));
        // The dialog's button starts the top-up screen for house 1, passed under "object_key".
        Intent topUp = shadowOf(main).getNextStartedActivity();
        assertEquals(InvestActivity.class.getName(), topUp.getComponent().getClassName());
        assertEquals(1, ((WaterHouseModel) topUp.getSerializableExtra("object_key")).getId());
        assertEquals("0", order(2).get("status").getAsString());

        // online: the bill's page sends it to the bank's cashier, which leaves it unpaid
        TestSupport.click(row(unpaid, "WO000000000002"));
        WaitPayDetailActivity detail = TestSupport.follow(main, WaitPayDetailActivity.class);
        TestSupport.idleUntil("the bill's detail", () -> "WO000000000002".equals(detail.ll_order_code.getTv_right()));
        assertEquals("120.0", detail.tv_order_money.getText().toString());
        // The detail page starts on balance payment; rb_two switches it to online payment.
        assertEquals("余额支付", detail.ll_pay_type.getTv_right());
        TestSupport.click(detail.ll_pay_type);
        View method = dialogSaying(detail.getSupportFragmentManager(), "请选择支付方式");
        TestSupport.click(method.findViewById(R.id.rb_two));
        TestSupport.click(method.findViewById(R.id.sureBtn));
        assertEquals("在线支付", detail.ll_pay_type.getTv_right());
        TestSupport.click(detail.payBtn);
        // peek leaves the intent in place, so cashierAnswer can still take it with follow.
        TestSupport.idleUntil("the cashier", () -> shadowOf(detail).peekNextStartedActivity() != null);
        // The started screen carries 2 under "build_id_key", the same number as order(2)'s id.
        assertEquals(2L, shadowOf(detail).peekNextStartedActivity().getLongExtra("build_id_key", 0));
        assertTrue(cashierAnswer(detail).contains("支付未完成"));
        // The cashier's answer reports the payment unfinished, and the order stays at status "0".
        assertEquals("0", order(2).get("status").getAsString());
    }

    @Test
    public void topUpGoesToTheCashierAndTheHistoryListsTheChosenRange() throws Exception {
        WaterMainActivity main = startUtility("resident", "resident123");
        WaterHomeFragment home = fragment(main, WaterHomeFragment.class);
        TestSupport.idleUntil("the houses", () -> home.houseAdapter.getData().size() == 3);
        // The top-up entry shows on the home page once the houses are loaded.
        assertEquals(View.VISIBLE, home.tv_invest.getVisibility());
        TestSupport.click(home.tv_invest);
        InvestActivity invest = TestSupport.follow(main, InvestActivity.class);
        // The top-up screen opens on house 1 (H-A-0201) and reads its balance, 80.0, from a call.
        TestSupport.idleUntil("the balance", () -> "80.0".equals(invest.tv_rest_money.getText().toString()));
        assertEquals("H-A-0201", invest.tv_houseid.getText().toString());

        // The 300 preset fills the amount field and stays checked.
        TestSupport.click(invest.rb_300);
        assertEquals("300", invest.moneyEdit.getText().toString());
        assertTrue(invest.rb_300.isChecked());
        TestSupport.click(invest.investBtn);
        assertTrue(cashierAnswer(invest).contains("支付未完成"));
        // A top-up record is made as the cashier is reached. Its amount is 300 for house 1, and
        // its status is unpaid because the cashier never completes it, so the balance stays at
        // 80.0.
        JsonObject topUp = last(state().getAsJsonArray("recharges"));
        assertEquals(300.0, topUp.get("amount").getAsDouble(), 0.001);
        assertEquals(1, topUp.get("houseId").getAsInt());
        assertEquals("the cashier stand-in leaves it unpaid", "unpaid", topUp.get("status").getAsString());
        assertEquals(80.0, house(1).get("balance").getAsDouble(), 0.001);

        // the history: the last month, then from a year back
        TestSupport.click(invest.historyBtn);
        InvestHistoryActivity history = TestSupport.follow(invest, InvestHistoryActivity.class);
        assertEquals("H-A-0201", history.tv_houseid.getText().toString());
        // The history opens on the current month, which holds one top-up of 100.0.
        TestSupport.idleUntil("this month's top-ups", () -> amounts(history).equals(list("100.0")));
        TestSupport.click(history.rl_startDate);
        // collect gathers the visible wheels of the date picker in tree order. The first one is
        // taken as the year wheel.
        List<WheelView> wheels = new ArrayList<>();
        collect(history.findViewById(android.R.id.content), WheelView.class, wheels);
        WheelView year = wheels.get(0);
        // One step back on the year wheel moves the start date a year earlier.
        year.setCurrentItem(year.getCurrentItem() - 1);
        TestSupport.click(viewWithText(history.findViewById(android.R.id.content), "确定"));
        // The wider range adds a top-up of 50.0. amounts() is unsorted, so this checks the list's
        // order too.
        TestSupport.idleUntil("the year's top-ups", () -> amounts(history).equals(list("100.0", "50.0")));
        // The start date shown begins with last year's number, taken from the device clock as the
        // picker's is.
        Calendar yearBack = Calendar.getInstance();
        yearBack.add(Calendar.YEAR, -1);
        assertTrue(history.tv_startDate.getText().toString().startsWith(String.valueOf(yearBack.get(Calendar.YEAR))));
    }

    /** An amount edited by deleting its first digit keeps the rest, and that is what is charged. */
    @Test
    public void topUpAmountKeepsItsDigitsWhenTheFirstIsDeleted() throws Exception {
        WaterMainActivity main = startUtility("resident", "resident123");
        WaterHomeFragment home = fragment(main, WaterHomeFragment.class);
        TestSupport.idleUntil("the houses", () -> home.houseAdapter.getData().size() == 3);
        TestSupport.click(home.tv_invest);
        InvestActivity invest = TestSupport.follow(main, InvestActivity.class);
        TestSupport.idleUntil("the balance", () -> "80.0".equals(invest.tv_rest_money.getText().toString()));

        // The digits are appended one by one, like key presses, so the field's listeners see each
        // change in turn.
        for (char digit : "1050".toCharArray()) {
            invest.moneyEdit.getText().append(digit);
        }
        // Deleting the first character leaves "050", and the field is expected to show "50"
        // afterwards.
        invest.moneyEdit.getText().delete(0, 1); // a backspace behind the first digit: "050"
        assertEquals("50", invest.moneyEdit.getText().toString());
        TestSupport.click(invest.investBtn);
        assertTrue(cashierAnswer(invest).contains("支付未完成"));
        // The recharge sent to the cashier is 50, the amount shown, not 1050 or 050.
        assertEquals(50.0, last(state().getAsJsonArray("recharges")).get("amount").getAsDouble(), 0.001);
    }

    @Test
    public void bindSelectAndUnbindHouses() throws Exception {
        WaterMainActivity main = startUtility("resident", "resident123");
        WaterMineFragment mine = fragment(main, WaterMineFragment.class);
        TestSupport.idleUntil("the account page", () -> "resident".equals(mine.nameTxt.getText().toString()));
        TestSupport.click(mine.myHouseTxt);
        MyHouseActivity houses = TestSupport.follow(main, MyHouseActivity.class);
        // houseCodes sorts the codes; the adapter's own order is read through position() where a
        // row is tapped.
        TestSupport.idleUntil("my houses", () -> houseCodes(houses).equals(list("H-A-0201", "H-B-0301")));

        // bind one by its code; a wrong code is refused
        TestSupport.click(houses.HouseBindingBtn);
        // The binding screen is started for a result and built by hand, like the filter screen.
        ShadowActivity.IntentForResult bindFor = shadowOf(houses).getNextStartedActivityForResult();
        HouseBindingActivity bind = Robolectric.buildActivity(HouseBindingActivity.class, bindFor.intent).setup().get();
        // The binding screen shows the logged-in account's phone.
        assertEquals("13800000003", bind.ll_phone.getTv_right());
        // enterCode presses the keyboard's done key, which runs the search. An unknown code shows
        // the no-result view and hides the bind button.
        enterCode(bind, "H-X-9999");
        TestSupport.idleUntil("the wrong code to be refused", () -> bind.ll_no_result.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, bind.HouseBindingBtn.getVisibility());
        enterCode(bind, "H-A-0101");
        // H-A-0101 is found, and its location and the bind button appear.
        TestSupport.idleUntil("the house to be found", () -> bind.ly_house.getVisibility() == View.VISIBLE);
        assertEquals("示例路1号A座1F", bind.tv_location_one.getText().toString());
        assertEquals(View.VISIBLE, bind.HouseBindingBtn.getVisibility());
        TestSupport.click(bind.ll_identify);
        // The identity picker's first row sets the label here; on the server it is stored as
        // memberType 1.
        clickRow(bind.getPickerDialog().findViewById(R.id.rv_custom_dialog), 0);
        assertEquals("业主", bind.ll_identify.getTv_right());
        TestSupport.click(bind.HouseBindingBtn);
        // Finishing is the sign the bind call has returned; its result is passed back to refresh
        // the list.
        TestSupport.idleUntil("the house to be bound", bind::isFinishing);
        shadowOf(houses).receiveResult(bindFor.intent, shadowOf(bind).getResultCode(), shadowOf(bind).getResultIntent());
        TestSupport.idleUntil("the bound house listed", () -> houseCodes(houses).equals(list("H-A-0101", "H-A-0201", "H-B-0301")));
        // H-A-0101 is house 2 in the server's state. Its first member is now memberId 10003 with
        // type 1.
        JsonObject member = house(2).getAsJsonArray("members").get(0).getAsJsonObject();
        assertEquals("10003", member.get("memberId").getAsString());
        assertEquals(1, member.get("memberType").getAsInt());

        // select one
        clickRow(houses.feetRecyclerView, position(houses, "H-B-0301"));
        TestSupport.idleUntil("the house's detail", () -> houses.bottomDialog != null && houses.bottomDialog.isShowing());
        assertEquals("H-B-0301", houses.bottomDialog.userCodeView.getTv_right());
        TestSupport.click(houses.bottomDialog.sureButton);
        TestSupport.idleUntil("the choice", () -> "选择成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // Confirming in the bottom dialog makes house 3 (H-B-0301) the account's default on the
        // server.
        assertEquals(3, user("resident").get("defaultHouseId").getAsInt());
        // The list is reloaded after the choice, so the mark is polled for on the row found again
        // by code.
        TestSupport.idleUntil("the list to mark it", () -> houses.houseAdapter.getItem(position(houses, "H-B-0301")).getDefaultChoice() == 1);

        // unbind one
        clickRow(houses.feetRecyclerView, position(houses, "H-A-0101"));
        TestSupport.idleUntil("the house's detail", () -> houses.bottomDialog.isShowing()
                && "H-A-0101".equals(houses.bottomDialog.userCodeView.getTv_right()));
        // The bottom dialog's cancel button starts the unbinding, which asks for a confirmation
        // before any call.
        TestSupport.click(houses.bottomDialog.cancelButton);
        TestSupport.click(dialogSaying(houses.getSupportFragmentManager(), "确定解除绑定").findViewById(R.id.sureBtn));
        TestSupport.idleUntil("the house to be gone", () -> houseCodes(houses).equals(list("H-A-0201", "H-B-0301")));
        // Unbinding empties house 2's members on the server.
        assertEquals(0, house(2).getAsJsonArray("members").size());
    }

    @Test
    public void accountNameEmailPasswordAndPhoneAreChanged() throws Exception {
        WaterMainActivity main = startUtility("resident", "resident123");
        WaterMineFragment mine = fragment(main, WaterMineFragment.class);
        TestSupport.idleUntil("the account page", () -> "resident".equals(mine.nameTxt.getText().toString()));
        TestSupport.click(mine.accountSafeTxt);
        AccountSafeActivity safe = TestSupport.follow(main, AccountSafeActivity.class);
        // The account screen loads its fields from a call, so the phone is polled for first.
        TestSupport.idleUntil("the account", () -> "13800000003".equals(safe.ll_telephone.getTv_right()));
        assertEquals("resident", safe.ll_user_name.getTv_right());
        assertEquals("赵住户", safe.ll_name.getTv_right());

        // the account name: a name the rule refuses, then a good one
        TestSupport.click(safe.ll_user_name);
        ShadowActivity.IntentForResult forName = shadowOf(safe).getNextStartedActivityForResult();
        WaterAccountSettingActivity name = Robolectric.buildActivity(WaterAccountSettingActivity.class, forName.intent).setup().get();
        assertEquals("resident", name.setting_user_name.getText());
        // "9zhao" starts with a digit and has five characters, so it breaks both the
        // leading-letter rule and the 6–16 length; the error shows and submit stays disabled.
        enter(name, name.setting_user_name.getEt_content(), "9zhao");
        assertEquals("用户名支持以字母开头,长度6-16位的字母、数字、下划线的自由组合", name.tv_error.getText().toString());
        assertFalse(name.submitBtn.isEnabled());
        // "zhaoliu" starts with a letter and has seven characters, so the error clears.
        enter(name, name.setting_user_name.getEt_content(), "zhaoliu");
        assertEquals("", name.tv_error.getText().toString());
        assertTrue(name.submitBtn.isEnabled());
        TestSupport.click(name.submitBtn);
        TestSupport.idleUntil("the new name to be saved", name::isFinishing);
        shadowOf(safe).receiveResult(forName.intent, shadowOf(name).getResultCode(), shadowOf(name).getResultIntent());
        TestSupport.idleUntil("the new name shown", () -> "zhaoliu".equals(safe.ll_user_name.getTv_right()));
        // The account is now known to the server under its new name; later steps look it up as
        // "zhaoliu".
        assertNotNull(user("zhaoliu"));

        // the e-mail
        TestSupport.click(safe.ll_email);
        ShadowActivity.IntentForResult forEmail = shadowOf(safe).getNextStartedActivityForResult();
        WaterAccountSettingActivity email = Robolectric.buildActivity(WaterAccountSettingActivity.class, forEmail.intent).setup().get();
        // "zhao@example" has no dot after the "@", and the field refuses it.
        enter(email, email.setting_user_name.getEt_content(), "zhao@example");
        assertEquals("邮箱错误,请重新输入", email.tv_error.getText().toString());
        enter(email, email.setting_user_name.getEt_content(), "zhao@example.com");
        TestSupport.click(email.submitBtn);
        TestSupport.idleUntil("the e-mail to be saved", email::isFinishing);
        shadowOf(safe).receiveResult(forEmail.intent, shadowOf(email).getResultCode(), shadowOf(email).getResultIntent());
        TestSupport.idleUntil("the e-mail shown", () -> "zhao@example.com".equals(safe.ll_email.getTv_right()));
        assertEquals("zhao@example.com", user("zhaoliu").get("email").getAsString());

        // the password: the new one twice, the old one checked
        TestSupport.click(safe.ll_password);
        // The password screen isn't started for a result, so follow builds it and nothing is
        // passed back.
        WaterPwdSettingActivity pwd = TestSupport.follow(safe, WaterPwdSettingActivity.class);
        // Submit stays disabled until the fields are filled.
        assertFalse(pwd.submitBtn.isEnabled());
        type(pwd.setting_old_pwd.getEt_content(), "resident123");
        type(pwd.setting_new_pwd.getEt_content(), "fresh789");
        type(pwd.setting_renew_pwd.getEt_content(), "fresh788");
        TestSupport.click(pwd.submitBtn);
        // The mismatch ("fresh789" against "fresh788") is caught on the device, and the toast
        // shows with no call.
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        // Only the old password and the confirmation are retyped; the new password field keeps
        // "fresh789".
        type(pwd.setting_old_pwd.getEt_content(), "wrong000");
        type(pwd.setting_renew_pwd.getEt_content(), "fresh789");
        TestSupport.click(pwd.submitBtn);
        // A refused old password shows nothing to wait for, so the private settle below idles for
        // a fixed time before the checks.
        settle();
        assertFalse("a wrong old password changes nothing", pwd.isFinishing());
        // logIn goes straight to the server and leaves preferences alone; errCode 0 marks an
        // accepted log-in.
        assertEquals(0, logIn("zhaoliu", "resident123").get("errCode").getAsInt());
        type(pwd.setting_old_pwd.getEt_content(), "resident123");
        TestSupport.click(pwd.submitBtn);
        TestSupport.idleUntil("the new password to be saved", pwd::isFinishing);
        assertEquals(0, logIn("zhaoliu", "fresh789").get("errCode").getAsInt());
        assertNotEquals(0, logIn("zhaoliu", "resident123").get("errCode").getAsInt());
        // The saved session's copy of the password follows the change, as later automatic log-ins
        // read it from there.
        assertEquals("fresh789", new Gson().fromJson(SpPreferences.getInstance().getString("login_info", ""), JsonObject.class)
                .get("password").getAsString());

        // the phone, with an SMS code
        TestSupport.click(safe.ll_telephone);
        ShadowActivity.IntentForResult forPhone = shadowOf(safe).getNextStartedActivityForResult();
        assertEquals(WaterPhoneSettingActivity.class.getName(), forPhone.intent.getComponent().getClassName());
        WaterPhoneSettingActivity phone = Robolectric.buildActivity(WaterPhoneSettingActivity.class, forPhone.intent).setup().get();
        type(phone.setting_phone.getEt_content(), "13900000077");
        TestSupport.click(phone.send_sms);
        // The send button is disabled right after the tap.
        assertFalse(phone.send_sms.isEnabled());
        String[] code = new String[1];
        // smsCode returns null until the server has a code for that phone, which ends the poll.
        TestSupport.idleUntil("the SMS code", () -> (code[0] = smsCode("13900000077")) != null);
        // The wrong code is picked to differ from the real one: "000000" unless that is the real
        // code, then "111111".
        type(phone.smsEdit, code[0].equals("000000") ? "111111" : "000000");
        TestSupport.click(phone.submitBtn);
        TestSupport.idleUntil("a wrong code refused", () -> "验证码错误或已失效".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(phone.isFinishing());
        type(phone.smsEdit, code[0]);
        TestSupport.click(phone.submitBtn);
        TestSupport.idleUntil("the new phone to be saved", phone::isFinishing);
        assertEquals("修改手机号成功", ShadowToast.getTextOfLatestToast());
        // The new phone comes back to the account screen through the result, which is fed back by
        // hand.
        shadowOf(safe).receiveResult(forPhone.intent, shadowOf(phone).getResultCode(), shadowOf(phone).getResultIntent());
        TestSupport.idleUntil("the new phone shown", () -> "13900000077".equals(safe.ll_telephone.getTv_right()));
        assertEquals("13900000077", user("zhaoliu").get("phone").getAsString());
    }

    @Test
    public void switchToLightAndBackToDark() throws Exception {
        WaterMainActivity main = startUtility("resident", "resident123");
        WaterMineFragment mine = fragment(main, WaterMineFragment.class);
        // The app starts dark, with white text on the account page.
        assertEquals(color(R.color.white), mine.myHouseTxt.getCurrentTextColor());
        TestSupport.click(mine.showModelTxt);
        SwitchModelActivity mode = TestSupport.follow(main, SwitchModelActivity.class);
        assertTrue(mode.rb_dark.isChecked());
        assertFalse(mode.rb_light.isChecked());
        assertEquals(color(R.color.color_toolbar_bg), mode.getWindow().getStatusBarColor());

        TestSupport.click(mode.rb_light);
        assertTrue(mode.rb_light.isChecked());
        assertFalse(mode.rb_dark.isChecked());
        assertEquals(color(R.color.color_toolbar_bg_light), mode.getWindow().getStatusBarColor());
        // The account page that was already open changes colour without being rebuilt.
        assertEquals("the pages change too", color(R.color.white_light), mine.myHouseTxt.getCurrentTextColor());
        // The choice is kept under the preference key "DARK", with the value "LIGHT" or "DARK".
        assertEquals("LIGHT", SpPreferences.getInstance().getString("DARK", ""));

        // the choice is kept: the screens opened again come up light
        mode.finish();
        // Built without an intent, the new screens read the mode only from the saved preference.
        SwitchModelActivity again = Robolectric.buildActivity(SwitchModelActivity.class).setup().get();
        assertTrue(again.rb_light.isChecked());
        WaterMainActivity home = Robolectric.buildActivity(WaterMainActivity.class).setup().get();
        assertEquals(color(R.color.color_toolbar_bg_light), home.getWindow().getStatusBarColor());
        assertEquals(color(R.color.white_light), fragment(home, WaterMineFragment.class).myHouseTxt.getCurrentTextColor());

        // Switching back on the new screen also repaints the account page of the first main
        // screen.
        TestSupport.click(again.rb_dark);
        assertEquals(color(R.color.color_toolbar_bg), again.getWindow().getStatusBarColor());
        assertEquals(color(R.color.white), mine.myHouseTxt.getCurrentTextColor());
        assertEquals("DARK", SpPreferences.getInstance().getString("DARK", ""));
    }

    // ---------------------------------------------------------------- rules the jobs rest on

    @Test
    public void aTakenAccountNameAndAWrongUtilityPasswordAreRefused() throws Exception {
        // The register form is filled validly apart from the account name, which the resident
        // already holds.
        LoginActivity login = startLogin();
        TestSupport.click(login.register);
        WaterRegisterActivity register = TestSupport.follow(login, WaterRegisterActivity.class);
        type(register.accountRegister, "resident");
        type(register.nameRegister, "重名");
        type(register.phoneRegister, "13900000010");
        type(register.pwdRegister, "secret99");
        type(register.pwdConfirm, "secret99");
        TestSupport.click(register.registerBtn);
        TestSupport.idleUntil("the refusal", () -> "该用户名已被注册".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(register.isFinishing());
        // The count of three assumes the server holds only its initial users when this test runs.
        assertEquals("nothing was registered", 3, state().getAsJsonArray("users").size());

        TestSupport.click(login.rb_right);
        type(login.accountEdit, "resident");
        type(login.pwdEdit, "wrong000");
        TestSupport.click(login.cb);
        TestSupport.click(login.loginBtn);
        // The wrong password is only sent after the captcha is passed, so the refusal comes from
        // the server.
        passCaptcha(login);
        TestSupport.idleUntil("the refusal", () -> "用户名或密码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // A refused log-in starts no screen and saves no token, and personal_login stays false.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertEquals("", SpPreferences.getInstance().getString("login_token", ""));
        assertFalse(SpPreferences.getInstance().getBoolean("personal_login", false));
    }

    // ---------------------------------------------------------------- steps

    /** The app's start with a saved utility (personal) session: splash, then the utility home. */
    private static WaterMainActivity startUtility(String user, String password) throws Exception {
        // loggedInAs stores the session with personal_login false. It is set to true only after
        // that, so the splash screen goes to the utility home and not the other branch.
        TestSupport.loggedInAs(user, password);
        SpPreferences.getInstance().putBoolean2("personal_login", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Two seconds of looper clock carry the splash screen past its delay, so it has started
        // its next screen before follow reads it.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        WaterMainActivity main = TestSupport.follow(splash, WaterMainActivity.class);
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** The order codes a bill list shows, sorted. */
    private static List<String> codes(EnergyPayListFragment list) {
        // Builds a sorted copy of the bill codes from the list's adapter, so comparisons don't
        // depend on the order the list shows them in.
        List<String> codes = new ArrayList<>();
        for (WaterOrderModel order : list.adapter.getData()) {
            codes.add(order.getOrderCode());
        }
        Collections.sort(codes);
        return codes;
    }

    private static List<String> list(String... values) {
        // Arrays.asList gives a fixed-size list, but List.equals compares by elements, so it
        // matches the ArrayList that codes() returns.
        return Arrays.asList(values);
    }

    /** Taps the row at an adapter position, as a finger does once the list has laid it out. */
    private static void clickRow(RecyclerView rows, int position) {
        // Idling first lets the list lay out rows for data that just arrived. Otherwise
        // findViewHolderForAdapterPosition would return null.
        ShadowLooper.idleMainLooper();
        RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " shows", holder);
        TestSupport.click(holder.itemView);
    }

    /** The row of a bill list that shows the given bill. */
    private static View row(EnergyPayListFragment list, String orderCode) {
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < list.adapter.getData().size(); i++) {
            if (orderCode.equals(list.adapter.getData().get(i).getOrderCode())) {
                // The adapter counts header rows before its data, so the holder's position is the
                // data index plus the header count; with one header, the bill at index 0 sits at
                // position 1.
                RecyclerView.ViewHolder holder = list.feetRecyclerView.findViewHolderForAdapterPosition(i + list.adapter.getHeaderLayoutCount());
                assertNotNull(orderCode + " shows", holder);
                return holder.itemView;
            }
        }
        throw new AssertionError(orderCode + " is not listed");
    }

    /** The content of the dialog showing the given message. */
    private static View dialogSaying(FragmentManager fragments, String message) {
        // Returns null instead of failing when no dialog shows the message, so waitForDialog can
        // poll it.
        ShadowLooper.idleMainLooper();
        for (Fragment f : fragments.getFragments()) {
            if (f instanceof CommonDialog && f.isAdded() && !f.isRemoving()) {
                View view = CommonDialog.getCustomView((CommonDialog) f);
                // A dialog without a custom view, or one without a message view, is skipped.
                TextView msg = view == null ? null : view.findViewById(R.id.msgTxt);
                if (msg != null && message.equals(msg.getText().toString())) {
                    return view;
                }
            }
        }
        return null;
    }

    private static View waitForDialog(FragmentManager fragments, String message) {
        View[] found = new View[1];
        // The one-element array carries the found view out of the lambda, which can only read
        // effectively final locals.
        TestSupport.idleUntil("the dialog \"" + message + "\"", () -> (found[0] = dialogSaying(fragments, message)) != null);
        return found[0];
    }

    /**
     * Each lookup reads a fresh state from the server, so it reflects every change made before the
     * call.
     */
    private static JsonObject order(int id) throws Exception {
        return byId(state().getAsJsonArray("waterOrders"), id);
    }

    private static JsonObject house(int id) throws Exception {
        return byId(state().getAsJsonArray("houses"), id);
    }

    /**
     * Finds a row by its integer "id" and fails the test if none matches.
     */
    private static JsonObject byId(com.google.gson.JsonArray rows, int id) {
        for (JsonElement row : rows) {
            if (row.getAsJsonObject().get("id").getAsInt() == id) {
                return row.getAsJsonObject();
            }
        }
        throw new AssertionError("no row " + id);
    }

    /**
     * Amounts are turned to text with String.valueOf, so 100 reads "100.0". The list keeps the
     * adapter's order.
     */
    private static List<String> amounts(InvestHistoryActivity history) {
        List<String> amounts = new ArrayList<>();
        for (WaterInvestModel record : history.investRecordAdapter.getData()) {
            amounts.add(String.valueOf(record.getAmount()));
        }
        return amounts;
    }

    /**
     * Sorted, like codes(), so a comparison ignores the order the houses are listed in.
     */
    private static List<String> houseCodes(MyHouseActivity houses) {
        List<String> codes = new ArrayList<>();
        for (WaterHouseModel house : houses.houseAdapter.getData()) {
            codes.add(house.getHouseCode());
        }
        Collections.sort(codes);
        return codes;
    }

    /**
     * Returns the unsorted adapter index of a house code, the position clickRow needs, and fails
     * the test if the code isn't listed.
     */
    private static int position(MyHouseActivity houses, String houseCode) {
        for (int i = 0; i < houses.houseAdapter.getData().size(); i++) {
            if (houseCode.equals(houses.houseAdapter.getData().get(i).getHouseCode())) {
                return i;
            }
        }
        throw new AssertionError(houseCode + " is not listed");
    }

    /** Types a house code and closes the keyboard, as the user does. */
    private static void enterCode(HouseBindingActivity bind, String code) {
        enter(bind, bind.et_user_code, code);
    }

    /**
     * Adds only views that are themselves visible, but still descends into hidden groups, so a
     * visible child of a hidden parent is collected too.
     */
    private static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view) && view.getVisibility() == View.VISIBLE) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    /**
     * Returns the first visible text view, in tree order, whose text matches exactly.
     */
    private static View viewWithText(View root, String text) {
        List<TextView> texts = new ArrayList<>();
        collect(root, TextView.class, texts);
        for (TextView view : texts) {
            if (text.equals(view.getText().toString())) {
                return view;
            }
        }
        throw new AssertionError("nothing shows " + text);
    }

    /**
     * Fails on an empty array, since the index would be −1.
     */
    private static JsonObject last(com.google.gson.JsonArray rows) {
        return rows.get(rows.size() - 1).getAsJsonObject();
    }

    /**
     * Follows the payment to the bank's page: the payment screen posts its form to the cashier
     * (the stand-in), whose answer is returned.
     */
    private static String cashierAnswer(Activity from) throws Exception {
        // The payment screen starts only after the call that creates the payment returns, so its
        // intent is polled for.
        TestSupport.idleUntil("the payment screen", () -> shadowOf(from).peekNextStartedActivity() != null);
        PayCenterActivity pay = TestSupport.follow(from, PayCenterActivity.class);
        WebView web = pay.findViewById(R.id.webView);
        assertEquals("file:///android_asset/formsubmit.html", shadowOf(web).getLastLoadedUrl());
        // The page finishing is reported to the view's client by hand. The client then loads a
        // "javascript:submit(...)" URL that carries the form as JSON.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        String submit = URLDecoder.decode(shadowOf(web).getLastLoadedUrl(), "UTF-8");
        assertTrue(submit, submit.startsWith("javascript:submit("));
        // The JSON sits between the "javascript:submit(" prefix and the closing parenthesis, which
        // the substring cuts off.
        String cashier = JsonParser.parseString(submit.substring("javascript:submit(".length(), submit.length() - 1))
                .getAsJsonObject().get("url").getAsString();
        // Only the part from "__pay/" on is kept, and it is fetched from the Backend server, whose
        // answer is the cashier page.
        return Backend.get(cashier.substring(cashier.indexOf("__pay/")));
    }

    /** Types into a field and presses the keyboard's done key, as the user does. */
    private static void enter(Activity screen, EditText field, String text) {
        type(field, text);
        // Robolectric's activity reports the focused view only when told (a host limit)
        shadowOf(screen).setCurrentFocus(field);
        // The done action runs the checks that the screens attach to the keyboard's action.
        // Setting the focus just before it lets those checks find the field.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        ShadowLooper.idleMainLooper();
    }

    /** Gives a call that shows nothing when it fails the time to come back. */
    private static void settle() {
        // Idles for a fixed 1.5 seconds, for a call whose failure leaves no sign to poll for.
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static String smsCode(String phone) {
        try {
            // Any failure of the lookup, including a missing code, counts as "not yet" and gives
            // null.
            return new Gson().fromJson(Backend.get("__test/sms?phone=" + phone), JsonObject.class).get("code").getAsString();
        } catch (Exception notYet) {
            return null;
        }
    }

    private static JsonObject logIn(String username, String password) throws Exception {
        Map<String, String> body = new HashMap<>();
        body.put("username", username);
        body.put("password", password);
        // Logs in through the charge service's endpoint. Unlike TestSupport.loggedInAs it stores
        // nothing, so it can test passwords without touching the session.
        return TestSupport.post("service-charge/userApp/loginByPwd", body, null);
    }

    private static int color(int id) {
        // Resolves the colour resource through the application's resources, for comparison with
        // the colours the views report.
        return org.robolectric.RuntimeEnvironment.getApplication().getResources().getColor(id, null);
    }

    private LoginActivity startLogin() {
        // The splash screen gets two seconds of looper clock before the log-in screen it started
        // is built.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        LoginActivity login = TestSupport.follow(splash, LoginActivity.class);
        ShadowLooper.idleMainLooper();
        // A first-run dialog with a tvGo button may cover the log-in screen. When it shows, its
        // button is tapped; otherwise the screen is used as it is.
        CommonDialog first = dialogWith(login, R.id.tvGo);
        if (first != null) {
            TestSupport.click(CommonDialog.getCustomView(first).findViewById(R.id.tvGo));
        }
        return login;
    }

    /**
     * Returns the first fragment of the given type among the activity's top-level fragments; child
     * fragments aren't searched.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(androidx.fragment.app.FragmentActivity host, Class<T> type) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " in " + host);
    }

    private static void type(EditText edit, String text) {
        // Focusing before setText mirrors a user's typing, and setText replaces any earlier text
        // in the field.
        edit.requestFocus();
        edit.setText(text);
        ShadowLooper.idleMainLooper();
    }


    /**
     * The server's whole state as JSON, read anew on every call; nothing is cached between reads.
     */
    private static JsonObject state() throws Exception {
        return new Gson().fromJson(Backend.get("__test/state"), JsonObject.class);
    }

    private static JsonObject user(String username) throws Exception {
        // Returns null for an unknown name rather than failing, so tests can assert that an
        // account was not created.
        for (JsonElement u : state().getAsJsonArray("users")) {
            if (username.equals(u.getAsJsonObject().get("username").getAsString())) {
                return u.getAsJsonObject();
            }
        }
        return null;
    }
}
