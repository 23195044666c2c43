/*
 * Tells Retrofit which body type to convert and wraps each adapted call in a new LiveDataCall,
 * which starts the request only when observed.
 */
package app.api.livedata

import androidx.lifecycle.LiveData
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter

/**
 * 适配器
 * @See CallAdapter
 */
class LiveDataCallAdapter<T : Any>(private val responseType: Type) : CallAdapter<T, LiveData<T>> {

    override fun responseType(): Type {
        return responseType
    }

    override fun adapt(call: Call<T>): LiveData<T> {
        return LiveDataCall(call)
    }
}
