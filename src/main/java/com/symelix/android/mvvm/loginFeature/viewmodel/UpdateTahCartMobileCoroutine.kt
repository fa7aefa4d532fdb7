/*
 * Submits a status update for a mobile number and map through the repository.
 */
package com.symelix.android.mvvm.loginFeature.viewmodel

import com.symelix.android.mvvm.loginFeature.LoginRepository

class UpdateTahCartMobileCoroutine(
    private val mobile: String?,
    private val map: HashMap<String, String?>
) {
    suspend fun run() {
        // mobile!! throws if mobile is null.
        LoginRepository.submitStatus(mobile!!, map)
    }
}
