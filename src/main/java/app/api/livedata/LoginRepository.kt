/*
 * Runs the coroutine login through the inherited safeCall, using the LoginApi that ApiConfig
 * supplies.
 */
package app.api.livedata

import com.eltalix.tellarix.model.config.LoginModel
import com.library.kotlinnet.entity.ApiResponse
import h.v.a.network.ApiCallHandler
import okhttp3.RequestBody

/**
 * Description:<LoginRepository> 协程调用<br>
 */
class LoginRepository : ApiCallHandler() {
    /**
     * The lazy holder defers ApiConfig.getApi until the first request.
     */
    private val apiHolder: Lazy<LoginApi> = lazy { ApiConfig.getApi() }

    private val api: LoginApi
        get() = apiHolder.value

    suspend fun login(bodyRequest: RequestBody?): ApiResponse<LoginModel> = safeCall {
        api.loginCoroutine(bodyRequest)
    }


}
