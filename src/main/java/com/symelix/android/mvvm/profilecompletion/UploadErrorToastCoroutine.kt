/*
 * Reports an upload failure by emitting an error toast whose text is the HTTP status message of
 * the given Retrofit response; the response body is not read.
 */
package com.symelix.android.mvvm.profilecompletion

import com.symelix.android.mvvm.profilecompletion.model.ProfileDataState
import com.symelix.android.mvvm.profilecompletion.model.ProfileUpdateResponse

class UploadErrorToastCoroutine(
    private val viewModel: ProfileCompletionViewModel,
    private val response: retrofit2.Response<ProfileUpdateResponse>,
) {

    suspend fun run() {
        viewModel.mutableProfileDataState.emit(
            ProfileDataState.ErrorToast(
                response.message()
            )
        )
    }

}
