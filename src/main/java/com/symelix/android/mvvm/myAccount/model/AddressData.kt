/*
 * Mutable, Parcelable address in which every field defaults to null, so an empty instance can be
 * built and filled field by field. Gson maps each field to the JSON name in its SerializedName,
 * e.g. pinCode to "pincode"; countryCode has no annotation, so it keeps its own field name.
 */
package com.symelix.android.mvvm.myAccount.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddressData(

    @SerializedName("first_name")
    var firstName: String? = null,

    @SerializedName("last_name")
    var lastName: String? = null,

    @SerializedName("street")
    var street: String? = null,

    @SerializedName("additional_info")
    var additionalInfo: String? = null,

    @SerializedName("pincode")
    var pinCode: String? = null,

    @SerializedName("city")
    var city: String? = null,

    @SerializedName("country")
    var countryName: String? = null,

    var countryCode: String? = null,

    @SerializedName("state")
    var state: String? = null

) : Parcelable
