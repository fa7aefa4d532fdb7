/*
 * Describes the status block of a response and Parcels it, using a presence flag for the nullable
 * code and declaration order for the other fields.
 */
package com.symelix.android.mvvm.tah.bookingDetailsv2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Status(
    @SerializedName("code")
    val code: Boolean?,
    private val error_fields: String,
    private val http_code: Int,
    @SerializedName("message")
    val message: String?,
    @SerializedName("other_message")
    private val other_message: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (code == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (code) 1 else 0)
        }
        parcel.writeString(error_fields)
        parcel.writeInt(http_code)
        // message is the only string here that may be null, and it is read back without !!.
        parcel.writeString(message)
        parcel.writeString(other_message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Status> {
        override fun createFromParcel(parcel: Parcel): Status {
            return Status(parcel)
        }

        override fun newArray(size: Int): Array<Status?> {
            return arrayOfNulls(size)
        }
    }
}
