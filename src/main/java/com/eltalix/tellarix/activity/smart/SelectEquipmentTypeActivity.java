/*
 * Lets the user pick one equipment type for a set of spaces and passes that choice on to equipment
 * selection. The space tree arrives as a serialized extra. initView builds the list adapter and
 * requests types for every nested space id, and the response refills the shared equipmentTypes
 * list that the adapter displays. A tap on a row records the selected type, and the next button
 * forwards both the spaces and that type to SelectEquipmentActivity.
 */
package com.eltalix.tellarix.activity.smart;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.BaseActivity;
import com.eltalix.tellarix.model.scene.edit.SceneEnergizeSpaceModel;
import com.eltalix.tellarix.model.smart.SceneEquipmentTypeModel;

import app.ui.adapter.DeviceTypeAdapter2;
import app.api.core.ApiClient;
import app.prefs.AppConstants;
import app.adapter.BaseRecyclerAdapter;
import app.adapter.BaseViewHolder;
import app.adapter.ItemClickListener;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lib.base.core.annotation.ContentView;
import lib.base.core.http.HttpSubscriber;
import lib.base.core.http.RequestHelper;
import lib.base.core.util.Logger;

import net.talretra.framework.rx.request.CernoHttpCommonRequest;
import net.talretra.framework.rx.response.CernoHttpCommonResponse;

import org.json.JSONArray;

@ContentView(R.layout.activity_select_equipment_type)
public class SelectEquipmentTypeActivity extends BaseActivity implements View.OnClickListener{

    @BindView
    public ImageView iv_back;
    @BindView
    public TextView tv_next;
    @BindView
    public FrameLayout fl;
    @BindView
    public RecyclerView recyclerView_device_type;

    /**
     * Null until a row is tapped, and the next button does nothing while it stays null.
     */
    private SceneEquipmentTypeModel selectedModel;
    /**
     * This is the same list instance the adapter was built with, so it is cleared and refilled in
     * place rather than replaced.
     */
    private List<SceneEquipmentTypeModel> equipmentTypes = new ArrayList<>();
    public List<SceneEnergizeSpaceModel.ChildrenBean> spaceChildren = new ArrayList<>();
    private DeviceTypeAdapter2 adapter;

    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();
        Bundle bundle = getIntent().getExtras();
        // Replaces the default empty list with the caller's spaces. loadEquipmentTypes iterates
        // this list, so the extra must be present.
        spaceChildren = (List<SceneEnergizeSpaceModel.ChildrenBean>) bundle.getSerializable("serial_key");
    }

    @Override
    public void initData() {
        super.initData();
        iv_back.setOnClickListener(this);
        tv_next.setOnClickListener(this);
        // The adapter is created in initView, so this must run after it. The position indexes
        // equipmentTypes, the list the adapter shows.
        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, BaseViewHolder baseVH, View view, int position) {
                selectedModel = equipmentTypes.get(position);
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        adapter = new DeviceTypeAdapter2(this, equipmentTypes);
        // 1 is the vertical orientation, so a divider line is drawn between rows.
        DividerItemDecoration divider = new DividerItemDecoration(this, 1);
        divider.setDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.white_20_percent)));
        recyclerView_device_type.addItemDecoration(divider);
        recyclerView_device_type.setAdapter(adapter);

        loadEquipmentTypes();
    }



    private void loadEquipmentTypes() {

        CernoHttpCommonRequest commonRequest = new CernoHttpCommonRequest();
        commonRequest.put("projectCode", AppConstants.emptyText);

        // Flattens the two-level tree so that only grandchild ids are sent. Two spaces holding 2
        // and 3 items give a five-id array, and a space with no items adds nothing.
        JSONArray spaceIdArray = new JSONArray();
        for (SceneEnergizeSpaceModel.ChildrenBean childrenBean : spaceChildren) {
            List<SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean> itemBeans = childrenBean.getChildren();
            for (SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean itemBean : itemBeans) {
                spaceIdArray.put(itemBean.getId());
            }
        }
        commonRequest.put("spaceIds", spaceIdArray);
        Logger.log("commonRequest = " + new Gson().toJson(commonRequest));
        RequestHelper.subscribe(ApiClient.getInstance().fetchSceneEquipmentTypes(commonRequest.toRequestBody()),
                new HttpSubscriber<CernoHttpCommonResponse<List<SceneEquipmentTypeModel>>>(this) {
                    @Override
                    public void onNext(CernoHttpCommonResponse<List<SceneEquipmentTypeModel>> cernoHttpCommonResponse) {
                        super.onNext(cernoHttpCommonResponse);
                        // Clearing before adding keeps repeated responses from stacking duplicate
                        // rows.
                        equipmentTypes.clear();
                        equipmentTypes.addAll(cernoHttpCommonResponse.getData());
                        adapter.notifyDataSetChanged();
                        // The frame is shown only when at least one type came back, so an empty
                        // result hides it.
                        if (adapter.getData().size() > 0) {
                            fl.setVisibility(View.VISIBLE);
                        } else {
                            fl.setVisibility(View.GONE);
                        }
                    }
                });

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_next) {
            // Without a tapped type, the tap is ignored and no screen opens.
            if (selectedModel == null) return;
            Intent intent = new Intent(this, SelectEquipmentActivity.class);
            Bundle bundle = new Bundle();
            // These are the same keys this screen reads itself, so the space list is passed
            // forward unchanged along with the chosen type.
            bundle.putSerializable("serial_key", (Serializable) spaceChildren);
            bundle.putSerializable("object_key", selectedModel);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

}
