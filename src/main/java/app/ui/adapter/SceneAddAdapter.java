/*
 * Builds the scene editing list from two row kinds. A type 0 head row is bound from SceneAddModel
 * and holds the editable scene name, the scene type text and a grid of spaces. Type 1 rows are
 * bound from SceneAddItemModel and each hold a nested list of equipment. The host sets callback,
 * floorShopModel and sceneType through their setters, and taps on head-row views and equipment
 * entries are forwarded to callback when it is set. Name edits are written straight back into the
 * bound SceneAddModel, and sceneType is passed down to each nested equipment adapter.
 */
package app.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.smart.AddSceneActivity;
import com.eltalix.tellarix.activity.smart.EnergizeSpaceActivity;
import com.eltalix.tellarix.enums.SceneTypeEnum;
import com.eltalix.tellarix.model.scene.edit.SceneAddItemModel;
import com.eltalix.tellarix.model.scene.edit.SceneAddModel;
import com.eltalix.tellarix.model.scene.edit.SceneEnergizeSpaceModel;
import com.eltalix.tellarix.model.smart.SmartHardProjectFloorShopModel;
import com.eltalix.tellarix.widget.SmartEditSpaceDividerDecorate;

import app.contract.SceneAddItemListener;
import app.ui.widget.ListDividerDecoration;
import lib.base.core.util.DensityUtils;
import lib.base.core.util.Logger;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.talretra.framework.rx.view.FeedRootRecyclerView;

