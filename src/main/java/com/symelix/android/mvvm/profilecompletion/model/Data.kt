package com.symelix.android.mvvm.profilecompletion.model

import com.google.gson.annotations.SerializedName

/**
 * Fields typed Any or List<Any> hold values of no fixed type, so callers must check their type
 * before use.
 */
data class Data(
    val add_more_events: String?,
    val commonconfig: Commonconfig?,
    @SerializedName("customer_addtional_info") val customerAddtionalInfo: CustomerAddtionalInfo?,
    val eligible_for_coupon: Any?,
    val email: String?,
    val first_login_date: String?,
    @SerializedName("first_name") val firstName: String?,
    val gender: String?,
    val image: Any,
    @SerializedName("is_dummy_email") val isDummyEmail: Boolean?,
    val is_logged_in: Boolean?,
    val is_merge_required: Boolean?,
    val is_profile_completed: Boolean?,
    @SerializedName("isd_code") val isdCode: String?,
    @SerializedName("last_name") val lastName: String?,
    @SerializedName("mobile_number") val mobileNumber: String?,
    val new_user: Any?,
    val occasion_info: List<Any>?,
    val occasion_limit: Int?,
    val occupation: Occupation?,
    val pincode: String?,
    @SerializedName("verified_email") val verifiedEmail: Boolean?,
    @SerializedName("verified_mobile") val verifiedMobile: Boolean?
)
