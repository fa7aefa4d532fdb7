/*
 * Holds the profile completion form's data as decoded from JSON with Gson: the personal fields,
 * the title and occupation choices, the occasion entries and the terms text with its links.
 */
package com.symelix.android.mvvm.profileCompletionForm.model

import com.google.gson.annotations.SerializedName

/**
 * Most fields take their JSON key from the property name. Two use SerializedName to read a
 * differently named key. The nullable fields allow for values that may be absent.
 */
data class ProfileCompletionDetailModel(
    val title: TitleModel,
    val occupation: OccupationModel,
    val name: String,
    val first_name: String,
    val last_name: String,
    val isd_code: String,
    val mobile_number: String,
    val email_id: String,
    val birth_day: String,
    val pincode: String,
    val anniversary: String,
    val spouse_birth_day: String,
    val verified_mobile: Boolean?,
    val is_profile_completed: Boolean?,
    val occasions_info: ArrayList<OccasionInfo>?,
    val occasion_limit: Int?,
    @SerializedName("terms_and_condition")
    val termsAndConditions: TermsConditionsModel?,
    @SerializedName("add_more_events")
    val addMoreEventText: String
) {
    /**
     * Holds the list of offered options and the one option currently picked.
     */
    data class TitleModel(
        val list: ArrayList<String>,
        val selected: String
    )

    data class OccupationModel(
        val list: ArrayList<String>,
        val selected: String
    )

    data class TermsConditionsModel(
        val text: String?,
        @SerializedName("hyperlink")
        val hyperlinkList: ArrayList<HyperLink>?,
    ) {
        data class HyperLink(
            val text: String?,
            val url: String?,
        )
    }

    data class OccasionInfo(
        val relation: String?,
        val occasion: String?,
        val other_occasion: String?,
        val occasion_date: String?
    )
}
