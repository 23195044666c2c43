package net.talretra.framework.rx.dialog;

import android.view.View;
import android.view.Window;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Hands the positive button of a MaterialDialog to a plain click listener, which gets the
 * dialog's window view. A null listener does nothing.
 */
public class ButtonCallback extends MaterialDialog.ButtonCallback {

    public final View.OnClickListener onClickListener;

    public ButtonCallback(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        if (onClickListener == null) {
            return;
        }
        Window window = dialog != null ? dialog.getWindow() : null;
        onClickListener.onClick(window != null ? window.getDecorView() : null);
    }
}
