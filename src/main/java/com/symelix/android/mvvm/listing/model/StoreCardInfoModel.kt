/*
 * Describes one store as parsed by Gson from snake_case JSON keys, and makes it Parcelable so it
 * can be passed between Android components. All ten fields are nullable strings, including the
 * numeric-looking distance and int_distance, so no parsing or conversion happens here. Parceling
 * is purely positional: writeToParcel emits each field in declaration order and the secondary
 * constructor reads them back in that same order.
 */
package com.symelix.android.mvvm.listing.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StoreCardInfoModel(
    @SerializedName("store_name") val storeName: String?,
    @SerializedName("location_id") val locationId: String?,
    @SerializedName("distance") val distance: String?,
    @SerializedName("int_distance") private val distanceInt: String?,
    @SerializedName("address") val address: String?,
    @SerializedName("working_hours") private val workingHours: String?,
    @SerializedName("phone") val phone: String?,
    @SerializedName("whatsapp") val whatsapp: String?,
    @SerializedName("whatsapp_text") val whatsappText: String?,
    @SerializedName("map_url") val mapUrl: String?,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<StoreCardInfoModel> {
        override fun createFromParcel(parcel: Parcel): StoreCardInfoModel {
            return StoreCardInfoModel(parcel)
        }

        override fun newArray(size: Int): Array<StoreCardInfoModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Private fields distanceInt and workingHours are written too, so they survive the round trip;
     * adding, removing or reordering any line here needs the same change in the parcel
     * constructor, or values land in the wrong fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(storeName)
        out.writeString(locationId)
        out.writeString(distance)
        out.writeString(distanceInt)
        out.writeString(address)
        out.writeString(workingHours)
        out.writeString(phone)
        out.writeString(whatsapp)
        out.writeString(whatsappText)
        out.writeString(mapUrl)
    }

    /**
     * Constructor to use when re-constructing object from a parcel
     *
     * @param parcel a parcel from which to read this object
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )
}
