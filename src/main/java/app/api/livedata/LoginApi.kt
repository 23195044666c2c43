/*
 * Retrofit endpoints for several login variants; the LiveData methods need a LiveData call adapter
 * on the Retrofit instance, while the suspend method is called from a coroutine and returns the
 * parsed body directly.
 */
package app.api.livedata

import androidx.lifecycle.LiveData
import com.eltalix.tellarix.model.config.LoginModel
import com.library.kotlinnet.entity.ApiResponse
import net.talretra.framework.rx.response.CernoHttpCommonResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface LoginApi {
    @POST("auth-service/api/auth/login")
    fun login(@Body bodyRequest:RequestBody):LiveData<CernoHttpCommonResponse<LoginModel>>

    /**
     * 协程接口不需要返回 LiveData
     */
    @POST("auth-service/api/auth/login")
    suspend fun loginCoroutine(@Body bodyRequest:RequestBody?):ApiResponse<LoginModel>


    /**
     * A leading slash resolves from the host root; with a base URL of only a host, that gives the
     * same URL as a relative path.
     */
    @POST("/service-charge/userApp/loginBySmsCode")
    fun loginBySmsCode(@Body bodyRequest:RequestBody):LiveData<CernoHttpCommonResponse<LoginModel>>

    @POST("/service-charge/userApp/loginByPwd")
    fun loginByPwd(@Body bodyRequest:RequestBody):LiveData<CernoHttpCommonResponse<LoginModel>>

    @POST( "auth-service/api/auth/loginByPhoneSms")
    fun loginByPhoneSms(@Body bodyRequest:RequestBody):LiveData<CernoHttpCommonResponse<LoginModel>>
}
