/*
 * Parcelable status with a boolean code and an optional message, annotated for Gson so the JSON
 * keys code and message map onto the private fields.
 */
package com.symelix.android.mvvm.listing.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Status(
    @SerializedName("code") private val code: Boolean,
    @SerializedName("message") private val message: String?,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Status> {
        override fun createFromParcel(parcel: Parcel): Status {
            return Status(parcel)
        }

        override fun newArray(size: Int): Array<Status?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Constructor to use when re-constructing object from a parcel
     *
     * @param parcel a parcel from which to read this object
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString(),
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The boolean is written as 1 or 0 because the reader turns any nonzero int into true; message
     * may be null, which writeString and readString carry through unchanged.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (this.code) 1 else 0)
        out.writeString(this.message)
    }
}
