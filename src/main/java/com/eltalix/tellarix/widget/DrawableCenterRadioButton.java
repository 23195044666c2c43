/*
 * A radio button that resizes its compound drawable to a width and height set in XML, and shifts
 * the canvas so that drawable and text appear centred. onMeasure sets the bounds of each drawable
 * that is present and sets it again on the view; onDraw then uses those bounds. With leftRight
 * true, the left drawable and the text are centred horizontally as one block. Otherwise the top
 * drawable gets a vertical shift: verticalOffset when it is positive, or else centring based on a
 * 16dp text height. setLeftRight switches mode and redraws.
 */
package com.eltalix.tellarix.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.eltalix.tellarix.R;

import lib.base.core.util.DensityUtils;

/**
 * Describe:
 * 带图片的居中RadioButton
 */
public class DrawableCenterRadioButton extends AppCompatRadioButton {

    /**
     * Selects horizontal centring of the left drawable when true, and vertical placement of the
     * top drawable when false.
     */
    public boolean leftRight = true;
    /**
     * Both sizes are in pixels and are applied to the drawable bounds in onMeasure.
     */
    public float drawableWidth;
    public float drawableHeight;
    /**
     * A positive value is used as the exact downward shift in vertical mode and replaces centring.
     */
    public float verticalOffset;


    public DrawableCenterRadioButton(Context context) {
        super(context);
    }

    public DrawableCenterRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array=context.obtainStyledAttributes(attrs,R.styleable.DrawableCenterRadioButton);
        // Indexes 2, 0 and 1 follow the attribute order in R.styleable.DrawableCenterRadioButton.
        // The defaults are raw pixels, not dp.
        this.drawableWidth=array.getDimension(2,30.0F);
        this.drawableHeight=array.getDimension(0,30.0F);
        this.verticalOffset=array.getDimension(1,0.0F);
        array.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        Drawable[] drawables = this.getCompoundDrawables();
        if (drawables != null) {
            Drawable drawableLeft = drawables[0];
            if (leftRight) {
                if (drawableLeft != null) {
                    float textWidth = getPaint().measureText(getText().toString());
                    int drawablePadding = this.getCompoundDrawablePadding();
                    float bodyWidth=textWidth + drawableLeft.getBounds().width() + drawablePadding;
                    // Shifts the canvas so text, icon and padding sit centred as one block.
                    // Example: width 300 and body 120 give a shift of 90. The width of the bounds
                    // set in onMeasure is used, not the intrinsic width.
                    canvas.translate((getWidth() - bodyWidth) / 2, 0);
                }
            } else {
                // Index 1 of getCompoundDrawables is the top drawable, so vertical mode acts on
                // the drawable above the text.
                Drawable drawableBottom = drawables[1];
                if (drawableBottom != null) {
                    // A new paint with a fixed 16dp size is used, so the text height here does not
                    // follow the button's own text size.
                    Paint textPaint=new Paint();
                    textPaint.setTextSize(DensityUtils.dpToPx(16.0F));
                    Paint.FontMetrics fm=textPaint.getFontMetrics();
                    float textHeight = fm.descent - fm.ascent;
                    float  maxTextHeight=fm.bottom-fm.top;

                    float drawablePadding = this.getCompoundDrawablePadding();

                    // Uses the intrinsic height here rather than the bounds height set in
                    // onMeasure. Example: a 110 px block in a 200 px tall button shifts down by
                    // 45.
                    float bodyHeight = textHeight + drawableBottom.getIntrinsicHeight() + drawablePadding;
                    if(verticalOffset>0){
                        canvas.translate(0,verticalOffset);
                    }else{
                        canvas.translate(0, (getHeight() - bodyHeight) / 2);
                    }
                }
            }

        }
        // Drawing comes after the translate, so the normal text and drawable drawing lands in the
        // shifted position.
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec,heightMeasureSpec);
        Drawable[] drawables = this.getCompoundDrawables();
        if(drawables!=null){
            if (drawables[0] != null) {
                // Each setCompoundDrawables call clears the other three sides, so when several
                // drawables exist only the last non-null one in left, top, right, bottom order is
                // kept.
                drawables[0].setBounds(0, 0, (int) drawableWidth,(int)drawableHeight);
                setCompoundDrawables(drawables[0], null, null, null);
            }
            if (drawables[1] != null) {
                drawables[1].setBounds(0, 0, (int) drawableWidth,(int)drawableHeight);
                setCompoundDrawables(null, drawables[1], null, null);
            }
            if (drawables[2] != null) {
                drawables[2].setBounds(0, 0, (int) drawableWidth,(int)drawableHeight);
                setCompoundDrawables(null, null, drawables[2], null);
            }
            if (drawables[3] != null) {
                drawables[3].setBounds(0, 0, (int) drawableWidth,(int)drawableHeight);
                setCompoundDrawables(null, null, null, drawables[3]);
            }
        }

    }

    public void setLeftRight(boolean leftRight) {
        this.leftRight = leftRight;
        invalidate();
    }
}
