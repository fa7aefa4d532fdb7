/*
 * Holds one image entry with its dimensions, title, content and phone number, mapped from JSON by
 * Gson and copied through a Parcel field by field in declaration order.
 */
package com.symelix.android.mvvm.collectionlandingpage.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ImageModel(
    @Expose @SerializedName("image") val image: String?,
    @Expose @SerializedName("image_width") val imgWidth: Int,
    @Expose @SerializedName("image_height") val imgHeight: Int,
    @Expose @SerializedName("image_title") val imgTitle: String?,
    @Expose @SerializedName("image_content") val imageContent: String?,
    @Expose @SerializedName("phone_number") val phoneNumber: String?
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageModel> = ImageModelCreator()
    }

    class ImageModelCreator : Parcelable.Creator<ImageModel> {
        override fun createFromParcel(parcel: Parcel): ImageModel {
            // Arguments are read in exactly the order writeToParcel writes them: one string, two
            // ints, three strings. The ints are non-null, so they carry no flag, and the strings
            // rely on Parcel's own null handling.
            return ImageModel(
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ImageModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(image)
        // Width and height sit between the image string and the title; moving either would
        // misalign every later read.
        out.writeInt(imgWidth)
        out.writeInt(imgHeight)
        out.writeString(imgTitle)
        out.writeString(imageContent)
        out.writeString(phoneNumber)
    }
}
