package app.api.livedata

import app.api.core.HeaderInterceptor
import h.v.a.network.BaseApiClient
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit client whose services may return LiveData<CernoHttpCommonResponse<...>>: it adds
 * LiveDataCallAdapterFactory to the shared BaseApiClient OkHttp client, which also sends the saved
 * login token. getApi() gives the login service on BASE_URL.
 */
class LiveDataClient : BaseApiClient() {

    companion object {
        const val BASE_URL = "https://service.example/"
    }

    private val loginApi: LoginApi by lazy { createService(LoginApi::class.java, System.getProperty("tellarix.api.base", BASE_URL)) }

    fun getApi(): LoginApi {
        return loginApi
    }

    override fun <Service> createService(serviceClass: Class<Service>, baseUrl: String): Service {
        return Retrofit.Builder()
            .client(getClient())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(LiveDataCallAdapterFactory.createFactory())
            .baseUrl(baseUrl)
            .build()
            .create(serviceClass)
    }

    override fun configureClient(builder: OkHttpClient.Builder) {
        builder.addInterceptor(HeaderInterceptor())
    }
}
