/*
 * Describes one gift-video moment from a Gson response and makes it Parcelable so it can be nested
 * inside SymeLixMoments. It holds recipient and sender names, a video URL, a message, a SKU list,
 * an order date and display texts. Every field is written in declaration order, and the Parcel
 * constructor reads them back in that same order.
 */
package com.symelix.android.mvvm.home.models.response.symelix_moments

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SymelixMoment(
    @SerializedName("recipent_name")
    var recipentName: String?,
    @SerializedName("video_url")
    var videoUrl: String?,
    @SerializedName("giftmessage")
    var giftmessage: String?,
    @SerializedName("sender_name")
    var senderName: String?,
    @SerializedName("skus")
    var sku: List<String>?,
    @SerializedName("order_date")
    var orderDate: String?,
    @SerializedName("formatted_video_tag")
    var formattedVideoTag: String?,
    @SerializedName("product_title")
    var productTitle: String?,
    @SerializedName("video_tile_message")
    var videoTitleString: String?,
) :Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(recipentName)
        out.writeString(videoUrl)
        out.writeString(giftmessage)
        out.writeString(senderName)
        out.writeStringList(sku)
        out.writeString(orderDate)
        out.writeString(formattedVideoTag)
        out.writeString(productTitle)
        out.writeString(videoTitleString)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SymelixMoment> {
        override fun createFromParcel(parcel: Parcel): SymelixMoment {
            return SymelixMoment(parcel)
        }

        override fun newArray(size: Int): Array<SymelixMoment?> {
            return arrayOfNulls(size)
        }
    }
}
