/*
 * Collects the address a user enters as nullable, mutable strings and maps each one to a JSON key
 * through its annotation.
 */
package com.symelix.android.mvvm.myAccount.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the Parcelable code from these constructor properties, so the object can be put
 * in a Bundle; pinCode is sent as pincode and countryName as country.
 */
@Parcelize
data class AddressRequestData(
    @SerializedName("first_name") var firstName: String? = null,
    @SerializedName("last_name") var lastName: String? = null,
    @SerializedName("street") var street: String? = null,
    @SerializedName("additional_info") var additionalInfo: String? = null,
    @SerializedName("pincode") var pinCode: String? = null,
    @SerializedName("city") var city: String? = null,
    @SerializedName("country") var countryName: String? = null,
    @SerializedName("state") var state: String? = null,
) : Parcelable
