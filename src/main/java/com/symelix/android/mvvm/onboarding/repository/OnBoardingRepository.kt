/*
 * The same onboarding fetch as OnBoardingRepo, but as a class that callers must instantiate first.
 */
package com.symelix.android.mvvm.onboarding.repository

import com.symelix.android.mvvm.common.getApi
import com.symelix.android.mvvm.onboarding.model.OnBoardingInfo
import retrofit2.Response

class OnBoardingRepository {
    suspend fun fetchOnBoardingInfo(): Response<OnBoardingInfo> = getApi().getOnBoardingInfo()
}
