package com.symelix.android.mvvm.onboarding.view

import com.symelix.android.mvvm.onboarding.model.OnBoardingInfo
import kotlin.random.Random

sealed class OnboardingResult {
    object Loading : OnboardingResult()

    data class Failure(val message: String?) : OnboardingResult()

    data class OnBoardingResponse(private val data: OnBoardingInfo?) : OnboardingResult()

    // Results never compare equal, so repeated results are not treated as duplicates.
    override fun equals(other: Any?): Boolean = false

    /**
     * A random hash matches the never-equal rule. Lookups in a hash set or map never find a stored
     * result.
     */
    override fun hashCode(): Int = Random.nextInt()
}