public class SceneAddAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public SceneAddItemListener callback;

    /**
     * Passed to the space activity that the view-all chip opens.
     */
    public SmartHardProjectFloorShopModel floorShopModel;

    /**
     * A CUSTOMETYPE value disables the view-all chip; the value is also copied into each nested
     * equipment adapter at bind time.
     */
    public SceneTypeEnum sceneType;

    public SceneAddAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.item_smart_scene_add_head_layout);
        addItemType(1, R.layout.item_smart_scene_add_item_layout);
    }

    public void setCallback(SceneAddItemListener callback) {
        this.callback = callback;
    }

    public void setFloorShopModel(SmartHardProjectFloorShopModel floorShopModel) {
        this.floorShopModel = floorShopModel;
    }

    public void setSceneType(SceneTypeEnum sceneType) {
        this.sceneType = sceneType;
    }

    @Override
    public void convert(BaseViewHolder helper, MultiItemEntity item) {
        int type = helper.getItemViewType();
        switch (type) {
            case 0:
                bindHeadItem(helper, (SceneAddModel) item);
                break;
            case 1:
                bindEquipmentItem(helper, (SceneAddItemModel) item);
                break;
        }
    }

    public final void bindHeadItem(BaseViewHolder helper, SceneAddModel item) {
        EditText etText = helper.getView(R.id.sceneNameEdit);
        // The watcher from an earlier bind is kept in a tag under the view id. Removing it before
        // setText stops the new text from being written into the previously bound item and stops
        // watchers from piling up on a recycled EditText.
        Object oldWatcher = etText.getTag(R.id.sceneNameEdit);
        if (oldWatcher instanceof TextWatcher) {
            etText.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // A null or empty name clears the field.
        if (!TextUtils.isEmpty(item.getName())) {
            etText.setText(item.getName());
        } else {
            etText.setText("");
        }
        TextWatcher nameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable charSequence) {
                String edString = charSequence.toString().trim();
                // Every edit stores the trimmed text, so the model holds the current name without
                // a separate save step; " Morning " is stored as "Morning".
                item.setName(edString);
            }
        };
        etText.addTextChangedListener(nameWatcher);
        etText.setTag(R.id.sceneNameEdit, nameWatcher);
        if (item.getSceneTypeEnum() != null) {
            helper.setText(R.id.typeTxt, item.getSceneTypeEnum().getName());
        }
        helper.getView(R.id.typeTxt).setOnClickListener(v -> {
            if (callback != null) {
                callback.onItemTextBound(helper.getAdapterPosition(), (TextView) helper.getView(R.id.typeTxt));
            }
        });
        FeedRootRecyclerView spaceRec = helper.getView(R.id.spaceRecyclerView);

        // An empty space model list gives an empty grid; otherwise only the first model's spaces
        // are shown.
        List<SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean> list = item.getSpaceModelList().isEmpty()
                ? new ArrayList<SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean>()
                : item.getSpaceModelList().get(0).getAllSpaceList();
        List<SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean> spaceLabelList = new ArrayList<>();
        // more than six spaces: show the first five plus a "view all" entry
        if (list.size() > 6) {
            spaceLabelList.addAll(list.subList(0, 5));

            SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean itemBean = new SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean();
            itemBean.setLabel("查看全部");
            // Type 1 gives this chip the look-all style in EnergizeSpaceAdapter2 and lets taps on
            // it pass the type check below.
            itemBean.setType(1);
            spaceLabelList.add(itemBean);
        } else {
            spaceLabelList.addAll(list);
        }
        EnergizeSpaceAdapter2 energizeSpaceAdapter2 = new EnergizeSpaceAdapter2(R.layout.item_smart_scene_space_item_layout, spaceLabelList);
        GridLayoutManager linearLayoutManager = new GridLayoutManager(mContext, 3);
        // The decoration is added only when none is present, so rebinding the same recycled grid
        // does not stack dividers; the adapter and layout manager are replaced on every bind.
        if (spaceRec.getItemDecorationCount() == 0) {
            spaceRec.addItemDecoration(new SmartEditSpaceDividerDecorate(mContext));
        }
        spaceRec.setLayoutManager(linearLayoutManager);
        spaceRec.setAdapter(energizeSpaceAdapter2);

        helper.getView(R.id.spaceValueTxt).setOnClickListener(v -> {
            if (callback != null) {
                callback.onAddCancel();
            }
        });

        energizeSpaceAdapter2.setOnItemClickListener((adapter, view, position) -> {
            SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean bean = energizeSpaceAdapter2.getItem(position);
            // Chips of type 0 are plain spaces and do nothing when tapped.
            if (bean.getType() == 0) {
                return;
            }
            if (sceneType == SceneTypeEnum.CUSTOMETYPE) {
                return;
            }
            // mContext must be an AddSceneActivity, which receives the outcome under request code
            // 10012.
            Intent intent = new Intent(mContext, EnergizeSpaceActivity.class);
            Bundle bundle = new Bundle();
            // With no space models, the extra is still put, with a null value.
            if (item.getSpaceModelList().size() > 0) {
                bundle.putSerializable("serial_all_energize_space_list", (Serializable) item.getSpaceModelList().get(0));
            } else {
                bundle.putSerializable("serial_all_energize_space_list", null);
            }
            bundle.putSerializable("serial_key", floorShopModel);
            intent.putExtras(bundle);
            ((AddSceneActivity) mContext).startActivityForResult(intent, 10012);
        });
    }

    public final void bindEquipmentItem(BaseViewHolder helper, SceneAddItemModel item) {
        FeedRootRecyclerView equipmentRec = helper.getView(R.id.equipmentRecyclerView);
        // Nested scrolling is turned off so the inner list does not scroll on its own inside the
        // outer list.
        equipmentRec.setNestedScrollingEnabled(false);

        List<MultiItemEntity> detailModelList = new ArrayList<>();
        // Copying into a new list gives the nested adapter the MultiItemEntity element type it
        // takes and keeps its data apart from the model's list.
        detailModelList.addAll(item.getSceneEquipmentList());
        Logger.log("changeSceneDeviceStatus == " + new Gson().toJson(item.getSceneEquipmentList()) + "," + detailModelList.size());

        SceneAddEquipmentAdapter addEquipmentAdapter = new SceneAddEquipmentAdapter(detailModelList);
        addEquipmentAdapter.setSceneType(sceneType);
        equipmentRec.setLayoutManager(new LinearLayoutManager(mContext));
        if (equipmentRec.getItemDecorationCount() == 0) {
            equipmentRec.addItemDecoration(new ListDividerDecoration(mContext, 0, DensityUtils.dpToPx(1), mContext.getResources().getColor(R.color.all_line_color), DensityUtils.dpToPx(16), DensityUtils.dpToPx(16)));
        }
        equipmentRec.setAdapter(addEquipmentAdapter);

        addEquipmentAdapter.setOnItemClickListener((adapter, view, position) -> {
            Logger.log("changeSceneDeviceStatus == " + position);
            if (callback != null) {
                // Each element must be an EquipmentDetailModel for this cast to hold; position is
                // the index inside the nested list.
                callback.onEquipmentSelected(position, (SceneAddItemModel.EquipmentDetailModel) addEquipmentAdapter.getData().get(position));
            }
        });
    }
}
