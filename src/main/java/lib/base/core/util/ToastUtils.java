package lib.base.core.util;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Toast helper shaped like Toasty. The factory methods return a Toast that the caller shows, in
 * five kinds: normal, info, warning, error and success. The show* methods create a normal (or, for
 * showError, an error) toast and show it at once. Callers use several names for each kind; each
 * name delegates to one of the five.
 *
 * <p>Config decides the look. While it is enabled, a kind other than normal gets a rounded
 * background in its colour; while it is disabled (as App and BaseApplication set it) every kind
 * is a plain system text toast. A null Context falls back to the Application given to init, and
 * a null message shows as an empty text.
 */
public final class ToastUtils {

    public static final int COLOR_NORMAL = 0xFF353A3E;
    public static final int COLOR_INFO = 0xFF3F51B5;
    public static final int COLOR_WARNING = 0xFFFFA900;
    public static final int COLOR_ERROR = 0xFFD50000;
    public static final int COLOR_SUCCESS = 0xFF388E3C;

    private static Context appContext;
    private static String prefix = "";

    private ToastUtils() {
    }

    /**
     * Keeps the Application as the fallback Context. A non-empty prefix is put in front of every
     * message; App passes "".
     */
    public static void init(Application application, String messagePrefix) {
        appContext = application != null ? application.getApplicationContext() : null;
        prefix = messagePrefix != null ? messagePrefix : "";
    }

    // ---- the five kinds -------------------------------------------------------------------

    public static Toast normal(Context context, CharSequence message) {
        return build(context, message, COLOR_NORMAL, false);
    }

    public static Toast info(Context context, CharSequence message) {
        return build(context, message, COLOR_INFO, true);
    }

    public static Toast warning(Context context, CharSequence message) {
        return build(context, message, COLOR_WARNING, true);
    }

    public static Toast error(Context context, CharSequence message) {
        return build(context, message, COLOR_ERROR, true);
    }

    public static Toast success(Context context, CharSequence message) {
        return build(context, message, COLOR_SUCCESS, true);
    }

    // ---- synonyms returning a Toast ---------------------------------------------------------

    public static Toast makeText(Context context, CharSequence message) {
        return normal(context, message);
    }

    public static Toast create(Context context, CharSequence message) {
        return normal(context, message);
    }

    public static Toast makeToast(Context context, CharSequence message) {
        return normal(context, message);
    }

    public static Toast makeDialog(Context context, CharSequence message) {
        return normal(context, message);
    }

    public static Toast makeInfoToast(Context context, CharSequence message) {
        return info(context, message);
    }

    public static Toast makeNotice(Context context, CharSequence message) {
        return info(context, message);
    }

    public static Toast makeWarning(Context context, CharSequence message) {
        return warning(context, message);
    }

    public static Toast createWarningDialog(Context context, CharSequence message) {
        return warning(context, message);
    }

    public static Toast makeErrorText(Context context, CharSequence message) {
        return error(context, message);
    }

    public static Toast makeSuccess(Context context, CharSequence message) {
        return success(context, message);
    }

    public static Toast makeSuccessText(Context context, CharSequence message) {
        return success(context, message);
    }

    public static Toast makeSuccessToast(Context context, CharSequence message) {
        return success(context, message);
    }

    // ---- shown at once ----------------------------------------------------------------------

    public static void show(Context context, CharSequence message) {
        normal(context, message).show();
    }

    public static void showToast(Context context, CharSequence message) {
        show(context, message);
    }

    public static void showShort(Context context, CharSequence message) {
        show(context, message);
    }

    public static void showMessage(Context context, CharSequence message) {
        show(context, message);
    }

    public static void showText(Context context, CharSequence message) {
        show(context, message);
    }

    public static void showError(Context context, CharSequence message) {
        error(context, message).show();
    }

    private static Toast build(Context context, CharSequence message, int color, boolean styled) {
        Context ctx = context != null ? context : appContext;
        CharSequence text = message == null ? "" : message;
        if (prefix.length() > 0) {
            text = prefix + text;
        }
        Toast toast = Toast.makeText(ctx, text, Toast.LENGTH_SHORT);
        if (styled && Config.getInstance().isEnabled()) {
            TextView view = new TextView(ctx);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                    ctx.getResources().getDisplayMetrics());
            view.setPadding(padding, padding / 2, padding, padding / 2);
            view.setGravity(Gravity.CENTER);
            view.setTextColor(Color.WHITE);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            view.setText(text);
            GradientDrawable background = new GradientDrawable();
            background.setColor(color);
            background.setCornerRadius(padding * 2f);
            view.setBackground(background);
            toast.setView(view);
        }
        return toast;
    }

    /**
     * Look of the coloured kinds. Changes take effect on apply(). getInstance() and create() both
     * give the one shared instance.
     */
    public static final class Config {

        private static final Config INSTANCE = new Config();

        private boolean enabled = true;
        private boolean pendingEnabled = true;

        private Config() {
        }

        public static Config getInstance() {
            return INSTANCE;
        }

        public static Config create() {
            return INSTANCE;
        }

        /**
         * False makes every kind a plain text toast.
         */
        public Config setEnabled(boolean enabled) {
            this.pendingEnabled = enabled;
            return this;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public void apply() {
            enabled = pendingEnabled;
        }
    }
}
