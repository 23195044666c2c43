/*
 * Callback for a choice: onSelect receives the chosen index, onCancel signals that no choice was
 * made.
 */
package app.contract;

// 选择监听
public interface ChoiceListener {
    void onSelect(int which);
    void onCancel();
}
