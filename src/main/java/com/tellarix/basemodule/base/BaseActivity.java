/*
 * Abstract activity base that tints the status bar with the skin's toolbar color and makes the
 * content view fit system windows. Subclasses must set their content before initStatusBar runs and
 * supply initViews; BaseBindingActivity calls them in that order after setContentView.
 */
package com.tellarix.basemodule.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.eltalix.tellarix.R;
import com.jaeger.library.StatusBarUtil;

import skin.support.content.res.SkinCompatResources;

public abstract class BaseActivity extends AppCompatActivity{

    public View contentView;

    public void setContentFitsSystemWindows(boolean fitsSystemWindows) {
        // The first child of android.R.id.content is cached on first use, so this must run after
        // setContentView; later calls keep using that cached view even if the content is replaced.
        if (contentView == null) {
            ViewGroup contentFrameLayout = (ViewGroup) findViewById(android.R.id.content);
            contentView = contentFrameLayout.getChildAt(0);
        }
        contentView.setFitsSystemWindows(fitsSystemWindows);
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public abstract void initViews();

    public void initStatusBar() {
        // The color is read through SkinCompatResources rather than plain resources, so a loaded
        // skin can supply it.
        StatusBarUtil.setColor(this, SkinCompatResources.getInstance().getColor(R.color.color_toolbar_bg));

        //需要内容紧贴着StatusBar,在合适的位置添加 ViewCompat.requestApplyInsets(childView);
        setContentFitsSystemWindows(true);
    }
}
