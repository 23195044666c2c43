/*
 * Looks up sixteen views in an inflated layout and writes them into the public fields of a
 * TuYaAutoSearchFragment, then nulls them on unbind. Every lookup goes through ButterKnife's
 * Utils.findRequiredViewAsType, which throws when an id is missing or the view's class differs
 * from the one passed. The layout therefore has to provide all sixteen ids with these exact types.
 * unbind may run only once.
 */
package com.eltalix.tellarix.fragment.tuya;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.widget.RadarScaleAndAlphaView;
import com.eltalix.tellarix.widget.RadarView;

public class TuYaAutoSearchFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind; that null state is how a repeated unbind is detected.
     */
    public TuYaAutoSearchFragment target;

    /**
     * source must be the layout root containing every id below; the constructor stops at the first
     * missing or mistyped view, leaving the fields bound before it set.
     */
    public TuYaAutoSearchFragment_ViewBinding(TuYaAutoSearchFragment target, View source) {
        this.target = target;

        // The quoted field text is used only in the exception message when this lookup fails.
        target.radarView = Utils.findRequiredViewAsType(source, R.id.radarView, "field 'radarView'", RadarView.class);
        target.radarScaleView = Utils.findRequiredViewAsType(source, R.id.radarScaleView, "field 'radarScaleView'", RadarScaleAndAlphaView.class);
        target.lightImg = Utils.findRequiredViewAsType(source, R.id.lightImg, "field 'lightImg'", ImageView.class);
        target.circleLayout = Utils.findRequiredViewAsType(source, R.id.circleLayout, "field 'circleLayout'", RelativeLayout.class);
        // These three layouts are typed as ConstraintLayout, so changing their element type in the
        // XML breaks binding here.
        target.findEquipmentLayout = Utils.findRequiredViewAsType(source, R.id.findEquipmentLayout, "field 'findEquipmentLayout'", ConstraintLayout.class);
        target.resultEquipmentLayout = Utils.findRequiredViewAsType(source, R.id.resultEquipmentLayout, "field 'resultEquipmentLayout'", ConstraintLayout.class);
        target.changePwdBtn = Utils.findRequiredViewAsType(source, R.id.changePwdBtn, "field 'changePwdBtn'", Button.class);
        target.choseGateway = Utils.findRequiredViewAsType(source, R.id.choseGateway, "field 'choseGateway'", Button.class);
        target.handBtn = Utils.findRequiredViewAsType(source, R.id.handBtn, "field 'handBtn'", Button.class);
        target.doneNoticeTxt = Utils.findRequiredViewAsType(source, R.id.doneNoticeTxt, "field 'doneNoticeTxt'", TextView.class);
        target.failBtn = Utils.findRequiredViewAsType(source, R.id.failBtn, "field 'failBtn'", Button.class);
        target.doneBtn =  Utils.findRequiredViewAsType(source,R.id.doneBtn, "field 'doneBtn'",Button.class);
        target.failLayout = Utils.findRequiredViewAsType(source, R.id.failLayout, "field 'failLayout'", ConstraintLayout.class);
        target.iv_success = Utils.findRequiredViewAsType(source,R.id.iv_success,"field 'iv_success'",ImageView.class);
        target.tv_times = Utils.findRequiredViewAsType(source,R.id.tv_times,"field 'tv_times'",TextView.class);
        target.tv_devices_count = Utils.findRequiredViewAsType(source,R.id.tv_devices_count,"field 'tv_devices_count'",TextView.class);
    }

    @Override
    public void unbind() {
        TuYaAutoSearchFragment target = this.target;
        // Throws on a second call rather than nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that any later unbind hits the check above.
        this.target = null;

        // Releases the same sixteen fields set in the constructor so the fragment does not keep
        // views from a discarded layout.
        target.radarView = null;
        target.radarScaleView = null;
        target.lightImg = null;
        target.circleLayout = null;
        target.findEquipmentLayout = null;
        target.resultEquipmentLayout = null;
        target.changePwdBtn = null;
        target.choseGateway = null;
        target.handBtn = null;
        target.doneNoticeTxt = null;
        target.failBtn = null;
        target.doneBtn = null;
        target.failLayout = null;
        target.iv_success = null;
        target.tv_times = null;
        target.tv_devices_count = null;
    }
}
