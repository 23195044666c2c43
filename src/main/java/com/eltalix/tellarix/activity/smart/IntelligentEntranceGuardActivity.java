/*
 * Declares a screen that only inflates its layout; it registers as a click listener, but its
 * onClick ignores every view.
 */
package com.eltalix.tellarix.activity.smart;

import android.view.View;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.BaseActivity;

import lib.base.core.annotation.ContentView;

@ContentView(R.layout.activity_intelligent_entrance_guard)
public class IntelligentEntranceGuardActivity extends BaseActivity implements View.OnClickListener {


    @Override
    public void onClick(View v) {

    }
}
