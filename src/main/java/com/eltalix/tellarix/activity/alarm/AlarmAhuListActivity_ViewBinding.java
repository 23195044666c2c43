/*
 * Butter Knife binder that sets AlarmAhuListActivity's tab strip, pager and type list from the
 * layout, and nulls them on unbind.
 */
package com.eltalix.tellarix.activity.alarm;

import android.view.View;

import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.eltalix.tellarix.R;

import butterknife.internal.Utils;

import net.talretra.framework.rx.view.FeedRootRecyclerView;
import net.talretra.framework.rx.view.HackyViewPager;

public class AlarmAhuListActivity_ViewBinding implements Unbinder {
    public AlarmAhuListActivity target;

    public AlarmAhuListActivity_ViewBinding(AlarmAhuListActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or has the wrong view type, naming the field in
        // the message.
        target.listTableLayout = Utils.findRequiredViewAsType(source, R.id.listTableLayout, "field 'listTableLayout'", SlidingTabLayout.class);
        target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", HackyViewPager.class);
        target.feetRecyclerView = Utils.findRequiredViewAsType(source, R.id.feetRecyclerView, "field 'feetRecyclerView'", FeedRootRecyclerView.class);}

    @Override
    public void unbind() {
        AlarmAhuListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so calling unbind twice throws
        // IllegalStateException.
        this.target = null;

        target.listTableLayout = null;
        target.viewPage = null;
        target.feetRecyclerView = null;}
}
