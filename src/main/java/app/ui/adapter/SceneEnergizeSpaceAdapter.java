/*
 * Shows a two-level list of floors and the spaces on them, and reads back which spaces are
 * checked. View type 0 is a floor header and 1 is a selectable space. Selection lives in each
 * space item's check flag, which binding uses for the background and text colour. The query
 * methods scan the adapter's flat data list, except getCheckedGroups, which walks each floor's own
 * children.
 */
package app.ui.adapter;

import androidx.core.content.ContextCompat;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.model.scene.edit.SceneEnergizeSpaceModel;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;

import lib.base.core.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class SceneEnergizeSpaceAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
	public SceneEnergizeSpaceAdapter(List<MultiItemEntity> data) {
		super(data);

		// Each entity's item type must match these ids. convert casts on them, so a mismatch
		// throws ClassCastException.
		addItemType(0, R.layout.item_change_smart_scene_space_floor_layout);
		addItemType(1, R.layout.item_change_smart_scene_space_item_layout);
	}

	@Override
	public void convert(BaseViewHolder helper, MultiItemEntity item) {

		switch (helper.getItemViewType()) {
			case 0:
				convertFloorItem(helper, (SceneEnergizeSpaceModel.ChildrenBean) item);
				break;
			case 1:
				convertSpaceItem(helper, (SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean) item);
				break;
			default:
				break;
		}
	}

	private void convertFloorItem(BaseViewHolder helper, SceneEnergizeSpaceModel.ChildrenBean item) {
		// Serialises the whole floor item with Gson on every bind, only for the debug log.
		Logger.debug("childrenBean ===== " + new Gson().toJson(item));
		helper.setText(R.id.floorNameTxt, item.getLabel());
	}

	private void convertSpaceItem(BaseViewHolder helper, SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean item) {
		// Background and text colour both follow isCheck, so changing the flag and rebinding is
		// enough to restyle a space.
		helper.setBackgroundRes(R.id.styleNameTxt, item.isCheck() ? R.drawable.shape_change_energize_space_select_bg : R.drawable.shape_change_energize_space_not_select_bg);
		if (item.isCheck()) {
			helper.setTextColor(R.id.styleNameTxt, ContextCompat.getColor(mContext, R.color.blue_688CFD));
		} else {
			helper.setTextColor(R.id.styleNameTxt, ContextCompat.getColor(mContext, R.color.white));
		}
		helper.setText(R.id.styleNameTxt, item.getLabel());
	}

	/**
	 * Returns new item objects with floor, floorId, id, label and type copied and check set to
	 * true, so changing them does not touch the adapter's items. When nothing is checked the list
	 * is empty.
	 */
	public List<SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean> copySelectedItems() {
		List<SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean> selectItems = new ArrayList<>();


		List<SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean> result = getCheckedItems();
		// getCheckedItems runs a second time here only to build the log message.
		Logger.debug("getSelectItem == " + new Gson().toJson(getCheckedItems()));

		for (SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean child : result) {

			SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean childrenBean = new SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean();

			childrenBean.setFloor(child.getFloor());

			childrenBean.setFloorId(child.getFloorId());
			childrenBean.setId(child.getId());
			childrenBean.setLabel(child.getLabel());
			childrenBean.setType(child.getType());
			childrenBean.setCheck(true);
			selectItems.add(childrenBean);
		}

		return selectItems;
	}

	/**
	 * Counts only space items in the flat data list; floor headers are skipped. For example, one
	 * floor with three spaces, two of them checked, gives 2.
	 */
	public int countCheckedItems() {
		int result = 0;
		for (MultiItemEntity c : getData()) {
			if (c instanceof SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean) {
				SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean item = (SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean) c;
				if (item.isCheck())
					result++;
			}
		}

		return result;
	}


	/**
	 * Unlike copySelectedItems, this returns the adapter's own item objects, in list order.
	 */
	public List<SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean> getCheckedItems() {
		List<SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean> result = new ArrayList<>();
		for (MultiItemEntity c : getData()) {
			if (c instanceof SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean) {
				SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean item = (SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean) c;
				if (item.isCheck())
					result.add(item);
			}
		}

		return result;
	}

	public List<SceneEnergizeSpaceModel.ChildrenBean> getCheckedGroups() {
		List<SceneEnergizeSpaceModel.ChildrenBean> result = new ArrayList<>();

		for (MultiItemEntity c : getData()) {
			if (c instanceof SceneEnergizeSpaceModel.ChildrenBean) {
				SceneEnergizeSpaceModel.ChildrenBean group = (SceneEnergizeSpaceModel.ChildrenBean) c;

				// Collect the checked items that belong to this floor
				SceneEnergizeSpaceModel.ChildrenBean ommitGroup = new SceneEnergizeSpaceModel.ChildrenBean();
				// Walks the floor's children list, not the flat data.
				for (MultiItemEntity c1 : group.getChildren()) {
					if (c1 instanceof SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean) {
						SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean cc = (SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean) c1;
						// A checked child is kept only when its floorId matches the floor's id,
						// compared with ==.
						if (cc.isCheck() && cc.getFloorId() == group.getId()) {
							ommitGroup.getLastChildren().add(cc);
						}
					}


				}

				if (ommitGroup.getLastChildren() != null && ommitGroup.getLastChildren().size() > 0) {
					// Floors with no matching checked child are left out. The new group copies
					// disabled, id, key and label and takes the collected children, which are the
					// adapter's own items, not copies.
					SceneEnergizeSpaceModel.ChildrenBean tempItem = new SceneEnergizeSpaceModel.ChildrenBean();
					tempItem.setChildren(ommitGroup.getLastChildren());
					tempItem.setDisabled(group.getDisabled());
					tempItem.setId(group.getId());
					tempItem.setKey(group.getKey());
					tempItem.setLabel(group.getLabel());
					result.add(tempItem);
				}

			}
		}

		return result;
	}
}
