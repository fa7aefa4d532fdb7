/*
 * Holds the text for a merge-secondary screen as Gson reads it from JSON, and passes it between
 * Android components as a Parcelable. The JSON keys come from the SerializedName annotations. The
 * parcel form is the six strings in a fixed order, which the parcel constructor and writeToParcel
 * must share.
 */
package com.symelix.android.mvvm.loginFeature.model.apimodel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MergeSecondaryData(
    @SerializedName("merge_secondary_screen_step") val mergeSecondaryScreenStep: String?,
    @SerializedName("merge_secondary_screen_warning_title") val mergeSecondaryScreenWarningTitle: String?,
    @SerializedName("merge_secondary_btn") val mergeSecondaryBtn: String?,
    @SerializedName("merge_secondary_screen_subcontent") val mergeSecondaryScreenSubcontent: String?,
    @SerializedName("merge_secondary_screen_warning_subtitle") val mergeSecondaryScreenWarningSubtitle: String?,
    @SerializedName("merge_secondary_screen_title") val mergeSecondaryScreenTitle: String?
): Parcelable {
    /**
     * Reads the six strings back in the same order writeToParcel wrote them. All of them are
     * Strings, so a reordering on either side would not fail; it would silently move text into the
     * wrong field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mergeSecondaryScreenStep)
        parcel.writeString(mergeSecondaryScreenWarningTitle)
        parcel.writeString(mergeSecondaryBtn)
        parcel.writeString(mergeSecondaryScreenSubcontent)
        parcel.writeString(mergeSecondaryScreenWarningSubtitle)
        parcel.writeString(mergeSecondaryScreenTitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Because the companion is named CREATOR, Java sees it as the static CREATOR field that
     * Parcelable unpacking looks up.
     */
    companion object CREATOR : Parcelable.Creator<MergeSecondaryData> {
        override fun createFromParcel(parcel: Parcel): MergeSecondaryData {
            return MergeSecondaryData(parcel)
        }

        override fun newArray(size: Int): Array<MergeSecondaryData?> {
            return arrayOfNulls(size)
        }
    }
}
