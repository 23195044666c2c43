// Stand-in for the Tuya Home SDK (com.tuya.smart:tuyasmart, not served here): the in-memory cloud behind TuyaHomeSdk.
// Accounts (a null password accepts any), homes with their rooms and paired devices, and devices waiting to be paired
// ("link": "wifi" for EZ pairing, "zigbee" for a gateway's sub-devices, optionally tied to one "gatewayId", "wired" for a
// gateway on the wire). An activator finds the waiting devices it can reach, one step every STEP_DELAY_MS, moves each into
// the home (token's home, or the gateway's home for sub-devices) and reports it; with none found it reports a time-out
// when its time-out runs out. Every answer is posted on the main looper.
package com.tuya.smart.home.sdk;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.tuya.smart.android.hardware.bean.HgwBean;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.api.IRegisterCallback;
import com.tuya.smart.android.user.api.ITuyaUser;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.api.IGwSearchListener;
import com.tuya.smart.home.sdk.api.ITuyaActivatorRequest;
import com.tuya.smart.home.sdk.api.ITuyaGwActivator;
import com.tuya.smart.home.sdk.api.ITuyaGwSearcher;
import com.tuya.smart.home.sdk.api.ITuyaHome;
import com.tuya.smart.home.sdk.api.ITuyaHomeDataManager;
import com.tuya.smart.home.sdk.api.ITuyaHomeManager;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.home.sdk.builder.ActivatorBuilder;
import com.tuya.smart.home.sdk.builder.TuyaGwActivatorBuilder;
import com.tuya.smart.home.sdk.builder.TuyaGwSubDevActivatorBuilder;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.home.sdk.callback.ITuyaRoomResultCallback;
import com.tuya.smart.scene.api.IExecuteService;
import com.tuya.smart.scene.api.ISceneService;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaActivator;
import com.tuya.smart.sdk.api.ITuyaActivatorGetToken;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.api.ITuyaGateway;
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

final class TuyaCloud {

    static final String TAG = "TuyaHomeSdk";
    static final long STEP_DELAY_MS = 200;
    private static final String DEFAULT_SEED = "stubs/com/tuya/smart/home/sdk/tuya-seed.json";

    /** The seed file's shape. */
    static final class Seed {
        String verifyCode;
        List<Account> users;
        List<HomeBean> homes;
        List<Waiting> waiting;
    }

    static final class Account {
        String countryCode;
        String username;
        String password;
        String uid;
    }

    static final class Waiting {
        String devId;
        String name;
        String category;
        String productId;
        String link;
        String gatewayId;
        String ip;
        Map<String, Object> dps;
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Account> accounts = new ArrayList<>();
    private final List<HomeBean> homes = new ArrayList<>();
    private final List<Waiting> waiting = new ArrayList<>();
    private final Map<String, Long> tokens = new HashMap<>();
    private final Set<Long> loadedHomes = new HashSet<>();
    final Map<String, List<IDevListener>> devListeners = new HashMap<>();
    private String verifyCode = "123456";
    private User currentUser;
    private long nextId = 1000;
    boolean debug;

    final ITuyaUser user = new UserApi();
    final ITuyaHomeManager homeManager = this::createHome;
    final ITuyaHomeDataManager dataManager = this::loadedDevice;
    final ITuyaActivatorRequest activatorRequest = new ActivatorRequest();
    /**
     * Executing a scene here only writes its id to the debug log and changes no device state,
     * unlike the Tuya SDK, whose execute service has the cloud run the scene's actions on the
     * devices.
     */
    final ISceneService sceneService = () -> (IExecuteService) sceneId -> log("scene executed on cloud: " + sceneId);

    static TuyaCloud load() {
        TuyaCloud cloud = new TuyaCloud();
        Seed seed;
        try (Reader reader = openSeed()) {
            seed = reader == null ? null : new Gson().fromJson(reader, Seed.class);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the Tuya seed file", e);
        }
        if (seed == null) {
            return cloud;
        }
        if (seed.verifyCode != null) {
            cloud.verifyCode = seed.verifyCode;
        }
        if (seed.users != null) {
            cloud.accounts.addAll(seed.users);
        }
        if (seed.homes != null) {
            for (HomeBean home : seed.homes) {
                if (home.rooms == null) {
                    home.rooms = new ArrayList<>();
                }
                if (home.deviceList == null) {
                    home.deviceList = new ArrayList<>();
                }
                for (DeviceBean device : home.deviceList) {
                    normalize(device);
                }
                cloud.homes.add(home);
                cloud.nextId = Math.max(cloud.nextId, home.homeId + 1);
            }
        }
        if (seed.waiting != null) {
            cloud.waiting.addAll(seed.waiting);
        }
        return cloud;
    }

