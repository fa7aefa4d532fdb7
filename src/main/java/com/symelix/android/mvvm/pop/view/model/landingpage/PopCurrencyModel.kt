/*
 * Holds a currency symbol and a country id read by Gson from "currency_symbol" and "country_id",
 * and passes them between components as a Parcelable of two strings.
 */
package com.symelix.android.mvvm.pop.view.model.landingpage

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PopCurrencyModel(
    @SerializedName("currency_symbol")
    val currencySymbol: String?,

    @SerializedName("country_id")
    val countryId: String?
) : Parcelable {
    /**
     * Strings are read in the order writeToParcel writes them, symbol then country id. If either
     * side swapped the order, the two values would be silently exchanged.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel.writeString accepts null and readString returns it as null, so these fields need
        // no presence flag.
        parcel.writeString(currencySymbol)
        parcel.writeString(countryId)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "CLPopLandingCurrencyModel(currencySymbol=$currencySymbol, countryId=$countryId)"
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PopCurrencyModel> {
            override fun createFromParcel(parcel: Parcel): PopCurrencyModel {
                return PopCurrencyModel(parcel)
            }

            override fun newArray(size: Int): Array<PopCurrencyModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
