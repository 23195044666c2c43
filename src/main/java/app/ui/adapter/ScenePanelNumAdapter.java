/*
 * Shows panel key rows, each with a scene name, an icon, a selection mark and a background, and
 * highlights the row at selectedPosition. setSelectedPosition only stores the index and does not
 * rebind rows, so the caller must notify the adapter afterwards for the new selection to show.
 */
package app.ui.adapter;

import android.graphics.Color;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.model.scene.SceneSpacePanelNumModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import lib.base.core.util.StringUtils;

import java.util.List;

/**
 * 面板键数
 */
public class ScenePanelNumAdapter extends BaseQuickAdapter<SceneSpacePanelNumModel.PanelItemListBean, BaseViewHolder> {

    // 选择的所在位置
    public int selectedPosition = 0;

    public ScenePanelNumAdapter(int layoutResId, List<SceneSpacePanelNumModel.PanelItemListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SceneSpacePanelNumModel.PanelItemListBean item) {
        // An empty scene name falls back to a fixed placeholder label.
        helper.setText(R.id.nameTxt, StringUtils.isEmpty(item.getSceneName()) ? "无模式" : item.getSceneName());

        // The selected row gets a fixed blue name and every other row the white_a80 colour.
        if (selectedPosition == helper.getAdapterPosition()) {
            helper.setTextColor(R.id.nameTxt, Color.parseColor("#6E8DF5"));
        } else {
            helper.setTextColor(R.id.nameTxt, mContext.getResources().getColor(R.color.white_a80));
        }
        // Each item supplies its own icon backgrounds for the selected and unselected states.
        helper.setBackgroundRes(R.id.iconImg, selectedPosition == helper.getAdapterPosition() ? item.getSelectBg() : item.getNotSelectBg());
        helper.setVisible(R.id.selectImg, selectedPosition == helper.getAdapterPosition());
        helper.setBackgroundRes(R.id.layout,selectedPosition == helper.getAdapterPosition()?R.drawable.selector_replace_model_four_select_bg:R.drawable.selector_replace_model_four_not_select_bg);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Stores the index only; rows keep their old look until the adapter is notified.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }


}
