/*
 * Holds four optional strings that Gson maps from the page_title, content_header, footer_text and
 * cta_text keys, and moves them through a Parcel. Writes and reads follow one fixed order with no
 * markers, because Parcel strings may be null.
 */
package com.symelix.android.mvvm.pop.view.model.contact

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NomineeInfo(
    @SerializedName("page_title")
    val pageTitle: String?,

    @SerializedName("content_header")
    val contentHeader: String?,

    @SerializedName("footer_text")
    val footerText: String?,

    @SerializedName("cta_text")
    val ctaText: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(pageTitle)
        out.writeString(contentHeader)
        out.writeString(footerText)
        out.writeString(ctaText)
    }

    /**
     * Each readString call consumes the next string that writeToParcel wrote. The arguments must
     * therefore be read in the write order, not merely assigned to the right names.
     */
    class NomineeInfoCreator : Parcelable.Creator<NomineeInfo> {
        override fun createFromParcel(`in`: Parcel): NomineeInfo {
            return NomineeInfo(
                pageTitle = `in`.readString(),
                contentHeader = `in`.readString(),
                footerText = `in`.readString(),
                ctaText = `in`.readString(),
            )
        }

        override fun newArray(size: Int): Array<NomineeInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NomineeInfo> = NomineeInfoCreator()
    }
}
