/*
 * Holds the text for a profile editing form as nullable strings: hints, error messages, button
 * labels and a subtitle, grouped by field through the name prefix.
 */
package com.symelix.android.mvvm.profilecompletion.model

/**
 * Every property is a mutable String that defaults to null, so an instance can be built with no
 * arguments; any value not supplied stays null.
 */
data class EditProfileData(
    var add_more_events_hint: String? = null,
    var anniversary_hint: String? = null,
    var birthday_error: String? = null,
    var birthday_hint: String? = null,
    var email_error: String? = null,
    var email_hint: String? = null,
    var email_verify_btn_hint: String? = null,
    var first_name_error: String? = null,
    var first_name_hint: String? = null,
    var govt_id_hint: String? = null,
    var last_name_error: String? = null,
    var last_name_hint: String? = null,
    var mobile_error: String? = null,
    var mobile_hint: String? = null,
    var mobile_verify_btn_hint: String? = null,
    var occupation_hint: String? = null,
    var pancard_hint: String? = null,
    var pancard_subtitle: String? = null,
    var pincode_error: String? = null,
    var pincode_hint: String? = null,
    var save_btn_hint: String? = null,
    var spouse_birthday_hint: String? = null,
    var upload_govt_id_hint: String? = null,
)
