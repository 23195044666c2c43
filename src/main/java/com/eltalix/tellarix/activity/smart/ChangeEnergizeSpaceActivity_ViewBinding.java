/*
 * Binds the six views of ChangeEnergizeSpaceActivity by id and releases them in unbind. The
 * constructor must run before the activity's initData and initView use these fields, since both
 * dereference them directly. unbind may be called only once.
 */
package com.eltalix.tellarix.activity.smart;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.eltalix.tellarix.R;

import butterknife.internal.Utils;

import net.talretra.framework.rx.view.FeedRootRecyclerView;

public class ChangeEnergizeSpaceActivity_ViewBinding implements Unbinder {
    public ChangeEnergizeSpaceActivity target;

    /**
     * Each lookup takes its view from source and casts it to the declared type. The quoted field
     * name appears in the error raised when a layout lacks that id.
     */
    public ChangeEnergizeSpaceActivity_ViewBinding(ChangeEnergizeSpaceActivity target, View source) {
        this.target = target;
        target.closeImg = Utils.findRequiredViewAsType(source, R.id.closeImg, "field 'closeImg'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", FeedRootRecyclerView.class);
        target.editLayout = Utils.findRequiredViewAsType(source, R.id.editLayout, "field 'editLayout'", EditText.class);
        target.resetBtn = Utils.findRequiredViewAsType(source, R.id.resetBtn, "field 'resetBtn'", Button.class);
        target.sureBtn = Utils.findRequiredViewAsType(source, R.id.sureBtn, "field 'sureBtn'", Button.class);
        target.titleTxt = Utils.findRequiredViewAsType(source, R.id.titleTxt, "field 'titleTxt'", TextView.class);
    }

    @Override
    public void unbind() {
        ChangeEnergizeSpaceActivity target = this.target;
        // A second unbind finds target already cleared and throws instead of nulling the fields
        // again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Dropping the activity reference first means any later unbind call takes the error
            // branch.
            this.target = null;
            // Nulling the fields lets the views be released, so the activity must not use them
            // after unbinding.
            target.closeImg = null;
            target.recyclerView = null;
            target.editLayout = null;
            target.resetBtn = null;
            target.sureBtn = null;
            target.titleTxt = null;
        }
    }
}
