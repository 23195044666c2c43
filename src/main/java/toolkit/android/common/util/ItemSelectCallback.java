package toolkit.android.common.util;

import android.content.Context;

import androidx.annotation.StringRes;

import lib.base.core.util.ToastUtils;
import net.talretra.framework.util.helper.AppHelper;

/**
 * Shows a string resource as a short toast from anywhere, through the Application given to
 * AppHelper.init. Before init it does nothing.
 */
public final class ItemSelectCallback {

    private ItemSelectCallback() {
    }

    public static void show(@StringRes int message) {
        Context context = AppHelper.getContext();
        if (context == null) {
            return;
        }
        ToastUtils.show(context, context.getString(message));
    }
}
