package com.symelix.android.mvvm.profilecompletion

import android.util.Log

import androidx.compose.ui.platform.SoftwareKeyboardController

import com.symelix.android.Utils.AppUtils

class MobileNumberSubmitAction(
    private val keyboardController: SoftwareKeyboardController?,
    private val profile: ProfileCompletionFragment
) {
    /**
     * The keyboard is hidden first, even when the field is not ready and nothing else happens.
     */
    fun submit() {
        keyboardController?.hide()
        if (profile.viewModel.isPhoneNeedsVerification()) {
            // The number must match the selected flag's mobileRegex.
            if (AppUtils.matchesRegex(
                    profile.viewModel
                        .mobileField
                        .text,
                    profile.viewModel
                        .mobileField
                        .selectedFlag
                        .value.mobileRegex
                )
            ) {
                Log.d(
                    "dyne",
                    "MobileNumberField: to otp call"
                )
                // A matching number sends the OTP (not as a resend). A non-matching one only
                // turns on the field's error.
                profile.viewModel.submitMobileVerification(false)
            } else {
                profile.viewModel.mobileField.setShowError(true)
            }
        }
    }
}
