package app.contract;

import androidx.recyclerview.widget.RecyclerView;

import com.eltalix.tellarix.model.smart.SmartHardProjectFloorShopModel;

import java.util.List;

/**
 * showSpaces gets the space entries to display, and showViewHolder passes a RecyclerView.ViewHolder
 * instance.
 */
public interface FloorShopView{
    void showSpaces(List<SmartHardProjectFloorShopModel.TreeVosBean.TreeVosSpaceBean> list);
    void showViewHolder(RecyclerView.ViewHolder holder);
}
