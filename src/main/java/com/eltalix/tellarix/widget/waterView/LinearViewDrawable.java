/*
 * A skin-aware container made of a left icon, left, middle and right text, and a right icon,
 * inflated from linear_view_drawable into itself. The attribute constructor finds the five
 * children, and then parseAttributes reads icons, texts, colours and visibility flags from the
 * LinearViewDrawable styleable, applies them and ends with applyResources. applySkin reruns
 * applyResources, so the colour and icon ids stored as fields are looked up again against the
 * active skin. Only the constructors that take attrs inflate the children; the one-argument
 * constructor leaves every child field null.
 */
package com.eltalix.tellarix.widget.waterView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltalix.tellarix.R;


import skin.support.content.res.SkinCompatResources;
import skin.support.widget.SkinCompatHelper;
import skin.support.widget.SkinCompatBackgroundHelper;

import skin.support.widget.SkinCompatLinearLayout;

public class LinearViewDrawable extends SkinCompatLinearLayout {

    public ImageView leftIcon;
    public ImageView rightIcon;
    public TextView leftTextView;
    public TextView middleTextView;
    public TextView rightTextView;
    /**
     * By default both icons are hidden unless their flag is true, and the three texts are shown
     * unless their flag is false. Hidden views use INVISIBLE, so they still keep their space.
     */
    public boolean leftTextVisible, middleVisible, rightTextVisible, rightIconVisible, leftVisible;
    public String leftText, rightText, middleText;
    public int leftIconResId, rightIconResId;
    /**
     * Colour resource ids kept for lookup on every skin change; 0 means the XML gave none.
     */
    public int leftColorRes, middleColorRes, rightColorRes;

    public SkinCompatBackgroundHelper skinHandler;

    public LinearViewDrawable(Context context) {
        super(context);
    }

    public LinearViewDrawable(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.linear_view_drawable, this);

        leftIcon = (ImageView) findViewById(R.id.iv_left);
        rightIcon = (ImageView) findViewById(R.id.iv_right);
        leftTextView = (TextView) findViewById(R.id.tv_left);
        middleTextView = (TextView) findViewById(R.id.tv_middle);
        rightTextView = (TextView) findViewById(R.id.tv_right);

        parseAttributes(context, attrs);
    }

    /**
     * leftTxtColor is a colour value. A later applySkin() overrides it whenever leftColorRes is non-zero.
     */
    public LinearViewDrawable(Context context, AttributeSet attrs, String leftContent, int leftTxtColor, String rightContent) {
        // Chains to the attribute constructor first so the children exist; with null attrs every
        // attribute takes its default.
        this(context, attrs);
        leftTextView.setText(leftContent);
        leftTextView.setTextColor(leftTxtColor);
        rightTextView.setText(rightContent);
    }

    public void setTv_left(SpannableString spannableString) {
        leftTextView.setText(spannableString);
    }

    /**
     * The width is in pixels, as TextView.setWidth expects.
     */
    public void setTv_left_width(int width) {
        leftTextView.setWidth(width);
    }

    public void setTv_left(String str) {
        leftTextView.setText(str);
    }

    public void setTv_middle(String str) {
        middleTextView.setText(str);
    }

    public void setTv_right(String str) {
        rightTextView.setText(str);
    }

    /**
     * Takes a colour value, not a resource id. It is not re-applied on a skin change, and
     * applySkin overwrites it whenever rightColorRes is non-zero.
     */
    public void setTv_right_color(int color) {
        rightTextView.setTextColor(color);
    }

    /**
     * All three getters trim, so a text of " 12 " comes back as "12".
     */
    public String getTv_middle() {
        return middleTextView.getText().toString().trim();
    }

    public String getTv_left() {
        return leftTextView.getText().toString().trim();
    }

    public String getTv_right() {
        return rightTextView.getText().toString().trim();
    }

    /**
     * Attributes are read by fixed positions in the LinearViewDrawable styleable array rather than
     * through the generated index constants, so these numbers must follow that array's order.
     */
    public final void parseAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LinearViewDrawable);
        leftIconResId = ta.getResourceId(6, 0);
        leftIconResId = SkinCompatHelper.checkResourceId(leftIconResId);

        rightIconResId = ta.getResourceId(9, 0);
        rightIconResId = SkinCompatHelper.checkResourceId(rightIconResId);

        leftText = ta.getString(7);
        rightText = ta.getString(10);
        middleText = ta.getString(8);

        leftColorRes = ta.getResourceId(0, 0);
        leftColorRes = SkinCompatHelper.checkResourceId(leftColorRes);

        rightColorRes = ta.getResourceId(4, 0);
        rightColorRes = SkinCompatHelper.checkResourceId(rightColorRes);

        middleColorRes = ta.getResourceId(3, 0);
        middleColorRes = SkinCompatHelper.checkResourceId(middleColorRes);

        ta.getDimensionPixelSize(1, 0);
        ta.getDimensionPixelSize(5, 0);
        ta.getDimensionPixelSize(2, 0);
        leftVisible = ta.getBoolean(11, false);
        rightIconVisible = ta.getBoolean(14, false);
        leftTextVisible = ta.getBoolean(12, true);
        middleVisible = ta.getBoolean(13, true);
        rightTextVisible = ta.getBoolean(15, true);
        // apply attributes
        leftIcon.setVisibility(leftVisible ? VISIBLE : INVISIBLE);
        rightIcon.setVisibility(rightIconVisible ? VISIBLE : INVISIBLE);
        leftTextView.setVisibility(leftTextVisible ? VISIBLE : INVISIBLE);
        middleTextView.setVisibility(middleVisible ? VISIBLE : INVISIBLE);
        rightTextView.setVisibility(rightTextVisible ? VISIBLE : INVISIBLE);
        // Texts are set after visibility. A missing attribute gives null, which leaves the view
        // with empty text.
        leftTextView.setText(leftText);
        middleTextView.setText(middleText);
        rightTextView.setText(rightText);

        // Recycling can happen before applyResources because that method only uses the stored
        // fields, not the TypedArray.
        ta.recycle();
        applyResources();
    }

    /**
     * Works from the stored ids, so it can be re-run on every applySkin() call.
     */
    public final void applyResources() {
        if (leftColorRes != 0) {
            leftTextView.setTextColor(SkinCompatResources.getColor(getContext(), leftColorRes));
        }

        if (rightColorRes != 0) {
            rightTextView.setTextColor(SkinCompatResources.getColor(getContext(), rightColorRes));
        }

        if (middleColorRes != 0) {
            middleTextView.setTextColor(SkinCompatResources.getColor(getContext(), middleColorRes));
        }

        if (leftIconResId != 0) {
            leftIcon.setImageDrawable(SkinCompatResources.getDrawable(getContext(), leftIconResId));
        }

        if (rightIconResId != 0) {
            rightIcon.setImageDrawable(SkinCompatResources.getDrawable(getContext(), rightIconResId));
        }
    }

    /**
     * The order is super first, then the optional background helper, then applyResources, so the
     * stored colours and icons override what the earlier skin steps set.
     */
    @Override
    public void applySkin() {
        super.applySkin();
        if (skinHandler != null) {
            skinHandler.applySkin();
        }
        applyResources();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

    }
}
