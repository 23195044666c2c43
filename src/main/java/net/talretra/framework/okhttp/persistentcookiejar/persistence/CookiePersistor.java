package net.talretra.framework.okhttp.persistentcookiejar.persistence;

import java.util.Collection;
import java.util.List;

import okhttp3.Cookie;

/**
 * Storage of the cookie jar's cookies across app starts.
 */
public interface CookiePersistor {

    /**
     * Every stored cookie, expired ones included; the jar filters them.
     */
    List<Cookie> loadAll();

    /**
     * Stores the cookies, replacing stored ones with the same key.
     */
    void saveAll(Collection<Cookie> cookies);

    void removeAll(Collection<Cookie> cookies);

    default void clear() {
        removeAll(loadAll());
    }
}
