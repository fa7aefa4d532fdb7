/*
 * Holds one private string that Gson fills from the JSON key "This is a dummy widget", and parcels
 * it as a single string. The private constructor reads that string back, so the value survives a
 * Parcel round trip, including null.
 */
package com.symelix.android.mvvm.newpd.model.apiresponsemodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NotifyMe(
    @SerializedName("This is a dummy widget")
    private val thisIsADummyWidget: String?,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<NotifyMe> {
        override fun createFromParcel(parcel: Parcel): NotifyMe {
            return NotifyMe(parcel)
        }

        override fun newArray(size: Int): Array<NotifyMe?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(parcel.readString()) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(thisIsADummyWidget)
    }

    override fun describeContents(): Int {
        return 0
    }
}
