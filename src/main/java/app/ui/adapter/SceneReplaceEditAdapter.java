/*
 * Renders a scene edit screen as a list of two view types: type 0, a header with an editable scene
 * name plus type and floor/space labels, and type 1, a card holding a nested device list. The
 * header writes edits straight back into its model through a text watcher, so the data list holds
 * typed changes without a save step. Clicks in a nested device list go to the shared callback with
 * the nested position and device; while callback is null, clicks are ignored.
 */
package app.ui.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.model.scene.edit.SceneReplaceEditHeadModel;
import com.eltalix.tellarix.model.scene.edit.SceneReplaceEditItemModel;
import com.eltalix.tellarix.model.smart.SmartHardEquipmentModel;

import app.contract.ListItemListener;
import app.ui.widget.ListDividerDecoration;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import lib.base.core.util.DensityUtils;
import lib.base.core.util.Logger;

import java.util.List;

import net.talretra.framework.rx.view.FeedRootRecyclerView;

public class SceneReplaceEditAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

  public ListItemListener callback;

  public SceneReplaceEditAdapter(List<MultiItemEntity> data) {
    super(data);
    this.addItemType(0, R.layout.item_smart_scene_edit_replace_head_layout);
    this.addItemType(1, R.layout.item_smart_scene_edit_replace_item_layout);
  }

  @Override
  public void convert(BaseViewHolder helper, MultiItemEntity item) {
    switch (helper.getItemViewType()) {
      case 0:
        bindHead(helper, (SceneReplaceEditHeadModel) item);
        break;
      case 1:
        bindItemList(helper, (SceneReplaceEditItemModel) item);
        break;
    }
  }

  public final void bindHead(BaseViewHolder helper, SceneReplaceEditHeadModel sceneEditHeadModel) {
    Logger.d("sceneEditHeadModel == " + new Gson().toJson(sceneEditHeadModel));
    EditText editText = helper.getView(R.id.sceneNameEdit);

    // The previous watcher is kept in the view's tag and removed before setText; otherwise setText
    // on a recycled view would fire the old watcher and overwrite the name in the previously bound
    // model.
    Object oldWatcher = editText.getTag(R.id.sceneNameEdit);
    if (oldWatcher instanceof TextWatcher) {
      editText.removeTextChangedListener((TextWatcher) oldWatcher);
    }
    editText.setText(sceneEditHeadModel.getSceneName());
    TextWatcher watcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Stores the trimmed text, so typing "  Home " leaves "Home" in the model while the field
        // still shows the spaces.
        sceneEditHeadModel.setSceneName(s.toString().trim());
      }
    };
    editText.addTextChangedListener(watcher);
    editText.setTag(R.id.sceneNameEdit, watcher);

    helper.setText(R.id.typeTxt, sceneEditHeadModel.getTypeName());

    Logger.d("sceneEditHeadModel.getSpaceName() " + sceneEditHeadModel.getSpaceName());
    helper.setText(R.id.spaceNameTxt, sceneEditHeadModel.getFloorName() + " | " + sceneEditHeadModel.getSpaceName());
  }

  public final void bindItemList(BaseViewHolder helper, SceneReplaceEditItemModel item) {
    FeedRootRecyclerView mRecyclerView = helper.getView(R.id.equipmentRecyclerView);
    // A new nested adapter is created on every bind, so the nested list always shows this item's
    // device list.
    SmartEquipmentAdapter3 equipmentAdapter = new SmartEquipmentAdapter3(item.getDeviceList());
    mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
      ListDividerDecoration dividerItemDecoration = new ListDividerDecoration(mContext, 0,
              DensityUtils.dp2px(1.0f),mContext.getResources().getColor(R.color.all_line_color), DensityUtils.dp2px(16.0f),DensityUtils.dp2px(16.0f));
    // Recycled views keep their decorations, so the divider is added only the first time to avoid
    // stacking lines.
    if (mRecyclerView.getItemDecorationCount() == 0) {
      mRecyclerView.addItemDecoration(dividerItemDecoration);
    }
    mRecyclerView.setAdapter(equipmentAdapter);
    equipmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (callback != null) {
          callback.onItemUpdated(position, equipmentAdapter.getData().get(position));
        }
      }
    });

    // An empty device list hides the nested list and shows the no-data text; both visibilities are
    // set each time because the view may be recycled.
    if (item.getDeviceList().size() > 0) {
      helper.setVisible(R.id.tv_nodata, false);
      helper.setVisible(R.id.equipmentRecyclerView, true);
    } else {
      helper.setVisible(R.id.tv_nodata, true);
      helper.setVisible(R.id.equipmentRecyclerView, false);
    }
  }

  public void setCallback(ListItemListener callback) {
    this.callback = callback;
  }

  public static ListItemListener getCallback(SceneReplaceEditAdapter adapter) {
    return adapter.callback;
  }
}
