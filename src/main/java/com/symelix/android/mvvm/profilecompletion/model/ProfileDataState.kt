/*
 * Defines the closed set of states for profile editing: loading, loaded customer data, update
 * result, toasts, OTP sent, OTP page navigation, closing and progress bar changes.
 */
package com.symelix.android.mvvm.profilecompletion.model

import com.symelix.android.mvvm.profileCompletionForm.model.ProfileCompletionDetailModel

/**
 * Being sealed, a when over these states can be exhaustive without an else branch.
 */
sealed class ProfileDataState {

    object Loading : ProfileDataState()

    data class CustomerInfoData(var data: ProfileCompletionDetailModel? = null) : ProfileDataState()

    /**
     * status is nullable, so a success state can carry no response.
     */
    data class ProfileUpdatedSuccess(val status: ProfileUpdateResponse?) : ProfileDataState()

    data class ToastMsg(var message: String? = null) : ProfileDataState()

    data class ErrorToast(val message: String?) : ProfileDataState()

    /**
     * Unlike the mobile case, the email message cannot be null.
     */
    data class EmailSendOtpSuccess(val message: String) : ProfileDataState()

    data class MobileSendOtpSuccess(val message: String?) : ProfileDataState()

    object EnterEmailOtpVerifyPage : ProfileDataState()

    object EnterMobileOtpVerifyPage : ProfileDataState()

    object ClosePage : ProfileDataState()

    object ShowProgressBar : ProfileDataState()

    object HideProgressBar : ProfileDataState()
}
