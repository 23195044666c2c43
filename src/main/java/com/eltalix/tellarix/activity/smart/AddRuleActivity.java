/*
 * Menu screen for choosing which kind of rule trigger to add: device state change, timing or
 * weather. It receives a list of space children through the "serial_key" extra and forwards it
 * unchanged to SelectEquipmentTypeActivity when the device option is chosen. Timing opens its
 * screen with no extras, weather only shows a toast, and back closes the screen.
 */
package com.eltalix.tellarix.activity.smart;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.BaseActivity;
import com.eltalix.tellarix.model.scene.edit.SceneEnergizeSpaceModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lib.base.core.annotation.ContentView;
import lib.base.core.util.ToastUtils;

@ContentView(R.layout.activity_add_rule)
public class AddRuleActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.ll_equipment_change)
    public LinearLayout ll_equipment_change;
    @BindView(R.id.ll_time)
    public LinearLayout ll_time;
    @BindView(R.id.ll_weather)
    public LinearLayout ll_weather;

    /**
     * Replaced in beforeSetContentView by the list from the intent. It is not read or changed here
     * other than being forwarded.
     */
    public List<SceneEnergizeSpaceModel.ChildrenBean> children = new ArrayList<>();

    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();
        // Reads the "serial_key" extra that the starting screen must supply.
        children = (List<SceneEnergizeSpaceModel.ChildrenBean>) getIntent().getExtras().getSerializable("serial_key");
    }

    @Override
    public void initData() {
        super.initData();
        iv_back.setOnClickListener(this);
        ll_equipment_change.setOnClickListener(this);
        ll_time.setOnClickListener(this);
        ll_weather.setOnClickListener(this);
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_equipment_change:
                intent = new Intent(this, SelectEquipmentTypeActivity.class);
                Bundle bundle = new Bundle();
                // The list is cast to Serializable to travel in the bundle under the same key.
                bundle.putSerializable("serial_key", (Serializable) children);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.ll_time:
                // TimingActivity is started without any data from this screen.
                startActivity(new Intent(this, TimingActivity.class));
                break;
            case R.id.ll_weather:
                // Weather rules cannot be set yet; only a toast saying so appears.
                ToastUtils.show(this, "暂时无法设置");
                break;
        }
    }
}
