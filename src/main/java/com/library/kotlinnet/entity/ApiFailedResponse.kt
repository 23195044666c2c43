package com.library.kotlinnet.entity

/**
 * The server answered with a failure code and its message.
 */
class ApiFailedResponse<T>(errorCode: Int?, errorMsg: String?) :
    ApiResponse<T>(errorCode = errorCode, errorMsg = errorMsg)
