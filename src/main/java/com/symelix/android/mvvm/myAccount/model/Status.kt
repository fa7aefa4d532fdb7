/*
 * Outcome of an account request, parcelled by hand as one byte for code, then message, then
 * otherMessage.
 */
package com.symelix.android.mvvm.myAccount.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-argument constructor exists and a JSON reply without code
 * leaves it false.
 */
data class Status(
    val code: Boolean = false,
    val message: String? = null,
    @SerializedName("other_message")
    val otherMessage: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Status> {
            // Any nonzero byte reads as true, and the read order must match writeToParcel.
            override fun createFromParcel(parcel: Parcel): Status =
                Status(parcel.readByte() != 0.toByte(), parcel.readString(), parcel.readString())

            override fun newArray(size: Int): Array<Status?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeByte(if (code) 1 else 0)
        out.writeString(message)
        out.writeString(otherMessage)
    }
}
