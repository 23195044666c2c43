/*
 * Lets Retrofit service methods return LiveData by handing out a LiveDataCallAdapter, but only for
 * LiveData of a parameterized CernoHttpCommonResponse.
 */
package app.api.livedata

import androidx.lifecycle.LiveData
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import net.talretra.framework.rx.response.CernoHttpCommonResponse
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * 适配器工厂
 */
class LiveDataCallAdapterFactory private constructor() : CallAdapter.Factory() {
    companion object {
        fun createFactory(): LiveDataCallAdapterFactory {
            return LiveDataCallAdapterFactory()
        }
    }

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null lets Retrofit try its other registered call adapter factories for this
        // return type.
        if (getRawType(returnType) != LiveData::class.java) {//获取原始类型
            return null
        }
        // 获取第一个泛型类型
        val observableType = getParameterUpperBound(0, returnType as ParameterizedType)

        // For LiveData<CernoHttpCommonResponse<LoginModel>>, observableType is
        // CernoHttpCommonResponse<LoginModel>, which becomes the type the converter parses.
        val rawObservableType = getRawType(observableType)
        if (rawObservableType != CernoHttpCommonResponse::class.java) {
            throw IllegalArgumentException("type must be CernoHttpCommonResponse")
        }
        // A raw CernoHttpCommonResponse with no type argument is rejected.
        if (observableType is ParameterizedType) {
            // 取内部泛型类型（结果未使用）
            getParameterUpperBound(0, observableType)
            return LiveDataCallAdapter<Any>(observableType)
        } else {
            throw IllegalArgumentException("resource must be parameterized")
        }
    }
}
