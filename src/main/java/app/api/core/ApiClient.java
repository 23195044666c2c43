/*
 * Wraps one Retrofit SmartApi service in a lazily created shared client, and each fetch method
 * turns one backend call into an RxJava Observable whose emitted value the method reshapes. The
 * constructor builds that service on an OkHttp client with two added interceptors and a Gson
 * converter carrying BaseApi's adapters, and stores it in apiService. Each fetch method calls one
 * apiService method and chains a map. The map either hands the CernoHttpCommonResponse wrapper on
 * unchanged, unwraps getData(), or replaces missing data with ListUtils.orEmpty, a new Object, the
 * number 200, or an AppList built from a page. Nothing is sent until a caller subscribes, except
 * fetchRefreshToken, which returns an unsent Call. token() supplies the login token that BaseApi
 * asks for.
 */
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

import com.google.gson.GsonBuilder;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import app.dialog.timepicker.ListUtils;
import app.prefs.SpPreferences;

import framework.api.BaseApi;
import lib.base.core.util.Logger;

import net.talretra.framework.rx.response.CernoHttpCommonResponse;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;

public class ApiClient extends BaseApi {

    /**
     * The first call runs the constructor and all the Retrofit setup, and later calls return that
     * same object. Because instance is public and writable, setting it to null makes the next call
     * build a new client with a new apiService. An ApiClient made with new directly is not stored
     * here.
     */
    public static ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    /**
     * Holds the shared client. It stays null until getInstance first runs, and only getInstance
     * assigns it in this class.
     */
    public static ApiClient instance;

    /**
     * Every fetch method in this class calls this service and nothing else. It is assigned once,
     * in the constructor. Code that replaces it from outside changes where all of the methods send
     * their requests.
     */
    public SmartApi apiService;

