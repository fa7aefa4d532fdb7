/*
 * Sends the path and map to LoginRepository.submitStatus; a null path throws NullPointerException
 * before the call.
 */
package com.symelix.android.mvvm.loginFeature.viewmodel

import com.symelix.android.mvvm.loginFeature.LoginRepository
import java.util.HashMap

internal suspend fun LoginOtpViewModel.updateTahCartPincodeCoroutine2(path: String?, map: HashMap<String, String?>) {
    LoginRepository.submitStatus(path!!, map)
}
