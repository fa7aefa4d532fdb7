/*
 * Holds an upload link, a file name and an optional Status, parcelled by hand. The two strings are
 * written first, then an int flag: 1 followed by the Status's own fields, or 0 on its own.
 */
package com.symelix.android.mvvm.myAccount.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A presigned upload link for one return photo; filename is what the order update records.
 */
data class SignedUrlData(
    val link: String? = null,
    val filename: String? = null,
    val status: Status? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SignedUrlData> {
            // Reads in write order; a zero flag leaves status null without reading further.
            override fun createFromParcel(parcel: Parcel): SignedUrlData = SignedUrlData(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { Status.CREATOR.createFromParcel(parcel) })

            override fun newArray(size: Int): Array<SignedUrlData?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(link)
        out.writeString(filename)
        // The flag marks a null status, since Status writes no marker of its own.
        if (status == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            status.writeToParcel(out, flags)
        }
    }
}
