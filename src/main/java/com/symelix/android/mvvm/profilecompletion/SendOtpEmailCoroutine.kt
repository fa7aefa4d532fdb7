package com.symelix.android.mvvm.profilecompletion

import android.util.Log

class SendOtpEmailCoroutine(private val viewModel: ProfileCompletionViewModel) {

    suspend fun run() {
        Log.d("jdoe", "try")
            // Send the OTP for the entered email through the repository
            val response = ProfileRepository.sendOtp(viewModel.emailField.text, "profileUpdate")
            viewModel.handleOtpSendResult(response)

    }

}
