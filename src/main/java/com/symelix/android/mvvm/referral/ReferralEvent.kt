/*
 * A closed set of screen outcomes, so a when over ReferralEvent can cover every case without an
 * else branch.
 */
package com.symelix.android.mvvm.referral

import com.symelix.android.mvvm.loginFeature.model.LoginResponseModel
import com.symelix.android.mvvm.loginFeature.model.apimodel.UserDetailsCheckoutModel
import com.symelix.android.mvvm.referral.model.apiModel.MutationModel
import retrofit2.Response

/**
 * What the referral details screen reacts to; ReferralFieldCollectionViewModel.events derives
 * these from its ReferralState flow.
 */
sealed class ReferralEvent {
    /**
     * Object cases carry no data and are each one shared instance; the data classes below compare
     * by their payload, which may be null.
     */
    object Idle : ReferralEvent()
    object OtpVerified : ReferralEvent()
    object MobileNumberError : ReferralEvent()
    object FirstNameError : ReferralEvent()
    object LastNameError : ReferralEvent()
    data class LoginConfigLoaded(val loginResponse: LoginResponseModel?) : ReferralEvent()
    data class CustomerDetailsUpdated(val userDetails: UserDetailsCheckoutModel?) : ReferralEvent()
    /**
     * Response<*> accepts a Retrofit response with any body type.
     */
    data class SendOtpStatus(val response: Response<*>?) : ReferralEvent()
    data class SendOtpError(val response: Response<*>?) : ReferralEvent()
    data class ApiError(val response: Response<*>?) : ReferralEvent()
    data class ProfileMutationSuccess(val mutation: MutationModel?) : ReferralEvent()
    data class SuccessMessage(val message: String?) : ReferralEvent()
    data class ErrorMessage(val message: String?) : ReferralEvent()
}
