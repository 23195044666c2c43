/*
 * Outer list adapter for smart-home devices grouped by space. Each item is one group with its
 * space and floor names, online count, current one-click scene and device list, drawn as a grid
 * (type 0) or a list (type 1). Each bind fills a header, decides whether that header shows by
 * comparing the group's space id with the previous item's, and builds a fresh nested RecyclerView
 * adapter for the group's devices. Taps on the header and on nested rows become calls on the
 * listener field, which is read at tap time; the nested adapters also get that listener at bind
 * time.
 */
package app.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.model.smart.SmartHardEquipmentModel;
import com.eltalix.tellarix.widget.SmartHouseEquipmentDividerDecorate;
import com.eltalix.tellarix.widget.SmartHouseEquipmentListDividerDecorate;

import app.contract.SmartHardEquipmentListener;
import app.dialog.timepicker.ScreenUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import lib.base.core.util.Logger;

import java.util.List;

import net.talretra.framework.rx.view.FeedRootRecyclerView;

/**
 * 智能家居设备适配器
 */

public class SmartHardEquipmentAdapter extends BaseMultiItemQuickAdapter<SmartHardEquipmentModel, BaseViewHolder> {


    /**
     * Used only for the tablet check; the one-argument constructor leaves it null, which always
     * gives two grid columns.
     */
    public Activity activity;

    public static int count = 0;

    public SmartHardEquipmentAdapter(List<SmartHardEquipmentModel> data) {
        super(data);

        // Type 0 rows get the grid layout and type 1 rows the list layout; the type each item
        // reports picks which one.
        addItemType(0, R.layout.item_smart_equipment_shop_grid_list_layout);
        addItemType(1, R.layout.item_smart_equipment_type_list_layout);

    }

    public SmartHardEquipmentAdapter(List<SmartHardEquipmentModel> data,Activity activity) {
        super(data);

        addItemType(0, R.layout.item_smart_equipment_shop_grid_list_layout);
        addItemType(1, R.layout.item_smart_equipment_type_list_layout);
        this.activity = activity;
    }
    @Override
    public void convert(BaseViewHolder holder, SmartHardEquipmentModel item) {
        int itemType = holder.getItemViewType();
        switch (itemType) {
            case 0:
                bindShopGrid(holder, item);
                break;
            case 1:
                bindEquipmentList(holder, item);
                break;
            default:
                break;
        }
    }

