/*
 * Base activity that the app's screens extend. In onCreate it picks a layout from the ContentView
 * annotation or from getLayout, runs beforeSetContentView, inflates and binds the views, and
 * builds the title bar. It then colors the status bar and calls initView, initListener and
 * initData in a fixed order. A subclass can return true from isAllowShowProgressUI or
 * isAllowDealErrorUI; setContentView then stacks loading and error overlays over the content, and
 * the BaseContract show and hide methods toggle them. Every activity except LoginActivity listens
 * for a session broadcast that wipes login data and returns to LoginActivity. The class also
 * provides shared confirm dialogs, hides the keyboard on outside taps and fixes the font scale.
 */
package com.eltalix.tellarix.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.config.LoginActivity;
import com.eltalix.tellarix.app.App;
import com.eltalix.tellarix.fragment.CommonDialog;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

import androidx.appcompat.app.SkinAppCompatDelegateImpl;

import app.contract.ChoiceListener;
import app.prefs.SpPreferences;
import app.dialog.timepicker.StatusBarUtil;
import skin.support.content.res.SkinCompatResources;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import lib.base.core.annotation.ContentView;
import ui.kit.base.mvp.view.BaseContract;
import lib.base.core.view.dialog.ConfirmCallback;
import ui.kit.base.util.BackPressHelper;
import lib.base.core.util.Logger;
import lib.base.core.util.ToastUtils;

import net.talretra.framework.activity.RxAppCompatActivity;
import net.talretra.framework.rx.view.TitleManager;

public class BaseActivity extends RxAppCompatActivity implements BaseContract {
    public Unbinder unbinder;
    /**
     * These views are set only by setContentView when the error or progress UI is enabled;
     * otherwise they stay null.
     */
    public FrameLayout contentContainer;
    public View errorView;
    public View loadingView;
    public View contentView;
    public TextView errorTextView;
    public ImageView loadingImage;
    /**
     * Filled lazily by setContentFitsSystemWindows with the first child of android.R.id.content.
     */
    public View contentRootView;

    @Override
    public androidx.appcompat.app.AppCompatDelegate getDelegate() {
        // Gives AppCompat the skin library's delegate instead of the default one, so view
        // inflation goes through it.
        return SkinAppCompatDelegateImpl.get(this, this);
    }

    /**
     * Hook that returns false here. Returning true makes setContentView add the error overlay and
     * lets showErrorView and hideErrorView act.
     */
    public boolean isAllowDealErrorUI() {
        return false;
    }

    /**
     * Hook that returns false here. Returning true makes setContentView add the loading overlay
     * and lets showLoadingView and hideLoadingView act.
     */
    public boolean isAllowShowProgressUI() {
        return false;
    }

    public void hideSoftInput(IBinder token) {
        // A null token is ignored. HIDE_NOT_ALWAYS leaves showing a keyboard that was opened with
        // SHOW_FORCED.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void replaceFragment(int containId, Fragment fragment, boolean addToBackStack) {

        androidx.fragment.app.FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The four animations cover enter, exit, pop enter and pop exit, so going back from the
        // back stack reuses the same pair.
        fragmentTransaction.setCustomAnimations(
                R.anim.anim_fragment_enter, R.anim.anim_fragment_out,
                R.anim.anim_fragment_enter, R.anim.anim_fragment_out);
        fragmentTransaction.replace(containId, fragment);
        if (addToBackStack)
            fragmentTransaction.addToBackStack(null);
        // commitAllowingStateLoss does not throw after the activity has saved its state, but such
        // a change can be lost if the activity is later restored.
        fragmentTransaction.commitAllowingStateLoss();

    }

