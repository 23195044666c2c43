/*
 * Looks up the three views of the hand-search layout and writes them into TuYaHandSearchFragment's
 * public fields, then nulls them on unbind. Lookups use ButterKnife's
 * Utils.findRequiredViewAsType, which throws if an id is missing or the view has another type. A
 * second unbind throws because target is already null.
 */
package com.eltalix.tellarix.fragment.tuya;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalix.tellarix.R;

import net.talretra.framework.rx.view.FeedRootRecyclerView;

public class TuYaHandSearchFragment_ViewBinding implements Unbinder {
    public TuYaHandSearchFragment target;

    public TuYaHandSearchFragment_ViewBinding(TuYaHandSearchFragment target, View source) {
        this.target = target;

        target.allEquipmentTxt = Utils.findRequiredViewAsType(source, R.id.allEquipmentTxt, "field 'allEquipmentTxt'", TextView.class);
        target.feetRecyclerView = Utils.findRequiredViewAsType(source, R.id.feetRecyclerView, "field 'feetRecyclerView'", FeedRootRecyclerView.class);
        target.noDataTxt = Utils.findRequiredViewAsType(source, R.id.noDataTxt, "field 'noDataTxt'", TextView.class);
    }

    @Override
    public void unbind() {
        TuYaHandSearchFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.allEquipmentTxt = null;
        target.feetRecyclerView = null;
        target.noDataTxt = null;
    }
}
