package com.symelix.android.mvvm.profilecompletion.model

/**
 * Repeats Commonconfig's heading, sub_heading and terms fields, plus page-specific data.
 */
data class ConfigData(
    val edit_profile_data: EditProfileData?,
    val heading: String?,
    val sub_heading: String?,
    val terms_and_condition: TermsAndCondition?,
    val xclusive_success_page: XclusiveStrapiModel?
)
