/*
 * Base LinearLayout for views built from one layout resource. Each constructor chains to the
 * four-argument one, which inflates getLayoutId() and adds the result as a child, except in the
 * layout editor.
 */
package com.eltalix.tellarix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

public  abstract  class BaseCustomView<T> extends LinearLayout {

    public BaseCustomView(Context context) {
        this(context, null);
    }

    public BaseCustomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public BaseCustomView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRestrict) {
        super(context, attrs, defStyleAttr, defStyleRestrict);
        if (!isInEditMode()) {
            inflateLayout();
        }
    }

    public void inflateLayout() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // getLayoutId runs during the superclass constructor, before subclass fields are set, so
        // it must not read them; 0 means nothing is inflated.
        if (getLayoutId() != 0) addView(inflater.inflate(getLayoutId(), this, false));
    }

    public abstract int getLayoutId();


}
