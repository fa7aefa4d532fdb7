/*
 * Carries the cta and count strings that Gson reads from their keys, with count kept as text,
 * through an Android Parcel.
 */
package com.symelix.android.mvvm.loginFeature.model.apimodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Xcl(
    @SerializedName("cta") var cta: String?,
    @SerializedName("count") var count: String?
) : Parcelable {
    /**
     * Parcel strings may be null, so no presence int is needed, but the reads must keep the
     * cta-then-count order that writeToParcel uses.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cta)
        parcel.writeString(count)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Xcl> {
        override fun createFromParcel(parcel: Parcel): Xcl {
            return Xcl(parcel)
        }

        override fun newArray(size: Int): Array<Xcl?> {
            return arrayOfNulls(size)
        }
    }
}
