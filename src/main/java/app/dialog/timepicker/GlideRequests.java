/*
 * Subclasses Glide's RequestManager so that every request it creates is a GlideRequest. The as
 * method is the only method that constructs one; every other as*, download and load override calls
 * the superclass and casts the result. Those casts hold because the superclass builds its requests
 * through as. setRequestOptions wraps any default options that are not GlideRequestOptions before
 * storing them. The constructor binds requests to the given lifecycle, so their state follows that
 * component.
 */
package app.dialog.timepicker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * GlideRequests是Glide图片加载库中用于管理和配置图片请求的扩展类，继承自RequestManager。
 * 它提供了类型安全的API，用于将不同数据源（如URL、文件、资源ID等）加载为各种类型的图片资源（如Bitmap、Drawable、GIF等），并允许开发者通过链式调用灵活地设置加载选项。
 *
 * 提供类型安全的图片加载方法，支持从不同来源（URL、文件、资源等）加载图片。
 * as()：自定义资源类型（如GlideRequest<Bitmap>、GlideRequest<Drawable>等）。
 * asBitmap() /asDrawable() /asGif()：快速指定加载为Bitmap、Drawable或GIF动画。
 * download() / downloadOnly()：用于下载图片到本地文件系统。
 *
 * 可根据不同的组件（如Application、Activity、Fragment或View）的生命周期自动管理请求，确保在相应生命周期事件发生时取消不再需要的请求，节省资源。
 */
public class GlideRequests extends RequestManager {
    /**
     * The lifecycle and tree node connect requests to a component, so the requests are paused,
     * resumed and cleared along with it.
     */
    public GlideRequests(@NonNull Glide glide,
            @NonNull Lifecycle lifecycle,
            @NonNull RequestManagerTreeNode treeNode,
            @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Adds a listener that every request from this manager receives. It returns this manager so
     * calls can be chained.
     */
    @Override
    @NonNull
    public GlideRequests addDefaultRequestListener(
            RequestListener<Object> requestListener) {
        return (GlideRequests) super.addDefaultRequestListener(requestListener);
    }

    /**
     * Merges the options into the current defaults. The method is synchronized to match the
     * superclass, which guards its default options with the same lock.
     */
    @Override
    @NonNull
    public synchronized GlideRequests applyDefaultRequestOptions(
            @NonNull RequestOptions requestOptions) {
        return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
    }

    /**
     * The single factory for requests. It builds a GlideRequest directly and passes this manager,
     * so the casts in asBitmap, asGif, load and download hold.
     */
    @Override
    @NonNull
    @CheckResult
    public <ResourceType> GlideRequest<ResourceType> as(
            @NonNull Class<ResourceType> resourceClass) {
        return new GlideRequest<>(glide, this, resourceClass, context);
    }

    /**
     * asBitmap, asDrawable, asFile and asGif each pick a fixed resource type and return the
     * superclass result narrowed to GlideRequest.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Bitmap> asBitmap() {
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest<Drawable>) super.asDrawable();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<File> asFile() {
        return (GlideRequest<File>) super.asFile();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<GifDrawable> asGif() {
        return (GlideRequest<GifDrawable>) super.asGif();
    }

    /**
     * Returns a File-typed request for model; download only fetches the data and does not decode
     * it.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<File> download(@Nullable Object model) {
        return (GlideRequest<File>) super.download(model);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<File> downloadOnly() {
        return (GlideRequest<File>) super.downloadOnly();
    }

    /**
     * Every load overload here returns a Drawable-typed request, because the superclass starts
     * load calls from asDrawable.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable Bitmap bitmap) {
        return (GlideRequest<Drawable>) super.load(bitmap);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable Drawable drawable) {
        return (GlideRequest<Drawable>) super.load(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable Uri uri) {
        return (GlideRequest<Drawable>) super.load(uri);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable File file) {
        return (GlideRequest<Drawable>) super.load(file);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@RawRes @DrawableRes @Nullable Integer resourceId) {
        return (GlideRequest<Drawable>) super.load(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable Object model) {
        return (GlideRequest<Drawable>) super.load(model);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable String string) {
        return (GlideRequest<Drawable>) super.load(string);
    }

    @SuppressWarnings("deprecation")
    @Deprecated
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable URL url) {
        return (GlideRequest<Drawable>) super.load(url);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable byte[] model) {
        return (GlideRequest<Drawable>) super.load(model);
    }

    /**
     * Replaces the default options instead of merging into them, unlike
     * applyDefaultRequestOptions.
     */
    @Override
    @NonNull
    public synchronized GlideRequests setDefaultRequestOptions(
            @NonNull RequestOptions requestOptions) {
        return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
    }

    @Override
    public void setRequestOptions(@NonNull RequestOptions toSet) {
        // Options that are already GlideRequestOptions are passed on unchanged.
        if (toSet instanceof GlideRequestOptions) {
            super.setRequestOptions(toSet);
        } else {
            // Other options are applied onto a new GlideRequestOptions, so the options stored
            // through here are always that type.
            super.setRequestOptions(new GlideRequestOptions().apply(toSet));
        }
    }
}
