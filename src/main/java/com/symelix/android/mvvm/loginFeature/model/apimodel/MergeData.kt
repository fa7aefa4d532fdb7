/*
 * Carries three optional sections of a merge response, filled by Gson from the snake_case keys and
 * passed between Android components as a Parcelable. writeToParcel emits each section as an int
 * presence flag (0 for null, 1 otherwise) followed by that section's own fields, always primary,
 * then secondary, then landing. createFromParcel consumes the same sequence and hands each present
 * section to that type's creator, so the two methods must be changed together.
 */
package com.symelix.android.mvvm.loginFeature.model.apimodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MergeData(
    @SerializedName("merge_primary_data")
    val mergePrimaryData: MergePrimaryData?,
    @SerializedName("merge_secondary_data")
    val mergeSecondaryData: MergeSecondaryData?,
    @SerializedName("merge_landing_data")
    val mergeLandingData: MergeLandingData?
) : Parcelable {
    /**
     * No flags are set in the returned bitmask for these contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The flag lets the reader tell an absent section from one whose fields happen to be null.
        if (mergePrimaryData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            mergePrimaryData.writeToParcel(out, flags)
        }

        if (mergeSecondaryData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            mergeSecondaryData.writeToParcel(out, flags)
        }

        if (mergeLandingData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            mergeLandingData.writeToParcel(out, flags)
        }
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit the static CREATOR field that Android looks
     * up to rebuild this class.
     */
    companion object CREATOR : Parcelable.Creator<MergeData> {
        override fun createFromParcel(parcel: Parcel): MergeData {
            // The reads must follow the write order, because a flag of 0 is followed directly by
            // the next section's flag. For example, if primary was null, the parcel starts 0, 1,
            // and the 1 is read as secondary's flag.
            val mergePrimaryData = if (parcel.readInt() == 0) null else MergePrimaryData.createFromParcel(parcel)
            val mergeSecondaryData = if (parcel.readInt() == 0) null else MergeSecondaryData.createFromParcel(parcel)
            val mergeLandingData = if (parcel.readInt() == 0) null else MergeLandingData.createFromParcel(parcel)
            return MergeData(mergePrimaryData, mergeSecondaryData, mergeLandingData)
        }

        override fun newArray(size: Int): Array<MergeData?> {
            return arrayOfNulls(size)
        }
    }
}
