package com.library.kotlinnet.entity

/**
 * The call failed before a response could be read (network, parsing); errorMsg is the
 * throwable's message.
 */
class ApiErrorResponse<T>(throwable: Throwable) :
    ApiResponse<T>(errorMsg = throwable.message, error = throwable)
