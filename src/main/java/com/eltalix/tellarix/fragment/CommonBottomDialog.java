/*
 * Dialog fragment shown at the bottom of the screen, using either a view passed in by the caller
 * or a default layout. The default layout has a title, result text, and continue and cancel
 * buttons, configured from the public text fields before showing. onCreateView builds the view,
 * onActivityCreated puts it into the dialog in place of the superclass step, and onStart stretches
 * the window to full width for the default layout. Buttons dismiss the dialog before calling their
 * callbacks.
 */
package com.eltalix.tellarix.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.eltalix.tellarix.R;

import androidx.fragment.app.FragmentTransaction;

@SuppressLint("ValidFragment")
public class CommonBottomDialog extends DialogFragment {

    public boolean resizeOnStart;
    /**
     * Applied in onCreateView; it defaults to false, so back and outside taps do not close the
     * dialog unless this is set.
     */
    public boolean cancelable;

    public TextView continueButton;
    public TextView cancelButton;
    public TextView resultFlagView;
    public TextView lineView;


    public TextView titleView;

    public ContinueCallback continueCallback;
    public CancelCallback cancelCallback;
    /**
     * The caller's view when given; after the first onCreateView it holds the built view, which
     * later creations reuse.
     */
    public View contentView = null;
    /**
     * Set when the default layout is inflated; it makes onStart resize the window.
     */
    private boolean usesDefaultLayout;

    /**
     * These texts are read in onCreateView; an empty cancel or continue text hides that button.
     */
    public String continueText;
    public String title;
    public String cancelText;
    public String resultText;


    public CommonBottomDialog() {
        super();
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.common_dialog_style);
    }

    /**
     * Dialog with a custom view and theme; the default widgets are not bound, so the caller wires
     * its own controls.
     */
    public CommonBottomDialog(View contentView, int theme) {
        super();
        setStyle(DialogFragment.STYLE_NO_FRAME, theme);
        this.contentView = contentView;
    }


    public DismissCallback dismissCallback;

    /**
     * dismissCallback is notified here before super.dismiss(), and also in onDismiss.
     */
    @Override
    public void dismiss() {
        if (dismissCallback != null) {
            dismissCallback.dismiss();
        }
        super.dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Bottom gravity and the enter and exit animation style are set on the window before it
        // shows.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
        dialog.getWindow().getAttributes().windowAnimations = R.style.common_bottom_dialog_style;
        return dialog;
    }

    /**
     * Any exception, including from super.show, is printed and swallowed, so a failed show leaves no
     * dialog and no error for the caller.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            FragmentTransaction ft = manager.beginTransaction();
            // Removing this fragment first lets the same instance be shown again through the
            // manager.
            ft.remove(this);
            ft.commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setResizeOnStart(boolean resizeOnStart) {
        this.resizeOnStart = resizeOnStart;
    }


    /**
     * Only the field is set; it takes effect at the next onCreateView.
     */
    public CommonBottomDialog setCancelableChained(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // With showsDialog off, the superclass skips its own dialog setup, which is done below
        // instead.
        if (getShowsDialog()) {
            setShowsDialog(false);
        }
        super.onActivityCreated(savedInstanceState);
        setShowsDialog(true);
        // 将当前视图重新设置为dialog的内容
        View _viewContent = getView();
        if (_viewContent != null) {
            ViewParent parent = _viewContent.getParent();
            // The view is detached from any parent first, since a view that already has a parent
            // cannot become dialog content.
            if (parent != null) {
                ((ViewGroup) parent).removeView(_viewContent);
            }
            getDialog()
                    .setContentView(_viewContent);
        }

        FragmentActivity activity = getActivity();
        if (activity != null) {
            getDialog()
                    .setOwnerActivity(activity);

        }
        if (savedInstanceState != null) {
            // Restores the dialog state saved under the superclass's key, because the superclass
            // step that reads it was skipped.
            Bundle _dialogState = savedInstanceState.getBundle("android:savedDialogState");
            if (_dialogState != null) {
                getDialog()
                        .onRestoreInstanceState(_dialogState);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog()
                .getWindow()
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View rootView = contentView;
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.dialog_common, container, false);
            usesDefaultLayout = true;

        }
        // A reused view may still sit in its parent from an earlier creation.
        ViewParent p = rootView.getParent();
        if (p != null) {
            ((ViewGroup) p).removeView(rootView);
        }
        setCancelable(cancelable);
        // 仅在首次创建布局时初始化控件
        if (null == contentView) {
            // Widgets are bound only for the default layout; a custom contentView keeps whatever
            // listeners the caller set.
            continueButton = (TextView) rootView.findViewById(R.id.tvContinue);
            cancelButton = (TextView) rootView.findViewById(R.id.tvCancel);
            resultFlagView = (TextView) rootView.findViewById(R.id.tvResultFlag);
            lineView = (TextView) rootView.findViewById(R.id.tvLine);
            titleView = (TextView) rootView.findViewById(R.id.titleTxt);

            if (!TextUtils.isEmpty(title)) {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText("" + title);
            }

            if (!TextUtils.isEmpty(cancelText)) {
                cancelButton.setText(cancelText);
            }
            cancelButton.setVisibility(TextUtils.isEmpty(cancelText) ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(continueText)) {
                continueButton.setText(continueText);
            }
            continueButton.setVisibility(TextUtils.isEmpty(continueText) ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(resultText)) {
                resultFlagView.setText(resultText);
            }

            if (continueButton != null)
                continueButton.setOnClickListener((View arg0) -> {
                    CommonBottomDialog.this.dismiss();
                    if (continueCallback != null) {
                        continueCallback.onContinue();
                    }

                });
            if (cancelButton != null)
                cancelButton.setOnClickListener((View arg0) -> {
                    CommonBottomDialog.this.dismiss();
                    if (cancelCallback != null) {
                        cancelCallback.onCancel();
                    }

                });

            // Example: continueText set and cancelText empty shows only the continue button, with
            // the full background and the divider line hidden.
            if (!TextUtils.isEmpty(continueText) && TextUtils.isEmpty(cancelText)) {
                continueButton.setBackgroundResource(R.drawable.selector_common_dialog_all_bg);
                lineView.setVisibility(View.GONE);
            }


        }

        // Kept so a later onCreateView reuses this view and skips widget setup.
        contentView = rootView;
        return contentView;
    }

    @Override
    public void onDestroy() {
        // Cleared so that no dismiss callback runs after destruction.
        dismissCallback = null;
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (dismissCallback != null) {
            dismissCallback.dismiss();
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Example: with the default layout, or with resizeOnStart set, the window becomes
        // MATCH_PARENT wide and WRAP_CONTENT high at the bottom; otherwise it keeps the size its
        // theme gives it.
        if (usesDefaultLayout || resizeOnStart) {
            Dialog dialog = getDialog();
            Window window = dialog.getWindow();

            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = Gravity.BOTTOM;
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;

            window.setAttributes(attributes);
        }
    }

    /**
     * Called by the continue button after it dismisses the dialog.
     */
    public interface ContinueCallback {
        void onContinue();
    }

    /**
     * Called by the cancel button after it dismisses the dialog.
     */
    public interface CancelCallback {
        void onCancel();
    }

    public interface DismissCallback {
        void dismiss();
    }

}