    /**
     * Loads the loading GIF into view; when the drawable is ready, the listener sets its loop
     * count to 1000.
     */
    public void showGifLoading(ImageView view) {
        Glide.with(view.getContext())
                .asGif()
                .load(R.mipmap.icon_loading)
                .listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        // Returning false lets Glide handle the failure in its usual way.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (resource instanceof GifDrawable) {
                            try {
                                Field gifStateField = GifDrawable.class.getDeclaredField("state");
                                gifStateField.setAccessible(true);
                                Class gifStateClass = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState");
                                Field gifFrameLoaderField = gifStateClass.getDeclaredField("frameLoader");
                                gifFrameLoaderField.setAccessible(true);
                                Class gifFrameLoaderClass = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader");
                                Field gifDecoderField = gifFrameLoaderClass.getDeclaredField("gifDecoder");
                                gifDecoderField.setAccessible(true);
                                Class gifDecoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                                // Every reflective lookup in this chain must succeed before
                                // setLoopCount runs; any of the caught exceptions skips it, and
                                // the GIF keeps its own loop count.
                                Object gifDecoder = gifDecoderField.get(gifFrameLoaderField.get(gifStateField.get(resource)));
                                Method getDelayMethod = gifDecoderClass.getDeclaredMethod("getDelay", int.class);
                                getDelayMethod.setAccessible(true);
                                resource.setLoopCount(1000);
                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                            } catch (ClassNotFoundException e) {
                                e.printStackTrace();
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            } catch (NoSuchMethodException e) {
                                e.printStackTrace();
                            }
                        }
                        // Returning false lets Glide still place the drawable into the target
                        // view.
                        return false;
                    }
                }).into(view);
    }

    /**
     * Hook for styling the title bar; the default applies the skin's toolbar color. If an override
     * returns null, onCreate falls back to a plain builder.
     */
    public TitleManager.Builder applyTitleStyle(TitleManager.Builder builder) {
        builder.setBackgroundColor(SkinCompatResources.getInstance().getColor(R.color.color_toolbar_bg));
        return builder;
    }

    @Override
    public void onBackPressed() {
        // handleBackPress returns true when it consumed the press, and in that case the default
        // back behavior is skipped.
        if (!BackPressHelper.handleBackPress(this)) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            String FRAGMENTS_TAG = "android:support:fragments";
            // Blanking the support library's saved fragment state before super.onCreate stops
            // FragmentActivity from recreating the old fragments from it.
            savedInstanceState.putParcelable(FRAGMENTS_TAG, null);
        }
        super.onCreate(savedInstanceState);
        int layoutId = 0;
        // An @ContentView value takes precedence; otherwise getLayout is used, which returns 0
        // here, so each subclass must supply one of the two.
        if (getClass().getAnnotation(ContentView.class) != null)
            layoutId = getClass().getAnnotation(ContentView.class).value();
        else
            layoutId = getLayout();

        // The only hook that runs before the layout is inflated.
        beforeSetContentView();
        setContentView(layoutId);
        // Binding must come after setContentView so the annotated views exist; onDestroy releases
        // it through unbinder.
        unbinder = ButterKnife.bind(this);
        // 顶部title初始化
        TitleManager.Builder builder = new TitleManager.Builder();
        builder.setActivity(this);
        TitleManager.Builder result = applyTitleStyle(builder);
        // A null returned by an overriding applyTitleStyle is replaced with a plain builder tied
        // to this activity.
        if (result == null) {
            result = new TitleManager.Builder();
            result.setActivity(this);
        }
        // Title setup failures are only logged, so the rest of onCreate still runs.
        try {
            TitleManager titleManager = new TitleManager();
            titleManager.init(result);
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
        WeakReference<BaseActivity> weakReference = new WeakReference<BaseActivity>(this);
        // Status bar setup must come after the layout exists, because setContentFitsSystemWindows
        // reads the first child of the content frame.
        initStatusBar();
        // The subclass hooks run in this order, after views are bound and the title is built.
        initView();
        initListener();
        initData();
        //添加到activityList
        App.getInstance().addActivity(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("validity_broadcast");
        intentFilter.addAction("illegal_broadcast");
        // LoginActivity never registers, so a session broadcast cannot close the screen it leads
        // to. For that case onDestroy wraps unregisterReceiver in a try, since unregistering a
        // receiver that was never registered throws.
        if (!(this instanceof LoginActivity)) {
            // Not exported: only this app's own broadcasts end the session.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(validityReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                // Below Android 13, senders must hold the package-scoped SESSION permission for
                // the broadcast to reach this receiver.
                registerReceiver(validityReceiver, intentFilter, getPackageName() + ".permission.SESSION", null);
            }
        }
    }

    /**
     * Shows a dialog that cannot be cancelled by back or outside taps, with leftTxt on the confirm
     * button and rightTxt on the cancel button. Each button dismisses the dialog before calling
     * back, and a null callback just closes it.
     */
    public void showTwoButtonDialog(String msgTxt, final ConfirmCallback confirmCallback, String leftTxt, String rightTxt) {
        Context baseActivity = this;
        View sureView = LayoutInflater.from(baseActivity).inflate(R.layout.dialog_call_phone_layout, null);
        TextView msgTv = sureView.findViewById(R.id.msgTxt);
        msgTv.setText(msgTxt);
        TextView cancelBtn = sureView.findViewById(R.id.canCelBtn);
        cancelBtn.setText(rightTxt);
        TextView sureBtn = sureView.findViewById(R.id.sureBtn);
        sureBtn.setText(leftTxt);
        CommonDialog commonDialog = new CommonDialog(sureView);
        commonDialog.setForceLayout(true);
        commonDialog.setCancelable(false);

        cancelBtn.setOnClickListener(v -> {
            commonDialog.dismiss();
            if (confirmCallback != null)
                confirmCallback.onCancel();
        });
        sureBtn.setOnClickListener(v -> {
            commonDialog.dismiss();
            if (confirmCallback != null)
                confirmCallback.onConfirm();
        });
        commonDialog.show(getSupportFragmentManager(), "");
    }

    /**
     * Same contract as showTwoButtonDialog but with another layout. Here leftTxt labels cancel and
     * rightTxt labels confirm, and the dialog view plays a shake animation once shown.
     */
    public void showShakeDialog(String msgTxt, String leftTxt, String rightTxt, final ConfirmCallback confirmCallback) {

        Context sureActivity = this;
        View sureView = LayoutInflater.from(sureActivity).inflate(R.layout.dialog_one_title, null);
        TextView msgTv = sureView.findViewById(R.id.msgTxt);
        msgTv.setText(msgTxt);
        TextView cancelBtn = sureView.findViewById(R.id.leftBtn);
        cancelBtn.setText(leftTxt);
        TextView sureBtn = sureView.findViewById(R.id.rightBtn);
        sureBtn.setText(rightTxt);
        CommonDialog commonDialog = new CommonDialog(sureView);
        commonDialog.setForceLayout(true);
        commonDialog.setCancelable(false);
        cancelBtn.setOnClickListener(v -> {
            commonDialog.dismiss();
            if (confirmCallback != null)
                confirmCallback.onCancel();
        });
        sureBtn.setOnClickListener(v -> {
            commonDialog.dismiss();
            if (confirmCallback != null)
                confirmCallback.onConfirm();
        });
        commonDialog.show(getSupportFragmentManager(), "");
        Animation shake_anim = AnimationUtils.loadAnimation(sureActivity, R.anim.anim_shake);
        sureView.startAnimation(shake_anim);
        shake_anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // When the shake ends, the view gets fresh FrameLayout params that fill the width
                // and wrap the height.
                sureView.clearAnimation();
                //恢复原窗口的布局的margin，position等
                FrameLayout.LayoutParams params =
                        new FrameLayout.LayoutParams(0, 0);
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                sureView.setLayoutParams(params);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Handles the two actions that onCreate registers this receiver for.
     */
    public BroadcastReceiver validityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equals("validity_broadcast")) {
                //长时间未操作或账号在其他地方登录：清除登录信息并跳转到登录页面
                Logger.debug("onReceive =======");
                // Blank strings overwrite the stored token and role info.
                SpPreferences.getInstance().putString2("login_token", "");
                SpPreferences.getInstance().putString2("user_role_info", "");
                // This activity is taken out of App's list before finishAll, and it finishes
                // itself only after LoginActivity has been started.
                App.getInstance().removeActivity(BaseActivity.this);
                App.getInstance().finishAll();
                ToastUtils.show(App.getInstance(),"长时间未操作或账号在其他地方登录，请重新登录后使用");
                Intent mIntent = new Intent(BaseActivity.this, LoginActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("int_key",1);
                mIntent.putExtras(bundle);
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(mIntent);
                finish();
            } else if (intent.getAction().equals("illegal_broadcast")) {
                // Only shows a toast asking the user to check the network; session data is kept.
                ToastUtils.show(App.getInstance(),"返回数据出错，请检查网络连接");
            }
        }
    };
    /**
     * True only when view is an EditText and the touch lies outside its bounds in the window; the
     * strict comparisons make the edges count as outside. Example: an EditText at (100, 200) sized
     * 300x50 spans x 100 to 400 and y 200 to 250, so (150, 220) returns false while (150, 260) and
     * (100, 220) return true. Null and non-EditText views return false.
     */
    public final boolean isOutsideEditText(View view, MotionEvent ev) {
        if (view != null && view instanceof EditText) {
            int[] location = {0, 0};
            view.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            return !(ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom);
        }
        return false;
    }

    public void initView() {
    }

    public int getLayout() {
        return 0;
    }

    public void initListener() {
    }

    public void beforeSetContentView() {
    }

    public void initData() {
    }

    /**
     * Called from onResume after super.onResume.
     */
    public void onResumeExtra() {
    }

    @Override
    public void setContentView(int layoutId) {
        // With both overlay hooks false, this is the plain platform setContentView. Otherwise
        // content, error and loading views are added to the content FrameLayout in that order, so
        // loading draws above error and error above content.
        if (!isAllowDealErrorUI() && !isAllowShowProgressUI()) {
            super.setContentView(layoutId);
        } else {
            contentContainer = (FrameLayout) findViewById(android.R.id.content);
            // Only the default error layout sets errorTextView and wires its reload button to
            // onErrorReload.
            if (getCustomErrorView() == null) {
                errorView = LayoutInflater.from(this).inflate(R.layout.default_error_show_layout, contentContainer, false);
                errorTextView = errorView.findViewById(R.id.default_text_view);
                errorView.findViewById(R.id.reloadBtn).setOnClickListener(v -> onErrorReload());
            } else {
                errorView = getCustomErrorView();
            }
            loadingView = LayoutInflater.from(this).inflate(R.layout.default_activity_loading_layout, contentContainer, false);
            loadingImage = loadingView.findViewById(R.id.loadImg);
            contentView = LayoutInflater.from(this).inflate(layoutId, contentContainer, false);
            contentContainer.addView(contentView);
            contentContainer.addView(errorView);
            contentContainer.addView(loadingView);
            // Both overlays start hidden, leaving the content visible until a show method runs.
            loadingView.setVisibility(View.GONE);
            errorView.setVisibility(View.GONE);
        }
    }

    public void showSureDialog(String msgTxt, final ConfirmCallback confirmCallback) {
        // The sure label goes on the confirm button and cancel on the other.
        showTwoButtonDialog(msgTxt, confirmCallback, getResources().getString(R.string.sure), getResources().getString(R.string.cancel));
    }

    public void showSureDialogWithText(String msgTxt, final ConfirmCallback confirmCallback, String sureTxt) {
        showTwoButtonDialog(msgTxt, confirmCallback, sureTxt, getResources().getString(R.string.cancel));
    }

    public void showCallPhoneDialog(String msgTxt, String subTxt, final ConfirmCallback confirmCallback, String sureTxt) {
        showCallPhoneSubDialog(msgTxt, subTxt, confirmCallback, sureTxt, getResources().getString(R.string.cancel));
    }

    /**
     * Works like showTwoButtonDialog on the same layout, but also fills in subTxt and makes that
     * line visible, which showTwoButtonDialog never touches.
     */
    public void showCallPhoneSubDialog(String msgTxt, String subTxt, final ConfirmCallback confirmCallback, String leftTxt, String rightTxt) {
        Context baseActivity = this;
        View sureView = LayoutInflater.from(baseActivity).inflate(R.layout.dialog_call_phone_layout, null);
        TextView msgTv = sureView.findViewById(R.id.msgTxt);
        msgTv.setText(msgTxt);
        TextView subTv = sureView.findViewById(R.id.subTxt);
        subTv.setText(subTxt);
        TextView cancelBtn = sureView.findViewById(R.id.canCelBtn);
        cancelBtn.setText(rightTxt);
        TextView sureBtn = sureView.findViewById(R.id.sureBtn);
        sureBtn.setText(leftTxt);
        subTv.setVisibility(View.VISIBLE);
        CommonDialog commonDialog = new CommonDialog(sureView);
        commonDialog.setForceLayout(true);
        commonDialog.setCancelable(false);
        cancelBtn.setOnClickListener(v -> {
            commonDialog.dismiss();
            if (confirmCallback != null)
                confirmCallback.onCancel();
        });
        sureBtn.setOnClickListener(v -> {
            commonDialog.dismiss();
            if (confirmCallback != null)
                confirmCallback.onConfirm();
        });
        commonDialog.show(getSupportFragmentManager(), "");
    }

    /**
     * type 0 pre-checks the first radio button and any other value the second. Confirm reports 0
     * if the first is checked and 1 otherwise; for example, type 3 left unchanged reports 1.
     * Cancel only calls onCancel.
     */
    public void showRadioDialog(int type, String msgTxt, final ChoiceListener choiceListener, String oneText, String twoTxt) {
        Context baseActivity = this;
        final View sureView = LayoutInflater.from(baseActivity).inflate(R.layout.dialog_list_layout, null);
        TextView msgTv = sureView.findViewById(R.id.msgTxt);
        msgTv.setText(msgTxt);
        TextView cancelBtn = sureView.findViewById(R.id.canCelBtn);
        cancelBtn.setText(twoTxt);
        TextView sureBtn = sureView.findViewById(R.id.sureBtn);
        sureBtn.setText(oneText);
        RadioButton raido01 = sureView.findViewById(R.id.rb_one);
        RadioButton raido02 = sureView.findViewById(R.id.rb_two);
        if (type == 0) {
            raido01.setChecked(true);

        } else {
            raido02.setChecked(true);

        }
        final CommonDialog commonDialog = new CommonDialog(sureView);
        commonDialog.setForceLayout(true);
        commonDialog.setCancelable(false);

        cancelBtn.setOnClickListener(v -> {
            commonDialog.dismiss();
            if (choiceListener != null) {
                choiceListener.onCancel();
            }
        });
        sureBtn.setOnClickListener(v -> {
            commonDialog.dismiss();
            if (choiceListener != null) {
                // 第一项选中为0，否则为1
                int typeM = 1;
                if (!raido01.isChecked()) {
                    typeM = 1;
                } else {
                    typeM = 0;
                }
                choiceListener.onSelect(typeM);
            }
        });
        commonDialog.show(getSupportFragmentManager(), "");
    }

    public void showConfirmDialog(int type, String msgTxt, final ChoiceListener choiceListener) {
        showRadioDialog(type, msgTxt, choiceListener, getResources().getString(R.string.make_sure), getResources().getString(R.string.cancel));
    }

    /**
     * Hook: a non-null view replaces the default error layout. setContentView calls it twice.
     */
    public View getCustomErrorView() {
        return null;
    }

    public void setContentFitsSystemWindows(boolean fitsSystemWindows) {
        if (contentRootView == null) {
            // With the overlays enabled, this first child is contentView, since it is added first;
            // the layout must already be set.
            contentRootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        }
        contentRootView.setFitsSystemWindows(fitsSystemWindows);
    }

    public void initStatusBar() {
        // Colors the status bar with the skin's toolbar color and makes the content root fit
        // system windows, so it is padded clear of the bar.
        StatusBarUtil.setStatusBarColor(this, SkinCompatResources.getInstance().getColor(R.color.color_toolbar_bg));
        setContentFitsSystemWindows(true);
    }

    @Override
    public void onDestroy() {
        // Releases the bindings, the receiver and the App list entry before super.onDestroy.
        if (unbinder != null)
            unbinder.unbind();
        try {
            if (validityReceiver != null) {
                unregisterReceiver(validityReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        App.getInstance().removeActivity(this);
        TuyaHomeSdk.onDestroy();
        super.onDestroy();
        App.watch(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so a gesture that starts inside the field keeps focus. The
        // event always continues to super, so the tapped view still receives it. MotionEvent
        // coordinates at this level are relative to the window, which matches getLocationInWindow.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View currentFocus = this.getCurrentFocus();
            if (isOutsideEditText(currentFocus, ev)) {
                hideSoftInput(currentFocus.getWindowToken());
                currentFocus.clearFocus();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Forces fontScale back to 1.0 whenever it differs, so the system font size setting does
        // not enlarge text. For example, a user scale of 1.3 is reset and sp sizes render as at
        // the default. This runs on every call but only updates the configuration when needed.
        if (resources != null && resources.getConfiguration().fontScale != 1.0f) {
            Configuration configuration = resources.getConfiguration();
            configuration.fontScale = (float) 1.0;
            DisplayMetrics metrics = resources.getDisplayMetrics();
            resources.updateConfiguration(configuration, metrics);
        }
        return resources;
    }

    @Override
    public void onResume() {
        super.onResume();
        onResumeExtra();
    }

    @Override
    public void showErrorView(Throwable throwable) {

        // Does nothing unless the error UI is enabled; in that case setContentView has built both
        // errorView and loadingView. The message says the server is having trouble and asks the
        // user to tap retry later.
        if (!isAllowDealErrorUI())
            return;
        if (errorTextView != null) {
            errorTextView.setText("服务器开小差了，请稍后点击重试~");
        }
        errorView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void showLoadingView() {
        // Hides any error overlay, shows the loading overlay and starts the GIF again on each
        // call.
        if (!isAllowShowProgressUI())
            return;
        if (errorView != null)
            errorView.setVisibility(View.GONE);
        Logger.debug("showLoadingView");
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
            showGifLoading(loadingImage);
        }
    }

    @Override
    public void hideErrorView() {
        if (!isAllowDealErrorUI())
            return;
        // Hides both overlays.
        errorView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void hideLoadingView() {
        if (!isAllowShowProgressUI())
            return;
        Logger.debug("hideLoadingView");
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Called by the default error view's reload button; empty here.
     */
    public void onErrorReload() {
    }

    @Override
    public void finish() {
        super.finish();
        // Gives no enter animation to the next screen and lets this one leave with swipe_left_out.
        overridePendingTransition(0, R.anim.swipe_left_out);

    }
}
