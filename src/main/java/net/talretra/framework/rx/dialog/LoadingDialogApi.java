package net.talretra.framework.rx.dialog;

/**
 * A loading dialog the framework can show while work runs. CustomLoadingDialog,
 * CustomLoadingToastDialog and DelayedLoadingDialog implement it.
 */
public interface LoadingDialogApi {

    void showDialog();

    /**
     * Dismisses the dialog and releases what it shows.
     */
    void dismissDialog();

    /**
     * The text under the animation; must not be null.
     */
    void setTipText(CharSequence text);
}
