package app.base.core.widget.dialog;

import app.dialog.holder.DialogViewHolder;

/**
 * Fills a dialog's views once its layout is inflated. CommonDialog calls onBind with the holder of
 * the inflated layout.
 */
public interface DialogViewBinder {

    void onBind(DialogViewHolder holder);
}
