package app.api.core;

import com.eltalix.tellarix.model.AllCcbInfoModel;
import com.eltalix.tellarix.model.AppList;
import com.eltalix.tellarix.model.BillQueryListModel;
import com.eltalix.tellarix.model.CcbDeviceListModel;
import com.eltalix.tellarix.model.CcbUserModel;
import com.eltalix.tellarix.model.CimDetailModel;
import com.eltalix.tellarix.model.RefreshTokenModel;
import com.eltalix.tellarix.model.UnitValueModel;
import com.eltalix.tellarix.model.ahu.AhuTimeModel;
import com.eltalix.tellarix.model.alarm.AlarmListDetailModel;
import com.eltalix.tellarix.model.calendar.CalendarCmdModel;
import com.eltalix.tellarix.model.config.AuthUserInfoModel;
import com.eltalix.tellarix.model.config.LoginModel;
import com.eltalix.tellarix.model.config.VerificationCodeModel;
import com.eltalix.tellarix.model.hard.CommandResultModel;
import com.eltalix.tellarix.model.hard.ProjectSubjectModel;
import com.eltalix.tellarix.model.hard.UpdateSubjectNameModel;
import com.eltalix.tellarix.model.home.EnergyAnalysisModel;
import com.eltalix.tellarix.model.home.EnergyModel;
import com.eltalix.tellarix.model.home.EnergyStatisticsModel;
import com.eltalix.tellarix.model.home.FloorSpaceModel;
import com.eltalix.tellarix.model.home.MenuApp;
import com.eltalix.tellarix.model.pay.CreateOrderModel;
import com.eltalix.tellarix.model.pay.OrderListDetailModel;
import com.eltalix.tellarix.model.pay.OrderStatusDetailModel;
import com.eltalix.tellarix.model.pay.PayModel;
import com.eltalix.tellarix.model.pay.RefundPayDetailModel;
import com.eltalix.tellarix.model.pay.RefundStatusDetailModel;
import com.eltalix.tellarix.model.project.AllProjectModel;
import com.eltalix.tellarix.model.project.BuildFloorModel;
import com.eltalix.tellarix.model.robot.AutoCruisePageModel;
import com.eltalix.tellarix.model.robot.AutoCruisePicsModel;
import com.eltalix.tellarix.model.robot.CameraHistoryModel;
import com.eltalix.tellarix.model.robot.CameraPicCollectionModel;
import com.eltalix.tellarix.model.robot.RobotTimerTaskModel;
import com.eltalix.tellarix.model.robot.SnapPicturesModel;
import com.eltalix.tellarix.model.scene.AutoSceneModel;
import com.eltalix.tellarix.model.scene.AutoSceneRequestModel;
import com.eltalix.tellarix.model.scene.SceneEquipmentModel;
import com.eltalix.tellarix.model.scene.SceneResponseTypeModel;
import com.eltalix.tellarix.model.scene.SceneSpacePanelNumModel;
import com.eltalix.tellarix.model.scene.SceneSummaryResponseModel;
import com.eltalix.tellarix.model.scene.edit.EnergizeSpaceModel;
import com.eltalix.tellarix.model.scene.edit.SceneAddItemModel;
import com.eltalix.tellarix.model.scene.edit.SceneEditHeadModel;
import com.eltalix.tellarix.model.scene.edit.SceneEnergizeSpaceModel;
import com.eltalix.tellarix.model.smart.SceneEquipmentTypeModel;
import com.eltalix.tellarix.model.smart.SmartHardEquipmentDetailModel;
import com.eltalix.tellarix.model.smart.SmartHardEquipmentModel;
import com.eltalix.tellarix.model.smart.SmartHardProjectFloorShopModel;
import com.eltalix.tellarix.model.smart.SubjectChildrenModel;
import com.eltalix.tellarix.model.water.ThirdChargeModel;
import com.eltalix.tellarix.model.water.WaterHouseDetailModel;
import com.eltalix.tellarix.model.water.WaterHouseModel;
import com.eltalix.tellarix.model.water.WaterInvestModel;
import com.eltalix.tellarix.model.water.WaterInvestPageModel;
import com.eltalix.tellarix.model.water.WaterOrderModel;
import com.eltalix.tellarix.model.water.WaterOrderPageModel;
import com.eltalix.tellarix.model.workrecord.WorkRecordResultModel;

import java.util.List;
import java.util.Map;

import app.prefs.SpPreferences;

import framework.api.BaseApi;
import framework.util.Logger;

import net.talretra.framework.rx.response.CernoHttpCommonResponse;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.Body;

/**
 * Builds the Retrofit service for SmartApi and exposes one method for each call. The methods come
 * in three shapes. Some pass CernoHttpCommonResponse through whole, leaving status handling to the
 * caller. Others return only getData(); Object-returning ones substitute new Object() and
 * Integer-returning ones substitute 200 when it is null, and the rest return it without a check.
 * The paged methods copy data into an AppList.
 */
public class ApiClient extends BaseApi {

    /**
     * The first call creates the client, and later calls return the same object. instance is
     * public and not final, so whatever is assigned to it from outside is what later calls return.
     * Setting it to null makes the next call build a new client with fresh Retrofit services.
     */
    public static ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public static ApiClient instance;

    public SmartApi apiService;

    public ApiClient() {
        // newBuilder() derives a new client from httpClient() and adds both interceptors to that
        // copy only, so the client returned by httpClient() gets neither of them. OkHttp runs
        // application interceptors in the order they are added. TokenRefreshInterceptor therefore
        // sees each request first and each response last, with HeaderInterceptor nested inside it.
        // Swapping the two lines changes which one sees the other's work. The base URL ends in a
        // slash, which Retrofit requires before it will resolve the relative paths declared in
        // SmartApi against it.
        Retrofit.Builder builder1 = new Retrofit.Builder()
                .baseUrl("https://service.example/")
                .client(httpClient().newBuilder()
                        .addInterceptor(new TokenRefreshInterceptor())
                        .addInterceptor(new HeaderInterceptor())
                        .build());
        // Boolean.class and boolean.class are different Class objects, so the same
        // BaseApi.booleanAdapter is passed once for each of them. All four adapters are passed to
        // factory1 before factory1.b() is used for the converter below.
        h.m.e.f_2 factory1 = new h.m.e.f_2();
        factory1.c(Boolean.class, BaseApi.booleanAdapter);
        factory1.c(boolean.class, BaseApi.booleanAdapter);
        factory1.c(Number.class, BaseApi.numberAdapter);
        factory1.c(String.class, BaseApi.stringAdapter);
        factory1.e();
        // apiService is the only service this instance keeps. Every fetch method below calls
        // through it, and so through the interceptors added to its client. It has only one
        // converter factory, so every response decoded into a model type goes through that
        // converter and the adapters passed to factory1.
        apiService = builder1
                .addConverterFactory(JsonConverterFactory.fromGson(factory1.b()))
                .addCallAdapterFactory(h.r.a.a.a.f_2.a())
                .build().create(SmartApi.class);
        // The two services below are built but never kept.
        Retrofit.Builder builder2 = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8010/api/")
                .client(httpClient());
        h.m.e.f_2 factory2 = new h.m.e.f_2();
        factory2.c(Boolean.class, BaseApi.booleanAdapter);
        factory2.c(boolean.class, BaseApi.booleanAdapter);
        factory2.c(Number.class, BaseApi.numberAdapter);
        factory2.c(String.class, BaseApi.stringAdapter);
        factory2.e();
        SmartApi directService = builder2
                .addConverterFactory(JsonConverterFactory.fromGson(factory2.b()))
                .addCallAdapterFactory(h.r.a.a.a.f_2.a())
                .build().create(SmartApi.class);
        Retrofit.Builder builder3 = new Retrofit.Builder()
                .baseUrl("https://api.yytianqi.com/")
                .client(httpClient());
        h.m.e.f_2 factory3 = new h.m.e.f_2();
        factory3.c(Boolean.class, BaseApi.booleanAdapter);
        factory3.c(boolean.class, BaseApi.booleanAdapter);
        factory3.c(Number.class, BaseApi.numberAdapter);
        factory3.c(String.class, BaseApi.stringAdapter);
        factory3.e();
        SmartApi weatherService = builder3
                .addConverterFactory(JsonConverterFactory.fromGson(factory3.b()))
                .addCallAdapterFactory(h.r.a.a.a.f_2.a())
                .build().create(SmartApi.class);
    }

