/*
 * Drives the device-adding journey end to end under Robolectric. Each test logs in, starts the
 * splash screen, and follows every started intent into a real activity through follow. It taps the
 * same views a user would, then checks both the screens and the backend's recorded state. The Tuya
 * SDK is fed from a JSON seed that reseedTuya may edit before pairing starts, and tearDown clears
 * the system property that points at the edited copy. The helpers are layered: openAddDevice
 * reaches the catalogue, wifiInit and pairThroughGateway pick a model, and confirmBlinkingLight
 * and resetSteps walk the reset screens, each returning the search screen for the test to watch.
 */
package com.eltalix.tellarix;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.eltalix.tellarix.activity.MainActivity;
import com.eltalix.tellarix.activity.SplashActivity;
import com.eltalix.tellarix.activity.tuya.SmartHardSearchConnectEquipmentActivity;
import com.eltalix.tellarix.activity.tuya.SmartResetConditionSocketActivity;
import com.eltalix.tellarix.activity.tuya.SmartResetConditionSocketConnectActivity;
import com.eltalix.tellarix.activity.tuya.SmartResetGateWayActivity;
import com.eltalix.tellarix.activity.tuya.SmartResetGateWayConnectActivity;
import com.eltalix.tellarix.activity.tuya.TuyaEquipmentSearchActivity;
import com.eltalix.tellarix.activity.config.ProtocolActivity;
import com.eltalix.tellarix.activity.tuya.TuyaNormalQuestionsActivity;
import com.eltalix.tellarix.activity.tuya.TuyaWifiInitActivity;
import com.eltalix.tellarix.fragment.home.SmartPageNewFragment;
import com.eltalix.tellarix.fragment.tuya.SmartEquipmentUpdateInfoLocationFragment;
import com.eltalix.tellarix.fragment.tuya.SmartEquipmentUpdateInfoNameFragment;
import com.eltalix.tellarix.fragment.tuya.SmartWifiGateSearchEquipmentFailFragment;
import com.eltalix.tellarix.fragment.tuya.SmartWifiGateSearchEquipmentFragment;
import com.eltalix.tellarix.fragment.tuya.SmartWifiGateSearchEquipmentSuccessFragment;
import com.eltalix.tellarix.fragment.tuya.SmartZigbeeSearchEquipmentFragment;
import com.eltalix.tellarix.fragment.tuya.TuYaHandSearchFragment;
import com.eltalix.tellarix.model.hard.SmartDeviceInfoModel;
import com.eltalix.tellarix.model.hard.SmartHardHandAddModel;
import com.eltalix.tellarix.model.smart.SmartHardEquipmentModel;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import app.prefs.AppConstants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Adding and pairing devices, from the smart home page's "+", through the Tuya SDK
 * stand-in (stubs/com/tuya, seed tuya-seed.json) and the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PairingJobsTest {

    /**
     * The Wi-Fi name setUp gives the phone; the Wi-Fi screen must show it as the network to pair
     * on.
     */
    private static final String SSID = "Tellarix-Office";
    /**
     * Path of the SDK seed file, relative to the working directory; reseedTuya reads it and writes
     * its edits to a temp copy, leaving this file as it is.
     */
    private static final String TUYA_SEED = "stubs/com/tuya/smart/home/sdk/tuya-seed.json";
    /**
     * The project's Zigbee gateway as the Zigbee model's intent carries it in parentDeviceId;
     * sub-devices on the backend carry it again in parentCim behind a leading D.
     */
    private static final String ZIGBEE_GATEWAY = "6cd10b1b9e5ff4de74rznd";

    /**
     * Set by openAddDevice; the RESULT_OK walk back in the naming test stops when it reaches this
     * screen.
     */
    private MainActivity main;
    /**
     * Session token of the logged-in admin, sent with the backend post in the other-project test.
     */
    private String token;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        token = TestSupport.loggedInAs("admin", "admin123");
        // The phone: location on and granted, on the Wi-Fi network SSID.
        Application app = RuntimeEnvironment.getApplication();
        // Both location permissions are granted and GPS is turned on, since Android reports the
        // connected SSID only with location permission and location enabled.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The active network is given a Wi-Fi transport, so code that checks the connection type
        // sees Wi-Fi rather than no network.
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        // The SSID set here is the one the empty-password test expects the Wi-Fi screen to show.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(SSID);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }

    @After
    public void tearDown() {
        // Cleared so a later test does not inherit this test's edited seed file.
        System.clearProperty("tellarix.tuya.file");
        // The screens register on the process-wide EventBus; close them so no later test hears them.
        for (int i = started.size() - 1; i >= 0; i--) {
            // Screens close from the newest back to the splash screen, the reverse of their start
            // order, and a throw from one does not stop the rest from closing.
            try {
                started.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already closed
            }
        }
    }

    /**
     * Every controller this test built, the splash one included, in creation order; tearDown walks
     * it backwards.
     */
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();
    /** The screens in the order they were started. */
    private final List<Activity> screens = new ArrayList<>();

    /** Starts the screen that the given activity started last, as the system would, and keeps it for tearDown. */
    private <T extends Activity> T follow(Activity from, Class<T> expected) {
        // getNextStartedActivity also takes the intent off the queue, so a second follow on the
        // same screen sees the next start, and null means nothing was started.
        Intent next = shadowOf(from).getNextStartedActivity();
        // Matched by class name; a different screen or none fails the test with the intent in the
        // message.
        if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getName() + " to start, got " + next);
        }
        // The controller gets the app's own intent, so the new screen reads the extras the app
        // passed; setup runs it through create, start and resume before it is stored.
        ActivityController<T> controller = Robolectric.buildActivity(expected, next);
        started.add(controller);
        screens.add(controller.setup().get());
        return controller.get();
    }

    /** The catalogue lists the models; a Wi-Fi model goes to Wi-Fi pairing, a Zigbee model asks for a gateway. */
    @Test
    public void catalogueLeadsToWifiPairingOrToTheProjectsGateways() throws Exception {
        // Each row's text comes from shopNameTxt for view type 0 and from deviceNameTxt otherwise,
        // so shown mixes group headers and models in adapter order, and the 14 counts both.
        TuYaHandSearchFragment hand = handSearch(openAddDevice());
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < hand.equipmentAdapter.getItemCount(); i++) {
            shown.add(((TextView) itemView(hand.feetRecyclerView, i).findViewById(
                    hand.equipmentAdapter.getItemViewType(i) == 0 ? R.id.shopNameTxt : R.id.deviceNameTxt)).getText().toString());
        }
        assertEquals(14, shown.size());
        assertTrue(shown.toString(), shown.containsAll(List.of("智能插座", "智能单插Wifi", "开关", "智能开关(Zigbee)",
                "网关中控", "无线网关(Wifi)", "安防传感", "水浸\n传感器\n(Zigbee)")));

        // A Wi-Fi model starts the Wi-Fi screen straight away, with the chosen model in the
        // intent; its type code is checked through model().
        TestSupport.click(itemView(hand.feetRecyclerView, shown.indexOf("智能单插Wifi")));
        Intent wifi = shadowOf(hand.getActivity()).getNextStartedActivity();
        assertEquals(TuyaWifiInitActivity.class.getName(), wifi.getComponent().getClassName());
        assertEquals("SmartPlug", model(wifi).getDeviceTypeCode());

        // A Zigbee model starts nothing yet: it opens the gateway picker, which fills from the
        // backend after a delay, so its item count is polled.
        TestSupport.click(itemView(hand.feetRecyclerView, shown.indexOf("无线\n温湿度\n传感器\n(Zigbee)")));
        assertTrue(hand.gatewayPicker.isShowing());
        RecyclerView gateways = hand.gatewayPicker.findViewById(R.id.rv_custom_dialog);
        idle("the project's gateways", () -> gateways.getAdapter().getItemCount() == 1);
        View gateway = itemView(gateways, 0);
        assertEquals("Zigbee网关", ((TextView) gateway.findViewById(R.id.tv_custom_bottom_item)).getText().toString());
        // Picking the gateway closes the picker and starts the socket reset screen with the
        // gateway id set as the model's parent.
        TestSupport.click(gateway);
        Intent reset = shadowOf(hand.getActivity()).getNextStartedActivity();
        assertEquals(SmartResetConditionSocketActivity.class.getName(), reset.getComponent().getClassName());
        assertEquals(ZIGBEE_GATEWAY, model(reset).getParentDeviceId());
        assertFalse(hand.gatewayPicker.isShowing());
    }

    /** Wi-Fi pairing ends on the success page with the found devices, which the backend now holds. */
    @Test
    public void wifiPairingFindsTheWaitingDevicesAndTheBackendHoldsThem() throws Exception {
        // The Wi-Fi gateway model with the full seed: two devices are waiting, so the count
        // reaches 2 before submitting.
        SmartHardSearchConnectEquipmentActivity search = pairOverWifi("无线网关(Wifi)", "secret-pw");
        SmartWifiGateSearchEquipmentFragment searching = (SmartWifiGateSearchEquipmentFragment) shown(search);
        idle("devices found", () -> searching.deviceCount == 2);
        assertEquals(View.VISIBLE, searching.submitBtn.getVisibility());
        // Submitting moves the search screen to the success page, and the search's progress text
        // ends at 100%.
        TestSupport.click(searching.submitBtn);
        idle("the success page", () -> shown(search) instanceof SmartWifiGateSearchEquipmentSuccessFragment);
        assertEquals("100%", searching.progressValueTxt.getText().toString());
        SmartWifiGateSearchEquipmentSuccessFragment success = (SmartWifiGateSearchEquipmentSuccessFragment) shown(search);
        List<String> found = new ArrayList<>();
        // Each found device is recorded as devId/modelCode, in the order the success page holds
        // them.
        for (SmartDeviceInfoModel d : success.deviceBeans) {
            found.add(d.getDevId() + "/" + d.getModelCode());
        }
        assertEquals(List.of("D6c7e2a91f03b5d48c1plug/TuyaSmartPlug", "D6c3b8d20e47a9f15b2wfgw/TuyaGateway"), found);

        // The backend keys devices by cim, which holds the devId here; both devices must be bound,
        // and the plug carries the category of the model it was paired as.
        JsonObject plug = backendDevice("D6c7e2a91f03b5d48c1plug");
        assertEquals("SmartPlug", plug.get("categoryCode").getAsString());
        assertTrue(plug.get("bound").getAsBoolean());
        assertTrue(backendDevice("D6c3b8d20e47a9f15b2wfgw").get("bound").getAsBoolean());
    }

    /** An empty password is refused; with nothing waiting the search ends on the failure page, whose help link opens. */
    @Test
    public void wifiPairingRefusesAnEmptyPasswordAndEndsOnTheFailurePageWhenNothingWaits() throws Exception {
        // An empty waiting list leaves the SDK nothing to find, so the search can only run out of
        // time.
        reseedTuya(seed -> seed.add("waiting", new JsonArray()));
        TuyaWifiInitActivity init = wifiInit("智能单插Wifi");
        assertEquals(SSID, init.wifiNameTxt.getText().toString());
        // A password of spaces counts as empty: the toast appears and no screen is started.
        init.wifiValueTxt.setText("  ");
        TestSupport.click(init.submitBtn);
        assertEquals(init.getString(R.string.please_input_wifi_pwd), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(init).getNextStartedActivity());

        // The same screen is reused with a real password, and from here the reset steps run as
        // usual.
        SmartHardSearchConnectEquipmentActivity search = confirmBlinkingLight(init, "secret-pw");
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS); // the SDK's 60 s search time runs out
        idle("the failure page", () -> shown(search) instanceof SmartWifiGateSearchEquipmentFailFragment);
        SmartWifiGateSearchEquipmentFailFragment fail = (SmartWifiGateSearchEquipmentFailFragment) shown(search);
        // The failure page's help text opens the question list.
        TestSupport.click(fail.operatorTxt);
        TuyaNormalQuestionsActivity faq = follow(search, TuyaNormalQuestionsActivity.class);
        // each of the 11 questions opens its own page, headed by the question
        assertEquals(11, faq.list_question.getAdapter().getCount());
        // Each click starts a ProtocolActivity, and follow takes that start off the queue, so the
        // next click's page is the one found next.
        for (int i = 0; i < 11; i++) {
            faq.list_question.performItemClick(null, i, i);
            ProtocolActivity page = follow(faq, ProtocolActivity.class);
            String name = "question_" + (i + 1) + ".html";
            assertEquals("file:///android_asset/" + name, shadowOf(page.webView).getLastLoadedUrl());
            // Row i maps to question_(i+1).html, so row 0 is question_1.html; the asset is read
            // directly to check that its h3 heading is the row's text.
            try (java.io.InputStream in = page.getAssets().open(name)) {
                String html = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
                assertTrue(html.contains("<h3>" + faq.list_question.getAdapter().getItem(i) + "</h3>"));
            }
        }
        // Nothing was paired, so the plug the full seed would offer never reaches the backend.
        assertNull(backendDeviceOrNull("D6c7e2a91f03b5d48c1plug"));
    }

    /** A found device that the backend holds under another project is refused with the code's message. */
    @Test
    public void wifiPairingOfADeviceOfAnotherProjectIsRefused() throws Exception {
        // The plug is posted to the backend under project PRJ002 before pairing starts, so the
        // app's add call meets a device held elsewhere.
        JsonObject plugOfPrj002 = new JsonObject();
        plugOfPrj002.addProperty("devId", "D6c7e2a91f03b5d48c1plug");
        plugOfPrj002.addProperty("modelCode", "TuyaSmartPlug");
        plugOfPrj002.addProperty("projectNo", "PRJ002");
        JsonArray rows = new JsonArray();
        rows.add(plugOfPrj002);
        TestSupport.post("service-building/app/autoAddSubjectForApp", rows, token);
        // Pairing runs normally up to the submit; the refusal comes after it and lands on the
        // failure page.
        SmartHardSearchConnectEquipmentActivity search = pairThePlugAlone();
        idle("the failure page", () -> shown(search) instanceof SmartWifiGateSearchEquipmentFailFragment);
        assertTrue(ShadowToast.showedToast("添加失败，设备可能在其它项目下"));
        // The backend record keeps the values of the earlier post and gains no bound flag.
        JsonObject plug = backendDevice("D6c7e2a91f03b5d48c1plug");
        assertEquals(21, plug.get("buildingId").getAsInt());
        assertFalse(plug.has("bound"));
    }

    /** Sub-devices found through the gateway are added under it and bound. */
    @Test
    public void zigbeePairingAddsAndBindsTheGatewaysSubDevices() throws Exception {
        // The seed holds two sub-devices for the gateway, and submitting adds both.
        SmartHardSearchConnectEquipmentActivity search = pairThroughGateway();
        SmartZigbeeSearchEquipmentFragment searching = (SmartZigbeeSearchEquipmentFragment) shown(search);
        idle("sub-devices found", () -> searching.deviceCount == 2);
        TestSupport.click(searching.submitBtn);
        idle("the success page", () -> shown(search) instanceof SmartWifiGateSearchEquipmentSuccessFragment);
        assertEquals("100%", searching.progressValueTxt.getText().toString());
        // Each sub-device must name the gateway as its parent, in the backend's D-prefixed form,
        // and be bound.
        for (String devId : List.of("D6c94f1ce0825ab73d6thsn", "D6y4p1c6u33g2d3p586svve")) {
            JsonObject device = backendDevice(devId);
            assertEquals("D" + ZIGBEE_GATEWAY, device.get("parentCim").getAsString());
            assertTrue(device.get("bound").getAsBoolean());
        }
    }

    /** With the gateway offline the search stops with the code's message and the failure page. */
    @Test
    public void zigbeePairingThroughAnOfflineGatewayStopsWithTheMessage() throws Exception {
        // Marks the first device of the first home offline; the test relies on that entry being
        // the gateway the picker offers.
        reseedTuya(seed -> seed.getAsJsonArray("homes").get(0).getAsJsonObject().getAsJsonArray("deviceList")
                .get(0).getAsJsonObject().addProperty("isOnline", false));
        SmartHardSearchConnectEquipmentActivity search = pairThroughGateway();
        idle("the failure page", () -> shown(search) instanceof SmartWifiGateSearchEquipmentFailFragment);
        assertTrue(ShadowToast.showedToast("网关设备不在线，请确认重试"));
        // The search stops before anything is added, so the backend never sees the sensor.
        assertNull(backendDeviceOrNull("D6c94f1ce0825ab73d6thsn"));
    }

    /** The new device gets its name and space, and the smart home page shows it there. */
    @Test
    public void newDevicesAreNamedAndPlacedAndShowOnTheSmartHomePage() throws Exception {
        // The plug is paired alone, so the naming list has exactly one row.
        SmartHardSearchConnectEquipmentActivity search = pairThePlugAlone();
        idle("the success page", () -> shown(search) instanceof SmartWifiGateSearchEquipmentSuccessFragment);
        TestSupport.click(((SmartWifiGateSearchEquipmentSuccessFragment) shown(search)).submitBtn);

        SmartEquipmentUpdateInfoNameFragment naming = (SmartEquipmentUpdateInfoNameFragment) shown(search);
        View row = itemView(naming.recyclerView, 0);
        assertEquals("Smart Plug", ((TextView) row.findViewById(R.id.tv_device)).getText().toString());
        // The row's iv_delete icon opens the rename dialog; the new name is typed into it and
        // confirmed.
        TestSupport.click(row.findViewById(R.id.iv_delete));
        View dialog = naming.dialog.getView();
        ((EditText) dialog.findViewById(R.id.et_name)).setText("会议室新插座");
        TestSupport.click(dialog.findViewById(R.id.tvContinue));
        // The row is fetched again inside the poll because the list rebinds its view once the name
        // changes.
        idle("the new name", () -> "会议室新插座".equals(((TextView) itemView(naming.recyclerView, 0).findViewById(R.id.tv_device)).getText().toString()));
        TestSupport.click(naming.submitBtn);

        SmartEquipmentUpdateInfoLocationFragment placing = (SmartEquipmentUpdateInfoLocationFragment) shown(search);
        // The location page loads the building's floors from the backend, and two are expected.
        idle("the building's floors", () -> placing.floors.size() == 2);
        // no floor yet: the room can't be picked, and nothing is submitted
        TestSupport.click(placing.room_spinner);
        assertEquals("请选择楼层", ShadowToast.getTextOfLatestToast());
        TestSupport.click(placing.submitBtn);
        assertEquals("请选择空间", ShadowToast.getTextOfLatestToast());
        // The floor spinner opens a wheel picker; option 0 is chosen, after which that floor's two
        // spaces load.
        TestSupport.click(placing.floor_spinner);
        pick(search, 0);
        idle("the floor's spaces", () -> placing.spaces.size() == 2);
        TestSupport.click(placing.room_spinner);
        // Option 1 of the room picker is 会议室101, which the spinner then shows.
        pick(search, 1);
        assertEquals("会议室101", placing.room_spinner.getText().toString());
        TestSupport.click(placing.submitBtn);
        // Submitting binds the location, finishes the search screen with RESULT_OK and shows the
        // success toast.
        idle("the pairing closes", search::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        assertTrue(ShadowToast.showedToast("绑定位置成功"));

        // RESULT_OK travels back through the pairing screens to the smart home page, which reloads its devices.
        for (int i = screens.size() - 1; screens.get(i) != main; i--) {
            Activity screen = screens.get(i);
            assertTrue(screen + " closes", screen.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
            // Robolectric does not deliver results between activities by itself, so each finished
            // screen's result is handed to the screen started before it, and the looper runs so
            // that screen can finish in turn.
            shadowOf(screens.get(i - 1)).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), null);
            ShadowLooper.idleMainLooper();
        }
        // The home page fragment is fetched again here, after the result has reached main and the
        // devices have reloaded.
        SmartPageNewFragment home = (SmartPageNewFragment) main.pagerAdapter.instantiateItem(main.viewPager, 0);
        idle("the plug in 会议室101", () -> devicesIn(home, "会议室101").contains("会议室新插座"));
        JsonObject plug = backendDevice("D6c7e2a91f03b5d48c1plug");
        // The space picked as 会议室101 is stored on the backend as space 1002.
        assertEquals(1002, plug.get("spaceId").getAsInt());
    }

    // ------------------------------------------------------------------ the path through the app

    /** Splash -> main; the smart home page's "+" -> "add device". */
    private TuyaEquipmentSearchActivity openAddDevice() {
        // The splash screen is built directly rather than through follow, so it goes into started
        // for tearDown but not into screens.
        ActivityController<SplashActivity> splashController = Robolectric.buildActivity(SplashActivity.class);
        started.add(splashController);
        SplashActivity splash = splashController.setup().get();
        // Two seconds of looper time let the splash screen start the main one.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        main = follow(splash, MainActivity.class);
        SmartPageNewFragment home = (SmartPageNewFragment) main.pagerAdapter.instantiateItem(main.viewPager, 0);
        // The plus menu is tapped only after AppConstants.emptyText holds the current project.
        TestSupport.idleUntil("the current project", () -> !AppConstants.emptyText.isEmpty());
        // The plus icon opens a popup, and its add-device entry starts the catalogue screen.
        TestSupport.click(home.iv_plus);
        TestSupport.click(home.popupWindow.getContentView().findViewById(R.id.tv_add_device));
        return follow(main, TuyaEquipmentSearchActivity.class);
    }

    private static TuYaHandSearchFragment handSearch(TuyaEquipmentSearchActivity search) {
        // Idling first lets the catalogue's fragments attach; the first of them is the model
        // catalogue.
        ShadowLooper.idleMainLooper();
        return (TuYaHandSearchFragment) search.fragments.get(0);
    }

    /**
     * Returns the adapter position of the model called name, matching only model rows, so group
     * headers are skipped; an unknown name fails the test.
     */
    private static int modelPosition(TuYaHandSearchFragment hand, String name) {
        for (int i = 0; i < hand.equipmentAdapter.getData().size(); i++) {
            Object item = hand.equipmentAdapter.getData().get(i);
            if (item instanceof SmartHardHandAddModel.ModelsBean && ((SmartHardHandAddModel.ModelsBean) item).getDeviceName().equals(name)) {
                return i;
            }
        }
        throw new AssertionError("no model " + name);
    }

    /** The catalogue's Wi-Fi model -> the Wi-Fi screen. */
    private TuyaWifiInitActivity wifiInit(String model) {
        TuYaHandSearchFragment hand = handSearch(openAddDevice());
        // Positions come from the adapter's data, so the click reaches the model even if headers
        // sit before it.
        TestSupport.click(itemView(hand.feetRecyclerView, modelPosition(hand, model)));
        return follow(hand.getActivity(), TuyaWifiInitActivity.class);
    }

    /**
     * The reset screens that follow depend on the chosen model's type code.
     */
    private SmartHardSearchConnectEquipmentActivity pairOverWifi(String model, String password) {
        return confirmBlinkingLight(wifiInit(model), password);
    }

    /** With only the plug waiting, pairs it over Wi-Fi and submits what the search found. */
    private SmartHardSearchConnectEquipmentActivity pairThePlugAlone() throws Exception {
        // Keeps only the first waiting device of the seed, which these tests treat as the plug.
        reseedTuya(seed -> {
            JsonArray waiting = new JsonArray();
            waiting.add(seed.getAsJsonArray("waiting").get(0));
            seed.add("waiting", waiting);
        });
        SmartHardSearchConnectEquipmentActivity search = pairOverWifi("智能单插Wifi", "secret-pw");
        SmartWifiGateSearchEquipmentFragment searching = (SmartWifiGateSearchEquipmentFragment) shown(search);
        // Returns once the one device is found and submit is clicked, while the success page is
        // still being opened.
        idle("the plug found", () -> searching.deviceCount == 1);
        TestSupport.click(searching.submitBtn);
        return search;
    }

    /** Password -> the blinking-light confirmation -> the three reset steps -> the search. */
    private SmartHardSearchConnectEquipmentActivity confirmBlinkingLight(TuyaWifiInitActivity init, String password) {
        init.wifiValueTxt.setText(password);
        TestSupport.click(init.submitBtn);
        // A Gateway type code takes the gateway reset screens; every other code takes the socket
        // ones, and both end on a three-step screen.
        if ("Gateway".equals(init.deviceInfo.getDeviceTypeCode())) {
            return resetSteps(follow(init, SmartResetGateWayActivity.class), SmartResetGateWayConnectActivity.class);
        }
        return resetSteps(follow(init, SmartResetConditionSocketActivity.class), SmartResetConditionSocketConnectActivity.class);
    }

    /** The light blinks; the user ticks that it does, then goes through the three reset steps. */
    private SmartHardSearchConnectEquipmentActivity resetSteps(Activity reset, Class<? extends FragmentActivity> stepsClass) {
        // The confirm button starts disabled, and only ticking the checkbox enables it.
        View submit = reset.findViewById(R.id.submitBtn);
        assertFalse(submit.isEnabled());
        TestSupport.click(reset.findViewById(R.id.checkBox));
        assertTrue(submit.isEnabled());
        ImageView light = reset.findViewById(R.id.showImg);
        // The test waits until the light image reaches level 1 before confirming.
        idle("the light blinking", () -> light.getDrawable().getLevel() == 1);
        TestSupport.click(submit);
        FragmentActivity steps = follow(reset, stepsClass);
        // Each step's button moves the bar on by a third, 33 then 66 then 100; the last step also
        // needs its own checkbox before its button starts the search.
        ProgressBar progress = steps.findViewById(R.id.progressbar);
        assertEquals(33, progress.getProgress());
        TestSupport.click(shown(steps).getView().findViewById(R.id.submitBtn));
        assertEquals(66, progress.getProgress());
        TestSupport.click(shown(steps).getView().findViewById(R.id.submitBtn));
        assertEquals(100, progress.getProgress());
        View three = shown(steps).getView();
        TestSupport.click(three.findViewById(R.id.checkBox));
        TestSupport.click(three.findViewById(R.id.submitBtn));
        return follow(steps, SmartHardSearchConnectEquipmentActivity.class);
    }

    /** The catalogue's Zigbee T/H sensor -> the project's Zigbee gateway -> the reset steps -> the search. */
    private SmartHardSearchConnectEquipmentActivity pairThroughGateway() {
        TuYaHandSearchFragment hand = handSearch(openAddDevice());
        // The Zigbee T/H sensor is found by name, so its position does not depend on the
        // catalogue's order.
        TestSupport.click(itemView(hand.feetRecyclerView, modelPosition(hand, "无线\n温湿度\n传感器\n(Zigbee)")));
        RecyclerView gateways = hand.gatewayPicker.findViewById(R.id.rv_custom_dialog);
        // The picker fills from the backend, so the gateway count is polled before the only
        // gateway is picked.
        idle("the project's gateways", () -> gateways.getAdapter().getItemCount() == 1);
        TestSupport.click(itemView(gateways, 0));
        return resetSteps(follow(hand.getActivity(), SmartResetConditionSocketActivity.class), SmartResetConditionSocketConnectActivity.class);
    }

    // ------------------------------------------------------------------ helpers

    /** Runs the main looper, its clock moving on (the SDK stand-in answers after delays), until the condition holds. */
    private static void idle(String what, BooleanSupplier condition) {
        TestSupport.idleUntil(what, 100, 30000, condition);
    }

    private static Fragment shown(FragmentActivity activity) {
        // Idling first commits pending fragment transactions, so the fragment found in R.id.layout
        // is the current step, not the one before it.
        ShadowLooper.idleMainLooper();
        return activity.getSupportFragmentManager().findFragmentById(R.id.layout);
    }

    private static SmartHardHandAddModel.ModelsBean model(Intent intent) {
        // The chosen model travels as a Serializable extra under serial_smart_device_info.
        return (SmartHardHandAddModel.ModelsBean) intent.getExtras().getSerializable("serial_smart_device_info");
    }

    static View itemView(RecyclerView rv, int position) {
        // Only rows with a bound view holder can be found, so the list is scrolled to the position
        // and laid out at 1080 by 1920 first; a row that still has no holder fails the test.
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("no item view at " + position);
        }
        return holder.itemView;
    }

    /** Turns the picker that the screen just opened to the option and confirms it. */
    private static void pick(Activity activity, int option) {
        // The picker is taken as the content view's last child, the view added most recently.
        ViewGroup content = activity.findViewById(android.R.id.content);
        ViewGroup picker = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        WheelView wheel = find(picker, WheelView.class, null);
        // The wheel is turned first, then the text 确定 is clicked to confirm the choice.
        wheel.setCurrentItem(option);
        TestSupport.click(find(picker, TextView.class, "确定"));
    }

    private static <T extends View> T find(View root, Class<T> type, String text) {
        // Depth-first search that returns the first view of type in tree order, or null; when text
        // is given the view is cast to TextView, so type must then be a TextView kind.
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static List<String> devicesIn(SmartPageNewFragment home, String space) {
        List<String> names = new ArrayList<>();
        // Collects device names from groups whose space name matches; groups without a list are
        // skipped, and an unknown space gives an empty list.
        for (SmartHardEquipmentModel group : home.equipmentAdapter.getData()) {
            if (space.equals(group.getSpaceName()) && group.getList() != null) {
                for (SmartHardEquipmentModel.ListBean device : group.getList()) {
                    names.add(device.getCimName());
                }
            }
        }
        return names;
    }

    /** Reseeds the Tuya SDK stand-in from its seed file, changed by edit. */
    private static void reseedTuya(Consumer<JsonObject> edit) throws Exception {
        // The seed is read fresh on every call, so edits never pile up across calls in one test.
        JsonObject seed = new Gson().fromJson(new String(Files.readAllBytes(new File(TUYA_SEED).toPath()), StandardCharsets.UTF_8), JsonObject.class);
        edit.accept(seed);
        // The edited seed goes to a temp file deleted when the JVM exits, and the property points
        // at it before the SDK is initialised again.
        File file = File.createTempFile("tuya-seed", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), seed.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("tellarix.tuya.file", file.getPath());
        TuyaHomeSdk.init(RuntimeEnvironment.getApplication());
    }

    private static JsonObject backendDeviceOrNull(String cim) throws Exception {
        // Reads the backend's whole state and scans its devices by cim; null lets tests assert
        // that a device was never added.
        JsonObject state = new Gson().fromJson(Backend.get("__test/state"), JsonObject.class);
        for (JsonElement d : state.getAsJsonArray("devices")) {
            if (cim.equals(d.getAsJsonObject().get("cim").getAsString())) {
                return d.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject backendDevice(String cim) throws Exception {
        JsonObject device = backendDeviceOrNull(cim);
        // A missing device fails the test with its cim in the message.
        assertNotNull("the backend holds " + cim, device);
        return device;
    }
}
