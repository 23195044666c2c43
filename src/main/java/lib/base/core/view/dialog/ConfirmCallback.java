package lib.base.core.view.dialog;

/**
 * Answer of a two-button dialog: onConfirm for the confirming button, onCancel for the other.
 * Only onConfirm must be written, so a lambda can stand for it; cancelling does nothing by
 * default.
 */
public interface ConfirmCallback {

    void onConfirm();

    default void onCancel() {
    }
}
