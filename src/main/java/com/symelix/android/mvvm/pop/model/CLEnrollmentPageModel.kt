/*
 * Holds enrollment page texts that Gson fills from the snake_case keys named in each
 * @SerializedName; all fields are nullable and mutable, and @Parcelize lets it travel in a Bundle
 * or Intent.
 */
package com.symelix.android.mvvm.pop.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CLEnrollmentPageModel(
    @SerializedName("header_text")
    var headerText: String?,
    @SerializedName("detailed_content")
    var detailedContent: String?,
    @SerializedName("online_btn_text")
    var onlineBtnText: String?,
    @SerializedName("seperatore_text")
    var seperatorText: String?,
    @SerializedName("store_btn_text")
    var storeBtnText: String?,
    @SerializedName("page_title_android")
    var pageTitle: String?
) : Parcelable