    public j.a.g_2<CernoHttpCommonResponse<String>> fetchStringByBody2(@Body RequestBody body) {

        return apiService.sendSms(body).G(new j.a.r.g_2<CernoHttpCommonResponse<String>, CernoHttpCommonResponse<String>>() {
            @Override
            public CernoHttpCommonResponse<String> apply(CernoHttpCommonResponse<String> response) throws Exception {
                return response;
            }
        });
    }

    public j.a.g_2<CernoHttpCommonResponse<LoginModel>> fetchLogin2(RequestBody body) {

        return apiService.loginByPhoneSms(body).G(new j.a.r.g_2<CernoHttpCommonResponse<LoginModel>, CernoHttpCommonResponse<LoginModel>>() {
            @Override
            public CernoHttpCommonResponse<LoginModel> apply(CernoHttpCommonResponse<LoginModel> response) throws Exception {
                return response;
            }
        });
    }

    public j.a.g_2<CernoHttpCommonResponse<LoginModel>> fetchLogin(RequestBody body) {

        return apiService.login(body).G(new j.a.r.g_2<CernoHttpCommonResponse<LoginModel>, CernoHttpCommonResponse<LoginModel>>() {
            @Override
            public CernoHttpCommonResponse<LoginModel> apply(CernoHttpCommonResponse<LoginModel> response) throws Exception {
                return response;
            }
        });
    }

    /**
     * Returns getData() with no null check. The caller gets the list alone and no status from the
     * wrapper.
     */
    public j.a.g_2<List<SmartHardProjectFloorShopModel>> fetchSmartHardFloorShops(RequestBody body) {

        return apiService.getBuildingTree(body).G(new j.a.r.g_2<CernoHttpCommonResponse<List<SmartHardProjectFloorShopModel>>, List<SmartHardProjectFloorShopModel>>() {
            @Override
            public List<SmartHardProjectFloorShopModel> apply(CernoHttpCommonResponse<List<SmartHardProjectFloorShopModel>> response) throws Exception {
                return response.getData();
            }
        });
    }

    public j.a.g_2<List<SmartHardProjectFloorShopModel>> fetchProjectFloorShops(String key) {

        return apiService.getProjectFloorShops(key).G(new j.a.r.g_2<CernoHttpCommonResponse<List<SmartHardProjectFloorShopModel>>, List<SmartHardProjectFloorShopModel>>() {
            @Override
            public List<SmartHardProjectFloorShopModel> apply(CernoHttpCommonResponse<List<SmartHardProjectFloorShopModel>> response) throws Exception {
                return response.getData();
            }
        });
    }

    public j.a.g_2<CernoHttpCommonResponse<CcbDeviceListModel>> fetchCcbDevices(RequestBody body) {

        return apiService.getFloorCcbCimList(body).G(new j.a.r.g_2<CernoHttpCommonResponse<CcbDeviceListModel>, CernoHttpCommonResponse<CcbDeviceListModel>>() {
            @Override
            public CernoHttpCommonResponse<CcbDeviceListModel> apply(CernoHttpCommonResponse<CcbDeviceListModel> response) throws Exception {
                return response;
            }
        });
    }

    public j.a.g_2<CernoHttpCommonResponse<String>> fetchStringByBody(RequestBody body) {

        return apiService.updateAutoSceneStatus(body).G(new j.a.r.g_2<CernoHttpCommonResponse<String>, CernoHttpCommonResponse<String>>() {
            @Override
            public CernoHttpCommonResponse<String> apply(CernoHttpCommonResponse<String> response) throws Exception {
                return response;
            }
        });
    }

    /**
     * Returns getData() with no null check. The caller gets the model alone and no status from the
     * wrapper.
     */
    public j.a.g_2<AutoCruisePicsModel> fetchAutoCruisePics(String taskId) {

        return apiService.getAutoCruisePics(taskId).G(new j.a.r.g_2<CernoHttpCommonResponse<AutoCruisePicsModel>, AutoCruisePicsModel>() {
            @Override
            public AutoCruisePicsModel apply(CernoHttpCommonResponse<AutoCruisePicsModel> response) throws Exception {
                return response.getData();
            }
        });
    }

    public j.a.g_2<AutoCruisePageModel> fetchAutoCruisePage(RequestBody body) {

        return apiService.getAutoCruisePage(body).G(new j.a.r.g_2<CernoHttpCommonResponse<AutoCruisePageModel>, AutoCruisePageModel>() {
            @Override
            public AutoCruisePageModel apply(CernoHttpCommonResponse<AutoCruisePageModel> response) throws Exception {
                return response.getData();
            }
        });
    }

    public j.a.g_2<SnapPicturesModel> fetchSnapPictures(RequestBody body) {

        return apiService.uploadFile(body).G(new j.a.r.g_2<CernoHttpCommonResponse<SnapPicturesModel>, SnapPicturesModel>() {
            @Override
            public SnapPicturesModel apply(CernoHttpCommonResponse<SnapPicturesModel> response) throws Exception {
                return response.getData();
            }
        });
    }

    public j.a.g_2<CernoHttpCommonResponse<CommandResultModel>> fetchCommandResult(RequestBody body) {

        return apiService.sendDeviceCommand(body).G(new j.a.r.g_2<CernoHttpCommonResponse<CommandResultModel>, CernoHttpCommonResponse<CommandResultModel>>() {
            @Override
            public CernoHttpCommonResponse<CommandResultModel> apply(CernoHttpCommonResponse<CommandResultModel> response) throws Exception {
                return response;
            }
        });
    }

    public j.a.g_2<AllCcbInfoModel> fetchAllCcbInfo(@Body RequestBody body, int pageNum, int pageSize) {

        return apiService.getAllCcbInfo(body, pageNum, pageSize).G(new j.a.r.g_2<CernoHttpCommonResponse<AllCcbInfoModel>, AllCcbInfoModel>() {
            @Override
            public AllCcbInfoModel apply(CernoHttpCommonResponse<AllCcbInfoModel> response) throws Exception {
                return response.getData();
            }
        });
    }

    public j.a.g_2<CernoHttpCommonResponse<String>> fetchStringByKey(String key) {

        return apiService.sendCuserSms(key).G(new j.a.r.g_2<CernoHttpCommonResponse<String>, CernoHttpCommonResponse<String>>() {
            @Override
            public CernoHttpCommonResponse<String> apply(CernoHttpCommonResponse<String> response) throws Exception {
                return response;
            }
        });
    }

    public j.a.g_2<CernoHttpCommonResponse<String>> fetchStringByBody3(RequestBody body) {

        return apiService.resetCuserPassword(body).G(new j.a.r.g_2<CernoHttpCommonResponse<String>, CernoHttpCommonResponse<String>>() {
            @Override
            public CernoHttpCommonResponse<String> apply(CernoHttpCommonResponse<String> response) throws Exception {
                return response;
            }
        });
    }

    /**
     * This method uses the raw CernoHttpCommonResponse type, so the type of its data is not
     * checked at compile time. Any cast a caller makes on getData() gets no help from the
     * compiler.
     */
    public j.a.g_2<CernoHttpCommonResponse> fetchRawResponse4(RequestBody body) {

        return apiService.editAutoCruise(body).G(new j.a.r.g_2<CernoHttpCommonResponse, CernoHttpCommonResponse>() {
            @Override
            public CernoHttpCommonResponse apply(CernoHttpCommonResponse response) throws Exception {
                return response;
            }
        });
    }

    public j.a.g_2<List<CameraPicCollectionModel>> fetchCameraPicCollections(String taskId) {

        return apiService.getCameraPicCollection(taskId).G(new j.a.r.g_2<CernoHttpCommonResponse<List<CameraPicCollectionModel>>, List<CameraPicCollectionModel>>() {
            @Override
            public List<CameraPicCollectionModel> apply(CernoHttpCommonResponse<List<CameraPicCollectionModel>> response) throws Exception {
                return response.getData();
            }
        });
    }

