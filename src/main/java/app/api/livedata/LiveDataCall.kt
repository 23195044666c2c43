/*
 * Turns one Retrofit call into LiveData that sends the request once an observer becomes active and
 * posts the outcome as its value.
 */
package app.api.livedata

import androidx.lifecycle.LiveData
import java.util.concurrent.atomic.AtomicBoolean
import net.talretra.framework.rx.model.BaseModel
import net.talretra.framework.rx.response.CernoHttpCommonResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 适配器
 * 继承LiveData 重写生命周期方法
 */
class LiveDataCall<T>(private val call: Call<T>) : LiveData<T>() {
    private val started = AtomicBoolean(false)

    override fun onActive() {
        super.onActive()
        // A Call can be enqueued only once, so the flag keeps later reactivations from sending it
        // again.
        if (started.compareAndSet(false, true)) {
            call.enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    // body() is null for non-2xx responses, so observers then get null.
                    postValue(response.body())
                }

                override fun onFailure(call: Call<T>, t: Throwable) {
                    // Failures reach observers as a response whose errDesc holds the throwable's
                    // message.
                    val errResult = CernoHttpCommonResponse<BaseModel>()
                    errResult.errDesc = t.message
                    @Suppress("UNCHECKED_CAST")
                    postValue(errResult as T)
                }
            })
        }
    }
}
