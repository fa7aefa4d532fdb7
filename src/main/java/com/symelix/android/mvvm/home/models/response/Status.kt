/*
 * Models a response's status block, a Boolean code and a message, mapped by Gson and made
 * Parcelable. The Boolean travels as an int, 1 for true and 0 for false, followed by the message
 * string.
 */
package com.symelix.android.mvvm.home.models.response

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Status(
        @SerializedName("code")
        val code: Boolean,
        @SerializedName("message")
        val message: String
) : Parcelable {
    /**
     * Any non-zero int reads as true. The !! throws if a null string sits at this position, since
     * message is non-null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (code) 1 else 0)
        parcel.writeString(message)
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
