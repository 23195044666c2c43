// Stand-in for GSYVideoPlayer's GSYBaseVideoPlayer (com.shuyu:GSYVideoPlayer, not served here; it also plays the part of the
// library's GSYVideoView and GSYVideoControlView): only the members this app calls or overrides.
// A FrameLayout that inflates the subclass's getLayoutId() and finds the library's standard views in it by id name
// ("surface_container", "start", "back", "title", "fullscreen", "lock_screen"); any of the first five the layout lacks is
// made here. It records the url it is set up with, decodes nothing, and reports through the VideoAllCallBack: "prepared"
// comes from GSYVideoManager on the next main-looper turn after startPlayLogic(). startWindowFullscreen() adds a copy of the
// player over the activity's content view; GSYVideoManager.backFromWindowFull() (or the copy's back/fullscreen button) removes it.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.io.File;
import java.lang.reflect.Constructor;

/**
 * Runs the player's state machine (setStateAndUi into the changeUiTo hooks), routes clicks and
 * surface touches, and opens or closes a full-window copy. Unlike GSYVideoPlayer, a drag or double
 * tap here only sets flags and reports callbacks: nothing seeks, changes volume or changes
 * brightness, and no progress or volume dialog appears.
 */
public abstract class GSYBaseVideoPlayer extends FrameLayout implements View.OnClickListener {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    /** Set while startWindowFullscreen builds a copy through a (Context) constructor, so that copy inits as full screen. */
    private static boolean nextIsFullscreen;

    protected final Handler mHandler = new Handler(Looper.getMainLooper());

    protected Context mContext;
    protected boolean mIfCurrentIsFullscreen;
    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected String mUrl;
    protected String mOriginUrl;
    protected String mTitle = "";
    protected boolean mCache;
    protected File mCachePath;
    protected VideoAllCallBack mVideoAllCallBack;
    protected LockClickListener mLockClickListener;

    protected View mSurfaceContainer;
    protected View mStartButton;
    protected ImageView mBackButton;
    protected ImageView mFullscreenButton;
    protected ImageView mLockScreen;
    protected TextView mTitleTextView;

    protected boolean mLockCurScreen;
    protected boolean mNeedLockFull;
    protected boolean mRotateViewAuto = true;
    protected boolean mLockLand;
    protected boolean mShowFullAnimation = true;
    protected boolean mIsTouchWiget = true;
    protected boolean mIsTouchWigetFull = true;
    protected boolean mAutoFullWithSize;
    protected boolean mLooping;
    protected boolean mStartAfterPrepared = true;

    /** Set by touchSurfaceMoveFullLogic while a drag on the surface seeks, changes volume or changes brightness. */
    protected boolean mChangePosition;
    protected boolean mChangeVolume;
    protected boolean mBrightness;
    protected int mThreshold = 80;
    protected float mDownX;
    protected float mDownY;

    /** For a full-window copy: the player it was copied from. */
    protected GSYBaseVideoPlayer mFullscreenOrigin;
    private boolean hidStatusBar;
    private boolean hidActionBar;
    private GestureDetector gestureDetector;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        mIfCurrentIsFullscreen = nextIsFullscreen;
        nextIsFullscreen = false;
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        nextIsFullscreen = false;
        mIfCurrentIsFullscreen = fullFlag != null && fullFlag;
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /** The layout to inflate into the player, or 0 for the views made in code. */
    public abstract int getLayoutId();

    protected abstract void changeUiToNormal();

    protected abstract void changeUiToPreparingShow();

    protected abstract void changeUiToPlayingShow();

    protected abstract void changeUiToPlayingBufferingShow();

    protected abstract void changeUiToPauseShow();

    protected abstract void changeUiToError();

    protected abstract void changeUiToCompleteShow();

    protected abstract void changeUiToClear();

    protected abstract void hideAllWidget();

    protected abstract void onClickUiToggle();

    public int getEnlargeImageRes() {
        // This stub always returns 0, so init leaves the fullscreen button's image unset;
        // GSYVideoPlayer instead returns its own enlarge drawable when none was set on the player.
        return 0;
    }

