/*
 * Gson fills this status block from its four JSON keys; "code" is read as a Boolean, not a number.
 */
package com.symelix.android.mvvm.loginFeature.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * All four properties are private, so other classes cannot read them by name.
 */
@Parcelize
data class Status(
    @SerializedName("code")
    private var code: Boolean?,
    @SerializedName("message")
    private var message: String?,
    @SerializedName("other_message")
    private var otherMessage: String?,
    @SerializedName("error_fields")
    private var errorFields: String?
) : Parcelable
