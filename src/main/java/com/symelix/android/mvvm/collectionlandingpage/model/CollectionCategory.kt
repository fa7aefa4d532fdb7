/*
 * Gson-mapped collection category with a name, an icon image and details, which can also be sent
 * through an Android Parcel. Writing puts the name first. Then, for each nested object, it writes
 * a 0 or 1 flag, followed by that object's own parcel data when the flag is 1. The parcel
 * constructor reads back in exactly this order, so both sides must change together. The companion
 * CREATOR is what Android uses to rebuild instances.
 */
package com.symelix.android.mvvm.collectionlandingpage.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CollectionCategory(

    @SerializedName("collection_name")
    @Expose
    val collectionName: String?,

    @SerializedName("icon_image")
    @Expose
    var iconImage: ImageModel?,

    @SerializedName("collection_details")
    @Expose
    var collectionDetails: CollectionDetail?,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { ImageModel.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { CollectionDetail.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(collectionName)
            if (iconImage == null) writeInt(0) else {
                writeInt(1)
                iconImage?.writeToParcel(this, flags)
            }
            if (collectionDetails == null) writeInt(0) else {
                writeInt(1)
                collectionDetails?.writeToParcel(this, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "CategoriesModel(collectionName=$collectionName, iconImage=$iconImage, collectionDetails=$collectionDetails)"
    }

    companion object CREATOR : Parcelable.Creator<CollectionCategory> {
        override fun createFromParcel(parcel: Parcel): CollectionCategory {
            return CollectionCategory(parcel)
        }

        override fun newArray(size: Int): Array<CollectionCategory?> {
            return arrayOfNulls(size)
        }
    }
}
