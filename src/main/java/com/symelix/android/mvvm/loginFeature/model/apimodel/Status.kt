/*
 * Carries a response's message and nullable code, which Gson fills from the "message" and "code"
 * keys, through an Android Parcel; the Parcel constructor reads back fields in the order
 * writeToParcel writes them.
 */
package com.symelix.android.mvvm.loginFeature.model.apimodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Status(

    @SerializedName("message") var message: String?,
    @SerializedName("code") var code: Boolean?

) : Parcelable {
    /** The status code is the request's success flag. */
    val success: Boolean?
        get() = code

    /**
     * Arguments run left to right, so the second readInt happens only when the presence int is
     * nonzero; for example, the ints 1, 0 give false and a lone 0 gives null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        // A presence flag precedes the nullable boolean
        val code = this.code
        if (code == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (code) 1 else 0)
        }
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
