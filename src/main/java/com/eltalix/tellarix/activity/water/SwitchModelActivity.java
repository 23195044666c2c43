/*
 * Lets the user choose between a dark and a light skin with two radio buttons, and shows the saved
 * choice when the screen opens. Each click sets both buttons, switches the skin through
 * SkinCompatManager, stores the choice under the "DARK" preference key, recolors the status bar
 * and posts the new mode on the "model_switch" LiveEventBus channel.
 */
package com.eltalix.tellarix.activity.water;

import android.widget.RadioButton;

import butterknife.BindView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.BaseActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.dialog.timepicker.StatusBarUtil;
import app.prefs.SpPreferences;

import lib.base.core.annotation.ContentView;

import net.talretra.framework.rx.view.TitleManager;

import skin.support.SkinCompatManager;
import skin.support.content.res.SkinCompatResources;

@ContentView(R.layout.activity_switch_model)
public class SwitchModelActivity extends BaseActivity {
    @BindView(R.id.rb_dark)
    public RadioButton rb_dark;
    @BindView(R.id.rb_light)
    public RadioButton rb_light;

    @Override
    public TitleManager.Builder applyTitleStyle(TitleManager.Builder options) {
        options.setBackgroundColor(R.color.color_toolbar_bg);
        options.setTitle(getResources().getString(R.string.show_model));
        return options;
    }

    @Override
    public void initView() {
        super.initView();
        // A missing preference counts as "DARK", so only a stored value other than exactly "DARK",
        // such as "LIGHT", selects the light button.
        if(SpPreferences.getInstance().getString("DARK","DARK").equals("DARK")){
            rb_dark.setChecked(true);
            rb_light.setChecked(false);
        }else {
            rb_light.setChecked(true);
            rb_dark.setChecked(false);
        }
        rb_dark.setOnClickListener((v)->{
            // Each handler sets both buttons itself, so exactly one stays checked after any click.
            rb_light.setChecked(false);
            rb_dark.setChecked(true);
            SkinCompatManager.getInstance().restoreDefaultTheme();
            SpPreferences.getInstance().putString2("DARK","DARK");
            // The color is read through SkinCompatResources so that it resolves against the skin
            // manager's current skin.
            StatusBarUtil.setStatusBarColor(this,SkinCompatResources.getInstance().getColor(R.color.color_toolbar_bg));
            LiveEventBus.get("model_switch").post("DARK");
        });
        rb_light.setOnClickListener((v)->{
            rb_light.setChecked(true);
            rb_dark.setChecked(false);
            SkinCompatManager.getInstance().loadSkin("light", null, 1);
            // The key is always "DARK", and only its value changes between "DARK" and "LIGHT",
            // which is the value initView compares against.
            SpPreferences.getInstance().putString2("DARK","LIGHT");
            StatusBarUtil.setStatusBarColor(this,SkinCompatResources.getInstance().getColor(R.color.color_toolbar_bg));
            LiveEventBus.get("model_switch").post("LIGHT");
        });
    }
}
