/*
 * Shows a centred, frameless dialog sized for landscape screens, built either from a default
 * layout with a title, a result text and up to two buttons, or from a view passed to the
 * constructor. onCreateView reads the public fields once, so they must be set before the view is
 * created. onActivityCreated moves the created view into the Dialog, and onStart fixes the window
 * width at sixty percent of the landscape width. Button clicks dismiss the dialog before notifying
 * their listener. Views and listeners are released in onDestroyView, and the dismiss listener is
 * released in onDestroy.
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.eltalix.tellarix.R;

import lib.base.core.util.DensityUtils;
import lib.base.core.util.Logger;

@SuppressLint("ValidFragment")
public class CommonLandScanDialog extends DialogFragment {
    public String titleText;
    public String cancelText;
    public String confirmText;
    public String resultText;
    /**
     * When true, onStart sizes the window even for a supplied view, where confirmButton stays
     * unbound.
     */
    public boolean forceLayout;
    public CommonLandScanDialog.ConfirmListener confirmListener;
    public CommonLandScanDialog.CancelListener cancelListener;
    public boolean cancelableFlag;
    public TextView cancelButton;
    public TextView confirmButton;
    public TextView resultFlagView;
    public TextView lineView, titleView;
    /**
     * Holds the supplied view at first, then whichever view onCreateView returns, until
     * onDestroyView clears it.
     */
    public View customView = null;
    public CommonLandScanDialog.DismissListener dismissListener;

    public CommonLandScanDialog() {
        setStyle(STYLE_NO_FRAME, R.style.common_dialog_style);
    }

    /**
     * The supplied view is used as is, so none of the text fields or button listeners apply to it.
     */
    public CommonLandScanDialog(View customView) {
        setStyle(STYLE_NO_FRAME, R.style.common_dialog_style);
        this.customView = customView;
    }

    @Override
    public void dismiss() {
        // If a Dialog exists, onDismiss notifies the listener when that Dialog closes. The direct
        // call covers only the case with no Dialog.
        if (dismissListener != null && getDialog() == null) {
            dismissListener.dismiss();
        }
        super.dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog mDialog = super.onCreateDialog(savedInstanceState);
        // The Dialog is centred and given the shared animation style before it is shown.
        mDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        mDialog.getWindow().getAttributes().windowAnimations = R.style.common_dialog_style;
        return mDialog;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // The transaction carries the fade animations in place of the base show(), and commit()
        // throws if the manager's state is already saved.
        FragmentTransaction ft = manager.beginTransaction();
        ft.setCustomAnimations(R.anim.fade_in_center, R.anim.fade_out_center);
        ft.add(this, tag);
        ft.commit();
    }

    public void setForceLayout(boolean forceLayout) {
        this.forceLayout = forceLayout;
    }

    public CommonLandScanDialog setCancelableFlag(boolean cancelableFlag) {
        this.cancelableFlag = cancelableFlag;
        return this;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // With showsDialog off during the base call, the base class skips its own dialog setup.
        // This method turns it back on and then does that setup by hand.
        if (getShowsDialog()) {
            setShowsDialog(false);
        }
        super.onActivityCreated(savedInstanceState);
        setShowsDialog(true);
        View mView = getView();
        if (mView != null) {
            ViewGroup mContainer = (ViewGroup) mView.getParent();
            if (null != mContainer) {
                // The view must have no parent before setContentView accepts it, so it is removed
                // from any container first.
                mContainer.removeView(mView);
            }
            getDialog().setContentView(mView);
        }
        if (getActivity() != null) {
            getDialog().setOwnerActivity(getActivity());
        }
        if (savedInstanceState != null) {
            // This is the key DialogFragment saves the Dialog's state under, so the Dialog's view
            // state is restored after recreation.
            Bundle mDialogState = savedInstanceState.getBundle("android:savedDialogState");

            if (mDialogState != null) {
                getDialog().onRestoreInstanceState(mDialogState);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = customView;
        if (customView == null) {
            view = inflater.inflate(R.layout.dialog_common, container, false);
        }
        // Because cancelableFlag defaults to false, the dialog ignores back press and outside
        // touches unless the flag was set to true.
        setCancelable(cancelableFlag);
        if (customView == null) {
            confirmButton = (TextView) view.findViewById(R.id.tvContinue);

            cancelButton = (TextView) view.findViewById(R.id.tvCancel);

            resultFlagView = (TextView) view.findViewById(R.id.tvResultFlag);

            lineView = (TextView) view.findViewById(R.id.tvLine);

            titleView = (TextView) view.findViewById(R.id.titleTxt);
            // The title is shown only for non-empty titleText, and is otherwise left as the layout
            // defines it.
            if (!TextUtils.isEmpty(titleText)) {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText("" + titleText);
            }

            if (!TextUtils.isEmpty(cancelText)) {
                cancelButton.setText(cancelText);
            }

            // A null or empty cancelText hides the cancel button, and the confirm button follows
            // the same rule.
            cancelButton.setVisibility(TextUtils.isEmpty(cancelText) ? View.GONE : View.VISIBLE);

            if (!TextUtils.isEmpty(confirmText)) {
                confirmButton.setText(confirmText);
            }

            confirmButton.setVisibility(TextUtils.isEmpty(confirmText) ? View.GONE : View.VISIBLE);

            if (!TextUtils.isEmpty(resultText)) {
                resultFlagView.setText(resultText);
            }

            if (confirmButton != null) {
                // Each button dismisses first and then calls its listener, if one is set.
                confirmButton.setOnClickListener(v -> {
                    dismiss();
                    if (confirmListener != null) {
                        confirmListener.onConfirm();
                    }
                });
            }

            if (cancelButton != null) {
                cancelButton.setOnClickListener(v -> {
                    dismiss();
                    if (cancelListener != null) {
                        cancelListener.onCancel();
                    }
                });
            }
            // A confirm-only dialog swaps in the alternate background and hides the divider. For
            // example, confirmText "Done" with cancelText "" takes this branch.
            if (!TextUtils.isEmpty(confirmText) && TextUtils.isEmpty(cancelText)) {
                confirmButton.setBackgroundResource(R.drawable.selector_common_dialog_all_bg);
                lineView.setVisibility(View.GONE);
            }
        }
        // Keeping the shown view here lets onDestroyView detach it later, whether it was inflated
        // or supplied.
        customView = view;
        return view;
    }

    @Override
    public void onDestroy() {
        // The dismiss listener survives view teardown and is cleared only when the Fragment is
        // destroyed.
        dismissListener = null;
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        if (cancelButton != null) cancelButton.removeCallbacks(null);
        if (confirmButton != null) confirmButton.removeCallbacks(null);
        if (resultFlagView != null) resultFlagView.removeCallbacks(null);
        if (lineView != null) lineView.removeCallbacks(null);
        if (titleView != null) titleView.removeCallbacks(null);
        cancelButton = null;
        confirmButton = null;
        resultFlagView = null;
        lineView = null;
        cancelListener = null;
        confirmListener = null;
        // The shown view is detached by emptying its parent, and a ViewGroup is emptied as well.
        // After this, a new onCreateView would inflate the default layout because customView is
        // null.
        if (customView != null) {
            ViewGroup viewGroup = (ViewGroup) customView.getParent();
            Logger.log("onDestroyView == " + (null == viewGroup));
            if (viewGroup != null) {
                viewGroup.removeAllViews();
            }
            customView.removeCallbacks(null);
            if (customView instanceof ViewGroup) {
                ((ViewGroup) customView).removeAllViews();
            }
            customView = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Any dismissal of the Dialog, including a cancel, reaches the listener here.
        if (dismissListener != null) {
            dismissListener.dismiss();
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizing happens only for the default layout or with forceLayout. For example, a reported
        // landscape width of 1920 gives (int)(1920 * 0.6) = 1152, with height wrapping the
        // content.
        if (confirmButton != null || forceLayout) {
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;// 设置对话框显示的位置
            params.width = (int) (DensityUtils.getLandscapeWidth() * 0.6);
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;//高度自适应
            window.setAttributes(params);
        }
    }

    public interface ConfirmListener {
        void onConfirm();
    }

    public interface CancelListener {
        void onCancel();
    }

    public interface DismissListener {
        void dismiss();
    }


}
