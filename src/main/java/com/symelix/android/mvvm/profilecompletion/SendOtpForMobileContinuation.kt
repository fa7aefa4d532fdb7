/*
 * Requests an OTP for the number typed in mobileField, then passes the response, or null, to
 * handleMobileOtpResponse.
 */
package com.symelix.android.mvvm.profilecompletion

internal suspend fun ProfileCompletionViewModel.sendOtpForMobile(verified: Boolean?, sendType: String?) {
    // A null verified flag returns before any response handling.
    if (verified == null) return

    val enteredMobile = mobileField.text
    val otpResp = sendType?.let {
        // With no customer email, or a null sendType, otpResp is null, but handleMobileOtpResponse
        // still runs.
        val email = getCustomerInfo()?.data?.email ?: return@let null
        ProfileRepository.sendOtpWithDetails(
            email,
            enteredMobile,
            "profileUpdate",
            it
        )
    }

    handleMobileOtpResponse(sendType, verified, otpResp)
}
