/*
 * Shows a centered loading dialog whose layout holds a tip text and an image that plays an
 * animated GIF through Glide. The constructor inflates the layout, caches both views and starts
 * the GIF load at once. Callers then drive it through the LoadingDialogApi methods showDialog,
 * setTipText and dismissDialog. dismissDialog and window detachment both empty the content view
 * and null the cached references, so loadGif does nothing once loadImage is null.
 */
package net.talretra.framework.rx.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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

public class CustomLoadingDialog extends Dialog implements LoadingDialogApi {
	public ImageView loadImage;
	public View contentView;
	public TextView tipText;

	public CustomLoadingDialog(final Context context) {
		// style.dialog supplies the window theme; the layout is inflated with no parent and
		// attached by setContentView.
		super(context, style.dialog);
		View inflate = View.inflate(context, layout.dialog_waiting, null);
		setContentView(inflate);
		contentView = inflate;
		Window dialogWindow = getWindow();
		// setAttributes is what applies the changed gravity to the window, so the params are
		// written back after editing.
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.gravity = Gravity.CENTER;
		dialogWindow.setAttributes(lp);
		tipText = inflate.findViewById(id.tvTip);

		loadImage = inflate.findViewById(id.loadImg);
		loadGif();
	}

	@Override
	public void dismissDialog() {
		// Dropping the image reference before dismissing means a later loadGif call skips the
		// load.
		if (loadImage != null) {
			loadImage.clearAnimation();
			loadImage = null;
		}
		// Only a ViewGroup root can be emptied; contentView is then nulled, so a second call skips
		// the removal.
		if (contentView != null && contentView instanceof ViewGroup) {
			((ViewGroup) contentView).removeAllViews();
			contentView = null;
		}
		super.dismiss();
	}

	@Override
	public void onDetachedFromWindow() {
		// Runs the same content teardown as dismissDialog whenever the window detaches, whichever
		// path removed it.
		if (contentView != null && contentView instanceof ViewGroup) {
			((ViewGroup) contentView).removeAllViews();
			contentView = null;
		}
		super.onDetachedFromWindow();
	}

	@Override
	public void setTipText(CharSequence text) {
		if (tipText != null) {
			// A null text throws NullPointerException here before setText is reached; the string
			// produced is discarded.
			text.toString();
			tipText.setText(text);
		}
	}

	@Override
	public void showDialog() {
		super.show();
	}

	public final void loadGif() {
		if (loadImage != null) {
			// The request is tied to the dialog's context and decodes the drawable resource as a
			// GIF.
			Glide.with(getContext())
					.asGif()
					.load(drawable.icon_loading)
					.listener(new RequestListener<GifDrawable>() {
						@Override
						public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
							// Returning false leaves failure handling to Glide's default behaviour
							// for the target.
							return false;
						}

						@Override
						public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
							// Reflection walks the drawable's private state, its frame loader and
							// its decoder, and looks up getDelay, so the class and member names
							// must match Glide's internals. setLoopCount sits last in the try, so
							// it runs only when every lookup succeeds; any failure prints the
							// stack trace and the GIF keeps its default loop count.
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
							// Returning false lets Glide place the drawable into loadImage itself.
							return false;
						}
					})
					.into(loadImage);
		}
	}

}
