/*
 * Holds two optional integer settings and sends them through a Parcel. Each field is written as a
 * presence flag followed by its value only when it is present.
 */
package com.symelix.android.mvvm.tahlive.model

import android.os.Parcel
import android.os.Parcelable

data class TahGlobalConfig(
    var tah: Int?,
    var tah_live: Int?
) : Parcelable {
    /**
     * Reads must follow the write order: flag then value for tah, then the same for tah_live. A
     * zero flag yields null and no value is read.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val tah = this.tah
        if (tah == null)
            // For example, a null tah writes just 0, while tah = 3 writes 1 then 3. The reader
            // relies on this to tell an absent value from a stored 0.
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(tah)
        }
        val tah_live = this.tah_live
        if (tah_live == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(tah_live)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TahGlobalConfig> {
            override fun createFromParcel(parc: Parcel) = TahGlobalConfig(parc)
            override fun newArray(size: Int): Array<TahGlobalConfig?> = arrayOfNulls(size)
        }
    }
}
