/*
 * Connects and clears the four view fields of an AlarmListFragment: the list, the refresh layout,
 * the progress bar and the no-data text. The constructor must run before any of those fields are
 * used, and unbind may be called only once.
 */
package com.eltalix.tellarix.fragment.alarm;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.widget.AnimationRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AlarmListFragment_ViewBinding implements Unbinder {
	public AlarmListFragment target;

	/**
	 * Each required lookup fails at construction if the id is missing from source or the view has
	 * a different class.
	 */
	public AlarmListFragment_ViewBinding(AlarmListFragment target,View source) {
		this.target = target;
		
		target.feetRecyclerView = Utils.findRequiredViewAsType(source,R.id.feetRecyclerView,"field 'feetRecyclerView'", AnimationRecyclerView.class);
		target.smartRefreshLayout = Utils.findRequiredViewAsType(source,R.id.smartRefreshLayout,"field 'smartRefreshLayout'", SmartRefreshLayout.class);
		target.progressBar = Utils.findRequiredViewAsType(source,R.id.progressBar,"field 'progressBar'", ProgressBar.class);
		target.noDataTxt = Utils.findRequiredViewAsType(source,R.id.noDataTxt,"field 'noDataTxt'", TextView.class);
	}

	@Override
	public void unbind() {
		AlarmListFragment target = this.target;
		// Clearing this.target before nulling the fields makes any later unbind call throw instead
		// of repeating.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		target.feetRecyclerView = null;
		target.smartRefreshLayout = null;
		target.progressBar = null;
		target.noDataTxt = null;
	}
}
