/*
 * Carries an optional Data value through a Parcel: an int flag marks whether Data follows, and
 * both directions must keep that layout.
 */
package com.symelix.android.mvvm.listing.model

import android.os.Parcel
import android.os.Parcelable

data class ShayaDetails(val data: Data?) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ShayaDetails> {
        override fun createFromParcel(parcel: Parcel): ShayaDetails {
            return ShayaDetails(parcel)
        }

        override fun newArray(size: Int): Array<ShayaDetails?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Flag 0 yields null and reads nothing more; any other value leaves the bytes that follow to
     * Data's creator.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            Data.createFromParcel(parcel)
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (this.data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.data.writeToParcel(out, flags)
        }
    }
}
