/*
 * Gathers the network calls of an appointment-booking flow into one singleton, each a suspend
 * function that forwards its arguments to api and returns that call's result, so callers must
 * invoke them from a coroutine. Three calls (profile email update, user existence check, checkout
 * user details) also pass the user id cached in AppPreferences and a GraphQL document; the first
 * two build that document by formatting escaped arguments into a template. The rest pass their
 * arguments through unchanged.
 */
package com.symelix.android.mvvm.tah.booking

import com.symelix.android.mvvm.common.api
import com.symelix.android.mvvm.util.helpers.AppPreferences

object TahBookingRepository {

    /**
     * Built once when the object is initialised; it asks for the customerInfo status flags and
     * profile fields in a single query.
     */
    private val CUSTOMER_INFO_QUERY = java.lang.String.format(
        "query{customerInfo{status {code,message,other_message,has_currency_changed,edd_change,error_fields,cart_invalid,cart_unavailable,reward_success,profile_status,email_missing}data {is_dummy_name,email,image,gender,first_login_date,first_name,last_name,isd_code,mobile_number,new_user,eligible_for_coupon,is_profile_completed,is_logged_in,verified_mobile,pincode,occasion_limit,is_dummy_email,is_merge_required,verified_email,pan_number,pan_card_image_path}}}"
    )

    /**
     * Null when AppPreferences has no instance yet, in which case that null user id is passed on
     * to api.
     */
    private fun cachedUser(): String? {
        return AppPreferences.getInstanceOrNull()?.userId
    }

    // Escapes backslashes and quotes so a value cannot break out of a GraphQL string literal
    private fun escapeGraphQlString(value: String?): String? =
        value?.replace("\\", "\\\\")?.replace("\"", "\\\"")

    /**
     * A null email is escaped to null, and String.format renders it as the text null inside the
     * quotes.
     */
    suspend fun updateProfileEmail(email: String?) =
        api.updateProfile(
            cachedUser(), String.format(
                "mutation{profileUpdate(input:{email:\"%s\"}){status{code,message,other_message}}}",
                escapeGraphQlString(email)
            )
        )

    /**
     * Sends two aliased userExistence lookups in one request: emailExistData is keyed by email
     * with code and mobile as the mapped values, and mobileExistData is keyed by mobile and code
     * with email mapped, so each argument is formatted twice. For example, an email a"b is
     * inserted as a\"b in both places.
     */
    suspend fun checkUserExistence(email: String?, mobile: String?, code: String?) =
        api.userExistence(
            cachedUser(),
            java.lang.String.format(
                "{emailExistData: userExistence(input:{email:\"%s\",mappedIsd:\"%s\",mappedMobile:\"%s\"}) {is_dummy_email, belongsToMobile, is_exist, status {code,message,other_message}, user_data {isdCode,mobile,email}}, mobileExistData: userExistence(input:{mobile:\"%s\",isdCode:\"%s\", mappedEmail: \"%s\"}) {is_dummy_email, belongsToEmail, is_exist, status {code, message, other_message}, user_data {isdCode, mobile, email}}}",
                escapeGraphQlString(email), escapeGraphQlString(code), escapeGraphQlString(mobile),
                escapeGraphQlString(mobile), escapeGraphQlString(code), escapeGraphQlString(email)
            )
        )

    suspend fun updateAppointment(
        apptId: String?,
        name: String?,
        number: String?,
        code: String?,
        date: String?,
        slot: String?,
        quantity: Int?
    ) =
        api.updateAppointment(apptId, name, number, code, date, slot, quantity)

    suspend fun confirmBooking(
        apptId: String?,
        email: String?,
        name: String?,
        number: String?,
        code: String?,
        date: String?,
        slot: String?,
        address: String?,
        quantity: Int?,
        booked: ArrayList<String>?
    ) =
        api.confirmBooking(apptId, email, name, number, code, date, slot, address, quantity, booked)

    suspend fun fetchLoggedInUser() = api.getLoggedInUser()

    /**
     * The second argument is always the fixed value cart.
     */
    suspend fun fetchSlots(branch: String?) = api.getSlots(branch, "cart")

    suspend fun fetchCommonConfig() = api.getCommonConfig()

    /**
     * Sends the fixed CUSTOMER_INFO_QUERY with null as the second argument.
     */
    suspend fun fetchCheckoutUserDetails() =
        api.getCheckoutUserDetails(cachedUser(), null, CUSTOMER_INFO_QUERY)

    suspend fun sendOtp(mobile: String?, code: String?) = api.sendOtp(mobile, code)

    suspend fun verifyOtp(mobile: String?, code: String?, otp: String?, email: String?) =
        api.verifyOtp(mobile, code, otp, email)

    suspend fun fetchAppointmentPage(
        apptId: String?,
        email: String?,
        name: String?,
        number: String?,
        code: String?
    ) =
        api.getAppointmentPage(apptId, email, name, number, code)

    suspend fun fetchAppointmentSlots(
        apptId: String?,
        name: String?,
        number: String?,
        code: String?
    ) =
        api.getAppointmentSlots(apptId, name, number, code)

    suspend fun saveBookingDetails(apptId: String?, details: HashMap<String, String>?) =
        api.saveBookingDetails(apptId, details)

    /**
     * Goes to the same api.saveBookingDetails as saveBookingDetails but accepts a read-only map
     * with nullable values.
     */
    suspend fun updateBookingDetails(apptId: String?, details: Map<String, String?>?) =
        api.saveBookingDetails(apptId, details)

    suspend fun cancelBooking(apptId: String?, reason: String?) =
        api.cancelBooking(apptId, reason)

}
