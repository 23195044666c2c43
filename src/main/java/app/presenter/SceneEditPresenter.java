/*
 * Drives the scene-editing screen: it loads the scene header, the selectable spaces and a panel
 * count together, saves the edited scene, and lets the user pick and apply a panel mode.
 * loadSpacePanel stores the fetched spaces and the panel result in the energizeSpaces and panelNum
 * fields from inside its stream. Its final callback passes those fields to the view, so they only
 * hold data for the current scene after that request has completed. choosePanel opens either
 * showThreeButtonDialog or showFourButtonDialog, and both dialogs end in applyPanelItem. Results
 * reach the user through the SceneEditView or through toasts.
 */
package app.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.core.ApiClient;
import app.base.BasePresenter;
import app.base.MvpPresenter;
import app.dialog.timepicker.ScreenUtils;
import app.prefs.AppConstants;
import app.ui.adapter.ScenePanelNumAdapter;
import app.view.SceneEditView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.smart.EditSceneNewActivity;
import com.eltalix.tellarix.app.App;
import com.eltalix.tellarix.enums.SceneTypeEnum;
import com.eltalix.tellarix.fragment.CommonDialog;
import com.eltalix.tellarix.model.scene.SceneSpacePanelNumModel;
import com.eltalix.tellarix.model.scene.edit.SceneAddItemModel;
import com.eltalix.tellarix.model.scene.edit.SceneEditHeadModel;
import com.eltalix.tellarix.model.scene.edit.SceneEditItemModel;
import com.eltalix.tellarix.model.scene.edit.SceneEditRequestModel;
import com.eltalix.tellarix.model.scene.edit.SceneEnergizeSpaceModel;
import com.eltalix.tellarix.widget.DrawableCenterRadioButton;
import com.eltalix.tellarix.widget.SmartReplaceModelDividerDecorate;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import lib.base.core.http.HttpSubscriber;
import lib.base.core.http.RequestHelper;
import lib.base.core.util.DensityUtils;
import lib.base.core.util.Logger;
import lib.base.core.util.ToastUtils;

import net.talretra.framework.rx.request.CernoHttpCommonRequest;
import net.talretra.framework.rx.response.CernoHttpCommonResponse;
import net.talretra.framework.rx.view.FeedRootRecyclerView;

public class SceneEditPresenter extends BasePresenter<SceneEditView> implements MvpPresenter<SceneEditView> {

    /**
     * Space tree from the last loadSpacePanel call. It is written in that stream's flatMap stage
     * and read back by the map stage and the final onNext, and it stays null until such a request
     * has produced a list.
     */
    public List<SceneEnergizeSpaceModel> energizeSpaces;
    /**
     * Panel-count result from loadSpacePanel. The map stage always assigns a non-null value here,
     * using a model flagged with setError(true) when no real data came back.
     */
    public SceneSpacePanelNumModel panelNum;

    public SceneEditPresenter(App app) {
    }

    /**
     * Fetches the device items under the given leaf space and passes them to the view if one is
     * still attached when the response arrives.
     */
    public void loadDevices(SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean item) {
        HttpSubscriber<List<SceneAddItemModel.DeviceItemsBean>> listener = new HttpSubscriber<List<SceneAddItemModel.DeviceItemsBean>>(this) {
            @Override
            public void onNext(List<SceneAddItemModel.DeviceItemsBean> list) {
                super.onNext(list);
                if (getView() != null) {
                    getView().showDeviceItems(list);
                }
            }
        };
        // The id is turned into a string by concatenation; the map returns each list unchanged.
        Observable<List<SceneAddItemModel.DeviceItemsBean>> requestApi = ApiClient.getInstance().fetchDeviceItems(item.getId() + "")
                .map(items -> items);
        RequestHelper.subscribe(requestApi, listener);
    }