    public j.a.g_2<CernoHttpCommonResponse<List<SubjectChildrenModel>>> fetchSubjectChildren(RequestBody body) {

        return apiService.getSubjectChildren(body).G(new j.a.r.g_2<CernoHttpCommonResponse<List<SubjectChildrenModel>>, CernoHttpCommonResponse<List<SubjectChildrenModel>>>() {
            @Override
            public CernoHttpCommonResponse<List<SubjectChildrenModel>> apply(CernoHttpCommonResponse<List<SubjectChildrenModel>> response) throws Exception {
                return response;
            }
        });
    }

    public j.a.g_2<CernoHttpCommonResponse<String>> fetchStringByBody4(RequestBody body) {

        return apiService.postStringRequest(body).G(new j.a.r.g_2<CernoHttpCommonResponse<String>, CernoHttpCommonResponse<String>>() {
            @Override
            public CernoHttpCommonResponse<String> apply(CernoHttpCommonResponse<String> response) throws Exception {
                return response;
            }
        });
    }

    public j.a.g_2<CernoHttpCommonResponse<String>> fetchStringByBody5(RequestBody body) {

        return apiService.switchSubjectSpace(body).G(new j.a.r.g_2<CernoHttpCommonResponse<String>, CernoHttpCommonResponse<String>>() {
            @Override
            public CernoHttpCommonResponse<String> apply(CernoHttpCommonResponse<String> response) throws Exception {
                return response;
            }
        });
    }

    public j.a.g_2<CernoHttpCommonResponse<String>> fetchStringByBody6(RequestBody body) {

        return apiService.registerUser(body).G(new j.a.r.g_2<CernoHttpCommonResponse<String>, CernoHttpCommonResponse<String>>() {
            @Override
            public CernoHttpCommonResponse<String> apply(CernoHttpCommonResponse<String> response) throws Exception {
                return response;
            }
        });
    }

    public j.a.g_2<CernoHttpCommonResponse<List<FloorSpaceModel>>> fetchFloorSpaces(String floorId) {

        return apiService.getFloorSpaces(floorId).G(new j.a.r.g_2<CernoHttpCommonResponse<List<FloorSpaceModel>>, CernoHttpCommonResponse<List<FloorSpaceModel>>>() {
            @Override
            public CernoHttpCommonResponse<List<FloorSpaceModel>> apply(CernoHttpCommonResponse<List<FloorSpaceModel>> response) throws Exception {
                return response;
            }
        });
    }

    public j.a.g_2<CernoHttpCommonResponse<Object>> fetchObjectByBody3(RequestBody body) {

        return apiService.deleteDevice(body).G(new j.a.r.g_2<CernoHttpCommonResponse<Object>, CernoHttpCommonResponse<Object>>() {
            @Override
            public CernoHttpCommonResponse<Object> apply(CernoHttpCommonResponse<Object> response) throws Exception {
                return response;
            }
        });
    }

    public j.a.g_2<CernoHttpCommonResponse<VerificationCodeModel>> fetchVerificationCode() {

        return apiService.getVerificationCode().G(new j.a.r.g_2<CernoHttpCommonResponse<VerificationCodeModel>, CernoHttpCommonResponse<VerificationCodeModel>>() {
            @Override
            public CernoHttpCommonResponse<VerificationCodeModel> apply(CernoHttpCommonResponse<VerificationCodeModel> response) throws Exception {
                return response;
            }
        });
    }

    public j.a.g_2<CernoHttpCommonResponse> fetchRawResponse5(RequestBody body) {

        return apiService.postRaw(body).G(new j.a.r.g_2<CernoHttpCommonResponse, CernoHttpCommonResponse>() {
            @Override
            public CernoHttpCommonResponse apply(CernoHttpCommonResponse response) throws Exception {
                return response;
            }
        });
    }

    /**
     * A null data field is replaced by a new Object, so the subscriber always gets a non-null
     * value. That placeholder equals only itself and carries no fields. A caller can tell an empty
     * result from real data only by checking the type. The other methods below that return
     * j.a.g_2<Object> apply the same substitution.
     */
    public j.a.g_2<Object> fetchObjectFromBody(RequestBody body) {

        return apiService.saveScene(body).G(new j.a.r.g_2<CernoHttpCommonResponse<Object>, Object>() {
            @Override
            public Object apply(CernoHttpCommonResponse<Object> response) throws Exception {
                if (response.getData() == null) {
                    return new Object();
                }
                return response.getData();
            }
        });
    }

    public j.a.g_2<CernoHttpCommonResponse<List<String>>> fetchStringList(RequestBody body) {

        return apiService.autoAddSubjects(body).G(new j.a.r.g_2<CernoHttpCommonResponse<List<String>>, CernoHttpCommonResponse<List<String>>>() {
            @Override
            public CernoHttpCommonResponse<List<String>> apply(CernoHttpCommonResponse<List<String>> response) throws Exception {
                return response;
            }
        });
    }

    public j.a.g_2<CernoHttpCommonResponse<Object>> fetchObjectByBody(RequestBody body) {

        return apiService.saveCcbTask(body).G(new j.a.r.g_2<CernoHttpCommonResponse<Object>, CernoHttpCommonResponse<Object>>() {
            @Override
            public CernoHttpCommonResponse<Object> apply(CernoHttpCommonResponse<Object> response) throws Exception {
                return response;
            }
        });
    }

    public j.a.g_2<RefundPayDetailModel> fetchRefundPayDetail(String refundId) {

        return apiService.getRefundPayDetail(refundId).G(new j.a.r.g_2<CernoHttpCommonResponse<RefundPayDetailModel>, RefundPayDetailModel>() {
            @Override
            public RefundPayDetailModel apply(CernoHttpCommonResponse<RefundPayDetailModel> response) throws Exception {
                return response.getData();
            }
        });
    }

    /**
     * Same rule as fetchObjectFromBody: null data becomes a new Object.
     */
    public j.a.g_2<Object> fetchObjectByString(String taskId) {

        return apiService.cancelCcbTask(taskId).G(new j.a.r.g_2<CernoHttpCommonResponse<Object>, Object>() {
            @Override
            public Object apply(CernoHttpCommonResponse<Object> response) throws Exception {
                if (response.getData() == null) {
                    return new Object();
                }
                return response.getData();
            }
        });
    }

    /**
     * Same rule as fetchObjectFromBody: null data becomes a new Object. The map is passed to
     * SmartApi as given.
     */
    public j.a.g_2<Object> fetchObjectByMap(Map<String, Object> map) {

        return apiService.queryObject(map).G(new j.a.r.g_2<CernoHttpCommonResponse<Object>, Object>() {
            @Override
            public Object apply(CernoHttpCommonResponse<Object> response) throws Exception {
                if (response.getData() == null) {
                    return new Object();
                }
                return response.getData();
            }
        });
    }

    /**
     * This is the only method that returns the Retrofit Call itself instead of a j.a.g_2. Nothing
     * is sent until the caller runs execute() or enqueue(). A Call can run only once, so running
     * it again needs clone(). The request goes through apiService's client, so
     * TokenRefreshInterceptor also sees the refresh request.
     */
    public Call<CernoHttpCommonResponse<RefreshTokenModel>> fetchRefreshToken(RequestBody body) {

        return apiService.refreshToken(body);
    }

    public j.a.g_2<CernoHttpCommonResponse<AuthUserInfoModel>> fetchAuthUserInfo(String username) {

        return apiService.getAuthUser(username).G(new j.a.r.g_2<CernoHttpCommonResponse<AuthUserInfoModel>, CernoHttpCommonResponse<AuthUserInfoModel>>() {
            @Override
            public CernoHttpCommonResponse<AuthUserInfoModel> apply(CernoHttpCommonResponse<AuthUserInfoModel> response) throws Exception {
                return response;
            }
        });
    }

    public j.a.g_2<CernoHttpCommonResponse<AutoSceneRequestModel>> fetchAutoScene(String ccbId) {

        return apiService.getAutoSceneDetail(ccbId).G(new j.a.r.g_2<CernoHttpCommonResponse<AutoSceneRequestModel>, CernoHttpCommonResponse<AutoSceneRequestModel>>() {
            @Override
            public CernoHttpCommonResponse<AutoSceneRequestModel> apply(CernoHttpCommonResponse<AutoSceneRequestModel> responses) throws Exception {
                return responses;
            }
        });
    }

