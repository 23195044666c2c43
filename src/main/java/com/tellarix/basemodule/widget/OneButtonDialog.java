/*
 * Centered dialog fragment with one continue button, a close icon, an optional title and a result
 * text, configured by chained setters before it is shown. show adds it with fade animations;
 * onActivityCreated moves the inflated view into the dialog; onCreateView fills the views and
 * wires clicks that dismiss and then notify the matching listener. onStart sizes the window and
 * registers a receiver that rewrites the message text, which onStop unregisters. onDestroyView
 * drops views and listeners.
 */
package com.tellarix.basemodule.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.eltalix.tellarix.R;

import androidx.fragment.app.FragmentTransaction;

import lib.base.core.util.DensityUtils;
import lib.base.core.util.Logger;

/**
 * 只有一个按钮的提示提弹窗，一般用于提示
 */
@SuppressLint("ValidFragment")
public class OneButtonDialog extends DialogFragment {

    /**
     * Views looked up in onCreateView; continueButton and resultFlagView are nulled in
     * onDestroyView, titleView and closeIcon are not.
     */
    public TextView continueButton;
    public ImageView closeIcon;
    public TextView titleView;
    public TextView resultFlagView;
    /**
     * Set by assigning the field directly; when null or empty the title view keeps the visibility
     * from the layout.
     */
    public String title;
    public String continueText;
    public String resultFlagText;
    /**
     * Passed to setCancelable in onCreateView, so false, the default, stops back presses and
     * outside taps from cancelling; it does not change title visibility.
     */
    public boolean showsTitle;
    /**
     * Holds the inflated view; when non-null onCreateView reuses it and skips the lookups and
     * listener wiring. Cleared in onDestroyView and read by the receiver through getDialogView.
     */
    public View rootView = null;
    /**
     * When true, onStart resizes the window even though rootView already exists.
     */
    public boolean needsLayout;
    /**
     * Share of the screen width given to the dialog: with a 1080 px screen, (int)(1080 * 0.9) =
     * 972 px.
     */
    public double widthRatio = 0.9;
    public ContinueListener continueListener;
    public CloseListener closeListener;
    public DismissCallback dismissCallback;

    public interface ContinueListener {
        void onContinue();
    }

    public interface CloseListener {
        void onClose();
    }

    public interface DismissCallback {
        void dismiss();
    }