    /**
     * Combines three requests into one view update. The space tree, which then drives the
     * panel-count lookup, and the scene header both subscribe on io threads and are zipped, so
     * showSceneEdit fires once, after both sides have emitted.
     */
    public void loadSpacePanel(SceneTypeEnum type, String sceneId, String spaceId, String floorFids) {
        // A failed space request is replaced by an empty list, so the header can still be shown;
        // with an empty list the panel step takes the error-marker path below.
        Observable<List<SceneEnergizeSpaceModel>> spaces = ApiClient.getInstance().fetchEnergizeSpaces(sceneId + "", floorFids)
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends List<SceneEnergizeSpaceModel>>>() {
                    @Override
                    public ObservableSource<? extends List<SceneEnergizeSpaceModel>> apply(Throwable throwable) throws Exception {
                        List<SceneEnergizeSpaceModel> spaceModels = new ArrayList<>();
                        return Observable.just(spaceModels);
                    }
                });
        Observable<List<SceneEnergizeSpaceModel>> spacesWithPanel = spaces
                .flatMap(new Function<List<SceneEnergizeSpaceModel>, ObservableSource<CernoHttpCommonResponse<SceneSpacePanelNumModel>>>() {
                    @Override
                    public ObservableSource<CernoHttpCommonResponse<SceneSpacePanelNumModel>> apply(List<SceneEnergizeSpaceModel> spaceModels) throws Exception {
                        energizeSpaces = spaceModels;
                        // Only custom scenes look up a panel count, and only for one leaf: the
                        // first space, its first child, and that child's first item. Each of those
                        // nested lists must be non-empty, or get(0) throws inside the stream.
                        if (type == SceneTypeEnum.CUSTOMETYPE) {
                            if (spaceModels != null && spaceModels.size() > 0) {
                                return ApiClient.getInstance().fetchSceneSpacePanelNum(spaceModels.get(0).getChildren().get(0).getChildren().get(0).getId() + "");
                            }
                        }
                        // Every other case, whether a non-custom type or no spaces, yields a
                        // synthetic response whose data is marked as an error, so the next stage
                        // always receives a response to map.
                        CernoHttpCommonResponse<SceneSpacePanelNumModel> panelModel = new CernoHttpCommonResponse<>();
                        SceneSpacePanelNumModel num = new SceneSpacePanelNumModel();
                        num.setError(true);
                        panelModel.setData(num);
                        return Observable.just(panelModel);
                    }
                })
                .map(new Function<CernoHttpCommonResponse<SceneSpacePanelNumModel>, List<SceneEnergizeSpaceModel>>() {
                    @Override
                    public List<SceneEnergizeSpaceModel> apply(CernoHttpCommonResponse<SceneSpacePanelNumModel> itemModel) throws Exception {
                        // Turns the panel response into panelNum, substituting an error-marked
                        // model when data is null. It then returns the list stored earlier in
                        // energizeSpaces, not anything from the panel response, so this side of
                        // the zip emits the space list.
                        if (itemModel.getData() == null) {
                            SceneSpacePanelNumModel num = new SceneSpacePanelNumModel();
                            num.setError(true);
                            panelNum = num;
                        } else {
                            panelNum = itemModel.getData();
                        }
                        return energizeSpaces;
                    }
                }).subscribeOn(Schedulers.io());
        Observable<SceneEditHeadModel> head = ApiClient.getInstance().fetchSceneEditHead(sceneId, spaceId)
                .subscribeOn(Schedulers.io());
        // zip waits for one item from each side. An error from the header request or from the
        // panel request is not caught here and ends the combined stream.
        Observable zipped = Observable.zip(head, spacesWithPanel, new BiFunction<SceneEditHeadModel, List<SceneEnergizeSpaceModel>, SceneEditHeadModel>() {
            @Override
            public SceneEditHeadModel apply(SceneEditHeadModel sceneEditHeadModel, List<SceneEnergizeSpaceModel> energizeSpaceModels) throws Exception {
                // 默认勾选全部空间
                for (SceneEnergizeSpaceModel spaceModel : energizeSpaceModels) {
                    for (SceneEnergizeSpaceModel.ChildrenBean childrenBean : spaceModel.getChildren()) {
                        for (SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean childrenItemBean : childrenBean.getChildren()) {
                            childrenItemBean.setCheck(true);
                        }
                    }
                }
                // The checked flags are set on the same list object held in energizeSpaces, so the
                // list passed separately to the view already has every item selected.
                sceneEditHeadModel.setSpaceModelList(energizeSpaceModels);
                return sceneEditHeadModel;
            }
        });

