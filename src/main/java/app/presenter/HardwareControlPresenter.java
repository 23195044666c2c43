/*
 * Loads smart-hardware floors and equipment for a project and sends device commands, pushing the
 * results to the attached SmartHardView. Most methods chain network calls with flatMap: a command
 * or status call runs first, then a fresh fetchSmartHardEquipments query, so the view is redrawn
 * from server state after a change. The public fields floorShops and equipments hold the last
 * fetched floors and equipment lists. loadProjectFloors or loadFloorsAndEquipment must fill
 * floorShops before loadEquipmentList can query anything, and switchDevice falls back to the
 * stored equipments when its chain fails. Subscribers check getView() for null, because the view
 * may detach while a request runs.
 */
package app.presenter;

import android.text.TextUtils;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.app.App;
import com.eltalix.tellarix.model.hard.CommandResultModel;
import com.eltalix.tellarix.model.hard.SmartCommandRequestModel;
import com.eltalix.tellarix.model.smart.SmartHardEquipmentModel;
import com.eltalix.tellarix.model.smart.SmartHardProjectFloorShopModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import com.google.gson.Gson;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import app.api.core.ApiClient;
import app.base.BasePresenter;
import app.base.MvpPresenter;
import app.prefs.AppConstants;
import app.view.SmartHardView;
import lib.base.core.http.HttpSubscriber;
import lib.base.core.http.RequestHelper;
import lib.base.core.util.ToastUtils;

import net.talretra.framework.rx.request.CernoHttpCommonRequest;
import net.talretra.framework.rx.response.CernoHttpCommonResponse;

import org.json.JSONArray;
import org.json.JSONException;

// 硬件控制 设备状态 presenter
public class HardwareControlPresenter extends BasePresenter<SmartHardView> implements MvpPresenter<SmartHardView> {

    /**
     * Last equipment list stored by switchDevice, refreshEquipments or loadFloorsAndEquipment. It
     * is written inside the Rx chain before the subscriber runs, so onNext and onError read it
     * here rather than from their argument.
     */
    public List<SmartHardEquipmentModel> equipments;
    /**
     * Buildings of the project, each with its floors in getTreeVos. Set by loadProjectFloors and
     * loadFloorsAndEquipment; loadEquipmentList indexes into it by floorIndex and returns early
     * while it is null or empty.
     */
    public List<SmartHardProjectFloorShopModel> floorShops;

    public HardwareControlPresenter(App app) {
    }


