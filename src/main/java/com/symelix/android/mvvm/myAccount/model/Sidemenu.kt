package com.symelix.android.mvvm.myAccount.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One row of the account menu; pageType selects what a tap opens.
 */
@Parcelize
data class Sidemenu(
    val name: String?,
    @SerializedName("icon_cdn")
    val cdnLinkName: String?,
    @SerializedName("show_arrow")
    val showArrow: Boolean?,
    @SerializedName("page_type")
    val pageType: String?
) : Parcelable
