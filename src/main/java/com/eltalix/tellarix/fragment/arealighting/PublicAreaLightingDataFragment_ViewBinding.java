/*
 * Connects and clears the four view fields of a PublicAreaLightingDataFragment. The constructor
 * must run before those fields are used, and unbind nulls them and may be called only once.
 */
package com.eltalix.tellarix.fragment.arealighting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalix.tellarix.R;

public class PublicAreaLightingDataFragment_ViewBinding implements Unbinder {
	public PublicAreaLightingDataFragment target;

	/**
	 * Each required lookup fails at construction if the id is absent from source or the view is of
	 * a different class.
	 */
	public PublicAreaLightingDataFragment_ViewBinding(PublicAreaLightingDataFragment target,View source) {
		this.target = target;
		
		target.bg_iv = Utils.findRequiredViewAsType(source,R.id.bg_iv,"field 'bg_iv'", ImageView.class);
		target.airFanWarning_iv = Utils.findRequiredViewAsType(source,R.id.airFanWarning_iv,"field 'airFanWarning_iv'", ImageView.class);
		target.switch_tv = Utils.findRequiredViewAsType(source,R.id.switch_tv,"field 'switch_tv'", TextView.class);
		target.handle_tv = Utils.findRequiredViewAsType(source,R.id.handle_tv,"field 'handle_tv'", TextView.class);
	}

	@Override
	public void unbind() {
		PublicAreaLightingDataFragment target = this.target;
		// Clearing the target first turns a repeated unbind into an IllegalStateException.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		target.bg_iv = null;
		target.airFanWarning_iv = null;
		target.switch_tv = null;
		target.handle_tv = null;
	}
}
