/*
 * Gson-mapped landing page model with a title and a list of collection categories, which can be
 * passed through an Android Parcel. Writing emits the title, then a 0/1 flag for whether the
 * category list exists. When it exists, the count follows, then each category's own parcel record.
 * The parcel constructor mirrors this order and rebuilds each entry through CollectionCategory's
 * companion.
 */
package com.symelix.android.mvvm.collectionlandingpage.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CollectionLanding(

    @SerializedName("title")
    @Expose
    val title: String?,

    @SerializedName("collection_categories")
    @Expose
    var collectionCategories: ArrayList<CollectionCategory>?,

) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let {
            val size = parcel.readInt()
            ArrayList<CollectionCategory>(size).apply {
                for (i in 0..<size) {
                    add(CollectionCategory.createFromParcel(parcel))
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(title)
            // A null list writes only flag 0, while an empty list writes 1 and then 0, so null and
            // empty stay distinct after a round trip.
            if (collectionCategories == null) writeInt(0) else {
                writeInt(1)
                writeInt(collectionCategories?.size ?: 0)
                collectionCategories?.forEach { it.writeToParcel(parcel, flags) }
            }

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "CollectionLandingModel(title=$title, collectionCategories=$collectionCategories)"
    }

    companion object CREATOR : Parcelable.Creator<CollectionLanding> {
        override fun createFromParcel(parcel: Parcel): CollectionLanding {
            return CollectionLanding(parcel)
        }

        override fun newArray(size: Int): Array<CollectionLanding?> {
            return arrayOfNulls(size)
        }
    }
}
