package com.symelix.android.mvvm.profilecompletion

import com.symelix.android.models.cartModel.StatusModel
import com.symelix.android.mvvm.loginFeature.model.apimodel.SendOtpResponse
import com.symelix.android.mvvm.profilecompletion.model.ProfileDataState
import com.symelix.android.mvvm.profilecompletion.model.ProfileUpdateResponse
import kotlinx.coroutines.flow.MutableSharedFlow
import retrofit2.Response

/* Each emitter pushes one state into the profile completion view model's state flow. */

private class EmailOtpSendSuccessEmitter(
    private val profileState: MutableSharedFlow<ProfileDataState>,
    private val model: StatusModel
) {
    /**
     * Unlike the mobile emitters, the message is read from the model at emit time, not at
     * construction.
     */
    suspend fun emit() = profileState.emit(ProfileDataState.EmailSendOtpSuccess(model.message))
}

private class MobileOtpSendSuccessEmitter(
    private val profileState: MutableSharedFlow<ProfileDataState>,
    response: Response<SendOtpResponse>
) {
    private val message: String? = response.body()?.status?.message
    suspend fun emit() = profileState.emit(ProfileDataState.MobileSendOtpSuccess(message))
}

private class MobileOtpSendErrorEmitter(
    private val profileState: MutableSharedFlow<ProfileDataState>,
    response: Response<SendOtpResponse>
) {
    /**
     * Retrofit's body() is null for non-2xx responses, so the toast text is then null.
     */
    private val toastText: String? = response.body()?.status?.message
    suspend fun emit() = profileState.emit(ProfileDataState.ErrorToast(toastText))
}

private class MobileOtpSendCheckedErrorEmitter(
    private val profileState: MutableSharedFlow<ProfileDataState>,
    response: Response<SendOtpResponse>?
) {
    /**
     * The response itself may be null; any null along the chain gives a null toast text.
     */
    private val toastText: String? = response?.body()?.status?.message
    suspend fun emit() = profileState.emit(ProfileDataState.ErrorToast(toastText))
}

private class UploadProgressShowEmitter(
    private val profileState: MutableSharedFlow<ProfileDataState>
) {
    /**
     * With no collectors and no replay, this emission is dropped rather than queued.
     */
    suspend fun emit() = profileState.emit(ProfileDataState.ShowProgressBar)
}

private class UploadProgressHideEmitter(
    private val profileState: MutableSharedFlow<ProfileDataState>
) {
    suspend fun emit() = profileState.emit(ProfileDataState.HideProgressBar)
}

private class EmailOtpHideProgressEmitter(
    private val profileState: MutableSharedFlow<ProfileDataState>
) {
    suspend fun emit() = profileState.emit(ProfileDataState.HideProgressBar)
}

private class UploadResponseErrorEmitter(
    private val profileState: MutableSharedFlow<ProfileDataState>,
    response: Response<ProfileUpdateResponse>
) {
    /**
     * Uses the HTTP status line from response.message(), not the body's status message, captured
     * once at construction.
     */
    private val toast = ProfileDataState.ErrorToast(response.message())
    suspend fun emit() = profileState.emit(toast)
}

private class UploadResponseErrorCheckedEmitter(
    private val profileState: MutableSharedFlow<ProfileDataState>,
    response: Response<ProfileUpdateResponse>
) {
    private val toast = ProfileDataState.ErrorToast(response.message())
    suspend fun emit() = profileState.emit(toast)
}
