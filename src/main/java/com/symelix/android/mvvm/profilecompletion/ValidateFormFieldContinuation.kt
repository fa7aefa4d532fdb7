/*
 * Routes form submission: email is verified first, then phone, and the profile is updated only
 * once both are verified.
 */
package com.symelix.android.mvvm.profilecompletion

import android.util.Log

internal suspend fun ProfileCompletionViewModel.validateFormField() {
    // Incomplete data returns without changing the pending flag.
    if (isRequiredDataEntered()) {
        if (!isEmailVerified()) {
            setVerificationPending(true)
            onSendOtpClicked(isMobile = false)
        } else if (!isPhoneVerified()) {
            setVerificationPending(true)
            submitMobileVerification(status = false)
        } else {
            Log.d("dyne", "validateFormField: inside else")
            setVerificationPending(false)
            updateProfileInfo()
        }
    }
}
