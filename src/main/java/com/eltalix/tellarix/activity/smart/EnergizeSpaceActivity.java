/*
 * Shows a floor's list of energize spaces and lets the user open ChangeEnergizeSpaceActivity to
 * edit it. beforeSetContentView reads its inputs from the intent extras, which must be present,
 * and seeds the adapter with a copy of the model's floor space list; initView shows noDataTxt when
 * that list is empty. An edit result under request 10003 replaces the rows and sets dataChanged.
 * Leaving through the close image or the back key returns the current rows under serial_key with
 * RESULT_OK only when dataChanged is set.
 */
package com.eltalix.tellarix.activity.smart;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.BaseActivity;
import com.eltalix.tellarix.enums.SceneTypeEnum;
import com.eltalix.tellarix.model.scene.edit.SceneEnergizeSpaceModel;
import com.eltalix.tellarix.model.smart.SmartHardProjectFloorShopModel;

import app.ui.adapter.EnergizeSpaceFloorAdapter;
import app.ui.widget.ListDividerDecoration;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lib.base.core.annotation.ContentView;
import lib.base.core.util.DensityUtils;

import net.talretra.framework.rx.view.FeedRootRecyclerView;

@ContentView(R.layout.activity_engergize_space_layout)
public class EnergizeSpaceActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.recyclerView)
    public FeedRootRecyclerView recyclerView;
    @BindView(R.id.closeImg)
    public ImageView closeImg;
    @BindView(R.id.editBtn)
    public Button editBtn;
    @BindView(R.id.noDataTxt)
    public TextView noDataTxt;
    @BindView(R.id.titleTxt)
    public TextView titleTxt;

    public EnergizeSpaceFloorAdapter adapter;
    /**
     * Received from the caller and not changed here; the edit screen gets a Gson copy of it
     * instead.
     */
    public SceneEnergizeSpaceModel energizeSpaceModel;
    public SmartHardProjectFloorShopModel smartFloorShop;
    /**
     * Set once an edit result arrives and never cleared; it decides whether leaving returns a
     * result.
     */
    public boolean dataChanged;
    /**
     * Read from boolean_key and only passed on to the edit screen.
     */
    public boolean editable = false;

    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();
       SceneTypeEnum sceneTypeEnum = (SceneTypeEnum) getIntent().getExtras().getSerializable("SMART_SCENE_TYPE");
        editable = getIntent().getExtras().getBoolean("boolean_key");
        energizeSpaceModel = (SceneEnergizeSpaceModel) getIntent().getExtras().getSerializable("serial_all_energize_space_list");
        smartFloorShop = (SmartHardProjectFloorShopModel) getIntent().getExtras().getSerializable("serial_key");

        // Copies the rows into a new list for the adapter, so the adapter never holds the list
        // returned by getFloorAllSpaceList.
        List<SceneEnergizeSpaceModel.ChildrenBean> childrenBeanList = new ArrayList<>();
        childrenBeanList.addAll(energizeSpaceModel.getFloorAllSpaceList());

        adapter = new EnergizeSpaceFloorAdapter(R.layout.item_smart_energize_space_layout,
                    childrenBeanList);
    }

    @Override
    public boolean isAllowDealErrorUI() {
        return true;
    }

    @Override
    public boolean isAllowShowProgressUI() {
        return true;
    }

    @Override
    public void onErrorReload() {
        super.onErrorReload();

    }

    @Override
    public void initData() {
        super.initData();
        editBtn.setOnClickListener(this);
        closeImg.setOnClickListener(this);
    }

    @Override
    public void initView() {
        super.initView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new ListDividerDecoration(this, 0, DensityUtils.dp2px(10.0F), getResources().getColor(R.color.gray_ff363a43),0,0));
        recyclerView.setAdapter(adapter);
        // The empty-state text is toggled here and again after each edit result.
        if (adapter.getData().size() == 0) {
            noDataTxt.setVisibility(View.VISIBLE);
        }else {
            noDataTxt.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // 10003 is the request code used when launching the edit screen.
        switch (requestCode) {
            case 10003:
                dataChanged = true;
                // The returned list replaces the rows in place, and the adapter keeps its own list
                // object.
                List<SceneEnergizeSpaceModel.ChildrenBean> childrenBeanList = (List<SceneEnergizeSpaceModel.ChildrenBean>) data.getExtras().getSerializable("serial_key");
                adapter.getData().clear();
                adapter.getData().addAll(childrenBeanList);
                adapter.notifyDataSetChanged();
                if (adapter.getData().size() == 0) {
                    noDataTxt.setVisibility(View.VISIBLE);
                }else {
                    noDataTxt.setVisibility(View.GONE);
                }
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // Without a change no result is set, so the caller gets RESULT_CANCELED.
        if (dataChanged) {
            List<SceneEnergizeSpaceModel.ChildrenBean> curSelectList =adapter.getData();
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("serial_key", (Serializable) curSelectList);
            intent.putExtras(bundle);
            setResult(Activity.RESULT_OK, intent);

        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.closeImg:
                // Follows the same rule as the back key: a result is set only after an edit.
                if (dataChanged) {
                    List<SceneEnergizeSpaceModel.ChildrenBean> curSelectList =adapter.getData();
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("serial_key", (Serializable) curSelectList);
                    intent.putExtras(bundle);
                    setResult(Activity.RESULT_OK, intent);

                }
                finish();
                break;
            case R.id.editBtn:{
                Intent intent = new Intent(this, ChangeEnergizeSpaceActivity.class);
                Bundle bundle = new Bundle();
                // Sends the integer 1 under int_key; the edit screen reads what it means.
                bundle.putSerializable("int_key", 1);
                // The edit screen gets the object copied through Gson, with the current rows
                // set as its children. energizeSpaceModel itself is not passed.
                String jr = new Gson().toJson(energizeSpaceModel);
                
                SceneEnergizeSpaceModel energizeSpaceModelString = new Gson().fromJson(jr, SceneEnergizeSpaceModel.class);
                // The children are the rows now shown, so a second edit starts from the first
                // edit's result rather than from the original floor list.
                energizeSpaceModelString.setChildren( adapter.getData());
                bundle.putSerializable("serial_all_energize_space_list", energizeSpaceModelString);
                bundle.putSerializable("serial_key",smartFloorShop);
                // Always sends AITYPE as the scene type, whatever type this screen was opened
                // with.
                bundle.putSerializable("SMART_SCENE_TYPE", SceneTypeEnum.AITYPE);
                bundle.putBoolean("boolean_key",editable);
                intent.putExtras(bundle);
                startActivityForResult(intent, 10003);

            }
            break;

        }
    }


}
