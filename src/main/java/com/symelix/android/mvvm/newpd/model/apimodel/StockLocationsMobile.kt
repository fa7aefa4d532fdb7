/*
 * Holds one stock location as Gson maps it from JSON keys, and moves it across Android Parcels. A
 * Parcel carries no field names, so writeToParcel and CREATOR.createFromParcel must handle every
 * field in the same order and form. Nullable numbers travel as a 0/1 presence int, followed by the
 * value only when it is present. Strings and string lists are written directly.
 */
package com.symelix.android.mvvm.newpd.model.apimodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StockLocationsMobile(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("city")
    val city: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("street")
    val street: String?,
    @SerializedName("manager")
    val manager: String?,
    @SerializedName("lat")
    val lat: Double?,
    @SerializedName("lon")
    val lon: Double?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("phones")
    val phones: List<String>?,
    @SerializedName("pincode")
    val pincode: Int?,
    @SerializedName("map_url")
    val mapUrl: String?,
    @SerializedName("store_timing")
    val storeTiming: String?,
    @SerializedName("available_sizes")
    val availableSizes: List<String>?
) : Parcelable {

    /**
     * Each nullable Int or Double is preceded by a flag: 0 means null and nothing follows, while 1
     * means the value comes next. For example, id 42 writes 1 then 42, and a null id writes only
     * 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(image)
        parcel.writeString(name)
        parcel.writeString(city)
        parcel.writeString(email)
        parcel.writeString(street)
        parcel.writeString(manager)
        if (lat == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(lat)
        }
        if (lon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(lon)
        }
        parcel.writeString(url)
        // writeStringList writes a length prefix (-1 for null), which createStringArrayList reads
        // back, so a null list stays null after the round trip.
        parcel.writeStringList(phones)
        if (pincode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pincode)
        }
        parcel.writeString(mapUrl)
        parcel.writeString(storeTiming)
        parcel.writeStringList(availableSizes)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StockLocationsMobile> {
        /**
         * Reads in exactly the write order. Each ternary reads the presence flag first and reads
         * the value only when the flag is non-zero. A misordered or skipped read would shift every
         * later field, for example turning a lat flag into part of a string.
         */
        override fun createFromParcel(parcel: Parcel): StockLocationsMobile {
            return StockLocationsMobile(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<StockLocationsMobile?> {
            return arrayOfNulls(size)
        }
    }
}
