package net.talretra.framework.rx.dialog;

import android.view.View;

/**
 * A message dialog with one button. The setters return the same dialog for chaining.
 */
public interface MessageDialogApi {

    MessageDialogApi setMessage(CharSequence message);

    MessageDialogApi setCancelable(boolean cancelable);

    /**
     * Called when the button is pressed.
     */
    MessageDialogApi setButtonListener(View.OnClickListener onClickListener);

    boolean isShowing();

    void dismiss();
}
