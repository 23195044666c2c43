/*
 * Connects the nine view fields of an AirSupplyFragment to views looked up by id in a source view,
 * and clears them again. The constructor fills the fields; unbind nulls the same fields and drops
 * the target. A binding is meant to be created once per view hierarchy and unbound once.
 */
package com.eltalix.tellarix.fragment.airsupply;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.widget.CircleProgressView;

public class AirSupplyFragment_ViewBinding implements Unbinder {
	public AirSupplyFragment target;

	/**
	 * Each lookup through Utils.findRequiredViewAsType fails at once if the id is absent from
	 * source or the view is not of the expected class, so a layout change surfaces here and not at
	 * first use.
	 */
	public AirSupplyFragment_ViewBinding(AirSupplyFragment target,View source) {
		this.target = target;
		
		target.bg_iv = Utils.findRequiredViewAsType(source,R.id.bg_iv,"field 'bg_iv'", ImageView.class);
		target.airFan_iv = Utils.findRequiredViewAsType(source,R.id.airFan_iv,"field 'airFan_iv'", ImageView.class);
		target.airFanWarning_iv = Utils.findRequiredViewAsType(source,R.id.airFanWarning_iv,"field 'airFanWarning_iv'", ImageView.class);
		target.switch_tv = Utils.findRequiredViewAsType(source,R.id.switch_tv,"field 'switch_tv'", TextView.class);
		target.handle_tv = Utils.findRequiredViewAsType(source,R.id.handle_tv,"field 'handle_tv'", TextView.class);
		target.arcProgressBar = Utils.findRequiredViewAsType(source,R.id.arcProgressBar,"field 'arcProgressBar'", CircleProgressView.class);
		target.ppm_data_tv = Utils.findRequiredViewAsType(source,R.id.ppm_data_tv,"field 'ppm_data_tv'", TextView.class);
		target.ppm_count_tv = Utils.findRequiredViewAsType(source,R.id.ppm_count_tv,"field 'ppm_count_tv'", TextView.class);
		target.fucntion_iv = Utils.findRequiredViewAsType(source,R.id.fucntion_iv,"field 'fucntion_iv'", ImageView.class);
	}

	@Override
	public void unbind() {
		AirSupplyFragment target = this.target;
		// Reading the target into a local and nulling the field first makes a second unbind throw
		// rather than silently repeat.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		target.bg_iv = null;
		target.airFan_iv = null;
		target.airFanWarning_iv = null;
		target.switch_tv = null;
		target.handle_tv = null;
		target.arcProgressBar = null;
		target.ppm_data_tv = null;
		target.ppm_count_tv = null;
		target.fucntion_iv = null;
	}
}