        // zipped is a raw Observable; assigning it back to head lets the subscriber below be typed
        // for SceneEditHeadModel, which is what the zip function returns.
        head = zipped;
        RequestHelper.subscribe(head, new HttpSubscriber<SceneEditHeadModel>(this) {
            @Override
            public void onNext(SceneEditHeadModel sceneEditHeadModel) {
                super.onNext(sceneEditHeadModel);
                if (getView() != null) {
                    // energizeSpaces and panelNum were assigned by the upstream stages before zip
                    // could emit, so they come from this same load.
                    getView().showSceneEdit(sceneEditHeadModel, energizeSpaces, panelNum);
                }
            }
        }.setShow(false).setErrorUIReference(getView()));
    }

    /**
     * Finds the selected space and asks for its panel list; the reply decides which mode dialog
     * opens.
     */
    public void choosePanel(SceneEditHeadModel model) {
        //面板必须的参数
        int fId = -1;
        // Scans every space's full item list and keeps the last checked id. For example, checked
        // ids 5 then 9 give 9; with nothing checked fId stays -1 and the request is sent with
        // "-1".
        for (SceneEnergizeSpaceModel spaceModel : model.getSpaceModelList()) {
            for (SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean itemModel : spaceModel.getAllSpaceList()) {
                if (itemModel.isCheck()) {
                    fId = itemModel.getId();
                }
            }
        }
        // Copied to a final local so the anonymous subscriber can use it.
        final int finalFId = fId;

        Observable<CernoHttpCommonResponse<SceneSpacePanelNumModel>> panelObservable = ApiClient.getInstance().fetchSceneSpacePanelNum(finalFId + "");
        HttpSubscriber<CernoHttpCommonResponse<SceneSpacePanelNumModel>> httpSubscriber = new HttpSubscriber<CernoHttpCommonResponse<SceneSpacePanelNumModel>>(this) {
            @Override
            public void onNext(CernoHttpCommonResponse<SceneSpacePanelNumModel> modelResponse) {
                super.onNext(modelResponse);
                // A non-empty panel list with exactly 3 entries opens the three-button dialog, and
                // any other non-zero size, such as 4 or 5, opens the grid dialog. A null or empty
                // list only shows a toast, and only when a view is attached.
                if (modelResponse != null && modelResponse.getData() != null && modelResponse.getData().getPanelItemList() != null && modelResponse.getData().getPanelItemList().size() > 0) {
                    if (modelResponse.getData().getPanelItemList().size() == 3) {
                        showThreeButtonDialog(modelResponse.getData(), finalFId + "", model.getId() + "");
                    } else {
                        showFourButtonDialog(modelResponse.getData(), finalFId + "", model.getId() + "");
                    }
                } else if (getView() != null) {
                    ToastUtils.makeText(getView().getContext(), "该空间没有面板").show();
                }
            }
        };

        RequestHelper.subscribe(panelObservable, httpSubscriber);
    }

    /**
     * Validates the edited scene, turns the header and the default-equipment config into one
     * request body, posts it, and tells the view on success.
     */
    public void saveScene(SceneTypeEnum type, SceneEditHeadModel head, SceneEditItemModel item) {
        // getView() is dereferenced at once, so this must only be called while a view is attached.
        Context context = getView().getContext();
        if (TextUtils.isEmpty(head.getName())) {
            ToastUtils.makeText(context, "请输入情景名称").show();
            return;
        }
        SceneEditRequestModel sceneRequestModel = new SceneEditRequestModel();
        sceneRequestModel.setProjectCode(AppConstants.emptyText);
        sceneRequestModel.setSource("1");
        sceneRequestModel.setStatus("1");

        List<String> spaceIds = new ArrayList<>();
        sceneRequestModel.setName(head.getName());

        // Collects the ids of all checked items across all spaces, as strings.
        for (SceneEnergizeSpaceModel spaceModel : head.getSpaceModelList()) {
            for (SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean itemModel : spaceModel.getAllSpaceList()) {
                if (itemModel.isCheck()) {
                    spaceIds.add(itemModel.getId() + "");
                }
            }
        }
        // The serialised list is used only for debug logging, as are the other JSON strings built
        // below.
        String spaceModelJson = new Gson().toJson(head.getSpaceModelList());
        Logger.debug("commonRequest ==  " + spaceModelJson);
        sceneRequestModel.setSpaceIds(spaceIds);
        // An empty selection blocks saving only for custom scenes; other types are saved with an
        // empty spaceIds list.
        if (type == SceneTypeEnum.CUSTOMETYPE && spaceIds.size() == 0) {
            ToastUtils.makeText(context, "没有选择空间").show();
            return;
        }

        // Each default-equipment config becomes one TaskRule with the same type and items, for
        // every scene type.
        List<SceneEditRequestModel.TaskRule> taskRules = new ArrayList<>();
        for (SceneEditHeadModel.ConfigBean model : item.getSceneDefaultEquipment()) {
            SceneEditRequestModel.TaskRule modelItem = new SceneEditRequestModel.TaskRule();
            modelItem.setType(model.getType());
            modelItem.setItems(model.getItems());
            taskRules.add(modelItem);
        }

        // Only custom scenes send tasks: one TaskModel for each sub-item of each device in
        // getCims(), with cim, item code, id and value turned into strings and a fixed delay of
        // "10".
        if (type == SceneTypeEnum.CUSTOMETYPE) {
            List<SceneEditRequestModel.TaskModel> taskModels = new ArrayList<>();
            List<SceneEditHeadModel.DeviceDetailItemModel> modelList = head.getCims();
            String cims = new Gson().toJson(modelList);
            Logger.debug("commonRequest ==  " + cims);
            for (SceneEditHeadModel.DeviceDetailItemModel mo : modelList) {
                for (SceneEditHeadModel.DeviceDetailItemModel.DeviceSubItemsBean childrenItemBean : mo.getItems()) {
                    SceneEditRequestModel.TaskModel taskModel = new SceneEditRequestModel.TaskModel();
                    taskModel.setCim(childrenItemBean.getCim() + "");
                    taskModel.setItemCode(childrenItemBean.getItemCode() + "");
                    taskModel.setId(childrenItemBean.getId() + "");
                    taskModel.setDelay("10");
                    taskModel.setValue(childrenItemBean.getValue() + "");
                    taskModels.add(taskModel);
                }
            }
            sceneRequestModel.setTasks(taskModels);
        }

        // The header's type and id are sent as strings, and setApp(true) is set on every request
        // built here.
        sceneRequestModel.setType(head.getType() + "");
        sceneRequestModel.setConfig(taskRules);
        sceneRequestModel.setId(head.getId() + "");
        sceneRequestModel.setApp(true);
        String commonRequest = new Gson().toJson(sceneRequestModel);
        Logger.debug("commonRequest ==  " + commonRequest);
        // On success the view, if still attached, is told the scene was saved.
        HttpSubscriber httpSubscriber = new HttpSubscriber<Object>(this) {
            @Override
            public void onNext(Object o) {
                super.onNext(o);
                if (getView() != null) {
                    getView().showSaved();
                }
            }
        }.setShow(false).setErrorUIReference(getView());
        RequestHelper.subscribe(ApiClient.getInstance().fetchObjectFromBody(sceneRequestModel.toRequestBody()), httpSubscriber);
    }

    /**
     * Shows a two-column grid of panel modes. The first four entries get a selected and an
     * unselected icon by position, and continuing applies whichever item the adapter has selected.
     */
    public void showFourButtonDialog(SceneSpacePanelNumModel contextualModel, String fId, String sceneId) {
        Logger.debug("contextualModel == ");
        Context context = getView().getContext();
        View dialogView = LayoutInflater.from(context).inflate(R.layout.custom_four_button_dialog, null);
        boolean isTablet = ScreenUtils.isTablet(context);
        // The size factor passed to the dialog is 0.5 on tablets and 0.9 otherwise.
        final CommonDialog dialog = new CommonDialog(dialogView, isTablet ? 0.5 : 0.9);
// 头部
        TextView titleTxt = dialogView.findViewById(R.id.titleTxt);
//主体
        RecyclerView floorRecyclerView = (FeedRootRecyclerView) dialogView.findViewById(R.id.floorRecyclerView);
        //子项的间距
        floorRecyclerView.addItemDecoration(new SmartReplaceModelDividerDecorate(context));
        floorRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        List<SceneSpacePanelNumModel.PanelItemListBean> floorList = contextualModel.getPanelItemList();
        //选中的icon
        int[] imgs = {R.drawable.ic_icon_svg_replace_projection_select_style,
                R.drawable.ic_icon_svg_tea_break_select,
                R.drawable.ic_icon_svg_meet_time_select,
                R.drawable.ic_icon_svg_break_up_select};

        //未选中的icon
        int[] imgs1 = {R.drawable.ic_icon_svg_replace_projection_style,
                R.drawable.ic_icon_svg_tea_break,
                R.drawable.ic_icon_svg_meet_time,
                R.drawable.ic_icon_svg_break_up};

        // The icon arrays hold four entries each, so only indexes 0 to 3 are styled; with 6 items,
        // items 4 and 5 keep whatever backgrounds they already had.
        for (int i = 0; i < floorList.size(); i++) {
            if (i < 4) {
                floorList.get(i).setNotSelectBg(imgs1[i]);
                floorList.get(i).setSelectBg(imgs[i]);
            }
        }

        ScenePanelNumAdapter floorAdapter = new ScenePanelNumAdapter(R.layout.item_replace_scene_model_home,
                floorList);
        floorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the already selected item does nothing; a new position updates the
                // adapter's selection and redraws the whole grid.
                if (position != floorAdapter.getSelectedPosition()) {
                    floorAdapter.setSelectedPosition(position);
                    floorAdapter.notifyDataSetChanged();
                }
            }
        });

        floorRecyclerView.setAdapter(floorAdapter);
