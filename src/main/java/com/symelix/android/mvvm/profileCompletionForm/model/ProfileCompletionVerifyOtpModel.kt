/*
 * Holds the verify-OTP response: the profile status, a status block with its messages and code,
 * and the reward texts shown on success.
 */
package com.symelix.android.mvvm.profileCompletionForm.model

data class ProfileCompletionVerifyOtpModel(
    val profile_status: String,
    val status: StatusOtp,
    val reward_success: RewardSuccess
) {
    data class StatusOtp(
        val message: String,
        val code: String,
        val other_message: String
    )

    data class RewardSuccess(
        val title: String,
        val sub_title1: String,
        val sub_title2: String,
        val cta1: String
    )
}
