/*
 * Shows a loading dialog that appears only 300 ms after showDialog and, once visible, stays up for
 * at least 800 ms. This keeps short operations from flashing it. showDialog and dismissDialog post
 * and cancel two runnables on a main-looper Handler, coordinating through showTime and three
 * flags. onDetachedFromWindow cancels whatever is still pending.
 */
package net.talretra.framework.rx.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.eltalix.tellarix.R.drawable;
import com.eltalix.tellarix.R.id;
import com.eltalix.tellarix.R.layout;
import com.eltalix.tellarix.R.style;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.talretra.framework.rx.dialog.LoadingDialogApi;

/**
 * 一个自动增加 \显示延时 /隐藏延时 的loading框
 */
public class DelayedLoadingDialog extends Dialog implements LoadingDialogApi {
	public ImageView loadImage;
	public View contentView;
	public TextView tipText;
	/**
	 * Holds both runnables; created on the context's main looper so they run on the UI thread.
	 */
	public Handler handler;
	//显示的时间
	public long showTime = -1;
	//是否请求了隐藏操作
	public boolean dismissPending = false;
	//是否开始了显示
	public boolean showPending = false;
	//是否请求了取消（屏蔽一些状态）
	public boolean dismissed = false;

	/**
	 * Closes the dialog once the 800 ms minimum has passed and resets showTime to -1, meaning not
	 * shown.
	 */
	public final Runnable dismissRunnable = new Runnable() {
		@Override
		public void run() {
			dismissPending = false;
			showTime = -1;
			DelayedLoadingDialog.this.dismiss();
		}
	};

	/**
	 * If dismissDialog has already run, the dismissed flag stops a late show. Otherwise showTime
	 * is stamped for the minimum-display check.
	 */
	public final Runnable showRunnable = new Runnable() {
		@Override
		public void run() {
			showPending = false;
			if (dismissed) return;
			showTime = System.currentTimeMillis();
			DelayedLoadingDialog.this.show();
		}
	};

	public DelayedLoadingDialog(final Context context) {
		super(context, style.dialog);
		handler = new Handler(context.getMainLooper());
		View inflate = View.inflate(context, layout.dialog_toast_waiting, null);
		setContentView(inflate);
		contentView = inflate;
		Window dialogWindow = getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.gravity = Gravity.CENTER;
		dialogWindow.setAttributes(lp);
		tipText = inflate.findViewById(id.tvTip);

		loadImage = inflate.findViewById(id.loadImg);
		loadGif();
	}

	@Override
	public void dismissDialog() {
		// Cancelling showRunnable means a dismiss within 300 ms of showDialog keeps the dialog
		// from ever appearing; showTime is still -1, so it closes at once.
		dismissed = true;
		handler.removeCallbacks(showRunnable);
		showPending = false;
		long currentTime = System.currentTimeMillis();
		long delta = currentTime - showTime;
		// Example: shown at 1000 ms and dismissed at 1500 ms gives a delta of 500, so
		// dismissRunnable is posted for 300 ms and closes the dialog at 1800. Dismissed at 2000
		// ms, the delta of 1000 closes it now. dismissPending stops repeated calls from posting a
		// second runnable.
		if (delta >= 800 || showTime == -1) dismiss();
		else if (!dismissPending) {
			handler.postDelayed(dismissRunnable, 800 - delta);
			dismissPending = true;
		}
	}

	@Override
	public void setTipText(CharSequence text) {
		if (tipText != null) {
			text.toString();
			tipText.setText(text);
		}
	}

	@Override
	public void showDialog() {
		// Cancels any pending minimum-time dismissal. Resetting showTime also means that, for an
		// already visible dialog, a dismissDialog before the new show fires closes it immediately.
		showTime = -1;
		dismissed = false;
		handler.removeCallbacks(dismissRunnable);
		dismissPending = false;
		// showPending keeps repeated calls within 300 ms from stacking show runnables; the first
		// posted one sets the timing.
		if (!showPending)
			handler.postDelayed(showRunnable, 300);
		showPending = true;
	}

	public Activity findActivity(Context context) {
		// Unwraps ContextWrapper layers until an Activity appears; a context that is not a
		// wrapper, or a null base, yields null.
		while (!(context instanceof Activity)) {
			if (!(context instanceof ContextWrapper)) {
				return null;
			}
			context = ((ContextWrapper) context).getBaseContext();
			if (context == null) {
				return null;
			}
		}
		return (Activity) context;
	}

	public final void loadGif() {
		// Skips the GIF load when no live Activity backs the context, since Glide refuses loads
		// for a destroyed Activity.
		if (isContextInvalid(getContext())) return;
		if (loadImage != null) {
			Glide.with(getContext())
					.asGif()
					.load(drawable.icon_loading)
					.listener(new RequestListener<GifDrawable>() {
						@Override
						public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
							return false;
						}

						@Override
						public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
							// Reflection must match Glide's private names. setLoopCount runs only
							// if every lookup succeeds; a failure prints the stack trace instead.
							if (resource instanceof GifDrawable) {
								GifDrawable gifDrawable = resource;
								try {
									Field stateF = GifDrawable.class.getDeclaredField("state");
									stateF.setAccessible(true);
									Class<?> gifStateC = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState");
									Field frameLoaderF = gifStateC.getDeclaredField("frameLoader");
									frameLoaderF.setAccessible(true);
									Class<?> gifFrameLoaderC = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader");
									Field gifDecoderF = gifFrameLoaderC.getDeclaredField("gifDecoder");
									gifDecoderF.setAccessible(true);
									Class<?> gifDecoderC = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
									Object gifDecoder = gifDecoderF.get(frameLoaderF.get(stateF.get(gifDrawable)));
									Method getDelay = gifDecoderC.getDeclaredMethod("getDelay", int.class);
									getDelay.setAccessible(true);
									//设置播放次数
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
							// Returning false lets Glide set the drawable on loadImage.
							return false;
						}
					})
					.into(loadImage);
		}
	}

	public boolean isContextInvalid(Context context) {
		Activity activity = findActivity(context);
		// A context with no Activity behind it counts as invalid, as does one that is finishing or
		// destroyed.
		return (null == activity || activity.isFinishing() || activity.isDestroyed());
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Removing both callbacks stops a pending show or dismiss from running against a window
		// that is already gone.
		handler.removeCallbacks(dismissRunnable);
		handler.removeCallbacks(showRunnable);
	}
}
