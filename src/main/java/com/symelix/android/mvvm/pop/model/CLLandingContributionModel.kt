package com.symelix.android.mvvm.pop.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Gson skips Kotlin null checks, so monthsList is typed nullable: it is null when the key is
 * absent.
 */
@Parcelize
data class CLLandingContributionModel(
    @SerializedName("content_title")
    var contentTitle: String?,
    @SerializedName("content_part")
    var contentPart: String?,
    @SerializedName("cta_text")
    var ctaText: String?,
    @SerializedName("months_list")
    var monthsList: ArrayList<CLLandingMonthListModel>?
) : Parcelable