    public j.a.g_2<CernoHttpCommonResponse<AuthUserInfoModel>> fetchAuthUserInfoByBody(RequestBody body) {

        return apiService.getWaterUserInfo(body).G(new j.a.r.g_2<CernoHttpCommonResponse<AuthUserInfoModel>, CernoHttpCommonResponse<AuthUserInfoModel>>() {
            @Override
            public CernoHttpCommonResponse<AuthUserInfoModel> apply(CernoHttpCommonResponse<AuthUserInfoModel> response) throws Exception {
                return response;
            }
        });
    }

    public j.a.g_2<CernoHttpCommonResponse<UpdateSubjectNameModel>> fetchUpdateSubjectName(RequestBody body) {

        return apiService.updateSubjectName(body).G(new j.a.r.g_2<CernoHttpCommonResponse<UpdateSubjectNameModel>, CernoHttpCommonResponse<UpdateSubjectNameModel>>() {
            @Override
            public CernoHttpCommonResponse<UpdateSubjectNameModel> apply(CernoHttpCommonResponse<UpdateSubjectNameModel> response) throws Exception {
                return response;
            }
        });
    }

    /**
     * pageNum and pageSize go to SmartApi unchanged. The whole wrapper is returned, so the caller
     * reads the page from getData() itself.
     */
    public j.a.g_2<CernoHttpCommonResponse<AutoSceneModel>> fetchAutoScenePage(RequestBody body, int pageNum, int pageSize) {

        return apiService.getAutoScenePage(body, pageNum, pageSize).G(new j.a.r.g_2<CernoHttpCommonResponse<AutoSceneModel>, CernoHttpCommonResponse<AutoSceneModel>>() {
            @Override
            public CernoHttpCommonResponse<AutoSceneModel> apply(CernoHttpCommonResponse<AutoSceneModel> responses) throws Exception {
                return responses;
            }
        });
    }

    public j.a.g_2<CernoHttpCommonResponse<List<UnitValueModel>>> fetchUnitValues() {

        return apiService.getUnitValues().G(new j.a.r.g_2<CernoHttpCommonResponse<List<UnitValueModel>>, CernoHttpCommonResponse<List<UnitValueModel>>>() {
            @Override
            public CernoHttpCommonResponse<List<UnitValueModel>> apply(CernoHttpCommonResponse<List<UnitValueModel>> response) throws Exception {
                return response;
            }
        });
    }

    public j.a.g_2<CernoHttpCommonResponse<WaterHouseModel>> fetchWaterHouse(RequestBody body) {

        return apiService.checkWaterHouse(body).G(new j.a.r.g_2<CernoHttpCommonResponse<WaterHouseModel>, CernoHttpCommonResponse<WaterHouseModel>>() {
            @Override
            public CernoHttpCommonResponse<WaterHouseModel> apply(CernoHttpCommonResponse<WaterHouseModel> response) throws Exception {
                return response;
            }
        });
    }

    public j.a.g_2<CernoHttpCommonResponse<WaterHouseDetailModel>> fetchWaterHouseDetail(RequestBody body) {

        return apiService.getWaterHouseDetail(body).G(new j.a.r.g_2<CernoHttpCommonResponse<WaterHouseDetailModel>, CernoHttpCommonResponse<WaterHouseDetailModel>>() {
            @Override
            public CernoHttpCommonResponse<WaterHouseDetailModel> apply(CernoHttpCommonResponse<WaterHouseDetailModel> response) throws Exception {
                return response;
            }
        });
    }

    /**
     * Same rule as fetchObjectFromBody: null data becomes a new Object.
     */
    public j.a.g_2<Object> fetchObjectByBody2(RequestBody body) {

        return apiService.updateCcbTaskStatus(body).G(new j.a.r.g_2<CernoHttpCommonResponse<Object>, Object>() {
            @Override
            public Object apply(CernoHttpCommonResponse<Object> response) throws Exception {
                if (response.getData() == null) {
                    return new Object();
                }
                return response.getData();
            }
        });
    }

    public j.a.g_2<CernoHttpCommonResponse<String>> fetchStringByBody8(RequestBody body) {

        return apiService.chooseHouse(body).G(new j.a.r.g_2<CernoHttpCommonResponse<String>, CernoHttpCommonResponse<String>>() {
            @Override
            public CernoHttpCommonResponse<String> apply(CernoHttpCommonResponse<String> response) throws Exception {
                return response;
            }
        });
    }

    public j.a.g_2<CernoHttpCommonResponse<String>> fetchStringByBody10(RequestBody body) {

        return apiService.updateSceneStatus(body).G(new j.a.r.g_2<CernoHttpCommonResponse<String>, CernoHttpCommonResponse<String>>() {
            @Override
            public CernoHttpCommonResponse<String> apply(CernoHttpCommonResponse<String> response) throws Exception {
                return response;
            }
        });
    }

    public j.a.g_2<CernoHttpCommonResponse<String>> fetchStringByBody11(RequestBody body) {

        return apiService.updateWaterUser(body).G(new j.a.r.g_2<CernoHttpCommonResponse<String>, CernoHttpCommonResponse<String>>() {
            @Override
            public CernoHttpCommonResponse<String> apply(CernoHttpCommonResponse<String> response) throws Exception {
                return response;
            }
        });
    }

    /**
     * A null data field and a real 200 from the server reach the caller as the same value, so a
     * 200 here does not prove the server sent a code. Any other Integer is passed on unchanged.
     */
    public j.a.g_2<Integer> fetchStatusCode(RequestBody body) {

        return apiService.cancelChargeOrder(body).G(new j.a.r.g_2<CernoHttpCommonResponse<Integer>, Integer>() {
            @Override
            public Integer apply(CernoHttpCommonResponse<Integer> response) throws Exception {
                // 200 when the response carries no code
                if (response.getData() == null) {
                    return 200;
                }
                return response.getData();
            }
        });
    }

    public j.a.g_2<CernoHttpCommonResponse<String>> fetchStringByBody12(RequestBody body) {

        return apiService.bindWaterHouse(body).G(new j.a.r.g_2<CernoHttpCommonResponse<String>, CernoHttpCommonResponse<String>>() {
            @Override
            public CernoHttpCommonResponse<String> apply(CernoHttpCommonResponse<String> response) throws Exception {
                return response;
            }
        });
    }

    /**
     * Same rule as fetchObjectFromBody: null data becomes a new Object.
     */
    public j.a.g_2<Object> fetchObjectByBody4(RequestBody body) {

        return apiService.cancelBaseTask(body).G(new j.a.r.g_2<CernoHttpCommonResponse<Object>, Object>() {
            @Override
            public Object apply(CernoHttpCommonResponse<Object> response) throws Exception {
                if (response.getData() == null) {
                    return new Object();
                }
                return response.getData();
            }
        });
    }

    public j.a.g_2<CernoHttpCommonResponse<String>> fetchStringByBody13(RequestBody body) {

        return apiService.updateWaterUserPassword(body).G(new j.a.r.g_2<CernoHttpCommonResponse<String>, CernoHttpCommonResponse<String>>() {
            @Override
            public CernoHttpCommonResponse<String> apply(CernoHttpCommonResponse<String> response) throws Exception {
                return response;
            }
        });
    }

    /**
     * Returns getData() with no null check. The order number is passed to SmartApi unchanged.
     */
    public j.a.g_2<OrderStatusDetailModel> fetchOrderStatus(String outTradeNo) {

        return apiService.getChargeOrderDetail(outTradeNo).G(new j.a.r.g_2<CernoHttpCommonResponse<OrderStatusDetailModel>, OrderStatusDetailModel>() {
            @Override
            public OrderStatusDetailModel apply(CernoHttpCommonResponse<OrderStatusDetailModel> response) throws Exception {
                return response.getData();
            }
        });
    }

    public j.a.g_2<CreateOrderModel> fetchCreateOrder(RequestBody body) {

        return apiService.createOrder(body).G(new j.a.r.g_2<CernoHttpCommonResponse<CreateOrderModel>, CreateOrderModel>() {
            @Override
            public CreateOrderModel apply(CernoHttpCommonResponse<CreateOrderModel> response) throws Exception {
                return response.getData();
            }
        });
    }

