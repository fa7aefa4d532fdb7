/*
 * Holds the resend-OTP response: a profile status string and a status block with its messages and
 * code.
 */
package com.symelix.android.mvvm.profileCompletionForm.model

data class ProfileCompletionResendOtpModel(
    val profile_status: String,
    val status: StatusOtp
) {
    data class StatusOtp(
        val message: String,
        val code: String,
        val other_message: String
    )
}
