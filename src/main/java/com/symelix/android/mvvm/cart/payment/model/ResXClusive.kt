/*
 * Wraps rewards data and an optional popup; either is null when Gson finds no matching JSON key.
 */
package com.symelix.android.mvvm.cart.payment.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ResXClusive(
    @SerializedName("data") var data: ResXClusiveData?,
    @SerializedName("popup") var popup: ResPopup?,
) : Parcelable
