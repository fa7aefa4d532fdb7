package com.symelix.android.mvvm.loginFeature.view.fragments

/** Told the outcome of a mobile number verification sheet. */
interface VerificationListener {

    fun onMobileVerified(phoneNumber: String?, countryCode: String?, fromCallBack: Boolean?)

    fun onVerifyCancelled()
}
