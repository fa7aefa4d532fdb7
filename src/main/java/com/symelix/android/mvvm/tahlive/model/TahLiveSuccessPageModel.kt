/*
 * Holds the texts, icon value and button label for a success page, mapped from JSON keys by Gson,
 * and flattens them into a Parcel as five plain strings.
 */
package com.symelix.android.mvvm.tahlive.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TahLiveSuccessPageModel(
    @SerializedName("page_title") val pageTitle: String?,
    val title: String?,
    val message: String?,
    @SerializedName("success_icon") private val successIcon: String?,
    @SerializedName("cta_button") val ctaButton: String?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null and readString returns it, so no presence flag is needed here.
        parcel.writeString(pageTitle)
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeString(successIcon)
        parcel.writeString(ctaButton)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TahLiveSuccessPageModel> {
        override fun createFromParcel(parcel: Parcel): TahLiveSuccessPageModel {
            // Values are read back by position only. Swapping any two writes or reads would
            // silently swap those fields, for example title and message.
            return TahLiveSuccessPageModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TahLiveSuccessPageModel?> {
            return arrayOfNulls(size)
        }
    }
}
