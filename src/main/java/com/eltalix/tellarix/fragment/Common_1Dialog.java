/*
 * Shows a centered dialog: either the built-in layout filled from the public text fields, or a
 * view the caller supplies. Callers set the texts, flagChecked and the listeners first, then call
 * show, which adds the fragment through a fade-animated transaction. onCreateView reads those
 * fields once to fill and wire the layout, and onActivityCreated moves the resulting view into the
 * dialog window. While started, the fragment listens for a broadcast that writes text into the
 * layout's msgTxt view, and onDestroyView drops the view and listener references.
 */
package com.eltalix.tellarix.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.eltalix.tellarix.R;

import androidx.fragment.app.FragmentTransaction;

import lib.base.core.util.DensityUtils;
import lib.base.core.util.Logger;

@SuppressLint("ValidFragment")
public class Common_1Dialog extends DialogFragment {
    /**
     * These texts are read only in onCreateView, so they must be set before the dialog is shown.
     * An empty or null button text hides that button.
     */
    public String continueText;
    public String cancelText;
    public String resultText;

    /**
     * Passed to setCancelable when the view is created, so it decides whether back presses and
     * outside taps can close the dialog.
     */
    public boolean flagChecked;
    public ContinueClickListener continueListener;
    public CancelClickListener cancelListener;
    public DismissCallback dismissListener;

    public TextView continueButton;
    public TextView cancelButton;
    public TextView resultTextView;
    public TextView dividerLine;
    public TextView titleView;
    public String titleText;

    /**
     * When this is non-null at view creation, it is used as the content instead of the built-in
     * layout and none of the button fields are bound. onDestroyView sets it back to null.
     */
    public View rootView = null;

    public Common_1Dialog(View rootView) {
        // 将DialogFragment的风格设为none样式
        setStyle(STYLE_NO_FRAME, R.style.common_dialog_style);
        this.rootView = rootView;
    }

    public Common_1Dialog() {
        setStyle(STYLE_NO_FRAME, R.style.common_dialog_style);
    }

    /**
     * Copies the callback and clears the field before calling it, so the onDismiss that
     * super.dismiss() triggers finds no listener and does not run the callback a second time.
     */
    @Override
    public void dismiss() {
        DismissCallback callback = dismissListener;
        dismissListener = null;
        if (callback != null) {
            callback.dismiss();
        }
        super.dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        dialog.getWindow().getAttributes().windowAnimations = R.style.common_dialog_style;
        return dialog;
    }

