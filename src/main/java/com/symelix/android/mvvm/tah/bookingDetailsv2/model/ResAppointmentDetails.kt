/*
 * Appointment date and time held as three nullable strings. Only formattedDateTime is public, and
 * Gson maps it from formatted_datetime. Date and time are private and carry no SerializedName.
 * Parcelling writes date, formattedDateTime and time in that order, and the Parcel constructor
 * reads them back by position.
 */
package com.symelix.android.mvvm.tah.bookingDetailsv2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ResAppointmentDetails(

    private var date: String?,

    @SerializedName("formatted_datetime")
    var formattedDateTime: String?,

    private var time: String?,


    ) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResAppointmentDetails> =
            object : Parcelable.Creator<ResAppointmentDetails> {
                override fun createFromParcel(parcel: Parcel): ResAppointmentDetails =
                    ResAppointmentDetails(parcel)

                override fun newArray(size: Int): Array<ResAppointmentDetails?> = arrayOfNulls(size)
            }
    }

    /**
     * Argument order must mirror writeToParcel, because swapping two readString calls would
     * silently swap the values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(date)
        dest.writeString(formattedDateTime)
        dest.writeString(time)
    }

    override fun describeContents(): Int {
        return 0
    }


}
