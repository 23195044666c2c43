/*
 * Connects a HomePageFragment to the views of its layout and later releases them. The constructor
 * looks up twenty views in the given source view by resource id and assigns each to a field of the
 * fragment. unbind() sets all those fields and the stored target back to null. Calls are expected
 * in order: construct once when the layout exists, then unbind once.
 */
package com.eltalix.tellarix.fragment.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.widget.EnergyUseHistoryView;
import com.eltalix.tellarix.widget.ProjectRealUseEnergyView;

public class HomePageFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment while bindings are active; null means unbind() has already run.
     */
    public HomePageFragment target;
    
    /**
     * The source must contain every listed id with a matching view type; otherwise the Butter
     * Knife lookup throws, and the description string names the missing field in the message.
     */
    public HomePageFragment_ViewBinding(HomePageFragment target, View source) {
        this.target = target;
        
        // Each lookup casts to the requested class, so a layout change that swaps a TextView for
        // another widget type fails here rather than later in the fragment.
        target.projectNameTxt = Utils.findRequiredViewAsType(source, R.id.projectNameTxt, "field 'projectNameTxt'", TextView.class);
        target.reduceCoalNumTxt = Utils.findRequiredViewAsType(source, R.id.reduceCoalNumTxt, "field 'reduceCoalNumTxt'", TextView.class);
        target.monitTimeTxt = Utils.findRequiredViewAsType(source, R.id.monitTimeTxt, "field 'monitTimeTxt'", TextView.class);
        target.reduceCarbonNumValueTxt = Utils.findRequiredViewAsType(source, R.id.reduceCarbonNumValueTxt, "field 'reduceCarbonNumValueTxt'", TextView.class);
        target.treeNumValueTxt = Utils.findRequiredViewAsType(source, R.id.treeNumValueTxt, "field 'treeNumValueTxt'", TextView.class);
        target.eleNumTxt = Utils.findRequiredViewAsType(source, R.id.eleNumTxt, "field 'eleNumTxt'", TextView.class);
        target.waterNumTxt = Utils.findRequiredViewAsType(source, R.id.waterNumTxt, "field 'waterNumTxt'", TextView.class);
        target.gasNumTxt = Utils.findRequiredViewAsType(source, R.id.gasNumTxt, "field 'gasNumTxt'", TextView.class);
        target.otherNumTxt = Utils.findRequiredViewAsType(source, R.id.otherNumTxt, "field 'otherNumTxt'", TextView.class);
        target.synthesizeEnergyTxt = Utils.findRequiredViewAsType(source, R.id.synthesizeEnergyTxt, "field 'synthesizeEnergyTxt'", TextView.class);
        target.equalPercentTxt = Utils.findRequiredViewAsType(source, R.id.equalPercentTxt, "field 'equalPercentTxt'", TextView.class);
        target.reduceValueTxt = Utils.findRequiredViewAsType(source, R.id.reduceValueTxt, "field 'reduceValueTxt'", TextView.class);
        target.realUseEnergyValueTxt = Utils.findRequiredViewAsType(source, R.id.realUseEnergyValueTxt, "field 'realUseEnergyValueTxt'", TextView.class);
        target.basicUseEnergyValueTxt = Utils.findRequiredViewAsType(source, R.id.basicUseEnergyValueTxt, "field 'basicUseEnergyValueTxt'", TextView.class);
        // These two ids must resolve to the project's own custom chart widgets, not plain Android
        // views.
        target.useEnergyView_1 = Utils.findRequiredViewAsType(source, R.id.useEnergyView_1, "field 'useEnergyView_1'", ProjectRealUseEnergyView.class);
        target.useEnergyView_2 = Utils.findRequiredViewAsType(source, R.id.useEnergyView_2, "field 'useEnergyView_2'", EnergyUseHistoryView.class);
        target.scaleLayout = Utils.findRequiredViewAsType(source, R.id.scaleLayout, "field 'scaleLayout'", RelativeLayout.class);
        target.data_tv = Utils.findRequiredViewAsType(source, R.id.data_tv, "field 'data_tv'", TextView.class);
        target.month_tv = Utils.findRequiredViewAsType(source, R.id.month_tv, "field 'month_tv'", TextView.class);
        target.year_tv = Utils.findRequiredViewAsType(source, R.id.year_tv, "field 'year_tv'", TextView.class);
    }
    
    @Override
    public void unbind() {
        // Copying to a local lets the field be cleared first while the fragment fields are still
        // reachable below.
        HomePageFragment target = this.target;
        if (target == null) {
            // A second unbind() on the same instance ends here instead of silently doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference before the field resets means any later unbind() call hits the
        // check above.
        this.target = null;
        
        // Nulling every bound field drops the fragment's references to views of the old layout, so
        // they can be released after the layout is discarded.
        target.projectNameTxt = null;
        target.reduceCoalNumTxt = null;
        target.monitTimeTxt = null;
        target.reduceCarbonNumValueTxt = null;
        target.treeNumValueTxt = null;
        target.eleNumTxt = null;
        target.waterNumTxt = null;
        target.gasNumTxt = null;
        target.otherNumTxt = null;
        target.synthesizeEnergyTxt = null;
        target.equalPercentTxt = null;
        target.reduceValueTxt = null;
        target.realUseEnergyValueTxt = null;
        target.basicUseEnergyValueTxt = null;
        target.useEnergyView_1 = null;
        target.useEnergyView_2 = null;
        target.scaleLayout = null;
        target.data_tv = null;
        target.month_tv = null;
        target.year_tv = null;
    }
}
