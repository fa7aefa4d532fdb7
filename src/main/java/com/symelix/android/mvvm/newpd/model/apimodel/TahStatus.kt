/*
 * Holds four optional booleans from JSON and round-trips them through a Parcel. Each flag uses up
 * to two ints, a presence marker and then 1 or 0 for true or false, so null, false and true all
 * stay distinct. createFromParcel reads them back in the same order as writeToParcel writes them.
 */
package com.symelix.android.mvvm.newpd.model.apimodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TahStatus(
    @SerializedName("tah_availability")
    val tahAvailability: Boolean?,
    @SerializedName("tah_live")
    val tahLive: Boolean?,
    @SerializedName("tah_at_location")
    val tahAtLocation: Boolean?,
    @SerializedName("tah_at_pincode")
    val tahAtPincode: Boolean?
) : Parcelable {

    /**
     * Tri-state encoding per field: null writes 0, false writes 1 then 0, and true writes 1 then
     * 1. So tahLive = false with the others null writes 0, 1, 0, 0, 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (tahAvailability == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (tahAvailability) 1 else 0)
        }
        if (tahLive == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (tahLive) 1 else 0)
        }
        if (tahAtLocation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (tahAtLocation) 1 else 0)
        }
        if (tahAtPincode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (tahAtPincode) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TahStatus> {
        override fun createFromParcel(parcel: Parcel): TahStatus {
            // Any non-zero value int reads back as true. Fields must be read in declaration order,
            // because each takes either one int or two, and that decides where the next field
            // starts.
            return TahStatus(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<TahStatus?> {
            return arrayOfNulls(size)
        }
    }
}
