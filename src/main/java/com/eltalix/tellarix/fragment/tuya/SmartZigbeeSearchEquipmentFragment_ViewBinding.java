/*
 * Looks up sixteen views in an inflated layout and stores them in the matching public fields of a
 * SmartZigbeeSearchEquipmentFragment, then clears them again on unbind. The constructor fills
 * every field through ButterKnife's Utils.findRequiredViewAsType, which throws if an id is absent
 * or the view has another type, so the layout must contain all sixteen ids. unbind works only once
 * per binding.
 */
package com.eltalix.tellarix.fragment.tuya;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.widget.CircularProgressView;
import com.eltalix.tellarix.widget.RadarScaleAndAlphaView;

public class SmartZigbeeSearchEquipmentFragment_ViewBinding implements Unbinder {
    /**
     * Kept so that unbind can reach the fragment's fields later; it becomes null after unbind, and
     * that null is what marks the binding as cleared.
     */
    public SmartZigbeeSearchEquipmentFragment target;

    /**
     * The source view must be the root that holds every id below; a single missing or wrongly
     * typed view aborts the constructor with an exception, possibly after some fields are already
     * set.
     */
    public SmartZigbeeSearchEquipmentFragment_ViewBinding(SmartZigbeeSearchEquipmentFragment target, View source) {
        this.target = target;

        // The quoted text only describes the field in the error message that is raised when the
        // lookup fails.
        target.firstRadarScaleView = Utils.findRequiredViewAsType(source, R.id.firstRadarScaleView, "field 'firstRadarScaleView'", RadarScaleAndAlphaView.class);
        target.secondRadarScaleView = Utils.findRequiredViewAsType(source, R.id.secondRadarScaleView, "field 'secondRadarScaleView'", RadarScaleAndAlphaView.class);
        target.iconImg = Utils.findRequiredViewAsType(source, R.id.iconImg, "field 'iconImg'", ImageView.class);
        target.circleProgress = Utils.findRequiredViewAsType(source, R.id.circleProgress, "field 'circleProgress'", CircularProgressView.class);
        target.findImg = Utils.findRequiredViewAsType(source, R.id.findImg, "field 'findImg'", ImageView.class);
        target.secondFindImg = Utils.findRequiredViewAsType(source, R.id.secondFindImg, "field 'secondFindImg'", ImageView.class);
        target.threeFindImg = Utils.findRequiredViewAsType(source, R.id.threeFindImg, "field 'threeFindImg'", ImageView.class);
        target.progressValueTxt = Utils.findRequiredViewAsType(source, R.id.progressValueTxt, "field 'progressValueTxt'", TextView.class);
        target.tv_times = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tv_times'", TextView.class);
        target.tv_devices_count = Utils.findRequiredViewAsType(source, R.id.tv_devices_count, "field 'tv_devices_count'", TextView.class);
        target.tv_searching = Utils.findRequiredViewAsType(source, R.id.tv_searching, "field 'tv_searching'", TextView.class);
        target.tv_secondStepLayout = Utils.findRequiredViewAsType(source, R.id.tv_secondStepLayout, "field 'tv_secondStepLayout'", TextView.class);
        target.tv_threeStepLayout = Utils.findRequiredViewAsType(source, R.id.tv_threeStepLayout, "field 'tv_threeStepLayout'", TextView.class);
        target.titleTxt = Utils.findRequiredViewAsType(source, R.id.titleTxt, "field 'titleTxt'", TextView.class);
        target.noticeTxt = Utils.findRequiredViewAsType(source, R.id.noticeTxt, "field 'noticeTxt'", TextView.class);
        target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submitBtn, "field 'submitBtn'", Button.class);
    }

    @Override
    public void unbind() {
        SmartZigbeeSearchEquipmentFragment target = this.target;
        // A second unbind call finds target null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any later call is rejected by the check above.
        this.target = null;

        // Nulls exactly the sixteen fields the constructor set, so the fragment stops holding
        // references to views of a layout it no longer shows.
        target.firstRadarScaleView = null;
        target.secondRadarScaleView = null;
        target.iconImg = null;
        target.circleProgress = null;
        target.findImg = null;
        target.secondFindImg = null;
        target.threeFindImg = null;
        target.progressValueTxt = null;
        target.tv_times = null;
        target.tv_devices_count = null;
        target.tv_searching = null;
        target.tv_secondStepLayout = null;
        target.tv_threeStepLayout = null;
        target.titleTxt = null;
        target.noticeTxt = null;
        target.submitBtn = null;
    }
}
