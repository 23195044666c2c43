/*
 * Persists OkHttp cookies in SharedPreferences as one string entry per cookie, keyed by
 * buildCookieKey and valued by SerializableCookie's encoding. loadAll decodes every stored entry
 * and skips any that decode to null. saveAll and removeAll each write all their changes through
 * one editor and a single synchronous commit.
 */
package net.talretra.framework.okhttp.persistentcookiejar.persistence;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import net.talretra.framework.okhttp.persistentcookiejar.persistence.CookiePersistor;

import okhttp3.Cookie;

@SuppressLint("CommitPrefEdits")
public class SharedPrefsCookiePersistor implements CookiePersistor {
    public final SharedPreferences prefs;

    public SharedPrefsCookiePersistor(Context context) {
      this(context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE));
    }

    public SharedPrefsCookiePersistor(SharedPreferences sharedPreferences) {
        this.prefs = sharedPreferences;
    }

    public static String buildCookieKey(Cookie c) {
        return (c.secure() ? "https" : "http") + "://" + c.domain() + c.path() + "|" + c.name();
    }

    @Override
    public void saveAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor prefsWriter = prefs.edit();
        for (Cookie cookie : cookies) {
            prefsWriter.putString(buildCookieKey(cookie), new SerializableCookie().encode(cookie));
        }
        prefsWriter.commit();
    }

    @Override
    public List<Cookie> loadAll() {
        List<Cookie> cookies = new ArrayList<>(prefs.getAll().size());

        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            // Every stored value is treated as a String; any other type in this preferences file
            // makes the cast throw ClassCastException.
            String serializedCookie = (String) entry.getValue();
            Cookie cookie = new SerializableCookie().decode(serializedCookie);

            if (cookie != null) {
                cookies.add(cookie);
            }
        }
      return cookies;
    }

    @Override
    public void removeAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor prefsWriter = prefs.edit();
        for (Cookie cookie : cookies) {
            prefsWriter.remove(buildCookieKey(cookie));
        }
        prefsWriter.commit();
    }
}
