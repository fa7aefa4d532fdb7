/*
 * Groups a relationship list, a recipient label object and a recipient data object parsed from one
 * JSON response, and flattens the whole tree into one Parcel. Nested models are written by calling
 * their own writeToParcel and read by calling their CREATOR directly. No class names are stored,
 * so both sides must follow the same order: list, label, data. Every nullable piece is guarded by
 * a presence int of 1 or 0.
 */
package com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.apimodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RelationShip(
        @SerializedName("relationship_list")
        var relationshipList: List<RelationshipListModel?>?,
        @SerializedName("recipient_label")
        var recipientLabel: RecipientsLabelModel?,
        @SerializedName("recipient_data")
        var recipientData: RecipientDataModel?
) : Parcelable {
        // Each nullable value is preceded by a presence flag; list items carry their own flag
        constructor(parcel: Parcel) : this(
                        if (parcel.readInt() == 0) null else {
                                // The size is read only after the list's presence flag was 1. This
                                // matches the writer, which skips the size for a null list.
                                val size = parcel.readInt()
                                val list = ArrayList<RelationshipListModel?>(size)
                                for (index in 0 until size) {
                                        // Each item has its own flag, so null entries survive the
                                        // round trip. For example, [a, null] is written as 1, 2,
                                        // 1, a's fields, 0.
                                        list.add(if (parcel.readInt() == 0) null else RelationshipListModel.CREATOR.createFromParcel(parcel))
                                }
                                // The result is always an ArrayList, whatever List type was
                                // parcelled.
                                list
                        },
                        if (parcel.readInt() == 0) null else RecipientsLabelModel.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() != 0) RecipientDataModel.CREATOR.createFromParcel(parcel) else null
        ) {
        }

        override fun describeContents(): Int {
                return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                val list = relationshipList
                if (list == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        // An empty list writes 1 then 0, so it comes back as an empty list, not
                        // null.
                        parcel.writeInt(list.size)
                        for (model in list) {
                                if (model == null) {
                                        parcel.writeInt(0)
                                        continue
                                }
                                parcel.writeInt(1)
                                model.writeToParcel(parcel, flags)
                        }
                }
                val label = recipientLabel
                if (label == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        label.writeToParcel(parcel, flags)
                }
                val data = recipientData
                if (data == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        data.writeToParcel(parcel, flags)
                }
        }

        companion object CREATOR : Parcelable.Creator<RelationShip> {
                override fun createFromParcel(parcel: Parcel): RelationShip {
                        return RelationShip(parcel)
                }

                override fun newArray(size: Int): Array<RelationShip?> {
                        return Array(size) { null }
                }
        }
}
