/*
 * Glide transformation that center-crops an image and then redraws it with rounded corners, adding
 * a stroked rounded outline when a border color is set. Constructors convert dp values to pixels
 * and keep them per instance. transform copies those values into the static fields under a class
 * lock. roundBitmap and drawRoundBorder read only the statics, so any caller of these static
 * helpers must set radius, borderWidth and borderColor first.
 */
package com.eltalix.tellarix.utils.image.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextUtils;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.security.MessageDigest;

/**
 * 说明: Glide圆角转换器，只支持中心裁剪(即默认ImageView.ScaleType.CENTER_CROP)
 */

public class GlideRoundTransform extends CenterCrop {

    public static float radius;
    public static float borderWidth;     //描边的宽度
    /**
     * Color string for Color.parseColor; when it is null or empty, no border is drawn.
     */
    public static String borderColor;    //描边的颜色

    private float mRadius;
    private float mBorderWidth;
    private String mBorderColor;

    public GlideRoundTransform(Context context) {
        this(context, 4);
    }

    public GlideRoundTransform(Context context, int dp) {
        super();
        // Converts dp to px with the system density, e.g. the default 4dp at density 3 gives a
        // 12px radius.
        mRadius = Resources.getSystem().getDisplayMetrics().density * dp;
        this.radius = mRadius;
    }

    public GlideRoundTransform(Context mContext, int radius,String borderColor,int borderWidth) {
        super();
        mRadius = Resources.getSystem().getDisplayMetrics().density * radius;
        this.radius = mRadius;
        mBorderColor = borderColor;
        this.borderColor = borderColor;
        mBorderWidth = Resources.getSystem().getDisplayMetrics().density * borderWidth;
        this.borderWidth = mBorderWidth;
    }


    /**
     * 画圆角边框
     *
     * @param canvas
     * @param paint
     * @param width
     * @param height
     * @param border 是画笔
     */
    public static void drawRoundBorder(Canvas canvas, Paint paint, final float width, final float height, Paint border) {
        float w = width ;
        float h = height ;
        // A stroke is centered on its path, so the path is inset by half the stroke. With a 6px
        // border the path starts 3px in, which keeps the whole outline inside the bitmap.
        float space = borderWidth / 2;
        Path path = new Path();

        float[] radii = new float[8];
        // All four low bits are set, so every pass takes radius and all eight x/y entries of radii
        // equal the radius.
        int b = 0x0f;
        for (int i = 3; i >= 0; i--) {
            radii[i * 2 + 1] = (b & 0x1)>0?radius:0;
            radii[i * 2] = (b & 0x1)>0?radius:0;
            b >>= 1;
        }
        path.addRoundRect(new RectF(space, space, w - space, h - space), radii, Path.Direction.CW);
        canvas.drawPath(path, paint);
        canvas.drawPath(path, border);
    }

    public static Bitmap roundBitmap(BitmapPool pool, Bitmap bitmap) {
        if (null==bitmap)
            return null;
        // Same-size ARGB_8888 output, so the corners outside the rounded shape stay transparent.
        Bitmap result = pool.get(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The CLAMP shader maps source pixels to canvas coordinates, so filling the shape copies
        // the image only inside it.
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);

        if(!TextUtils.isEmpty(borderColor)){
            Paint whitePaint=new Paint(Paint.ANTI_ALIAS_FLAG);
            // Color.parseColor throws IllegalArgumentException for an unknown color string.
            whitePaint.setColor(Color.parseColor(borderColor));
            whitePaint.setStyle(Paint.Style.STROKE);
            whitePaint.setStrokeWidth(borderWidth);
            drawRoundBorder(canvas,paint,bitmap.getWidth(), bitmap.getHeight(),whitePaint);
        } else {
            RectF rectF = new RectF(0f, 0f, bitmap.getWidth(), bitmap.getHeight());
            canvas.drawRoundRect(rectF, radius, radius, paint);
        }
        return result;
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Crop first so the corners are rounded on the final output size rather than on the
        // source.
        Bitmap bitmap = super.transform(pool, toTransform, outWidth, outHeight);
        // The lock keeps one instance's values in the statics for the whole roundBitmap call, so
        // concurrent transforms with different settings don't swap radii or borders.
        synchronized (GlideRoundTransform.class) {
            radius = mRadius;
            borderWidth = mBorderWidth;
            borderColor = mBorderColor;
            return roundBitmap(pool, bitmap);
        }
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }

    /**
     * Corner radii in dp (top-left, top-right, bottom-right, bottom-left), without a border. The
     * drawing uses one radius for every corner, so the largest is taken.
     */
    public GlideRoundTransform(Context context, int topLeft, int topRight, int bottomRight, int bottomLeft) {
        // Example: corners 2, 8, 4, 0 give one 8dp radius on all four corners.
        this(context, Math.max(Math.max(topLeft, topRight), Math.max(bottomRight, bottomLeft)));
        this.borderColor = null;
    }
}
