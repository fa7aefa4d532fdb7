/*
 * Holds one relationship choice, made up of its display text, a nullable selected flag and a code,
 * and carries it as a Parcelable. The constructor and writeToParcel must keep the same field
 * order.
 */
package com.symelix.android.mvvm.cart.giftwrap.model

import android.os.Parcel
import android.os.Parcelable

data class RelationshipModel(
    val relationship: String?,
    val selected: Boolean?,
    val code: String?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        // a leading 0 marks a missing value, otherwise the flag follows
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(relationship)
            // The nullable Boolean is written as a presence int, then the flag int only when a
            // value is present: true writes 1 then 1, false writes 1 then 0, and null writes just
            // 0. On a 0 the constructor skips the second read.
            if (selected == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (selected) 1 else 0)
            }
            writeString(code)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RelationshipModel> {
            override fun createFromParcel(parcel: Parcel) = RelationshipModel(parcel)
            override fun newArray(size: Int) = arrayOfNulls<RelationshipModel>(size)
        }
    }
}
