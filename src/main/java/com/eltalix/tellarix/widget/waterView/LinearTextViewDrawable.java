/*
 * A skin-aware TextView that sizes its compound drawables from optional fixed widths and heights.
 * Unless centered is set, it shifts the side drawables toward the first text line and the top
 * drawable toward the left edge. onSizeChanged records the view width and recomputes bounds for
 * all four sides through setDrawableBounds. applySkin reloads the text colour and the left and
 * right drawables from stored resource ids through applyAttributes. The public size and resource
 * fields are read only at those moments, so they take effect on the next size change or skin pass.
 */
package com.eltalix.tellarix.widget.waterView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import skin.support.content.res.SkinCompatResources;

import skin.support.widget.SkinCompatTextView;

public class LinearTextViewDrawable extends SkinCompatTextView {
    /**
     * A width or height of 0 means the drawable's intrinsic size is used. viewWidth is written
     * only by onSizeChanged.
     */
    public int viewWidth, leftWidth, topWidth, rightWidth, bottomWidth;
    public int leftHeight, topHeight, rightHeight, bottomHeight;
    /**
     * When true, bounds start at 0,0 and TextView's own centering applies unchanged.
     */
    public boolean centered;
    /**
     * Resource ids; 0 means unset and leaves the current colour or drawable untouched.
     */
    public int textColorRes, leftDrawableRes, rightDrawableRes;

    public LinearTextViewDrawable(Context context) {
        super(context);
    }


    /**
     * After super.applySkin(), the stored colour and drawable resources are applied again.
     */
    @Override
    public void applySkin() {
        super.applySkin();
        applyAttributes();
    }

    /**
     * Only the left and right drawables are reloaded. Each one re-reads the current compound
     * drawables, so the other three sides are kept. Bounds use the line count at the time of the
     * call.
     */
    public final void applyAttributes() {
        if (textColorRes != 0) {
            setTextColor(SkinCompatResources.getColor(getContext(), textColorRes));
        }

        if (leftDrawableRes != 0) {
            Drawable drawable = SkinCompatResources.getDrawable(this.getContext(), leftDrawableRes);
            this.setDrawableBounds(drawable, 0, leftWidth, leftHeight);
            Drawable[] current = getCompoundDrawables();
            setCompoundDrawables(drawable, current[1], current[2], current[3]);
        }

        if (rightDrawableRes != 0) {
            Drawable drawable = SkinCompatResources.getDrawable(this.getContext(), rightDrawableRes);
            this.setDrawableBounds(drawable, 2, rightWidth, rightHeight);
            Drawable[] current = getCompoundDrawables();
            setCompoundDrawables(current[0], current[1], drawable, current[3]);
        }
    }

    // gravity: 0 left, 1 top, 2 right; any other value gets empty bounds
    public final void setDrawableBounds(Drawable drawable, int gravity, int width, int height) {
        int left;
        int top;
        int right;
        int bottom;
        switch (gravity) {
            case 0:
                left = 0;
                if (centered) {
                    top = 0;
                } else {
                    // TextView centres a side drawable across all lines, so this moves it up to
                    // the first line. With 3 lines of height 40, top = -60 + 20 = -40, exactly one
                    // line up.
                    top = -getLineCount() * getLineHeight() / 2 + getLineHeight() / 2;
                }
                // A zero size falls back to the intrinsic size, so 0 width with a 24-pixel-wide
                // icon gives right = 24.
                width = width != 0 ? width : drawable.getIntrinsicWidth();
                height = height != 0 ? height : drawable.getIntrinsicHeight();
                right = left + width;
                bottom = top + height;
                drawable.setBounds(left, top, right, bottom);
                break;
            case 1:
                height = height != 0 ? height : drawable.getIntrinsicHeight();
                width = width != 0 ? width : drawable.getIntrinsicWidth();
                top = 0;
                if (centered) {
                    left = 0;
                } else {
                    // This moves a top drawable from the centre toward the left. With viewWidth
                    // 200 and width 40, left = -100 + 20 = -80.
                    left = -viewWidth / 2 + width / 2;
                }
                right = left + width;
                bottom = top + height;
                drawable.setBounds(left, top, right, bottom);
                break;
            case 2:
                left = 0;
                if (centered) {
                    top = 0;
                } else {
                    top = -getLineCount() * getLineHeight() / 2 + getLineHeight() / 2;
                }
                width = width != 0 ? width : drawable.getIntrinsicWidth();
                height = height != 0 ? height : drawable.getIntrinsicHeight();
                right = left + width;
                bottom = top + height;
                drawable.setBounds(left, top, right, bottom);
                break;
            default:
                left = 0;
                top = 0;
                width = 0;
                height = 0;
                drawable.setBounds(left, top, width, height);
                break;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

    }


    /**
     * Each size change stores the new width, which the top-drawable offset depends on, and then
     * recomputes every present drawable's bounds.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        this.viewWidth = w;
        Drawable[] drawables = getCompoundDrawables();
        Drawable leftDrawable = drawables[0];
        Drawable topDrawable = drawables[1];
        Drawable rightDrawable = drawables[2];
        Drawable bottomDrawable = drawables[3];
        if (leftDrawable != null) {
            setDrawableBounds(leftDrawable, 0, leftWidth, leftHeight);
        }
        if (topDrawable != null) {
            setDrawableBounds(topDrawable, 1, topWidth, topHeight);
        }
        if (rightDrawable != null) {
            setDrawableBounds(rightDrawable, 2, rightWidth, rightHeight);
        }
        if (bottomDrawable != null) {
            setDrawableBounds(bottomDrawable, 3, bottomWidth, bottomHeight);
        }

        // Setting the drawables again makes TextView take up the new bounds; changing bounds alone
        // is not re-read.
        setCompoundDrawables(leftDrawable, topDrawable, rightDrawable, bottomDrawable);
    }

    /**
     * Used when inflated from XML. No custom attributes are read, so every size and resource field
     * starts at 0.
     */
    public LinearTextViewDrawable(Context context, AttributeSet attrs) {
        super(context, attrs);

    }
}
