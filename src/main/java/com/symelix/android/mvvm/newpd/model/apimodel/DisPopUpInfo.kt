/*
 * Groups four optional pop-up texts, for login, info, header and footer.
 */
package com.symelix.android.mvvm.newpd.model.apimodel

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Each text comes from its own dis_-prefixed JSON key.
 */
@Parcelize
data class DisPopUpInfo(
    @SerializedName("dis_login_text")
    val disLoginText: String?,
    @SerializedName("dis_info_text")
    val disInfoText: String?,
    @SerializedName("dis_header_text")
    val disHeaderText: String?,
    @SerializedName("dis_footer_text")
    val disFooterText: String?
): Parcelable
