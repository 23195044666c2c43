/*
 * Callback that delivers a result string with a second string argument.
 */
package app.dialog.timepicker;

public interface StringCallback {

    void onResult(String str, String textView);
}
