/*
 * Wraps one SharedPreferences file opened in private mode; getInstance creates a shared instance
 * lazily from the application context. Reads pass straight through and return the caller's default
 * when a key is absent. Writes come in two kinds: the put...2 methods save with commit, while
 * putString and putBoolean save with apply. getUserInfo turns a stored JSON string back into a
 * user model.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.eltalix.tellarix.model.config.AuthUserInfoModel;

import com.google.gson.Gson;

import net.talretra.framework.app.BaseApp;

/**
 * Sp相关的操作类
 */
public class SpPreferences {
    /**
     * The constructor reads this name only when it opens the file, so changing it afterwards has
     * no effect on an instance already built.
     */
    public static String PREF_NAME = "hbbSharedPref";
    public SharedPreferences prefs = null;

    public static SpPreferences instance = null;

    public SpPreferences(Context context) {
        synchronized (SpPreferences.class) {
            if (prefs == null) {
                prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            }
        }
    }

    public static SpPreferences getInstance() {
        synchronized (SpPreferences.class) {
            if (instance == null) {
                instance = new SpPreferences(BaseApp.getAppContext());
            }
            return instance;
        }
    }

    public boolean getBoolean(String param, boolean defaultValue) {
        return prefs.getBoolean(param, defaultValue);
    }

    public String getString(String param, String defaultValue) {
        return prefs.getString(param, defaultValue);
    }

    public int getInt(String param, int defaultValue) {
        return prefs.getInt(param, defaultValue);
    }

    /**
     * commit writes to disk synchronously on the calling thread, and its boolean result is dropped
     * here.
     */
    public void putBoolean2(String param, boolean value) {
        prefs.edit().putBoolean(param, value).commit();
    }

    public void putString2(String param, String value) {
        prefs.edit().putString(param, value).commit();
    }

    public void putInt2(String param, int value) {
        prefs.edit().putInt(param, value).commit();
    }

    public AuthUserInfoModel getUserInfo(){
        AuthUserInfoModel mAuthUserInfoModel = null;
        // An absent key and an empty stored string both return null. Malformed JSON makes Gson
        // throw JsonSyntaxException.
        String userJson = prefs.getString("water_user_info", "");
        if (!TextUtils.isEmpty(userJson)){
            Gson parser = new Gson();
            mAuthUserInfoModel = parser.fromJson(userJson,AuthUserInfoModel.class);
        }
        return mAuthUserInfoModel;
    }

    /**
     * Like putString2, but written with apply(): memory at once, disk in the background.
     */
    public void putString(String param, String value) {
        prefs.edit().putString(param, value).apply();
    }

    public void putBoolean(String param, boolean value) {
        prefs.edit().putBoolean(param, value).apply();
    }
}
