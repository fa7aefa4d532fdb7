/*
 * Gson-mapped collection details holding a title, a subtitle and a list of widget models, and also
 * transferable through an Android Parcel. The parcel layout is title, subtitle, then a 0/1
 * presence flag for the list. When the list is present, its size follows, then each widget's own
 * parcel data. The parcel constructor reads exactly this sequence.
 */
package com.symelix.android.mvvm.collectionlandingpage.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CollectionDetail(

    @SerializedName("collection_title")
    @Expose
    val collectionTitle: String?,

    @SerializedName("collection_title1")
    @Expose
    val collectionSubtitle: String?,

    @SerializedName("widget")
    @Expose
    var collectionWidgets: ArrayList<CollectionWidgetModel>?,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let {
            // The size written ahead of the entries tells the reader how many widgets to decode;
            // for example, a two-widget list appears as 1, 2, then two widget records.
            val size = parcel.readInt()
            ArrayList<CollectionWidgetModel>(size).apply {
                for (i in 0..<size) {
                    add(CollectionWidgetModel.CREATOR.createFromParcel(parcel))
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(collectionTitle)
            writeString(collectionSubtitle)
            // An empty list still writes flag 1 and size 0, so it comes back as an empty list
            // rather than null.
            if (collectionWidgets == null) writeInt(0) else {
                writeInt(1)
                writeInt(collectionWidgets?.size ?: 0)
                collectionWidgets?.forEach { it.writeToParcel(parcel, flags) }
            }

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "CollectionDetailModel(title=$collectionTitle, title1=$collectionSubtitle, collectionWidgets=$collectionWidgets)"
    }

    companion object CREATOR : Parcelable.Creator<CollectionDetail> {
        override fun createFromParcel(parcel: Parcel): CollectionDetail {
            return CollectionDetail(parcel)
        }

        override fun newArray(size: Int): Array<CollectionDetail?> {
            return arrayOfNulls(size)
        }
    }
}
