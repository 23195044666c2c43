/*
 * Declares two static methods that take a confirm callback, one of them also an index, and whose
 * bodies are empty.
 */
package app.dialog.timepicker;

public final class CallbackBinder {



    public static void bindCallback(final ConfirmDialogHelper.ConfirmCallback confirmCallback) {

    }

    public static void bindCallbackWithIndex(final ConfirmDialogHelper.ConfirmCallback confirmCallback, int index) {

    }

}
