/*
 * Lets the user narrow a device list by floor and then by space. The floor groups passed in the
 * launching intent become a floor strip and a space strip, each headed by an "All" entry, and the
 * ids of the chosen spaces are sent to fetchSceneEquipments. beforeSetContentView builds the lists
 * and adapters, initData wires the tap and scroll listeners, and initView attaches the adapters
 * and makes the first request. The shared spaceIds array is rebuilt by each floor or space tap and
 * read by loadEquipments, whose response replaces the contents of equipmentList.
 */
package com.eltalix.tellarix.activity.smart;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.BaseActivity;
import com.eltalix.tellarix.model.scene.SceneEquipmentModel;
import com.eltalix.tellarix.model.scene.edit.SceneEnergizeSpaceModel;
import com.eltalix.tellarix.widget.BannerIndicator;
import com.eltalix.tellarix.widget.SmartHouseDividerDecorate;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.core.content.ContextCompat;

import app.ui.adapter.FloorAdapter;
import app.ui.adapter.SceneEnergizeSpaceAdapter2;
import app.ui.adapter.SceneEquipmentAdapter;
import app.adapter.BaseRecyclerAdapter;
import app.adapter.BaseViewHolder;
import app.adapter.ItemClickListener;
import app.api.core.ApiClient;
import app.prefs.AppConstants;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import lib.base.core.annotation.ContentView;
import lib.base.core.http.HttpSubscriber;
import lib.base.core.http.RequestHelper;
import lib.base.core.util.Logger;

import net.talretra.framework.rx.request.CernoHttpCommonRequest;
import net.talretra.framework.rx.response.CernoHttpCommonResponse;

import org.json.JSONArray;