    public final void bindShopGrid(final BaseViewHolder holder, final SmartHardEquipmentModel contextualModel) {
        // Space id "0" marks devices with no space and gets a fixed label instead of the space
        // name; the id must not be null here, since equals is called on it.
        holder.setText(R.id.shopNameTxt, contextualModel.getSpaceId().equals("0")?"未分配设备":contextualModel.getSpaceName());
        if (TextUtils.isEmpty(contextualModel.getFloorName())) {
            holder.setText(R.id.equipmentNumTxt, mContext.getResources().getString(R.string.smart_equipment_num, contextualModel.getOnOfflineNum()));
            // The header block below sets operationTxt's visibility again in every branch, and
            // that setting is the one that stays.
            holder.setVisible(R.id.operationTxt,false);
        } else {
            holder.setText(R.id.equipmentNumTxt, contextualModel.getFloorName() + " | " + mContext.getResources().getString(R.string.smart_equipment_num, contextualModel.getOnOfflineNum()));
            holder.setVisible(R.id.operationTxt,true);
        }
        FeedRootRecyclerView recyclerView = (FeedRootRecyclerView) holder.getView(R.id.gridRecyclerView);
        recyclerView.setNestedScrollingEnabled(false);
        // A recycled holder keeps its nested RecyclerView and its decorations, so the divider is
        // added only when none is present; adding it on each bind would stack the spacing.
        if (recyclerView.getItemDecorationCount() ==0) {
            // The column count here and the one in the layout manager below must agree: three on a
            // tablet when an activity was given, otherwise two.
            if (this.activity != null &&  ScreenUtils.isTablet(this.activity)){
                recyclerView.addItemDecoration(new SmartHouseEquipmentDividerDecorate(mContext, 3));
            }else {
                recyclerView.addItemDecoration(new SmartHouseEquipmentDividerDecorate(mContext, 2));
            }
        }

        holder.setText(R.id.operationTxt, contextualModel.getCurOneClickSceneName());
        if (contextualModel.isOpenState()) {
            holder.setImageResource(R.id.iv_operation, R.mipmap.icon_open_all);
        } else {
            holder.setImageResource(R.id.iv_operation, R.mipmap.icon_close_all);
        }

        // The manual-mode scene name gets its own start icon; any other name, or an empty one,
        // gets the custom-scene icon, and both get the down arrow at the end.
        if (!TextUtils.isEmpty(contextualModel.getCurOneClickSceneName()) && contextualModel.getCurOneClickSceneName().equals("手动模式")) {
            TextView textView = (TextView) holder.getView(R.id.operationTxt);
            textView.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.ic_icon_scene_hand_style),
                    null, mContext.getResources().getDrawable(R.drawable.ic_icon_svg_arrow_down), null);
        } else {
            TextView textView = (TextView) holder.getView(R.id.operationTxt);
            textView.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.ic_icon_svg_custom_scene_not_select),
                    null, mContext.getResources().getDrawable(R.drawable.ic_icon_svg_arrow_down), null);
        }
        int currPostion = holder.getLayoutPosition();
        // A row shows its header only when its space id differs from the previous row's, so
        // consecutive items of one space read as one group; with ids "5", "5", "7", only the row
        // at position 2 shows a header.
        if(currPostion >= 1) {
            if (mData.get(currPostion).getSpaceId().equals(mData.get(currPostion - 1).getSpaceId())) {
                holder.setVisible(R.id.shopNameTxt, false);
                holder.setVisible(R.id.equipmentNumTxt, false);
                holder.setVisible(R.id.operationTxt, false);
                holder.setVisible(R.id.iv_operation, false);
                contextualModel.setTop(false);
            } else {
                holder.setVisible(R.id.shopNameTxt, true);
                holder.setVisible(R.id.equipmentNumTxt, true);
                // The scene selector stays hidden for the unassigned group, space id "0".
                holder.setVisible(R.id.operationTxt, !contextualModel.getSpaceId().equals("0"));
                holder.setVisible(R.id.iv_operation, true);
                contextualModel.setTop(true);
            }
        }else{
            // Position 0 always hides its header but is still marked as top.
            holder.setVisible(R.id.shopNameTxt, false);
            holder.setVisible(R.id.equipmentNumTxt, false);
            holder.setVisible(R.id.operationTxt, false);
            holder.setVisible(R.id.iv_operation, false);
            contextualModel.setTop(true);
        }
        // A new layout manager and adapter are made on every bind, so the nested list shows this
        // group's devices even in a recycled holder.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(mContext,2);
        if (this.activity != null &&  ScreenUtils.isTablet(this.activity)){
            layoutManager = new GridLayoutManager(mContext,3);
        }
        layoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        List<SmartHardEquipmentModel.ListBean> equipmentModels = contextualModel.getList();
        final SmartEquipmentAdapter equipmentAdapter = new SmartEquipmentAdapter(equipmentModels);
        recyclerView.setAdapter(equipmentAdapter);
        // This passes the field's value at bind time; a later setListener reaches the nested
        // adapter only after the row is bound again.
        equipmentAdapter.setItemListener(listener);
        equipmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The group's space id string is parsed into the device bean before the call, so
                // the listener knows the device's space; the boolean is true when the group has no
                // current one-click scene id.
                SmartHardEquipmentModel.ListBean  bean = equipmentAdapter.getData().get(position);
                if (contextualModel.getSpaceId() != null) {
                    bean.setSpaceId(Integer.parseInt(contextualModel.getSpaceId()));
                }
                if (listener != null) {
                    listener.onItemSwitched(bean, contextualModel.getCurOneClickSceneId() == null);
                }
            }
        });

        equipmentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Two child views are told apart by id: statusTxt goes to onItemStateChanged and
                // iv_switch to onItemChecked, and both stamp the space id first.
                if (view.getId() == R.id.statusTxt) {
                    SmartHardEquipmentModel.ListBean  bean = equipmentAdapter.getData().get(position);
                    if (contextualModel.getSpaceId() != null) {
                        bean.setCim(bean.getCim());
                        bean.setSpaceId(Integer.parseInt(contextualModel.getSpaceId()));
                    }
                    if (listener != null) {
                        listener.onItemStateChanged(bean, contextualModel.getCurOneClickSceneId() == null);
                    }
                }else if (view.getId() == R.id.iv_switch) {
                    SmartHardEquipmentModel.ListBean  bean = equipmentAdapter.getData().get(position);
                    if (contextualModel.getSpaceId() != null) {
                        bean.setCim(bean.getCim());
                        bean.setSpaceId(Integer.parseInt(contextualModel.getSpaceId()));
                    }
                    if (listener != null) {
                        listener.onItemChecked(bean, contextualModel.getCurOneClickSceneId() == null);
                    }
                }
            }
        });

        holder.getView(R.id.operationTxt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The adapter position is read at click time, so it stays correct after
                    // inserts or moves above this row.
                    listener.onPositionChanged(holder.getAdapterPosition());
                }
            }
        });

        holder.getView(R.id.iv_operation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Passes the whole group, not a single device.
                    listener.onEquipmentLoaded(contextualModel);
                }
            }
        });
    }


    /**
     * List variant of bindShopGrid. It uses the same header text and visibility rules, but the
     * devices go into a single-column list through SmartEquipmentAdapter2, and its only child
     * click, on iv_calendar, goes to onItemClick.
     */
    public final void bindEquipmentList(BaseViewHolder holder, final SmartHardEquipmentModel contextualModel) {
        FeedRootRecyclerView recyclerView = (FeedRootRecyclerView) holder.getView(R.id.equipmentListRecyclerView);
        recyclerView.setNestedScrollingEnabled(false);
        // Uses the list divider, with the same once-per-view check as the grid variant.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SmartHouseEquipmentListDividerDecorate(mContext));
        }
        holder.setText(R.id.operationTxt, contextualModel.getCurOneClickSceneName());
        if (!TextUtils.isEmpty(contextualModel.getCurOneClickSceneName()) && contextualModel.getCurOneClickSceneName().equals("手动模式")) {
            TextView textView = (TextView) holder.getView(R.id.operationTxt);
            textView.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.ic_icon_scene_hand_style),
                    null, mContext.getResources().getDrawable(R.drawable.ic_icon_svg_arrow_down), null);
        } else {
            TextView textView = (TextView) holder.getView(R.id.operationTxt);
            textView.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.ic_icon_svg_custom_scene_not_select),
                    null, mContext.getResources().getDrawable(R.drawable.ic_icon_svg_arrow_down), null);
        }

        holder.setText(R.id.shopNameTxt,contextualModel.getSpaceId().equals("0")?"未分配设备":contextualModel.getSpaceName());
        if (TextUtils.isEmpty(contextualModel.getFloorName())) {
            holder.setText(R.id.equipmentNumTxt, mContext.getResources().getString(R.string.smart_equipment_num, contextualModel.getOnOfflineNum()));
            holder.setVisible(R.id.operationTxt,false);
        } else {
            holder.setText(R.id.equipmentNumTxt, contextualModel.getFloorName() + " | " + mContext.getResources().getString(R.string.smart_equipment_num, contextualModel.getOnOfflineNum()));
            holder.setVisible(R.id.operationTxt,true);
        }

        if (contextualModel.isOpenState()) {
            holder.setImageResource(R.id.iv_operation, R.mipmap.icon_open_all);
        } else {
            holder.setImageResource(R.id.iv_operation, R.mipmap.icon_close_all);
        }
        int currPostion = holder.getLayoutPosition();
        if(currPostion >= 1) {
            if (mData.get(currPostion).getSpaceId().equals(mData.get(currPostion - 1).getSpaceId())) {
                holder.setVisible(R.id.shopNameTxt, false);
                holder.setVisible(R.id.equipmentNumTxt, false);
                holder.setVisible(R.id.operationTxt, false);
                holder.setVisible(R.id.iv_operation, false);
                contextualModel.setTop(false);
            } else {
                holder.setVisible(R.id.shopNameTxt, true);
                holder.setVisible(R.id.equipmentNumTxt, true);
                holder.setVisible(R.id.operationTxt, !contextualModel.getSpaceId().equals("0"));
                holder.setVisible(R.id.iv_operation, true);
                contextualModel.setTop(true);
            }
        }else{
            holder.setVisible(R.id.shopNameTxt, false);
            holder.setVisible(R.id.equipmentNumTxt, false);
            holder.setVisible(R.id.operationTxt, false);
            holder.setVisible(R.id.iv_operation, false);
            contextualModel.setTop(true);
        }
        // One column, so this variant needs no tablet check.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        final List<SmartHardEquipmentModel.ListBean> equipmentModels = contextualModel.getList();
        final SmartEquipmentAdapter2 equipmentAdapter = new SmartEquipmentAdapter2(equipmentModels);
        recyclerView.setAdapter(equipmentAdapter);
        equipmentAdapter.setListener(listener);

        equipmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Logger.debug("contextualModel == ");
                SmartHardEquipmentModel.ListBean bean = equipmentAdapter.getData().get(position);
                if (contextualModel.getSpaceId() != null) {
                    bean.setSpaceId(Integer.parseInt(contextualModel.getSpaceId()));
                }
                if (listener != null) {
                    listener.onItemSwitched(bean, contextualModel.getCurOneClickSceneId() == null);
                }
            }
        });
        equipmentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only iv_calendar is handled; child clicks with other ids are ignored.
                if (view.getId() == R.id.iv_calendar) {
                        SmartHardEquipmentModel.ListBean bean = equipmentAdapter.getData().get(position);
                        if (contextualModel.getSpaceId() != null) {
                            bean.setSpaceId(Integer.parseInt(contextualModel.getSpaceId()));
                        }
                        if (listener != null) {
                            listener.onItemClick(bean);
                        }
                }
            }
        });
        holder.setText(R.id.operationTxt,contextualModel.getCurOneClickSceneName());
        // Same header actions as the grid variant: operationTxt reports this row's current adapter
        // position, and iv_operation passes the whole group.
        holder.getView(R.id.operationTxt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPositionChanged(holder.getAdapterPosition());
                }
            }
        });

        holder.getView(R.id.iv_operation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onEquipmentLoaded(contextualModel);
                }
            }
        });
    }


    /**
     * Shared by all rows and read on each tap; while it is null, the taps handled in this file do
     * nothing.
     */
    public SmartHardEquipmentListener listener;

    public void setListener(SmartHardEquipmentListener listener) {
        this.listener = listener;
    }
}
