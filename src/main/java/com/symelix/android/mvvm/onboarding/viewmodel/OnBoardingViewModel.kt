/*
 * Fetches onboarding info on the IO dispatcher and publishes Loading, then either a response or a
 * failure, on a shared flow. getOnBoardingData starts the work. handleResponse turns a completed
 * HTTP response into a result and caches the onboarding data as JSON when it has carousel items.
 * emitException maps thrown errors to failures.
 */
package com.symelix.android.mvvm.onboarding.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.onboarding.model.CarouselData
import com.symelix.android.mvvm.onboarding.model.OnBoardingData
import com.symelix.android.mvvm.onboarding.model.OnBoardingInfo
import com.symelix.android.mvvm.onboarding.repo.OnBoardingRepo
import com.symelix.android.mvvm.onboarding.view.OnboardingResult
import com.symelix.android.mvvm.util.AppUtils
import com.symelix.android.mvvm.util.helpers.AppPreferences
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import retrofit2.HttpException
import retrofit2.Response

class OnBoardingViewModel(application: Application) : BaseViewModel2(application) {
    /**
     * With no replay or buffer, a result emitted while nobody collects is dropped, and a collector
     * that subscribes later does not receive it.
     */
    private val mutableState = MutableSharedFlow<OnboardingResult>()

    val state = mutableState.asSharedFlow()

    val carouselList: ArrayList<CarouselData> = ArrayList()

    fun getOnBoardingData() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                mutableState.emit(OnboardingResult.Loading)
                val response = OnBoardingRepo.fetchOnBoardingInfo()
                handleResponse(response)
            } catch (exception: Exception) {
                emitException(exception)
            }
        }
    }

    private suspend fun handleResponse(response: Response<OnBoardingInfo>) {
        if (response.isSuccessful && response.body() != null) {
            val response = response.body()
            val onBoardingData: OnBoardingData? = response?.commonConfig?.onBoardingData
            // Caches only a non-empty carousel list, so an empty list leaves any earlier cached
            // data in place. The response is emitted either way, even when commonConfig is null.
            if (onBoardingData?.carouselList != null && onBoardingData.carouselList.size > 0) {
                AppPreferences.getExistingInstance()?.setOnBoardingData(
                    Gson().toJson(
                        onBoardingData
                    )
                )
            }
            mutableState.emit(OnboardingResult.OnBoardingResponse(response))
        } else {
            // A successful response with a null body also reaches this branch, with a null error
            // body.
            mutableState.emit(
                OnboardingResult.Failure(message = AppUtils.getErrorMessage(getApplication(),response.errorBody())
                )
            )
        }
    }


    private suspend fun emitException(exception: Exception) {
        // An HttpException carries its response, so its error body goes through the same message
        // extraction as a failed response. Any other exception passes its own message, which may
        // be null.
        if (exception is HttpException){
            mutableState.emit(
                OnboardingResult.Failure(message = AppUtils.getErrorMessage(getApplication(),exception.response()?.errorBody())))
        }else{
            mutableState.emit(
                OnboardingResult.Failure(message = exception.message))

        }
    }
}
