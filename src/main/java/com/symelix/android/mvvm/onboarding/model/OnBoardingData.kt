/*
 * Carries onboarding text from JSON: a carousel list, guest and user PIN titles, and PIN content.
 * It is parcelled so it can pass between components. Each carousel item is written through
 * CarouselData.writeToParcel and read back with CarouselData.CREATOR. Both sides must agree on the
 * order: flag, size, items, then the three strings.
 */
package com.symelix.android.mvvm.onboarding.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OnBoardingData(
    @Expose
    @SerializedName("carousel_data")
    val carouselList: List<CarouselData>?,
    @Expose
    @SerializedName("pincode_guest_title")
    val pinCodeGuestTitle: String?,
    @Expose
    @SerializedName("pincode_user_title")
    val pinCodeUserTitle: String?,
    @Expose
    @SerializedName("pincode_content")
    val pinCodeContent: String?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A leading 0 marks a missing list, 1 a present one followed by its size
        if (carouselList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(carouselList.size)
            for (carouselItem in carouselList) {
                carouselItem.writeToParcel(out, flags)
            }
        }
        out.writeString(pinCodeGuestTitle)
        out.writeString(pinCodeUserTitle)
        out.writeString(pinCodeContent)
    }

    companion object CREATOR : Parcelable.Creator<OnBoardingData> {
        override fun createFromParcel(parcel: Parcel): OnBoardingData {
            return OnBoardingData(parcel)
        }

        override fun newArray(size: Int): Array<OnBoardingData?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(
        carouselList = if (parcel.readInt() == 0) {
            null
        } else {
            // An empty list writes size 0, so it comes back as an empty list, not null. For
            // example, two items give flag 1, size 2, then two title and content pairs.
            val size = parcel.readInt()
            ArrayList<CarouselData>(size).apply {
                for (index in 0 until size) {
                    val carouselData = CarouselData.CREATOR.createFromParcel(parcel)
                    add(carouselData)
                }
            }
        },
        pinCodeGuestTitle = parcel.readString(),
        pinCodeUserTitle = parcel.readString(),
        pinCodeContent = parcel.readString()
    )
}
