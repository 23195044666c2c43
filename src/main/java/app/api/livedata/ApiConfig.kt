/*
 * Creates the LoginApi for the fixed base URL on the first getApi call and reuses it after that;
 * configureClient leaves the OkHttp builder unchanged.
 */
package app.api.livedata

import h.v.a.network.BaseApiClient
import okhttp3.OkHttpClient

object ApiConfig : BaseApiClient() {
    private val apiLazy: Lazy<LoginApi> = lazy {
        createService(LoginApi::class.java, "https://api.example/")
    }

    fun getApi():LoginApi{
        return apiLazy.value
    }

    override fun configureClient(builder: OkHttpClient.Builder) {
    }
}
