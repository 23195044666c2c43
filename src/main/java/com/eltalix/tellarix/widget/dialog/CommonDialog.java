/*
 * A DialogFragment whose look and behaviour come from public fields, set through its Builder
 * before show(). onCreateView inflates layoutRes. onViewCreated wraps the view in a
 * DialogViewHolder, binds the registered click ids and then runs the bind listeners. onStart
 * applies the window settings each time the dialog starts. The Builder writes into one
 * CommonDialog instance, and create() hands that same instance back.
 */
package com.eltalix.tellarix.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.base.core.widget.dialog.DialogViewBinder;
import app.dialog.holder.DialogViewHolder;
import app.dialog.holder.ItemChildClickListener;
import app.dialog.holder.ItemClickListener;

/**
 * Dialog built from a layout by CommonDialog.Builder: the layout is inflated into a
 * DialogViewHolder, the bind listener fills it, and clicks on the registered child ids go to the
 * child click listener together with this dialog. Width and height are fractions of the screen
 * (0 means wrap the content).
 */
public class CommonDialog extends DialogFragment {
    public FragmentManager fragmentManager;
    public int layoutRes;
    /**
     * Window size in pixels, computed by the Builder from screen fractions; 0 or less becomes
     * WRAP_CONTENT in onStart.
     */
    public int width;
    public int height;
    public int gravity = Gravity.CENTER;
    public String tag = "CommonDialog";
    public float dimAmount = 0.5f;
    public int animationRes;
    /**
     * cancelableOutside covers touches outside the window. show() passes cancelableFlag to
     * setCancelable, which also governs the back key.
     */
    public boolean cancelableOutside = true;
    public boolean cancelableFlag = true;
    /**
     * Child view ids that onViewCreated binds on the holder.
     */
    public int[] clickIds;
    public ItemClickListener bindViewListener;
    public DialogViewBinder viewBinder;
    public ItemChildClickListener itemChildClickListener;
    public DialogInterface.OnDismissListener onDismissListener;
    public DialogInterface.OnKeyListener onKeyListener;

