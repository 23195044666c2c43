/*
 * Renders a list of selectable order-query categories and answers questions about which ones are
 * checked. The checked flag lives on each model, so every helper reads or writes the shared list
 * from getData(), and convert only paints that flag. checkPosition and clearChecked leave at most
 * one item checked and redraw the list. checkNames can mark several items and does not itself
 * redraw.
 */
package app.ui.adapter;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.model.pay.OrderQueryCheckModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.prefs.SpPreferences;

import skin.support.content.res.SkinCompatResources;

import java.util.ArrayList;
import java.util.List;

public class OrderQueryCheckAdapter extends BaseQuickAdapter<OrderQueryCheckModel, BaseViewHolder> {
    public OrderQueryCheckAdapter(int layoutResId, List<OrderQueryCheckModel> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, OrderQueryCheckModel model) {
        // The stored skin key defaults to "DARK" when absent, so only an explicit other value
        // picks the light unselected background. The selected background is the same in both
        // skins.
        String skinName = SpPreferences.getInstance().getString("DARK","DARK");
            if (skinName.equals("DARK")){
                holder.setBackgroundRes(R.id.layout, model.isChecked() ? R.drawable.shape_order_query_select_bg : R.drawable.shape_order_query_not_select_bg);
            }else {
                holder.setBackgroundRes(R.id.layout, model.isChecked() ? R.drawable.shape_order_query_select_bg : R.drawable.shape_order_query_not_select_bg_light);
            }

        holder.setText(R.id.nameTxt, model.getName());
        // Items carrying any of these three fixed names always use the dimmed skin color, checked
        // or not. Every other item turns blue when checked and uses the skin's white otherwise.
        if (model.getName().equals("供冷费") || model.getName().equals("供热费") || model.getName().equals("蒸汽费")) {
            holder.setTextColor(R.id.nameTxt, SkinCompatResources.getInstance().getColor(R.color.white_a45));
        } else {
            holder.setTextColor(R.id.nameTxt, model.isChecked() ? mContext.getResources().getColor(R.color.blue_6E8DF5) : SkinCompatResources.getInstance().getColor(R.color.white));
        }


    }

    /**
     * Returns the first checked item in list order, or null when nothing is checked or the list is
     * empty.
     */
    public OrderQueryCheckModel getCheckedItem() {
        for (OrderQueryCheckModel model : getData()) {
            if (model.isChecked()) {
                return model;
            }
        }
        return null;
    }

    public ArrayList<String> getCheckedNames() {
        ArrayList<String> checkedList = new ArrayList<>();
        for (OrderQueryCheckModel model : getData()) {
            if (model.isChecked()) {
                checkedList.add(model.getName());
            }
        }
        return checkedList;
    }


    /**
     * Index form of getCheckedItem: the first checked position, or -1 when none is checked.
     */
    public int getCheckedPosition() {
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).isChecked()) {
                return i;
            }
        }
        return -1;
    }

    public boolean hasChecked() {
        for (OrderQueryCheckModel model : getData()) {
            if (model.isChecked()) {
                return true;
            }
        }
        return false;
    }

    public void clearChecked() {
        for (OrderQueryCheckModel model : getData()) {
            model.setChecked(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Makes the item at checkPosition the only checked one. For example, checkPosition(2) on four
     * items leaves only index 2 checked, and any position outside 0..size-1, such as -1, clears
     * every item.
     */
    public void checkPosition(int checkPosition) {
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).setChecked(checkPosition == i);
        }
        notifyDataSetChanged();
    }

    /**
     * Marks each item whose name equals some entry in checkSuccessList and leaves unnamed items as
     * they were. Duplicate names are harmless because the inner loop stops at the first match.
     */
    public void checkNames(ArrayList<String> checkSuccessList) {
        for (OrderQueryCheckModel model : getData()) {
            for (String name : checkSuccessList) {
                if (model.getName().equals(name)) {
                    model.setChecked(true);
                    break;
                }
            }
        }
    }
}
