/*
 * A compound view that gives its title and label texts one asset typeface and its value texts
 * another. It starts with the divider line and the second feedback value hidden, so callers must
 * make them visible when needed. Callers fill the texts through the returned TextView getters, and
 * setDrawableLeft puts an icon before the title.
 */
package com.eltalix.tellarix.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.eltalix.tellarix.R;

public class ComposeLayout extends BaseCustomView<String> {
    public Typeface valueTypeface;
    public Typeface regularTypeface;
    public TextView adjustTv;
    public TextView adjustValueTv;
    public TextView feedbackTv;
    public TextView feedbackValue1Tv;
    public TextView feedbackValue2Tv;
    public TextView titleTv;
    public View lineView;

    public ComposeLayout(Context context) {
        super(context);
    }

    public ComposeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.compose_layout;
    }

    @Override
    public void inflateLayout() {
        super.inflateLayout();
        // Asset fonts are not loaded in the layout editor preview, so there the typefaces stay
        // null.
        if (!isInEditMode()) {
            regularTypeface = Typeface.createFromAsset(getResources().getAssets(), "black.ttf");
            valueTypeface = Typeface.createFromAsset(getResources().getAssets(), "kallisto light.otf");
        }
        titleTv = findViewById(R.id.title_tv);
        feedbackTv = findViewById(R.id.feedback_tv);
        feedbackValue1Tv = findViewById(R.id.feedback_value_1_tv);
        adjustTv = findViewById(R.id.adjust_tv);
        adjustValueTv = findViewById(R.id.adjust_value_tv);
        feedbackValue2Tv = findViewById(R.id.feedback_value_2_tv);
        lineView = findViewById(R.id.line);
        titleTv.setTypeface(regularTypeface);
        feedbackTv.setTypeface(regularTypeface);
        adjustTv.setTypeface(regularTypeface);
        adjustValueTv.setTypeface(valueTypeface);
        feedbackValue1Tv.setTypeface(valueTypeface);
        feedbackValue2Tv.setTypeface(valueTypeface);
        lineView.setVisibility(View.GONE);
        feedbackValue2Tv.setVisibility(View.GONE);
    }

    public TextView getAdjust_tv() {
        return adjustTv;
    }

    public TextView getAdjust_value_tv() {
        return adjustValueTv;
    }

    public TextView getFeedback_tv() {
        return feedbackTv;
    }

    public TextView getFeedback_value_2_tv() {
        return feedbackValue2Tv;
    }

    public TextView getFeedback_value_tv() {
        return feedbackValue1Tv;
    }

    public View getLine() {
        return lineView;
    }

    public TextView getTitle_tv() {
        return titleTv;
    }



    /**
     * res is a drawable resource id. setCompoundDrawables needs bounds already set, so they are
     * taken from the drawable's minimum size first; the padding of 20 is in pixels.
     */
    public void setDrawableLeft(int res){
        Drawable drawable=getResources().getDrawable(res);
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        titleTv.setCompoundDrawablePadding(20);
        titleTv.setCompoundDrawables(drawable,null,null,null);
    }

}
