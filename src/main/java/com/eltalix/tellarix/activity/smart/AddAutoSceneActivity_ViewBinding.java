/*
 * Looks up the ten views of AddAutoSceneActivity's layout in a root view and stores them in that
 * activity's fields. On unbind it sets the same fields back to null.
 */
package com.eltalix.tellarix.activity.smart;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalix.tellarix.R;

/**
 * Keeps the bound activity so unbind can reach its fields. It is null once the bindings are
 * cleared.
 */
public class AddAutoSceneActivity_ViewBinding implements Unbinder {
    public AddAutoSceneActivity target;

    /**
     * Every view here is required. findRequiredViewAsType raises an error naming the quoted field
     * if the id is absent from source or its view is not the stated class, such as a RecyclerView
     * for rv_space or an EditText for et_scene_name.
     */
    public AddAutoSceneActivity_ViewBinding(AddAutoSceneActivity target, View source) {
        this.target = target;

        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.btn_add = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btn_add'", Button.class);
        target.tv_space_num = Utils.findRequiredViewAsType(source, R.id.tv_space_num, "field 'tv_space_num'", TextView.class);
        target.et_scene_name = Utils.findRequiredViewAsType(source, R.id.et_scene_name, "field 'et_scene_name'", EditText.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.ll_add_task = Utils.findRequiredViewAsType(source, R.id.ll_add_task, "field 'll_add_task'", LinearLayout.class);
        target.ll_select_scene = Utils.findRequiredViewAsType(source, R.id.ll_select_scene, "field 'll_select_scene'", LinearLayout.class);
        target.rv_space = Utils.findRequiredViewAsType(source, R.id.rv_space, "field 'rv_space'", RecyclerView.class);
        target.ll_effective_time = Utils.findRequiredViewAsType(source, R.id.ll_effective_time, "field 'll_effective_time'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AddAutoSceneActivity target = this.target;
        // This guard makes unbind single-use. Target is read, checked and set to null before any
        // field is cleared, so a repeat call throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All ten fields set in the constructor are cleared here. Any code in the activity that
        // runs after unbind sees null views.
        target.iv_back = null;
        target.tv_title = null;
        target.btn_add = null;
        target.tv_space_num = null;
        target.et_scene_name = null;
        target.tv_time = null;
        target.ll_add_task = null;
        target.ll_select_scene = null;
        target.rv_space = null;
        target.ll_effective_time = null;
    }
}
