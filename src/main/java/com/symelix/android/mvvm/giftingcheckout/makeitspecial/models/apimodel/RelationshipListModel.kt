/*
 * Represents one relationship choice with its text, selection state and code from the JSON. It is
 * parcelled as a string, a flagged Boolean and a string.
 */
package com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.apimodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RelationshipListModel(
        @SerializedName("relationship")
        var relationship: String?,
        @SerializedName("selected")
        var selected: Boolean?,
        @SerializedName("code")
        var code: String?
) : Parcelable {
        constructor(parcel: Parcel) : this(
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        parcel.readString()) {
        }

        override fun describeContents(): Int {
                return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(relationship)
                parcel.writeInt(selected.let { if (it == null) 0 else 1 })
                selected.let { it?.let { parcel.writeInt(if (it) 1 else 0) } }
                // code is written after the Boolean ints, so its read must stay last in the
                // constructor.
                parcel.writeString(code)
        }

        companion object CREATOR : Parcelable.Creator<RelationshipListModel> {
                override fun createFromParcel(parcel: Parcel): RelationshipListModel {
                        return RelationshipListModel(parcel)
                }

                override fun newArray(size: Int): Array<RelationshipListModel?> {
                        return Array(size) { null }
                }
        }
}
