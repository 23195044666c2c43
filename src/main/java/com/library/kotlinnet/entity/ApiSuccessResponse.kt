package com.library.kotlinnet.entity

/**
 * A successful call with data.
 */
class ApiSuccessResponse<T>(response: T) : ApiResponse<T>(data = response, errorCode = 0)
