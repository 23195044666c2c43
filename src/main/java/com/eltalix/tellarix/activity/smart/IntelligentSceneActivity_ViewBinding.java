/*
 * Binds thirteen views of IntelligentSceneActivity's layout to its fields and releases them. The
 * constructor finds each view by id and checks it against the expected class: a SlidingTabLayout,
 * a HackyViewPager, an AppBarLayout, three RelativeLayouts, five TextViews, an ImageView and an
 * ImageButton. It stores each one on the target. unbind() sets every one of those fields back to
 * null.
 */
package com.eltalix.tellarix.activity.smart;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.eltalix.tellarix.R;

import butterknife.internal.Utils;

import net.talretra.framework.rx.view.HackyViewPager;

public class IntelligentSceneActivity_ViewBinding implements Unbinder {
    public IntelligentSceneActivity target;

    public IntelligentSceneActivity_ViewBinding(IntelligentSceneActivity target, View source) {
        this.target = target;

        // Binding stops at the first missing or mistyped view because findRequiredViewAsType
        // throws; fields assigned before it keep their values.
        target.listTableLayout = Utils.findRequiredViewAsType(source, R.id.listTableLayout, "field 'listTableLayout'", SlidingTabLayout.class);
        target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", HackyViewPager.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        target.search_layout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'search_layout'", RelativeLayout.class);
        target.sceneLayout = Utils.findRequiredViewAsType(source, R.id.sceneLayout, "field 'sceneLayout'", RelativeLayout.class);
        target.sceneTxt = Utils.findRequiredViewAsType(source, R.id.sceneTxt, "field 'sceneTxt'", TextView.class);
        target.sceneNumTxt = Utils.findRequiredViewAsType(source, R.id.sceneNumTxt, "field 'sceneNumTxt'", TextView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.addBtn = Utils.findRequiredViewAsType(source, R.id.addBtn, "field 'addBtn'", ImageButton.class);
        target.buildNameTxt = Utils.findRequiredViewAsType(source, R.id.buildNameTxt, "field 'buildNameTxt'", TextView.class);
        target.slidBg = Utils.findRequiredViewAsType(source, R.id.slidBg, "field 'slidBg'", RelativeLayout.class);
        target.noDataTxt = Utils.findRequiredViewAsType(source, R.id.noDataTxt, "field 'noDataTxt'", TextView.class);
        target.tv_switch = Utils.findRequiredViewAsType(source, R.id.tv_switch, "field 'tv_switch'", TextView.class);
    }

    @Override
    public void unbind() {
        IntelligentSceneActivity target = this.target;
        // The target reference is dropped before the fields are cleared, so any later call fails
        // at the check above.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The cleared fields mirror the constructor's list, so a view bound there must also be
        // nulled here.
        target.listTableLayout = null;
        target.viewPage = null;
        target.appBarLayout = null;
        target.search_layout = null;
        target.sceneLayout = null;
        target.sceneTxt = null;
        target.sceneNumTxt = null;
        target.ivBack = null;
        target.addBtn = null;
        target.buildNameTxt = null;
        target.slidBg = null;
        target.noDataTxt = null;
        target.tv_switch = null;
    }
}