    /**
     * The constructor builds the stored service first and then two more Retrofit services. Each
     * one has its own Gson setup.
     */
    public ApiClient() {
        // OkHttp runs application interceptors in the order they were added.
        // TokenRefreshInterceptor therefore sees each request before HeaderInterceptor does and
        // sees each response after it. newBuilder() leaves the client from httpClient() unchanged
        // while sharing its connection pool and dispatcher. Retrofit rejects a base URL that lacks
        // a trailing slash, so a tellarix.api.base override without one makes this constructor
        // throw.
        Retrofit.Builder builder1 = new Retrofit.Builder()
                .baseUrl(System.getProperty("tellarix.api.base", "https://service.example/"))
                .client(httpClient().newBuilder()
                        .addInterceptor(new TokenRefreshInterceptor())
                        .addInterceptor(new HeaderInterceptor())
                        .build());
        // Boolean.class and boolean.class are different Class objects, so the same
        // BaseApi.booleanAdapter is passed once for each of them. All four adapters are passed to
        // factory1 before factory1.create() is used for the converter below.
        GsonBuilder factory1 = new GsonBuilder();
        // registerTypeAdapter matches the exact declared type only. These adapters apply to fields
        // typed Boolean, boolean, Number and String, and a field declared as Integer or int does
        // not go through numberAdapter.
        factory1.registerTypeAdapter(Boolean.class, BaseApi.booleanAdapter);
        factory1.registerTypeAdapter(boolean.class, BaseApi.booleanAdapter);
        factory1.registerTypeAdapter(Number.class, BaseApi.numberAdapter);
        factory1.registerTypeAdapter(String.class, BaseApi.stringAdapter);
        // In lenient mode the converter's JSON reader accepts input that strict parsing rejects,
        // such as unquoted names or single-quoted strings, instead of failing the response.
        factory1.setLenient();
        // RxJava2CallAdapterFactory.create() yields synchronous Observables. The HTTP call runs on
        // the subscribing thread unless the caller adds subscribeOn, and every new subscription
        // sends the request again. A reply with a status outside 200 to 299 arrives as an
        // HttpException in onError and never reaches the map functions below.
        apiService = builder1
                .addConverterFactory(GsonConverterFactory.create(factory1.create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(SmartApi.class);
        // The two services below are built but never kept.
        Retrofit.Builder builder2 = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8010/api/")
                .client(httpClient());
        // builder2 and builder3 take httpClient() as it is, without TokenRefreshInterceptor or
        // HeaderInterceptor. factory2 and factory3 repeat factory1's four adapters and leniency as
        // separate Gson instances, so an edit to one setup does not change the others.
        GsonBuilder factory2 = new GsonBuilder();
        factory2.registerTypeAdapter(Boolean.class, BaseApi.booleanAdapter);
        factory2.registerTypeAdapter(boolean.class, BaseApi.booleanAdapter);
        factory2.registerTypeAdapter(Number.class, BaseApi.numberAdapter);
        factory2.registerTypeAdapter(String.class, BaseApi.stringAdapter);
        factory2.setLenient();
        SmartApi directService = builder2
                .addConverterFactory(GsonConverterFactory.create(factory2.create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(SmartApi.class);
        Retrofit.Builder builder3 = new Retrofit.Builder()
                .baseUrl("https://api.yytianqi.com/")
                .client(httpClient());
        GsonBuilder factory3 = new GsonBuilder();
        factory3.registerTypeAdapter(Boolean.class, BaseApi.booleanAdapter);
        factory3.registerTypeAdapter(boolean.class, BaseApi.booleanAdapter);
        factory3.registerTypeAdapter(Number.class, BaseApi.numberAdapter);
        factory3.registerTypeAdapter(String.class, BaseApi.stringAdapter);
        factory3.setLenient();
        SmartApi weatherService = builder3
                .addConverterFactory(GsonConverterFactory.create(factory3.create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(SmartApi.class);
    }

    /**
     * Sends the body through apiService.sendSms. The map returns its own argument, so the
     * subscriber receives the whole CernoHttpCommonResponse, not only its String data.
     */
    public Observable<CernoHttpCommonResponse<String>> fetchStringByBody2(@Body RequestBody body) {

        return apiService.sendSms(body).map(new Function<CernoHttpCommonResponse<String>, CernoHttpCommonResponse<String>>() {
            @Override
            public CernoHttpCommonResponse<String> apply(CernoHttpCommonResponse<String> response) throws Exception {
                return response;
            }
        });
    }

    /**
     * Passes the body to loginByPhoneSms and emits the LoginModel wrapper unchanged. This class
     * never writes login_token, so token() returns only a value stored in SpPreferences elsewhere.
     */
    public Observable<CernoHttpCommonResponse<LoginModel>> fetchLogin2(RequestBody body) {

        return apiService.loginByPhoneSms(body).map(new Function<CernoHttpCommonResponse<LoginModel>, CernoHttpCommonResponse<LoginModel>>() {
            @Override
            public CernoHttpCommonResponse<LoginModel> apply(CernoHttpCommonResponse<LoginModel> response) throws Exception {
                return response;
            }
        });
    }

    /**
     * Same shape as fetchLogin2 but sends the body to apiService.login. The caller reaches the
     * LoginModel through getData() on the emitted wrapper.
     */
    public Observable<CernoHttpCommonResponse<LoginModel>> fetchLogin(RequestBody body) {

        return apiService.login(body).map(new Function<CernoHttpCommonResponse<LoginModel>, CernoHttpCommonResponse<LoginModel>>() {
            @Override
            public CernoHttpCommonResponse<LoginModel> apply(CernoHttpCommonResponse<LoginModel> response) throws Exception {
                return response;
            }
        });
    }

    /**
     * Returns getData(), or an empty list when it is null. The caller gets the list alone and no
     * status from the wrapper.
     */
    public Observable<List<SmartHardProjectFloorShopModel>> fetchSmartHardFloorShops(RequestBody body) {

        // A network error or a non-2xx reply skips this map and goes straight to onError. The
        // empty-list substitution therefore covers only a successful reply whose data field is
        // missing.
        return apiService.getBuildingTree(body).map(new Function<CernoHttpCommonResponse<List<SmartHardProjectFloorShopModel>>, List<SmartHardProjectFloorShopModel>>() {
            @Override
            public List<SmartHardProjectFloorShopModel> apply(CernoHttpCommonResponse<List<SmartHardProjectFloorShopModel>> response) throws Exception {
                return ListUtils.orEmpty(response.getData());
            }
        });
    }

    /**
     * Uses the same tree type and the same ListUtils.orEmpty step as fetchSmartHardFloorShops. The
     * request is keyed by one String passed to getSmartBuildingTree instead of a body.
     */
    public Observable<List<SmartHardProjectFloorShopModel>> fetchProjectFloorShops(String key) {

        return apiService.getSmartBuildingTree(key).map(new Function<CernoHttpCommonResponse<List<SmartHardProjectFloorShopModel>>, List<SmartHardProjectFloorShopModel>>() {
            @Override
            public List<SmartHardProjectFloorShopModel> apply(CernoHttpCommonResponse<List<SmartHardProjectFloorShopModel>> response) throws Exception {
                return ListUtils.orEmpty(response.getData());
            }
        });
    }

    /**
     * Posts the body to getFloorCcbCimList and emits the CcbDeviceListModel wrapper untouched, so
     * a null data field reaches the caller as it is.
     */
    public Observable<CernoHttpCommonResponse<CcbDeviceListModel>> fetchCcbDevices(RequestBody body) {

        return apiService.getFloorCcbCimList(body).map(new Function<CernoHttpCommonResponse<CcbDeviceListModel>, CernoHttpCommonResponse<CcbDeviceListModel>>() {
            @Override
            public CernoHttpCommonResponse<CcbDeviceListModel> apply(CernoHttpCommonResponse<CcbDeviceListModel> response) throws Exception {
                return response;
            }
        });
    }

    /**
     * Sends the body to updateAutoSceneStatus and returns the String wrapper unchanged. The caller
     * decides what counts as success.
     */
    public Observable<CernoHttpCommonResponse<String>> fetchStringByBody(RequestBody body) {

        return apiService.updateAutoSceneStatus(body).map(new Function<CernoHttpCommonResponse<String>, CernoHttpCommonResponse<String>>() {
            @Override
            public CernoHttpCommonResponse<String> apply(CernoHttpCommonResponse<String> response) throws Exception {
                return response;
            }
        });
    }

    /**
     * Emits only getData(). RxJava 2 does not allow null values, so when data is null the map's
     * null result ends the stream with a NullPointerException in onError and nothing is emitted.
     * The same holds for every method here that returns getData() directly.
     */
    public Observable<AutoCruisePicsModel> fetchAutoCruisePics(String taskId) {

        return apiService.getAutoCruisePics(taskId).map(new Function<CernoHttpCommonResponse<AutoCruisePicsModel>, AutoCruisePicsModel>() {
            @Override
            public AutoCruisePicsModel apply(CernoHttpCommonResponse<AutoCruisePicsModel> response) throws Exception {
                return response.getData();
            }
        });
    }

    /**
     * Posts the body to getAutoCruisePage and emits the AutoCruisePageModel from the data field. A
     * reply with null data ends in onError, as in fetchAutoCruisePics.
     */
    public Observable<AutoCruisePageModel> fetchAutoCruisePage(RequestBody body) {

        return apiService.getAutoCruisePage(body).map(new Function<CernoHttpCommonResponse<AutoCruisePageModel>, AutoCruisePageModel>() {
            @Override
            public AutoCruisePageModel apply(CernoHttpCommonResponse<AutoCruisePageModel> response) throws Exception {
                return response.getData();
            }
        });
    }

    /**
     * Posts the body to apiService.uploadFile and emits the decoded SnapPicturesModel. The body is
     * passed as the caller built it, with no content type or part handling added here.
     */
    public Observable<SnapPicturesModel> fetchSnapPictures(RequestBody body) {

        return apiService.uploadFile(body).map(new Function<CernoHttpCommonResponse<SnapPicturesModel>, SnapPicturesModel>() {
            @Override
            public SnapPicturesModel apply(CernoHttpCommonResponse<SnapPicturesModel> response) throws Exception {
                return response.getData();
            }
        });
    }

    /**
     * Sends the body to sendDeviceCommand and emits the CommandResultModel wrapper unchanged. Each
     * subscription sends the command again, so a retry operator on this stream repeats it.
     */
    public Observable<CernoHttpCommonResponse<CommandResultModel>> fetchCommandResult(RequestBody body) {

        return apiService.sendDeviceCommand(body).map(new Function<CernoHttpCommonResponse<CommandResultModel>, CernoHttpCommonResponse<CommandResultModel>>() {
            @Override
            public CernoHttpCommonResponse<CommandResultModel> apply(CernoHttpCommonResponse<CommandResultModel> response) throws Exception {
                return response;
            }
        });
    }

    /**
     * pageNum and pageSize go to getAllCcbInfo exactly as given. Nothing here checks them, so zero
     * or negative values reach the server unchanged. Only the AllCcbInfoModel data is emitted.
     */
    public Observable<AllCcbInfoModel> fetchAllCcbInfo(@Body RequestBody body, int pageNum, int pageSize) {

        return apiService.getAllCcbInfo(body, pageNum, pageSize).map(new Function<CernoHttpCommonResponse<AllCcbInfoModel>, AllCcbInfoModel>() {
            @Override
            public AllCcbInfoModel apply(CernoHttpCommonResponse<AllCcbInfoModel> response) throws Exception {
                return response.getData();
            }
        });
    }

    /**
     * Passes key as the single argument of sendCuserSms and emits the String wrapper unchanged.
     */
    public Observable<CernoHttpCommonResponse<String>> fetchStringByKey(String key) {

        return apiService.sendCuserSms(key).map(new Function<CernoHttpCommonResponse<String>, CernoHttpCommonResponse<String>>() {
            @Override
            public CernoHttpCommonResponse<String> apply(CernoHttpCommonResponse<String> response) throws Exception {
                return response;
            }
        });
    }

    /**
     * Sends the body to resetCuserPassword and emits the reply wrapper unchanged.
     */
    public Observable<CernoHttpCommonResponse<String>> fetchStringByBody3(RequestBody body) {

        return apiService.resetCuserPassword(body).map(new Function<CernoHttpCommonResponse<String>, CernoHttpCommonResponse<String>>() {
            @Override
            public CernoHttpCommonResponse<String> apply(CernoHttpCommonResponse<String> response) throws Exception {
                return response;
            }
        });
    }

    /**
     * Uses the raw CernoHttpCommonResponse type, so getData() on the emitted value is typed Object
     * and any cast the caller makes is unchecked. fetchRawResponse, fetchRawResponse2,
     * fetchRawResponse3 and fetchRawResponse5 share this raw form.
     */
    public Observable<CernoHttpCommonResponse> fetchRawResponse4(RequestBody body) {

        return apiService.editAutoCruise(body).map(new Function<CernoHttpCommonResponse, CernoHttpCommonResponse>() {
            @Override
            public CernoHttpCommonResponse apply(CernoHttpCommonResponse response) throws Exception {
                return response;
            }
        });
    }

    /**
     * Fetches the collection for taskId and passes the list through ListUtils.orEmpty before
     * emitting it, so the caller never gets the wrapper.
     */
    public Observable<List<CameraPicCollectionModel>> fetchCameraPicCollections(String taskId) {

        return apiService.getCameraPicCollection(taskId).map(new Function<CernoHttpCommonResponse<List<CameraPicCollectionModel>>, List<CameraPicCollectionModel>>() {
            @Override
            public List<CameraPicCollectionModel> apply(CernoHttpCommonResponse<List<CameraPicCollectionModel>> response) throws Exception {
                return ListUtils.orEmpty(response.getData());
            }
        });
    }

    /**
     * The list stays inside the wrapper here. Unlike the unwrapping list methods, a missing list
     * reaches the caller as getData() returning null.
     */
    public Observable<CernoHttpCommonResponse<List<SubjectChildrenModel>>> fetchSubjectChildren(RequestBody body) {

        return apiService.getSubjectChildren(body).map(new Function<CernoHttpCommonResponse<List<SubjectChildrenModel>>, CernoHttpCommonResponse<List<SubjectChildrenModel>>>() {
            @Override
            public CernoHttpCommonResponse<List<SubjectChildrenModel>> apply(CernoHttpCommonResponse<List<SubjectChildrenModel>> response) throws Exception {
                return response;
            }
        });
    }

    /**
     * Sends the body to autoBindItems and emits the String wrapper unchanged.
     */
    public Observable<CernoHttpCommonResponse<String>> fetchStringByBody4(RequestBody body) {

        return apiService.autoBindItems(body).map(new Function<CernoHttpCommonResponse<String>, CernoHttpCommonResponse<String>>() {
            @Override
            public CernoHttpCommonResponse<String> apply(CernoHttpCommonResponse<String> response) throws Exception {
                return response;
            }
        });
    }

    /**
     * Sends the body to switchSubjectSpace and emits the String wrapper unchanged.
     */
    public Observable<CernoHttpCommonResponse<String>> fetchStringByBody5(RequestBody body) {

        return apiService.switchSubjectSpace(body).map(new Function<CernoHttpCommonResponse<String>, CernoHttpCommonResponse<String>>() {
            @Override
            public CernoHttpCommonResponse<String> apply(CernoHttpCommonResponse<String> response) throws Exception {
                return response;
            }
        });
    }

    /**
     * Sends the body to registerUser and emits the String wrapper unchanged. Every subscription
     * posts the body again.
     */
    public Observable<CernoHttpCommonResponse<String>> fetchStringByBody6(RequestBody body) {

        return apiService.registerUser(body).map(new Function<CernoHttpCommonResponse<String>, CernoHttpCommonResponse<String>>() {
            @Override
            public CernoHttpCommonResponse<String> apply(CernoHttpCommonResponse<String> response) throws Exception {
                return response;
            }
        });
    }

    /**
     * Passes floorId to getFloorSpaces and keeps the list inside the wrapper, so a null list is
     * not replaced.
     */
    public Observable<CernoHttpCommonResponse<List<FloorSpaceModel>>> fetchFloorSpaces(String floorId) {

        return apiService.getFloorSpaces(floorId).map(new Function<CernoHttpCommonResponse<List<FloorSpaceModel>>, CernoHttpCommonResponse<List<FloorSpaceModel>>>() {
            @Override
            public CernoHttpCommonResponse<List<FloorSpaceModel>> apply(CernoHttpCommonResponse<List<FloorSpaceModel>> response) throws Exception {
                return response;
            }
        });
    }

    /**
     * Sends the body to deleteDevice. The data type is Object, so whatever JSON value the reply
     * holds is decoded by Gson into its default Java form.
     */
    public Observable<CernoHttpCommonResponse<Object>> fetchObjectByBody3(RequestBody body) {

        return apiService.deleteDevice(body).map(new Function<CernoHttpCommonResponse<Object>, CernoHttpCommonResponse<Object>>() {
            @Override
            public CernoHttpCommonResponse<Object> apply(CernoHttpCommonResponse<Object> response) throws Exception {
                return response;
            }
        });
    }

    /**
     * Takes no arguments. Because the Observable is cold, every subscription asks
     * getVerificationCode for a new reply.
     */
    public Observable<CernoHttpCommonResponse<VerificationCodeModel>> fetchVerificationCode() {

        return apiService.getVerificationCode().map(new Function<CernoHttpCommonResponse<VerificationCodeModel>, CernoHttpCommonResponse<VerificationCodeModel>>() {
            @Override
            public CernoHttpCommonResponse<VerificationCodeModel> apply(CernoHttpCommonResponse<VerificationCodeModel> response) throws Exception {
                return response;
            }
        });
    }

    /**
     * Sends the body to updatePanelScene and emits the raw wrapper, with data typed Object.
     */
    public Observable<CernoHttpCommonResponse> fetchRawResponse5(RequestBody body) {

        return apiService.updatePanelScene(body).map(new Function<CernoHttpCommonResponse, CernoHttpCommonResponse>() {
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
     * Observable<Object> apply the same substitution.
     */
    public Observable<Object> fetchObjectFromBody(RequestBody body) {

        // Each subscription posts the body to saveScene again, so resubscribing, for example
        // through retry, repeats the save.
        return apiService.saveScene(body).map(new Function<CernoHttpCommonResponse<Object>, Object>() {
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
     * Sends the body to autoAddSubjects and keeps the List<String> inside the wrapper, where it
     * may be null.
     */
    public Observable<CernoHttpCommonResponse<List<String>>> fetchStringList(RequestBody body) {

        return apiService.autoAddSubjects(body).map(new Function<CernoHttpCommonResponse<List<String>>, CernoHttpCommonResponse<List<String>>>() {
            @Override
            public CernoHttpCommonResponse<List<String>> apply(CernoHttpCommonResponse<List<String>> response) throws Exception {
                return response;
            }
        });
    }

    /**
     * Sends the body to saveCcbTask and emits the wrapper itself. It does not use the new Object
     * substitution that fetchObjectFromBody applies.
     */
    public Observable<CernoHttpCommonResponse<Object>> fetchObjectByBody(RequestBody body) {

        return apiService.saveCcbTask(body).map(new Function<CernoHttpCommonResponse<Object>, CernoHttpCommonResponse<Object>>() {
            @Override
            public CernoHttpCommonResponse<Object> apply(CernoHttpCommonResponse<Object> response) throws Exception {
                return response;
            }
        });
    }

    /**
     * Passes refundId to getRefundPayDetail and emits only the RefundPayDetailModel. A reply with
     * null data ends in onError.
     */
    public Observable<RefundPayDetailModel> fetchRefundPayDetail(String refundId) {

        return apiService.getRefundPayDetail(refundId).map(new Function<CernoHttpCommonResponse<RefundPayDetailModel>, RefundPayDetailModel>() {
            @Override
            public RefundPayDetailModel apply(CernoHttpCommonResponse<RefundPayDetailModel> response) throws Exception {
                return response.getData();
            }
        });
    }

    /**
     * Keyed by taskId instead of a body. A null data field from cancelCcbTask becomes a new
     * Object, as in fetchObjectFromBody.
     */
    public Observable<Object> fetchObjectByString(String taskId) {

        return apiService.cancelCcbTask(taskId).map(new Function<CernoHttpCommonResponse<Object>, Object>() {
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
     * The map is handed to cancelBaseTask unchanged, so its keys and values are whatever the
     * caller supplies. The reply follows the same null-to-new-Object rule.
     */
    public Observable<Object> fetchObjectByMap(Map<String, Object> map) {

        return apiService.cancelBaseTask(map).map(new Function<CernoHttpCommonResponse<Object>, Object>() {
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
     * This is the only method that returns the Retrofit Call itself instead of a Observable. Nothing
     * is sent until the caller runs execute() or enqueue(). A Call can run only once, so running
     * it again needs clone(). The request goes through apiService's client, so
     * TokenRefreshInterceptor also sees the refresh request.
     */
    public Call<CernoHttpCommonResponse<RefreshTokenModel>> fetchRefreshToken(RequestBody body) {

        // No map is applied. execute() returns Retrofit's Response, so the caller can read the
        // HTTP code and headers as well as the body.
        return apiService.refreshToken(body);
    }

    /**
     * Passes username to getAuthUser and emits the AuthUserInfoModel wrapper unchanged.
     */
    public Observable<CernoHttpCommonResponse<AuthUserInfoModel>> fetchAuthUserInfo(String username) {

        return apiService.getAuthUser(username).map(new Function<CernoHttpCommonResponse<AuthUserInfoModel>, CernoHttpCommonResponse<AuthUserInfoModel>>() {
            @Override
            public CernoHttpCommonResponse<AuthUserInfoModel> apply(CernoHttpCommonResponse<AuthUserInfoModel> response) throws Exception {
                return response;
            }
        });
    }

    /**
     * Passes ccbId to getAutoSceneDetail and emits the AutoSceneRequestModel wrapper unchanged.
     */
    public Observable<CernoHttpCommonResponse<AutoSceneRequestModel>> fetchAutoScene(String ccbId) {

        return apiService.getAutoSceneDetail(ccbId).map(new Function<CernoHttpCommonResponse<AutoSceneRequestModel>, CernoHttpCommonResponse<AutoSceneRequestModel>>() {
            @Override
            public CernoHttpCommonResponse<AutoSceneRequestModel> apply(CernoHttpCommonResponse<AutoSceneRequestModel> responses) throws Exception {
                return responses;
            }
        });
    }

    /**
     * Produces the same AuthUserInfoModel wrapper type as fetchAuthUserInfo, but it sends a body
     * to getWaterUserInfo instead of a username.
     */
    public Observable<CernoHttpCommonResponse<AuthUserInfoModel>> fetchAuthUserInfoByBody(RequestBody body) {

        return apiService.getWaterUserInfo(body).map(new Function<CernoHttpCommonResponse<AuthUserInfoModel>, CernoHttpCommonResponse<AuthUserInfoModel>>() {
            @Override
            public CernoHttpCommonResponse<AuthUserInfoModel> apply(CernoHttpCommonResponse<AuthUserInfoModel> response) throws Exception {
                return response;
            }
        });
    }

    /**
     * Sends the body to updateSubjectName and emits the UpdateSubjectNameModel wrapper unchanged.
     */
    public Observable<CernoHttpCommonResponse<UpdateSubjectNameModel>> fetchUpdateSubjectName(RequestBody body) {

        return apiService.updateSubjectName(body).map(new Function<CernoHttpCommonResponse<UpdateSubjectNameModel>, CernoHttpCommonResponse<UpdateSubjectNameModel>>() {
            @Override
            public CernoHttpCommonResponse<UpdateSubjectNameModel> apply(CernoHttpCommonResponse<UpdateSubjectNameModel> response) throws Exception {
                return response;
            }
        });
    }

    /**
     * Forwards the body and both page numbers to getAutoScenePage with no bounds check. It keeps
     * the paged AutoSceneModel inside the wrapper instead of building an AppList.
     */
    public Observable<CernoHttpCommonResponse<AutoSceneModel>> fetchAutoScenePage(RequestBody body, int pageNum, int pageSize) {

        return apiService.getAutoScenePage(body, pageNum, pageSize).map(new Function<CernoHttpCommonResponse<AutoSceneModel>, CernoHttpCommonResponse<AutoSceneModel>>() {
            @Override
            public CernoHttpCommonResponse<AutoSceneModel> apply(CernoHttpCommonResponse<AutoSceneModel> responses) throws Exception {
                return responses;
            }
        });
    }

    /**
     * Takes no arguments and emits the list of UnitValueModel still wrapped. A missing list
     * therefore stays null.
     */
    public Observable<CernoHttpCommonResponse<List<UnitValueModel>>> fetchUnitValues() {

        return apiService.getUnitValues().map(new Function<CernoHttpCommonResponse<List<UnitValueModel>>, CernoHttpCommonResponse<List<UnitValueModel>>>() {
            @Override
            public CernoHttpCommonResponse<List<UnitValueModel>> apply(CernoHttpCommonResponse<List<UnitValueModel>> response) throws Exception {
                return response;
            }
        });
    }

    /**
     * Sends the body to checkWaterHouse and emits the WaterHouseModel wrapper unchanged.
     */
    public Observable<CernoHttpCommonResponse<WaterHouseModel>> fetchWaterHouse(RequestBody body) {

        return apiService.checkWaterHouse(body).map(new Function<CernoHttpCommonResponse<WaterHouseModel>, CernoHttpCommonResponse<WaterHouseModel>>() {
            @Override
            public CernoHttpCommonResponse<WaterHouseModel> apply(CernoHttpCommonResponse<WaterHouseModel> response) throws Exception {
                return response;
            }
        });
    }

    /**
     * Sends the body to getWaterHouseDetail and emits the WaterHouseDetailModel wrapper unchanged.
     */
    public Observable<CernoHttpCommonResponse<WaterHouseDetailModel>> fetchWaterHouseDetail(RequestBody body) {

        return apiService.getWaterHouseDetail(body).map(new Function<CernoHttpCommonResponse<WaterHouseDetailModel>, CernoHttpCommonResponse<WaterHouseDetailModel>>() {
            @Override
            public CernoHttpCommonResponse<WaterHouseDetailModel> apply(CernoHttpCommonResponse<WaterHouseDetailModel> response) throws Exception {
                return response;
            }
        });
    }

    /**
     * Sends the body to updateCcbTaskStatus. A missing data field is replaced by a new Object, so
     * the subscriber always gets a value.
     */
    public Observable<Object> fetchObjectByBody2(RequestBody body) {

        return apiService.updateCcbTaskStatus(body).map(new Function<CernoHttpCommonResponse<Object>, Object>() {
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
     * Sends the body to chooseHouse and emits the String wrapper unchanged.
     */
    public Observable<CernoHttpCommonResponse<String>> fetchStringByBody8(RequestBody body) {

        return apiService.chooseHouse(body).map(new Function<CernoHttpCommonResponse<String>, CernoHttpCommonResponse<String>>() {
            @Override
            public CernoHttpCommonResponse<String> apply(CernoHttpCommonResponse<String> response) throws Exception {
                return response;
            }
        });
    }

    /**
     * Sends the body to updateSceneStatus and emits the String wrapper unchanged.
     */
    public Observable<CernoHttpCommonResponse<String>> fetchStringByBody10(RequestBody body) {

        return apiService.updateSceneStatus(body).map(new Function<CernoHttpCommonResponse<String>, CernoHttpCommonResponse<String>>() {
            @Override
            public CernoHttpCommonResponse<String> apply(CernoHttpCommonResponse<String> response) throws Exception {
                return response;
            }
        });
    }

    /**
     * Sends the body to updateWaterUser and emits the String wrapper unchanged.
     */
    public Observable<CernoHttpCommonResponse<String>> fetchStringByBody11(RequestBody body) {

        return apiService.updateWaterUser(body).map(new Function<CernoHttpCommonResponse<String>, CernoHttpCommonResponse<String>>() {
            @Override
            public CernoHttpCommonResponse<String> apply(CernoHttpCommonResponse<String> response) throws Exception {
                return response;
            }
        });
    }

    /**
     * Emits the Integer from the reply's data and replaces only null. For example, data 0 or data
     * 500 is emitted as it is, while a missing value comes out as 200. A real 200 and an absent
     * value therefore look the same to the subscriber.
     */
    public Observable<Integer> fetchStatusCode(RequestBody body) {

        return apiService.cancelChargeOrder(body).map(new Function<CernoHttpCommonResponse<Integer>, Integer>() {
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
     * Sends the body to bindWaterHouse and emits the String wrapper unchanged.
     */
    public Observable<CernoHttpCommonResponse<String>> fetchStringByBody12(RequestBody body) {

        return apiService.bindWaterHouse(body).map(new Function<CernoHttpCommonResponse<String>, CernoHttpCommonResponse<String>>() {
            @Override
            public CernoHttpCommonResponse<String> apply(CernoHttpCommonResponse<String> response) throws Exception {
                return response;
            }
        });
    }

    /**
     * Uses the same updateLoginQrCodeDetail call as fetchStringObject, but this method unwraps the
     * data and replaces null with a new Object, whereas fetchStringObject emits the full wrapper.
     */
    public Observable<Object> fetchObjectByBody4(RequestBody body) {

        return apiService.updateLoginQrCodeDetail(body).map(new Function<CernoHttpCommonResponse<Object>, Object>() {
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
     * Sends the body to updateWaterUserPassword and emits the String wrapper unchanged.
     */
    public Observable<CernoHttpCommonResponse<String>> fetchStringByBody13(RequestBody body) {

        return apiService.updateWaterUserPassword(body).map(new Function<CernoHttpCommonResponse<String>, CernoHttpCommonResponse<String>>() {
            @Override
            public CernoHttpCommonResponse<String> apply(CernoHttpCommonResponse<String> response) throws Exception {
                return response;
            }
        });
    }

    /**
     * Passes outTradeNo to getChargeOrderDetail and emits only the OrderStatusDetailModel. A reply
     * with null data ends in onError, not in an empty value.
     */
    public Observable<OrderStatusDetailModel> fetchOrderStatus(String outTradeNo) {

        return apiService.getChargeOrderDetail(outTradeNo).map(new Function<CernoHttpCommonResponse<OrderStatusDetailModel>, OrderStatusDetailModel>() {
            @Override
            public OrderStatusDetailModel apply(CernoHttpCommonResponse<OrderStatusDetailModel> response) throws Exception {
                return response.getData();
            }
        });
    }

    /**
     * Posts the body to createChargeOrder and emits the CreateOrderModel from the data field. Each
     * subscription posts again, so a second subscriber sends a second create request.
     */
    public Observable<CreateOrderModel> fetchCreateOrder(RequestBody body) {

        return apiService.createChargeOrder(body).map(new Function<CernoHttpCommonResponse<CreateOrderModel>, CreateOrderModel>() {
            @Override
            public CreateOrderModel apply(CernoHttpCommonResponse<CreateOrderModel> response) throws Exception {
                return response.getData();
            }
        });
    }

    /**
     * Posts the body to payChargeOrder and emits the PayModel data. A null data field ends the
     * stream in onError.
     */
    public Observable<PayModel> fetchPayInfo(RequestBody body) {

        return apiService.payChargeOrder(body).map(new Function<CernoHttpCommonResponse<PayModel>, PayModel>() {
            @Override
            public PayModel apply(CernoHttpCommonResponse<PayModel> response) throws Exception {
                return response.getData();
            }
        });
    }

    /**
     * Sends the body to changeSpaceScene. A missing data field becomes a new Object, as in
     * fetchObjectFromBody.
     */
    public Observable<Object> fetchObjectByBody5(RequestBody body) {

        return apiService.changeSpaceScene(body).map(new Function<CernoHttpCommonResponse<Object>, Object>() {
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
     * Passes billId to getBillOrderDetail and emits the single BillQueryListModel.ResultBean found
     * in data.
     */
    public Observable<BillQueryListModel.ResultBean> fetchBillResult(String billId) {

        return apiService.getBillOrderDetail(billId).map(new Function<CernoHttpCommonResponse<BillQueryListModel.ResultBean>, BillQueryListModel.ResultBean>() {
            @Override
            public BillQueryListModel.ResultBean apply(CernoHttpCommonResponse<BillQueryListModel.ResultBean> response) throws Exception {
                return response.getData();
            }
        });
    }

    /**
     * Sends the body to getCalendarCmdList and keeps the list inside the wrapper, so no empty-list
     * substitution happens.
     */
    public Observable<CernoHttpCommonResponse<List<CalendarCmdModel>>> fetchCalendarCmds(RequestBody body) {

        return apiService.getCalendarCmdList(body).map(new Function<CernoHttpCommonResponse<List<CalendarCmdModel>>, CernoHttpCommonResponse<List<CalendarCmdModel>>>() {
            @Override
            public CernoHttpCommonResponse<List<CalendarCmdModel>> apply(CernoHttpCommonResponse<List<CalendarCmdModel>> response) throws Exception {
                return response;
            }
        });
    }

    /**
     * Sends the body to getCalendarCmd and emits the single CalendarCmdModel wrapper unchanged.
     */
    public Observable<CernoHttpCommonResponse<CalendarCmdModel>> fetchCalendarCmd(RequestBody body) {

        return apiService.getCalendarCmd(body).map(new Function<CernoHttpCommonResponse<CalendarCmdModel>, CernoHttpCommonResponse<CalendarCmdModel>>() {
            @Override
            public CernoHttpCommonResponse<CalendarCmdModel> apply(CernoHttpCommonResponse<CalendarCmdModel> response) throws Exception {
                return response;
            }
        });
    }

    /**
     * Sends the body to saveCalendarCmd and emits the Object wrapper unchanged.
     */
    public Observable<CernoHttpCommonResponse<Object>> fetchObjectByBody6(RequestBody body) {

        return apiService.saveCalendarCmd(body).map(new Function<CernoHttpCommonResponse<Object>, CernoHttpCommonResponse<Object>>() {
            @Override
            public CernoHttpCommonResponse<Object> apply(CernoHttpCommonResponse<Object> response) throws Exception {
                return response;
            }
        });
    }

    /**
     * Posts the body to getEnergyAnalysis and emits only the EnergyAnalysisModel. A null data
     * field ends in onError.
     */
    public Observable<EnergyAnalysisModel> fetchEnergyAnalysis(RequestBody body) {

        return apiService.getEnergyAnalysis(body).map(new Function<CernoHttpCommonResponse<EnergyAnalysisModel>, EnergyAnalysisModel>() {
            @Override
            public EnergyAnalysisModel apply(CernoHttpCommonResponse<EnergyAnalysisModel> response) throws Exception {
                return response.getData();
            }
        });
    }

    /**
     * Sends the body to getWaterOrderDetail and emits the WaterOrderModel wrapper unchanged.
     */
    public Observable<CernoHttpCommonResponse<WaterOrderModel>> fetchWaterOrder(RequestBody body) {

        return apiService.getWaterOrderDetail(body).map(new Function<CernoHttpCommonResponse<WaterOrderModel>, CernoHttpCommonResponse<WaterOrderModel>>() {
            @Override
            public CernoHttpCommonResponse<WaterOrderModel> apply(CernoHttpCommonResponse<WaterOrderModel> response) throws Exception {
                return response;
            }
        });
    }

    /**
     * Forwards the body, pageNum and pageSize to getWaterOrderPage as given, and keeps the page
     * model inside the wrapper.
     */
    public Observable<CernoHttpCommonResponse<WaterOrderPageModel>> fetchWaterOrderPage(RequestBody body, int pageNum, int pageSize) {

        return apiService.getWaterOrderPage(body, pageNum, pageSize).map(new Function<CernoHttpCommonResponse<WaterOrderPageModel>, CernoHttpCommonResponse<WaterOrderPageModel>>() {
            @Override
            public CernoHttpCommonResponse<WaterOrderPageModel> apply(CernoHttpCommonResponse<WaterOrderPageModel> response) throws Exception {
                return response;
            }
        });
    }

    /**
     * Sends the body to deleteCalendarCmd and emits the Object wrapper unchanged.
     */
    public Observable<CernoHttpCommonResponse<Object>> fetchObjectByBody7(RequestBody body) {

        return apiService.deleteCalendarCmd(body).map(new Function<CernoHttpCommonResponse<Object>, CernoHttpCommonResponse<Object>>() {
            @Override
            public CernoHttpCommonResponse<Object> apply(CernoHttpCommonResponse<Object> response) throws Exception {
                return response;
            }
        });
    }

    /**
     * Sends the body to payWaterOrder and emits the String wrapper unchanged.
     */
    public Observable<CernoHttpCommonResponse<String>> fetchStringByBody15(RequestBody body) {

        return apiService.payWaterOrder(body).map(new Function<CernoHttpCommonResponse<String>, CernoHttpCommonResponse<String>>() {
            @Override
            public CernoHttpCommonResponse<String> apply(CernoHttpCommonResponse<String> response) throws Exception {
                return response;
            }
        });
    }

    /**
     * Sends the body to setUserSpaceOrder. A missing data field becomes a new Object.
     */
    public Observable<Object> fetchObjectByBody8(RequestBody body) {

        return apiService.setUserSpaceOrder(body).map(new Function<CernoHttpCommonResponse<Object>, Object>() {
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
     * Posts the body to getEnergyStatistics and emits only the EnergyStatisticsModel data.
     */
    public Observable<EnergyStatisticsModel> fetchEnergyStatistics(RequestBody body) {

        return apiService.getEnergyStatistics(body).map(new Function<CernoHttpCommonResponse<EnergyStatisticsModel>, EnergyStatisticsModel>() {
            @Override
            public EnergyStatisticsModel apply(CernoHttpCommonResponse<EnergyStatisticsModel> response) throws Exception {
                return response.getData();
            }
        });
    }

    /**
     * Sends the body to payWaterOrderOnline and emits the ThirdChargeModel wrapper, the same type
     * that fetchThirdChargeResult returns.
     */
    public Observable<CernoHttpCommonResponse<ThirdChargeModel>> fetchThirdCharge(RequestBody body) {

        return apiService.payWaterOrderOnline(body).map(new Function<CernoHttpCommonResponse<ThirdChargeModel>, CernoHttpCommonResponse<ThirdChargeModel>>() {
            @Override
            public CernoHttpCommonResponse<ThirdChargeModel> apply(CernoHttpCommonResponse<ThirdChargeModel> response) throws Exception {
                return response;
            }
        });
    }

    /**
     * Passes outRequestNo to cancelRefund and uses the same null-to-200 rule as fetchStatusCode,
     * so 200 may mean either a real value or an absent one.
     */
    public Observable<Integer> fetchCodeByString(String outRequestNo) {

        return apiService.cancelRefund(outRequestNo).map(new Function<CernoHttpCommonResponse<Integer>, Integer>() {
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
     * Sends the body to saveRefund. A null data field is emitted as 200, while any other Integer,
     * including 0, passes through.
     */
    public Observable<Integer> fetchCodeByBody(RequestBody body) {

        return apiService.saveRefund(body).map(new Function<CernoHttpCommonResponse<Integer>, Integer>() {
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
     * Posts the body to getEnergyForm and emits the list after ListUtils.orEmpty, without the
     * wrapper.
     */
    public Observable<List<EnergyModel>> fetchEnergyList(RequestBody body) {

        return apiService.getEnergyForm(body).map(new Function<CernoHttpCommonResponse<List<EnergyModel>>, List<EnergyModel>>() {
            @Override
            public List<EnergyModel> apply(CernoHttpCommonResponse<List<EnergyModel>> response) throws Exception {
                return ListUtils.orEmpty(response.getData());
            }
        });
    }

    /**
     * Builds an AppList from the page. The list comes from getResult() and the total from
     * getTotalElements(). For example, data with 10 results and totalElements 37 gives an AppList
     * holding those 10 items with a total row of 37. If data is null, getResult() throws inside
     * apply and the stream ends in onError.
     */
    public Observable<AppList<RefundStatusDetailModel.ResultBean>> fetchRefundStatusPage(RequestBody body, Map<String, Object> map) {

        return apiService.getRefundPage(body, map).map(new Function<CernoHttpCommonResponse<RefundStatusDetailModel>, AppList<RefundStatusDetailModel.ResultBean>>() {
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
     * Calls the same getRefundPage endpoint as fetchRefundStatusPage but emits only getResult()
     * and drops the total. Subscribing to both sends two requests. A null result list ends in
     * onError because RxJava 2 rejects null.
     */
    public Observable<List<RefundStatusDetailModel.ResultBean>> fetchRefundStatusList(RequestBody body, Map<String, Object> map) {

        return apiService.getRefundPage(body, map).map(new Function<CernoHttpCommonResponse<RefundStatusDetailModel>, List<RefundStatusDetailModel.ResultBean>>() {
            @Override
            public List<RefundStatusDetailModel.ResultBean> apply(CernoHttpCommonResponse<RefundStatusDetailModel> response) throws Exception {

                return response.getData().getResult();
            }
        });
    }

    /**
     * Sends the body and the map to getBillOrderPage and builds an AppList of
     * BillQueryListModel.ResultBean with its total, in the same way as fetchRefundStatusPage.
     */
    public Observable<AppList<BillQueryListModel.ResultBean>> fetchBillPage(RequestBody body, Map<String, Object> map) {

        return apiService.getBillOrderPage(body, map).map(new Function<CernoHttpCommonResponse<BillQueryListModel>, AppList<BillQueryListModel.ResultBean>>() {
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
     * Sends the body and the map to getChargeOrderPage and wraps getResult() and
     * getTotalElements() in an AppList. A null data field ends in onError.
     */
    public Observable<AppList<OrderListDetailModel.ResultBean>> fetchOrderListPage(RequestBody body, Map<String, Object> map) {

        return apiService.getChargeOrderPage(body, map).map(new Function<CernoHttpCommonResponse<OrderListDetailModel>, AppList<OrderListDetailModel.ResultBean>>() {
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
     * Uses the same endpoint as fetchOrderListPage but returns only the result list, so the caller
     * cannot tell whether more pages exist.
     */
    public Observable<List<OrderListDetailModel.ResultBean>> fetchOrderList(RequestBody body, Map<String, Object> map) {

        return apiService.getChargeOrderPage(body, map).map(new Function<CernoHttpCommonResponse<OrderListDetailModel>, List<OrderListDetailModel.ResultBean>>() {
            @Override
            public List<OrderListDetailModel.ResultBean> apply(CernoHttpCommonResponse<OrderListDetailModel> response) throws Exception {

                return response.getData().getResult();
            }
        });
    }

    /**
     * Sends the body to updateCalendarCmdStatus and emits the Object wrapper unchanged.
     */
    public Observable<CernoHttpCommonResponse<Object>> fetchObjectByBody10(RequestBody body) {

        return apiService.updateCalendarCmdStatus(body).map(new Function<CernoHttpCommonResponse<Object>, CernoHttpCommonResponse<Object>>() {
            @Override
            public CernoHttpCommonResponse<Object> apply(CernoHttpCommonResponse<Object> response) throws Exception {
                return response;
            }
        });
    }

    /**
     * Sends the body to rechargeWater and emits the ThirdChargeModel wrapper unchanged.
     */
    public Observable<CernoHttpCommonResponse<ThirdChargeModel>> fetchThirdChargeResult(RequestBody body) {

        return apiService.rechargeWater(body).map(new Function<CernoHttpCommonResponse<ThirdChargeModel>, CernoHttpCommonResponse<ThirdChargeModel>>() {
            @Override
            public CernoHttpCommonResponse<ThirdChargeModel> apply(CernoHttpCommonResponse<ThirdChargeModel> response) throws Exception {
                return response;
            }
        });
    }

    /**
     * Sends the body to saveCcbUser and emits the raw wrapper, with data typed Object.
     */
    public Observable<CernoHttpCommonResponse> fetchRawResponse(RequestBody body) {

        return apiService.saveCcbUser(body).map(new Function<CernoHttpCommonResponse, CernoHttpCommonResponse>() {
            @Override
            public CernoHttpCommonResponse apply(CernoHttpCommonResponse response) throws Exception {
                return response;
            }
        });
    }

    /**
     * Passes key to deleteCcbUser and emits the raw wrapper unchanged.
     */
    public Observable<CernoHttpCommonResponse> fetchRawResponseByKey(String key) {

        return apiService.deleteCcbUser(key).map(new Function<CernoHttpCommonResponse, CernoHttpCommonResponse>() {
            @Override
            public CernoHttpCommonResponse apply(CernoHttpCommonResponse response) throws Exception {
                return response;
            }
        });
    }

    /**
     * Sends only the map, with no body, to getAlarmHistoryPage. It then builds an AppList from
     * getResult() and getTotalElements(), so null data ends in onError.
     */
    public Observable<AppList<AlarmListDetailModel.ResultBean>> fetchAlarmPage(Map<String, Object> map) {

        return apiService.getAlarmHistoryPage(map).map(new Function<CernoHttpCommonResponse<AlarmListDetailModel>, AppList<AlarmListDetailModel.ResultBean>>() {
            @Override
            public AppList<AlarmListDetailModel.ResultBean> apply(CernoHttpCommonResponse<AlarmListDetailModel> response) throws Exception {

                AppList<AlarmListDetailModel.ResultBean> appList = new AppList<>();
                appList.setList(response.getData().getResult());
                appList.setTotalRow(response.getData().getTotalElements());
                return appList;
            }
        });
    }

    /**
     * Passes userId to getMenuApps and emits the list after ListUtils.orEmpty, without the
     * wrapper.
     */
    public Observable<List<MenuApp>> fetchMenuApps(String userId) {

        return apiService.getMenuApps(userId).map(new Function<CernoHttpCommonResponse<List<MenuApp>>, List<MenuApp>>() {
            @Override
            public List<MenuApp> apply(CernoHttpCommonResponse<List<MenuApp>> response) throws Exception {
                return ListUtils.orEmpty(response.getData());
            }
        });
    }

    /**
     * Posts the body to getSmartHardEquipmentsBySpace and emits the list after ListUtils.orEmpty.
     */
    public Observable<List<SmartHardEquipmentModel>> fetchSmartHardEquipments(RequestBody body) {

        return apiService.getSmartHardEquipmentsBySpace(body).map(new Function<CernoHttpCommonResponse<List<SmartHardEquipmentModel>>, List<SmartHardEquipmentModel>>() {
            @Override
            public List<SmartHardEquipmentModel> apply(CernoHttpCommonResponse<List<SmartHardEquipmentModel>> response) throws Exception {
                return ListUtils.orEmpty(response.getData());
            }
        });
    }

    /**
     * Posts the body to getSubjectDetail and emits only the SmartHardEquipmentDetailModel. A null
     * data field ends in onError.
     */
    public Observable<SmartHardEquipmentDetailModel> fetchSmartHardDetail(RequestBody body) {

        return apiService.getSubjectDetail(body).map(new Function<CernoHttpCommonResponse<SmartHardEquipmentDetailModel>, SmartHardEquipmentDetailModel>() {
            @Override
            public SmartHardEquipmentDetailModel apply(CernoHttpCommonResponse<SmartHardEquipmentDetailModel> response) throws Exception {
                return response.getData();
            }
        });
    }

    /**
     * Passes categoryCode and memberId to getSceneDetail in that order and emits the
     * SceneEditHeadModel data.
     */
    public Observable<SceneEditHeadModel> fetchSceneEditHead(String categoryCode, String memberId) {

        return apiService.getSceneDetail(categoryCode, memberId).map(new Function<CernoHttpCommonResponse<SceneEditHeadModel>, SceneEditHeadModel>() {
            @Override
            public SceneEditHeadModel apply(CernoHttpCommonResponse<SceneEditHeadModel> responses) throws Exception {
                return responses.getData();
            }
        });
    }

    /**
     * Passes subjectId to getSpacePanelSceneNum and emits the SceneSpacePanelNumModel wrapper
     * unchanged.
     */
    public Observable<CernoHttpCommonResponse<SceneSpacePanelNumModel>> fetchSceneSpacePanelNum(String subjectId) {

        return apiService.getSpacePanelSceneNum(subjectId).map(new Function<CernoHttpCommonResponse<SceneSpacePanelNumModel>, CernoHttpCommonResponse<SceneSpacePanelNumModel>>() {
            @Override
            public CernoHttpCommonResponse<SceneSpacePanelNumModel> apply(CernoHttpCommonResponse<SceneSpacePanelNumModel> response) throws Exception {
                return response;
            }
        });
    }

    /**
     * Posts the body to getEnergizeSpaces and emits only the EnergizeSpaceModel data.
     */
    public Observable<EnergizeSpaceModel> fetchEnergizeSpace(RequestBody body) {

        return apiService.getEnergizeSpaces(body).map(new Function<CernoHttpCommonResponse<EnergizeSpaceModel>, EnergizeSpaceModel>() {
            @Override
            public EnergizeSpaceModel apply(CernoHttpCommonResponse<EnergizeSpaceModel> response) throws Exception {
                return response.getData();
            }
        });
    }

    /**
     * Returns getData() without ListUtils.orEmpty. A missing list therefore ends the stream in
     * onError instead of producing an empty list, unlike fetchMenuApps.
     */
    public Observable<List<SceneAddItemModel.DeviceItemsBean>> fetchDeviceItems(String memberId) {

        return apiService.getSpaceDeviceItems(memberId).map(new Function<CernoHttpCommonResponse<List<SceneAddItemModel.DeviceItemsBean>>, List<SceneAddItemModel.DeviceItemsBean>>() {
            @Override
            public List<SceneAddItemModel.DeviceItemsBean> apply(CernoHttpCommonResponse<List<SceneAddItemModel.DeviceItemsBean>> responses) throws Exception {
                return responses.getData();
            }
        });
    }

    /**
     * Sends the body to setAllOnAndOff. A missing data field becomes a new Object.
     */
    public Observable<Object> fetchObjectByBody12(RequestBody body) {

        return apiService.setAllOnAndOff(body).map(new Function<CernoHttpCommonResponse<Object>, Object>() {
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
     * Passes projectId to getCcbUsersByProject and emits only the CcbUserModel data.
     */
    public Observable<CcbUserModel> fetchCcbUser(String projectId) {

        return apiService.getCcbUsersByProject(projectId).map(new Function<CernoHttpCommonResponse<CcbUserModel>, CcbUserModel>() {
            @Override
            public CcbUserModel apply(CernoHttpCommonResponse<CcbUserModel> response) throws Exception {
                return response.getData();
            }
        });
    }

    /**
     * Sends the body to getCimDetail and emits the CimDetailModel wrapper unchanged.
     */
    public Observable<CernoHttpCommonResponse<CimDetailModel>> fetchCimDetail(RequestBody body) {

        return apiService.getCimDetail(body).map(new Function<CernoHttpCommonResponse<CimDetailModel>, CernoHttpCommonResponse<CimDetailModel>>() {
            @Override
            public CernoHttpCommonResponse<CimDetailModel> apply(CernoHttpCommonResponse<CimDetailModel> response) throws Exception {
                return response;
            }
        });
    }

    /**
     * Sends the body to addAutoCruise and emits the raw wrapper, with data typed Object.
     */
    public Observable<CernoHttpCommonResponse> fetchRawResponse2(RequestBody body) {

        return apiService.addAutoCruise(body).map(new Function<CernoHttpCommonResponse, CernoHttpCommonResponse>() {
            @Override
            public CernoHttpCommonResponse apply(CernoHttpCommonResponse response) throws Exception {
                return response;
            }
        });
    }

    /**
     * Sends the body to getDeviceLogs and emits the WorkRecordResultModel wrapper unchanged.
     */
    public Observable<CernoHttpCommonResponse<WorkRecordResultModel>> fetchWorkRecords(RequestBody body) {

        return apiService.getDeviceLogs(body).map(new Function<CernoHttpCommonResponse<WorkRecordResultModel>, CernoHttpCommonResponse<WorkRecordResultModel>>() {
            @Override
            public CernoHttpCommonResponse<WorkRecordResultModel> apply(CernoHttpCommonResponse<WorkRecordResultModel> response) throws Exception {
                return response;
            }
        });
    }

    /**
     * Sends the body to apiService.addCameraPic, which has the same name as this method, and emits
     * the String wrapper unchanged.
     */
    public Observable<CernoHttpCommonResponse<String>> addCameraPic(RequestBody body) {

        return apiService.addCameraPic(body).map(new Function<CernoHttpCommonResponse<String>, CernoHttpCommonResponse<String>>() {
            @Override
            public CernoHttpCommonResponse<String> apply(CernoHttpCommonResponse<String> stringCernoHttpCommonResponse) throws Exception {
                return stringCernoHttpCommonResponse;
            }
        });
    }

    /**
     * Sends the body to deleteAutoCruise and emits the raw wrapper unchanged.
     */
    public Observable<CernoHttpCommonResponse> fetchRawResponse3(RequestBody body) {

        return apiService.deleteAutoCruise(body).map(new Function<CernoHttpCommonResponse, CernoHttpCommonResponse>() {
            @Override
            public CernoHttpCommonResponse apply(CernoHttpCommonResponse response) throws Exception {
                return response;
            }
        });
    }

    /**
     * Takes no arguments. Each subscription calls cancelUser again and emits the Object wrapper.
     */
    public Observable<CernoHttpCommonResponse<Object>> fetchEmptyResult() {

        return apiService.cancelUser().map(new Function<CernoHttpCommonResponse<Object>, CernoHttpCommonResponse<Object>>() {
            @Override
            public CernoHttpCommonResponse<Object> apply(CernoHttpCommonResponse<Object> response) throws Exception {
                return response;
            }
        });
    }

    /**
     * Passes the caps String to deleteCameraPic and emits the String wrapper unchanged.
     */
    public Observable<CernoHttpCommonResponse<String>> fetchText(String caps) {

        return apiService.deleteCameraPic(caps).map(new Function<CernoHttpCommonResponse<String>, CernoHttpCommonResponse<String>>() {
            @Override
            public CernoHttpCommonResponse<String> apply(CernoHttpCommonResponse<String> response) throws Exception {
                return response;
            }
        });
    }

    /**
     * Takes no arguments and keeps the list of WaterHouseModel inside the wrapper, where it may be
     * null.
     */
    public Observable<CernoHttpCommonResponse<List<WaterHouseModel>>> fetchWaterHouseList() {

        return apiService.getWaterHouseList().map(new Function<CernoHttpCommonResponse<List<WaterHouseModel>>, CernoHttpCommonResponse<List<WaterHouseModel>>>() {
            @Override
            public CernoHttpCommonResponse<List<WaterHouseModel>> apply(CernoHttpCommonResponse<List<WaterHouseModel>> response) throws Exception {
                return response;
            }
        });
    }

    /**
     * Forwards the body, pageNum and pageSize to getWaterInvestPage without checking them, and
     * keeps the page model inside the wrapper.
     */
    public Observable<CernoHttpCommonResponse<WaterInvestPageModel>> fetchWaterInvestPage(RequestBody body, int pageNum, int pageSize) {

        return apiService.getWaterInvestPage(body, pageNum, pageSize).map(new Function<CernoHttpCommonResponse<WaterInvestPageModel>, CernoHttpCommonResponse<WaterInvestPageModel>>() {
            @Override
            public CernoHttpCommonResponse<WaterInvestPageModel> apply(CernoHttpCommonResponse<WaterInvestPageModel> response) throws Exception {
                return response;
            }
        });
    }

    /**
     * Passes the long uuid to getWaterInvestInfo and emits the WaterInvestModel wrapper unchanged.
     */
    public Observable<CernoHttpCommonResponse<WaterInvestModel>> fetchWaterInvest(long uuid) {

        return apiService.getWaterInvestInfo(uuid).map(new Function<CernoHttpCommonResponse<WaterInvestModel>, CernoHttpCommonResponse<WaterInvestModel>>() {
            @Override
            public CernoHttpCommonResponse<WaterInvestModel> apply(CernoHttpCommonResponse<WaterInvestModel> response) throws Exception {
                return response;
            }
        });
    }

    /**
     * Sends the body to getSubjectGroupsBySpace and keeps the list inside the wrapper.
     */
    public Observable<CernoHttpCommonResponse<List<SceneEquipmentModel>>> fetchSceneEquipments(RequestBody body) {

        return apiService.getSubjectGroupsBySpace(body).map(new Function<CernoHttpCommonResponse<List<SceneEquipmentModel>>, CernoHttpCommonResponse<List<SceneEquipmentModel>>>() {
            @Override
            public CernoHttpCommonResponse<List<SceneEquipmentModel>> apply(CernoHttpCommonResponse<List<SceneEquipmentModel>> response) throws Exception {
                return response;
            }
        });
    }

    /**
     * Sends the body to getThingModelItems and keeps the list of SceneEquipmentTypeModel inside
     * the wrapper.
     */
    public Observable<CernoHttpCommonResponse<List<SceneEquipmentTypeModel>>> fetchSceneEquipmentTypes(RequestBody body) {

        return apiService.getThingModelItems(body).map(new Function<CernoHttpCommonResponse<List<SceneEquipmentTypeModel>>, CernoHttpCommonResponse<List<SceneEquipmentTypeModel>>>() {
            @Override
            public CernoHttpCommonResponse<List<SceneEquipmentTypeModel>> apply(CernoHttpCommonResponse<List<SceneEquipmentTypeModel>> response) throws Exception {
                return response;
            }
        });
    }

    /**
     * Passes categoryId and type to getSelectedSpaces in that order and emits the list after
     * ListUtils.orEmpty.
     */
    public Observable<List<SceneEnergizeSpaceModel>> fetchEnergizeSpaces(String categoryId, String type) {

        return apiService.getSelectedSpaces(categoryId, type).map(new Function<CernoHttpCommonResponse<List<SceneEnergizeSpaceModel>>, List<SceneEnergizeSpaceModel>>() {
            @Override
            public List<SceneEnergizeSpaceModel> apply(CernoHttpCommonResponse<List<SceneEnergizeSpaceModel>> response) throws Exception {
                return ListUtils.orEmpty(response.getData());
            }
        });
    }

    /**
     * Posts the body to getSceneTypes and emits the list after ListUtils.orEmpty.
     */
    public Observable<List<SceneResponseTypeModel>> fetchSceneResponseTypes(RequestBody body) {

        return apiService.getSceneTypes(body).map(new Function<CernoHttpCommonResponse<List<SceneResponseTypeModel>>, List<SceneResponseTypeModel>>() {
            @Override
            public List<SceneResponseTypeModel> apply(CernoHttpCommonResponse<List<SceneResponseTypeModel>> response) throws Exception {
                return ListUtils.orEmpty(response.getData());
            }
        });
    }

    /**
     * Posts the body to getScenesByType and emits the list after ListUtils.orEmpty.
     */
    public Observable<List<SceneSummaryResponseModel>> fetchSceneSummaries(RequestBody body) {

        return apiService.getScenesByType(body).map(new Function<CernoHttpCommonResponse<List<SceneSummaryResponseModel>>, List<SceneSummaryResponseModel>>() {
            @Override
            public List<SceneSummaryResponseModel> apply(CernoHttpCommonResponse<List<SceneSummaryResponseModel>> response) throws Exception {
                return ListUtils.orEmpty(response.getData());
            }
        });
    }

    /**
     * Sends the caps body to editCcbUser and emits the String wrapper unchanged.
     */
    public Observable<CernoHttpCommonResponse<String>> submitRaw(RequestBody caps) {

        return apiService.editCcbUser(caps).map(new Function<CernoHttpCommonResponse<String>, CernoHttpCommonResponse<String>>() {
            @Override
            public CernoHttpCommonResponse<String> apply(CernoHttpCommonResponse<String> response) throws Exception {
                return response;
            }
        });
    }

    /**
     * Passes cameraId to getAutoCruiseList and emits the list after ListUtils.orEmpty.
     */
    public Observable<List<RobotTimerTaskModel>> fetchRobotTimerTasks(String cameraId) {

        return apiService.getAutoCruiseList(cameraId).map(new Function<CernoHttpCommonResponse<List<RobotTimerTaskModel>>, List<RobotTimerTaskModel>>() {
            @Override
            public List<RobotTimerTaskModel> apply(CernoHttpCommonResponse<List<RobotTimerTaskModel>> response) throws Exception {
                return ListUtils.orEmpty(response.getData());
            }
        });
    }

    /**
     * Sends the body to saveAutoScene and emits the String wrapper unchanged. Each subscription
     * posts again.
     */
    public Observable<CernoHttpCommonResponse<String>> fetchStringByBody17(RequestBody body) {

        return apiService.saveAutoScene(body).map(new Function<CernoHttpCommonResponse<String>, CernoHttpCommonResponse<String>>() {
            @Override
            public CernoHttpCommonResponse<String> apply(CernoHttpCommonResponse<String> response) throws Exception {
                return response;
            }
        });
    }

    /**
     * Passes deviceId to getAhuTimeList and emits the list after ListUtils.orEmpty.
     */
    public Observable<List<AhuTimeModel>> fetchAhuTimes(String deviceId) {

        return apiService.getAhuTimeList(deviceId).map(new Function<CernoHttpCommonResponse<List<AhuTimeModel>>, List<AhuTimeModel>>() {
            @Override
            public List<AhuTimeModel> apply(CernoHttpCommonResponse<List<AhuTimeModel>> response) throws Exception {
                return ListUtils.orEmpty(response.getData());
            }
        });
    }

    /**
     * Calls updateLoginQrCodeDetail like fetchObjectByBody4 but emits the whole wrapper, so a null
     * data field reaches the caller unchanged.
     */
    public Observable<CernoHttpCommonResponse<Object>> fetchStringObject(RequestBody body) {

        return apiService.updateLoginQrCodeDetail(body).map(new Function<CernoHttpCommonResponse<Object>, CernoHttpCommonResponse<Object>>() {
            @Override
            public CernoHttpCommonResponse<Object> apply(CernoHttpCommonResponse<Object> response) throws Exception {
                return response;
            }
        });
    }

    /**
     * Takes no arguments, calls getUserProjects and emits the list after ListUtils.orEmpty.
     */
    public Observable<List<AllProjectModel>> fetchProjectList() {

        return apiService.getUserProjects().map(new Function<CernoHttpCommonResponse<List<AllProjectModel>>, List<AllProjectModel>>() {
            @Override
            public List<AllProjectModel> apply(CernoHttpCommonResponse<List<AllProjectModel>> response) throws Exception {
                return ListUtils.orEmpty(response.getData());
            }
        });
    }

    /**
     * Sends the body to getProjectSubjects and keeps the list of ProjectSubjectModel inside the
     * wrapper.
     */
    public Observable<CernoHttpCommonResponse<List<ProjectSubjectModel>>> fetchProjectSubjects(RequestBody body) {

        return apiService.getProjectSubjects(body).map(new Function<CernoHttpCommonResponse<List<ProjectSubjectModel>>, CernoHttpCommonResponse<List<ProjectSubjectModel>>>() {
            @Override
            public CernoHttpCommonResponse<List<ProjectSubjectModel>> apply(CernoHttpCommonResponse<List<ProjectSubjectModel>> response) throws Exception {
                return response;
            }
        });
    }

    /**
     * Passes cameraId, pageNum and pageSize to getCameraHistory as given and emits only the list
     * after ListUtils.orEmpty, so no total count reaches the caller.
     */
    public Observable<List<CameraHistoryModel>> fetchCameraHistory(String cameraId, int pageNum, int pageSize) {

        return apiService.getCameraHistory(cameraId, pageNum, pageSize).map(new Function<CernoHttpCommonResponse<List<CameraHistoryModel>>, List<CameraHistoryModel>>() {
            @Override
            public List<CameraHistoryModel> apply(CernoHttpCommonResponse<List<CameraHistoryModel>> response) throws Exception {
                return ListUtils.orEmpty(response.getData());
            }
        });
    }

    /**
     * Posts the body to getBuildFloors and emits the list after ListUtils.orEmpty.
     */
    public Observable<List<BuildFloorModel>> fetchBuildFloors(RequestBody body) {

        return apiService.getBuildFloors(body).map(new Function<CernoHttpCommonResponse<List<BuildFloorModel>>, List<BuildFloorModel>>() {
            @Override
            public List<BuildFloorModel> apply(CernoHttpCommonResponse<List<BuildFloorModel>> response) throws Exception {
                return ListUtils.orEmpty(response.getData());
            }
        });
    }

    /*
     * Provide the current login user token.
     */
    @Override
    public String token() {

        // Reads the login_token key with an empty default. Nothing in this class writes that key,
        // so a client used before login returns the default.
        String token = SpPreferences.getInstance().getString("login_token", "");
        // The log line carries only a mask, "***" when a token is present and an empty string
        // otherwise, so the token text itself is never written to the log.
        Logger.log("result " + (token == null || token.isEmpty() ? "" : "***"));
        return token;
    }
}
