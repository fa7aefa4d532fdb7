/*
 * Models one customisation section from the JSON: id, selected value, enabled flag, heading and a
 * list of options. writeToParcel writes the strings directly and gives the Boolean and the list a
 * 0/1 presence int each. Every list element also gets its own presence int before its fields.
 * createFromParcel reads everything in exactly this order to rebuild the object.
 */
package com.symelix.android.mvvm.newpd.model.apiresponsemodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CustomizeSections(
    @SerializedName("id")
    val id: String?,
    @SerializedName("selected")
    val selected: String?,
    @SerializedName("enabled")
    val enabled: Boolean?,
    @SerializedName("heading")
    val heading: String?,
    @SerializedName("options")
    val availableOptions: ArrayList<AvailableOptions?>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.id)
        out.writeString(this.selected)
        if (this.enabled == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (this.enabled) 1 else 0)
        }
        out.writeString(this.heading)
        if (this.availableOptions == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The size goes before the elements so the reader knows how many to read. For example,
            // [a, null] writes 1, 2, 1, then a's fields, then 0.
            out.writeInt(this.availableOptions.size)
            var i = 0
            while (i < this.availableOptions.size) {
                if (this.availableOptions[i] == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    // Elements are written in index order, and the reader rebuilds them in the
                    // same order, so null slots stay at their positions.
                    this.availableOptions[i]!!.writeToParcel(out, flags)
                }
                i++
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<CustomizeSections> {
        override fun createFromParcel(parcel: Parcel): CustomizeSections {
            val id = parcel.readString()
            val selected = parcel.readString()
            // A 0 flag gives null; otherwise a second int gives true for any non-zero value.
            val enabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val heading = parcel.readString()
            val availableOptions: ArrayList<AvailableOptions?>?
            if (parcel.readInt() == 0) {
                availableOptions = null
            } else {
                val count = parcel.readInt()
                // The list is pre-sized to count, and the loop stops when i equals count, so a
                // count of 0 gives an empty list rather than null.
                availableOptions = ArrayList(count)
                var i = 0
                while (i != count) {
                    availableOptions.add(
                        if (parcel.readInt() == 0) null else AvailableOptions.CREATOR.createFromParcel(parcel)
                    )
                    i++
                }
            }
            return CustomizeSections(id, selected, enabled, heading, availableOptions)
        }

        override fun newArray(size: Int): Array<CustomizeSections?> {
            return arrayOfNulls(size)
        }
    }

}
