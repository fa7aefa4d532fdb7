/*
 * A Parcelable holder that Gson fills from the "common_config" key. The status field is private,
 * so only this class can read it.
 */
package com.symelix.android.mvvm.common.models

import android.os.Parcelable
import com.symelix.android.models.cartModel.StatusModel
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddressTypeConfig (
    private val status: StatusModel? = null,
    @SerializedName(value = "common_config")
    val commonConfig: AddressTypeData? = null
) : Parcelable
