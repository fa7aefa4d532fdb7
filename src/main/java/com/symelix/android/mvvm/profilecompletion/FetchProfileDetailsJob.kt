/*
 * Reads the auth token from user preferences, fetches customer info and passes the response to the
 * view model's handler. Any exception, including one raised by that handler, is turned into an
 * error toast and logged.
 */
package com.symelix.android.mvvm.profilecompletion

import android.util.Log
import com.symelix.android.mvvm.profilecompletion.model.ProfileDataState
import com.symelix.android.mvvm.util.helpers.UserPreferences

class FetchProfileDetailsJob(
    private val ctx: ProfileCompletionViewModel
    ) {

    suspend operator fun invoke() {
        try {
            // getInstance() may return null, so the token passed on may be null.
            var authToken = UserPreferences.getInstance()?.authToken
            val resp = ProfileRepository.getCustomerInfo(authToken)
            ctx.handleCustomerInfoResponse(resp)
        } catch (error: Exception) {
            // Throwable.message is nullable, so the toast text can be null.
            ctx.mutableProfileDataState.emit(ProfileDataState.ErrorToast(error.message))
            Log.d("dyn", "fetchProfileDetails: ${error.message}")
        }
    }
}
