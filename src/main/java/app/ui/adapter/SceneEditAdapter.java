/*
 * Builds a scene-editing list from two row types. View type 0 is a header with the scene name
 * field, the type text and a grid of energized spaces. View type 1 is a section with a nested list
 * of equipment. Name edits are written straight back into the header model by a text watcher, and
 * taps go to a SceneEditListener set from outside. sceneType and floorShop are read only at bind
 * or click time, so setting them after binding affects the next bind or tap.
 */
package app.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.smart.EditSceneNewActivity;
import com.eltalix.tellarix.activity.smart.EnergizeSpaceActivity;
import com.eltalix.tellarix.enums.SceneTypeEnum;
import com.eltalix.tellarix.model.scene.edit.SceneEditHeadModel;
import com.eltalix.tellarix.model.scene.edit.SceneEditItemModel;
import com.eltalix.tellarix.model.scene.edit.SceneEnergizeSpaceModel;
import com.eltalix.tellarix.model.smart.SmartHardProjectFloorShopModel;
import com.eltalix.tellarix.widget.SmartEditSpaceDividerDecorate;

import app.contract.SceneEditListener;
import app.ui.widget.ListDividerDecoration;

import lib.base.core.util.DensityUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.talretra.framework.rx.view.FeedRootRecyclerView;

