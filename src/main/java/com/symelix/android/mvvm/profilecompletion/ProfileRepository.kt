/*
 * Routes profile-completion and login requests to the API from getApi() and returns its results
 * unchanged. updateProfile sends the user id stored in AppPreferences together with a GraphQL
 * mutation built from a field map. fetchStepData passes the form step to TahBookingRepository
 * under the stored TAH cart id.
 */
package com.symelix.android.mvvm.profilecompletion

import com.symelix.android.mvvm.common.getApi
import com.symelix.android.mvvm.loginFeature.model.LoginResponseModel
import com.symelix.android.mvvm.loginFeature.model.apimodel.ISDCodesResponseModel
import com.symelix.android.mvvm.loginFeature.model.apimodel.SendOtpResponse
import com.symelix.android.mvvm.profilecompletion.model.CustomerInfoResponseModel
import com.symelix.android.mvvm.profilecompletion.model.EditProfileStrapiModel
import com.symelix.android.mvvm.profilecompletion.model.ProfileUpdateResponse
import com.symelix.android.mvvm.tah.booking.TahBookingRepository
import com.symelix.android.mvvm.util.helpers.AppPreferences

object ProfileRepository {

    /**
     * This is null when AppPreferences has no existing instance, and updateProfile then passes
     * null to the API.
     */
    fun getAccessToken(): String? {
        return AppPreferences.getExistingInstance()?.getUserId()
    }


    // Builds the GraphQL profileUpdate mutation; blank values are left out
    fun buildProfileUpdateMutation(inputs: Map<String, String>): String {
        // Backslashes are doubled before quotes are escaped, so the backslashes added for quotes
        // are not doubled again: a"b becomes a\"b, and c\d becomes c\\d. Pairs keep the map's
        // iteration order.
        val args = inputs.map { (key, value) ->
            if (value.isBlank()) null else "$key: \"${value.replace("\\", "\\\\").replace("\"", "\\\"")}\""
        }.filterNotNull().joinToString(", ")

        // If every value is blank, args is empty and the input reads { }.
        return "mutation {profileUpdate(input: {$args }) {status {code message other_message profile_status} } }"
    }

    suspend fun updateProfile(map: Map<String, String>) =
        getApi().updateProfile(getAccessToken(), buildProfileUpdateMutation(map))

    suspend fun getCustomerInfo(mobileNumber: String?) =
        getApi().getCustomerInfo(mobileNumber)

    suspend fun getEditProfileConfig() = getApi().getEditProfileConfig()

    suspend fun getLoginResponse() = getApi().getLoginResponse()

    suspend fun getIsdCodes() = getApi().getIsdCodes()
    suspend fun sendOtp(type: String?, phoneNumber: String?) =
        getApi().sendOtp(type, phoneNumber)

    /** The TAH booking's status after saving the given step of the form under the stored TAH cart. */
    suspend fun fetchStepData(step: Int) =
        TahBookingRepository.updateBookingDetails(AppPreferences.getExistingInstance()?.getTahCartId(), mapOf("step" to "$step"))

    suspend fun sendOtpWithDetails(type: String?, isdCode: String?,phoneNumber: String?,email: String?) =
        getApi().sendOtpWithDetails(type, isdCode,phoneNumber,email)
}