    private static Reader openSeed() throws IOException {
        String path = System.getProperty("tellarix.tuya.file");
        InputStream in;
        if (path != null) {
            in = new FileInputStream(path);
        } else {
            in = TuyaCloud.class.getResourceAsStream("tuya-seed.json");
            if (in == null && new File(DEFAULT_SEED).isFile()) {
                in = new FileInputStream(DEFAULT_SEED);
            }
        }
        return in == null ? null : new InputStreamReader(in, StandardCharsets.UTF_8);
    }

    private static void normalize(DeviceBean device) {
        if (device.isOnline == null) {
            device.isOnline = Boolean.TRUE;
        }
        if (device.dps == null) {
            device.dps = new HashMap<>();
        }
    }

    String summary() {
        return accounts.size() + " accounts, " + homes.size() + " homes, " + waiting.size() + " devices waiting";
    }

    private void log(String message) {
        if (debug) {
            Log.d(TAG, message);
        }
    }

    private void post(Runnable runnable) {
        main.post(runnable);
    }

    private boolean loggedIn() {
        return currentUser != null;
    }

    private HomeBean home(long homeId) {
        for (HomeBean home : homes) {
            if (home.homeId == homeId) {
                return home;
            }
        }
        return null;
    }

    /** The paired device and the home that holds it, or null. */
    private Object[] device(String devId) {
        for (HomeBean home : homes) {
            for (DeviceBean device : home.deviceList) {
                if (device.devId != null && device.devId.equals(devId)) {
                    return new Object[]{device, home};
                }
            }
        }
        return null;
    }

    private DeviceBean loadedDevice(String devId) {
        Object[] found = device(devId);
        return found != null && loadedHomes.contains(((HomeBean) found[1]).homeId) ? (DeviceBean) found[0] : null;
    }

    // ---- accounts ----

    private Account account(String countryCode, String username) {
        for (Account account : accounts) {
            if (account.username != null && account.username.equals(username)
                    && (account.countryCode == null || account.countryCode.equals(countryCode))) {
                return account;
            }
        }
        return null;
    }

    private static User toUser(Account account) {
        boolean email = account.username.contains("@");
        return new User(account.uid, account.username, account.countryCode, email ? null : account.username,
                email ? account.username : null);
    }

    private final class UserApi implements ITuyaUser {
        @Override
        public void sendVerifyCodeWithUserName(String userName, String region, String countryCode, int type, IResultCallback callback) {
            post(() -> {
                if (userName == null || userName.isEmpty()) {
                    callback.onError("PARAM_ERROR", "no account given");
                    return;
                }
                log("verify code for " + userName + ": " + verifyCode);
                callback.onSuccess();
            });
        }

        @Override
        public void checkCodeWithUserName(String userName, String region, String countryCode, String code, int type, IResultCallback callback) {
            post(() -> {
                if (verifyCode.equals(code)) {
                    callback.onSuccess();
                } else {
                    callback.onError("CODE_WRONG", "the verify code is wrong");
                }
            });
        }

        @Override
        public void registerAccountWithPhone(String countryCode, String phone, String passwd, String code, IRegisterCallback callback) {
            register(countryCode, phone, passwd, code, callback);
        }

        @Override
        public void registerAccountWithEmail(String countryCode, String email, String passwd, String code, IRegisterCallback callback) {
            register(countryCode, email, passwd, code, callback);
        }

