/*
 * Relaunches the main activity on the location onboarding screen through one lazily created shared
 * helper, and defines a fixed set of labelled flow types.
 */
package com.symelix.android.mvvm.onboarding.utils

import android.app.Activity
import android.content.Intent
import com.symelix.android.activity.MainActivity

class OnboardingUtils {

    fun openLocationFragment(activity: Activity, sourceType: String) {
        val intent = Intent(activity, MainActivity::class.java).apply {
            putExtra(
                "landingPageType",
                "UserOnBoardingLocationFragment"
            )
            putExtra("Source_Type", sourceType)
            // CLEAR_TOP removes any activities above an existing main activity in its task.
            // Finishing the caller afterwards keeps Back from returning to it.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        activity.startActivity(intent)
        activity.finish()
    }

    sealed class OnboardingFlowType(val value: String) {
        object Login : OnboardingFlowType("Login")
        object SignUp : OnboardingFlowType("SignUp")
        object Onboarding : OnboardingFlowType("Onboarding")
        object AppClosed : OnboardingFlowType("App Closed")
    }

    companion object {
        val instance: OnboardingUtils by lazy { OnboardingUtils() }
    }
}
