/*
 * Sealed set of results a booking-details flow emits: a loading marker, success payloads from
 * user-existence, profile, user-info and OTP-sending calls and a login response, and three
 * wrappers around a failed Retrofit Response. Because the class is sealed, a `when` over it can be
 * exhaustive, so adding a subtype forces each such `when` to handle it.
 */
package com.symelix.android.mvvm.tah.bookingDetailsv2

import com.symelix.android.mvvm.loginFeature.model.LoginResponseModel
import com.symelix.android.mvvm.loginFeature.model.apimodel.UserDetailsCheckoutModel
import com.symelix.android.mvvm.tah.bookingDetailsv2.model.TahProfileUpdate
import com.symelix.android.mvvm.tah.bookingDetailsv2.model.UserExistResponse
import retrofit2.Response

sealed class BookingDetailsEvent {

    /**
     * A payload-free singleton, so every emission is the same instance and compares equal.
     */
    object LoadingState : BookingDetailsEvent()

    data class UserExistSuccess(
        var successResponse: UserExistResponse?
    ) : BookingDetailsEvent()

    /**
     * profileUpdateData is private, so collectors can read only the action in cases, though the
     * data still takes part in equals and hashCode.
     */
    data class ProfileMutationSuccess(
        private val profileUpdateData: TahProfileUpdate?,
        val cases: BookingDetailsAction
    ) : BookingDetailsEvent()

    data class UserInfoSuccess(
        val userInfo: UserDetailsCheckoutModel?,
        val cases: BookingDetailsAction
    ) : BookingDetailsEvent()

    data class AlibabaSendOtpSuccess(val message: String?) : BookingDetailsEvent()

    data class AlibabaSendEmailOtpSuccess(val message: String?) : BookingDetailsEvent()

    data class StrapiCallSuccess(
        val strapiData: LoginResponseModel?,
        val isForMobileOtp: Boolean?
    ) : BookingDetailsEvent()

    data class ShowToastMessage(
        var failureResponse: Response<*>?
    ) : BookingDetailsEvent()

    data class Error(
        var failureResponse: Response<*>?
    ) : BookingDetailsEvent()

    /**
     * The response is private, so collectors can match on this type but cannot read the response.
     */
    data class Navigation(private var failureResponse: Response<*>?) :
        BookingDetailsEvent()

}
