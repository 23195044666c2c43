/*
 * Callback for name entry: onConfirm receives the entered text, onCancel reports cancellation.
 */
package app.contract;

public interface NameInputListener {
    void onConfirm(String name);
    void onCancel();
}
