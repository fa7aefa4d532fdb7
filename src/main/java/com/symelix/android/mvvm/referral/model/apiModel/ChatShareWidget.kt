/*
 * Carries the four display strings of a chat share card, which Gson fills from image, title,
 * CTA_title and sub_title, and makes them Parcelable. writeToParcel and the Parcel constructor
 * handle the strings in one fixed order, with image first and subTitle last.
 */
package com.symelix.android.mvvm.referral.model.apiModel

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ChatShareWidget(
    @SerializedName("image")
    val image: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("CTA_title")
    val ctaTitle: String?,
    @SerializedName("sub_title")
    val subTitle: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Each field is written even when it is null, so positions stay aligned on read. Reordering
     * these lines breaks the round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(title)
        parcel.writeString(ctaTitle)
        parcel.writeString(subTitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChatShareWidget> {
        override fun createFromParcel(parcel: Parcel): ChatShareWidget {
            return ChatShareWidget(parcel)
        }

        override fun newArray(size: Int): Array<ChatShareWidget?> {
            return arrayOfNulls(size)
        }
    }
}
