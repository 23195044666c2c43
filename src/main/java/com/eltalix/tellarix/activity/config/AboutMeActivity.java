/*
 * About screen: sets a gray title bar with a matching status bar color, shows the app's version
 * name, and opens ProtocolActivity from two text links. Both links start the same activity and
 * differ only in the "int_key" extra, 1 for userServiceText and 2 for privacyText.
 */
package com.eltalix.tellarix.activity.config;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.BaseActivity;
import com.eltalix.tellarix.widget.waterView.LinearTextViewDrawable;

import com.jaeger.library.StatusBarUtil;

import lib.base.core.annotation.ContentView;

import app.common.base.helper.VersionUtils;

import net.talretra.framework.rx.view.TitleManager;

@ContentView(R.layout.activity_about_me)
public class AboutMeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.userServiceText)
    public LinearTextViewDrawable userServiceText;

    @BindView(R.id.privacyText)
    public LinearTextViewDrawable privacyText;

    @BindView(R.id.versionTxt)
    public TextView versionTxt;

    /**
     * Uses the same color resource as initStatusBar, so the title bar and status bar match.
     */
    @Override
    public TitleManager.Builder applyTitleStyle(TitleManager.Builder builder) {
        builder.setBackgroundColor(R.color.gray_ff484e5a);
        builder.setTitle(getResources().getString(R.string.about_me));
        return builder;
    }

    @Override
    public void initData() {
        super.initData();

        userServiceText.setOnClickListener(this);

        privacyText.setOnClickListener(this);

        // The version label is filled at run time from VersionUtils rather than from the layout.
        versionTxt.setText(VersionUtils.getVersionName(this));

    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        // The third argument is the status bar alpha; 0 applies the color without an extra tint.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.gray_ff484e5a), 0);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.userServiceText:
                // ProtocolActivity receives 1 here; the privacy case below sends 2 to the same
                // activity.
                Intent intent1 = new Intent(AboutMeActivity.this, ProtocolActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putInt("int_key", 1);
                intent1.putExtras(bundle1);
                startActivity(intent1);
                break;
            case R.id.privacyText:
                Intent intent2 = new Intent(AboutMeActivity.this, ProtocolActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putInt("int_key", 2);
                intent2.putExtras(bundle2);
                startActivity(intent2);
                break;
            default:
                break;
        }
    }
}
