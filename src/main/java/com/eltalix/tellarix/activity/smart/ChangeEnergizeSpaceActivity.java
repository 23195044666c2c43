/*
 * Lets the user pick energized rooms in a building and returns the chosen groups to the caller.
 * Rooms are fetched for the building id taken from the intent and flattened into one grid of group
 * headers and rooms. Rooms that were chosen earlier, passed in the intent, are checked again.
 * Selection changes through taps, the reset button, or a room returned from the search screen, and
 * each path refreshes the reset button's count. On confirm in an AI scene, dropping a room that
 * was checked at load time first asks for confirmation. finishWithResult sends back the checked
 * groups.
 */
package com.eltalix.tellarix.activity.smart;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.BaseActivity;
import com.eltalix.tellarix.enums.SceneTypeEnum;
import com.eltalix.tellarix.fragment.CommonDialog;
import com.eltalix.tellarix.model.scene.edit.EnergizeSpaceModel;
import com.eltalix.tellarix.model.scene.edit.SceneEnergizeSpaceModel;
import com.eltalix.tellarix.model.smart.SmartHardProjectFloorShopModel;
import com.eltalix.tellarix.widget.SmartChangeEnergizeSpaceDividerDecorate;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.ui.adapter.SceneEnergizeSpaceAdapter;
import app.dialog.timepicker.HtmlTagHandler;
import app.dialog.timepicker.SpanSizeProvider;
import app.api.core.ApiClient;

import io.reactivex.functions.Function;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lib.base.core.annotation.ContentView;
import lib.base.core.http.HttpSubscriber;
import lib.base.core.http.RequestHelper;
import lib.base.core.util.Logger;
import lib.base.core.util.ToastUtils;

import net.talretra.framework.rx.request.CernoHttpCommonRequest;
import net.talretra.framework.rx.view.FeedRootRecyclerView;

@ContentView(R.layout.activity_change_engergize_space_layout)
public class ChangeEnergizeSpaceActivity extends BaseActivity implements View.OnClickListener {

    @BindView
    public ImageView closeImg;
    @BindView
    public FeedRootRecyclerView recyclerView;
    @BindView
    public EditText editLayout;

    @BindView
    public Button resetBtn;
    @BindView
    public Button sureBtn;
    @BindView
    public TextView titleTxt;

    public SceneEnergizeSpaceAdapter adapter;
    /**
     * Read from the intent in beforeSetContentView. A custom scene limits the selection to one
     * room, and an AI scene guards against removing rooms on confirm.
     */
    public SceneTypeEnum sceneType;
    /**
     * Rooms chosen before this screen opened, used to check them again after loading and after
     * cancelling the removal dialog. It may be null, in which case nothing is checked on load.
     */
    public SceneEnergizeSpaceModel energizeSpace;