    public j.a.g_2<PayModel> fetchPayInfo(RequestBody body) {

        return apiService.getPayInfo(body).G(new j.a.r.g_2<CernoHttpCommonResponse<PayModel>, PayModel>() {
            @Override
            public PayModel apply(CernoHttpCommonResponse<PayModel> response) throws Exception {
                return response.getData();
            }
        });
    }

    /**
     * Same rule as fetchObjectFromBody: null data becomes a new Object.
     */
    public j.a.g_2<Object> fetchObjectByBody5(RequestBody body) {

        return apiService.changeSpaceScene(body).G(new j.a.r.g_2<CernoHttpCommonResponse<Object>, Object>() {
            @Override
            public Object apply(CernoHttpCommonResponse<Object> response) throws Exception {
                if (response.getData() == null) {
                    return new Object();
                }
                return response.getData();
            }
        });
    }

    public j.a.g_2<BillQueryListModel.ResultBean> fetchBillResult(String billId) {

        return apiService.getBillOrderDetail(billId).G(new j.a.r.g_2<CernoHttpCommonResponse<BillQueryListModel.ResultBean>, BillQueryListModel.ResultBean>() {
            @Override
            public BillQueryListModel.ResultBean apply(CernoHttpCommonResponse<BillQueryListModel.ResultBean> response) throws Exception {
                return response.getData();
            }
        });
    }

    public j.a.g_2<CernoHttpCommonResponse<List<CalendarCmdModel>>> fetchCalendarCmds(RequestBody body) {

        return apiService.getCalendarCmds(body).G(new j.a.r.g_2<CernoHttpCommonResponse<List<CalendarCmdModel>>, CernoHttpCommonResponse<List<CalendarCmdModel>>>() {
            @Override
            public CernoHttpCommonResponse<List<CalendarCmdModel>> apply(CernoHttpCommonResponse<List<CalendarCmdModel>> response) throws Exception {
                return response;
            }
        });
    }

    public j.a.g_2<CernoHttpCommonResponse<CalendarCmdModel>> fetchCalendarCmd(RequestBody body) {

        return apiService.getCalendarCmd(body).G(new j.a.r.g_2<CernoHttpCommonResponse<CalendarCmdModel>, CernoHttpCommonResponse<CalendarCmdModel>>() {
            @Override
            public CernoHttpCommonResponse<CalendarCmdModel> apply(CernoHttpCommonResponse<CalendarCmdModel> response) throws Exception {
                return response;
            }
        });
    }

    public j.a.g_2<CernoHttpCommonResponse<Object>> fetchObjectByBody6(RequestBody body) {

        return apiService.saveCalendarCmd(body).G(new j.a.r.g_2<CernoHttpCommonResponse<Object>, CernoHttpCommonResponse<Object>>() {
            @Override
            public CernoHttpCommonResponse<Object> apply(CernoHttpCommonResponse<Object> response) throws Exception {
                return response;
            }
        });
    }

    public j.a.g_2<EnergyAnalysisModel> fetchEnergyAnalysis(RequestBody body) {

        return apiService.getEnergyAnalysis(body).G(new j.a.r.g_2<CernoHttpCommonResponse<EnergyAnalysisModel>, EnergyAnalysisModel>() {
            @Override
            public EnergyAnalysisModel apply(CernoHttpCommonResponse<EnergyAnalysisModel> response) throws Exception {
                return response.getData();
            }
        });
    }

    public j.a.g_2<CernoHttpCommonResponse<WaterOrderModel>> fetchWaterOrder(RequestBody body) {

        return apiService.getWaterOrderDetail(body).G(new j.a.r.g_2<CernoHttpCommonResponse<WaterOrderModel>, CernoHttpCommonResponse<WaterOrderModel>>() {
            @Override
            public CernoHttpCommonResponse<WaterOrderModel> apply(CernoHttpCommonResponse<WaterOrderModel> response) throws Exception {
                return response;
            }
        });
    }

    /**
     * pageNum and pageSize go to SmartApi unchanged. The whole wrapper is returned, so the caller
     * reads the page from getData() itself.
     */
    public j.a.g_2<CernoHttpCommonResponse<WaterOrderPageModel>> fetchWaterOrderPage(RequestBody body, int pageNum, int pageSize) {

        return apiService.getWaterOrderPage(body, pageNum, pageSize).G(new j.a.r.g_2<CernoHttpCommonResponse<WaterOrderPageModel>, CernoHttpCommonResponse<WaterOrderPageModel>>() {
            @Override
            public CernoHttpCommonResponse<WaterOrderPageModel> apply(CernoHttpCommonResponse<WaterOrderPageModel> response) throws Exception {
                return response;
            }
        });
    }

    public j.a.g_2<CernoHttpCommonResponse<Object>> fetchObjectByBody7(RequestBody body) {

        return apiService.deleteCalendarCmd(body).G(new j.a.r.g_2<CernoHttpCommonResponse<Object>, CernoHttpCommonResponse<Object>>() {
            @Override
            public CernoHttpCommonResponse<Object> apply(CernoHttpCommonResponse<Object> response) throws Exception {
                return response;
            }
        });
    }

    public j.a.g_2<CernoHttpCommonResponse<String>> fetchStringByBody15(RequestBody body) {

        return apiService.payWaterOrder(body).G(new j.a.r.g_2<CernoHttpCommonResponse<String>, CernoHttpCommonResponse<String>>() {
            @Override
            public CernoHttpCommonResponse<String> apply(CernoHttpCommonResponse<String> response) throws Exception {
                return response;
            }
        });
    }

    /**
     * Same rule as fetchObjectFromBody: null data becomes a new Object.
     */
    public j.a.g_2<Object> fetchObjectByBody8(RequestBody body) {

        return apiService.setUserSpaceOrder(body).G(new j.a.r.g_2<CernoHttpCommonResponse<Object>, Object>() {
            @Override
            public Object apply(CernoHttpCommonResponse<Object> response) throws Exception {
                if (response.getData() == null) {
                    return new Object();
                }
                return response.getData();
            }
        });
    }

    public j.a.g_2<EnergyStatisticsModel> fetchEnergyStatistics(RequestBody body) {

        return apiService.getEnergyStatistics(body).G(new j.a.r.g_2<CernoHttpCommonResponse<EnergyStatisticsModel>, EnergyStatisticsModel>() {
            @Override
            public EnergyStatisticsModel apply(CernoHttpCommonResponse<EnergyStatisticsModel> response) throws Exception {
                return response.getData();
            }
        });
    }

    public j.a.g_2<CernoHttpCommonResponse<ThirdChargeModel>> fetchThirdCharge(RequestBody body) {

        return apiService.payOnline(body).G(new j.a.r.g_2<CernoHttpCommonResponse<ThirdChargeModel>, CernoHttpCommonResponse<ThirdChargeModel>>() {
            @Override
            public CernoHttpCommonResponse<ThirdChargeModel> apply(CernoHttpCommonResponse<ThirdChargeModel> response) throws Exception {
                return response;
            }
        });
    }

    /**
     * Same rule as fetchStatusCode: null data becomes 200, which the caller cannot tell apart from
     * a 200 the server sent.
     */
    public j.a.g_2<Integer> fetchCodeByString(String outRequestNo) {

        return apiService.cancelRefund(outRequestNo).G(new j.a.r.g_2<CernoHttpCommonResponse<Integer>, Integer>() {
            @Override
            public Integer apply(CernoHttpCommonResponse<Integer> response) throws Exception {
                // 200 when the response carries no code
                if (response.getData() == null) {
                    return 200;
                }
                return response.getData();
            }
        });
    }

    /**
     * Same rule as fetchStatusCode: null data becomes 200, which the caller cannot tell apart from
     * a 200 the server sent.
     */
    public j.a.g_2<Integer> fetchCodeByBody(RequestBody body) {

        return apiService.saveRefund(body).G(new j.a.r.g_2<CernoHttpCommonResponse<Integer>, Integer>() {
            @Override
            public Integer apply(CernoHttpCommonResponse<Integer> response) throws Exception {
                // 200 when the response carries no code
                if (response.getData() == null) {
                    return 200;
                }
                return response.getData();
            }
        });
    }

    public j.a.g_2<List<EnergyModel>> fetchEnergyList(RequestBody body) {

        return apiService.getEnergyForm(body).G(new j.a.r.g_2<CernoHttpCommonResponse<List<EnergyModel>>, List<EnergyModel>>() {
            @Override
            public List<EnergyModel> apply(CernoHttpCommonResponse<List<EnergyModel>> response) throws Exception {
                return response.getData();
            }
        });
    }

