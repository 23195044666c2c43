/*
 * Shows a centered loading dialog built from the toast-style waiting layout, with a tip text and a
 * GIF played by Glide. The constructor inflates the layout, caches the views and starts the GIF
 * load immediately. Callers use showDialog, setTipText and dismissDialog from LoadingDialogApi.
 * dismissDialog and window detachment empty the content view and drop the cached references.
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

public class CustomLoadingToastDialog extends Dialog implements LoadingDialogApi {
	public ImageView loadImage;
	public View contentView;
	public TextView tipText;

	public CustomLoadingToastDialog(final Context context) {
		super(context, style.dialog);
		// The toast-style layout must still contain the tvTip and loadImg views that are looked up
		// below.
		View inflate = View.inflate(context, layout.dialog_toast_waiting, null);
		setContentView(inflate);
		contentView = inflate;
		Window dialogWindow = getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		// Gravity only reaches the window once the edited params are passed back through
		// setAttributes.
		lp.gravity = Gravity.CENTER;
		dialogWindow.setAttributes(lp);
		tipText = inflate.findViewById(id.tvTip);

		loadImage = inflate.findViewById(id.loadImg);
		loadGif();
	}

	@Override
	public void dismissDialog() {
		// Nulling loadImage here means any later loadGif call throws, since that method does not
		// check for null.
		if (loadImage != null) {
			loadImage.clearAnimation();
			loadImage = null;
		}
		// Only a ViewGroup root can be emptied; nulling contentView makes repeated calls skip the
		// removal.
		if (contentView != null && contentView instanceof ViewGroup) {
			((ViewGroup) contentView).removeAllViews();
			contentView = null;
		}
		super.dismiss();
	}

	@Override
	public void onDetachedFromWindow() {
		// Performs the same content teardown as dismissDialog when the window detaches by any
		// route.
		if (contentView != null && contentView instanceof ViewGroup) {
			((ViewGroup) contentView).removeAllViews();
			contentView = null;
		}
		super.onDetachedFromWindow();
	}

	@Override
	public void setTipText(CharSequence text) {
		if (tipText != null) {
			// A null text throws NullPointerException here; the toString result is not used.
			text.toString();
			tipText.setText(text);
		}
	}

	@Override
	public void showDialog() {
		super.show();
	}

	public final void loadGif() {
		// Unlike the other loading dialogs there is no null guard, so loadImage must have been
		// found in the layout and not yet cleared, or this throws NullPointerException.
		Glide.with(loadImage.getContext())
				.asGif()
				.load(drawable.icon_loading)
				.listener(new RequestListener<GifDrawable>() {
					@Override
					public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
						// Returning false keeps Glide's default failure handling.
						return false;
					}

					@Override
					public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
						// The reflective lookups run first; setLoopCount is only reached if all of
						// them succeed. Otherwise the stack trace is printed and the GIF keeps its
						// default loop count.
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
