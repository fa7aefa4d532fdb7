/*
 * Fetches ISD codes through ProfileRepository and passes the response to the view model's handler;
 * any exception becomes an error toast and a debug log.
 */
package com.symelix.android.mvvm.profilecompletion

import android.util.Log

import com.symelix.android.mvvm.profilecompletion.model.ProfileDataState

class FetchIsdCoroutine(private val viewModel: ProfileCompletionViewModel) {

    suspend fun run() {
        try {
            // Fetch the ISD codes from the repository
            val response = ProfileRepository.getIsdCodes()
            // Exceptions thrown by this handler are caught below too.
            viewModel.handleIsdCodesResponse(response)
        } catch (e: Exception) {
            viewModel.mutableProfileDataState.emit(ProfileDataState.ErrorToast(e.message))
            Log.d("dyn", "fetchProfileDetails: ${e.message}")
        }
    }

}
