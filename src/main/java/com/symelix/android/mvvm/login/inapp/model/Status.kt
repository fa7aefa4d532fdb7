/*
 * Parcelable Gson status block with a success flag, an http_code flag, a message and an
 * other_message text. IsdModel and WhatsappOptinResponse both embed it.
 */
package com.symelix.android.mvvm.login.inapp.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Status(
    @SerializedName("code")
    private val code: Boolean?,
    @SerializedName("http_code")
    private val httpCode: Boolean?,
    @SerializedName("message")
    private val message: String?,
    @SerializedName("other_message")
    private val otherMessage: String?
) : Parcelable