    /**
     * getData() is used without a null check, so a response with no data makes apply throw a
     * NullPointerException instead of producing an empty AppList. totalRow is taken from
     * getTotalElements(), not from the size of the list, so the two can differ. If getResult()
     * holds 10 entries and getTotalElements() is 37, the AppList holds those 10 entries with
     * totalRow 37.
     */
    public j.a.g_2<AppList<RefundStatusDetailModel.ResultBean>> fetchRefundStatusPage(RequestBody body, Map<String, Object> map) {

        return apiService.getRefundPage(body, map).G(new j.a.r.g_2<CernoHttpCommonResponse<RefundStatusDetailModel>, AppList<RefundStatusDetailModel.ResultBean>>() {
            @Override
            public AppList<RefundStatusDetailModel.ResultBean> apply(CernoHttpCommonResponse<RefundStatusDetailModel> response) throws Exception {

                AppList<RefundStatusDetailModel.ResultBean> appList = new AppList<>();
                appList.setList(response.getData().getResult());
                appList.setTotalRow(response.getData().getTotalElements());
                return appList;
            }
        });
    }

    /**
     * Calls the same endpoint with the same arguments as fetchRefundStatusPage, but keeps only
     * getResult() and drops the total. A response with no data throws a NullPointerException in
     * the same way.
     */
    public j.a.g_2<List<RefundStatusDetailModel.ResultBean>> fetchRefundStatusList(RequestBody body, Map<String, Object> map) {

        return apiService.getRefundPage(body, map).G(new j.a.r.g_2<CernoHttpCommonResponse<RefundStatusDetailModel>, List<RefundStatusDetailModel.ResultBean>>() {
            @Override
            public List<RefundStatusDetailModel.ResultBean> apply(CernoHttpCommonResponse<RefundStatusDetailModel> response) throws Exception {

                return response.getData().getResult();
            }
        });
    }

    /**
     * Built like fetchRefundStatusPage: the list comes from getResult() and totalRow from
     * getTotalElements(), and missing data throws a NullPointerException.
     */
    public j.a.g_2<AppList<BillQueryListModel.ResultBean>> fetchBillPage(RequestBody body, Map<String, Object> map) {

        return apiService.getBillOrderPage(body, map).G(new j.a.r.g_2<CernoHttpCommonResponse<BillQueryListModel>, AppList<BillQueryListModel.ResultBean>>() {
            @Override
            public AppList<BillQueryListModel.ResultBean> apply(CernoHttpCommonResponse<BillQueryListModel> response) throws Exception {

                AppList<BillQueryListModel.ResultBean> appList = new AppList<>();
                appList.setList(response.getData().getResult());
                appList.setTotalRow(response.getData().getTotalElements());
                return appList;
            }
        });
    }

    /**
     * Built like fetchRefundStatusPage. fetchOrderList calls the same endpoint but returns only
     * the list, without the total.
     */
    public j.a.g_2<AppList<OrderListDetailModel.ResultBean>> fetchOrderListPage(RequestBody body, Map<String, Object> map) {

        return apiService.getChargeOrderPage(body, map).G(new j.a.r.g_2<CernoHttpCommonResponse<OrderListDetailModel>, AppList<OrderListDetailModel.ResultBean>>() {
            @Override
            public AppList<OrderListDetailModel.ResultBean> apply(CernoHttpCommonResponse<OrderListDetailModel> response) throws Exception {

                AppList<OrderListDetailModel.ResultBean> appList = new AppList<>();
                appList.setList(response.getData().getResult());
                appList.setTotalRow(response.getData().getTotalElements());
                return appList;
            }
        });
    }

    /**
     * Returns only getResult() from the same call as fetchOrderListPage, so the caller gets no
     * total. A response with no data throws a NullPointerException.
     */
    public j.a.g_2<List<OrderListDetailModel.ResultBean>> fetchOrderList(RequestBody body, Map<String, Object> map) {

        return apiService.getChargeOrderPage(body, map).G(new j.a.r.g_2<CernoHttpCommonResponse<OrderListDetailModel>, List<OrderListDetailModel.ResultBean>>() {
            @Override
            public List<OrderListDetailModel.ResultBean> apply(CernoHttpCommonResponse<OrderListDetailModel> response) throws Exception {

                return response.getData().getResult();
            }
        });
    }

    public j.a.g_2<CernoHttpCommonResponse<Object>> fetchObjectByBody10(RequestBody body) {

        return apiService.updateCalendarCmdStatus(body).G(new j.a.r.g_2<CernoHttpCommonResponse<Object>, CernoHttpCommonResponse<Object>>() {
            @Override
            public CernoHttpCommonResponse<Object> apply(CernoHttpCommonResponse<Object> response) throws Exception {
                return response;
            }
        });
    }

    public j.a.g_2<CernoHttpCommonResponse<ThirdChargeModel>> fetchThirdChargeResult(RequestBody body) {

        return apiService.rechargeWater(body).G(new j.a.r.g_2<CernoHttpCommonResponse<ThirdChargeModel>, CernoHttpCommonResponse<ThirdChargeModel>>() {
            @Override
            public CernoHttpCommonResponse<ThirdChargeModel> apply(CernoHttpCommonResponse<ThirdChargeModel> response) throws Exception {
                return response;
            }
        });
    }

    /**
     * Like fetchRawResponse4, this uses the raw response type, so the type of its data is not
     * checked at compile time.
     */
    public j.a.g_2<CernoHttpCommonResponse> fetchRawResponse(RequestBody body) {

        return apiService.saveCcbUser(body).G(new j.a.r.g_2<CernoHttpCommonResponse, CernoHttpCommonResponse>() {
            @Override
            public CernoHttpCommonResponse apply(CernoHttpCommonResponse response) throws Exception {
                return response;
            }
        });
    }

    /**
     * Like fetchRawResponse4, this uses the raw response type, so the type of its data is not
     * checked at compile time. The key goes to SmartApi unchanged.
     */
    public j.a.g_2<CernoHttpCommonResponse> fetchRawResponseByKey(String key) {

        return apiService.queryRaw(key).G(new j.a.r.g_2<CernoHttpCommonResponse, CernoHttpCommonResponse>() {
            @Override
            public CernoHttpCommonResponse apply(CernoHttpCommonResponse response) throws Exception {
                return response;
            }
        });
    }

    /**
     * Built like fetchRefundStatusPage, but only the map is sent and there is no body. A response
     * with no data throws a NullPointerException.
     */
    public j.a.g_2<AppList<AlarmListDetailModel.ResultBean>> fetchAlarmPage(Map<String, Object> map) {

        return apiService.getAlarmHistoryPage(map).G(new j.a.r.g_2<CernoHttpCommonResponse<AlarmListDetailModel>, AppList<AlarmListDetailModel.ResultBean>>() {
            @Override
            public AppList<AlarmListDetailModel.ResultBean> apply(CernoHttpCommonResponse<AlarmListDetailModel> response) throws Exception {

                AppList<AlarmListDetailModel.ResultBean> appList = new AppList<>();
                appList.setList(response.getData().getResult());
                appList.setTotalRow(response.getData().getTotalElements());
                return appList;
            }
        });
    }

    public j.a.g_2<List<MenuApp>> fetchMenuApps(String userId) {

        return apiService.getMenuApps(userId).G(new j.a.r.g_2<CernoHttpCommonResponse<List<MenuApp>>, List<MenuApp>>() {
            @Override
            public List<MenuApp> apply(CernoHttpCommonResponse<List<MenuApp>> response) throws Exception {
                return response.getData();
            }
        });
    }

    public j.a.g_2<List<SmartHardEquipmentModel>> fetchSmartHardEquipments(RequestBody body) {

        return apiService.getSmartHardEquipmentsBySpace(body).G(new j.a.r.g_2<CernoHttpCommonResponse<List<SmartHardEquipmentModel>>, List<SmartHardEquipmentModel>>() {
            @Override
            public List<SmartHardEquipmentModel> apply(CernoHttpCommonResponse<List<SmartHardEquipmentModel>> response) throws Exception {
                return response.getData();
            }
        });
    }

