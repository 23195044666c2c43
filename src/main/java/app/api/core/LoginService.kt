/*
 * Retrofit interface that posts a request body to the login path and emits the parsed
 * CernoHttpCommonResponse envelope through an RxJava2 Observable.
 */
package app.api.core

import com.eltalix.tellarix.model.config.LoginModel
import io.reactivex.Observable
import net.talretra.framework.rx.response.CernoHttpCommonResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 登录业务服务层
 */
interface LoginService {

    @POST("api/auth-service/user/login")
    fun login(@Body data: RequestBody?): Observable<CernoHttpCommonResponse<LoginModel>>
}