    /**
     * Builds the add transaction itself so the fade animations apply. Committing with state loss
     * allowed means a show after the activity saved its state does not throw; the add is simply
     * not saved.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        // 通过Fragment事务添加并显示，带淡入淡出动画
        FragmentTransaction ft = manager.beginTransaction();
        ft.setCustomAnimations(R.anim.fade_in_center, R.anim.fade_out_center);
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    public void setCancelOnTouchOutside(boolean cancel) {
        // 空实现
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Show-dialog is switched off only around the superclass call, so its own dialog setup is
        // skipped. The steps below then attach the view, the owner activity and the saved dialog
        // state by hand.
        if (getShowsDialog()) {
            setShowsDialog(false);
        }
        super.onActivityCreated(savedInstanceState);
        setShowsDialog(true);

        View view = getView();
        if (view != null) {
            // A view can have only one parent, so it is detached first; setContentView would fail
            // on a view that is still attached elsewhere.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            getDialog().setContentView(view);
        }

        final FragmentActivity activity = getActivity();
        if (activity != null) {
            getDialog().setOwnerActivity(activity);
        }

        // Restores dialog state from the bundle key used for saved dialog state, so a recreated
        // dialog gets back what it had saved.
        if (savedInstanceState != null) {
            Bundle dialogState = savedInstanceState.getBundle("android:savedDialogState");
            if (dialogState != null) {
                getDialog().onRestoreInstanceState(dialogState);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        /** 去掉Dialog默认的padding */
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));

        View view = rootView != null ? rootView : inflater.inflate(R.layout.dialog_common, container, false);
        // This must run before the first show, because flagChecked is read only here.
        setCancelable(flagChecked);

        // Only the built-in layout is wired. A caller-supplied view must bind its own buttons.
        if (rootView == null) {
            continueButton = (TextView) view.findViewById(R.id.tvContinue);
            cancelButton = (TextView) view.findViewById(R.id.tvCancel);
            resultTextView = (TextView) view.findViewById(R.id.tvResultFlag);
            dividerLine = (TextView) view.findViewById(R.id.tvLine);
            titleView = (TextView) view.findViewById(R.id.titleTxt);
            if (!TextUtils.isEmpty(titleText)) {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(titleText + "");
            }
            if (!TextUtils.isEmpty(cancelText)) {
                cancelButton.setText(cancelText);
            }
            // Example: continueText "OK" with a null cancelText gives a visible continue button
            // and a hidden cancel button, and that case then takes the full-width styling below.
            cancelButton.setVisibility(TextUtils.isEmpty(cancelText) ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(continueText)) {
                continueButton.setText(continueText);
            }
            continueButton.setVisibility(TextUtils.isEmpty(continueText) ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(resultText)) {
                resultTextView.setText(resultText);
            }
            if (continueButton != null) {
                // The dialog is dismissed before the listener runs. dismiss() clears only
                // dismissListener, so the click listener is still set when it is read here.
                continueButton.setOnClickListener(v -> {
                    dismiss();
                    if (continueListener != null) {
                        continueListener.onContinueClick();
                    }
                });
            }

            if (cancelButton != null) {
                cancelButton.setOnClickListener(v -> {
                    dismiss();
                    if (cancelListener != null) {
                        cancelListener.onCancelClick();
                    }
                });
            }
            // With only the continue button shown, it takes the all-round background and the
            // divider between the buttons is hidden.
            if (!TextUtils.isEmpty(continueText) && TextUtils.isEmpty(cancelText)) {
                continueButton.setBackgroundResource(R.drawable.selector_common_dialog_all_bg);
                dividerLine.setVisibility(View.GONE);
            }
        }

        // Keeps the inflated view so the broadcast receiver can look up msgTxt in it.
        rootView = view;
        return rootView;
    }


    @Override
    public void onDestroy() {
        dismissListener = null;
        super.onDestroy();
    }

    /**
     * Clears the view and listener references. Because rootView is set to null, a view built again
     * later inflates the built-in layout, even if a custom view was passed to the constructor.
     */
    @Override
    public void onDestroyView() {
        if (cancelButton != null) {
            cancelButton.removeCallbacks(null);
        }
        if (continueButton != null) {
            continueButton.removeCallbacks(null);
        }
        if (resultTextView != null) {
            resultTextView.removeCallbacks(null);
        }
        if (dividerLine != null) {
            dividerLine.removeCallbacks(null);
        }
        if (titleView != null) {
            titleView.removeCallbacks(null);
        }
        cancelButton = null;
        continueButton = null;
        resultTextView = null;
        dividerLine = null;
        cancelListener = null;
        continueListener = null;

        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            Logger.log("onDestroyView == " + (parent == null));
            if (parent != null) {
                parent.removeAllViews();
            }
            rootView.removeCallbacks(null);
            if (rootView instanceof ViewGroup) {
                ((ViewGroup) rootView).removeAllViews();
            }
            rootView = null;
        }

        super.onDestroyView();
    }

    /**
     * Runs for closes that do not go through this class's dismiss(), such as back presses or
     * outside taps. After dismiss() the field is already null here.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (dismissListener != null) {
            dismissListener.dismiss();
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();

        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        // Example: on a screen 1080 px wide the dialog is (int)(1080 * 0.9) = 972 px wide, and its
        // height wraps the content.
        params.width = (int) (DensityUtils.getScreenWidth() * 0.9);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(params);

        // 消息通知
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("back_to_map_project");
        // The receiver is registered here and unregistered in onStop, so it only listens while the
        // dialog is started.
        getActivity().registerReceiver(messageUpdateReceiver, intentFilter);
    }

    @Override
    public void onStop() {
        getActivity().unregisterReceiver(messageUpdateReceiver);
        super.onStop();
    }


    /**
     * Puts the "string_key" extra into msgTxt. A layout without that id returns null from the
     * lookup, and the update is skipped.
     */
    public BroadcastReceiver messageUpdateReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("back_to_map_project")) {
                String content = intent.getExtras().getString("string_key");
                Logger.log("AppConstants.BroadCastOption.UPDATE_DIALOG_TITLE " + content);

                final TextView msgTxt = (TextView) rootView.findViewById(R.id.msgTxt);
                if (msgTxt != null) {
                    msgTxt.setText(content);
                }
            }
        }
    };


    /**
     * Called when the dialog closes, either from dismiss() or from onDismiss.
     */
    public interface DismissCallback {
        void dismiss();
    }

    public interface ContinueClickListener {
        void onContinueClick();
    }

    public interface CancelClickListener {
        void onCancelClick();
    }
}
