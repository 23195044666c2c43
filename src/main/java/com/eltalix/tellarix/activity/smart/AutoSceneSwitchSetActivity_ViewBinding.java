package com.eltalix.tellarix.activity.smart;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.eltalix.tellarix.R;

import f.c.a;

import net.talretra.framework.rx.view.FeedRootRecyclerView;

/**
 * Copies the four views of the activity's layout into its fields by view id.
 */
public class AutoSceneSwitchSetActivity_ViewBinding implements Unbinder {
    public AutoSceneSwitchSetActivity target;

    public AutoSceneSwitchSetActivity_ViewBinding(AutoSceneSwitchSetActivity target, View source) {
        this.target = target;
        target.iv_back = (ImageView) a.c(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.tv_title = (TextView) a.c(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.btn_save = (Button) a.c(source, R.id.btn_save, "field 'btn_save'", Button.class);
        target.rv = (FeedRootRecyclerView) a.c(source, R.id.rv, "field 'rv'", FeedRootRecyclerView.class);
    }

    /**
     * Unbinding works once. target is set to null first, so a second call throws
     * IllegalStateException.
     */
    @Override
    public void a() {
        AutoSceneSwitchSetActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.iv_back = null;
            target.tv_title = null;
            target.btn_save = null;
            target.rv = null;
        }
    }
}
