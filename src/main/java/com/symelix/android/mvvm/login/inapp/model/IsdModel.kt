/*
 * Parcelable Gson model pairing the "common_config" block, which carries the ISD list, with the
 * "status" block of the same reply.
 */
package com.symelix.android.mvvm.login.inapp.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class IsdModel(
    @SerializedName("common_config")
    private val commonConfig: CommonConfig?,
    @SerializedName("status")
    private val status: Status?
) : Parcelable
