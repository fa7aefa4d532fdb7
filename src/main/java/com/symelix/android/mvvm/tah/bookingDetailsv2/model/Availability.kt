/*
 * Parcelable holder of three nullable strings, date, today and tomorrow, all private so outside
 * code cannot read them directly. The Parcel constructor reads the strings back in the same order
 * writeToParcel writes them, which lets CREATOR rebuild an equal copy.
 */
package com.symelix.android.mvvm.tah.bookingDetailsv2.model

import android.os.Parcel
import android.os.Parcelable

data class Availability(

    private var date: String?,

    private var today: String?,

    private var tomorrow: String?,

    ) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Availability> = object : Parcelable.Creator<Availability> {
            override fun createFromParcel(parcel: Parcel): Availability = Availability(parcel)

            override fun newArray(size: Int): Array<Availability?> = arrayOfNulls(size)
        }
    }

    /**
     * A Parcel stores no field names, so the order of these reads must match the order of the
     * writes.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(date)
        dest.writeString(today)
        dest.writeString(tomorrow)
    }

    override fun describeContents(): Int {
        return 0
    }


}