    /**
     * Snapshot of the checked groups taken when loading finishes. On confirm it is compared with
     * the current selection to detect removed rooms.
     */
    public List<SceneEnergizeSpaceModel.ChildrenBean> lastSpaceList = new ArrayList<>();
    public boolean hasExistingSpaces = false; // 是否有已配置的空间

    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();
        sceneType = (SceneTypeEnum) getIntent().getExtras().getSerializable("SMART_SCENE_TYPE");
        hasExistingSpaces = getIntent().getExtras().getBoolean("boolean_key", false);
        Logger.log("sceneTypeEnum = " + new Gson().toJson(sceneType));
        getIntent().getExtras().getInt("int_key");
        energizeSpace = (SceneEnergizeSpaceModel) getIntent().getExtras().getSerializable("serial_all_energize_space_list");
        floorShop = (SmartHardProjectFloorShopModel) getIntent().getExtras().getSerializable("serial_key");
        List<MultiItemEntity> data = new ArrayList<>();
        // The adapter is created empty before the views are bound, so initData and initView can
        // attach listeners and the divider decoration to the same data list that the load fills
        // later.
        adapter = new SceneEnergizeSpaceAdapter(data);
    }


    @Override
    public void initData() {
        super.initData();
        sureBtn.setOnClickListener(this);
        resetBtn.setOnClickListener(this);
        closeImg.setOnClickListener(this);
        editLayout.setOnClickListener(this);
        adapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {

                // Only room items toggle. Group headers ignore the tap apart from the reset-button
                // refresh below.
                MultiItemEntity itemTypeProvider = ChangeEnergizeSpaceActivity.this.adapter.getItem(position);
                if (itemTypeProvider instanceof SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean) {
                    SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean childrenItemBean = (SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean) itemTypeProvider;
                    // In a custom scene, checking a second room is refused with a toast and the
                    // selection stays as it was. Unchecking is always allowed.
                    if (!childrenItemBean.isCheck() && ((sceneType == SceneTypeEnum.CUSTOMETYPE && ChangeEnergizeSpaceActivity.this.adapter.getCheckedItems().size() > 0))) {
                        ToastUtils.makeToast(ChangeEnergizeSpaceActivity.this, "最多选中一个").show();
                        return;
                    }

                    childrenItemBean.setCheck(!childrenItemBean.isCheck());
                    ChangeEnergizeSpaceActivity.this.adapter.notifyDataSetChanged();
                }
                // Runs after any tap, including refused ones and header taps, so the label always
                // shows the current count.
                refreshResetButton();
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        // The grid has three columns. Each item reports its own span, so headers can fill a row
        // while rooms share it.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SmartChangeEnergizeSpaceDividerDecorate(this, adapter.getData()));
        recyclerView.setAdapter(adapter);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With no data the lookup never reads from the list. Otherwise every item must
                // implement SpanSizeProvider, or the cast fails.
                if (ChangeEnergizeSpaceActivity.this.adapter.getData().size() == 0) {
                    return 0;
                }

                return ((SpanSizeProvider) ChangeEnergizeSpaceActivity.this.adapter.getData().get(position)).getSpanSize();
            }
        });

        // Loading starts only after the adapter and span lookup are attached, so the first notify
        // draws into a configured grid.
        loadEnergizeSpaces();
    }

    public SmartHardProjectFloorShopModel floorShop;

    /**
     * Posts the building id and rebuilds the grid from the response in the map step. onNext then
     * redraws and takes the checked-groups snapshot. onErrorReload calls this again after a failed
     * load.
     */
    public final void loadEnergizeSpaces() {
        CernoHttpCommonRequest request = new CernoHttpCommonRequest();
        request.put("buildingId", floorShop.getId());
        RequestHelper.execute(ApiClient.getInstance().fetchEnergizeSpace(request.toRequestBody())
                        // 数据转换
                        .map(new Function() {
                            @Override
                            public Object apply(Object o) throws Exception {
                                EnergizeSpaceModel model = (EnergizeSpaceModel) o;

                                // Each group is appended as a header followed by its rooms. Each
                                // room is tagged with the group's id, its label and its 0-based
                                // position in that group. For example, a group with three rooms
                                // adds a header and then rooms indexed 0, 1 and 2.
                                for (SceneEnergizeSpaceModel.ChildrenBean channelBean : model.getChildren()) {
                                    adapter.getData().add(channelBean);
                                    int index = 0;
                                    for (SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean childrenItemBean : channelBean.getChildren()) {
                                        childrenItemBean.setFloorId(channelBean.getId());
                                        childrenItemBean.setFloor(channelBean.getLabel());
                                        childrenItemBean.setIndex(index);
                                        index++;
                                    }
                                    // Rooms are appended to the existing data list, not put in
                                    // place of it.
                                    adapter.getData().addAll(channelBean.getChildren());
                                }

                                // Every earlier room is compared by id with every grid item, so
                                // rooms chosen before are checked before the first redraw.
                                if (energizeSpace != null) {
                                    //遍历之前拿到的所有的房间
                                    for (SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean childrenItemBean1 : energizeSpace.getAllSpaceList()) {
                                        for (MultiItemEntity energizeSpace : ChangeEnergizeSpaceActivity.this.adapter.getData()) {
                                            if (energizeSpace instanceof SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean) {
                                                SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean childrenItemBean2 = (SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean) energizeSpace;
                                                if (childrenItemBean2.getId() == childrenItemBean1.getId()) {
                                                    //当前房间选中,并自动勾选
                                                    childrenItemBean2.setCheck(true);
                                                }
                                            }
                                        }
                                    }
                                }
                                return model;
                            }
                        }),
                new HttpSubscriber<EnergizeSpaceModel>(ChangeEnergizeSpaceActivity.this) {
                    @Override
                    public void onNext(EnergizeSpaceModel data) {
                        super.onNext(data);
                        adapter.notifyDataSetChanged();
                        // 保存加载到的空间,和，最后的空间
                        lastSpaceList = adapter.getCheckedGroups();
                        refreshResetButton();
                    }
                }.setShow(false).setErrorUIReference(this));
    }

    //点击确定时, 根据所有选中的房间和之前选中的房间对比,,监测出删除空间
    public final List<String> collectItemIds(List<SceneEnergizeSpaceModel.ChildrenBean> groups) {
        // Flattens the id of every child in each group's list into a string. The list is only used
        // with containsAll, so order and duplicates do not affect the result.
        List<String> ids = new ArrayList<>();
        for (SceneEnergizeSpaceModel.ChildrenBean group : groups) {
            List<SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean> items = group.getChildren();
            for (SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean item : items) {
                ids.add(String.valueOf(item.getId()));
            }
        }
        return ids;
    }

    @Override
    public boolean isAllowShowProgressUI() {
        return true;
    }

    @Override
    public boolean isAllowDealErrorUI() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked. Any RESULT_OK reply must carry the chosen room under
        // "serial_key", and a null room is ignored.
        if (resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean childrenItemBean = (SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean) bundle.getSerializable("serial_key");
            Logger.log("childrenItemBean = " + new Gson().toJson(childrenItemBean));
            if (childrenItemBean == null)
                return;
            // Only the first room with a matching id is checked. In a custom scene, other rooms are unchecked first.
            for (MultiItemEntity childrenBean : this.adapter.getData()) {
                if (childrenBean instanceof SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean) {
                    SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean childrenItemBean1 = (SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean) childrenBean;
                    if (childrenItemBean.getId() == childrenItemBean1.getId()) {
                        // Clearing all rooms before checking the match keeps the one-room limit of
                        // a custom scene, as a tap does.
                        if (sceneType == SceneTypeEnum.CUSTOMETYPE) {
                            for (MultiItemEntity other : this.adapter.getData()) {
                                if (other instanceof SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean) {
                                    ((SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean) other).setCheck(false);
                                }
                            }
                        }
                        // The loop returns after the first match, so a duplicate id later in the
                        // list stays as it was.
                        childrenItemBean1.setCheck(true);
                        adapter.notifyDataSetChanged();
                        refreshResetButton();
                        return;
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Closing this way sets no result, so the caller keeps its old selection.
            case R.id.closeImg: {
                finish();
            }
            break;
            case R.id.editLayout: {
                // The search screen receives the same building and answers through
                // onActivityResult. The shared-element name "myButton1" must match the one used on
                // the search screen's view for the transition.
                Intent intent = new Intent(this, EnergizeSpaceSearchActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("serial_key", floorShop);
                intent.putExtras(bundle);
                ActivityOptions compat = ActivityOptions.makeSceneTransitionAnimation(this, view, "myButton1");
                startActivityForResult(intent, 10005, compat.toBundle());
            }
            break;
            case R.id.resetBtn: {
                // Unchecks every room, then updates the label as refreshResetButton does, except
                // that the zero case also goes through Html.fromHtml.
                for (MultiItemEntity childrenBean : adapter.getData()) {
                    if (childrenBean instanceof SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean) {
                        SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean childrenItemBean = (SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean) childrenBean;
                        childrenItemBean.setCheck(false);
                    }
                }
                adapter.notifyDataSetChanged();
                if (this.adapter.countCheckedItems() != 0) {
                    String s = String.format("重置<bluefont  color='#6AFFFFFF' size='12'>%1$s</bluefont>", this.adapter.countCheckedItems() > 0 ? "（已选" + this.adapter.countCheckedItems() + "）" : this.getResources().getString(R.string.reset));
                    this.resetBtn.setText(Html.fromHtml(s, null, new HtmlTagHandler()));
                } else {
                    this.resetBtn.setText(Html.fromHtml(this.getResources().getString(R.string.reset_inp_params, this.adapter.countCheckedItems() + ""), null, new HtmlTagHandler()));
                }
            }
            break;
            case R.id.sureBtn: {
                if (sceneType == SceneTypeEnum.AITYPE) {
                    // The warning shows only in an AI scene, when the caller reported existing
                    // spaces, something was checked at load time, and at least one of those room
                    // ids is no longer checked. For example, load-time {5, 7} against current {5}
                    // shows the dialog, while current {5, 7, 9} finishes at once.
                    if (hasExistingSpaces && lastSpaceList.size() != 0 && !collectItemIds(adapter.getCheckedGroups()).containsAll(collectItemIds(lastSpaceList))) {
                        CommonDialog dialog = new CommonDialog();
                        dialog.setResultText("删除空间，配置的设备状态变化规则和执行动作将被清空。");
                        getContext();
                        dialog.setCancelText(getResources().getString(R.string.cancel));
                        dialog.setConfirmText("确定");
                        dialog.setForceLayout(true);
                        dialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                dialog.dismiss();
                                // Confirming accepts the removal and returns the current
                                // selection.
                                finishWithResult();
                            }
                        });

                        dialog.setCancelListener(new CommonDialog.CancelListener() {
                            @Override
                            public void onCancel() {
                                dialog.dismiss();
                                // Cancelling checks every originally chosen room again. Rooms the
                                // user added stay checked.
                                for (SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean childrenItemBean1 : energizeSpace.getAllSpaceList()) {
                                    for (MultiItemEntity energizeSpace : ChangeEnergizeSpaceActivity.this.adapter.getData()) {
                                        if (energizeSpace instanceof SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean) {
                                            SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean childrenItemBean2 = (SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean) energizeSpace;
                                            if (childrenItemBean2.getId() == childrenItemBean1.getId()) {
                                                childrenItemBean2.setCheck(true);
                                            }
                                        }
                                    }
                                }

                                adapter.notifyDataSetChanged();
                                refreshResetButton();
                            }
                        });
                        // The dialog is shown through the fragment manager. Both buttons dismiss
                        // it before acting.
                        dialog.show(getSupportFragmentManager(), "");
                    } else {
                        finishWithResult();
                    }
                } else {
                    finishWithResult();
                }
            }
            break;
        }
    }

    @Override
    public void onErrorReload() {
        super.onErrorReload();
        // Repeats the same request after an error.
        loadEnergizeSpaces();
    }

    /**
     * With a non-zero count, the label is the reset text followed by a count span in a custom
     * bluefont tag, which HtmlTagHandler renders. For example, two checked rooms give "（已选2）".
     * With zero, it shows the reset_inp_params string filled with "0".
     */
    public final void refreshResetButton() {
        if (this.adapter.countCheckedItems() != 0) {
            String s = String.format("重置<bluefont  color='#6AFFFFFF' size='12'>%1$s</bluefont>", this.adapter.countCheckedItems() > 0 ? "（已选" + this.adapter.countCheckedItems() + "）" : this.getResources().getString(R.string.reset));
            this.resetBtn.setText(Html.fromHtml(s, null, new HtmlTagHandler()));
        } else {
            this.resetBtn.setText(this.getResources().getString(R.string.reset_inp_params, this.adapter.countCheckedItems() + ""));
        }
    }

    public final void finishWithResult() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The snapshot is taken again here, so the result reflects the selection at the moment of
        // confirming.
        lastSpaceList = adapter.getCheckedGroups();
        Logger.log("allLastSpaceList == " + new Gson().toJson(lastSpaceList));
        // The cast requires the list from getCheckedGroups to be Serializable, because the caller
        // reads it back from "serial_key".
        bundle.putSerializable("serial_key", (Serializable) lastSpaceList);
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
