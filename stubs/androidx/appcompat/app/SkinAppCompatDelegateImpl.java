// Stand-in for skin-support-appcompat's SkinAppCompatDelegateImpl (not served here): only the members this app calls.
package androidx.appcompat.app;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Gives each activity one AppCompatDelegate: getDelegate() is called many times and must return
 * the same delegate each time. The skin views are the ones the app names itself.
 */
public final class SkinAppCompatDelegateImpl {

    private static final Map<Context, AppCompatDelegate> DELEGATES = new HashMap<>();

    private SkinAppCompatDelegateImpl() {
    }

    public static AppCompatDelegate get(Context context, AppCompatCallback callback) {
        synchronized (DELEGATES) {
            // The delegate holds its activity, so entries go when their activity is destroyed.
            Iterator<Context> keys = DELEGATES.keySet().iterator();
            while (keys.hasNext()) {
                Context key = keys.next();
                if (key instanceof Activity && ((Activity) key).isDestroyed()) keys.remove();
            }
            AppCompatDelegate delegate = DELEGATES.get(context);
            if (delegate == null) {
                delegate = AppCompatDelegate.create((Activity) context, callback);
                DELEGATES.put(context, delegate);
            }
            return delegate;
        }
    }
}
