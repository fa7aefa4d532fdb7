/*
 * Loads the edit-profile configuration through ProfileRepository and hands the response to the
 * view model; a failure in either step becomes an error toast.
 */
package com.symelix.android.mvvm.profilecompletion

import android.util.Log

import com.symelix.android.mvvm.profilecompletion.model.ProfileDataState

class FetchEditProfileCoroutine(private val viewModel: ProfileCompletionViewModel) {

    suspend fun run() {

        try {
            // Fetch the edit profile configuration from the repository
            val response = ProfileRepository.getEditProfileConfig()
            viewModel.handleEditProfileResponse(response)
        } catch (e: Exception) {
            // The toast text is the exception message, which may be null.
            viewModel.mutableProfileDataState.emit(ProfileDataState.ErrorToast(e.message))
            Log.d("dyn", "fetchProfileDetails: ${e.message}")
        }
    }

}
