/*
 * Models the three states of an onboarding detail request: loading, a failure holding the raw
 * error body, or the fetched info, which may itself be null.
 */
package com.symelix.android.mvvm.onboarding.utils

import com.symelix.android.mvvm.onboarding.model.OnBoardingInfo
import okhttp3.ResponseBody

sealed class OnboardingDetailResult {
    object Loading : OnboardingDetailResult()

    data class Failure(
        val message: ResponseBody?,
    ) : OnboardingDetailResult()

    data class OnBoardingDetailResponse(
        val onBoardingResponseModal: OnBoardingInfo?,
    ) : OnboardingDetailResult()
}
