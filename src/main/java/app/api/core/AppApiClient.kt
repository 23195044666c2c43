/*
 * Lazily builds one shared client whose LoginService proxy is created in init from Retrofit, the
 * inherited OkHttp client, a Gson converter with custom type adapters and an RxJava2 call adapter.
 * login forwards a request body to that proxy and unwraps each response envelope to its data.
 */
package app.api.core

import com.google.gson.GsonBuilder
import com.eltalix.tellarix.model.config.LoginModel
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import framework.api.BaseApi
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class AppApiClient private constructor() : BaseApi() {
    private var userLoginService: LoginService

    companion object {
        /**
         * SYNCHRONIZED lets concurrent first calls to getInstance build only one client, so init
         * runs once.
         */
        private val instance: Lazy<AppApiClient> = lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            AppApiClient()
        }

        fun getInstance(): AppApiClient {
            return instance.value
        }
    }


    init {
        val retrofit = Retrofit.Builder().baseUrl("https://api.example/").client(client)
        //添加自定义Gson解析类型
        val gsonBuilder = GsonBuilder()
        // Gson matches adapters by exact type, so boxed and primitive Boolean are registered
        // separately.
        gsonBuilder.registerTypeAdapter(Boolean::class.javaObjectType, booleanAsIntAdapter)
        gsonBuilder.registerTypeAdapter(Boolean::class.javaPrimitiveType, booleanAsIntAdapter)
        gsonBuilder.registerTypeAdapter(Number::class.java, INTEGER)
        gsonBuilder.registerTypeAdapter(String::class.java, STRING)
        gsonBuilder.setLenient()
        val gson = gsonBuilder.create()
        userLoginService = retrofit.addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(LoginService::class.java)

    }

    fun login(requestBody: RequestBody?): Observable<LoginModel>? {
        // A response whose data is null makes !! throw inside map, so the Observable ends with an
        // error.
        return userLoginService.login(requestBody)?.map { t ->
            t.data!!
        }
    }
}
