/*
 * Builds one OkHttpClient per instance with basic logging, a 5-second connect timeout and subclass
 * settings, and creates Gson-backed Retrofit services on it.
 */
package h.v.a.network

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

abstract class BaseApiClient {
    private val okHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor(createLoggingInterceptor())
            .connectTimeout(5,TimeUnit.SECONDS)
            .apply {
                // Runs after the interceptor and timeout are set, so a subclass can add to or
                // override them, once, on first use of the client.
                configureClient(this)
            }.build()
    }

    fun getClient():OkHttpClient{
        return okHttpClient
    }

    fun createLoggingInterceptor():HttpLoggingInterceptor{
        return HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BASIC
        }
    }

    open fun <Service> createService(serviceClass:Class<Service>,baseUrl:String):Service{
        // Each call builds a new Retrofit but reuses the same OkHttpClient.
        val retrofit=Retrofit.Builder().client(getClient())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(baseUrl).build()

        return retrofit.create(serviceClass)
    }

    abstract fun configureClient(builder:OkHttpClient.Builder)
}