    /**
     * Toggles one device, then reloads equipment with queryRequest. With isNetwork true the chain
     * is status call, then command, then equipment query. With isNetwork false the status call is
     * skipped, and the command response is carried through to the subscriber so it can choose
     * between an error toast and a redraw.
     */
    public void switchDevice(SmartHardEquipmentModel.ListBean listBean, CernoHttpCommonRequest queryRequest, String buildId, boolean isNetwork){

        // Body for fetchObjectByBody5, used only on the isNetwork path; sceneId is sent as an
        // empty string.
        final CernoHttpCommonRequest app = new CernoHttpCommonRequest();
        app.put("projectCode", AppConstants.emptyText);
        app.put("buildingId", buildId);
        app.put("sceneId", "");
        app.put("spaceId", listBean.getSpaceId());

        SmartCommandRequestModel model = new SmartCommandRequestModel();
        List<SmartCommandRequestModel.SmartEquipmentModel> list = new ArrayList<>();

        SmartHardEquipmentModel.ListBean.DeviceItemsBean stateItem = listBean.getSwitchItem();
        // AHU and PAU units are switched through their SYSOnOff item instead of getSwitchItem.
        if(listBean.getCategoryCode().equals("AHU") || listBean.getCategoryCode().equals("PAU")){
            stateItem = listBean.getDetailModelByFunction("SYSOnOff");
        }
        // The command targets the device's cim and the chosen item's code and sends
        // getOppositeValue, so each call flips the item from its current value rather than setting
        // a fixed one.
        SmartCommandRequestModel.SmartEquipmentModel equipmentModel = new SmartCommandRequestModel.SmartEquipmentModel(
                listBean.getCim(),
                stateItem.getItemCode(),
                10,
                stateItem.getOppositeValue());

        list.add(equipmentModel);
        model.setList(list);

        // Built once and used as the last step of whichever branch runs; flatMap subscribes it
        // only after the preceding call has emitted.
        final Observable<List<SmartHardEquipmentModel>> equipmentRequest = ApiClient.getInstance().fetchSmartHardEquipments(queryRequest.toRequestBody());



        if(isNetwork){
            Observable<CernoHttpCommonResponse<CommandResultModel>> commandRequest = ApiClient.getInstance().fetchCommandResult(model.toRequestBody());

            Observable<Object> statusRequest3 = ApiClient.getInstance().fetchObjectByBody5(app.toRequestBody());
            // The status call's result is ignored; it only orders the command after it.
            Observable<CernoHttpCommonResponse<CommandResultModel>> commandRequest2 = statusRequest3.flatMap(new Function<Object, ObservableSource<CernoHttpCommonResponse<CommandResultModel>>>() {
                @Override
                public ObservableSource<CernoHttpCommonResponse<CommandResultModel>> apply(Object o) throws Exception {
                    return commandRequest;
                }
            });

            Observable<List<SmartHardEquipmentModel>> equipmentRequest2 = commandRequest2.flatMap(new Function<CernoHttpCommonResponse<CommandResultModel>, Observable<List<SmartHardEquipmentModel>>>() {
                @Override
                public Observable<List<SmartHardEquipmentModel>> apply(CernoHttpCommonResponse<CommandResultModel> commandResultCernoHttpCommonResponse) throws Exception {
                    // A command reported as "fail" shows an error toast from inside the chain, but
                    // the equipment list is still reloaded and shown.
                    if(commandResultCernoHttpCommonResponse != null
                            && commandResultCernoHttpCommonResponse.getData() != null
                            && commandResultCernoHttpCommonResponse.getData().getIsSucc().equals("fail")
                            && getView() != null){
                        ToastUtils.error(getView().getContext(), "指令下发失败").show();
                    }
                    return equipmentRequest;
                }
            });

            Observable<Object> equipmentRequest3 = equipmentRequest2.map(new Function<List<SmartHardEquipmentModel>, Object>() {
                @Override
                public Object apply(List<SmartHardEquipmentModel> smartHardEquipmentModels) throws Exception {
                    // Stores the new list in the shared field; the emitted new Object() carries
                    // nothing, because the subscriber reads the field instead.
                    equipments = smartHardEquipmentModels;
                    return new Object();
                }
            });

            RequestHelper.request(equipmentRequest3, new HttpSubscriber<Object>(this){

                // On any failure in the chain, the view is redrawn from equipments as last stored.
                // That may be the list from before this switch, or null if nothing was loaded yet.
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    if(getView() != null){
                        getView().showEquipments(equipments);
                    }
                }

                @Override
                public void onNext(Object o) {
                    super.onNext(o);
                    if(getView() != null){
                        getView().showEquipments(equipments);
                    }
                }
            }.setShow(true));
        }else{
            // Holds the command response across the equipment query so the final map can emit it.
            // The map runs only after the flatMap that sets it, so it is not read before being
            // set.
            final AtomicReference<CernoHttpCommonResponse<CommandResultModel>> reply = new AtomicReference<>();
            Observable<CernoHttpCommonResponse<CommandResultModel>> commandRequest = ApiClient.getInstance().fetchCommandResult(model.toRequestBody());
            Observable<List<SmartHardEquipmentModel>> equipmentRequest2 = commandRequest.flatMap(new Function<CernoHttpCommonResponse<CommandResultModel>, ObservableSource<List<SmartHardEquipmentModel>>>() {
                @Override
                public ObservableSource<List<SmartHardEquipmentModel>> apply(CernoHttpCommonResponse<CommandResultModel> commandResultCernoHttpCommonResponse) throws Exception {
                    reply.set(commandResultCernoHttpCommonResponse);
                    return equipmentRequest;
                }
            });

            Observable<CernoHttpCommonResponse<CommandResultModel>>  equipmentRequest3 = equipmentRequest2.map(new Function<List<SmartHardEquipmentModel>, CernoHttpCommonResponse<CommandResultModel>>() {
                @Override
                public CernoHttpCommonResponse<CommandResultModel> apply(List<SmartHardEquipmentModel> smartHardEquipmentModels) throws Exception {
                    equipments = smartHardEquipmentModels;
                    return reply.get();
                }
            });

            RequestHelper.request(equipmentRequest3, new HttpSubscriber<CernoHttpCommonResponse<CommandResultModel>>(this){
                @Override
                public void onNext(CernoHttpCommonResponse<CommandResultModel> commandResultCernoHttpCommonResponse) {
                    super.onNext(commandResultCernoHttpCommonResponse);
                    // A response that is not OK or has no data gives neither a toast nor a redraw,
                    // even though the map has already replaced equipments.
                    if(commandResultCernoHttpCommonResponse.isResponseOK() && commandResultCernoHttpCommonResponse.getData() != null){
                        // On "fail" only the toast is shown; the list is not redrawn.
                        if(commandResultCernoHttpCommonResponse.getData().getIsSucc().equals("fail")){
                            if(getView() != null){
                                ToastUtils.error(getView().getContext(), "指令下发失败").show();
                            }
                        } else {
                            if(getView() != null){
                                getView().showEquipments(equipments);
                            }
                        }
                    }
                }

                // An error in either the command or the equipment query redraws from the stored
                // equipments.
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    if(getView() != null){
                        getView().showEquipments(equipments);
                    }
                }
            }.setShow(true));
        }
    }

    /**
     * Sends statusRequest through fetchObjectByBody5 and delays its response by 500 ms before the
     * equipment query is subscribed. It then stores the reloaded list in equipments and shows it.
     * No onError is overridden here, so failures go only to HttpSubscriber.
     */
    public void refreshEquipments(final CernoHttpCommonRequest statusRequest, final CernoHttpCommonRequest queryRequest){
        final Observable<List<SmartHardEquipmentModel>> equipmentRequest = ApiClient.getInstance().fetchSmartHardEquipments(queryRequest.toRequestBody());
        Observable<Object> statusRequest2 = ApiClient.getInstance().fetchObjectByBody5(statusRequest.toRequestBody()).delay(500, TimeUnit.MILLISECONDS);
        Observable<Object> equipmentRequest2 = statusRequest2.flatMap(new Function<Object, ObservableSource<List<SmartHardEquipmentModel>>>() {
            @Override
            public ObservableSource<List<SmartHardEquipmentModel>> apply(Object b) throws Exception {
                return equipmentRequest;
            }
        }).map(new Function<List<SmartHardEquipmentModel>, Object>() {
            @Override
            public Object apply(List<SmartHardEquipmentModel> smartHardEquipmentModels) throws Exception {
                equipments = smartHardEquipmentModels;
                return new Object();
            }
        });
        RequestHelper.request(equipmentRequest2, new HttpSubscriber<Object>(this){

            @Override
            public void onNext(Object o) {
                super.onNext(o);
                if(getView() != null){
                    getView().showEquipments(equipments);
                }
            }
        });
    }

    /**
     * Queries equipment for one building, using floorShops for the building id. floorIndex picks
     * the building. floorId -1 skips the room check, and only a positive floorId is sent.
     * categoryCode narrows the categories. isPullToRefresh chooses between a subscriber that
     * handles errors and one that ignores them.
     */
    public void loadEquipmentList(int floorIndex, String categoryCode, int floorId, boolean isPullToRefresh){

        if(floorId != -1 && floorShops != null){
            // With a floorId other than -1, an out-of-range floorIndex ends the call without a
            // request or any view update.
            if(floorIndex >= floorShops.size()){
                return;
            }

            List<SmartHardProjectFloorShopModel.TreeVosBean> rooms = floorShops.get(floorIndex).getTreeVos();
            for (SmartHardProjectFloorShopModel.TreeVosBean room : rooms) {
                if(room.getId() == floorId){
                    room.getOnCheck();
                }
            }
        }

        // Without loaded floors there is no building id to send, so loading is hidden and nothing
        // is requested.
        if(floorShops == null || floorShops!=null && floorShops.size() <= 0){
            if(getView() != null){
                getView().hideLoading();
            }
            return;
        }

        final CernoHttpCommonRequest queryRequest = new CernoHttpCommonRequest();
        // An out-of-range floorIndex, reachable here only when floorId is -1, falls back to the
        // first building. For example, with 3 buildings and floorIndex 5, the id of
        // floorShops.get(0) is sent.
        int buildId = floorIndex >= floorShops.size() ? floorShops.get(0).getId() : floorShops.get(floorIndex).getId();
        queryRequest.put("buildingId", buildId);
        queryRequest.put("projectCode", AppConstants.emptyText);
        // 0 and -1 omit floorId, which queries the whole building.
        if(floorId > 0){
            queryRequest.put("floorId", floorId);
        }
        if(!TextUtils.isEmpty(categoryCode)){
            queryRequest.put("categoryCodeList", new JSONArray().put(categoryCode));
        }else{
            // With no category given, every code in R.array.equipmentType_1 is sent. If the array
            // cannot be turned into a JSONArray, categoryCodeList is left out of the request.
            String []types = getContext().getResources().getStringArray(R.array.equipmentType_1);
            JSONArray jsonArray = null;
            try {
                jsonArray = new JSONArray(types);
                queryRequest.put("categoryCodeList", jsonArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        final Observable<List<SmartHardEquipmentModel>> equipmentRequest = ApiClient.getInstance().fetchSmartHardEquipments(queryRequest.toRequestBody());

        // Built before the branch but subscribed only on pull-to-refresh.
        final HttpSubscriber<List<SmartHardEquipmentModel>> equipmentSubscriber = new HttpSubscriber<List<SmartHardEquipmentModel>>(this){

            @Override
            public void onNext(List<SmartHardEquipmentModel> smartHardEquipmentModels) {
                super.onNext(smartHardEquipmentModels);
                Gson gson = new Gson();
                gson.toJson(smartHardEquipmentModels);

                // Removes every item whose category is CCB1001 from each model's list in place;
                // going through the iterator lets the list change during the loop.
                for (SmartHardEquipmentModel smartHardEquipmentModel : smartHardEquipmentModels) {
                    Iterator<SmartHardEquipmentModel.ListBean> iterator = smartHardEquipmentModel.getList().iterator();
                    while (iterator.hasNext()) {
                        if("CCB1001".equals(iterator.next().getCategoryCode())){
                            iterator.remove();
                        }
                    }
                }

                if(getView() != null){
                    getView().showEquipmentStatus(smartHardEquipmentModels);
                }
            }

            // On failure the view is given an empty list after showLoading; setErrorUIReference
            // also passes the view to HttpSubscriber.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if(getView() != null){
                    getView().showLoading();
                    getView().showEquipmentStatus(new ArrayList<>());
                }
            }
        }.setErrorUIReference(getView()).setShow(false);
        if(isPullToRefresh){
            RequestHelper.request(equipmentRequest, equipmentSubscriber);
        }else{
            // Non-refresh loads use a subscriber whose onError does nothing, not even
            // super.onError, so a failed load leaves the view unchanged.
            RequestHelper.request(equipmentRequest, new HttpSubscriber<List<SmartHardEquipmentModel>>(this){

                @Override
                public void onNext(List<SmartHardEquipmentModel> smartHardEquipmentModels) {
                    super.onNext(smartHardEquipmentModels);
                    if(getView() != null){
                        // Filtering runs only when a view is attached, so CCB1001 items are
                        // removed only from lists that get shown.
                        for (SmartHardEquipmentModel smartHardEquipmentModel : smartHardEquipmentModels) {
                            Iterator<SmartHardEquipmentModel.ListBean> iterator = smartHardEquipmentModel.getList().iterator();
                            while (iterator.hasNext()) {
                                if("CCB1001".equals(iterator.next().getCategoryCode())){
                                    iterator.remove();
                                }
                            }
                        }
                        getView().showEquipmentStatus(smartHardEquipmentModels);
                    }
                }

                @Override
                public void onError(Throwable e) {
                }
            }.setShow(false));
        }
    }

    /**
     * Loads the buildings, then the equipment of the first building across all categories from
     * R.array.equipmentType_1. Both are stored in floorShops and equipments and shown together.
     */
    public void loadFloorsAndEquipment(){
        CernoHttpCommonRequest cernoHttpCommonRequest = new CernoHttpCommonRequest();
        cernoHttpCommonRequest.put("projectCodes", new JSONArray().put(AppConstants.emptyText));
        // Nothing is requested while AppConstants.emptyText is empty.
        if(TextUtils.isEmpty(AppConstants.emptyText)){
            return;
        }

        Observable<List<SmartHardProjectFloorShopModel>> floorRequest = ApiClient.getInstance().fetchProjectFloorShops(AppConstants.emptyText);

        Observable<List<SmartHardEquipmentModel>> equipmentsRequest = floorRequest.flatMap(new Function<List<SmartHardProjectFloorShopModel>, ObservableSource<List<SmartHardEquipmentModel>>>() {
            @Override
            public ObservableSource<List<SmartHardEquipmentModel>> apply(List<SmartHardProjectFloorShopModel> projectFloorShopModels) throws Exception {
                floorShops  = projectFloorShopModels;
                // With no buildings, loading is hidden and an empty equipment list is emitted, so
                // the view still receives showFloorsAndEquipments with two empty lists.
                if(floorShops.size()>0){
                    final CernoHttpCommonRequest queryRequest = new CernoHttpCommonRequest();
                    queryRequest.put("buildingId", floorShops.get(0).getId());
                    queryRequest.put("projectCode", AppConstants.emptyText);
                    String []types = getContext().getResources().getStringArray(R.array.equipmentType_1);
                    JSONArray jsonArray = null;
                    try {
                        jsonArray = new JSONArray(types);
                        queryRequest.put("categoryCodeList", jsonArray);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Observable<List<SmartHardEquipmentModel>> equipmentRequest = ApiClient.getInstance().fetchSmartHardEquipments(queryRequest.toRequestBody());
                    return equipmentRequest;
                }else{
                    getView().hideLoading();
                    return Observable.just(new ArrayList<>());
                }
            }
        });

        // Stores the equipment list and emits floorShops so the chain ends with the floors; onNext
        // reads both fields rather than its argument.
        Observable<List<SmartHardProjectFloorShopModel>> equipmentsRequest2= equipmentsRequest.flatMap(new Function<List<SmartHardEquipmentModel>, ObservableSource<List<SmartHardProjectFloorShopModel>>>() {
            @Override
            public ObservableSource<List<SmartHardProjectFloorShopModel>> apply(List<SmartHardEquipmentModel> smartHardEquipmentModels) throws Exception {
                equipments = smartHardEquipmentModels;
                return Observable.just(floorShops);
            }
        });

        RequestHelper.request(equipmentsRequest2, new HttpSubscriber<List<SmartHardProjectFloorShopModel>>(this){

            @Override
            public void onNext(List<SmartHardProjectFloorShopModel> smartHardEquipmentModels) {
                super.onNext(smartHardEquipmentModels);
                if(getView() != null){
                    getView().showFloorsAndEquipments(floorShops, equipments);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failure in either call leaves the view in its loading state through
                // showLoading.
                super.onError(e);
                if(getView() != null){
                    getView().showLoading();
                }
            }
        }.setShow(false).setErrorUIReference(getView()));
    }

    //一键操作
    public void oneKeyOperate(final CernoHttpCommonRequest statusRequest, final CernoHttpCommonRequest queryRequest){
        // The target status is read before any request. If the JSON has no status key, getString
        // throws, the catch prints it and no request is made. Otherwise fetchObjectByBody12 runs
        // first, then the equipment query.
        try {
            final String status = statusRequest.getJsonObject().getString("status");
            Observable<List<SmartHardEquipmentModel>> equipmentRequest = ApiClient.getInstance().fetchSmartHardEquipments(queryRequest.toRequestBody());
            Observable<Object> statusRequest2 = ApiClient.getInstance().fetchObjectByBody12(statusRequest.toRequestBody());
            RequestHelper.request(statusRequest2.flatMap(new Function<Object, ObservableSource<List<SmartHardEquipmentModel>>>() {
                @Override
                public ObservableSource<List<SmartHardEquipmentModel>> apply(Object sample) throws Exception {
                    return equipmentRequest;
                }
            })
                    , new HttpSubscriber<List<SmartHardEquipmentModel>>(this){

                        @Override
                        public void onNext(List<SmartHardEquipmentModel> smartHardEquipmentModels) {
                            super.onNext(smartHardEquipmentModels);
                            if(getView() != null){
                                // Status "1" turns the refresh indicator on and any other value
                                // turns it off; the new list is shown but not stored in
                                // equipments.
                                getView().setRefreshing("1".equals(status));
                                getView().showEquipmentStatus(smartHardEquipmentModels);
                                ToastUtils.success(getView().getContext(), "一键操作成功").show();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*****************************使用智能设备楼层*********************************/
    public void loadProjectFloors() {
        // Requires a non-empty AppConstants.emptyText. The fetched buildings replace floorShops
        // before being shown, and later loadEquipmentList calls index into that list.
        if(TextUtils.isEmpty(AppConstants.emptyText)){
            return;
        }
        Observable<List<SmartHardProjectFloorShopModel>> floorRequest = ApiClient.getInstance().fetchProjectFloorShops(AppConstants.emptyText);
        RequestHelper.request(floorRequest, new HttpSubscriber<List<SmartHardProjectFloorShopModel>>(this){
            @Override
            public void onNext(List<SmartHardProjectFloorShopModel> smartHardProjectFloorShopModels) {
                super.onNext(smartHardProjectFloorShopModels);
                floorShops = smartHardProjectFloorShopModels;
                if(getView() != null){
                    getView().showFloors(floorShops);
                }
            }
        });
    }

    /**
     * Sends one command without reloading equipment; on success the same model is handed back to
     * the view's sendCommand.
     */
    public void sendCommand(SmartCommandRequestModel commandRequestModel){
        Observable<CernoHttpCommonResponse<CommandResultModel>> commandRequest = ApiClient.getInstance().fetchCommandResult(commandRequestModel.toRequestBody());
        RequestHelper.request(commandRequest, new HttpSubscriber<CernoHttpCommonResponse<CommandResultModel>>(this){

            @Override
            public void onNext(CernoHttpCommonResponse<CommandResultModel> commandResultCernoHttpCommonResponse) {
                super.onNext(commandResultCernoHttpCommonResponse);
                // A response that is not OK or has no data gets no toast and no view callback.
                if(commandResultCernoHttpCommonResponse.isResponseOK() && commandResultCernoHttpCommonResponse.getData() != null){
                    if(commandResultCernoHttpCommonResponse.getData().getIsSucc().equals("fail")){
                        if(getView() != null){
                            ToastUtils.error(getView().getContext(), "指令下发失败").show();
                        }
                    } else {
                        if(getView() != null){
                            getView().sendCommand(commandRequestModel);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }
}
