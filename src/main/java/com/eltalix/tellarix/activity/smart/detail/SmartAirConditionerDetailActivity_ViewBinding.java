/*
 * Connects the air-conditioner detail screen's view fields to views in its inflated layout, and
 * later clears them. The constructor looks up each view by resource id in the given root and
 * assigns it, typed, to the matching public field on the activity. unbind reverses this by nulling
 * the same fields. Construction must come first, and unbind may run only once, because a second
 * call finds target already null and throws. A field added to the activity has to be assigned here
 * and nulled in unbind, or it stays null, or it keeps a view referenced after unbind.
 */
package com.eltalix.tellarix.activity.smart.detail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.hedan.textdrawablelibrary.TextViewDrawable;
import com.eltalix.tellarix.R;
import com.eltalix.tellarix.widget.CircularTemperatureSensorProgressView;
import com.eltalix.tellarix.widget.DrawableCenterRadioButton;

import butterknife.internal.Utils;

public class SmartAirConditionerDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    public SmartAirConditionerDetailActivity target;

    public SmartAirConditionerDetailActivity_ViewBinding(SmartAirConditionerDetailActivity target, View source) {
        // Kept so that unbind can reach the same activity fields later.
        this.target = target;

        // Each lookup throws an exception naming the quoted field when the id is absent from
        // source or the view is not of the given class, so a layout change shows up at
        // construction rather than as a later null. The progress view is found under the id
        // circleProgress, which differs from the field name.
        target.circleArcProgress = Utils.findRequiredViewAsType(source, R.id.circleProgress, "field 'circleArcProgress'", CircularTemperatureSensorProgressView.class);
        target.titleNameTxt = Utils.findRequiredViewAsType(source, R.id.titleNameTxt, "field 'titleNameTxt'", TextView.class);
        target.backImg = Utils.findRequiredViewAsType(source, R.id.backImg, "field 'backImg'", ImageView.class);
        // The field is typed as the library TextViewDrawable, so the layout view under locationTxt
        // must be that class or a subclass.
        target.locationTxt = Utils.findRequiredViewAsType(source, R.id.locationTxt, "field 'locationTxt'", TextViewDrawable.class);
        target.temperatureValueTxt = Utils.findRequiredViewAsType(source, R.id.temperatureValueTxt, "field 'temperatureValueTxt'", TextView.class);
        target.subtractImg = Utils.findRequiredViewAsType(source, R.id.subtractImg, "field 'subtractImg'", ImageView.class);
        target.plushImg = Utils.findRequiredViewAsType(source, R.id.plushImg, "field 'plushImg'", ImageView.class);
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
        target.fixContainLayout = Utils.findRequiredViewAsType(source, R.id.fixContainLayout, "field 'fixContainLayout'", RelativeLayout.class);
        // Each mode button is bound on its own as well as through radioGroup, giving the activity
        // direct handles to both the buttons and the group.
        target.heatingRadio = Utils.findRequiredViewAsType(source, R.id.heatingRadio, "field 'heatingRadio'", DrawableCenterRadioButton.class);
        target.refrigerationRadio = Utils.findRequiredViewAsType(source, R.id.refrigerationRadio, "field 'refrigerationRadio'", DrawableCenterRadioButton.class);
        target.arefactionRadio = Utils.findRequiredViewAsType(source, R.id.arefactionRadio, "field 'arefactionRadio'", DrawableCenterRadioButton.class);
        target.blowingInRadio = Utils.findRequiredViewAsType(source, R.id.blowingInRadio, "field 'blowingInRadio'", DrawableCenterRadioButton.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
        target.powerBtn = Utils.findRequiredViewAsType(source, R.id.powerBtn, "field 'powerBtn'", ImageView.class);
        target.powerOnLayout = Utils.findRequiredViewAsType(source, R.id.powerOnLayout, "field 'powerOnLayout'", RelativeLayout.class);
        target.powerOffLayout = Utils.findRequiredViewAsType(source, R.id.powerOffLayout, "field 'powerOffLayout'", RelativeLayout.class);
        target.roomTempValueTxt = Utils.findRequiredViewAsType(source, R.id.roomTempValueTxt, "field 'roomTempValueTxt'", TextView.class);
        target.connectBtn = Utils.findRequiredViewAsType(source, R.id.connectBtn, "field 'connectBtn'", Button.class);
        // offLayout is the only view bound as an androidx ConstraintLayout; the layout must use
        // that class under this id.
        target.offLayout = Utils.findRequiredViewAsType(source, R.id.offLayout, "field 'offLayout'", ConstraintLayout.class);
        target.popupBtn = Utils.findRequiredViewAsType(source, R.id.popupBtn, "field 'popupBtn'", ImageButton.class);
        target.calendarBtn = Utils.findRequiredViewAsType(source, R.id.calendarBtn, "field 'calendarBtn'", ImageButton.class);
    }

    @Override
    public void unbind() {
        // Read into a local first so the fields can still be cleared after this.target is nulled.
        SmartAirConditionerDetailActivity target = this.target;
        // A null target means unbind already ran, so a second call fails instead of doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the views, so the binding itself no longer references the activity.
        this.target = null;

        // Nulling each field drops the activity's references to its views. Code that uses these
        // fields after unbind sees null.
        target.circleArcProgress = null;
        target.titleNameTxt = null;
        target.backImg = null;
        target.locationTxt = null;
        target.temperatureValueTxt = null;
        target.subtractImg = null;
        target.plushImg = null;
        target.seekBar = null;
        target.fixContainLayout = null;
        target.heatingRadio = null;
        target.refrigerationRadio = null;
        target.arefactionRadio = null;
        target.blowingInRadio = null;
        target.radioGroup = null;
        target.powerBtn = null;
        target.powerOnLayout = null;
        target.powerOffLayout = null;
        target.roomTempValueTxt = null;
        target.connectBtn = null;
        target.offLayout = null;
        target.popupBtn = null;
        target.calendarBtn = null;
    }
}
