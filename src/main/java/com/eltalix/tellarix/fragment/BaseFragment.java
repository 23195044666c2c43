/*
 * Base fragment that builds each page's view in onCreateView and then runs title setup and the
 * init hooks from onViewCreated. The view is either the bare content layout or a FrameLayout
 * container that stacks the content, an error view and a loading view. Subclasses opt in to the
 * overlays by overriding isAllowDealErrorUI and isAllowShowProgressUI, which both default to
 * false; showErrorView, hideErrorView, showLoadingView and hideLoadingView then switch the
 * visibility of the views built here. The lazyLoad flag, read from the arguments in onCreate,
 * makes onCreateView leave the content out of the container so a subclass can add it later.
 * Helpers also show confirm dialogs and swap child fragments.
 */
package com.eltalix.tellarix.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.eltalix.tellarix.R;

import androidx.fragment.app.FragmentTransaction;

import app.contract.LayoutProvider;
import app.contract.MainActivityLayout;

import lib.base.core.annotation.ContentView;
import lib.base.core.annotation.PageTitle;
import lib.base.core.view.dialog.ConfirmCallback;
import lib.base.core.util.Logger;

import org.greenrobot.eventbus.EventBus;

import net.talretra.framework.fragment.RxBaseFragment;
import net.talretra.framework.rx.view.TitleManager;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class BaseFragment extends RxBaseFragment implements LayoutProvider {

    /**
     * Layout resource of the page content, taken from the ContentView annotation when present,
     * otherwise from getLayout.
     */
    public int layoutId;

    /**
     * Kept from onCreateView, together with container, so that content can be inflated after the
     * view has already been returned.
     */
    public LayoutInflater layoutInflater;

    public ViewGroup container;

    public Unbinder unbinder;

    /**
     * Title mode used by initTitle; a TitleMode stored in the arguments under its class name
     * replaces this default.
     */
    public TitleManager.TitleMode titleMode = TitleManager.TitleMode.DEF_PAGE;
    public ImageView loadImageView;

    /**
     * Weak reference to the host activity, set in onAttach and cleared in onDetach.
     */
    public WeakReference<Context> activityRef;

    /**
     * 是否延迟加载（默认false 不延迟加载）
     */
    public boolean lazyLoad = false;

    /**
     * Page content view; it is null until inflated, and onCreateView leaves it null when lazyLoad
     * is set.
     */
    public View contentView;
    /**
     * Loading overlay, built in every onCreateView, but only added to the screen when the
     * container path is taken.
     */
    public View loadingView;
    public TextView errorTextView;

    /**
     * Saved state kept for content that is inflated after onCreateView has returned.
     */
    public Bundle savedBundle;

    /**
     * Root FrameLayout returned by onCreateView when error UI or lazy loading is on; null on the
     * plain path.
     */
    public View errorContainer;
    public View errorView;

    /**
     * Replaces whatever sits in frameId of the child fragment manager. commitAllowingStateLoss
     * lets this run after state is saved without throwing, but the change can then be lost when
     * the state is restored.
     */
    public void replaceChildFragment(int frameId, Fragment fragment, boolean addBackStack) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(frameId, fragment);
        if (addBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commitAllowingStateLoss();
    }

    public View getErrorContainer() {
        return errorContainer;
    }

    /**
     * Plays the loading GIF into the given view; Glide replaces any earlier request on the same
     * view, so each showLoadingView restarts the load instead of stacking requests.
     */
    public final void loadLoadingGif(ImageView loadImageView){
        Glide.with(loadImageView.getContext())
                .asGif()
                .load(R.mipmap.icon_loading)
                .listener(new RequestListener<GifDrawable>() {

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (resource instanceof GifDrawable) {
                            try {
                                GifDrawable gifDrawable = resource;
                                // Reads Glide's internal GIF state down to its decoder; any lookup
                                // failure is printed and skips setLoopCount. Since both listener
                                // methods return false, Glide still displays the result itself.
                                Field state = GifDrawable.class.getDeclaredField("state");
                                state.setAccessible(true);

                                Field frameLoader = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState").getDeclaredField("frameLoader");
                                frameLoader.setAccessible(true);

                                Class frameClass = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader");
                                Field gifDecoder = frameClass.getDeclaredField("gifDecoder");
                                gifDecoder.setAccessible(true);

                                Class gifDecoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                                Object gifState = state.get(gifDrawable);
                                Object gifFrameLoader = frameLoader.get(gifState);
                                gifDecoder.get(gifFrameLoader);

                                Method getDelay = gifDecoderClass.getDeclaredMethod("getDelay", int.class);
                                getDelay.setAccessible(true);
                                // A loop count of 1000 keeps the loading animation repeating
                                // instead of stopping after one pass.
                                gifDrawable.setLoopCount(1000);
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
                        return false;
                    }
                })
                .into(loadImageView);
    }

    /**
     * The title mode comes from the arguments if present, and customizeTitle may adjust the
     * builder; a null return falls back to a fresh builder bound to this fragment with no title
     * mode set. A PageTitle annotation with a positive string id then sets the title text, and any
     * exception from applying the builder is only logged.
     */
    public final void initTitle() {
        if (getArguments() != null && getArguments().containsKey(TitleManager.TitleMode.class.getName())) {
            this.titleMode = (TitleManager.TitleMode) getArguments().getSerializable(TitleManager.TitleMode.class.getName());
        }
        TitleManager.Builder builder = new TitleManager.Builder();
        builder.setFragment(this);
        builder.setTitleMode(titleMode);
        builder = customizeTitle(builder);

        if (builder == null) {
            builder = new TitleManager.Builder();
            builder.setFragment(this);
        }
        if (getClass().getAnnotation(PageTitle.class) != null) {
            int value = getClass().getAnnotation(PageTitle.class).value();
            if (value > 0) {
                builder.setTitle(getString(value));
            }
        }
        try {
            new TitleManager().apply(builder);
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
    }

    /**
     * Tints the status bar a fixed gray through the host activity, so the fragment must be
     * attached.
     */
    public void setStatusBarColor() {
        com.jaeger.library.StatusBarUtil.setColor(getHostActivity(), getHostActivity().getResources().getColor(R.color.gray_ff363a43), 0);
    }

    /**
     * Same as showSubDialogWithButtons, with the cancel label taken from the string resources.
     */
    public void showSubDialog(String msg, String subMsg, ConfirmCallback confirmCallback, String sure) {
        showSubDialogWithButtons(msg, subMsg, confirmCallback, sure, getResources().getString(R.string.cancel));
    }

    @Override
    public void hideErrorView() {
        // Unless a subclass opts in, this returns before the unchecked loadingView and errorView
        // calls below.
        if (!isAllowDealErrorUI()) {
            return;
        }
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        if(contentView!=null){
            contentView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoadingView() {
        // Progress UI is off by default, so without an override this does nothing.
        if (!isAllowShowProgressUI()) return;
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a non-cancelable two-button dialog whose second text line is made visible. Each
     * button dismisses the dialog first and then calls the matching callback, which may be null.
     * The dialog is shown through the child fragment manager with an empty tag.
     */
    public void showSubDialogWithButtons(String msg, String subMsg, ConfirmCallback confirmCallback, String sure, String cancel) {
        View contentView = LayoutInflater.from(getHostActivity()).inflate(R.layout.dialog_call_phone_layout, null);
        TextView tvMsg = (TextView) contentView.findViewById(R.id.msgTxt);
        tvMsg.setText(msg);
        TextView tvSubMsg = (TextView) contentView.findViewById(R.id.subTxt);
        tvSubMsg.setText(subMsg);
        tvSubMsg.setVisibility(View.VISIBLE);
        TextView tvCanCel = contentView.findViewById(R.id.canCelBtn);
        tvCanCel.setText(cancel);
        TextView tvSure = contentView.findViewById(R.id.sureBtn);
        tvSure.setText(sure);

        final CommonDialog dialog = new CommonDialog(contentView);
        dialog.setForceLayout(true);
        dialog.setCancelable(false);
        tvCanCel.setOnClickListener(v -> {
            dialog.dismiss();
            if (confirmCallback != null) {
                confirmCallback.onCancel();
            }
        });
        tvSure.setOnClickListener((v) -> {
            dialog.dismiss();
            if (confirmCallback != null) {
                confirmCallback.onConfirm();
            }
        });
        dialog.show(getChildFragmentManager(), "");
    }

    public void showConfirmDialog(String msg, ConfirmCallback confirmCallback) {
        showConfirmDialogWithButtons(msg, confirmCallback, getResources().getString(R.string.sure), getHostActivity().getResources().getString(R.string.cancel));
    }

    /**
     * Uses the same layout as the sub dialog, but leaves the second text line as the layout
     * defines it.
     */
    public void showConfirmDialogWithButtons(String msg, ConfirmCallback confirmCallback, String sure, String cancel) {
        View contentView = LayoutInflater.from(getHostActivity()).inflate(R.layout.dialog_call_phone_layout, null);
        TextView tvMsg = (TextView) contentView.findViewById(R.id.msgTxt);
        tvMsg.setText(msg);
        TextView tvCanCel = (TextView) contentView.findViewById(R.id.canCelBtn);
        tvCanCel.setText(cancel);
        TextView tvSure = (TextView) contentView.findViewById(R.id.sureBtn);
        tvSure.setText(sure);

        final CommonDialog dialog = new CommonDialog(contentView);
        dialog.setForceLayout(true);
        dialog.setCancelable(false);
        tvCanCel.setOnClickListener(v -> {
            dialog.dismiss();
            if (confirmCallback != null) {
                confirmCallback.onCancel();
            }
        });
        tvSure.setOnClickListener((v) -> {
            dialog.dismiss();
            if (confirmCallback != null) {
                confirmCallback.onConfirm();
            }
        });
        dialog.show(getChildFragmentManager(), "");
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Stored weakly so this fragment does not keep a finished activity alive.
        activityRef = new WeakReference<Context>(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {

            // Read before initParams so that hook sees the final lazyLoad value; a missing key
            // keeps the current value.
            lazyLoad = bundle.getBoolean("intent_boolean_lazyLoad", lazyLoad);

        }
        initParams();
    }

    /**
     * Example: with isAllowDealErrorUI false and lazyLoad false, the content layout itself is
     * returned. If either is true, the container is returned holding the content (unless lazy),
     * then errorView, then loadingView, so the loading overlay is drawn on top.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.layoutInflater = inflater;
        this.container = container;
        if (getClass().getAnnotation(ContentView.class) != null) {
            this.layoutId = getClass().getAnnotation(ContentView.class).value();
        } else {
            this.layoutId = getLayout();
        }
        // The loading view is prepared on both paths, so on the plain path showLoadingView changes
        // a view that is not attached.
        if (getCustomLoadingView() == null) {
            loadingView = LayoutInflater.from(getHostActivity()).inflate(R.layout.default_loading_layout, container, false);
            loadImageView = (ImageView) loadingView.findViewById(R.id.loadImg);
        } else {
            loadingView = getCustomLoadingView();
            loadImageView = (ImageView) loadingView.findViewById(R.id.loadImg);
        }

        Logger.debug("ButterKnife.bind = "+lazyLoad+","+isAllowDealErrorUI());

        if (!isAllowDealErrorUI() && !lazyLoad) {
            contentView = inflater.inflate(this.layoutId, container, false);
            super.bindViews(inflater, contentView, savedInstanceState);
            return contentView;
        } else {
            errorContainer = inflater.inflate(R.layout.fragment_error_container_layout, container, false);
            Logger.debug("onCreateViewLazy " + (errorContainer == null));
            // When lazy, the content is left out here and a subclass adds it to errorContainer
            // later.
            if (!lazyLoad) {
                contentView = inflater.inflate(layoutId, container, false);
                ((FrameLayout) errorContainer).addView(contentView);
            }
        }
        // A custom error view gets no reload listener, and errorTextView stays unset, so
        // showErrorView skips its message.
        if (getCustomErrorView() == null) {
            errorView = LayoutInflater.from(getHostActivity()).inflate(R.layout.default_error_show_layout, container, false);
            errorTextView = (TextView) errorView.findViewById(R.id.default_text_view);
            errorView.findViewById(R.id.reloadBtn).setOnClickListener(v -> {
                onErrorReload();
            });
        } else {
            errorView = getCustomErrorView();
        }
        ((FrameLayout) errorContainer).addView(errorView);
        ((FrameLayout) errorContainer).addView(loadingView);
        // Both overlays start hidden; the show and hide methods switch them.
        errorView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);

        super.bindViews(inflater, errorContainer, savedInstanceState);
        return errorContainer;
    }

    @Override
    public void onDestroy() {

        // Unregistered here, although this class does not register itself.
        EventBus.getDefault().unregister(this);

        if (unbinder != null) {
            unbinder.unbind();
        }
        // Dropped after unbinding so the destroyed view tree is not held.
        contentView = null;
        errorContainer = null;
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        if (activityRef != null) {
            activityRef.clear();
        }
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        onResumeLoad();

    }

    /**
     * Runs in the order title, initViewData with the saved state, initViews, initEvents, each
     * after the view exists.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initTitle();
        initViewData(savedInstanceState);
        initViews();
        initEvents();
    }

    public void onErrorReload() {

    }

    public void initViews() {

    }

    public TitleManager.Builder customizeTitle(TitleManager.Builder builder) {
        return builder;
    }

    public void initParams() {

    }

    public void initEvents() {

    }

    public void initViewData(Bundle bundle) {

    }

    /**
     * Default false; override it to let showLoadingView and hideLoadingView act.
     */
    public boolean isAllowShowProgressUI(){
        return false;
    }

    /**
     * The Throwable is not used, and the message shown is always the same fixed text.
     */
    @Override
    public void showErrorView(Throwable e) {
        if (!isAllowDealErrorUI()) {
            return;
        }
        loadingView.setVisibility(View.GONE);
        if(errorTextView!=null){
            errorTextView.setText("服务器开小差了，请稍后点击重试");
        }
        errorView.setVisibility(View.VISIBLE);
        if(contentView!=null){
            contentView.setVisibility(View.GONE);
        }
    }

    public void dealOnError(Throwable e) {
    }

    /**
     * Default false; returning true makes onCreateView build the error container and lets the
     * error show and hide methods run.
     */
    public boolean isAllowDealErrorUI() {
        return false;
    }

    @Override
    public void showLoadingView() {
        Logger.debug("showLoadingView");
        if (!isAllowShowProgressUI()) return;
        // Hides the error view first so the two overlays do not show together.
        if(errorView!=null){
            errorView.setVisibility(View.GONE);
        }
        Logger.debug("showLoadingView");
        if(loadingView!=null){
            loadingView.setVisibility(View.VISIBLE);
            if(loadImageView!=null){
                loadLoadingGif(loadImageView);
            }
        }
    }


    /**
     * Fallback when there is no ContentView annotation; the lookup is delegated to
     * MainActivityLayout.
     */
    @Override
    public int getLayout() {
        return MainActivityLayout.resolveLayout(this);
    }

    public void onResumeLoad() {

    }

    /**
     * Override to supply a loading view; if it has no loadImg child, loadImageView is null and no
     * GIF is played.
     */
    public View getCustomLoadingView() {
        return null;
    }

    /**
     * Override to supply an error view; it is added to errorContainer, so it must not already have
     * a parent.
     */
    public View getCustomErrorView() {
        return null;
    }


}
