/*
 * Holds the city, state and country strings and two id strings that Gson fills from the customer_*
 * JSON keys, and moves the record through a Parcel. writeToParcel writes the five strings in a
 * fixed order and CREATOR reads them back in that same order, so the two lists must always change
 * together.
 */
package com.symelix.android.mvvm.pop.view.model.contact

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CityInfo(

    @SerializedName("customer_city")
    val city: String?,

    @SerializedName("customer_state")
    val state: String?,

    @SerializedName("customer_country")
    val country: String?,

    @SerializedName("customer_country_id")
    val countryId: String?,

    @SerializedName("customer_state_id")
    val stateId: String?

) : Parcelable
{
    override fun describeContents(): Int {
        return 0
    }

    // Parcel.writeString accepts null, so no presence marker is needed. Reordering these writes
    // without reordering the reads in createFromParcel would silently swap fields.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(city)
        out.writeString(state)
        out.writeString(country)
        out.writeString(countryId)
        out.writeString(stateId)
    }

    class CityInfoCreator : Parcelable.Creator<CityInfo> {
        override fun createFromParcel(`in`: Parcel): CityInfo {
            return CityInfo(
                city = `in`.readString(),
                state = `in`.readString(),
                country = `in`.readString(),
                countryId = `in`.readString(),
                stateId = `in`.readString(),
            )
        }

        override fun newArray(size: Int): Array<CityInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CityInfo> = CityInfoCreator()
    }
}
