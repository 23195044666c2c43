/*
 * Declares HTTP endpoints as annotated interface methods, from which Retrofit builds a client at
 * runtime, so no method here has a body. Each annotation gives the verb and a path relative to the
 * client's base URL. Request data reaches the server through raw OkHttp bodies, path segments,
 * single query values or query maps. Almost every method returns an RxJava 2 Observable that emits
 * one CernoHttpCommonResponse envelope per request. The token refresh endpoint is the exception:
 * it returns a Retrofit Call instead.
 */
package app.api.core;

import com.eltalix.tellarix.model.AllCcbInfoModel;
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

import io.reactivex.Observable;

import net.talretra.framework.rx.response.CernoHttpCommonResponse;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit turns each method into a request only once the interface is passed to Retrofit.create.
 * The Observable results need an RxJava 2 call adapter registered on that Retrofit instance. These
 * Observables are cold: nothing is sent until subscription, and each new subscription sends the
 * request again. Subscribing twice to a pay, save or delete call therefore sends it twice. Paging
 * parameters are positional and their order differs between methods: some take pageSize then
 * pageNum, others take pageNum then pageSize. Callers must match each signature rather than assume
 * one order.
 */
public interface SmartApi {


    /**
     * 自动巡检新增
     *
     * @return
     */
    @POST("pms-service-device/device/auto-cruise-add")
    Observable<CernoHttpCommonResponse> addAutoCruise(@Body RequestBody params);

    /**
     * 自动巡检编辑
     *
     * @return
     */
    @POST("pms-service-device/device/auto-cruise-edit")
    Observable<CernoHttpCommonResponse> editAutoCruise(@Body RequestBody params);


    /**
     * 获取水房列表
     *
     * @return
     */
    @GET("/service-charge/myHouse/queryList")
    Observable<CernoHttpCommonResponse<List<WaterHouseModel>>> getWaterHouseList();

    /**
     * 获取水票充值列表
     *
     * @param params
     * @param pageSize
     * @param pageNum
     * @return
     */
    @POST("/service-charge/recharge/list-page-app")
    Observable<CernoHttpCommonResponse<WaterInvestPageModel>> getWaterInvestPage(@Body RequestBody params, @Query("pageSize") int pageSize,
                                                                          @Query("pageNumber") int pageNum);

    /**
     * 获取情景可用的空间
     *
     * @param params
     * @return
     */
    @POST("service-smart-control/smart-control/scene/spaces")
    Observable<CernoHttpCommonResponse<EnergizeSpaceModel>> getEnergizeSpaces(@Body RequestBody params);

    /**
     * The path starts with a slash, so Retrofit resolves it against the host root. Any path
     * segments in the base URL are dropped. For example, with a base URL ending in gateway/, this
     * request goes to /service-building/app/... directly under the host. An unslashed path would
     * instead be appended after gateway/. The body is a raw RequestBody, so no converter
     * serializes it. The caller must build the payload and set its media type. The envelope's data
     * is read into UpdateSubjectNameModel.
     */
    @POST("/service-building/app/updateSubjectNameForApp")
    Observable<CernoHttpCommonResponse<UpdateSubjectNameModel>> updateSubjectName(@Body RequestBody params);

    /**
     * 水司用户鉴权
     *
     * @return
     */
    @POST("/service-charge/userApp/getUserInfo")
    Observable<CernoHttpCommonResponse<AuthUserInfoModel>> getWaterUserInfo(@Body RequestBody params);

    /**
     * 获取退款列表
     *
     * @param params
     * @param map
     * @return
     */
    @POST("service-bill/refund/list-page")
    Observable<CernoHttpCommonResponse<RefundStatusDetailModel>> getRefundPage(@Body RequestBody params, @QueryMap Map<String, Object> map);

    /**
     * 获取退款详情界面
     *
     * @param id
     * @return
     */
    @GET("service-bill/refund/details/{id}")
    Observable<CernoHttpCommonResponse<RefundPayDetailModel>> getRefundPayDetail(@Path("id") String id);

