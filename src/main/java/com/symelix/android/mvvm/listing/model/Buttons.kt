/*
 * Holds a button's code, display name, optional enabled flag and a private cta string, and writes
 * them to an Android Parcel so they can pass between components. The secondary constructor reads
 * the values back in exactly the order writeToParcel writes them; changing the order on one side
 * alone would misread every later field.
 */
package com.symelix.android.mvvm.listing.model

import android.os.Parcel
import android.os.Parcelable

data class Buttons(
    var code: String? = null,

    var display_name: String? = null,

    var enabled: Boolean? = null,

    private var cta: String? = null
) : Parcelable {
    /**
     * Reads the three strings and the flag in the order they were written, with the cta string
     * read last.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(display_name)
        // A nullable Boolean takes a presence int and then a value int. For example, false is
        // written as 1, 0, true as 1, 1, and null as a single 0.
        if (enabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (enabled == true) 1 else 0)
        }
        parcel.writeString(cta)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Buttons> {
        override fun createFromParcel(parcel: Parcel): Buttons {
            return Buttons(parcel)
        }

        override fun newArray(size: Int): Array<Buttons?> {
            return arrayOfNulls(size)
        }
    }
}