@ContentView(R.layout.activity_equipment_change)
public class EquipmentChangeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.rv_floor)
    public RecyclerView rv_floor;
    @BindView(R.id.rv_space)
    public RecyclerView rv_space;
    @BindView(R.id.indicator)
    public BannerIndicator indicator;
    @BindView(R.id.smart_refresh_layout)
    public SmartRefreshLayout smart_refresh_layout;
    @BindView(R.id.rv_equipment)
    public RecyclerView rv_equipment;

    public FloorAdapter floorAdapter;

    /**
     * Floor entries shown in rv_floor; index 0 is a synthetic group holding every space, followed
     * by the intent's groups in their original order.
     */
    public List<SceneEnergizeSpaceModel.ChildrenBean> floorList = new ArrayList<>();

    public SceneEnergizeSpaceAdapter2 spaceAdapter;

    /**
     * Spaces shown in rv_space; index 0 is always the "All" entry, and the list is refilled in
     * place when a floor is tapped.
     */
    public List<SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean> spaceList = new ArrayList<>();

    public List<SceneEquipmentModel> equipmentList = new ArrayList<>();

    public SceneEquipmentAdapter equipmentAdapter;

    /**
     * Ids sent by the next loadEquipments call; each tap assigns a new array rather than clearing
     * this one.
     */
    public JSONArray spaceIds;

    public List<SceneEnergizeSpaceModel.ChildrenBean> sourceGroups = new ArrayList<>();

    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();
        // Requires a Serializable list under "serial_key", and getExtras() must not be null here;
        // the group objects read here are edited in place further down.
        sourceGroups = (List<SceneEnergizeSpaceModel.ChildrenBean>) getIntent().getExtras().getSerializable("serial_key");
        // Built before any "All" entry is inserted, so the first request covers every real space
        // id and carries no placeholder.
        spaceIds = new JSONArray();
        for (SceneEnergizeSpaceModel.ChildrenBean source : sourceGroups) {
            for (SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean item : source.getChildren()) {
                spaceIds.put(item.getId());
            }
        }
        // "All" entry placed first in the space and floor lists
        SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean temp = new SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean();
        temp.setLabel("全部");
        for (SceneEnergizeSpaceModel.ChildrenBean source : sourceGroups) {
            for (SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean item : source.getChildren()) {
                spaceList.add(item);
            }
        }
        spaceList.add(0, temp);
        spaceAdapter = new SceneEnergizeSpaceAdapter2(this, spaceList);

        SceneEnergizeSpaceModel.ChildrenBean floorTemp = new SceneEnergizeSpaceModel.ChildrenBean();
        List<SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean> floorItemList = new ArrayList<>();
        for (SceneEnergizeSpaceModel.ChildrenBean source : sourceGroups) {
            // addAll runs before the insert on the next line, so the combined list gets only real
            // spaces, plus the single "All" entry added after the loop.
            floorItemList.addAll(source.getChildren());
            // The same temp instance heads every floor's children, so tapping any floor leaves it
            // at index 0 of spaceList.
            source.getChildren().add(0, temp);
            floorList.add(source);
        }
        floorItemList.add(0, temp);
        floorTemp.setLabel("全部");
        floorTemp.setChildren(floorItemList);
        // The combined group goes first, so floor position 0 selects every space.
        floorList.add(0, floorTemp);
        floorAdapter = new FloorAdapter(this, floorList);

        equipmentAdapter = new SceneEquipmentAdapter(this, equipmentList);
    }

    @Override
    public void initData() {
        super.initData();
        iv_back.setOnClickListener(this);

        rv_space.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Pages are counted in units of currently attached children; with 3 children
                    // and last visible position 5, page 5 / 3 = 1 is highlighted.
                    int num = recyclerView.getChildCount();
                    LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int pages = manager.findLastVisibleItemPosition() / num;
                    indicator.selectIndex(pages);
                }
            }
        });

        floorAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, BaseViewHolder holder, View view, int position) {
                // Refilled in place, keeping the instance that was passed to spaceAdapter's
                // constructor.
                spaceList.clear();
                spaceList.addAll(floorList.get(position).getChildren());
                spaceAdapter.updateSelectedPosition(0);
                // Ids come from every child of the chosen floor, skipping entries whose id is 0,
                // such as its leading "All" entry.
                spaceIds = new JSONArray();
                for (SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean item : floorList.get(position).getChildren()) {
                    if (item.getId() != 0) spaceIds.put(item.getId());
                }
                loadEquipments();
            }
        });

        spaceAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, BaseViewHolder holder, View view, int position) {
                spaceIds = new JSONArray();
                // Position 0 is the "All" entry and sends every non-zero id in the current
                // spaceList: for [All, 5, 7] it sends [5, 7], while tapping position 2 sends only
                // [7].
                if (position == 0) {
                    for (SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean item : spaceList) {
                        if (item.getId() != 0) spaceIds.put(item.getId());
                    }
                } else {
                    spaceIds.put(spaceList.get(position).getId());
                }
                loadEquipments();
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        rv_floor.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rv_floor.setAdapter(floorAdapter);
        rv_space.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rv_space.addItemDecoration(new SmartHouseDividerDecorate(getContext()));
        rv_space.setAdapter(spaceAdapter);
        // Posted so it runs after the first layout, when getChildCount() reflects how many spaces
        // fit on screen.
        rv_space.post(new Runnable() {
            @Override
            public void run() {
                // With no attached children, the division below would divide by zero.
                if (rv_space.getChildCount() <= 0) return;
                // Ceiling division: 7 items with 3 visible gives (7 + 3 - 1) / 3 = 3 pages; one
                // page or fewer hides the indicator.
                int pages = (spaceAdapter.getItemCount() + rv_space.getChildCount() - 1) / rv_space.getChildCount();
                indicator.createItems(pages, 0);
                if (pages <= 1) {
                    indicator.setVisibility(View.GONE);
                } else {
                    indicator.setVisibility(View.VISIBLE);
                }
            }
        });
        rv_equipment.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL);
        int color = ContextCompat.getColor(getContext(), R.color.white_20_percent);
        decoration.setDrawable(new ColorDrawable(color));
        rv_equipment.addItemDecoration(decoration);
        rv_equipment.setAdapter(equipmentAdapter);
        equipmentAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, BaseViewHolder holder, View view, int position) {
            }
        });
        // The first request uses the id list built in beforeSetContentView, so it covers all
        // spaces.
        loadEquipments();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Builds the request from projectCode and the current spaceIds, logs it as JSON, and
     * subscribes to fetchSceneEquipments; only the success callback is overridden here.
     */
    public final void loadEquipments() {
        CernoHttpCommonRequest commonRequest = new CernoHttpCommonRequest();
        commonRequest.put("projectCode", AppConstants.emptyText);
        commonRequest.put("spaceIds", spaceIds);
        Logger.log("commonRequest = " + new Gson().toJson(commonRequest));
        RequestHelper.subscribe(ApiClient.getInstance().fetchSceneEquipments(commonRequest.toRequestBody()), new HttpSubscriber<CernoHttpCommonResponse<List<SceneEquipmentModel>>>(EquipmentChangeActivity.this) {
            @Override
            public void onNext(CernoHttpCommonResponse<List<SceneEquipmentModel>> response) {
                super.onNext(response);
                // Refills the list passed to equipmentAdapter's constructor, then redraws the
                // whole list; a null data field would make addAll throw.
                equipmentList.clear();
                equipmentList.addAll(response.getData());
                equipmentAdapter.notifyDataSetChanged();
            }
        });
    }
}
