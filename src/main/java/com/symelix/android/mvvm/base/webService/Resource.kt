/*
 * Sealed result type that NetworkBoundRepository emits, with one subtype per outcome so that a
 * `when` can match every case.
 */
package com.symelix.android.mvvm.base.webService

sealed class Resource<T> {

    data class Success<T>(val data: T) : Resource<T>()
    data class ResponseCode<T>(val message: String) : Resource<T>()
    data class Error<T>(val message: String) : Resource<T>()
    data class NoNetwork<T>(val message: String) : Resource<T>()
    data class ErrorResponse<T>(val errorBody: String?) : Resource<T>()

    companion object {

        /**
         * These factories fix T from the caller's flow type, and ResponseCode has no factory, so
         * it is built directly.
         */
        fun <T> createSuccess(data: T): Success<T> =
            Success(data)

        fun <T> createError(message: String): Error<T> =
            Error(message)

        fun <T> createErrorResponse(errorBody: String?): ErrorResponse<T> =
            ErrorResponse(errorBody)

        fun <T> createNoNetwork(message: String): NoNetwork<T> =
            NoNetwork(message)

    }

}
