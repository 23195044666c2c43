/*
 * Lets the user pick equipment of one device type across floors and spaces before going on to
 * choose attributes. beforeSetContentView reads the floors, the device type and an existing
 * trigger or subject rule from the intent. It then builds the floor and space lists, each headed
 * by a synthetic "全部" entry. Floor and space clicks rebuild spaceIds and call requestEquipments,
 * whose response refills equipmentModels, marks the subjects named by the existing rule, rebuilds
 * selectedSubjects from those flags and refreshes per-space counts. The rule dialog edits rule,
 * and tv_next sends selectedSubjects, deviceType and rule to AddEquipmentAttrActivity.
 */
package com.eltalix.tellarix.activity.smart;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.BaseActivity;
import com.eltalix.tellarix.model.scene.AutoSceneRequestModel;
import com.eltalix.tellarix.model.scene.SceneEquipmentModel;
import com.eltalix.tellarix.model.scene.edit.SceneEnergizeSpaceModel;
import com.eltalix.tellarix.model.smart.SceneEquipmentTypeModel;
import com.eltalix.tellarix.widget.BannerIndicator;
import com.eltalix.tellarix.widget.SmartHouseDividerDecorate;
import com.eltalix.tellarix.widget.dialog.CommonDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.ui.adapter.DeviceTypeAdapter;
import app.ui.adapter.FloorAdapter;
import app.ui.adapter.SceneEnergizeSpaceAdapter2;
import app.ui.adapter.SceneEquipmentAdapter;
import app.api.core.ApiClient;
import app.prefs.AppConstants;
import app.ui.widget.ListDividerDecoration;
import app.dialog.holder.DialogViewHolder;
import app.dialog.holder.ItemChildClickListener;
import app.adapter.BaseRecyclerAdapter;
import app.adapter.BaseViewHolder;
import app.adapter.ItemClickListener;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lib.base.core.annotation.ContentView;
import lib.base.core.http.HttpSubscriber;
import lib.base.core.http.RequestHelper;
import lib.base.core.util.DensityUtils;
import lib.base.core.util.Logger;
import lib.base.core.util.StringUtils;

import net.talretra.framework.rx.request.CernoHttpCommonRequest;
import net.talretra.framework.rx.response.CernoHttpCommonResponse;

import org.json.JSONArray;

