/*
 * A Parcelable Gson model with two strings, cta and count, which Profile writes and reads nested
 * inside its own parcel.
 */
package com.symelix.android.mvvm.loginFeature.model.apimodel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Pop(
    @SerializedName("cta")
    var cta: String?,
    @SerializedName("count")
    var count: String?
) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Pop> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(cta)
        out.writeString(count)
    }

    class Creator : Parcelable.Creator<Pop> {
        /**
         * Reads cta and then count, matching the write order, and count stays a string as it was
         * parsed.
         */
        override fun createFromParcel(parcel: Parcel) = Pop(
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<Pop>(size)
    }
}