    /**
     * Passes STYLE_NO_FRAME and R.style.common_dialog_style to setStyle on construction.
     */
    public OneButtonDialog() {
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.common_dialog_style);
    }

    /**
     * dismissCallback runs before super.dismiss(). onDismiss calls the same callback, so it may fire
     * from both paths.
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
        // Centers the dialog and reuses the dialog style as its window animation resource.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        dialog.getWindow().getAttributes().windowAnimations = R.style.common_dialog_style;
        return dialog;
    }

    @Override
    public void show(FragmentManager fragmentManager, String s) {
        // Adds the fragment itself with fade animations; commitAllowingStateLoss lets this run
        // after the host saved its state, where a plain commit would throw.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.fade_in_center,R.anim.fade_out_center);
        fragmentTransaction.add(this, s);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Setters return this for chaining; their values are read only when onCreateView builds a new
     * view, so setting them once rootView exists changes nothing on screen.
     */
    public OneButtonDialog setContinueText(String text) {
        continueText = text;
        return this;
    }

    public OneButtonDialog setResultText(String text) {
        resultFlagText = text;
        return this;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        // setShowsDialog(false) is applied around super.onActivityCreated only when getShowsDialog() is true. setShowsDialog(true) is
        // always set afterward.
        if (getShowsDialog()) {
            setShowsDialog(false);
        }
        super.onActivityCreated(bundle);
        setShowsDialog(true);

        // The fragment view is removed from any parent first, since a view that already has a
        // parent cannot be set as the dialog content.
        View decorView = getView();
        if (decorView != null) {
            ViewGroup parent = (ViewGroup) decorView.getParent();
            if (parent != null) {
                parent.removeView(decorView);
            }
            getDialog().setContentView(decorView);
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            getDialog().setOwnerActivity(activity);
        }

        // Restores the dialog's own saved state from the key DialogFragment stores it under, when
        // present.
        if (bundle != null) {
            Bundle dialogState = bundle.getBundle("android:savedDialogState");
            if (dialogState != null) {
                getDialog().onRestoreInstanceState(dialogState);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The transparent window background leaves only the inflated layout visible, without the
        // default dialog backdrop.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = rootView;
        if (view == null) {
            view = inflater.inflate(R.layout.dialog_one_button, container, false);
        }
        setCancelable(showsTitle);
        if (rootView == null) {
            continueButton = (TextView) view.findViewById(R.id.tvContinue);
            closeIcon = (ImageView) view.findViewById(R.id.iv_close);
            resultFlagView = (TextView) view.findViewById(R.id.tvResultFlag);
            titleView = (TextView) view.findViewById(R.id.titleTxt);

            if (!TextUtils.isEmpty(title)) {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(title + "");
            }
            if (!TextUtils.isEmpty(continueText)) {
                continueButton.setText(continueText);
            }
            // Example: a null or empty continueText hides the button (GONE); "OK" sets that text
            // and shows it.
            continueButton.setVisibility(TextUtils.isEmpty(continueText) ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(resultFlagText)) {
                resultFlagView.setText(resultFlagText);
            }

            if (continueButton != null) {
                // dismiss() runs before the listener, for both the continue and close actions.
                continueButton.setOnClickListener(v -> {
                    dismiss();
                    if (continueListener != null) {
                        continueListener.onContinue();
                    }
                });
            }

            closeIcon.setOnClickListener(v -> {
                dismiss();
                if (closeListener != null) {
                    closeListener.onClose();
                }
            });
        }
        rootView = view;
        return rootView;
    }

    @Override
    public void onDestroy() {
        dismissCallback = null;
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        if (continueButton != null) {
            continueButton.removeCallbacks(null);
        }
        if (resultFlagView != null) {
            resultFlagView.removeCallbacks(null);
        }
        if (titleView != null) {
            titleView.removeCallbacks(null);
        }
        // Listeners are cleared here, so a dialog whose view is rebuilt needs setContinueListener
        // and setCloseListener called again.
        continueButton = null;
        resultFlagView = null;
        closeListener = null;
        continueListener = null;
        // Clearing the parent's children and rootView's own children detaches the view tree before
        // the reference is dropped; the log records whether a parent was found.
        if (rootView != null) {
            ViewGroup parentView = (ViewGroup) rootView.getParent();
            Logger.log("onDestroyView == " + (parentView == null));
            if (parentView != null) {
                parentView.removeAllViews();
            }
            rootView.removeCallbacks(null);
            if (rootView instanceof ViewGroup) {
                ((ViewGroup) rootView).removeAllViews();
            }
            rootView = null;
        }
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

        // Resizing happens only when rootView is null or needsLayout is true; the height always
        // wraps content and the width follows widthRatio.
        if (rootView == null || needsLayout) {
            int width;
            width = (int) (DensityUtils.getScreenWidth() * widthRatio);
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams windowParams = window.getAttributes();
            windowParams.gravity = Gravity.CENTER;
            windowParams.width = width;
            windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(windowParams);
        }

        // Registered here and unregistered in onStop, so both calls must stay paired.
        // Only this app sends back_to_map_project; before API 33 there is no export flag to pass.
        IntentFilter filter = new IntentFilter();
        filter.addAction("back_to_map_project");
        getActivity().registerReceiver(updateReceiver, filter);
    }

    @Override
    public void onStop() {
        getActivity().unregisterReceiver(updateReceiver);
        super.onStop();
    }

    /**
     * For the back_to_map_project action, puts the string_key extra into the msgTxt view; it
     * returns when rootView is null and does nothing when the layout has no msgTxt.
     */
    public BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("back_to_map_project".equals(action)) {
                String title = intent.getStringExtra("string_key");
                Logger.log("AppConstants.BroadCastOption.UPDATE_DIALOG_TITLE " + title);
                View rootView = getDialogView(OneButtonDialog.this);
                if (rootView == null) {
                    return;
                }
                TextView tvTitle = (TextView) rootView.findViewById(R.id.msgTxt);
                if (tvTitle != null) {
                    tvTitle.setText(title);
                }
            }
        }
    };

    /**
     * Returns rootView, which is null before onCreateView and after onDestroyView.
     */
    public static View getDialogView(OneButtonDialog dialog) {
        return dialog.rootView;
    }

    /**
     * The click handlers call this listener only after dismiss(); onDestroyView resets it to null.
     */
    public OneButtonDialog setCloseListener(CloseListener listener) {
        closeListener = listener;
        return this;
    }

    public OneButtonDialog setContinueListener(ContinueListener listener) {
        continueListener = listener;
        return this;
    }
}
