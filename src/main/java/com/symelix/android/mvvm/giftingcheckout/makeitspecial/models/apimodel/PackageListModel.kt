/*
 * Carries one package option parsed by Gson from the @SerializedName keys, and lets it move
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must stay
 * in lockstep. Strings go first. Then each nullable Boolean or Int goes as a presence int and,
 * only when present, its value.
 */
package com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.apimodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PackageListModel(
        @SerializedName("image_src")
        var ImageSrc: String?,
        @SerializedName("name")
        var name: String?,
        @SerializedName("has_selected")
        var hasSelected: Boolean?,
        @SerializedName("id")
        var id: Int?
) : Parcelable {
        // Nullable values are stored as a presence flag followed by the value
        constructor(parcel: Parcel) : this(
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        if (parcel.readInt() != 0) parcel.readInt() else null) {
        }

        override fun describeContents(): Int {
                return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(ImageSrc)
                parcel.writeString(name)
                // For hasSelected = false this writes 1 then 0. For null it writes only 0, so the
                // reader must not read a second int.
                parcel.writeInt(hasSelected.let { if (it == null) 0 else 1 })
                hasSelected.let { it?.let { parcel.writeInt(if (it) 1 else 0) } }
                parcel.writeInt(id.let { if (it == null) 0 else 1 })
                // id = 42 writes 1 then 42. A new field needs its write here and its read at the
                // same position in the constructor.
                id.let { it?.let { parcel.writeInt(it) } }
        }

        companion object CREATOR : Parcelable.Creator<PackageListModel> {
                override fun createFromParcel(parcel: Parcel): PackageListModel {
                        return PackageListModel(parcel)
                }

                override fun newArray(size: Int): Array<PackageListModel?> {
                        return Array(size) { null }
                }
        }
}
