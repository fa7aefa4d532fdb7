/*
 * Holds one banner entry for a listing, parsed from JSON by Gson and passed between Android
 * components as a Parcelable. writeToParcel writes every property in declaration order, and
 * CREATOR.createFromParcel reads them back in exactly that order, so the two must change together.
 * Strings are written as they are. Nullable numbers, the Boolean and the id list each carry a
 * leading Int flag: 0 means null and 1 means a value follows.
 */
package com.symelix.android.mvvm.listing.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class InterspersedBannersItem(
    @SerializedName("interspersed_type")
    val interspersedType: String?,
    @SerializedName("vertical_image_url")
    val verticalImageUrl: String?,
    val videoURL: String?,
    @SerializedName("hyperlink_filtersIds")
    val hyperlinkFiltersIds: ArrayList<Int>?,
    val imageURL: String?,
    val name: String?,
    val width: String?,
    val position: Int?,
    val priority: Int?,
    @SerializedName("horizontal_image_url")
    val horizontalImageUrl: String?,
    @SerializedName("hyperlink_url")
    val hyperlinkUrl: String?,
    @SerializedName("view_type")
    val viewType: String?,
    @SerializedName("visibility")
    val visibility: String?,
    @SerializedName("landing_page_type")
    val landing_page_type: String?,
    val height: String?,
    var lastPlayedPosition: Long?,
    var isVideoIntial: Boolean?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InterspersedBannersItem> = object : Parcelable.Creator<InterspersedBannersItem> {
            override fun createFromParcel(parcel: Parcel): InterspersedBannersItem {
                // Arguments follow the property order, which is also the write order in
                // writeToParcel; a single reordering shifts every later read.
                return InterspersedBannersItem(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else arrayListOf<Int>().apply {
                        val size = parcel.readInt()
                        for (i in 0 until size) {
                            add(parcel.readInt())
                        }
                    },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0

                )
            }

            // Parcel uses this when reading typed arrays; every slot starts as null.
            override fun newArray(size: Int): Array<InterspersedBannersItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flag: Int) {
        out.writeString(interspersedType)
        out.writeString(verticalImageUrl)
        out.writeString(videoURL)
        // Ids [3, 7] are written as 1, 2, 3, 7, and null is written as a single 0.
        if (hyperlinkFiltersIds == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(hyperlinkFiltersIds!!.size)
            for (item in hyperlinkFiltersIds!!) {
                out.writeInt(item)
            }
        }
        out.writeString(imageURL)
        out.writeString(name)
        out.writeString(width)
        if (position == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(position!!)
        }
        if (priority == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(priority!!)
        }
        out.writeString(horizontalImageUrl)
        out.writeString(hyperlinkUrl)
        out.writeString(viewType)
        out.writeString(visibility)
        out.writeString(landing_page_type)
        out.writeString(height)
        // A saved position of 1500 is written as Int 1 and then Long 1500, which matches the
        // readInt/readLong pair in createFromParcel.
        if (lastPlayedPosition == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(lastPlayedPosition!!)
        }
        // true becomes 1, 1 and false becomes 1, 0, while null is a lone 0, so all three states
        // survive the round trip.
        if (isVideoIntial == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isVideoIntial!!) 1 else 0)
        }

    }
}