    public j.a.g_2<SmartHardEquipmentDetailModel> fetchSmartHardDetail(RequestBody body) {

        return apiService.getSubjectDetail(body).G(new j.a.r.g_2<CernoHttpCommonResponse<SmartHardEquipmentDetailModel>, SmartHardEquipmentDetailModel>() {
            @Override
            public SmartHardEquipmentDetailModel apply(CernoHttpCommonResponse<SmartHardEquipmentDetailModel> response) throws Exception {
                return response.getData();
            }
        });
    }

    public j.a.g_2<SceneEditHeadModel> fetchSceneEditHead(String categoryCode, String memberId) {

        return apiService.getSceneDetail(categoryCode, memberId).G(new j.a.r.g_2<CernoHttpCommonResponse<SceneEditHeadModel>, SceneEditHeadModel>() {
            @Override
            public SceneEditHeadModel apply(CernoHttpCommonResponse<SceneEditHeadModel> responses) throws Exception {
                return responses.getData();
            }
        });
    }

    public j.a.g_2<CernoHttpCommonResponse<SceneSpacePanelNumModel>> fetchSceneSpacePanelNum(String subjectId) {

        return apiService.getSpacePanelSceneNum(subjectId).G(new j.a.r.g_2<CernoHttpCommonResponse<SceneSpacePanelNumModel>, CernoHttpCommonResponse<SceneSpacePanelNumModel>>() {
            @Override
            public CernoHttpCommonResponse<SceneSpacePanelNumModel> apply(CernoHttpCommonResponse<SceneSpacePanelNumModel> response) throws Exception {
                return response;
            }
        });
    }

    public j.a.g_2<EnergizeSpaceModel> fetchEnergizeSpace(RequestBody body) {

        return apiService.getEnergizeSpaces(body).G(new j.a.r.g_2<CernoHttpCommonResponse<EnergizeSpaceModel>, EnergizeSpaceModel>() {
            @Override
            public EnergizeSpaceModel apply(CernoHttpCommonResponse<EnergizeSpaceModel> response) throws Exception {
                return response.getData();
            }
        });
    }

    public j.a.g_2<List<SceneAddItemModel.DeviceItemsBean>> fetchDeviceItems(String memberId) {

        return apiService.getSpaceDeviceItems(memberId).G(new j.a.r.g_2<CernoHttpCommonResponse<List<SceneAddItemModel.DeviceItemsBean>>, List<SceneAddItemModel.DeviceItemsBean>>() {
            @Override
            public List<SceneAddItemModel.DeviceItemsBean> apply(CernoHttpCommonResponse<List<SceneAddItemModel.DeviceItemsBean>> responses) throws Exception {
                return responses.getData();
            }
        });
    }

    /**
     * Same rule as fetchObjectFromBody: null data becomes a new Object.
     */
    public j.a.g_2<Object> fetchObjectByBody12(RequestBody body) {

        return apiService.setAllOnAndOff(body).G(new j.a.r.g_2<CernoHttpCommonResponse<Object>, Object>() {
            @Override
            public Object apply(CernoHttpCommonResponse<Object> response) throws Exception {
                if (response.getData() == null) {
                    return new Object();
                }
                return response.getData();
            }
        });
    }

    public j.a.g_2<CcbUserModel> fetchCcbUser(String projectId) {

        return apiService.getCcbUsersByProject(projectId).G(new j.a.r.g_2<CernoHttpCommonResponse<CcbUserModel>, CcbUserModel>() {
            @Override
            public CcbUserModel apply(CernoHttpCommonResponse<CcbUserModel> response) throws Exception {
                return response.getData();
            }
        });
    }

    public j.a.g_2<CernoHttpCommonResponse<CimDetailModel>> fetchCimDetail(RequestBody body) {

        return apiService.getCimDetail(body).G(new j.a.r.g_2<CernoHttpCommonResponse<CimDetailModel>, CernoHttpCommonResponse<CimDetailModel>>() {
            @Override
            public CernoHttpCommonResponse<CimDetailModel> apply(CernoHttpCommonResponse<CimDetailModel> response) throws Exception {
                return response;
            }
        });
    }

    /**
     * Like fetchRawResponse4, this uses the raw response type, so the type of its data is not
     * checked at compile time.
     */
    public j.a.g_2<CernoHttpCommonResponse> fetchRawResponse2(RequestBody body) {

        return apiService.addAutoCruise(body).G(new j.a.r.g_2<CernoHttpCommonResponse, CernoHttpCommonResponse>() {
            @Override
            public CernoHttpCommonResponse apply(CernoHttpCommonResponse response) throws Exception {
                return response;
            }
        });
    }

    public j.a.g_2<CernoHttpCommonResponse<WorkRecordResultModel>> fetchWorkRecords(RequestBody body) {

        return apiService.getDeviceLogs(body).G(new j.a.r.g_2<CernoHttpCommonResponse<WorkRecordResultModel>, CernoHttpCommonResponse<WorkRecordResultModel>>() {
            @Override
            public CernoHttpCommonResponse<WorkRecordResultModel> apply(CernoHttpCommonResponse<WorkRecordResultModel> response) throws Exception {
                return response;
            }
        });
    }

    public j.a.g_2<CernoHttpCommonResponse<String>> addCameraPic(RequestBody body) {

        return apiService.addCameraPic(body).G(new j.a.r.g_2<CernoHttpCommonResponse<String>, CernoHttpCommonResponse<String>>() {
            @Override
            public CernoHttpCommonResponse<String> apply(CernoHttpCommonResponse<String> stringCernoHttpCommonResponse) throws Exception {
                return stringCernoHttpCommonResponse;
            }
        });
    }

    /**
     * Like fetchRawResponse4, this uses the raw response type, so the type of its data is not
     * checked at compile time.
     */
    public j.a.g_2<CernoHttpCommonResponse> fetchRawResponse3(RequestBody body) {

        return apiService.deleteAutoCruise(body).G(new j.a.r.g_2<CernoHttpCommonResponse, CernoHttpCommonResponse>() {
            @Override
            public CernoHttpCommonResponse apply(CernoHttpCommonResponse response) throws Exception {
                return response;
            }
        });
    }

    public j.a.g_2<CernoHttpCommonResponse<Object>> fetchEmptyResult() {

        return apiService.cancelUser().G(new j.a.r.g_2<CernoHttpCommonResponse<Object>, CernoHttpCommonResponse<Object>>() {
            @Override
            public CernoHttpCommonResponse<Object> apply(CernoHttpCommonResponse<Object> response) throws Exception {
                return response;
            }
        });
    }

    public j.a.g_2<CernoHttpCommonResponse<String>> fetchText(String caps) {

        return apiService.deleteCameraPic(caps).G(new j.a.r.g_2<CernoHttpCommonResponse<String>, CernoHttpCommonResponse<String>>() {
            @Override
            public CernoHttpCommonResponse<String> apply(CernoHttpCommonResponse<String> response) throws Exception {
                return response;
            }
        });
    }

    public j.a.g_2<CernoHttpCommonResponse<List<WaterHouseModel>>> fetchWaterHouseList() {

        return apiService.getWaterHouseList().G(new j.a.r.g_2<CernoHttpCommonResponse<List<WaterHouseModel>>, CernoHttpCommonResponse<List<WaterHouseModel>>>() {
            @Override
            public CernoHttpCommonResponse<List<WaterHouseModel>> apply(CernoHttpCommonResponse<List<WaterHouseModel>> response) throws Exception {
                return response;
            }
        });
    }

    /**
     * pageNum and pageSize go to SmartApi unchanged. The whole wrapper is returned, so any paging
     * totals stay inside its data.
     */
    public j.a.g_2<CernoHttpCommonResponse<WaterInvestPageModel>> fetchWaterInvestPage(RequestBody body, int pageNum, int pageSize) {

        return apiService.getWaterInvestPage(body, pageNum, pageSize).G(new j.a.r.g_2<CernoHttpCommonResponse<WaterInvestPageModel>, CernoHttpCommonResponse<WaterInvestPageModel>>() {
            @Override
            public CernoHttpCommonResponse<WaterInvestPageModel> apply(CernoHttpCommonResponse<WaterInvestPageModel> response) throws Exception {
                return response;
            }
        });
    }

