/*
 * A title bar that inflates layout_title_bar into itself and gives access to the back button,
 * title text and two right-hand image buttons through setters. initViews runs from both
 * constructors, finds the child views and gives the back button a click listener that does nothing
 * until setBackOnClickListener replaces it. The background setters forward to the inner
 * ConstraintLayout once it exists, so the bar itself takes the colour. Each right button has its
 * own visibility, image, background and listener setters, and the listener fields keep whatever
 * was last set.
 */
package com.eltalix.tellarix.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.eltalix.tellarix.R;

public class LineTitleBar extends LinearLayout {
    public ConstraintLayout titleBar;
    public ImageView backButton;
    public TextView titleText;
    public ImageView rightTwoButton;
    public ImageView rightOneButton;


    public OnClickListener backClickListener;
    public OnClickListener rightOneClickListener;
    public OnClickListener rightTwoClickListener;

    public LineTitleBar(Context context) {
        super(context);
        initViews(context);
    }

    public LineTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public final void initViews(Context ctx) {
        LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true the returned view is this layout, so the lookups below search the
        // inflated children.
        View view = inflater.inflate(R.layout.layout_title_bar, this, true);
        this.titleBar = (ConstraintLayout) view.findViewById(R.id.rlTitle);
        this.backButton = (ImageView) view.findViewById(R.id.ivBack);
        titleText = (TextView) view.findViewById(R.id.tv_title);
        rightTwoButton = (ImageView) view.findViewById(R.id.warnningBtn);
        rightOneButton = (ImageView) view.findViewById(R.id.settingBtn);

        // The field has no initial value and is still null during construction, so this branch
        // installs the placeholder each time a bar is built.
        if (backClickListener == null) {
            backClickListener = new OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            };
            this.backButton.setOnClickListener(backClickListener);
        }

    }

    public void setBackOnClickListener(View.OnClickListener listener) {
        this.backClickListener = listener;
        this.backButton.setOnClickListener(this.backClickListener);

    }





    @Override
    public void setBackgroundColor(int color) {

        // titleBar is null until initViews has run, so earlier calls colour this outer view
        // instead.
        if(titleBar != null) {
            titleBar.setBackgroundColor(color);
        } else {
            super.setBackgroundColor(color);

        }
    }

    @Override
    public void setBackgroundResource(int backgroundResource) {
        // The resource is applied to this view in every case, then also to the inner bar; before
        // initViews, both calls go to this view.
        super.setBackgroundResource(backgroundResource);
        if(titleBar != null) {
            titleBar.setBackgroundResource(backgroundResource);
        } else {
            super.setBackgroundResource(backgroundResource);
        }
    }


    public void setRightOneButtonVisibility(boolean visiable) {
        // false uses INVISIBLE rather than GONE, so the button keeps its space in the layout.
        rightOneButton.setVisibility(visiable == true ? View.VISIBLE : View.INVISIBLE);
    }

    public void setRightOneImageBackgroundColor(int resId) {
        // The argument is a colour resource id that is resolved to a colour value before use.
        rightOneButton.setBackgroundColor(this.getResources().getColor(resId));
    }

    public void setRightOneImageRes(int resId) {
        rightOneButton.setImageResource(resId);
    }

    public void setRightOneOnClickListener(View.OnClickListener listener) {
        this.rightOneClickListener = listener;
        rightOneButton.setOnClickListener(this.rightOneClickListener);
    }


    public void setRightTwoButtonVisibility(boolean visiable) {
        rightTwoButton.setVisibility(visiable == true ? View.VISIBLE : View.INVISIBLE);
    }

    public void setRightTwoImageBackgroundColor(int resId) {
        rightTwoButton.setBackgroundColor(this.getResources().getColor(resId));
    }

    public void setRightTwoImageRes(int resId) {
        rightTwoButton.setImageResource(resId);
    }

    public void setRightTwoOnClickListener(View.OnClickListener listener) {
        this.rightTwoClickListener = listener;
        rightTwoButton.setOnClickListener(this.rightTwoClickListener);
    }

    public void setTitle(final String title) {
        // A null or empty title leaves the current text in place.
        if (TextUtils.isEmpty(title)) {
            return;
        }
        titleText.setText(title);
    }

    public void setTitle(int titleRes) {
        // This overload takes a string resource id.
        titleText.setText(titleRes);
    }

}
