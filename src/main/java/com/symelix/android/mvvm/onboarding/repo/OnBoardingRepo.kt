/*
 * Fetches the onboarding info through the shared api client, returning the raw Retrofit Response.
 */
package com.symelix.android.mvvm.onboarding.repo

import com.symelix.android.mvvm.common.getApi
import com.symelix.android.mvvm.onboarding.model.OnBoardingInfo
import retrofit2.Response

object OnBoardingRepo {

    suspend fun fetchOnBoardingInfo(): Response<OnBoardingInfo> = getApi().getOnBoardingInfo()
}