    /**
     * The long id is passed to SmartApi unchanged. The whole wrapper is returned.
     */
    public j.a.g_2<CernoHttpCommonResponse<WaterInvestModel>> fetchWaterInvest(long uuid) {

        return apiService.getWaterInvestInfo(uuid).G(new j.a.r.g_2<CernoHttpCommonResponse<WaterInvestModel>, CernoHttpCommonResponse<WaterInvestModel>>() {
            @Override
            public CernoHttpCommonResponse<WaterInvestModel> apply(CernoHttpCommonResponse<WaterInvestModel> response) throws Exception {
                return response;
            }
        });
    }

    public j.a.g_2<CernoHttpCommonResponse<List<SceneEquipmentModel>>> fetchSceneEquipments(RequestBody body) {

        return apiService.getSubjectGroupsBySpace(body).G(new j.a.r.g_2<CernoHttpCommonResponse<List<SceneEquipmentModel>>, CernoHttpCommonResponse<List<SceneEquipmentModel>>>() {
            @Override
            public CernoHttpCommonResponse<List<SceneEquipmentModel>> apply(CernoHttpCommonResponse<List<SceneEquipmentModel>> response) throws Exception {
                return response;
            }
        });
    }

    public j.a.g_2<CernoHttpCommonResponse<List<SceneEquipmentTypeModel>>> fetchSceneEquipmentTypes(RequestBody body) {

        return apiService.getThingModelItems(body).G(new j.a.r.g_2<CernoHttpCommonResponse<List<SceneEquipmentTypeModel>>, CernoHttpCommonResponse<List<SceneEquipmentTypeModel>>>() {
            @Override
            public CernoHttpCommonResponse<List<SceneEquipmentTypeModel>> apply(CernoHttpCommonResponse<List<SceneEquipmentTypeModel>> response) throws Exception {
                return response;
            }
        });
    }

    public j.a.g_2<List<SceneEnergizeSpaceModel>> fetchEnergizeSpaces(String categoryId, String type) {

        return apiService.getSelectedSpaces(categoryId, type).G(new j.a.r.g_2<CernoHttpCommonResponse<List<SceneEnergizeSpaceModel>>, List<SceneEnergizeSpaceModel>>() {
            @Override
            public List<SceneEnergizeSpaceModel> apply(CernoHttpCommonResponse<List<SceneEnergizeSpaceModel>> response) throws Exception {
                return response.getData();
            }
        });
    }

    public j.a.g_2<List<SceneResponseTypeModel>> fetchSceneResponseTypes(RequestBody body) {

        return apiService.getSceneTypes(body).G(new j.a.r.g_2<CernoHttpCommonResponse<List<SceneResponseTypeModel>>, List<SceneResponseTypeModel>>() {
            @Override
            public List<SceneResponseTypeModel> apply(CernoHttpCommonResponse<List<SceneResponseTypeModel>> response) throws Exception {
                return response.getData();
            }
        });
    }

    public j.a.g_2<List<SceneSummaryResponseModel>> fetchSceneSummaries(RequestBody body) {

        return apiService.getScenesByType(body).G(new j.a.r.g_2<CernoHttpCommonResponse<List<SceneSummaryResponseModel>>, List<SceneSummaryResponseModel>>() {
            @Override
            public List<SceneSummaryResponseModel> apply(CernoHttpCommonResponse<List<SceneSummaryResponseModel>> response) throws Exception {
                return response.getData();
            }
        });
    }

    public j.a.g_2<CernoHttpCommonResponse<String>> submitRaw(RequestBody caps) {

        return apiService.editCcbUser(caps).G(new j.a.r.g_2<CernoHttpCommonResponse<String>, CernoHttpCommonResponse<String>>() {
            @Override
            public CernoHttpCommonResponse<String> apply(CernoHttpCommonResponse<String> response) throws Exception {
                return response;
            }
        });
    }

    public j.a.g_2<List<RobotTimerTaskModel>> fetchRobotTimerTasks(String cameraId) {

        return apiService.getAutoCruiseList(cameraId).G(new j.a.r.g_2<CernoHttpCommonResponse<List<RobotTimerTaskModel>>, List<RobotTimerTaskModel>>() {
            @Override
            public List<RobotTimerTaskModel> apply(CernoHttpCommonResponse<List<RobotTimerTaskModel>> response) throws Exception {
                return response.getData();
            }
        });
    }

    public j.a.g_2<CernoHttpCommonResponse<String>> fetchStringByBody17(RequestBody body) {

        return apiService.saveAutoScene(body).G(new j.a.r.g_2<CernoHttpCommonResponse<String>, CernoHttpCommonResponse<String>>() {
            @Override
            public CernoHttpCommonResponse<String> apply(CernoHttpCommonResponse<String> response) throws Exception {
                return response;
            }
        });
    }

    public j.a.g_2<List<AhuTimeModel>> fetchAhuTimes(String deviceId) {

        return apiService.getAhuTimeList(deviceId).G(new j.a.r.g_2<CernoHttpCommonResponse<List<AhuTimeModel>>, List<AhuTimeModel>>() {
            @Override
            public List<AhuTimeModel> apply(CernoHttpCommonResponse<List<AhuTimeModel>> response) throws Exception {
                return response.getData();
            }
        });
    }

    public j.a.g_2<CernoHttpCommonResponse<Object>> fetchStringObject(RequestBody body) {

        return apiService.updateLoginQrCodeDetail(body).G(new j.a.r.g_2<CernoHttpCommonResponse<Object>, CernoHttpCommonResponse<Object>>() {
            @Override
            public CernoHttpCommonResponse<Object> apply(CernoHttpCommonResponse<Object> response) throws Exception {
                return response;
            }
        });
    }

    public j.a.g_2<List<AllProjectModel>> fetchProjectList() {

        return apiService.getUserProjects().G(new j.a.r.g_2<CernoHttpCommonResponse<List<AllProjectModel>>, List<AllProjectModel>>() {
            @Override
            public List<AllProjectModel> apply(CernoHttpCommonResponse<List<AllProjectModel>> response) throws Exception {
                return response.getData();
            }
        });
    }

    public j.a.g_2<CernoHttpCommonResponse<List<ProjectSubjectModel>>> fetchProjectSubjects(RequestBody body) {

        return apiService.getProjectSubjects(body).G(new j.a.r.g_2<CernoHttpCommonResponse<List<ProjectSubjectModel>>, CernoHttpCommonResponse<List<ProjectSubjectModel>>>() {
            @Override
            public CernoHttpCommonResponse<List<ProjectSubjectModel>> apply(CernoHttpCommonResponse<List<ProjectSubjectModel>> response) throws Exception {
                return response;
            }
        });
    }

    /**
     * pageNum and pageSize go to SmartApi unchanged, with no range check. Only getData() is
     * returned, so the caller sees no total and must judge the end of the data from the list it
     * receives.
     */
    public j.a.g_2<List<CameraHistoryModel>> fetchCameraHistory(String cameraId, int pageNum, int pageSize) {

        return apiService.getCameraHistory(cameraId, pageNum, pageSize).G(new j.a.r.g_2<CernoHttpCommonResponse<List<CameraHistoryModel>>, List<CameraHistoryModel>>() {
            @Override
            public List<CameraHistoryModel> apply(CernoHttpCommonResponse<List<CameraHistoryModel>> response) throws Exception {
                return response.getData();
            }
        });
    }

    public j.a.g_2<List<BuildFloorModel>> fetchBuildFloors(RequestBody body) {

        return apiService.getBuildFloors(body).G(new j.a.r.g_2<CernoHttpCommonResponse<List<BuildFloorModel>>, List<BuildFloorModel>>() {
            @Override
            public List<BuildFloorModel> apply(CernoHttpCommonResponse<List<BuildFloorModel>> response) throws Exception {
                return response.getData();
            }
        });
    }

    /*
     * Provide the current login user token.
     */
    @Override
    public String token() {

        // A missing key yields the default empty string, so with no stored login the caller gets
        // "" rather than null. The log line prints *** for any non-empty token and nothing for an
        // empty or null one, so the token text never appears in the log.
        String token = SpPreferences.getInstance().getString("login_token", "");
        Logger.log("result " + (token == null || token.isEmpty() ? "" : "***"));
        return token;
    }
}