        private void register(String countryCode, String username, String passwd, String code, IRegisterCallback callback) {
            post(() -> {
                if (!verifyCode.equals(code)) {
                    callback.onError("CODE_WRONG", "the verify code is wrong");
                } else if (account(countryCode, username) != null) {
                    callback.onError("USER_EXISTS", "account " + username + " is already registered");
                } else {
                    Account account = new Account();
                    account.countryCode = countryCode;
                    account.username = username;
                    account.password = passwd;
                    // The uid is made locally from "ay" and the shared id counter, unlike the Tuya
                    // SDK, where the cloud assigns it; homes and rooms draw their ids from the
                    // same counter.
                    account.uid = "ay" + (nextId++);
                    accounts.add(account);
                    currentUser = toUser(account);
                    callback.onSuccess(currentUser);
                }
            });
        }

        @Override
        public void loginWithPhonePassword(String countryCode, String phone, String passwd, ILoginCallback callback) {
            login(countryCode, phone, passwd, callback);
        }

        @Override
        public void loginWithEmail(String countryCode, String email, String passwd, ILoginCallback callback) {
            login(countryCode, email, passwd, callback);
        }

        private void login(String countryCode, String username, String passwd, ILoginCallback callback) {
            post(() -> {
                Account account = account(countryCode, username);
                if (account == null) {
                    callback.onError("USER_NOT_EXISTS", "account " + username + " is not registered");
                } else if (account.password != null && !account.password.equals(passwd)) {
                    callback.onError("USER_PASSWD_WRONG", "the password is wrong");
                } else {
                    currentUser = toUser(account);
                    callback.onSuccess(currentUser);
                }
            });
        }

        @Override
        public User getUser() {
            return currentUser;
        }
    }

    // ---- homes ----

    private void createHome(String name, double lon, double lat, String geoName, List<String> rooms, ITuyaHomeResultCallback callback) {
        post(() -> {
            if (!loggedIn()) {
                callback.onError("USER_SESSION_LOSS", "not logged in");
                return;
            }
            HomeBean home = new HomeBean();
            home.homeId = nextId++;
            home.name = name;
            home.lon = lon;
            home.lat = lat;
            home.geoName = geoName;
            if (rooms != null) {
                for (String room : rooms) {
                    home.rooms.add(new RoomBean(nextId++, room));
                }
            }
            homes.add(home);
            loadedHomes.add(home.homeId);
            callback.onSuccess(home);
        });
    }

    ITuyaHome newHome(long homeId) {
        return new ITuyaHome() {
            @Override
            public void getHomeDetail(ITuyaHomeResultCallback callback) {
                post(() -> {
                    HomeBean home = home(homeId);
                    if (!loggedIn()) {
                        callback.onError("USER_SESSION_LOSS", "not logged in");
                    } else if (home == null) {
                        callback.onError("HOME_NOT_EXIST", "no home " + homeId);
                    } else {
                        loadedHomes.add(homeId);
                        callback.onSuccess(home);
                    }
                });
            }

            @Override
            public void addRoom(String name, ITuyaRoomResultCallback callback) {
                post(() -> {
                    HomeBean home = home(homeId);
                    if (!loggedIn()) {
                        callback.onError("USER_SESSION_LOSS", "not logged in");
                    } else if (home == null) {
                        callback.onError("HOME_NOT_EXIST", "no home " + homeId);
                    } else {
                        RoomBean room = new RoomBean(nextId++, name);
                        home.rooms.add(room);
                        callback.onSuccess(room);
                    }
                });
            }
        };
    }

    // ---- devices ----

    ITuyaDevice newDevice(String devId) {
        return new ITuyaDevice() {
            private final List<IDevListener> mine = new ArrayList<>();

            @Override
            public void registerDevListener(IDevListener listener) {
                mine.add(listener);
                List<IDevListener> all = devListeners.get(devId);
                if (all == null) {
                    all = new ArrayList<>();
                    devListeners.put(devId, all);
                }
                all.add(listener);
            }

            @Override
            public void unRegisterDevListener() {
                List<IDevListener> all = devListeners.get(devId);
                if (all != null) {
                    all.removeAll(mine);
                }
                mine.clear();
            }

            @Override
            public void getDp(String dpId, IResultCallback callback) {
                post(() -> {
                    Object[] found = device(devId);
                    if (found == null) {
                        callback.onError("DEVICE_NOT_EXIST", "no device " + devId);
                        return;
                    }
                    DeviceBean device = (DeviceBean) found[0];
                    if (!Boolean.TRUE.equals(device.isOnline)) {
                        callback.onError("DEVICE_OFFLINE", "device " + devId + " is offline");
                        return;
                    }
                    callback.onSuccess();
                    String dpStr = new Gson().toJson(Collections.singletonMap(dpId, device.dps.get(dpId)));
                    List<IDevListener> all = devListeners.get(devId);
                    for (IDevListener listener : new ArrayList<>(mine)) {
                        if (all != null && all.contains(listener)) {
                            listener.onDpUpdate(devId, dpStr);
                        }
                    }
                });
            }

            @Override
            public void onDestroy() {
                unRegisterDevListener();
            }
        };
    }

