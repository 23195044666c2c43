/*
 * Fills the five view fields of an AccountManageActivity by looking up their ids in the given root
 * view. unbind() clears them again and can run only once.
 */
package com.eltalix.tellarix.activity.smart;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.eltalix.tellarix.R;

import butterknife.internal.Utils;

public class AccountManageActivity_ViewBinding implements Unbinder {
    public AccountManageActivity target;

    public AccountManageActivity_ViewBinding(AccountManageActivity target, View view) {
        this.target = target;
        // Each lookup is required and typed, so a missing id or a view of the wrong class fails
        // with an error that names the field from the label string.
        target.back_iv = Utils.findRequiredViewAsType(view, R.id.back_iv, "field 'back_iv'", ImageView.class);
        target.new_account_layout = Utils.findRequiredViewAsType(view, R.id.new_account_layout, "field 'new_account_layout'", LinearLayout.class);
        target.noticeLayout = Utils.findRequiredViewAsType(view, R.id.noticeLayout, "field 'noticeLayout'", LinearLayout.class);
        target.reloadBtn = Utils.findRequiredViewAsType(view, R.id.reloadBtn, "field 'reloadBtn'", Button.class);
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AccountManageActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is nulled before the fields are cleared, so any later unbind call throws
        // IllegalStateException.
        this.target = null;

        // After unbind the activity no longer holds references to any of the five views.
        target.back_iv = null;
        target.new_account_layout = null;
        target.noticeLayout = null;
        target.reloadBtn = null;
        target.recyclerView = null;
    }
}
