/*
 * Shows a horizontal list of switch rows for one device type and sets the screen title from that
 * type. The type code and subjects are read from the launching intent's extras in
 * beforeSetContentView, which fills detailList before initView hands the list to the adapter.
 * initData wires the back button to close the screen. The bound views are filled in by the
 * matching ViewBinding class.
 */
package com.eltalix.tellarix.activity.smart;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.BaseActivity;
import com.eltalix.tellarix.model.hard.SwitchMulDetailModel;
import com.eltalix.tellarix.model.scene.SceneEquipmentModel;

import app.ui.adapter.SwitchMulDetailAdapter;

import java.util.ArrayList;
import java.util.List;

import lib.base.core.annotation.ContentView;

import net.talretra.framework.rx.view.FeedRootRecyclerView;

@ContentView(R.layout.activity_auto_scene_switch_set)
public class AutoSceneSwitchSetActivity extends BaseActivity implements View.OnClickListener {
    @BindView
    public ImageView iv_back;
    @BindView
    public TextView tv_title;
    @BindView
    public Button btn_save;
    @BindView
    public FeedRootRecyclerView rv;
    public SwitchMulDetailAdapter adapter;
    /**
     * Filled once in beforeSetContentView and shared by reference with the adapter, so it must be
     * complete before initView runs.
     */
    public List<SwitchMulDetailModel> detailList = new ArrayList<>();
    public String typeCode;
    /**
     * Only read when typeCode is "SWC"; for other codes the size check is never reached.
     */
    public List<SceneEquipmentModel.SubjectsBean> subjects = new ArrayList<>();

    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();
        typeCode = getIntent().getExtras().getString("string_key");
        subjects = (List<SceneEquipmentModel.SubjectsBean>) getIntent().getExtras().getSerializable("serial_key");
        // With "SWC" and exactly one subject, each item whose code contains "STswitch" becomes a
        // row with value "0". For example, three items with two matching codes give two rows. Any
        // other case gives a single default "STswitch" row.
        if ("SWC".equals(typeCode) && subjects.size() == 1) {
            for (SceneEquipmentModel.SubjectsBean.ItemsBean bean : subjects.get(0).getItems()) {
                if (bean.getItemCode().contains("STswitch")) {
                    SwitchMulDetailModel model = new SwitchMulDetailModel();
                    model.setItemCode(bean.getItemCode());
                    model.setValue("0");
                    detailList.add(model);
                }
            }
        } else {
            SwitchMulDetailModel model = new SwitchMulDetailModel();
            model.setItemCode("STswitch");
            model.setValue("0");
            detailList.add(model);
        }
    }

    @Override
    public void initData() {
        super.initData();
        iv_back.setOnClickListener(this);
        btn_save.setOnClickListener(this);
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText(getResources().getString(R.string.smart_switch));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv.setLayoutManager(layoutManager);
        // The adapter receives detailList itself, so it shows the rows built before the content
        // view was set.
        adapter = new SwitchMulDetailAdapter(R.layout.item_smart_switch_mul_layout, detailList);
        rv.setAdapter(adapter);

        // A code not listed below keeps the smart switch title. typeCode must not be null, because
        // switching on a null String throws.
        String title = getResources().getString(R.string.smart_switch);
        switch (typeCode) {
            case "SWC":
                title = getResources().getString(R.string.smart_switch);
                break;
            case "AC":
                title = getResources().getString(R.string.air_conditioner);
                break;
            case "CUR":
                title = getResources().getString(R.string.smart_curtain);
                break;
            case "PRO":
                title = getResources().getString(R.string.smart_projecter_control);
                break;
        }
        tv_title.setText(title);
    }

    @Override
    public void onClick(View v) {
        // Only the back icon is handled here; it closes the screen without setting a result.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