@ContentView(R.layout.activity_select_equipment)
public class SelectEquipmentActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.rv_floor)
    public RecyclerView rv_floor;
    @BindView(R.id.rv_space)
    public RecyclerView rv_space;
    @BindView(R.id.rv_equipment)
    public RecyclerView rv_equipment;
    @BindView(R.id.fl)
    public FrameLayout fl;
    @BindView(R.id.indicator)
    public BannerIndicator indicator;
    @BindView(R.id.tv_next)
    public TextView tv_next;
    @BindView(R.id.tv_rule)
    public TextView tv_rule;
    @BindView(R.id.smart_refresh_layout)
    public SmartRefreshLayout smart_refresh_layout;
    @BindView(R.id.ll_tips)
    public LinearLayout ll_tips;
    @BindView(R.id.iv_delete)
    public ImageView iv_delete;

    /**
     * Floors for rv_floor. Index 0 is a synthetic "全部" floor holding every space, followed by the
     * floors from the intent.
     */
    public List<SceneEnergizeSpaceModel.ChildrenBean> floors = new ArrayList<>();
    /**
     * Spaces shown by rv_space. The space adapter holds this same list, so it is edited in place;
     * index 0 is the shared "全部" entry.
     */
    public List<SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean> spaceItems = new ArrayList<>();
    public List<SceneEquipmentModel> equipmentModels = new ArrayList<>();
    public SceneEquipmentAdapter equipmentAdapter;
    /**
     * Subjects currently marked selected. It is rebuilt from the isSelected flags after each
     * equipment response and kept in step by the equipment click handler.
     */
    public List<SceneEquipmentModel.SubjectsBean> selectedSubjects = new ArrayList<>();

    public List<SceneEnergizeSpaceModel.ChildrenBean> spaces = new ArrayList<>();

    /**
     * Device type from the intent. Its code is the modelCode of each equipment request, and
     * requestDeviceTypes may replace it with the server's entry.
     */
    public SceneEquipmentTypeModel deviceType;
    public List<String> ruleOptions = new ArrayList<>();
    public CommonDialog ruleDialog;
    public BaseRecyclerAdapter ruleOptionAdapter;

    public AutoSceneRequestModel.SmartRuleTriggerBean smartRuleTrigger;
    public AutoSceneRequestModel.ConfigsBean.SubjectRuleBean subjectRule;
    /**
     * Code sent as "string_key", "OR" by default. While the dialog is open it holds the clicked
     * option text until submit maps it back to "OR" or "AND".
     */
    public String rule = "OR";
    /**
     * Value of rule when the dialog was last shown; cancel restores it.
     */
    private String committedRule;

    /**
     * Space ids for the next equipment request. Floor and space clicks replace it.
     */
    public JSONArray spaceIds;
    /**
     * True at start and after a floor click, false after a space click. Only while it is true does
     * the response write the total into the "全部" entry.
     */
    public boolean allSpacesSelected = true;

    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();
        // getExtras() returns null when the intent has no extras, so the launching screen must
        // supply "serial_key", "serial_key_1" and "object_key".
        spaces = (List<SceneEnergizeSpaceModel.ChildrenBean>) getIntent().getExtras().getSerializable("serial_key");
        // AppConstants.enabled chooses which rule object is read from "serial_key_1"; the other
        // stays null, and the later checks skip it.
        if (AppConstants.enabled) {
            smartRuleTrigger = (AutoSceneRequestModel.SmartRuleTriggerBean) getIntent().getExtras().get("serial_key_1");
        } else {
            subjectRule = (AutoSceneRequestModel.ConfigsBean.SubjectRuleBean) getIntent().getExtras().get("serial_key_1");
        }
        deviceType = (SceneEquipmentTypeModel) getIntent().getExtras().get("object_key");

        // Starts with every space id of every floor, so the first request covers all spaces.
        spaceIds = new JSONArray();
        for (SceneEnergizeSpaceModel.ChildrenBean childrenBean : spaces) {
            for (SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean space : childrenBean.getChildren()) {
                spaceIds.put(space.getId());
            }
        }

        // One synthetic "全部" item shared by the space list and every floor. Its count starts as
        // the sum of all space counts; spaces of 2, 3 and 4 give 9.
        SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean space = new SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean();
        space.setLabel("全部");
        for (SceneEnergizeSpaceModel.ChildrenBean childrenBean : spaces) {
            for (SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean childrenItemBean : childrenBean.getChildren()) {
                spaceItems.add(childrenItemBean);
                space.setCount(space.getCount() + childrenItemBean.getCount());
            }
        }
        // Inserted after the loop, so the sum above leaves it out.
        spaceItems.add(0, space);
        spaceAdapter = new SceneEnergizeSpaceAdapter2(this, spaceItems);

        SceneEnergizeSpaceModel.ChildrenBean floor = new SceneEnergizeSpaceModel.ChildrenBean();
        List<SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean> floorSpaces = new ArrayList<>();
        for (SceneEnergizeSpaceModel.ChildrenBean childrenBean : spaces) {
            // Children are copied before the shared item is put at the head of this floor's own
            // list, so floorSpaces gets it only once, from the insert after the loop.
            floorSpaces.addAll(childrenBean.getChildren());
            // The same object goes to every floor, so a count written to it shows on each floor's
            // list.
            childrenBean.getChildren().add(0, space);
            childrenBean.setLabel(childrenBean.getLabel());
            floors.add(childrenBean);
        }
        floorSpaces.add(0, space);
        floor.setLabel("全部");
        floor.setChildren(floorSpaces);
        // The synthetic floor goes first, so floor position 0 shows every space.
        floors.add(0, floor);
        floorAdapter = new FloorAdapter(this, floors);

        equipmentAdapter = new SceneEquipmentAdapter(this, equipmentModels);

        ruleOptions.add("满足任意设备条件时");
        ruleOptions.add("满足所有设备条件时");
    }

    @Override
    public void initData() {
        super.initData();
        iv_back.setOnClickListener(this);
        tv_next.setOnClickListener(this);
        iv_delete.setOnClickListener(this);
        tv_rule.setOnClickListener(this);

        //rv_space监听左右滚动来改变indicator的高亮位置
        rv_space.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Acts only once scrolling has stopped. The page is the position from
                // findLastVisibleItemPosition() divided by the number of visible children;
                // position 8 with 4 visible gives page 2.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int perChild = recyclerView.getChildCount();
                    LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int start = lm.findLastVisibleItemPosition();
                    start = start / perChild;

                    indicator.selectIndex(start);
                }
            }
        });

        floorAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter baseRecyclerAdapter, BaseViewHolder baseViewHolder, View view, int position) {
                // The space adapter holds this same list, so it is refilled in place rather than
                // replaced. The highlight goes back to "全部" and the request covers every space of
                // the floor.
                spaceItems.clear();
                spaceItems.addAll(floors.get(position).getChildren());
                // Moves the space highlight back to the head of the refilled list.
                spaceAdapter.updateSelectedPosition(0);
                spaceIds = new JSONArray();
                for (SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean space : floors.get(position).getChildren()) {
                    if (space.getId() != 0) {
                        spaceIds.put(space.getId());
                    }
                }
                allSpacesSelected = true;
                requestEquipments();
                // The page count depends on the new list size, so the indicator is rebuilt.
                updateIndicator();
            }
        });

        spaceAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter baseRecyclerAdapter, BaseViewHolder baseViewHolder, View view, int position) {
                spaceIds = new JSONArray();
                // Position 0 is the "全部" entry, which sends every nonzero id in the current list;
                // any other position sends just that space's id.
                if (position == 0) {
                    for (SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean item : spaceItems) {
                        if (item.getId() != 0) {
                            spaceIds.put(item.getId());
                        }
                    }
                } else {
                    spaceIds.put(spaceItems.get(position).getId());
                }
                // Cleared so the response leaves the "全部" count as it is instead of writing the
                // total for this request into it.
                allSpacesSelected = false;
                requestEquipments();
            }
        });

        equipmentAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter baseRecyclerAdapter, BaseViewHolder baseViewHolder, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll:
                        // Each tap copies the subject's isSelected flag into selectedSubjects,
                        // adding it when set and removing it when clear. The cast means the
                        // callback must come from a DeviceTypeAdapter.
                        DeviceTypeAdapter adapter = (DeviceTypeAdapter) baseRecyclerAdapter;
                        //记录哪些设备的属性被选中
                        if (adapter.getData().get(position).isSelected()) {
                            selectedSubjects.add(adapter.getData().get(position));
                        } else {
                            selectedSubjects.remove(adapter.getData().get(position));
                        }
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        smart_refresh_layout.setEnableRefresh(false);
        smart_refresh_layout.setEnableLoadMore(false);
        rv_floor.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rv_floor.setAdapter(floorAdapter);
        rv_space.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rv_space.addItemDecoration(new SmartHouseDividerDecorate(this));
        rv_space.setAdapter(spaceAdapter);
        // Posted so it runs after the first layout. Before then rv_space has no children, and
        // updateIndicator returns at once.
        rv_space.post(new Runnable() {
            @Override
            public void run() {
                updateIndicator();
            }
        });
        rv_equipment.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rv_equipment.addItemDecoration(new ListDividerDecoration(this, 0, DensityUtils.dp2px(0.5f),
                getResources().getColor(R.color.all_line_color), 0, 0));
        rv_equipment.setAdapter(equipmentAdapter);

        // The rule picker is offered only when AppConstants.enabled is false, the same branch that
        // reads subjectRule.
        tv_rule.setVisibility(AppConstants.enabled ? View.GONE : View.VISIBLE);

        // The first request uses the spaceIds built in beforeSetContentView.
        requestEquipments();

        // A device type without items is looked up again on the server. The equipment request
        // above has already used its current code.
        if (deviceType.getItems() == null) {
            requestDeviceTypes();
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_next:
                // Nothing is passed on while the list is empty.
                if (equipmentModels.size() == 0) {
                    return;
                }

                // If nothing has been chosen, every subject of every listed model is marked
                // selected and passed on.
                if (selectedSubjects.size() == 0) {
                    for (SceneEquipmentModel equipmentModel : equipmentAdapter.getData()) {
                        if (equipmentModel != null) {
                            //没有选中的属性时默认全部选中
                            if (equipmentModel.getSubjects() != null) {
                                for (SceneEquipmentModel.SubjectsBean s : equipmentModel.getSubjects()) {
                                    s.setSelected(true);
                                }
                                selectedSubjects.addAll(equipmentModel.getSubjects());
                            }
                        }
                    }
                }

                Intent intent = new Intent();
                Bundle bundle = new Bundle();//to将多个对象传递给另外一个activity
                intent.setClass(getContext(), AddEquipmentAttrActivity.class);
                // selectedSubjects is an ArrayList, which is Serializable, so the cast holds.
                bundle.putSerializable("serial_key", (Serializable) selectedSubjects);
                bundle.putSerializable("object_key", deviceType);
                bundle.putString("string_key", rule);
                intent.putExtras(bundle);
                startActivity(intent);
                // Redraws the rows so subjects selected by the default above show their new state.
                equipmentAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_rule:
                showRuleDialog();
                break;
            case R.id.iv_delete:
                ll_tips.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    public FloorAdapter floorAdapter;
    public SceneEnergizeSpaceAdapter2 spaceAdapter;

    /**
     * Splits the space list into pages of the visible child count, rounding up: 9 items with 4
     * visible give (9 + 3) / 4 = 3 pages. The indicator is hidden for one page or fewer.
     */
    public final void updateIndicator() {
        // Zero children would divide by zero below, so nothing happens until rv_space has laid out
        // rows.
        if (rv_space.getChildCount() <= 0) {
            return;
        }
        int perChild = rv_space.getChildCount();
        int count = (spaceAdapter.getItemCount() + perChild - 1) / perChild;
        indicator.createItems(count, 0);
        if (count <= 1) {
            indicator.setVisibility(View.GONE);
        } else {
            indicator.setVisibility(View.VISIBLE);
        }
    }

    public final void showRuleDialog() {
        // The dialog is built on the first call and reused on later ones.
        if (ruleDialog == null) {
            ruleDialog = new CommonDialog.Builder(getSupportFragmentManager())
                    .setLayoutRes(R.layout.dialog_bottom_list)
                    .setScreenWidthAspect(this, 1.0f)
                    .setScreenHeightAspect(this, 0.0f)
                    .setGravity(Gravity.BOTTOM)    // 底部显示
                    .setTag("DialogTest")    // 标记
                    .setDimAmount(0.6f)    // 背景灰度
                    .setCancelableOutside(true)
                    .setAnimationRes(R.style.common_bottom_dialog_style)
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                        }
                    })
                    .setOnBindViewListener(new RuleDialogBinder(this))
                    .addOnClickListener(R.id.cancel_tv, R.id.submit_tv, R.id.tv_1, R.id.tv_2)
                    .setOnViewClickListener(new ItemChildClickListener() {
                        @Override
                        public void onChildClick(DialogViewHolder holder, View childView, CommonDialog dialog) {
                            switch (childView.getId()) {
                                case R.id.cancel_tv:
                                    // Restores the value saved when the dialog opened, dropping
                                    // any option clicked since.
                                    rule = committedRule;
                                    dialog.dismiss();
                                    break;
                                case R.id.submit_tv:
                                    // The label is set before rule is mapped, otherwise it would
                                    // show the code. The first option maps to "OR", anything else
                                    // to "AND".
                                    tv_rule.setText(rule);
                                    rule = StringUtils.equals(rule, "满足任意设备条件时") ? "OR" : "AND";
                                    dialog.dismiss();
                                    break;
                            }
                        }
                    })
                    .setOnKeyListener(new DialogInterface.OnKeyListener() {
                        @Override
                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                            // Returning false leaves key events, back included, to the dialog's
                            // default handling.
                            return false;
                        }
                    })
                    .create();
        }

        // Taken on every show, so cancel can undo the clicks of this opening only.
        committedRule = rule;
        ruleDialog.show();
    }

    /**
     * Posts the device type's code, the project code and the current spaceIds. On success it
     * rebuilds the equipment list, the selection and the space counts.
     */
    public final void requestEquipments() {
        CernoHttpCommonRequest commonRequest = new CernoHttpCommonRequest();
        JSONArray jsonArray = new JSONArray();
        jsonArray.put(deviceType.getCode());
        commonRequest.put("modelCode", jsonArray);

        commonRequest.put("projectCode", AppConstants.emptyText);
        commonRequest.put("spaceIds", spaceIds);

        Logger.debug("commonRequest = " + new Gson().toJson(commonRequest));

        RequestHelper.subscribe(ApiClient.getInstance().fetchSceneEquipments(commonRequest.toRequestBody()),
                new HttpSubscriber<CernoHttpCommonResponse<List<SceneEquipmentModel>>>(this) {
            @Override
            public void onNext(CernoHttpCommonResponse<List<SceneEquipmentModel>> response) {
                super.onNext(response);

                // Models that are null or have no subjects are dropped, so every kept model has a
                // non-empty subject list for the loops below.
                equipmentModels.clear();
                if (response.getData() != null) {
                    for (SceneEquipmentModel equipmentModel : response.getData()) {
                        if (equipmentModel != null) {
                            if (equipmentModel.getSubjects() != null && equipmentModel.getSubjects().size() > 0) {
                                equipmentModels.add(equipmentModel);
                            }
                        }
                    }
                }

                //选中有条件的属性
                if (AppConstants.enabled) {
                    // Subjects whose cim appears in the existing trigger are flagged. This loop
                    // only sets flags and never clears one.
                    if (smartRuleTrigger != null) {
                        for (SceneEquipmentModel equipmentModel : equipmentModels) {
                            for (SceneEquipmentModel.SubjectsBean subject : equipmentModel.getSubjects()) {
                                for (String cim : smartRuleTrigger.getSubjectCimList()) {
                                    if (StringUtils.equals(cim, subject.getCim())) {
                                        subject.setSelected(true);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    if (subjectRule != null) {
                        for (SceneEquipmentModel equipmentModel : equipmentModels) {
                            for (SceneEquipmentModel.SubjectsBean subject : equipmentModel.getSubjects()) {
                                for (String cim : subjectRule.getSubjectCim()) {
                                    if (StringUtils.equals(cim, subject.getCim())) {
                                        subject.setSelected(true);
                                    }
                                }
                            }
                        }
                    }
                }

                //让equipmentModels和selectedSubjects同步
                selectedSubjects.clear();
                // Rebuilt from the flags rather than kept, so a selection missing from the new
                // list is dropped.
                for (SceneEquipmentModel model : equipmentModels) {
                    if (model != null && model.getSubjects() != null) {
                        for (SceneEquipmentModel.SubjectsBean subjectsBean : model.getSubjects()) {
                            if (subjectsBean.isSelected()) {
                                //记录哪些设备的属性被选中
                                selectedSubjects.add(subjectsBean);
                            }
                        }
                    }
                }

                equipmentAdapter.notifyDataSetChanged();

                int count = 0;//全部房间的数量统一放这里统计
                //统计每个房间的设备数量
                for (SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean space : spaceAdapter.getData()) {
                    for (SceneEquipmentModel equipmentModel : equipmentModels) {
                        // Space ids are compared as text with the equipment's spaceId string. A
                        // match sets that space's count to the model's subject count and adds it
                        // to the total; a model of 3 subjects in space 12 gives that space 3 and
                        // adds 3.
                        if (StringUtils.equals("" + space.getId(), equipmentModel.getSpaceId())) {
                            space.setCount(equipmentModel.getSubjects().size());
                            count += equipmentModel.getSubjects().size();
                        }
                    }
                }
                // Index 0 is the "全部" entry, which takes the total only after a floor click or at
                // start.
                if (allSpacesSelected) {
                    spaceAdapter.getData().get(0).setCount(count);
                }
                spaceAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Looks up the full entry for deviceType by code across the spaces of every floor, and
     * replaces deviceType when the server returns a matching code.
     */
    public final void requestDeviceTypes() {
        CernoHttpCommonRequest commonRequest = new CernoHttpCommonRequest();
        commonRequest.put("projectCode", AppConstants.emptyText);
        commonRequest.put("projectCode", AppConstants.emptyText);
        // A local array built from the intent's spaces, apart from the field spaceIds and the
        // current floor or space choice. It also meets the shared "全部" item that
        // beforeSetContentView put at the head of each floor's children.
        JSONArray spaceIds = new JSONArray();
        for (SceneEnergizeSpaceModel.ChildrenBean childrenBean : spaces) {
            for (SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean space : childrenBean.getChildren()) {
                spaceIds.put(space.getId());
            }
        }
        commonRequest.put("spaceIds", spaceIds);

        Logger.debug("commonRequest = " + new Gson().toJson(commonRequest));
        RequestHelper.subscribe(
                ApiClient.getInstance().fetchSceneEquipmentTypes(commonRequest.toRequestBody()),
                new HttpSubscriber<CernoHttpCommonResponse<List<SceneEquipmentTypeModel>>>(this) {

                    @Override
                    public void onNext(CernoHttpCommonResponse<List<SceneEquipmentTypeModel>> response) {
                        super.onNext(response);
                        if (response.getData() != null) {
                            for (SceneEquipmentTypeModel equipmentTypeModel : response.getData()) {
                                // When several entries match, the last one wins; when none does,
                                // deviceType stays unchanged.
                                if (StringUtils.equals(deviceType.getCode(), equipmentTypeModel.getCode())) {
                                    deviceType = equipmentTypeModel;
                                }
                            }
                        }
                    }
                }
        );
    }

}
