/*
 * Carries a tag with an optional nested ListingParams, parsed by Gson from JSON and passed between
 * Android components as a Parcelable. The nested object is written inline through its own
 * writeToParcel and rebuilt through ListingParams.CREATOR, guarded by a presence flag.
 */
package com.symelix.android.mvvm.newpd.model.apimodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Tag(
    @SerializedName("name")
    val name: String?,
    @SerializedName("listing_params")
    val listingParams: ListingParams?,
    @SerializedName("deep_linking_url")
    val deepLinkingUrl: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("type")
    val type: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // Flag 0 marks a missing ListingParams, and flag 1 means its fields follow inline in this
        // same Parcel, between name and deepLinkingUrl.
        if (listingParams == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            listingParams.writeToParcel(parcel, flags)
        }
        parcel.writeString(deepLinkingUrl)
        parcel.writeString(url)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Tag> {
        /**
         * Reading the flag before the nested fields keeps the read position aligned with the write
         * order, so the three strings after it land in the right properties.
         */
        override fun createFromParcel(parcel: Parcel): Tag {
            return Tag(
                parcel.readString(),
                if (parcel.readInt() == 0) null else ListingParams.CREATOR.createFromParcel(
                    parcel
                ),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Tag?> {
            return arrayOfNulls(size)
        }
    }
}
