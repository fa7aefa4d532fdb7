package com.symelix.android.mvvm.login.inapp.viewmodel

/** Clicks of the in-app login layout that leave the form: forgot password, continue, resend, register. */
interface InAppLoginNavigator {

    fun onForgotClick()

    fun onContinueClick()

    fun onResendClick()

    fun onRegisterClick()
}