//点击监听
        TextView tvContinue = dialogView.findViewById(R.id.tvContinue);
        TextView tvCancel = dialogView.findViewById(R.id.tvCancel);
        tvContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks up the item code at the adapter's selected position in the model's list,
                // so that position must be a valid index into the same list the adapter shows.
                applyPanelItem(contextualModel, fId, sceneId, contextualModel.getPanelItemList().get(floorAdapter.getSelectedPosition()).getItemCode());
                dialog.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        titleTxt.setText("请选择你要替换的模式");

        // The dialog's own confirm and cancel callbacks below only dismiss it; a mode is applied
        // only through tvContinue.
        dialog.setCancelable(true);
        // 设置按钮文字和回调
        dialog.setCancelText(context.getResources().getString(R.string.cancel));
        dialog.setConfirmText(context.getResources().getString(R.string.exit_sure));
        dialog.setConfirmListener(new CommonDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
            }
        });

        dialog.setCancelListener(new CommonDialog.CancelListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        // The view's context is cast to EditSceneNewActivity to get its fragment manager, so this
        // dialog can only be shown from that activity; any other context throws
        // ClassCastException.
        dialog.show(((EditSceneNewActivity) context).getSupportFragmentManager(), "");
    }

    /**
     * Shows three radio buttons labelled with the scene names of the first three panel items and a
     * marker image that slides to the checked one. Continuing applies the code of the checked
     * item.
     */
    public void showThreeButtonDialog(SceneSpacePanelNumModel contextualModel, String fId, String sceneId) {
        Logger.debug("contextualModel == ");
        Context context = getView().getContext();
        View dialogView = LayoutInflater.from(context).inflate(R.layout.custom_three_button_dialog, null);
        TextView titleTxt = dialogView.findViewById(R.id.titleTxt);
        boolean isTablet = ScreenUtils.isTablet(context);
        final CommonDialog dialog = new CommonDialog(dialogView, isTablet ? 0.5 : 0.9);
        //工作模式
        DrawableCenterRadioButton work = dialogView.findViewById(R.id.workRadio);
        // Each label falls back to a fixed placeholder text when the scene name is empty. Indexes
        // 0 to 2 must exist, which choosePanel ensures by opening this dialog only for exactly
        // three items.
        work.setText(TextUtils.isEmpty(contextualModel.getPanelItemList().get(0).getSceneName()) ? "未知" : contextualModel.getPanelItemList().get(0).getSceneName());
        work.setLeftRight(false);
        //休息模式
        DrawableCenterRadioButton break1 = dialogView.findViewById(R.id.breakRadio);
        break1.setText(TextUtils.isEmpty(contextualModel.getPanelItemList().get(1).getSceneName()) ? "未知" : contextualModel.getPanelItemList().get(1).getSceneName());
        break1.setLeftRight(false);
        //下班模式
        DrawableCenterRadioButton workOff = dialogView.findViewById(R.id.workOffRadio);
        workOff.setText(TextUtils.isEmpty(contextualModel.getPanelItemList().get(2).getSceneName()) ? "未知" : contextualModel.getPanelItemList().get(2).getSceneName());
        workOff.setLeftRight(false);

        dialog.setCancelable(true);

        ImageView selectImg = dialogView.findViewById(R.id.selectImg);
        RadioGroup radioGroup = dialogView.findViewById(R.id.radioGroup);
        // One-element array holding the checked index (0, 1 or 2) so the anonymous listeners can
        // update and read it; it starts at 0, matching the button that gets checked below.
        int[] width = {0};
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) selectImg.getLayoutParams();

        // Moves the marker by setting its left margin from break1's measured width, which is used
        // for all three buttons: that width times (index + 1), plus 10 dp for each gap before the
        // button, minus the marker's own width.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // 记录选中项并移动选中标记
                switch (checkedId) {
                    case R.id.workRadio:
                        width[0] = 0;
                        int widthE = break1.getMeasuredWidth();
                        layoutParams.leftMargin = widthE * 1 - selectImg.getMeasuredWidth();
                        break;
                    case R.id.breakRadio:
                        width[0] = 1;
                        int widthW = break1.getMeasuredWidth();
                        // For example, with buttons 300 px wide, a 40 px marker and 10 dp equal to
                        // 30 px: work gives 260, break gives 600 + 30 - 40 = 590, and workOff
                        // gives 900 + 60 - 40 = 920.
                        layoutParams.leftMargin = widthW * 2 + DensityUtils.dp2px(10) - selectImg.getMeasuredWidth();
                        break;
                    case R.id.workOffRadio:
                        width[0] = 2;
                        int widthQ = break1.getMeasuredWidth();
                        layoutParams.leftMargin = widthQ * 3 + DensityUtils.dp2px(20) - selectImg.getMeasuredWidth();
                        break;
                }
                // Setting the params again is what applies the new margin to the marker.
                selectImg.setLayoutParams(layoutParams);
            }

        });

        // Checking the first button is posted to the radio group's queue rather than done now.
        // Checking it fires the listener above, which then places the marker using the buttons'
        // measured widths.
        radioGroup.post(new Runnable() {
            @Override
            public void run() {
                work.setChecked(true);
                work.invalidate();
            }
        });

        TextView tvContinue = dialogView.findViewById(R.id.tvContinue);
        TextView tvCancel = dialogView.findViewById(R.id.tvCancel);
        tvContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the index kept in width[0] to pick the panel item whose code is applied.
                applyPanelItem(contextualModel, fId, sceneId, contextualModel.getPanelItemList().get(width[0]).getItemCode());
                dialog.dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        titleTxt.setText("请选择你要替换的模式");
        // 设置按钮文字和回调
        dialog.setCancelText(context.getResources().getString(R.string.cancel));
        dialog.setConfirmText(context.getResources().getString(R.string.exit_sure));
        dialog.setConfirmListener(new CommonDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
            }
        });

        dialog.setCancelListener(new CommonDialog.CancelListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        dialog.show(((EditSceneNewActivity) context).getSupportFragmentManager(), "");
    }

    /**
     * Sends the space id, the panel's cim, the chosen item code and the scene id in one request;
     * on success it calls the view's showEmpty if a view is still attached.
     */
    public void applyPanelItem(SceneSpacePanelNumModel contextualModel, String fId, String sceneId, String code) {
        CernoHttpCommonRequest commonRequest = new CernoHttpCommonRequest();
        commonRequest.put("spaceId", fId);
        commonRequest.put("cim", contextualModel.getPanelCim());
        commonRequest.put("itemCode", code);
        commonRequest.put("sceneId", sceneId);
        RequestHelper.subscribe(
                ApiClient.getInstance().fetchRawResponse5(commonRequest.toRequestBody()),
                new HttpSubscriber<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        super.onNext(o);
                        if (getView() != null) {
                            getView().showEmpty();
                        }
                    }
                });
    }
}