    /**
     * 删除自动巡检照片
     *
     * @param id
     * @return
     */
    @POST("pms-service-device/device/camera-pic-delete")
    Observable<CernoHttpCommonResponse<String>> deleteCameraPic(@Query("id") String id);


    /**
     * 获取水司订单列表
     *
     * @param params
     * @param pageSize
     * @param pageNum
     * @return
     */
    @POST("/service-charge/order/order-list-app")
    Observable<CernoHttpCommonResponse<WaterOrderPageModel>> getWaterOrderPage(@Body RequestBody params, @Query("pageSize") int pageSize,
                                                                        @Query("pageNumber") int pageNum);

    /**
     * 获取AHU定时任务时间
     *
     * @param cim
     * @return
     */
    @GET("service-ccb/task/list-cim-task/{cim}")
    Observable<CernoHttpCommonResponse<List<AhuTimeModel>>> getAhuTimeList(@Path("cim") String cim);

    /**
     * 查询设备分组列表
     *
     * @return
     */
    @POST("service-smart-control/smart-control/scene/listDeviceGroupBySpace")
    Observable<CernoHttpCommonResponse<List<SmartHardEquipmentModel>>> getSmartHardEquipmentsBySpace(@Body RequestBody params);

    /**
     * 获取短信验证码（客户端）
     *
     * @param phone
     * @return
     */
    @GET("pms-service-cuser/cuser/sendSms")
    Observable<CernoHttpCommonResponse<String>> sendCuserSms(@Query("phone") String phone);

    /**
     * This endpoint also uses a leading-slash path, so it bypasses any path prefix in the base
     * URL. It ends up in the same /service-building/app/ tree as the other slashed
     * service-building calls. The caller supplies the body already encoded as an OkHttp
     * RequestBody. The data part of the envelope is typed as a plain String, so any structured
     * reply arrives unparsed or fails conversion, depending on the configured converter.
     */
    @POST("/service-building/app/autoBindItemsForApp")
    Observable<CernoHttpCommonResponse<String>> autoBindItems(@Body RequestBody params);

    /**
     * 查询app日历命令集合
     *
     * @param params
     * @return
     */
    @POST("/service-smart-app/app/calendarCmd/query/list")
    Observable<CernoHttpCommonResponse<List<CalendarCmdModel>>> getCalendarCmdList(@Body RequestBody params);

    /**
     * 支付水司订单
     *
     * @param params
     * @return
     */
    @POST("/service-charge/order/pay")
    Observable<CernoHttpCommonResponse<String>> payWaterOrder(@Body RequestBody params);

    /**
     * 获取水司房间详情
     *
     * @param params
     * @return
     */
    @POST("/service-charge/myHouse/queryDetail")
    Observable<CernoHttpCommonResponse<WaterHouseDetailModel>> getWaterHouseDetail(@Body RequestBody params);

    /**
     * 支付能管订单
     *
     * @param params
     * @return
     */

    @POST("service-bill/charge-order/pay")
    Observable<CernoHttpCommonResponse<PayModel>> payChargeOrder(@Body RequestBody params);

    /**
     * 获取项目中有点位和分组设备类型分组
     *
     * @param params
     * @return
     */
    @POST("/service-building/subject/groupSubjectBySpace")
    Observable<CernoHttpCommonResponse<List<SceneEquipmentModel>>> getSubjectGroupsBySpace(@Body RequestBody params);

    /**
     * 获取父服务下面的所有子服务
     *
     * @param params
     * @return
     */
    @POST("/service-building/subject/subject-children")
    Observable<CernoHttpCommonResponse<List<SubjectChildrenModel>>> getSubjectChildren(@Body RequestBody params);

    /**
     * 设置开关机
     *
     * @param params
     * @return
     */
    @POST("service-building/subject/allOnAndOff")
    Observable<CernoHttpCommonResponse<Object>> setAllOnAndOff(@Body RequestBody params);

