/*
 * Describes a section with a heading, description, selection state and a list of Option entries,
 * decoded by Gson and passed between components as a Parcelable. Parcelling nests: writeToParcel
 * writes its own fields and hands each Option to Option.writeToParcel, which writes its Value
 * list, while createFromParcel mirrors this through Option.CREATOR. A mismatch in the read
 * sequence makes later fields come from the wrong positions.
 */
package com.symelix.android.mvvm.newpd.model.apimodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RtsSection(
    @SerializedName("id")
    val id: String?,
    @SerializedName("selected")
    val selected: String?,
    @SerializedName("enabled")
    val enabled: Boolean?,
    @SerializedName("heading")
    val heading: String?,
    @SerializedName("options")
    val options: List<Option>?,
    @SerializedName("description")
    val description: String?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(selected)
        // enabled takes a presence marker, then 1 or 0, and sits between selected and heading, so
        // the reader checks it in that same slot.
        if (enabled == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (enabled == true) 1 else 0)
        }
        out.writeString(heading)
        if (options == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(options.size)
            for (value in options) {
                value.writeToParcel(out, flags)
            }
        }
        // description follows the whole options list, so it is read only after every Option has
        // been consumed.
        out.writeString(description)
    }

    companion object CREATOR : Parcelable.Creator<RtsSection> {
        override fun createFromParcel(parcel: Parcel): RtsSection {
            return RtsSection(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                // A 0 flag marks null; otherwise the list size follows
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    ArrayList<Option>(size).apply {
                        for (i in 0 until size) {
                            add(Option.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RtsSection?> {
            return arrayOfNulls(size)
        }
    }
}
