/*
 * Turns the Retrofit call that a subclass supplies in fetchRemote into a cold Flow of Resource
 * values, and reports each outcome to the listener callbacks. Each collection checks connectivity
 * first. Offline, it emits NoNetwork and registers a retry action. Online, it runs the request on
 * IO and splits the response into app-level success or error, 401, 422 and other failures, with
 * parseErrorResponse supplying the failure messages. The constructor flags decide whether
 * hideProgress, showError and the onSessionExpired calls after a success or status error happen.
 */
package com.symelix.android.mvvm.base.webService

import com.symelix.android.Utils.AppUtils
import com.symelix.android.mvvm.cart.payment.model.apiModel.PaymentFailureEmotionModel
import com.symelix.android.mvvm.tah.booking.model.network.StatusWrapper
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import retrofit2.Response

/**
 * Subclasses implement only fetchRemote, and the request runs again on every collection of asFlow.
 */
abstract class NetworkBoundRepository<RESULT>(
    var listener: WebServiceCallbacks?,
    private val clearCacheOnFetch: Boolean = true,
    private val showErrorMessage: Boolean = true,
    private val pageType: String = "",
    private val retryCallback: (() -> Unit)? = null,
    private val hideLoadingOnDone: Boolean = true
) {


    //*** Retrofit network call ***//
    protected abstract suspend fun fetchRemote(): Response<RESULT>

    //*** This method used for call the network request. Send emit data to observer/viewModle ***//
    fun asFlow(): Flow<Resource<RESULT>> = flow<Resource<RESULT>> {

        // This stays empty unless a status message or parseErrorResponse replaces it, so Error and
        // showError can receive an empty string.
        var errorMessage = ""

        //Only call the server when a connection is available.
        if (listener?.isConnected() == true) {

            // hideProgress runs before the request starts, and only when clearCacheOnFetch is
            // true.
            if (clearCacheOnFetch) {
                listener?.hideProgress()
            }

            //Retrofit call
            val (response, resultBody) = withContext(Dispatchers.IO) {
                val apiResponse = fetchRemote()
                apiResponse to apiResponse.body()
            }

            //Checking result from server
            if (response.isSuccessful && resultBody != null) {
                if (response.code() == 200 || response.code() == 201) {

                    // Round-tripping the typed body through JSON lets any RESULT be read as
                    // StatusWrapper, and a body with no status field counts as success.
                    val jsonData = Gson().toJson(response.body())
                    val data = Gson().fromJson(jsonData, StatusWrapper::class.java)
                    // Only code == true passes. For example, a status whose code is false and
                    // whose message is "Sold out" emits Error("Sold out"), and a status with a
                    // null code also fails.
                    if (data?.status == null || data.status?.code == true) {

                        //*** Everything went Right
                        emit(Resource.createSuccess(resultBody))
                        // emit returns only after the collector has handled Success, so
                        // onSessionExpired runs afterwards.
                        if (hideLoadingOnDone)
                            listener?.onSessionExpired()
                    } else {

                        val statusMessage = data.status?.message
                        if (statusMessage != null) {
                            errorMessage = statusMessage
                        }

                        emit(Resource.createError(errorMessage))
                        if (showErrorMessage)
                            listener?.showError(errorMessage)

                        if (hideLoadingOnDone)
                            listener?.onSessionExpired()

                    }

                } else if (response.code() == 201) {
                    val message = Gson().fromJson(
                        Gson().toJson(response.body()),
                        StatusWrapper::class.java
                    ).status!!.message
                    emit(Resource.createError(message ?: errorMessage))
                    if (showErrorMessage)
                        listener?.showError(message ?: errorMessage)
                    listener?.onSessionExpired()
                } else {

                    //***------------  failure  -------------***//
                    emit(Resource.createError(response.message()))
                    emit(Resource.createErrorResponse(AppUtils.responseBody))
                    if (showErrorMessage)
                        listener?.showError(response.message())
                    listener?.onSessionExpired()
                }
            } else {
                //*** If server response is Fail ***//
                if (response.code() == 401) {
                    listener?.showProgress()
                    listener?.onSessionExpired()
                    return@flow
                }

                if (response.code() == 422) {
                    val message = listener?.parseErrorResponse(response, pageType) ?: errorMessage
                    // If AppUtils.responseBody has eligible_for_emotion_order, only ResponseCode
                    // is emitted and showError is skipped.
                    val responseData = Gson().fromJson(AppUtils.responseBody, PaymentFailureEmotionModel::class.java)
                    if (responseData?.eligible_for_emotion_order != null) {
                        emit(Resource.ResponseCode(message))
                        listener?.onSessionExpired()
                        return@flow
                    }

                    if (showErrorMessage)
                        listener?.showError(message)
                    emit(Resource.createError(message))
                    //***------------  failure  -------------***//
                    emit(Resource.createErrorResponse(AppUtils.responseBody))
                    listener?.onSessionExpired()
                    return@flow
                }
                // Any other failure reaches this point, including a successful response with a
                // null body.
                errorMessage =
                    listener?.parseErrorResponse(response, pageType) ?: errorMessage

                if (showErrorMessage)
                    listener?.showError(errorMessage)

                emit(Resource.createError(errorMessage))
                //***------------  failure  -------------***//
                emit(Resource.createErrorResponse(AppUtils.responseBody))
                listener?.onSessionExpired()
            }
        } else {

            //*** If device is not connected with internet ***//
            emit(Resource.createNoNetwork(""))
            // Offline, no request is made; the retry action calls retryCallback, which does nothing when
            // null.
            listener?.retryWithAction {
                retryCallback?.invoke()
            }

        }

    }.catch { e ->
        val errorMessage = "Something went wrong"
        // The listener calls here switch to Main, while those in the flow block run on the
        // collecting dispatcher.
        withContext(Dispatchers.Main) {
            listener?.onSessionExpired()
        }
        // catch only handles exceptions from the upstream block, such as fetchRemote or Gson, and
        // replaces them with this fixed Error.
        emit(
            Resource.createError(errorMessage)
        )
        withContext(Dispatchers.Main) {
            //***------------  failure  -------------***//
            if (showErrorMessage)
                listener?.showError(errorMessage)

            e.printStackTrace()
        }
    }

}
