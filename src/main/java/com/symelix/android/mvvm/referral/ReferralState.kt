/*
 * Closed set of states for the referral flow: objects stand for states with no payload, and the
 * classes carry a login result, API response, error text, widget list or user details. Being
 * sealed, it lets a when over it be exhaustive without an else branch.
 */
package com.symelix.android.mvvm.referral

import com.symelix.android.mvvm.loginFeature.model.LoginResponseModel
import com.symelix.android.mvvm.loginFeature.model.apimodel.UserDetailsCheckoutModel
import com.symelix.android.mvvm.referral.model.apiModel.GetReferralLinkModel
import com.symelix.android.mvvm.referral.model.apiModel.MutationModel
import retrofit2.Response

sealed class ReferralState {
    object Loading : ReferralState()
    object Initial : ReferralState()
    object Dismissed : ReferralState()
    object Finished : ReferralState()
    object Reset : ReferralState()
    object Cleared : ReferralState()
    object Hidden : ReferralState()

    data class LoginSuccess(var loginStrapiData: LoginResponseModel?) : ReferralState()

    // Not a data class, so equality and text form are written out by hand
    class ErrorToast protected constructor() : ReferralState() {
        /**
         * Readable outside the class but written only from inside it, by the secondary
         * constructor.
         */
        var error: String? = null
            private set

        /**
         * Public way to build a toast; a null error is allowed and compares equal to another null
         * error.
         */
        constructor(error: String?) : this() {
            this.error = error
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ErrorToast) {
                return false
            }
            return error == other.error
        }

        /**
         * A null error hashes to 0, so instances that are equal under equals share a hash code.
         */
        override fun hashCode(): Int = error?.hashCode() ?: 0

        override fun toString(): String = "ErrorToast(error=$error)"
    }

    data class ProfileUpdateSuccess(val profileUpdateResponse: MutationModel?) : ReferralState()

    /**
     * The payload is a var, so reassigning it after construction also changes this state's
     * equality and hashCode.
     */
    data class Navigation(var navigation: Response<*>?) : ReferralState()

    data class Failure(var failure: Response<*>?) : ReferralState()

    data class ReferralLinkSuccess(var link: GetReferralLinkModel?) : ReferralState()

    data class WidgetSuccess(var widgetList: ArrayList<ReferralWidget>) : ReferralState()

    data class UserInfoSuccess(var success: UserDetailsCheckoutModel?) : ReferralState()

    data class NameUpdateFailure(val failure: MutationModel?) : ReferralState()

    data class OtpSendSuccess(val success: String?) : ReferralState()

    data class AlibabaToastMessage(var alibabaFailure: Response<*>?) : ReferralState()

    data class AlibabaErrorMessage(var alibabaFailure: Response<*>?) : ReferralState()
}
