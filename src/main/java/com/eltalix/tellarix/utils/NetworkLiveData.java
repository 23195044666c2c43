/*
 * Publishes network connectivity changes as readable status strings through a LiveData shared via
 * getInstance. Listening starts when the first observer becomes active and stops when the last one
 * leaves. On Android 10 and later a ConnectivityManager callback watches Wi-Fi and cellular
 * networks, and on older versions a CONNECTIVITY_ACTION receiver checks the active network.
 * Callback events post their text with postValue, while the receiver sets it directly. The
 * availableNetworks set lets a loss be reported only once no tracked network remains.
 */
package com.eltalix.tellarix.utils;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;
import android.util.Log;

import androidx.lifecycle.LiveData;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class NetworkLiveData extends LiveData<String> {

    /**
     * Created lazily by getInstance. Each callback and the receiver publish to this shared
     * instance rather than to whichever object received the event.
     */
    public static NetworkLiveData instance;

    public ConnectivityReceiver receiver;
    public final  Context appContext;
    public final IntentFilter intentFilter;
    /**
     * Synchronized because network callbacks add and remove entries on a system thread, while
     * unregisterCallback clears the set from the main thread.
     */
    private final Set<Network> availableNetworks = Collections.synchronizedSet(new HashSet<Network>());

    public NetworkLiveData(Context context) {
        // Keeps only the application context, so the long-lived singleton never holds an Activity.
        this.appContext = context.getApplicationContext();
        receiver = new ConnectivityReceiver();
        intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
    }

    /**
     * Registered only on Android 10 and later. ConnectivityManager runs these methods on its own
     * thread, which is why they publish with postValue.
     */
    public ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            // 网络可用时调用
            super.onAvailable(network);
            // Every available network is recorded so onLost can tell whether another one is still
            // up.
            availableNetworks.add(network);
            String str = "net connect success! 网络已连接";
            Log.i("NetworkLiveData", str);
            notifyConnected(getInstance(appContext), str);
        }

        @Override
        public void onLosing(Network network, int maxMsToLive) {
            super.onLosing(network, maxMsToLive);
        }

        @Override
        public void onLost(Network network) {
            // Network的数据连接丢失
            super.onLost(network);
            availableNetworks.remove(network);
            // Example: with Wi-Fi and cellular both available, losing Wi-Fi leaves cellular in the
            // set, so the method returns without posting. Only losing the last network posts the
            // disconnect text.
            if (!availableNetworks.isEmpty()) {
                return;
            }
            String str = "net disconnect! 网络已断开连接";
            Log.i("NetworkLiveData", str);
            notifyLost(getInstance(appContext), str);

        }

        @Override
        public void onUnavailable() {
            // NetworkRequest 提出的请求网络的请求无法得到满足
            super.onUnavailable();

        }

        @Override
        @SuppressLint("WrongConstant")
        public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
            // 网络的属性改变时
            String str = "net status change! 网络连接改变";
            Log.i("NetworkLiveData", str);

            // 网络已验证可用时，区分 WIFI、移动网络与未知网络
            if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {

                // Wi-Fi Aware is reported as Wi-Fi, and Ethernet falls into the mobile branch with
                // the same text.
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE)) {


                    String str1 = "WIFI网络已连接";
                    notifyWifiConnected(getInstance(appContext), str1);


                } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {

                    String str1 = "移动网络已连接";
                    notifyMobileConnected(getInstance(appContext), str1);


                } else {
                    String str1 = "未知网络已连接";
                    notifyUnknownConnected(getInstance(appContext), str1);
                }


            } else {

                // Reached when the network lacks NET_CAPABILITY_VALIDATED. A connected network
                // that the system has not confirmed can reach the internet is therefore reported
                // as disconnected.
                String str1 = "net status change!网络已断开";
                notifyDisconnected(getInstance(appContext), str1);
            }
        }

        @Override
        public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
            // Network的LinkProperties变化
            super.onLinkPropertiesChanged(network, linkProperties);
        }

        @Override
        public void onBlockedStatusChanged(Network network, boolean blocked) {
            super.onBlockedStatusChanged(network, blocked);
        }
    };

    /**
     * Only the broadcast receiver path uses this and calls setValue. The callback paths use the notify
     * methods.
     */
    public static void postState(NetworkLiveData networkLiveData ,String str){
        // setValue must run on the main thread. The receiver qualifies because a receiver
        // registered without a Handler has onReceive called there.
        networkLiveData.setValue(str);
    }
    /**
     * The notify methods differ only in name, and each passes its text to postValue.
     */
    public static void notifyConnected(NetworkLiveData networkLiveData ,String str){
        networkLiveData.postValue(str);
    }

    public static void notifyWifiConnected(NetworkLiveData networkLiveData ,String str){
        networkLiveData.postValue(str);
    }

    public static void notifyMobileConnected(NetworkLiveData networkLiveData ,String str){
        networkLiveData.postValue(str);
    }

    public static void notifyUnknownConnected(NetworkLiveData networkLiveData ,String str){
        networkLiveData.postValue(str);
    }

    public static void notifyDisconnected(NetworkLiveData networkLiveData ,String str){
        networkLiveData.postValue(str);
    }

    public static void notifyLost(NetworkLiveData networkLiveData ,String str){
        networkLiveData.postValue(str);
    }

    /**
     * Every later call returns the first instance, and the Context passed then is ignored.
     */
    public static NetworkLiveData getInstance(Context context) {
        if (instance == null) {
            instance = new NetworkLiveData(context);
        }
        return instance;
    }

    /**
     * LiveData calls this when the active observer count goes from zero to one, and onInactive
     * when it drops back to zero. Each registration is therefore paired with exactly one removal.
     */
    @Override
    public void onActive() {
        super.onActive();
        // 这里注册
        // 添加对网络变化的监听
        Log.d("NetworkLiveData", "onActive:");
        // Android 10 and later use the network callback, while older versions use the
        // CONNECTIVITY_ACTION broadcast. onInactive must take the same branch so each registration is
        // undone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            registerCallback(appContext);
        } else {
            appContext.registerReceiver(receiver, intentFilter);
        }
    }

    @Override
    public void onInactive() {
        super.onInactive();
        // 这里注销
        Log.d("NetworkLiveData", "onInactive: ");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            unregisterCallback(appContext);
        } else {
            appContext.unregisterReceiver(receiver);
        }
    }


    public final void registerCallback(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkRequest.Builder builder = new NetworkRequest.Builder();
        // A request with several transport types matches networks having any of them, so both
        // Wi-Fi and cellular networks reach the callback.
        builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        manager.registerNetworkCallback(builder.build(), networkCallback);
    }

    public final void unregisterCallback(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        manager.unregisterNetworkCallback(networkCallback);
        // No onLost arrives after unregistering, so the set is emptied here. Otherwise a network
        // dropped while inactive would stay recorded and block a later disconnect message.
        availableNetworks.clear();
    }

    public static class ConnectivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            // 获取当前活动网络的信息
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            // A null NetworkInfo means there is no active network and is reported as disconnected,
            // the same as a network that exists but is not connected.
            String str = info != null && info.isConnected() ? "网络已连接" : "网络已断开";
            postState(getInstance(context), str);
        }
    }

}