    public ItemChildClickListener getItemChildClickListener() {
        return itemChildClickListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // With layoutRes 0 the fragment's default view creation is used instead of inflating.
        if (layoutRes == 0) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        // attachToRoot is false because the fragment adds the view to its container itself.
        return inflater.inflate(layoutRes, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DialogViewHolder holder = new DialogViewHolder(view, this);
        // Click ids are bound before either bind listener runs; when both listeners are set,
        // bindViewListener runs first.
        if (clickIds != null) {
            for (int id : clickIds) {
                holder.bindClick(id);
            }
        }
        if (bindViewListener != null) {
            bindViewListener.onItemClick(holder);
        }
        if (viewBinder != null) {
            viewBinder.onBind(holder);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is null when the fragment shows no dialog, and then no window settings
        // apply.
        if (getDialog() == null) {
            return;
        }
        // Set in onStart, after the dialog window exists, and applied again each time the fragment
        // starts.
        getDialog().setCanceledOnTouchOutside(cancelableOutside);
        if (onKeyListener != null) {
            getDialog().setOnKeyListener(onKeyListener);
        }
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        // Transparent, so the inflated layout's own background shows instead of the default dialog
        // frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        // A 1080 px wide screen with aspect 0.8 gives 864 px; aspect 0 gives 0, which falls back
        // to WRAP_CONTENT.
        params.width = width > 0 ? width : ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = gravity;
        params.dimAmount = dimAmount;
        if (animationRes != 0) {
            // animationRes 0 keeps the window's current animations.
            params.windowAnimations = animationRes;
        }
        window.setAttributes(params);
        // FLAG_DIM_BEHIND makes dimAmount take effect: 0 leaves the content behind as it is, 1
        // darkens it fully.
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The listener runs after the fragment's own dismissal handling.
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    /**
     * Shows the dialog with the fragment manager and tag given to the builder.
     */
    public CommonDialog show() {
        // A fragment already added is not shown twice, and a builder given no FragmentManager
        // makes show() do nothing.
        if (isAdded() || fragmentManager == null) {
            return this;
        }
        // Applied before show so the dialog is created with it.
        setCancelable(cancelableFlag);
        show(fragmentManager, tag);
        return this;
    }

    public void dismissDialog() {
        // Unlike dismiss(), this also works after the host has saved its state, at the cost of
        // that state change not being saved.
        dismissAllowingStateLoss();
    }

    /**
     * Collects the dialog's settings. Every setter returns the builder.
     */
    public static class Builder {
        /**
         * One instance per Builder: create() returns it every time, and setters called after
         * create() still change it.
         */
        private final CommonDialog dialog = new CommonDialog();

        public Builder(FragmentManager fragmentManager) {
            dialog.fragmentManager = fragmentManager;
        }

        public Builder setLayoutRes(int layoutRes) {
            dialog.layoutRes = layoutRes;
            return this;
        }

        /**
         * Width as a fraction of the screen width; 0 wraps the content.
         */
        public Builder setScreenWidthAspect(Context context, float aspect) {
            // Truncates: aspect 0.333 of 1080 px gives 359 px.
            dialog.width = (int) (screenMetrics(context).widthPixels * aspect);
            return this;
        }

        /**
         * Height as a fraction of the screen height; 0 wraps the content.
         */
        public Builder setScreenHeightAspect(Context context, float aspect) {
            dialog.height = (int) (screenMetrics(context).heightPixels * aspect);
            return this;
        }

        public Builder setGravity(int gravity) {
            dialog.gravity = gravity;
            return this;
        }

        public Builder setTag(String tag) {
            dialog.tag = tag;
            return this;
        }

        public Builder setDimAmount(float dimAmount) {
            dialog.dimAmount = dimAmount;
            return this;
        }

        /**
         * A style holding the window enter and exit animations.
         */
        public Builder setAnimationRes(int animationRes) {
            dialog.animationRes = animationRes;
            return this;
        }

        /**
         * Whether a touch outside the dialog closes it.
         */
        public Builder setCancelableOutside(boolean cancelableOutside) {
            dialog.cancelableOutside = cancelableOutside;
            return this;
        }

        /**
         * Whether the back key and a touch outside close the dialog.
         */
        public Builder setCancelable(boolean cancelable) {
            // Sets both flags. A later setCancelableOutside overrides the outside part; an earlier
            // one is overwritten here.
            dialog.cancelableFlag = cancelable;
            dialog.cancelableOutside = cancelable;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            dialog.onDismissListener = listener;
            return this;
        }

        public Builder setOnKeyListener(DialogInterface.OnKeyListener listener) {
            dialog.onKeyListener = listener;
            return this;
        }

        /**
         * Called with the holder of the inflated layout, to fill it.
         */
        public Builder setOnBindViewListener(ItemClickListener listener) {
            dialog.bindViewListener = listener;
            return this;
        }

        /**
         * Both overloads can be set at once, and both listeners then run.
         */
        public Builder setOnBindViewListener(DialogViewBinder binder) {
            dialog.viewBinder = binder;
            return this;
        }

        /**
         * The child views whose clicks go to the child click listener.
         */
        public Builder addOnClickListener(int... ids) {
            // Replaces any earlier ids instead of adding to them; calling with no ids binds
            // nothing.
            dialog.clickIds = ids;
            return this;
        }

        public Builder setOnViewClickListener(ItemChildClickListener listener) {
            dialog.itemChildClickListener = listener;
            return this;
        }

        /**
         * Does not show the dialog; call show() on the result.
         */
        public CommonDialog create() {
            return dialog;
        }

        private static DisplayMetrics screenMetrics(Context context) {
            return context.getResources().getDisplayMetrics();
        }
    }
}
