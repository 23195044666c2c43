// Stand-in for skin-support (skin.support, not served here): only the members this app calls.
package skin.support;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import skin.support.app.SkinLayoutInflater;
import skin.support.widget.SkinCompatSupportable;

/**
 * Keeps the current skin. A built-in skin named "light" makes every resource that has a
 * "<name>_light" twin in the app resolve to the twin (SkinCompatResources). The skin is saved,
 * so loadSkin() brings it back at the next start; skin views attached to a window are told to
 * re-apply their resources when it changes.
 */
public class SkinCompatManager {

    /** The skin's resources are in the app itself, named "<name>_<skin>". */
    public static final int SKIN_LOADER_STRATEGY_BUILD_IN = 1;
    private static final String PREFS = "skin_support";
    private static final String KEY_NAME = "skin_name";
    private static final String KEY_STRATEGY = "skin_strategy";

    private static volatile SkinCompatManager sInstance;

    private final Context appContext;
    private final List<SkinLayoutInflater> inflaters = new ArrayList<>();
    /** Skin views attached to a window now. */
    private final Set<SkinCompatSupportable> observers = Collections.newSetFromMap(new WeakHashMap<SkinCompatSupportable, Boolean>());
    /** The skin each skin view last applied ("" = default, as inflated). */
    private final Map<SkinCompatSupportable, String> appliedSkin = new WeakHashMap<>();
    private String skinName = "";
    private int strategy = -1;
    private boolean skinAllActivityEnable = true;
    private boolean skinStatusBarColorEnable = true;
    private boolean skinWindowBackgroundEnable = true;

    private SkinCompatManager(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static SkinCompatManager withoutActivity(Application application) {
        if (sInstance == null) {
            synchronized (SkinCompatManager.class) {
                if (sInstance == null) sInstance = new SkinCompatManager(application);
            }
        }
        return sInstance;
    }

    public static SkinCompatManager getInstance() {
        if (sInstance == null) {
            throw new IllegalStateException("SkinCompatManager.withoutActivity(application) was not called");
        }
        return sInstance;
    }

    public Context getContext() {
        return appContext;
    }

    public SkinCompatManager addInflater(SkinLayoutInflater inflater) {
        inflaters.add(inflater);
        return this;
    }

    public SkinCompatManager setSkinAllActivityEnable(boolean enable) {
        skinAllActivityEnable = enable;
        return this;
    }

    public SkinCompatManager setSkinStatusBarColorEnable(boolean enable) {
        skinStatusBarColorEnable = enable;
        return this;
    }

    public SkinCompatManager setSkinWindowBackgroundEnable(boolean enable) {
        skinWindowBackgroundEnable = enable;
        return this;
    }

    /** The skin in use: "" for the default one. */
    public String getCurSkinName() {
        return skinName;
    }

    public int getCurStrategy() {
        return strategy;
    }

    /** Loads the skin saved last time, if any. */
    public void loadSkin() {
        SharedPreferences prefs = appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String name = prefs.getString(KEY_NAME, "");
        int savedStrategy = prefs.getInt(KEY_STRATEGY, -1);
        if (name.isEmpty() || savedStrategy == -1) {
            restoreDefaultTheme();
        } else {
            loadSkin(name, null, savedStrategy);
        }
    }

    public void loadSkin(String skinName, SkinLoaderListener listener, int strategy) {
        if (listener != null) listener.onStart();
        if (strategy != SKIN_LOADER_STRATEGY_BUILD_IN) {
            if (listener != null) listener.onFailed("skin loader strategy " + strategy + " is not supported");
            return;
        }
        apply(skinName == null ? "" : skinName, strategy);
        if (listener != null) listener.onSuccess();
    }

    public void restoreDefaultTheme() {
        apply("", -1);
    }

    private void apply(String name, int newStrategy) {
        skinName = name;
        strategy = newStrategy;
        appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString(KEY_NAME, name).putInt(KEY_STRATEGY, newStrategy).apply();
        for (SkinCompatSupportable observer : new ArrayList<>(observers)) {
            observer.applySkin();
            appliedSkin.put(observer, name);
        }
    }

    /**
     * Skin views register while attached, to be re-skinned on a change; one that missed a change
     * (or was inflated under a skin) is re-skinned now.
     */
    public void addObserver(SkinCompatSupportable observer) {
        observers.add(observer);
        String applied = appliedSkin.get(observer);
        if (!skinName.equals(applied == null ? "" : applied)) {
            observer.applySkin();
            appliedSkin.put(observer, skinName);
        }
    }

    public void deleteObserver(SkinCompatSupportable observer) {
        observers.remove(observer);
    }

    /** Told how loading a skin goes. */
    public interface SkinLoaderListener {
        void onStart();

        void onSuccess();

        void onFailed(String errMsg);
    }
}
