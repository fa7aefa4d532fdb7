/*
 * Submits loginParams to loginUrlPincode via LoginRepository.submitStatus. A null URL throws
 * NullPointerException at the !! before any call.
 */
package com.symelix.android.mvvm.loginFeature.viewmodel

import com.symelix.android.mvvm.loginFeature.LoginRepository

internal suspend fun updateTahPincodeCoroutine(
    loginUrlPincode: String?,
    loginParams: HashMap<String, String?>
) {
    LoginRepository.submitStatus(loginUrlPincode!!, loginParams)
}
