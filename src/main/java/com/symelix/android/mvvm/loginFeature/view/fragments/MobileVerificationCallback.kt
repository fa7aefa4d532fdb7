package com.symelix.android.mvvm.loginFeature.view.fragments

import android.util.Log

/** Forwards verification results to the fragment's listener, using the number and ISD code held by the view model. */
class MobileVerificationCallback internal constructor(
    private val fragment: LoginLandingFragment
) : VerificationListener {

    override fun onMobileVerified(
        phoneNumber: String?,
        countryCode: String?,
        fromCallBack: Boolean?
    ) {
        Log.i("check", "callback landing==MobileVerified")

        // Nothing is forwarded when the fragment has no listener.
        fragment.verificationListener?.let {
            val mobile = fragment.loginViewModel.mobileNumber
            val isd = fragment.loginViewModel.isdCodeLiveData.value?.dialCode

            // The received number and code are ignored; view-model values go instead, isd null
            // without a selection.
            it.onMobileVerified(mobile, isd, false)
        }
    }

    override fun onVerifyCancelled() {
        fragment.verificationListener?.onVerifyCancelled()
    }
}
