/*
 * Holds a nullable availability flag, a nullable list of sections and a nullable map of next
 * options, and flattens them into a parcel. Each container is written as a presence flag, then its
 * size, then each element with its own null flag. createFromParcel rebuilds the containers by
 * reading that same sequence. Elements are written and read through the CustomizeSections and
 * NextOptions CREATORs, so their own write and read order must match as well.
 */
package com.symelix.android.mvvm.newpd.model.apiresponsemodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProductCustomizeInfo(
    @SerializedName("availability")
    var availability: Boolean?,
    @SerializedName("sections")
    var customizeSections: ArrayList<CustomizeSections?>?,
    @SerializedName("next_options_app")
    var nextOptionsApp: HashMap<String?,NextOptions?>?
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
                    // Uses the same two-int form as the other nullable Booleans, so false becomes
                    // 1, 0 and null becomes only 0.
                    availability.also { if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)}
        }
        customizeSections.also { parent ->
            if (parent == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The size tells the reader how many entries follow. For example, the list [a,
                // null] is written as 1, 2, 1, the fields of a, 0.
                parcel.writeInt(parent.size)
                parent.forEach {
                    if (it == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        it.writeToParcel(parcel,flags)
                    }
                }
            }
        }
        nextOptionsApp.also { parent ->
            if (parent == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(parent.size)

                // Each entry writes its key string and then its flagged value. A null key also
                // works, because writeString and readString carry null and HashMap accepts a null
                // key.
                parent.entries.forEach {
                    parcel.writeString(it.key)
                    if (it.value == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        it.value!!.writeToParcel(parcel, flags)
                    }
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductCustomizeInfo> {
        override fun createFromParcel(parcel: Parcel): ProductCustomizeInfo {
            // The sections are first collected into a MutableList and then copied into an
            // ArrayList to match the constructor's parameter type.
            return ProductCustomizeInfo(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else mutableListOf<CustomizeSections?>().apply {
                    // The range reads the count once, before the loop starts, so the reads inside
                    // the loop do not change how many times it runs.
                    for (i in 0 until parcel.readInt()) {
                        add(if (parcel.readInt() == 0) null else CustomizeSections.CREATOR.createFromParcel(parcel))
                    }}.toCollection(ArrayList<CustomizeSections?>()),
                if (parcel.readInt() == 0) null else HashMap<String?,NextOptions?>().apply {
                    for (i in 0 until parcel.readInt()) {
                        put(parcel.readString(), if (parcel.readInt() == 0) null else NextOptions.CREATOR.createFromParcel(parcel))
                    }}
            )
        }

        override fun newArray(size: Int): Array<ProductCustomizeInfo?> {
            return arrayOfNulls(size)
        }
    }
}
