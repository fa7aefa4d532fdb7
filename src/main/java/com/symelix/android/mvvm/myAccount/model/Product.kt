package com.symelix.android.mvvm.myAccount.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A design picked for a try-at-home appointment.
 */
@Parcelize
data class Product(
    val sku: String?,
    val name: String?,
    @SerializedName("image_url")
    val imageUrl: String?
) : Parcelable