public class SceneEditAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public SceneEditListener listener;
    public SceneTypeEnum sceneType;
    public SmartHardProjectFloorShopModel floorShop;

    public SceneEditAdapter(List<MultiItemEntity> sceneItems) {
        super(sceneItems);
        addItemType(0, R.layout.item_smart_scene_edit_head_layout);
        addItemType(1, R.layout.item_smart_scene_edit_item_layout);
    }

    public final void bindHeadView(BaseViewHolder helper, final SceneEditHeadModel headModel) {
        EditText nameTxt = helper.getView(R.id.sceneNameEdit);
        // A recycled view still carries the watcher of the model it showed before. That watcher is
        // kept in the view's tag and removed here, so typing cannot write into the older model.
        Object oldWatcher = nameTxt.getTag(R.id.sceneNameEdit);
        if (oldWatcher instanceof TextWatcher) {
            nameTxt.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        if (!TextUtils.isEmpty(headModel.getName())) {
            nameTxt.setText(headModel.getName());
        }
        TextWatcher nameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                headModel.setName(s.toString().trim());
            }
        };
        nameTxt.addTextChangedListener(nameWatcher);
        // Kept in the tag so the next bind of this view can find and remove it.
        nameTxt.setTag(R.id.sceneNameEdit, nameWatcher);
        helper.setText(R.id.sceneNameEdit, headModel.getName());
        helper.setText(R.id.typeTxt, headModel.getTypeName());

        TextView spaceTxt = helper.getView(R.id.spaceValueTxt);
        // Custom scenes show no drawable beside the space count, and their space taps are ignored
        // below.
        if (sceneType == SceneTypeEnum.CUSTOMETYPE) {
            spaceTxt.setCompoundDrawables(null, null, null, null);
        }
        // The count is the size of the first space model's full list, and an empty model list
        // shows "0". getSpaceModelList must not be null here, although the check further down
        // allows for it.
        if (headModel.getSpaceModelList().size() <= 0) {
            helper.setText(R.id.spaceValueTxt, "0");
        } else {
            helper.setText(R.id.spaceValueTxt, headModel.getSpaceModelList().get(0).getAllSpaceList().size() + "");
        }

        helper.getView(R.id.spaceValueTxt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && sceneType != SceneTypeEnum.CUSTOMETYPE) {
                    listener.onSave();
                }
            }
        });

        final RecyclerView spaceRecyclerView = (FeedRootRecyclerView) helper.getView(R.id.spaceRecyclerView);
        List<SceneEnergizeSpaceModel> spaceModelList = headModel.getSpaceModelList();
        if (spaceModelList != null && spaceModelList.size() != 0) {
            List<SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean> allTempSpaceList = headModel.getSpaceModelList().get(0).getAllSpaceList();
            List<SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean> allSpaceList = new ArrayList<SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean>();
            // Show at most five spaces followed by a "view all" entry
            if (allTempSpaceList.size() >= 6) {
                allSpaceList.addAll(allTempSpaceList.subList(0, 5));
                SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean lookAllBean = new SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean();
                lookAllBean.setLabel("查看全部");
                // Type 1 marks the view-all entry: SpaceItemAdapter styles it differently, and the
                // click handler below reacts only to entries whose type is not 0.
                lookAllBean.setType(1);
                allSpaceList.add(lookAllBean);
            } else {
                allSpaceList.addAll(allTempSpaceList);
            }
            final SpaceItemAdapter spaceItemAdapter = new SpaceItemAdapter(R.layout.item_smart_scene_space_item_layout, allSpaceList);
            GridLayoutManager gm = new GridLayoutManager(mContext, 3);
            // The old divider is removed before a new one is added, so each bind keeps one. When
            // no divider exists yet, the call throws and the exception is only logged.
            try {
                spaceRecyclerView.removeItemDecorationAt(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            spaceRecyclerView.addItemDecoration(new SmartEditSpaceDividerDecorate(mContext));
            spaceRecyclerView.setLayoutManager(gm);
            spaceRecyclerView.setAdapter(spaceItemAdapter);
            spaceItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Only entries whose type is not 0, such as the view-all entry, open the space
                    // screen, and never in custom scenes.
                    if (spaceItemAdapter.getItem(position).getType() == 0 || sceneType == SceneTypeEnum.CUSTOMETYPE) {
                        return;
                    }
                    Intent intent = new Intent(mContext, EnergizeSpaceActivity.class);
                    Bundle bundle = new Bundle();

                    if (headModel.getSpaceModelList().size() > 0) {
                        // Passes the first space model, cast to Serializable, along with
                        // floorShop; null is stored when there is no model. The context must be an
                        // EditSceneNewActivity, which receives the result under this request code.
                        bundle.putSerializable("serial_all_energize_space_list", (Serializable) headModel.getSpaceModelList().get(0));
                    } else {
                        bundle.putSerializable("serial_all_energize_space_list", null);
                    }
                    bundle.putSerializable("serial_key", floorShop);
                    intent.putExtras(bundle);
                    ((EditSceneNewActivity) mContext).startActivityForResult(intent, 10012);
                }
            });
        }
    }

    public final void bindItemView(BaseViewHolder helper, final SceneEditItemModel itemModel) {
        final RecyclerView equipmentRecyclerView = (FeedRootRecyclerView) helper.getView(R.id.equipmentRecyclerView);
        equipmentRecyclerView.setNestedScrollingEnabled(false);
        // Each bind makes a fresh list and child adapter from the model's default equipment; a
        // null equipment list gives an empty section.
        List<MultiItemEntity> datas = new ArrayList<MultiItemEntity>();
        if (itemModel.getSceneDefaultEquipment() != null) {
            datas.addAll(itemModel.getSceneDefaultEquipment());
        }
        final SmartEditEquipmentAdapter adapter = new SmartEditEquipmentAdapter(datas);
        adapter.setSceneType(sceneType);
        equipmentRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // All old dividers are removed so that repeated binds of a recycled view do not stack
        // them.
        while (equipmentRecyclerView.getItemDecorationCount() > 0) {
            equipmentRecyclerView.removeItemDecorationAt(0);
        }
        equipmentRecyclerView.addItemDecoration(new ListDividerDecoration(mContext, 0, DensityUtils.dp2px(1.0F), mContext.getResources().getColor(R.color.all_line_color), DensityUtils.dp2px(16.0F), DensityUtils.dp2px(16.0F)));
        equipmentRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (listener != null) {
                    // Each equipment item is cast to SceneEditHeadModel.ConfigBean, so the list
                    // must hold only that type.
                    listener.onConfigChanged(position, (SceneEditHeadModel.ConfigBean) adapter.getData().get(position));
                }

            }
        });
    }

    @Override
    public void convert(BaseViewHolder helper, MultiItemEntity item) {
        // The view types match the addItemType calls in the constructor; any other type binds
        // nothing.
        switch (helper.getItemViewType()) {
            case 0:
                bindHeadView(helper, (SceneEditHeadModel) item);
                break;
            case 1:
                bindItemView(helper, (SceneEditItemModel) item);
                break;
        }
    }

    public void setListener(SceneEditListener listener) {
        this.listener = listener;
    }

    public void setSceneType(SceneTypeEnum sceneType) {
        this.sceneType = sceneType;
    }

    public void setFloorShop(SmartHardProjectFloorShopModel floorShop) {
        this.floorShop = floorShop;
    }
}
