package com.library.kotlinnet.entity

/**
 * A successful call without data (null, or an empty list).
 */
class ApiEmptyResponse<T> : ApiResponse<T>(errorCode = 0)
