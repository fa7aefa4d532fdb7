/*
 * Holds five nullable popup texts read by Gson from their JSON keys and copies them into and out
 * of an Android Parcel as plain strings, one after another.
 */
package com.symelix.android.mvvm.reviewsratings.model.apimodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReviewSubmitPopupContent(
    @SerializedName("popup_title") var popupTitle: String?,
    @SerializedName("popup_subtitle") var popupSubtitle: String?,
    @SerializedName("add_photo_cta_text") var addPhotoCtaText: String?,
    @SerializedName("add_photo_cta_sub_text") var addPhotoCtaSubText: String?,
    @SerializedName("with_out_photo_cta_text") var withOutPhotoCtaText: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReviewSubmitPopupContent> = object : Parcelable.Creator<ReviewSubmitPopupContent> {
            override fun createFromParcel(source: Parcel): ReviewSubmitPopupContent {
                // Fields are read in the same order writeToParcel writes them; the parcel stores
                // no names, so swapping two lines on either side would silently swap the texts,
                // for example title and subtitle.
                return ReviewSubmitPopupContent(
                    popupTitle = source.readString(),
                    popupSubtitle = source.readString(),
                    addPhotoCtaText = source.readString(),
                    addPhotoCtaSubText = source.readString(),
                    withOutPhotoCtaText = source.readString()
                )
            }

            override fun newArray(size: Int): Array<ReviewSubmitPopupContent?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * writeString accepts null and readString returns it again, so an absent text stays null after
     * the round trip. Because the properties are var, this writes whatever values they hold at the
     * time of the call.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(popupTitle)
        dest.writeString(popupSubtitle)
        dest.writeString(addPhotoCtaText)
        dest.writeString(addPhotoCtaSubText)
        dest.writeString(withOutPhotoCtaText)
    }
}
