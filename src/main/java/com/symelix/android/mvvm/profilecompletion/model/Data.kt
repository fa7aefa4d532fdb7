package com.symelix.android.mvvm.profilecompletion.model

/**
 * Fields typed Any or List<Any> hold values of no fixed type, so callers must check their type
 * before use.
 */
data class Data(
    val add_more_events: String?,
    val commonconfig: Commonconfig?,
    val customer_addtional_info: CustomerAddtionalInfo?,
    val eligible_for_coupon: Any?,
    val email: String?,
    val first_login_date: String?,
    val first_name: String?,
    val gender: String?,
    val image: Any,
    val is_dummy_email: Boolean?,
    val is_logged_in: Boolean?,
    val is_merge_required: Boolean?,
    val is_profile_completed: Boolean?,
    val isd_code: String?,
    val last_name: String?,
    val mobile_number: String?,
    val new_user: Any?,
    val occasion_info: List<Any>?,
    val occasion_limit: Int?,
    val occupation: Occupation?,
    val pincode: String?,
    val verified_email: Boolean?,
    val verified_mobile: Boolean?
)
