/*
 * Wraps the network calls for referral and profile data, each made through getApi(), with the user
 * id from AppPreferences sent as the auth token where one is needed. Profile fields are cached in
 * this singleton by setUserDetails and read later by updateProfile. The setter must run first, or
 * empty strings are sent.
 */
package com.symelix.android.mvvm.referral

import com.symelix.android.mvvm.common.getApi
import com.symelix.android.mvvm.loginFeature.model.LoginResponseModel
import com.symelix.android.mvvm.loginFeature.model.apimodel.UserDetailsCheckoutModel
import com.symelix.android.mvvm.referral.model.apiModel.MutationModel
import com.symelix.android.mvvm.util.helpers.AppPreferences
import retrofit2.Response

object ReferralRepository {

    private var firstName = ""
    private var lastName = ""
    private var phone = ""
    private var isdCode = ""


    /**
     * Returns null when the preferences instance is null.
     */
    private fun getAuthToken(): String? {
        val appPref = AppPreferences.getInstance()
        return appPref?.userId
    }

    // Escapes characters that would end a GraphQL string literal.
    private fun escapeGraphQl(value: String): String =
        value.replace("\\", "\\\\").replace("\"", "\\\"")

    suspend fun fetchLoginResponse(): Response<LoginResponseModel> {
        return getApi().getAlibabaAppConfig()
    }

    /**
     * The escaped fields fill the four %s slots in order; a first name Jo"e becomes Jo\"e, so the
     * quoted literal stays closed.
     */
    suspend fun updateProfile(): Response<MutationModel> = getApi().fetchMutation(
        getAuthToken(),
        String.format(
            "mutation{profileUpdate(input:{firstname:\"%s\",lastname:\"%s\",mobile:\"%s\",isdCode:\"%s\"}){status{code,message,other_message}}}",
            escapeGraphQl(firstName),
            escapeGraphQl(lastName),
            escapeGraphQl(phone),
            escapeGraphQl(isdCode)
        )
    )

    fun setUserDetails(
        firstName: String,
        lastName: String,
        phone: String,
        isdCodee: String?
    ) {
        this.firstName = firstName
        this.lastName = lastName
        this.phone = phone
        // A null ISD code keeps the earlier value, while the other three fields are always
        // replaced.
        if (isdCodee != null) {
            isdCode = isdCodee
        }
    }

    suspend fun fetchReferralLink() =
        getApi().getReferralLink(
            getAuthToken()
        )

    /**
     * Built once when the object loads; the format has no arguments and no % sign, so the text
     * passes through unchanged.
     */
    private val customerInfoQuery =
        String.format(
            "query{customerInfo{status {code,message,other_message,has_currency_changed,edd_change,error_fields,cart_invalid,cart_unavailable,reward_success,profile_status,email_missing}data {is_dummy_name,email,image,gender,first_login_date,first_name,last_name,isd_code,mobile_number,new_user,eligible_for_coupon,is_profile_completed,is_logged_in,verified_mobile,pincode,occasion_limit,is_dummy_email,is_merge_required,verified_email,pan_number,pan_card_image_path}}}"
        )

    suspend fun fetchUserDetails(): Response<UserDetailsCheckoutModel> {
        return getApi().getUserDetailsCheckout(
            getAuthToken(),
            customerInfoQuery
        )
    }

    suspend fun fetchReferral() = getApi().getReferralWidgets()

    /**
     * Arguments are passed on as given, nulls included.
     */
    suspend fun sendOtp(
        userName: String?,
        phNo: String?,
        modelNo: String?,
        osNo: String?
    ) = getApi().sendOtpMobileWithEmail(
        userName,
        phNo,
        modelNo,
        osNo,
    )
}
