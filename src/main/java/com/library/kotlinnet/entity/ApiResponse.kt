package com.library.kotlinnet.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Result of a coroutine call, read from the same JSON envelope as CernoHttpCommonResponse:
 * {"errCode": 0, "errDesc": "...", "data": ...}. errCode 0 is success. ApiCallHandler turns a
 * decoded response into one of the subclasses: ApiSuccessResponse (data present), ApiEmptyResponse
 * (no data or an empty list), ApiFailedResponse (a non-zero errCode) or ApiErrorResponse (the call
 * itself threw).
 */
open class ApiResponse<T>(
    @field:SerializedName("data") val data: T? = null,
    @field:SerializedName("errCode") val errorCode: Int? = null,
    @field:SerializedName("errDesc") val errorMsg: String? = null,
    @Transient val error: Throwable? = null
) : Serializable {

    val isSuccess: Boolean
        get() = errorCode == 0
}