    ITuyaGateway newGateway(String gwId) {
        return callback -> post(() -> {
            if (device(gwId) == null) {
                callback.onError("DEVICE_NOT_EXIST", "no gateway " + gwId);
                return;
            }
            List<DeviceBean> subDevices = new ArrayList<>();
            for (HomeBean home : homes) {
                for (DeviceBean device : home.deviceList) {
                    if (gwId.equals(device.parentId)) {
                        subDevices.add(device);
                    }
                }
            }
            callback.onSuccess(subDevices);
        });
    }

    // ---- pairing ----

    private final class ActivatorRequest implements ITuyaActivatorRequest {
        @Override
        public void getActivatorToken(long homeId, ITuyaActivatorGetToken callback) {
            post(() -> {
                if (!loggedIn()) {
                    callback.onFailure("USER_SESSION_LOSS", "not logged in");
                } else if (home(homeId) == null) {
                    callback.onFailure("HOME_NOT_EXIST", "no home " + homeId);
                } else {
                    // The token is minted locally from System.nanoTime and the id counter and is
                    // remembered only in this process's tokens map, unlike the Tuya SDK, which
                    // fetches a pairing token from the Tuya cloud.
                    String token = "AY" + Long.toHexString(System.nanoTime()) + (nextId++);
                    tokens.put(token, homeId);
                    callback.onSuccess(token);
                }
            });
        }

        @Override
        public ITuyaActivator newMultiActivator(ActivatorBuilder builder) {
            return new Activator("wifi", builder.getToken(), null, builder.getTimeOut(), builder::getListener);
        }

        @Override
        public ITuyaActivator newGwSubDevActivator(TuyaGwSubDevActivatorBuilder builder) {
            return new Activator("zigbee", null, builder.getDevId(), builder.getTimeOut(), builder::getListener);
        }

        @Override
        public ITuyaActivator newGwActivator(TuyaGwActivatorBuilder builder) {
            HgwBean hgw = builder.getHgwBean();
            return new Activator("wired", builder.getToken(), hgw == null ? null : hgw.gwId, builder.getTimeOut(), builder::getListener);
        }

        @Override
        public ITuyaGwActivator newTuyaGwActivator() {
            return () -> new ITuyaGwSearcher() {
                private IGwSearchListener listener;

                @Override
                public void registerGwSearchListener(IGwSearchListener searchListener) {
                    // No local network scan runs here, unlike the Tuya SDK, which listens on the
                    // LAN for gateways; each seeded waiting device with link "wired" is reported
                    // once, on the main looper, right after registration, and nothing found later
                    // is reported.
                    listener = searchListener;
                    for (Waiting w : new ArrayList<>(waiting)) {
                        if ("wired".equals(w.link)) {
                            HgwBean found = new HgwBean(w.devId, w.ip, w.productId);
                            post(() -> {
                                if (listener != null) {
                                    listener.onDevFind(found);
                                }
                            });
                        }
                    }
                }

                @Override
                public void unRegisterGwSearchListener() {
                    listener = null;
                }
            };
        }
    }

    private final class Activator implements ITuyaActivator {
        private final String link;
        private final String token;
        private final String target;
        private final long timeOutMs;
        private final Supplier<ITuyaSmartActivatorListener> listener;
        private final List<Runnable> scheduled = new ArrayList<>();
        private boolean running;
        private int found;

        Activator(String link, String token, String target, long timeOutSeconds, Supplier<ITuyaSmartActivatorListener> listener) {
            this.link = link;
            this.token = token;
            this.target = target;
            // The builder's time-out is taken in seconds; zero or a negative value becomes 100 s,
            // so 0 gives 100 000 ms and 30 gives 30 000 ms.
            this.timeOutMs = (timeOutSeconds > 0 ? timeOutSeconds : 100) * 1000;
            this.listener = listener;
        }

