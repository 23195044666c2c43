/*
 * Builds bottom choice dialogs over a caller-supplied adapter using BottomChoiceDialog.Builder.
 * Both factory methods set the same fixed height, show the confirm buttons, make the dialog
 * non-cancelable and wire the confirm listener. The second method also turns refresh on and
 * attaches a refresh listener.
 */
package app.dialog.timepicker;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import app.ui.widget.BottomChoiceDialog;

public class DialogFactory {

    /**
     * Each call creates a fresh Builder. The click listener goes to the confirm button and the
     * adapter supplies the choices.
     */
    public static BottomChoiceDialog createDialog(Context context, BaseQuickAdapter adapter, View.OnClickListener onClickListener) {
        BottomChoiceDialog.Builder builder = new BottomChoiceDialog.Builder();
        builder.setContext(context);
        builder.setTitle("");
        builder.setHeight(470);
        builder.setShowConfirmButtons(true);
        builder.setCancelable(false);
        builder.setAdapter(adapter);
        builder.setConfirmListener(onClickListener);
        return builder.build();
    }

    /**
     * Configures the dialog exactly as createDialog does, then enables refresh and passes refresh
     * events to onRefreshListener.
     */
    public static BottomChoiceDialog createDialogWithExtra(Context context, BaseQuickAdapter adapter, View.OnClickListener onClickListener, OnRefreshListener onRefreshListener) {
        BottomChoiceDialog.Builder builder = new BottomChoiceDialog.Builder();
        builder.setContext(context);
        builder.setTitle("");
        builder.setHeight(470);
        builder.setShowConfirmButtons(true);
        builder.setCancelable(false);
        builder.setAdapter(adapter);
        builder.setConfirmListener(onClickListener);
        builder.setRefreshEnabled(Boolean.TRUE);
        builder.setRefreshListener(onRefreshListener);
        return builder.build();
    }
}
