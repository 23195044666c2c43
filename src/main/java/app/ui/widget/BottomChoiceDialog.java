/*
 * Shows a bottom-anchored dialog that lists items through a BaseQuickAdapter in a RecyclerView
 * wrapped by a SmartRefreshLayout. Instances come only from Builder.build, which copies the
 * builder's fields onto a new dialog. The caller then shows the dialog, which runs onCreate: it
 * inflates the layout, wires the title, buttons, refresh and list, and finally calls setupWindow
 * to pin the window to the bottom at the requested height. The adapter must be set before the
 * dialog is shown, because onCreate dereferences it.
 */
package app.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltalix.tellarix.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import skin.support.content.res.SkinCompatResources;

import lib.base.core.util.DensityUtils;

public class BottomChoiceDialog<T> extends Dialog {
    public Context context;
    public BaseQuickAdapter<T, BaseViewHolder> adapter;
    /**
     * build always copies Builder.title, which starts as null, so this default is replaced by null
     * unless setTitle was called.
     */
    public String title = "模式选择";
    /**
     * Zero means the title keeps the color from the layout.
     */
    public int titleColor;
    /**
     * Height in dp, converted to pixels in setupWindow; 400 matches the Builder default.
     */
    public int height = 400;
    public boolean showConfirmButtons;
    public View.OnClickListener confirmListener;
    public boolean cancelable = true;
    public OnRefreshListener refreshListener;
    public boolean refreshEnabled;

    /**
     * Private, so dialogs are created only through Builder.build, always with the
     * ios_bottom_dialog theme.
     */
    private BottomChoiceDialog(@NonNull Context context) {
        super(context, R.style.ios_bottom_dialog);
        this.context = context;
    }

    /**
     * Called at the end of onCreate, once the content view exists. The cancelable flag only
     * controls taps outside the dialog; the back key always cancels because setCancelable is
     * passed true.
     */
    public final void setupWindow() {
        setCanceledOnTouchOutside(cancelable);
        setCancelable(true);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.ios_bottom_dialog);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full screen width; only the height comes from the field.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;;
        // height is passed through DensityUtils.dp2px before it becomes the window height.
        lp.height = DensityUtils.dp2px(height);
        window.setAttributes(lp);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = View.inflate(context, R.layout.custom_button_dialog, null);
        setContentView(contentView);
        RecyclerView rvCustomDialog = contentView.findViewById(R.id.rv_custom_dialog);
        ImageButton closeBtn = contentView.findViewById(R.id.closeBtn);
        // The close button is visible by default and is hidden only when the confirm buttons are
        // shown.
        closeBtn.setOnClickListener(v -> dismiss());
        TextView titleTxt = contentView.findViewById(R.id.cb_title);
        titleTxt.setVisibility(View.VISIBLE);
        titleTxt.setText(title);
        if (titleColor != 0) {titleTxt.setTextColor(titleColor);}
        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
        TextView tvEnsure = contentView.findViewById(R.id.tv_ensure);
        tvCancel.setOnClickListener(v -> dismiss());
        // The confirm listener is attached even when the buttons stay hidden; a null listener
        // leaves the button with no click action.
        tvEnsure.setOnClickListener(confirmListener);
        // When false, the cancel and confirm buttons keep whatever visibility the layout gives
        // them.
        if (showConfirmButtons) {
            tvCancel.setVisibility(View.VISIBLE);
            tvEnsure.setVisibility(View.VISIBLE);
            closeBtn.setVisibility(View.GONE);
        }

        SmartRefreshLayout smartRefreshLayout = contentView.findViewById(R.id.smartRefreshLayout);
        // Pull-to-refresh follows refreshEnabled, while auto load-more is switched on for every
        // dialog.
        smartRefreshLayout.setEnableRefresh(refreshEnabled);
        smartRefreshLayout.setEnableAutoLoadMore(true);
        smartRefreshLayout.setOnRefreshListener(refreshListener);
        rvCustomDialog.setLayoutManager(new LinearLayoutManager(context));
        // HORIZONTAL makes ListDividerDecoration draw a 0.5 dp horizontal line below each row,
        // using the skin's line color and no side insets.
        rvCustomDialog.addItemDecoration(new ListDividerDecoration(context, LinearLayoutManager.HORIZONTAL,  DensityUtils.dp2px(0.5f),
                SkinCompatResources.getInstance().getColor(R.color.all_line_color), 0, 0));
        // setEmptyView with a layout id inflates the view against the bound RecyclerView, so the
        // adapter has to be bound first.
        adapter.bindToRecyclerView(rvCustomDialog);
        adapter.setEmptyView(R.layout.layout_empty_list_item);
        rvCustomDialog.setAdapter(adapter);
        // Runs last so the window attributes are applied after the content view is set.
        setupWindow();
    }

    /**
     * Collects dialog settings through chained setters; the setters return the raw Builder type,
     * so chaining does not keep T.
     */
    public static class Builder<T> {
        public Context context;
        public BaseQuickAdapter adapter;
        public String title;
        public int titleColor;
        public int height = 400;
        public boolean showConfirmButtons;
        public View.OnClickListener confirmListener;
        public boolean cancelable = true;
        public OnRefreshListener refreshListener;
        public boolean refreshEnabled;
        /**
         * Holds the most recently built dialog; each build call replaces it.
         */
        public BottomChoiceDialog<T> dialog;

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        /**
         * Takes a boxed Boolean, so passing null throws a NullPointerException when it is unboxed.
         */
        public Builder setRefreshEnabled(Boolean enabled) {
            this.refreshEnabled = enabled;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setConfirmListener(View.OnClickListener confirmListener) {
            this.confirmListener = confirmListener;
            return this;
        }

        public Builder setAdapter(BaseQuickAdapter<T, BaseViewHolder> adapter) {
            this.adapter = adapter;
            return this;
        }

        public Builder setRefreshListener(OnRefreshListener refreshListener) {
            this.refreshListener = refreshListener;
            return this;
        }

        public Builder setShowConfirmButtons(boolean showConfirmButtons) {
            this.showConfirmButtons = showConfirmButtons;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        /**
         * Creates a new dialog on every call; context must be set first because it is passed to
         * the Dialog constructor.
         */
        public BottomChoiceDialog<T> build() {
            dialog = new BottomChoiceDialog<>(this.context);
            dialog.adapter = this.adapter;
            dialog.title = this.title;
            dialog.titleColor = this.titleColor;
            dialog.height = this.height;
            dialog.showConfirmButtons = this.showConfirmButtons;
            dialog.confirmListener = this.confirmListener;
            dialog.cancelable = this.cancelable;
            dialog.refreshListener = this.refreshListener;
            dialog.refreshEnabled = this.refreshEnabled;
            return dialog;
        }
    }
}
