/*
 * Holds the buy-now settings that Gson reads from JSON. Each property takes the value of the key
 * named in its SerializedName annotation.
 */
package com.symelix.android.mvvm.newpd.model.apimodel

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so an instance can travel in a Bundle or Intent. Every
 * property is nullable, so a missing key leaves null.
 */
@Parcelize
data class BuyNowOptionsMobile(
    @SerializedName("message")
    val message: String?,
    @SerializedName("enabled")
    val enabled: Boolean?,
    @SerializedName("action")
    val action: String?,
    @SerializedName("available_from")
    val availableFrom: String?,
    @SerializedName("available_from_mobile")
    val availableFromMobile: String?
): Parcelable
