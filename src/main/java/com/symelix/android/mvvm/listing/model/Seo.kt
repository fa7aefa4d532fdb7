package com.symelix.android.mvvm.listing.model

import android.os.Parcel
import android.os.Parcelable

data class Seo(
    private val pageTitle: String? = null,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Seo> {
        override fun createFromParcel(parcel: Parcel): Seo {
            return Seo(parcel)
        }

        override fun newArray(size: Int): Array<Seo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Constructor to use when re-constructing object from a parcel
     *
     * @param parcel a parcel from which to read this object
     */
    constructor(parcel: Parcel) : this(parcel.readString())

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes only pageTitle. The Parcel constructor reads exactly one string back, so both sides
     * must change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.pageTitle)
    }
}
