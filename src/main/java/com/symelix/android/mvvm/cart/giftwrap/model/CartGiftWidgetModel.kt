package com.symelix.android.mvvm.cart.giftwrap.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * CartGiftWidgetModel holds the cart gift widget data
 * @constructor
 * @param title (an optional string)
 * @param details (an optional string)
 * @param bgImgUrl (an optional string)
 */
data class CartGiftWidgetModel(
    val title: String?,
    val details: String?,
    @SerializedName("bg_img_url")
    val bgImgUrl: String?
) : Parcelable {
    /**
     * The read order must match writeToParcel: title, then details, then bgImgUrl.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Null strings are written as null and come back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(details)
        parcel.writeString(bgImgUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CartGiftWidgetModel> {

        override fun createFromParcel(parcel: Parcel): CartGiftWidgetModel {
            return CartGiftWidgetModel(parcel)
        }

        override fun newArray(size: Int): Array<CartGiftWidgetModel?> {
            return arrayOfNulls(size)
        }
    }
}
