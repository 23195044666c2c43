/*
 * Adapts a MaterialDialog.Builder to MessageDialogApi. Each interface setter forwards to a
 * chainable method that configures the builder and returns this. isShowing and dismiss act only on
 * the dialog field and are inert while it is null.
 */
package net.talretra.framework.rx.dialog;

import android.content.Context;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import net.talretra.framework.rx.dialog.ButtonCallback;
import net.talretra.framework.rx.dialog.MessageDialogApi;

public class CustomMessageDialog implements MessageDialogApi {
	public MaterialDialog.Builder builder;
	public MaterialDialog dialog;

	public CustomMessageDialog(Context context) {
		builder = new MaterialDialog.Builder(context);
	}

	public CustomMessageDialog setPositiveListener(View.OnClickListener onClickListener) {
		// The click listener is wrapped in ButtonCallback before being handed to the builder.
		if (builder != null) builder.callback(new ButtonCallback(onClickListener));
		return this;
	}

	public CustomMessageDialog applyCancelable(boolean cancelable) {
		if (builder != null) builder.cancelable(cancelable);
		return this;
	}

	public CustomMessageDialog setMessageText(CharSequence message) {
		if (builder != null) builder.content(message);
		return this;
	}

	@Override
	public boolean isShowing() {
		// A null dialog counts as not showing rather than throwing.
		return dialog == null ? false : dialog.isShowing();
	}

	@Override
	public void dismiss() {
		if (dialog != null) dialog.dismiss();
	}

	@Override
	public MessageDialogApi setButtonListener(View.OnClickListener onClickListener) {
		return setPositiveListener(onClickListener);
	}

	@Override
	public MessageDialogApi setCancelable(boolean cancelable) {
		return applyCancelable(cancelable);
	}

	@Override
	public MessageDialogApi setMessage(CharSequence message) {
		return setMessageText(message);
	}
}
