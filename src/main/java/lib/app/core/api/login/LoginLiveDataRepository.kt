package lib.app.core.api.login

import androidx.lifecycle.LiveData
import app.api.livedata.LiveDataClientFactory
import app.api.livedata.LoginApi
import com.eltalix.tellarix.model.config.LoginModel
import net.talretra.framework.rx.response.CernoHttpCommonResponse
import okhttp3.RequestBody

/**
 * The login calls as LiveData, over LoginApi: each call starts when its LiveData gets an active
 * observer and posts the response, or a response holding only errDesc when the call fails (see
 * LiveDataCall).
 *
 * - login: account login (auth-service/api/auth/login)
 * - userPwdLogin: tenant login with password (loginByPwd)
 * - userSmsLogin: tenant login with an SMS code (loginBySmsCode)
 * - companySmsLogin: staff login with an SMS code (loginByPhoneSms)
 */
class LoginLiveDataRepository {

    private val api: LoginApi by lazy { LiveDataClientFactory().getApi() }

    fun login(body: RequestBody): LiveData<CernoHttpCommonResponse<LoginModel>?> = nullable(api.login(body))

    fun userPwdLogin(body: RequestBody): LiveData<CernoHttpCommonResponse<LoginModel>?> = nullable(api.loginByPwd(body))

    fun userSmsLogin(body: RequestBody): LiveData<CernoHttpCommonResponse<LoginModel>?> = nullable(api.loginBySmsCode(body))

    fun companySmsLogin(body: RequestBody): LiveData<CernoHttpCommonResponse<LoginModel>?> = nullable(api.loginByPhoneSms(body))

    /**
     * The posted value may be null (a non-2xx response has no body), which the LiveData type says.
     */
    @Suppress("UNCHECKED_CAST")
    private fun nullable(data: LiveData<CernoHttpCommonResponse<LoginModel>>): LiveData<CernoHttpCommonResponse<LoginModel>?> =
        data as LiveData<CernoHttpCommonResponse<LoginModel>?>
}
