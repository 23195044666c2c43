/*
 * Lists the spaces a scene energizes, taken from the "serial_all_energize_space_list" extra. The
 * edit button passes that model and the floor shop from "serial_key" to
 * ChangeEnergizeSpaceActivity under request 10003. The close button finishes the screen.
 */
package com.eltalix.tellarix.activity.smart;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.adapter.EnergizeSpaceAdapter;
import app.ui.widget.ListDividerDecoration;
import butterknife.BindView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.BaseActivity;
import com.eltalix.tellarix.model.scene.edit.SceneEnergizeSpaceModel;
import com.eltalix.tellarix.model.smart.SmartHardProjectFloorShopModel;

import java.util.ArrayList;
import java.util.List;

import lib.base.core.annotation.ContentView;
import lib.base.core.util.DensityUtils;
import lib.base.core.util.Logger;

import net.talretra.framework.rx.view.FeedRootRecyclerView;

@ContentView(R.layout.activity_engergize_space_layout)
public class SceneShowEnergizeSpaceActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.recyclerView)
    public FeedRootRecyclerView recyclerView;
    @BindView(R.id.editBtn)
    public Button editBtn;
    @BindView(R.id.closeImg)
    public ImageView closeImg;


    public SmartHardProjectFloorShopModel floorShop;
    public EnergizeSpaceAdapter energizeAdapter;
    public SceneEnergizeSpaceModel energizeSpace;

    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();
        // Extras are required here; both models are read before the layout is set.
        floorShop = (SmartHardProjectFloorShopModel) getIntent().getExtras().getSerializable("serial_key");
        energizeSpace = (SceneEnergizeSpaceModel) getIntent().getExtras().getSerializable("serial_all_energize_space_list");
        List<SceneEnergizeSpaceModel.ChildrenBean> itemList = new ArrayList<>();
        // A missing space model leaves the adapter empty instead of failing.
        if (energizeSpace !=null) {
            itemList.addAll(energizeSpace.getChildren());
        }
        // Built before the content view exists and attached to the list only in initView.
        energizeAdapter = new EnergizeSpaceAdapter(R.layout.item_smart_energize_space_layout, itemList);
    }

    @Override
    public void initData() {
        super.initData();
        editBtn.setOnClickListener(this);
        editBtn.setOnClickListener(this);
        closeImg.setOnClickListener(this);
    }

    @Override
    public void initView() {
        super.initView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Rows are separated by a 10 dp divider in gray_ff363a43, with zero for each of the other
        // spacing arguments.
        recyclerView.addItemDecoration(new ListDividerDecoration(this, 0, DensityUtils.dpToPx(10), getResources().getColor(R.color.gray_ff363a43),0,0));
        recyclerView.setAdapter(energizeAdapter);
    }

    @Override
    public void onErrorReload() {
        super.onErrorReload();
    }

    @Override
    public boolean isAllowShowProgressUI() {
        return true;
    }

    @Override
    public boolean isAllowDealErrorUI() {
        return true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.closeImg:
                finish();
                break;
            case R.id.editBtn:
                Intent intent = new Intent(this, ChangeEnergizeSpaceActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("serial_all_energize_space_list", energizeSpace);
                bundle.putSerializable("serial_key", floorShop);
                // Logs the floor shop as JSON through Gson before it is sent to the edit screen.
                Logger.log("putSerializable = " + new Gson().toJson(floorShop));
                intent.putExtras(bundle);
                startActivityForResult(intent, 10003);
                break;

            default:
                break;
        }
    }

    //通电空间回传
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any request code is accepted; only the result code is checked.
        if (resultCode == RESULT_OK) {
            List<SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean> fList = (List<SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean>) intent.getExtras().getSerializable("serial_key");
            // The returned "serial_key" list may be absent, in which case nothing further happens.
            if (fList == null) {
                return;
            }
            for (SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean parent : fList) {
                for (MultiItemEntity multiItemEntity : energizeAdapter.getData()) {
                    // Adapter entries of other item types are skipped; only ChildrenBean entries
                    // have their children compared by id.
                    if (multiItemEntity instanceof SceneEnergizeSpaceModel.ChildrenBean) {
                        SceneEnergizeSpaceModel.ChildrenBean child = (SceneEnergizeSpaceModel.ChildrenBean) multiItemEntity;
                        for (SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean childrenItemBean : child.getChildren()) {
                            if (childrenItemBean.getId() == parent.getId()) {
                            }
                        }
                    }
                }

            }
        }
    }
}
