/*
 * Sends the WhatsApp opt-in details through the login repository; an Exception thrown there stops
 * here and never reaches the caller.
 */
package com.symelix.android.mvvm.loginFeature.viewmodel

import com.symelix.android.mvvm.login.inapp.model.WhatsappOptinDetailModel
import com.symelix.android.mvvm.loginFeature.LoginRepository

internal class WhatsappOptinSubmitBlock(private val model: WhatsappOptinDetailModel) {
    suspend operator fun invoke() {
        try {
            LoginRepository.optinWhatsapp(model)
        } catch (e: Exception) {
            // Opt-in failures are ignored.
        }
    }
}