    /**
     * 设备树结构
     *
     * @param params
     * @return
     */
    @POST("service-building/building/building-tree")
    Observable<CernoHttpCommonResponse<List<SmartHardProjectFloorShopModel>>> getBuildingTree(@Body RequestBody params);

    /**
     * 取消和关闭CIM任务
     *
     * @param id
     * @return
     */
    @GET("service-ccb/task/cancel-task/{id}")
    Observable<CernoHttpCommonResponse<Object>> cancelCcbTask(@Path("id") String id);


    /**
     * This leading-slash POST resolves from the host root, like the other /service-building/app/
     * endpoints. The reply's data is declared as a list of strings, with no model class. Whatever
     * identifiers the server returns reach the caller as raw text in server order. The caller must
     * pair them with the request's items itself.
     */
    @POST("/service-building/app/autoAddSubjectForApp")
    Observable<CernoHttpCommonResponse<List<String>>> autoAddSubjects(@Body RequestBody params);

    /**
     * 根据楼栋查询楼层
     *
     * @param params
     * @return
     */
    @POST("service-building/floor/floors")
    Observable<CernoHttpCommonResponse<List<BuildFloorModel>>> getBuildFloors(@Body RequestBody params);

    /**
     * 查询空间面板场景
     *
     * @param spaceId
     * @return
     */
    @GET("service-smart-control/smart-control/scene/listSpacePanelScene/{spaceId}")
    Observable<CernoHttpCommonResponse<SceneSpacePanelNumModel>> getSpacePanelSceneNum(@Path("spaceId") String spaceId);

    /**
     * 获取项目下对应的CCB设备
     *
     * @param params
     * @return
     */
    @POST("/service-ccb/ccb/floor-ccb-cim-list")
    Observable<CernoHttpCommonResponse<CcbDeviceListModel>> getFloorCcbCimList(@Body RequestBody params);

    /**
     * 获取楼层的空间
     *
     * @param floorId
     * @return
     */
    @GET("service-building/floor/floor-space/{floorId}")
    Observable<CernoHttpCommonResponse<List<FloorSpaceModel>>> getFloorSpaces(@Path("floorId") String floorId);

    /**
     * 获取验证码
     *
     * @return
     */
    @GET("auth-service/api/auth/getVerificationCode")
    Observable<CernoHttpCommonResponse<VerificationCodeModel>> getVerificationCode();

    /**
     * 删除app日历命令
     *
     * @param params
     * @return
     */
    @POST("/service-smart-app/app/calendarCmd/del")
    Observable<CernoHttpCommonResponse<Object>> deleteCalendarCmd(@Body RequestBody params);

    /**
     * app 手机验证码登录
     *
     * @param params
     * @return
     */
    @POST("service-smart-app/app/auth/loginByPhoneSms")
    Observable<CernoHttpCommonResponse<LoginModel>> loginByPhoneSms(@Body RequestBody params);

    /**
     * 获取物联网设备树
     *
     * @param projectNo 项目编号
     * @return
     */
    @GET("service-smart-app/app/smart/buildingTree/{projectNo}")
    Observable<CernoHttpCommonResponse<List<SmartHardProjectFloorShopModel>>> getSmartBuildingTree(@Path("projectNo") String projectNo);

    /**
     * 物联网设备状态切换
     *
     * @param params
     * @return
     */
    @POST("service-smart-app/app/device/device-command")
    Observable<CernoHttpCommonResponse<CommandResultModel>> sendDeviceCommand(@Body RequestBody params);


