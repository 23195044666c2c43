/*
 * Lists the spaces of a floor and supports reordering by drag. A long press on a row's drag handle
 * hands its view holder to the FloorShopView. Through the ListActionListener callbacks, onResize
 * animates a row move and onReset hands the current data back to that view.
 */
package app.ui.adapter;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltalix.tellarix.R;
import com.eltalix.tellarix.model.smart.SmartHardProjectFloorShopModel;

import app.contract.FloorShopView;
import app.contract.ListActionListener;

import java.util.List;

public class SpaceAdapter extends BaseQuickAdapter<SmartHardProjectFloorShopModel.TreeVosBean.TreeVosSpaceBean, BaseViewHolder> implements ListActionListener {

    public FloorShopView dragListener;

    public boolean draggable;

    public SpaceAdapter(int layoutResId, List<SmartHardProjectFloorShopModel.TreeVosBean.TreeVosSpaceBean> data,
                        boolean draggable, FloorShopView dragListener) {
        super(layoutResId, data);
        this.draggable = draggable;
        this.dragListener = dragListener;
    }

    @Override
    public void onReset() {
        // Passes the adapter's own data list, in its current order, to showSpaces.
        dragListener.showSpaces(getData());
    }

    @Override
    public void onResize(int oldposition, int newposition) {
        // Only animates the move; the data list itself is not reordered here.
        notifyItemMoved(oldposition, newposition);
    }

    @Override
    public void convert(BaseViewHolder helper, SmartHardProjectFloorShopModel.TreeVosBean.TreeVosSpaceBean item) {
        helper.setText(R.id.tv_spacename, item.getName());

        // The row named "未分配设备" (unassigned devices) is special: it shows a divider,
        // accent-coloured text, no floor name and never a drag handle, whatever draggable is set
        // to.
        if (item.getName().equals("未分配设备")) {
            helper.setVisible(R.id.divider, true);
            helper.setTextColor(R.id.tv_spacename, Color.parseColor("#6E8DF5"));
            helper.setText(R.id.tv_floor, "");
            helper.setVisible(R.id.iv_drag, false);
        } else {
            helper.setVisible(R.id.divider, false);
            helper.setTextColor(R.id.tv_spacename, Color.parseColor("#D9FFFFFF"));
            helper.setText(R.id.tv_floor, item.getFloorName());
            helper.setVisible(R.id.iv_drag, draggable);
        }

        helper.getView(R.id.iv_drag).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning false lets the long press go on to other handlers after the holder is
                // handed over.
                dragListener.showViewHolder(helper);
                return false;
            }
        });

    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
        // Rebinds every row, so drag handles appear or disappear at once.
        notifyDataSetChanged();
    }
}