    public int getShrinkImageRes() {
        // Likewise, this stub always returns 0, so a full-window copy gets no shrink image;
        // GSYVideoPlayer returns its own shrink drawable when none was set.
        return 0;
    }

    protected void init(Context context) {
        mContext = context;
        if (getLayoutId() != 0) {
            View.inflate(context, getLayoutId(), this);
        }
        mSurfaceContainer = standardView("surface_container", View.class);
        if (mSurfaceContainer == null) {
            mSurfaceContainer = addOwnView(new FrameLayout(context), Gravity.FILL);
        }
        mStartButton = standardView("start", View.class);
        if (mStartButton == null) {
            mStartButton = addOwnView(new ImageView(context), Gravity.CENTER);
        }
        mBackButton = standardView("back", ImageView.class);
        if (mBackButton == null) {
            mBackButton = addOwnView(new ImageView(context), Gravity.TOP | Gravity.START);
        }
        mTitleTextView = standardView("title", TextView.class);
        if (mTitleTextView == null) {
            mTitleTextView = addOwnView(new TextView(context), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        }
        mFullscreenButton = standardView("fullscreen", ImageView.class);
        if (mFullscreenButton == null) {
            mFullscreenButton = addOwnView(new ImageView(context), Gravity.BOTTOM | Gravity.END);
        }
        mLockScreen = standardView("lock_screen", ImageView.class);

        int fullscreenRes = mIfCurrentIsFullscreen ? getShrinkImageRes() : getEnlargeImageRes();
        if (fullscreenRes != 0) {
            mFullscreenButton.setImageResource(fullscreenRes);
        }
        mStartButton.setOnClickListener(this);
        mSurfaceContainer.setOnClickListener(this);
        mSurfaceContainer.setOnTouchListener((v, event) -> {
            onSurfaceTouch(event);
            return false;
        });
        mFullscreenButton.setOnClickListener(v -> {
            if (mIfCurrentIsFullscreen && mFullscreenOrigin != null) {
                clearFullscreenLayout();
            } else {
                startWindowFullscreen(getContext(), true, true);
            }
        });
        mBackButton.setOnClickListener(v -> {
            if (mFullscreenOrigin != null) {
                clearFullscreenLayout();
            }
        });
        if (mLockScreen != null) {
            mLockScreen.setOnClickListener(v -> {
                mLockCurScreen = !mLockCurScreen;
                if (mLockClickListener != null) {
                    mLockClickListener.onClick(v, mLockCurScreen);
                }
            });
        }
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                touchDoubleUp(e);
                return true;
            }
        });
        mTitleTextView.setText(mTitle);
    }

    private <T extends View> T standardView(String name, Class<T> type) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        View view = id == 0 ? null : findViewById(id);
        return type.isInstance(view) ? type.cast(view) : null;
    }

    private <T extends View> T addOwnView(T view, int gravity) {
        view.setId(View.generateViewId());
        boolean fill = gravity == Gravity.FILL;
        int size = fill ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT;
        // The surface goes under everything else; the buttons on top.
        addView(view, fill ? 0 : -1, new LayoutParams(size, size, gravity));
        return view;
    }

    // ---- set up and play ----

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        return setUp(url, cacheWithPlay, null, title);
    }

    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
        mOriginUrl = url;
        mUrl = url;
        mCache = cacheWithPlay;
        mCachePath = cachePath;
        mTitle = title == null ? "" : title;
        mTitleTextView.setText(mTitle);
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    public void startPlayLogic() {
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onStartPrepared(mOriginUrl, mTitle, this);
        }
        prepareVideo();
    }

    protected void prepareVideo() {
        if (TextUtils.isEmpty(mUrl)) {
            setStateAndUi(CURRENT_STATE_ERROR);
            mHandler.post(() -> {
                if (mVideoAllCallBack != null) {
                    mVideoAllCallBack.onPlayError(mOriginUrl, mTitle, this);
                }
            });
            return;
        }
        GSYVideoManager manager = GSYVideoManager.instance();
        manager.setListener(this);
        manager.prepare(getContext().getApplicationContext(), mUrl);
        setStateAndUi(CURRENT_STATE_PREPAREING);
    }

    /** Called by GSYVideoManager on the player that shows when the url it prepared is ready. */
    public void onPrepared() {
        if (mCurrentState != CURRENT_STATE_PREPAREING) {
            return;
        }
        IPlayerManager player = GSYVideoManager.instance().getPlayer();
        if (mStartAfterPrepared) {
            player.start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        } else {
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPrepared(mOriginUrl, mTitle, this);
        }
    }

    protected void clickStartIcon() {
        IPlayerManager player = GSYVideoManager.instance().getPlayer();
        switch (mCurrentState) {
            case CURRENT_STATE_NORMAL:
            case CURRENT_STATE_ERROR:
            case CURRENT_STATE_AUTO_COMPLETE:
                if (mVideoAllCallBack != null) {
                    if (mCurrentState == CURRENT_STATE_ERROR) {
                        mVideoAllCallBack.onClickStartError(mOriginUrl, mTitle, this);
                    } else {
                        mVideoAllCallBack.onClickStartIcon(mOriginUrl, mTitle, this);
                    }
                }
                startPlayLogic();
                break;
            case CURRENT_STATE_PLAYING:
                if (player != null) {
                    player.pause();
                }
                setStateAndUi(CURRENT_STATE_PAUSE);
                if (mVideoAllCallBack != null) {
                    if (mIfCurrentIsFullscreen) {
                        mVideoAllCallBack.onClickStopFullscreen(mOriginUrl, mTitle, this);
                    } else {
                        mVideoAllCallBack.onClickStop(mOriginUrl, mTitle, this);
                    }
                }
                break;
            case CURRENT_STATE_PAUSE:
                if (player != null) {
                    player.start();
                }
                setStateAndUi(CURRENT_STATE_PLAYING);
                if (mVideoAllCallBack != null) {
                    if (mIfCurrentIsFullscreen) {
                        mVideoAllCallBack.onClickResumeFullscreen(mOriginUrl, mTitle, this);
                    } else {
                        mVideoAllCallBack.onClickResume(mOriginUrl, mTitle, this);
                    }
                }
                break;
            default:
                break;
        }
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        switch (state) {
            case CURRENT_STATE_NORMAL:
                changeUiToNormal();
                break;
            case CURRENT_STATE_PREPAREING:
                changeUiToPreparingShow();
                break;
            case CURRENT_STATE_PLAYING:
                changeUiToPlayingShow();
                break;
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                changeUiToPlayingBufferingShow();
                break;
            case CURRENT_STATE_PAUSE:
                changeUiToPauseShow();
                break;
            case CURRENT_STATE_ERROR:
                changeUiToError();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                changeUiToCompleteShow();
                break;
            default:
                break;
        }
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }

    public GSYVideoManager getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    // ---- clicks and touches ----

    @Override
    public void onClick(View v) {
        if (v == mStartButton) {
            clickStartIcon();
        } else if (v == mSurfaceContainer) {
            if (mVideoAllCallBack != null) {
                if (mIfCurrentIsFullscreen) {
                    mVideoAllCallBack.onClickBlankFullscreen(mOriginUrl, mTitle, this);
                } else {
                    mVideoAllCallBack.onClickBlank(mOriginUrl, mTitle, this);
                }
            }
            onClickUiToggle();
        }
    }

    private void onSurfaceTouch(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        boolean enabled = mIfCurrentIsFullscreen ? mIsTouchWigetFull : mIsTouchWiget;
        if (!enabled || mLockCurScreen) {
            return;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                mChangePosition = false;
                mChangeVolume = false;
                mBrightness = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mChangePosition && !mChangeVolume && !mBrightness) {
                    // Only the first move that passes the threshold sets a mode, and later moves
                    // do nothing in this stub. GSYVideoPlayer also acts on every move, showing its
                    // dialogs and changing the seek preview, the volume or the brightness.
                    touchSurfaceMoveFullLogic(Math.abs(event.getX() - mDownX), Math.abs(event.getY() - mDownY));
                }
                break;
            case MotionEvent.ACTION_UP:
                touchSurfaceUp();
                break;
            default:
                break;
        }
    }

    /** Decides what a drag on the surface does: a long horizontal drag seeks, a vertical one changes brightness (left half) or volume. */
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        if (absDeltaX >= mThreshold && absDeltaX >= absDeltaY) {
            mChangePosition = true;
        } else if (absDeltaY >= mThreshold) {
            if (mDownX < getWidth() * 0.5f) {
                mBrightness = true;
            } else {
                mChangeVolume = true;
            }
        }
    }

    protected void touchSurfaceUp() {
        if (mVideoAllCallBack == null) {
            return;
        }
        // This stub only reports which drag mode was set. GSYVideoPlayer also seeks the player to
        // the dragged time here when mChangePosition is set, so no seek happens on release in this
        // stub.
        if (mChangePosition) {
            mVideoAllCallBack.onTouchScreenSeekPosition(mOriginUrl, mTitle, this);
        } else if (mBrightness) {
            mVideoAllCallBack.onTouchScreenSeekLight(mOriginUrl, mTitle, this);
        } else if (mChangeVolume) {
            mVideoAllCallBack.onTouchScreenSeekVolume(mOriginUrl, mTitle, this);
        }
    }

    /** A double tap on the surface: play or pause. */
    protected void touchDoubleUp(MotionEvent e) {
        if (!mLockCurScreen) {
            clickStartIcon();
        }
    }

    // ---- full window ----

    public void setIfCurrentIsFullscreen(boolean ifCurrentIsFullscreen) {
        mIfCurrentIsFullscreen = ifCurrentIsFullscreen;
    }

    /** The full-window player over this player's activity, or null when none shows. */
    public GSYVideoPlayer getFullWindowPlayer() {
        Activity activity = CommonUtil.scanForActivity(getContext());
        View content = activity == null ? null : activity.findViewById(android.R.id.content);
        View full = content == null ? null : content.findViewById(GSYVideoManager.FULLSCREEN_ID);
        return full instanceof GSYVideoPlayer ? (GSYVideoPlayer) full : null;
    }

    /** The full-window player when one shows, else this one. */
    public GSYVideoPlayer getCurrentPlayer() {
        GSYVideoPlayer full = getFullWindowPlayer();
        return full != null ? full : (GSYVideoPlayer) this;
    }

    /**
     * Adds a full-screen copy of this player (same class, set up alike) over the activity's content view and returns it;
     * onEnterFullscreen follows on the next main-looper turn.
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = CommonUtil.scanForActivity(context);
        if (activity == null) {
            throw new IllegalArgumentException("startWindowFullscreen needs an activity context");
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        View old = content.findViewById(GSYVideoManager.FULLSCREEN_ID);
        if (old != null && old.getParent() instanceof ViewGroup) {
            ((ViewGroup) old.getParent()).removeView(old);
        }
        GSYBaseVideoPlayer full = newFullscreenPlayer(activity);
        full.setId(GSYVideoManager.FULLSCREEN_ID);
        full.mFullscreenOrigin = this;
        full.mIfCurrentIsFullscreen = true;
        cloneParams(this, full);
        content.addView(full, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            full.hidStatusBar = true;
        }
        if (actionBar && activity instanceof AppCompatActivity) {
            ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar != null && bar.isShowing()) {
                bar.hide();
                full.hidActionBar = true;
            }
        }
        full.setViewShowState(full.mLockScreen, full.mNeedLockFull ? VISIBLE : GONE);
        full.setStateAndUi(mCurrentState);
        GSYVideoManager.instance().setListener(full);
        mHandler.post(() -> {
            if (full.mVideoAllCallBack != null) {
                full.mVideoAllCallBack.onEnterFullscreen(full.mOriginUrl, full.mTitle, full);
            }
        });
        return full;
    }

    private GSYBaseVideoPlayer newFullscreenPlayer(Context context) {
        try {
            try {
                Constructor<? extends GSYBaseVideoPlayer> constructor = getClass().getDeclaredConstructor(Context.class, Boolean.class);
                constructor.setAccessible(true);
                return constructor.newInstance(context, Boolean.TRUE);
            } catch (NoSuchMethodException e) {
                Constructor<? extends GSYBaseVideoPlayer> constructor = getClass().getDeclaredConstructor(Context.class);
                constructor.setAccessible(true);
                nextIsFullscreen = true;
                try {
                    return constructor.newInstance(context);
                } finally {
                    nextIsFullscreen = false;
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot make a full-window " + getClass().getName(), e);
        }
    }

    private static void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        to.mUrl = from.mUrl;
        to.mOriginUrl = from.mOriginUrl;
        to.mTitle = from.mTitle;
        to.mCache = from.mCache;
        to.mCachePath = from.mCachePath;
        to.mVideoAllCallBack = from.mVideoAllCallBack;
        to.mLockClickListener = from.mLockClickListener;
        to.mNeedLockFull = from.mNeedLockFull;
        to.mRotateViewAuto = from.mRotateViewAuto;
        to.mLockLand = from.mLockLand;
        to.mShowFullAnimation = from.mShowFullAnimation;
        to.mIsTouchWiget = from.mIsTouchWiget;
        to.mIsTouchWigetFull = from.mIsTouchWigetFull;
        to.mAutoFullWithSize = from.mAutoFullWithSize;
        to.mLooping = from.mLooping;
        to.mStartAfterPrepared = from.mStartAfterPrepared;
        to.mTitleTextView.setText(to.mTitle);
    }

    /** On a full-window copy: removes it and hands playback back to the player it came from. */
    public void clearFullscreenLayout() {
        ViewGroup parent = getParent() instanceof ViewGroup ? (ViewGroup) getParent() : null;
        Activity activity = CommonUtil.scanForActivity(getContext());
        if (activity != null && hidStatusBar) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (activity instanceof AppCompatActivity && hidActionBar) {
            ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar != null) {
                bar.show();
            }
        }
        GSYBaseVideoPlayer origin = mFullscreenOrigin;
        if (origin == null) {
            if (parent != null) {
                parent.removeView(this);
            }
            return;
        }
        GSYVideoManager manager = GSYVideoManager.instance();
        if (manager.listener() == this) {
            manager.setListener(origin);
        }
        origin.resolveNormalVideoShow(this, parent, (GSYVideoPlayer) this);
    }

    /** Back from the full window: removes oldF from vp, takes the full player's state and reports onQuitFullscreen. */
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        if (oldF != null && vp != null && oldF.getParent() == vp) {
            vp.removeView(oldF);
        }
        if (gsyVideoPlayer != null) {
            setStateAndUi(((GSYBaseVideoPlayer) gsyVideoPlayer).mCurrentState);
        }
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitFullscreen(mOriginUrl, mTitle, this);
        }
    }

    /** Landscape opens the full window, portrait leaves it. */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        GSYVideoPlayer full = getFullWindowPlayer();
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (full == null) {
                startWindowFullscreen(activity, hideActionBar, hideStatusBar);
            }
        } else {
            if (full != null) {
                full.clearFullscreenLayout();
            }
            if (orientationUtils != null) {
                orientationUtils.setEnable(true);
            }
        }
    }

    // ---- views and options ----

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setLockClickListener(LockClickListener lockClickListener) {
        mLockClickListener = lockClickListener;
    }

    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        mRotateViewAuto = rotateViewAuto;
    }

    public void setLockLand(boolean lockLand) {
        mLockLand = lockLand;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void setIsTouchWigetFull(boolean isTouchWigetFull) {
        mIsTouchWigetFull = isTouchWigetFull;
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
        mAutoFullWithSize = autoFullWithSize;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public void setStartAfterPrepared(boolean startAfterPrepared) {
        mStartAfterPrepared = startAfterPrepared;
    }
}
