/*
 * Parcelable Gson model holding the list of ISD dial-code entries read from the "isd_code" key.
 */
package com.symelix.android.mvvm.login.inapp.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class CommonConfig(
    @SerializedName("isd_code")
    private val isdCode: List<IsdObject>?
) : Parcelable