    /**
     * 摄像头历史记录
     */
    @GET("pms-service-device/device/camera-pic-history")
    Observable<CernoHttpCommonResponse<List<CameraHistoryModel>>> getCameraHistory(@Query("deviceId") String deviceId, @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    /**
     * 能源统计
     */
    @POST("pms-service-energy/energy/energy-statistics")
    Observable<CernoHttpCommonResponse<EnergyStatisticsModel>> getEnergyStatistics(@Body RequestBody params);

    /**
     * The path has no leading slash, so it is appended to the base URL's path. spaceId fills the
     * {spaceId} segment, and Retrofit URL-encodes it by default. An id containing a slash
     * therefore becomes %2F rather than extra path segments. Retrofit rejects a null path value
     * with IllegalArgumentException when the request is built. The data is deserialized straight
     * into the nested DeviceItemsBean type of SceneAddItemModel, not the outer model. This lets
     * the list be used where that nested bean type is expected.
     */
    @GET("service-smart-control/smart-control/scene/batchQueryCimListApp/{spaceId}")
    Observable<CernoHttpCommonResponse<List<SceneAddItemModel.DeviceItemsBean>>> getSpaceDeviceItems(@Path("spaceId") String spaceId);

    /**
     * 获取能管账单订单列表
     *
     * @param params
     * @return
     */
    @POST("service-bill/charge-order/list-page")
    Observable<CernoHttpCommonResponse<OrderListDetailModel>> getChargeOrderPage(@Body RequestBody params, @QueryMap Map<String, Object> map);

    /**
     * 获取情景详情
     *
     * @param id
     * @param type
     * @return
     */
    @GET("service-smart-control/smart-control/scene/detail/{id}/{type}")
    Observable<CernoHttpCommonResponse<SceneEditHeadModel>> getSceneDetail(@Path("id") String id, @Path("type") String type);

    /**
     * 获取硬件类型日志
     *
     * @param params
     * @return
     */
    @POST("/service-smart-app/mgnt/app/log/queryDeviceLogsByCondition")
    Observable<CernoHttpCommonResponse<WorkRecordResultModel>> getDeviceLogs(@Body RequestBody params);

    /**
     * 保存CIM任务
     *
     * @param params
     * @return
     */
    @POST("service-ccb/task/save-task")
    Observable<CernoHttpCommonResponse<Object>> saveCcbTask(@Body RequestBody params);

    /**
     * 自动巡检添加照片
     *
     * @return
     */
    @POST("pms-service-device/device/camera-pic-add")
    Observable<CernoHttpCommonResponse<String>> addCameraPic(@Body RequestBody params);

    /**
     * 更新水司用户信息
     *
     * @param params
     * @return
     */
    @POST("/service-charge/userApp/update-user")
    Observable<CernoHttpCommonResponse<String>> updateWaterUser(@Body RequestBody params);

    /**
     * 获取水票记录
     *
     * @param houseId
     * @return
     */
    @POST("/service-charge/recharge/recharge-info-app/{houseId}")
    Observable<CernoHttpCommonResponse<WaterInvestModel>> getWaterInvestInfo(@Path("houseId") long houseId);

    /**
     * 选择房间
     *
     * @return
     */
    @POST("/service-charge/myHouse/choiceHouse")
    Observable<CernoHttpCommonResponse<String>> chooseHouse(@Body RequestBody params);

    /**
     * 修改密码
     *
     * @param params
     * @return
     */
    @POST("/service-charge/userApp/update-user-pass")
    Observable<CernoHttpCommonResponse<String>> updateWaterUserPassword(@Body RequestBody params);

    /**
     * 保存能管账单订单
     *
     * @param params
     * @return
     */

    @POST("service-bill/charge-order/save")
    Observable<CernoHttpCommonResponse<CreateOrderModel>> createChargeOrder(@Body RequestBody params);

    /**
     * 获取自动情景详情
     *
     * @param id
     * @return
     */
    @GET("/service-smart-control/smart-control/smart-rule/detail/{id}")
    Observable<CernoHttpCommonResponse<AutoSceneRequestModel>> getAutoSceneDetail(@Path("id") String id);

    /**
     * 修改场景状态
     *
     * @param params
     * @return
     */
    @POST("/service-smart-control/smart-control/smart-rule/update-status")
    Observable<CernoHttpCommonResponse<String>> updateAutoSceneStatus(@Body RequestBody params);

    /**
     * app 更新扫码登录信息
     *
     * @param params
     * @return
     */
    @POST("/service-smart-app/app/auth/updateLoginQrCodeDetail")
    Observable<CernoHttpCommonResponse<Object>> updateLoginQrCodeDetail(@Body RequestBody params);

    /**
     * 自动巡检分页
     *
     * @return
     */
    @POST("pms-service-device/device/auto-cruise-page")
    Observable<CernoHttpCommonResponse<AutoCruisePageModel>> getAutoCruisePage(@Body RequestBody params);

    /**
     * 获取帐单详情
     *
     * @param id
     * @return
     */
    @GET("service-bill/bill-order/details/{id}")
    Observable<CernoHttpCommonResponse<BillQueryListModel.ResultBean>> getBillOrderDetail(@Path("id") String id);

    /**
     * 绑定水司房间
     *
     * @return
     */
    @POST("/service-charge/myHouse/bindHouse")
    Observable<CernoHttpCommonResponse<String>> bindWaterHouse(@Body RequestBody params);

    /**
     * 验证码登录
     *
     * @param params
     * @return
     */
    @POST("service-smart-app/app/auth/login")
    Observable<CernoHttpCommonResponse<LoginModel>> login(@Body RequestBody params);

    /**
     * 查询智能系统通过系统编码
     *
     * @param params
     * @return
     */
    @POST("service-smart-control/smart-control/scene/listProjectSceneType")
    Observable<CernoHttpCommonResponse<List<SceneResponseTypeModel>>> getSceneTypes(@Body RequestBody params);

    /**
     * app 删除设备
     *
     * @param params
     * @return
     */
    @POST("service-smart-app/app/device/delete")
    Observable<CernoHttpCommonResponse<Object>> deleteDevice(@Body RequestBody params);

    /**
     * 查询项目下所有的用户
     */
    @GET("service-ccb/ccb-user/list-by-projectNo/{projectNo}")
    Observable<CernoHttpCommonResponse<CcbUserModel>> getCcbUsersByProject(@Path("projectNo") String projectNo);

    /**
     * 编辑用户信息
     *
     * @param params
     * @return
     */
    @POST("service-ccb/ccb-user/edit")
    Observable<CernoHttpCommonResponse<String>> editCcbUser(@Body RequestBody params);

    /**
     * 根据用户ID删除用户信息
     *
     * @param id
     */
    @GET("service-ccb/ccb-user/delete/{id}")
    Observable<CernoHttpCommonResponse> deleteCcbUser(@Path("id") String id);

    /**
     * 保存用户信息
     */
    @POST("service-ccb/ccb-user/save")
    Observable<CernoHttpCommonResponse> saveCcbUser(@Body RequestBody data);

    /**
     * 取消退款
     *
     * @param id
     * @return
     */
    @GET("service-bill/refund/cancel/{id}")
    Observable<CernoHttpCommonResponse<Integer>> cancelRefund(@Path("id") String id);

    /**
     * 检测房间
     *
     * @return
     */
    @POST("/service-charge/myHouse/check")
    Observable<CernoHttpCommonResponse<WaterHouseModel>> checkWaterHouse(@Body RequestBody params);

    /**
     * 获取空间中可执行的场景
     *
     * @param id
     * @param buildingId
     * @return
     */
    @GET("service-smart-control/smart-control/scene/selected-spaces/{id}/{buildingId}")
    Observable<CernoHttpCommonResponse<List<SceneEnergizeSpaceModel>>> getSelectedSpaces(@Path("id") String id, @Path("buildingId") String buildingId);


    /**
     * 修改空间面板场景
     *
     * @param params
     * @return
     */
    @POST("service-smart-control/smart-control/scene/change-space-scene")
    Observable<CernoHttpCommonResponse<Object>> changeSpaceScene(@Body RequestBody params);


    /**
     * 查询自动情景列表
     *
     * @param params
     * @param pageNum
     * @param pageSize
     * @return
     */
    @POST("service-smart-control/smart-control/smart-rule/listPageApp")
    Observable<CernoHttpCommonResponse<AutoSceneModel>> getAutoScenePage(@Body RequestBody params, @Query("pageNumber") int pageNum,
                                                                  @Query("pageSize") int pageSize);


    /**
     * 查询项目手动情景类型
     *
     * @param params
     * @return
     */
    @POST("service-smart-control/smart-control/scene/listSceneByType")
    Observable<CernoHttpCommonResponse<List<SceneSummaryResponseModel>>> getScenesByType(@Body RequestBody params);


    /**
     * 查询账户所属项目
     *
     * @return
     */
    @POST("service-building/building/projects-building-by-user")
    Observable<CernoHttpCommonResponse<List<AllProjectModel>>> getUserProjects();


    /**
     * 获取能管计费列表
     *
     * @param params
     * @param map
     * @return
     */
    @POST("service-bill/bill-order/list-page")
    Observable<CernoHttpCommonResponse<BillQueryListModel>> getBillOrderPage(@Body RequestBody params, @QueryMap Map<String, Object> map);


    /**
     * 重置用户密码（限客户端）
     *
     * @param params
     * @return
     */
    @POST("pms-service-cuser/cuser/reset-cuser-pass")
    Observable<CernoHttpCommonResponse<String>> resetCuserPassword(@Body RequestBody params);

    /**
     * 获取项目中绑定符号的层次结构
     *
     * @param params
     * @return
     */
    @POST("service-building/subject/queryProjectSubject")
    Observable<CernoHttpCommonResponse<List<ProjectSubjectModel>>> getProjectSubjects(@Body RequestBody params);

    /**
     * 获取账单详情
     *
     * @param id
     * @return
     */
    @GET("service-bill/charge-order/details/{id}")
    Observable<CernoHttpCommonResponse<OrderStatusDetailModel>> getChargeOrderDetail(@Path("id") String id);

    /**
     * 用户注册
     *
     * @param params
     * @return
     */
    @POST("/service-charge/userApp/register")
    Observable<CernoHttpCommonResponse<String>> registerUser(@Body RequestBody params);

    /**
     * 自动巡检删除
     *
     * @return
     */
    @POST("pms-service-device/device/auto-cruise-delete")
    Observable<CernoHttpCommonResponse> deleteAutoCruise(@Body RequestBody params);

    /**
     * 保存手动情景
     *
     * @param params
     * @return
     */
    @POST("service-smart-control/smart-control/scene/save")
    Observable<CernoHttpCommonResponse<Object>> saveScene(@Body RequestBody params);


    /**
     * 获取视图中所有Cim的信息
     *
     * @param params
     * @return
     */
    @POST("/service-ccb/ccb/cim-detail")
    Observable<CernoHttpCommonResponse<CimDetailModel>> getCimDetail(@Body RequestBody params);

    /**
     * 修改手动情景状态
     *
     * @param params
     * @return
     */
    @POST("service-smart-control/smart-control/scene/status")
    Observable<CernoHttpCommonResponse<String>> updateSceneStatus(@Body RequestBody params);

    /**
     * 自动巡检列表数据
     *
     * @param deviceId
     * @return
     */
    @GET("pms-service-device/device/auto-cruise-list/{deviceId}")
    Observable<CernoHttpCommonResponse<List<RobotTimerTaskModel>>> getAutoCruiseList(@Path("deviceId") String deviceId);

    /**
     * 日历命令状态修改
     *
     * @param params
     * @return
     */
    @POST("/service-smart-app/app/calendarCmd/status")
    Observable<CernoHttpCommonResponse<Object>> updateCalendarCmdStatus(@Body RequestBody params);

    /**
     * 保存app日历命令
     *
     * @param params
     * @return
     */
    @POST("/service-smart-app/app/calendarCmd/save")
    Observable<CernoHttpCommonResponse<Object>> saveCalendarCmd(@Body RequestBody params);

    /**
     * 查询历史告警
     */
    @GET("api/pms-energy-analysis/v1/energy-analysis/query/alarmHistory/page")
    Observable<CernoHttpCommonResponse<AlarmListDetailModel>> getAlarmHistoryPage(@QueryMap Map<String, Object> map);

    /**
     * 取消账单
     *
     * @param params
     * @return
     */
    @POST("service-bill/charge-order/cancel")
    Observable<CernoHttpCommonResponse<Integer>> cancelChargeOrder(@Body RequestBody params);

    /**
     * 获取项目菜单
     *
     * @param projectId
     * @return
     */
    @GET("pms-service-user/role/menu-app")
    Observable<CernoHttpCommonResponse<List<MenuApp>>> getMenuApps(@Query("projectId") String projectId);

    /**
     * 取消和关闭任务
     *
     * @param map
     * @return
     */
    @POST("pms-service-base/task/cancelTask")
    Observable<CernoHttpCommonResponse<Object>> cancelBaseTask(@QueryMap Map<String, Object> map);

    /**
     * 查询水司订单详情
     *
     * @param params
     * @return
     */
    @POST("/service-charge/order/order-detail-app")
    Observable<CernoHttpCommonResponse<WaterOrderModel>> getWaterOrderDetail(@Body RequestBody params);

    /**
     * 解绑水司房间
     *
     * @return
     */
    @POST("/service-charge/myHouse/unBindHouse")
    Observable<CernoHttpCommonResponse<String>> unbindWaterHouse(@Body RequestBody params);

    /**
     * 获取全部CCB信息
     */
    @POST("pms-service-device/device/all-ccb-info")
    Observable<CernoHttpCommonResponse<AllCcbInfoModel>> getAllCcbInfo(@Body RequestBody params, @Query("pageNumber") int pageNum, @Query("pageSize") int pageSize);


    /**
     * 能源分析
     *
     * @return
     */
    @POST("pms-service-energy/energy/energy-analysis")
    Observable<CernoHttpCommonResponse<EnergyAnalysisModel>> getEnergyAnalysis(@Body RequestBody params);

    /**
     * The path has no leading slash, so it resolves under the base URL's path, unlike the slashed
     * /service-building/app/ calls. The envelope's data is typed as Object, so no model class is
     * bound to it. The caller can depend on the envelope's own fields, but any payload content
     * must be inspected dynamically. The request content is whatever RequestBody the caller has
     * already built.
     */
    @POST("service-smart-control/smart-control/regulate/user-space-order")
    Observable<CernoHttpCommonResponse<Object>> setUserSpaceOrder(@Body RequestBody params);

    /**
     * 修改CIM任务状态
     *
     * @param params
     * @return
     */
    @POST("service-ccb/task/update-status")
    Observable<CernoHttpCommonResponse<Object>> updateCcbTaskStatus(@Body RequestBody params);

    /**
     * 新增退款申请
     *
     * @param params
     * @return
     */
    @POST("service-bill/refund/save")
    Observable<CernoHttpCommonResponse<Integer>> saveRefund(@Body RequestBody params);

    /**
     * 充值
     *
     * @param params
     * @return
     */
    @POST("/service-charge/recharge/recharge")
    Observable<CernoHttpCommonResponse<ThirdChargeModel>> rechargeWater(@Body RequestBody params);

    /**
     * 上传文件
     *
     * @param body
     * @return
     */
    @POST("oss/api/v1/storagefile/upload")
    Observable<CernoHttpCommonResponse<SnapPicturesModel>> uploadFile(@Body RequestBody body);


    /**
     * 刷新token
     *
     * @param params
     * @return
     */
    @POST("/auth-service/api/auth/refreshToken")
    Call<CernoHttpCommonResponse<RefreshTokenModel>> refreshToken(@Body RequestBody params);

    /**
     * 更新场景面板
     *
     * @param params
     * @return
     */
    @POST("service-smart-control/smart-control/scene/updatePanelScene")
    Observable<CernoHttpCommonResponse<Object>> updatePanelScene(@Body RequestBody params);

    /**
     * 名称：自动巡检截图机器人图片采集
     *
     * @param deviceId
     * @return
     */
    @GET("pms-service-device/device/camera-pic-collection")
    Observable<CernoHttpCommonResponse<List<CameraPicCollectionModel>>> getCameraPicCollection(@Query("deviceId") String deviceId);

    /**
     * 获取租户详情
     *
     * @param id
     * @return
     */
    @GET("auth-service/mgnt/user/{id}")
    Observable<CernoHttpCommonResponse<AuthUserInfoModel>> getAuthUser(@Path("id") String id);

    /**
     * 自动巡检-获取照片
     *
     * @param recordCode
     * @return
     */
    @GET("pms-service-device/device/auto-cruise-pics/{recordCode}")
    Observable<CernoHttpCommonResponse<AutoCruisePicsModel>> getAutoCruisePics(@Path("recordCode") String recordCode);

    /**
     * 根据app日历命令id查询app日历命令
     *
     * @param params
     * @return
     */
    @POST("/service-smart-app/app/calendarCmd/query/one")
    Observable<CernoHttpCommonResponse<CalendarCmdModel>> getCalendarCmd(@Body RequestBody params);

    /**
     * 获取能源报表数据
     *
     * @param params
     * @return
     */
    @POST("pms-service-energy/energy/energy-form")
    Observable<CernoHttpCommonResponse<List<EnergyModel>>> getEnergyForm(@Body RequestBody params);

    /**
     * 获取设备详情
     *
     * @param params
     * @return
     */
    @POST("service-building/subject/detail")
    Observable<CernoHttpCommonResponse<SmartHardEquipmentDetailModel>> getSubjectDetail(@Body RequestBody params);

    /**
     * 获取字典类型（单位）
     *
     * @return
     */
    @GET("/service-paas-dictionary/inner-api/dictionaryTypeApi/queryByPlatformId?platformId=1")
    Observable<CernoHttpCommonResponse<List<UnitValueModel>>> getUnitValues();

    /**
     * 保存自动情景
     *
     * @param params
     * @return
     */
    @POST("service-smart-control/smart-control/smart-rule/save")
    Observable<CernoHttpCommonResponse<String>> saveAutoScene(@Body RequestBody params);

    /**
     * 获取物模型属性列表
     *
     * @param params
     * @return
     */
    @POST("/service-building/subject/getThingModelItemList")
    Observable<CernoHttpCommonResponse<List<SceneEquipmentTypeModel>>> getThingModelItems(@Body RequestBody params);

    /**
     * 在线支付水司订单
     *
     * @param params
     * @return
     */
    @POST("/service-charge/order/pay-online")
    Observable<CernoHttpCommonResponse<ThirdChargeModel>> payWaterOrderOnline(@Body RequestBody params);

    /**
     * 发送短信验证码
     *
     * @param params
     * @return
     */
    @POST("auth-service/api/auth/sendSms")
    Observable<CernoHttpCommonResponse<String>> sendSms(@Body RequestBody params);

    /**
     * 切换设备所属空间
     *
     * @param params
     * @return
     */
    @POST("/service-building/space/switchSubjectSpace")
    Observable<CernoHttpCommonResponse<String>> switchSubjectSpace(@Body RequestBody params);

    /**
     * 注销用户
     *
     * @return
     */
    @GET("/service-smart-app/app/user/cancel")
    Observable<CernoHttpCommonResponse<Object>> cancelUser();


}
