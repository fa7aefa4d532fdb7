/*
 * Carries five optional popup text fields that Gson decodes from the annotated keys, and passes
 * them between components as a Parcelable. Every field is a string, so the parcel holds just five
 * strings in constructor order, and createFromParcel must read them in that same order.
 */
package com.symelix.android.mvvm.newpd.model.apimodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReviewSubmitPopupContent(
    @SerializedName("popup_title")
    val popupTitle: String?,
    @SerializedName("popup_subtitle")
    val popupSubtitle: String?,
    @SerializedName("add_photo_cta_text")
    val addPhotoCtaText: String?,
    @SerializedName("add_photo_cta_sub_text")
    val addPhotoCtaSubText: String?,
    @SerializedName("with_out_photo_cta_text")
    val withOutPhotoCtaText: String?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // This order is the contract with createFromParcel; swapping two lines here would silently
        // swap those texts on read, since a parcel keeps values by position, not by name.
        out.writeString(popupTitle)
        out.writeString(popupSubtitle)
        out.writeString(addPhotoCtaText)
        out.writeString(addPhotoCtaSubText)
        out.writeString(withOutPhotoCtaText)
    }

    companion object CREATOR : Parcelable.Creator<ReviewSubmitPopupContent> {
        override fun createFromParcel(parcel: Parcel): ReviewSubmitPopupContent {
            return ReviewSubmitPopupContent(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ReviewSubmitPopupContent?> {
            return arrayOfNulls(size)
        }
    }
}