        @Override
        public void start() {
            if (running) {
                return;
            }
            running = true;
            found = 0;
            String[] error = check();
            if (error != null) {
                schedule(0, () -> {
                    running = false;
                    ITuyaSmartActivatorListener l = listener.get();
                    if (l != null) {
                        l.onError(error[0], error[1]);
                    }
                });
                return;
            }
            // No Wi-Fi or Zigbee traffic is sent here, unlike the Tuya SDK's activators, which
            // pair devices over the air. Each reachable device instead gets a "device_find" step
            // and then activation, 200 ms apart. Devices are spaced 400 ms apart, so with two
            // matches the events fall at 200, 400, 600 and 800 ms.
            long at = STEP_DELAY_MS;
            for (Waiting w : new ArrayList<>(waiting)) {
                if (!reaches(w)) {
                    continue;
                }
                schedule(at, () -> {
                    ITuyaSmartActivatorListener l = listener.get();
                    if (l != null && waiting.contains(w)) {
                        l.onStep("device_find", w.devId);
                    }
                });
                schedule(at + STEP_DELAY_MS, () -> activate(w));
                at += 2 * STEP_DELAY_MS;
            }
            schedule(timeOutMs, () -> {
                running = false;
                ITuyaSmartActivatorListener l = listener.get();
                if (found == 0 && l != null) {
                    l.onError("TIMEOUT", "no device found in " + timeOutMs / 1000 + " s");
                }
            });
            log(link + " activator started");
        }

        /** {code, message} when this run cannot start, else null. */
        private String[] check() {
            if (!"zigbee".equals(link)) {
                if (token == null || !tokens.containsKey(token)) {
                    return new String[]{"TOKEN_INVALID", "the pairing token is missing or unknown"};
                }
                if ("wired".equals(link) && target == null) {
                    return new String[]{"PARAM_ERROR", "no gateway given"};
                }
                return null;
            }
            Object[] gateway = device(target);
            if (gateway == null || !Boolean.TRUE.equals(((DeviceBean) gateway[0]).isOnline)) {
                return new String[]{"GATEWAY_OFFLINE", "gateway " + target + " is not online"};
            }
            return null;
        }

        private boolean reaches(Waiting w) {
            if (!link.equals(w.link)) {
                return false;
            }
            if ("zigbee".equals(link)) {
                return w.gatewayId == null || w.gatewayId.equals(target);
            }
            if ("wired".equals(link)) {
                return w.devId != null && w.devId.equals(target);
            }
            return true;
        }

        private void activate(Waiting w) {
            if (!waiting.remove(w)) {
                return;
            }
            HomeBean home;
            DeviceBean device = new DeviceBean();
            device.devId = w.devId;
            device.name = w.name;
            device.category = w.category;
            device.productId = w.productId;
            device.dps = w.dps == null ? new HashMap<>() : new HashMap<>(w.dps);
            // The activation time is taken from this phone's clock in seconds, unlike the Tuya
            // SDK, which reports the time the cloud stored for the device.
            device.time = System.currentTimeMillis() / 1000;
            if ("zigbee".equals(link)) {
                device.parentId = target;
                home = (HomeBean) device(target)[1];
            } else {
                home = home(tokens.get(token));
            }
            home.deviceList.add(device);
            found++;
            log("paired " + device);
            ITuyaSmartActivatorListener l = listener.get();
            if (l != null) {
                l.onStep("device_bind_success", device);
                l.onActiveSuccess(device);
            }
        }

        private void schedule(long delayMs, Runnable runnable) {
            Runnable once = new Runnable() {
                @Override
                public void run() {
                    scheduled.remove(this);
                    runnable.run();
                }
            };
            scheduled.add(once);
            main.postDelayed(once, delayMs);
        }

        @Override
        public void stop() {
            // Stopping cancels only the runs still queued, so already paired devices stay in their
            // home; the stop itself reports nothing to the listener.
            for (Runnable runnable : scheduled) {
                main.removeCallbacks(runnable);
            }
            scheduled.clear();
            running = false;
        }

        @Override
        public void onDestroy() {
            stop();
        }
    }
}
