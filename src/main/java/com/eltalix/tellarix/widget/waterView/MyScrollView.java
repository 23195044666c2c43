/*
 * A ScrollView whose height can be capped by a maxHeight attribute. When the cap is positive,
 * onMeasure replaces the parent's height spec with an AT_MOST spec of that size. The view then
 * grows with its content up to the cap and scrolls beyond it.
 */
package com.eltalix.tellarix.widget.waterView;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.eltalix.tellarix.R;

public class MyScrollView extends ScrollView {

    /**
     * In pixels. A value of 0 or less leaves measuring unchanged, and that includes match_parent
     * and wrap_content, which getLayoutDimension returns as negative constants.
     */
    public int maxHeight = 0;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        parseAttributes(context, attrs);
    }

    public final void parseAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MyScrollView);
        maxHeight = ta.getLayoutDimension(0, maxHeight);
        ta.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height;
        if (maxHeight > 0) {
            // With maxHeight 600, content 900 high measures at 600 and content 300 high measures
            // at 300.
            int realHight = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
            height = realHight;
        } else {
            height = heightMeasureSpec;
        }
        super.onMeasure(widthMeasureSpec, height);
    }
}
