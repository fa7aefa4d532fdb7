/*
 * Holds one carousel entry that Gson fills from the description and background_image keys, and
 * makes it Parcelable. writeToParcel stores the two strings, and the Parcel constructor, reached
 * through CREATOR, reads them back in the same order.
 */
package com.symelix.android.mvvm.referral.model.apiModel

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class CarouselItems(
    @SerializedName("description")
    private val description: String?,
    @SerializedName("background_image")
    val backgroundImage: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This write order must match the read order in the Parcel constructor, or the two fields
        // swap when the object is rebuilt.
        parcel.writeString(description)
        parcel.writeString(backgroundImage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CarouselItems> {
        override fun createFromParcel(parcel: Parcel): CarouselItems {
            return CarouselItems(parcel)
        }

        override fun newArray(size: Int): Array<CarouselItems?> {
            return arrayOfNulls(size)
        }
    }
}
