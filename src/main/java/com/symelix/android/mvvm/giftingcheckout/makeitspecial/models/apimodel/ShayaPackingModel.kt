/*
 * Holds the title, gift wrap image and logo strings that Gson reads from the "title",
 * "gift_wrap_img" and "logo" keys, and carries them between Android components as a Parcel.
 * writeToParcel and CREATOR handle the three strings in the same order, so changing the order in
 * one without the other swaps field values.
 */
package com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.apimodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ShayaPackingModel (
        @SerializedName("title")
        var title: String?,
        @SerializedName("gift_wrap_img")
        var giftWrapImg: String?,
        @SerializedName("logo")
        var logo: String?
    ): Parcelable {
    /**
     * Returns 0 because none of the fields holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(giftWrapImg)
        dest.writeString(logo)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShayaPackingModel> = object : Parcelable.Creator<ShayaPackingModel> {
            override fun createFromParcel(source: Parcel): ShayaPackingModel = ShayaPackingModel(
                source.readString(),
                source.readString(),
                source.readString()
            )
            override fun newArray(size: Int): Array<ShayaPackingModel?> = arrayOfNulls(size)
        }
    }
}
