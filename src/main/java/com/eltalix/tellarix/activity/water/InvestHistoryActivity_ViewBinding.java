/*
 * For each of the nine bound views, the constructor looks up the id in the given root view, checks
 * its type and stores it on the activity. Any missing or mistyped view fails the whole bind.
 * unbind may run only once: a second call throws because target is already null.
 */
package com.eltalix.tellarix.activity.water;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.airsaid.statelayout.StateLayout;
import com.eltalix.tellarix.R;
import com.eltalix.tellarix.widget.AnimationRecyclerView;
import com.eltalix.tellarix.widget.waterView.LinearTextViewDrawable;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

/**
 * Copies each view from the inflated layout into the matching field of InvestHistoryActivity.
 * unbind() clears those fields again.
 */
public class InvestHistoryActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; set to null by unbind, which is how a repeated unbind is detected.
     */
    public InvestHistoryActivity target;

    /**
     * source is the root view searched; each description string names the field in the error
     * raised when its id is missing or the view has another type.
     */
    public InvestHistoryActivity_ViewBinding(InvestHistoryActivity target, View source) {
        this.target = target;

        target.tv_startDate = Utils.findRequiredViewAsType(source, R.id.tv_startDate, "field 'tv_startDate'", LinearTextViewDrawable.class);
        target.tv_endDate = Utils.findRequiredViewAsType(source, R.id.tv_endDate, "field 'tv_endDate'", LinearTextViewDrawable.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.feetRecyclerView = Utils.findRequiredViewAsType(source, R.id.feetRecyclerView, "field 'feetRecyclerView'", AnimationRecyclerView.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.tv_houseid = Utils.findRequiredViewAsType(source, R.id.tv_houseid, "field 'tv_houseid'", TextView.class);
        target.rl_startDate = Utils.findRequiredViewAsType(source, R.id.rl_startDate, "field 'rl_startDate'", RelativeLayout.class);
        target.rl_endDate = Utils.findRequiredViewAsType(source, R.id.rl_endDate, "field 'rl_endDate'", RelativeLayout.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'stateLayout'", StateLayout.class);
    }

    @Override
    public void unbind() {
        InvestHistoryActivity target = this.target;
        // A second call throws instead of silently clearing the fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields so the binding no longer refers to the activity, and
        // the nulled fields drop the activity's references to the views.
        this.target = null;

        target.tv_startDate = null;
        target.tv_endDate = null;
        target.smartRefreshLayout = null;
        target.feetRecyclerView = null;
        target.iv_back = null;
        target.tv_houseid = null;
        target.rl_startDate = null;
        target.rl_endDate = null;
        target.stateLayout = null;
    }
}
