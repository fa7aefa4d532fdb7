/*
 * Parcelable Gson model for one ISD entry: code, locale, maximum length and mobile regex, each
 * nullable when its key is absent.
 */
package com.symelix.android.mvvm.login.inapp.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class IsdObject(
    @SerializedName("code")
    private val code: String?,
    @SerializedName("locale")
    private val locale: String?,
    @SerializedName("max_length")
    private val maxLength: Int?,
    @SerializedName("mobile_regex")
    private val mobileRegex: String?,
    @SerializedName("dial_code")
    private val text: String?
) : Parcelable
