/*
 * Holds a mutable title and icon with the same JSON keys and parcel layout as CTAModel, written
 * and read as two strings.
 */
package com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.apimodel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CTAModelKnowMore(
    @SerializedName("title") var title: String?,
    @SerializedName("icon") var icon: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(icon)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CTAModelKnowMore> {
        override fun createFromParcel(parcel: Parcel): CTAModelKnowMore {
            // Reads title and then icon, mirroring writeToParcel; a null written on either side
            // comes back as null.
            return CTAModelKnowMore(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CTAModelKnowMore?> {
            return arrayOfNulls(size)
        }
    }
}
