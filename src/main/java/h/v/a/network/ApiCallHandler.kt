/*
 * Runs a suspending API call and maps its outcome onto ApiResponse subtypes: thrown errors become
 * ApiErrorResponse, unsuccessful responses become ApiFailedResponse with their code and message,
 * and successful ones go through toSuccess.
 */
package h.v.a.network

import com.library.kotlinnet.entity.ApiEmptyResponse
import com.library.kotlinnet.entity.ApiErrorResponse
import com.library.kotlinnet.entity.ApiFailedResponse
import com.library.kotlinnet.entity.ApiResponse
import com.library.kotlinnet.entity.ApiSuccessResponse
import kotlin.coroutines.cancellation.CancellationException

open class ApiCallHandler {
    /**
     * Every Throwable from the call, except CancellationException, becomes an ApiErrorResponse
     * instead of propagating.
     */
    suspend fun <T> safeCall(function: suspend () -> ApiResponse<T>):ApiResponse<T> {
        val response = try {
            function()
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation still stops the caller instead of turning into an
            // error response.
            throw e
        } catch (e: Throwable) {
            return toError(e)
        }
        return handle(response)
    }

    fun <T> toSuccess(response: ApiResponse<T>): ApiResponse<T> {
        val data = response.data
        // Null data or an empty List counts as empty: listOf() yields ApiEmptyResponse, listOf(1)
        // yields ApiSuccessResponse.
        return if (data == null) {
            ApiEmptyResponse()
        } else if (data is List<*>) {
            if (data.isEmpty()) {
                ApiEmptyResponse()
            } else {
                ApiSuccessResponse(data)
            }
        } else {
            ApiSuccessResponse(data)
        }
    }

    fun <T> toError(e: Throwable):ApiErrorResponse<T>{
        return ApiErrorResponse(e)
    }

    fun <T> handle(response: ApiResponse<T>): ApiResponse<T> {
        return if (response.isSuccess) {
            toSuccess(response)
        } else {
            ApiFailedResponse(response.errorCode,response.errorMsg)
        }
    }
}
